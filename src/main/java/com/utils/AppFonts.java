package com.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * The game's text face, read from the app's assets.
 */
public class AppFonts {
    public Typeface PSRegular;

    public AppFonts(AssetManager assets) {
        PSRegular = Typeface.createFromAsset(assets, "fonts/PSRegular.ttf");
    }
}
