/*
 * Holds a bonus amount and a time value as plain long fields with getters and setters; both start
 * at 0.
 */
package com.utils;

public class MgicBoxReward {

    long bonus,time;

    public long getBonus() {
        return bonus;
    }

    public long getTime() {
        return time;
    }

    public void setBonus(long bonus) {
        this.bonus = bonus;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
