/*
 * Holds one constant, SDK_VERSION, set to the string "1.1".
 */
package com.lanritra.libs_hantian;

public class FixVersionConstants {
    public final static String SDK_VERSION = "1.1";
}
