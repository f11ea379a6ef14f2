/*
 * Subclassing TypeToken keeps the ArrayList<MgicBoxReward> element type, so Gson can deserialize
 * typed lists.
 */
package com.welritia.mindioffline;

import com.google.gson.reflect.TypeToken;
import com.utils.MgicBoxReward;

import java.util.ArrayList;

class MagicBoxRewardListToken extends TypeToken<ArrayList<MgicBoxReward>> {
    public MagicBoxRewardListToken() {}
}
