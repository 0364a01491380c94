/*
 * Checks the in-memory lookups without Android: Cities maps a governorate name to its index
 * regardless of case, and Clubs finds a club by id or lists the clubs of a city index. The
 * expected ids and counts are the ones the activity tests also rely on.
 */
package com.tellara.rctunisie.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataTest {

    private final Cities cities = new Cities();
    private final Clubs clubs = new Clubs();

    @Test
    public void cityNamesMatchIgnoringCase() {
        // Sfax is index 16, Ariana 0 and Zaghouan 23; an unknown name or null gives -1.
        assertEquals(16, cities.getCityIdByName("sfax"));
        assertEquals(16, cities.getCityIdByName("SFAX"));
        assertEquals(0, cities.getCityIdByName("Ariana"));
        assertEquals(23, cities.getCityIdByName("Zaghouan"));
        assertEquals(-1, cities.getCityIdByName("Paris"));
        assertEquals(-1, cities.getCityIdByName(null));
    }

    @Test
    public void clubsByIdAndByCity() {
        Club doyen = clubs.getClubByID(21);
        assertEquals("Sfax Doyen", doyen.getName());
        assertEquals(1992, doyen.getCharte());
        assertEquals("Hôtel les Arcades", doyen.meeting_place.name);
        assertEquals("Membre A", doyen.ceo_president.name);
        assertEquals(1, clubs.getClubByID(1).getId());
        // Id 1 resolves, while 0 and 26 return null.
        assertNull(clubs.getClubByID(0));
        assertNull(clubs.getClubByID(26));

        assertEquals(5, clubs.getClubsFromCity(16).size());
        assertEquals(21, clubs.getClubsFromCity(16).get(0).getId());
        assertTrue(clubs.hasClubs(7));
        // City 5 has no clubs, so hasClubs is false and its list is empty rather than null; -1, as
        // returned for an unknown name, also gives an empty list.
        assertFalse(clubs.hasClubs(5));
        assertTrue(clubs.getClubsFromCity(5).isEmpty());
        assertTrue(clubs.getClubsFromCity(-1).isEmpty());
    }
}
