/*
 * Declares an attribute id array and, for each attribute, the index of its position in that array,
 * so values read with this array are looked up at these indices.
 */
package de.cyreno.oss.hintarrowview;

/**
 * Attribute constants for values defined by the library.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class R$styleable {

    // The ids are ordered by attribute name, and each index constant below must match its
    // attribute's position here. If one is reordered without the other, reads return another
    // attribute's value.
    public static final int[] HintArrowView = new int[]{R.attr.hav_arrowHeadHeight, R.attr.hav_arrowHeadWidth, R.attr.hav_cubicOffset, R.attr.hav_endGravity, R.attr.hav_originView, R.attr.hav_startGravity, R.attr.hav_strokeColor, R.attr.hav_strokeWidth, R.attr.hav_targetView};

    // hav_arrowHeadHeight is element 0 of the array, so its value is at index 0.
    public static final int HintArrowView_hav_arrowHeadHeight = 0;

    public static final int HintArrowView_hav_arrowHeadWidth = 1;

    public static final int HintArrowView_hav_cubicOffset = 2;

    public static final int HintArrowView_hav_endGravity = 3;

    public static final int HintArrowView_hav_originView = 4;

    public static final int HintArrowView_hav_startGravity = 5;

    public static final int HintArrowView_hav_strokeColor = 6;

    public static final int HintArrowView_hav_strokeWidth = 7;

    public static final int HintArrowView_hav_targetView = 8;

}
