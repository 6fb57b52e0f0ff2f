/*
 * One compile-time int constant, copied into every class that reads it when that class is
 * compiled.
 */
package com.welnonia.fisher.opensdk.constants;

public class a {
    /** The version of this SDK, sent to the BXT app as sdkVersion. */
    public static final int a = 1;
}
