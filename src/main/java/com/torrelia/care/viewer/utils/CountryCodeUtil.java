package com.torrelia.care.viewer.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

import cn.smssdk.SMSSDK;

/**
 * The countries the SMS service serves, as a table from area code to country name.
 */
public class CountryCodeUtil {

    /**
     * Area code (without "+", e.g. "86") -> country name, from the SMS service's country list. Where
     * countries share a code, the one last in alphabetical order names it.
     */
    public static HashMap<String, String> getCountryMap() {
        HashMap<String, String> countryMap = new HashMap<>();
        HashMap<Character, ArrayList<String[]>> grouped = SMSSDK.getGroupedCountryList();
        for (Character letter : new TreeSet<>(grouped.keySet())) {
            for (String[] country : grouped.get(letter)) {
                countryMap.put(country[1], country[0]);
            }
        }
        return countryMap;
    }
}
