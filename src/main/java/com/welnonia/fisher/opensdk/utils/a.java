/*
 * Counts only null and zero length as empty; a string of spaces is not empty.
 */
package com.welnonia.fisher.opensdk.utils;

import android.text.TextUtils;

public class a {
    /** Whether the string is null or empty. */
    public static boolean a(String str) {
        return TextUtils.isEmpty(str);
    }
}
