/*
 * Plain stand-in for SMSSDK's CountryListView (cn.smssdk.gui.CountryListView), written for this
 * build; it is not the library itself. The countries of SMSSDK's stand-in, grouped by initial.
 */
package cn.smssdk.gui;

import android.content.Context;
import android.util.AttributeSet;

import cn.smssdk.SMSSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class CountryListView extends GroupListView {

    private final List<List<String[]>> countries = new ArrayList<>();

    public CountryListView(Context context) {
        this(context, null);
    }

    public CountryListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HashMap<Character, ArrayList<String[]>> grouped = SMSSDK.getGroupedCountryList();
        List<String> titles = new ArrayList<>();
        List<List<String>> rows = new ArrayList<>();
        for (Character letter : new TreeSet<>(grouped.keySet())) {
            List<String[]> group = grouped.get(letter);
            List<String> texts = new ArrayList<>();
            for (String[] country : group) {
                texts.add(country[0] + "  +" + country[1]);
            }
            titles.add(String.valueOf(letter));
            rows.add(texts);
            countries.add(group);
        }
        setGroups(titles, rows);
    }

    /** {name, zone code, id} of the country in that row. */
    public String[] getCountry(int groupPosition, int childPosition) {
        return countries.get(groupPosition).get(childPosition);
    }
}
