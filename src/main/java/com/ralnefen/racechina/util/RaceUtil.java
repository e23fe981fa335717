/*
 * Maps the names shown on the authentication form to the codes stored in their place, using one
 * fixed table of name and code pairs. getCountries feeds the picker, and getCountryCode turns the
 * chosen name back into its code.
 */
package com.ralnefen.racechina.util;

/**
 * The countries and regions the authentication form offers, each with the code that is stored in
 * its place (ISO 3166-1 alpha-2).
 */
public class RaceUtil {

    /**
     * Each row is {shown name, stored code}, and the row order is the order of getCountries. The
     * last row's code "OTHER" is not a two-letter code.
     */
    private static final String[][] COUNTRIES = {
            {"中国", "CN"},
            {"中国香港", "HK"},
            {"中国澳门", "MO"},
            {"中国台湾", "TW"},
            {"日本", "JP"},
            {"韩国", "KR"},
            {"新加坡", "SG"},
            {"马来西亚", "MY"},
            {"澳大利亚", "AU"},
            {"新西兰", "NZ"},
            {"阿联酋", "AE"},
            {"英国", "GB"},
            {"爱尔兰", "IE"},
            {"法国", "FR"},
            {"德国", "DE"},
            {"美国", "US"},
            {"加拿大", "CA"},
            {"南非", "ZA"},
            {"其他", "OTHER"},
    };

    private RaceUtil() {
    }

    /**
     * The names in display order; never empty.
     */
    public static String[] getCountries() {
        // A new array on each call, so callers may change it without touching the table.
        String[] names = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            names[i] = COUNTRIES[i][0];
        }
        return names;
    }

    /**
     * The code for a name from getCountries, or null for any other text.
     */
    public static String getCountryCode(String countryName) {
        for (String[] country : COUNTRIES) {
            // An exact, case-sensitive match called on the table entry, so a null name matches
            // nothing and gives null. The first row's name gives "CN".
            if (country[0].equals(countryName)) {
                return country[1];
            }
        }
        // Also reached for names with extra spaces or other small differences.
        return null;
    }
}
