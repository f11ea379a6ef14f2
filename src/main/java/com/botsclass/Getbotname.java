package com.botsclass;

import java.util.List;

/**
 * The bots reply, read with Gson: {"data":{"bots":[{"un":...,"pp":...}, ...]}}.
 */
public class Getbotname {
    public Data data;

    public static class Data {
        public List<Bot> bots;
    }
}
