/*
 * Null-safe test: true for null or zero length; a string of spaces counts as text.
 */
package com.aldenor.infra.utils.text;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
