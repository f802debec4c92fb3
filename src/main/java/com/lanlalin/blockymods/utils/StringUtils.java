/*
 * Cuts text longer than max to max-1 characters ending in suffix: with max 10 and "...", six
 * characters are kept. Shorter text is returned unchanged.
 */
package com.lanlalin.blockymods.utils;

public class StringUtils {
    public static String truncateWithSuffix(int max, String text, String suffix) {
        text = text.length() > max ? text.substring(0, max - 1 - suffix.length()) + suffix : text;
        return  text;
    }
}
