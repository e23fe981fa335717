/*
 * Two whole-string regex checks for the password rule.
 */
package com.ralnefen.racechina.util;

/**
 * Character-class checks for the password rule: a password made only of letters or only of digits
 * is rejected.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * True when the text is non-empty and every character is an ASCII letter.
     */
    public static boolean isLetter(String str) {
        // matches needs the whole string to fit the pattern, so "abc1" is false, and letters
        // outside ASCII such as "é" make it false too.
        return str != null && str.matches("[a-zA-Z]+");
    }

    /**
     * True when the text is non-empty and every character is an ASCII digit.
     */
    public static boolean isNumeric(String str) {
        // Only 0 to 9 count, so "12a" and "-12" are false.
        return str != null && str.matches("[0-9]+");
    }
}
