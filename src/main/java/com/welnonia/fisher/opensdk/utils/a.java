package com.welnonia.fisher.opensdk.utils;

public class a {
    /** Whether the string is null or empty. */
    public static boolean a(String str) {
        return str == null || str.length() == 0;
    }
}
