package com.botsclass;

/**
 * One bot of the bots list (see Getbotname): un is its user name and pp the address of its
 * profile picture, the same keys the online players carry.
 */
public class Bot {
    public String un;
    public String pp;

    public String getName() {
        return un;
    }

    public String getImageUrl() {
        return pp;
    }
}
