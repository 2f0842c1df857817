/*
 * Checks that a phone string is a 1 followed by exactly ten digits.
 */
package com.mylib.lib.util;

public class Utils {

    public static boolean isMobile(String tel) {
        return tel.matches("1\\d{10}");
    }
}
