/*
 * Joins two strings with +, so a null argument appears as the text "null".
 */
package com.zalnenor.android.min;

public final class StringUtil2 {
    public static String concat(String a, String b) {
        return a+b;
    }
}
