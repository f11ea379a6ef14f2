package com.welritia.mindioffline;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps List<String> as a runtime type so Gson can deserialize string lists.
 */
class DashBoard_Screen$2 extends TypeToken<List<String>> {
    public DashBoard_Screen$2() {
    }
}
