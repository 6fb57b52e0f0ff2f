package com.lanritra.libs_hantian;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.lanritra.libs_hantian";
    public static final String BUILD_TYPE = "release";
}
