/*
 * Holds a fixed list of 24 city names and uses each name's position in the list as its number,
 * translating between position and name in both directions; the constructor fills the list once.
 */
package com.tellara.rctunisie.data;

import java.util.ArrayList;
import java.util.List;

public class Cities {

    private List<String> cities;

    public Cities(){
        _ins();
    }

    /**
     * Throws IndexOutOfBoundsException for any id outside 0 to 23.
     */
    public String getCityName(int id) {
        return cities.get(id);
    }

    /**
     * Scans from position 0 with a case-insensitive match and stops at the first hit, so "sfax"
     * gives 16; a null name, an unmatched name or an empty list yields -1.
     */
    public int getCityIdByName(String name) {
        int id = -1;
        if (cities.size() > 0) {
            do {
                id++;
            } while (id < cities.size() && !_compareCities(cities.get(id), name));
        }
        // Not found: report -1 instead of an index past the end of the list
        return id < cities.size() ? id : -1;
    }

    /**
     * Returns the live list itself, so edits made by a caller change later lookups.
     */
    public List<String> getCities() { return cities; }

    private void _ins(){
        cities = new ArrayList<>();

        cities.add("Ariana");
        cities.add("Beja");
        cities.add("Ben Arous");
        cities.add("Bizerte");
        cities.add("Gabes");
        cities.add("Gafsa");
        cities.add("Jendouba");
        cities.add("Kairouan");
        cities.add("Kasserine");
        cities.add("Kebili");
        cities.add("Kef");
        cities.add("Mahdia");
        cities.add("Manouba");
        cities.add("Medenine");
        cities.add("Monastir");
        cities.add("Nabeul");
        cities.add("Sfax");
        cities.add("Sidi Bou Zid");
        cities.add("Siliana");
        cities.add("Sousse");
        cities.add("Tataouine");
        cities.add("Tozeur");
        cities.add("Tunis");
        cities.add("Zaghouan");

    }

    private boolean _compareCities(String ct1, String ct2){
        return ct1!=null && ct2!=null && (ct1.compareToIgnoreCase(ct2)==0);
    }

    @Override
    public String toString() {
        return "Cities";
    }

}
