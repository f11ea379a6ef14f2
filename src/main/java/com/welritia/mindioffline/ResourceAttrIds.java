/*
 * Groups fixed attribute resource IDs by kind: color, dimension, drawable, layout and text. The
 * class is abstract with only static members, so the arrays are read without an instance. They are
 * public and mutable, so callers can change their elements.
 */
package com.welritia.mindioffline;

/**
 * Static attr resource ID arrays.
 */
public abstract class ResourceAttrIds {
    public static final int[] colorAttrIds = {2130968738, 2130968742, 2130968743, 2130969640};

    public static final int[] dimensionAttrIds = {2130969117, 2130969118, 2130969119, 2130969120, 2130969235, 2130969236, 2130969619};

    public static final int[] drawableAttrIds = {2130968693, 2130969169, 2130969230, 2130969231, 2130969232, 2130969233, 2130969547,
            2130969548, 2130969549, 2130969550, 2130969725, 2130969726, 2130969727, 2130969728, 2130969929};

    public static final int[] layoutAttrIds = {2130969396};

    public static final int[] textAttrIds = {2130968675, 2130968677, 2130968851, 2130969061, 2130969224, 2130969444, 2130969466,
            2130969582, 2130969595, 2130969596, 2130969724, 2130969824, 2130969842};
}
