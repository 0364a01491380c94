/*
 * Builds an in-memory catalogue of 25 Club records and answers lookups by city number and by club
 * id. The constructor fills the list once through _ins. There, each record is created, configured
 * through setFondation, setMeeting and setContact, given a ceo_president from its own getMember,
 * and only then appended. The three query methods are linear scans over that list in insertion
 * order, so the order of the add calls decides the order of getClubsFromCity results and which
 * entry wins when two share an id. No method here removes or replaces entries after construction.
 */
package com.tellara.rctunisie.data;

import java.util.ArrayList;
import java.util.List;

public class Clubs {

    /**
     * Backing list, filled once in the constructor; its insertion order is the scan order of every
     * lookup below.
     */
    private List<Club> data;

    /**
     * The list must exist before _ins runs, because _ins appends to it directly.
     */
    public Clubs(){
        data = new ArrayList<Club>();
        _ins();
    }

    /**
     * The third constructor argument lines up with positions in the Cities list: 16 is "Sfax", 14
     * "Monastir", 19 "Sousse" and 22 "Tunis". The first constructor arguments run from 1 to 25,
     * each used once.
     */
    private void _ins(){
        /**
         * SFAX
         */
        Club c = new Club(21, "Sfax Doyen", 16);
        c.setFondation("Rotary Sfax Doyen", 1992, 1);
        c.setMeeting("Hôtel les Arcades", 34.735670, 10.754134, "Samedi", "18h30");
        // Missing details are passed as 0 for the leading number and as empty strings; no entry in
        // this method passes null.
        c.setContact(20000001, "contact@club21.example", "club21.example", "http://www.facebook.com/club21", "Club21", "", "");
        // Assigned after the Club is built because getMember is called on that same instance; the
        // second argument is 1 for every club here.
        c.ceo_president = c.getMember("Membre A", 1);
        data.add(c);

        // The single variable c is reassigned for each club, so each data.add(c) must come before
        // the next new Club, or the previous record would never reach the list.
        c = new Club(22, "Sfax Métropole", 16);
        c.setFondation("Rotary Sfax Flambeau New Generation", 2011, 1);
        c.setMeeting("Complexe Miami", 34.755982, 10.783249, "Samedi", "18h30");
        c.setContact(20000002, "club22@mail.example", "http://www.district.example/clubs/22", "http://www.facebook.com/club22", "", "http://www.youtube.com/user/club22", "");
        c.ceo_president = c.getMember("Membre B", 1);
        data.add(c);

        c = new Club(23, "Sfax Taparura", 16);
        c.setFondation("Rotary Tunis Golfe", 2012, 1);
        c.setMeeting("Hôtel les Arcades", 34.735670, 10.754134, "Samedi", "15h");
        c.setContact(20000003, "club23@mail.example", "http://www.district.example/clubs/23/", "http://www.facebook.com/club23", "", "", "");
        c.ceo_president = c.getMember("Membre C", 1);
        data.add(c);

        c = new Club(24, "Sfax Méditerranée", 16);
        c.setFondation("Rotary Sfax Doyen", 2013, 1);
        c.setMeeting("Hôtel les Arcades ", 34.755982, 10.783249, "Samedi", "16h");
        c.setContact(0, "club24@mail.example", "http://www.district.example/clubs/24", "http://www.facebook.com/club24", "", "", "");
        // "N/C" is stored as literal text like any other name; nothing in this class treats it
        // specially.
        c.ceo_president = c.getMember("N/C", 1);
        data.add(c);

        c = new Club(25, "Sfax Espoir", 16);
        c.setFondation("Rotary Sfax Flambeau New Generation", 2012, 1);
        // Zero coordinates are passed where no location is given.
        c.setMeeting("N/C ", 0, 0, "N/C", "");
        c.setContact(0, "club25@mail.example", "http://www.district.example/clubs/25", "", "", "", "");
        c.ceo_president = c.getMember("N/C", 1);
        data.add(c);


        /**
         * MONASTIR
         */
        c = new Club(19, "Monastir", 14);
        c.setFondation("Rotary Monastir", 2004, 1);
        c.setMeeting("Skanes Serail ", 35.769306, 10.767222, "Mercredi", "19h");
        c.setContact(20000004, "club19@mail.example", "http://www.district.example/clubs/19", "https://www.facebook.com/club19", "", "", "");
        c.ceo_president = c.getMember("N/C", 1);
        data.add(c);


        /**
         * NABEUL
         */
        c = new Club(15, "Nabeul Néapolis", 15);
        c.setFondation("Rotary Nabeul Néapolis", 2005, 1);
        c.setMeeting("Hotel Les Jasmins", 35.769306, 10.767222, "Dimanche", "");
        c.setContact(20000004, "club15@mail.example", "http://www.district.example/clubs/15", "", "", "", "");
        c.ceo_president = c.getMember("Membre D", 1);
        data.add(c);


        /**
         * HAMMAMET
         */
        c = new Club(14, "Hammamet Machmoum", 15);
        c.setFondation("Rotary Hammamet", 2009, 1);
        c.setMeeting("Hotel Dar Hayet ", 35.769306, 10.767222, "Dimanche", "");
        c.setContact(0, "club14@mail.example", "http://www.district.example/clubs/14", "", "", "", "");
        c.ceo_president = c.getMember("N/C", 1);
        data.add(c);


        /**
         * SOUSSE
         */
        c = new Club(16, "Sousse", 19);
        c.setFondation("Rotary Sousse", 1996, 1);
        c.setMeeting("Hotel Karawen", 35.769306, 10.767222, "Dimanche", "17h");
        c.setContact(0, "club16@mail.example", "http://www.district.example/clubs/16", "https://www.facebook.com/club16", "", "", "");
        c.ceo_president = c.getMember("Membre E", 1);
        data.add(c);

        c = new Club(17, "El Kantaoui", 19);
        c.setFondation("Rotary El Kantaoui", 2009, 1);
        c.setMeeting("Hotel Hasdrubal", 35.769306, 10.767222, "Vendredi", "19h30");
        c.setContact(0, "club17@mail.example", "http://www.district.example/clubs/17", "", "", "", "");
        c.ceo_president = c.getMember("N/C", 1);
        data.add(c);

        c = new Club(18, "Pragma El Kantaoui", 19);
        c.setFondation("Rotary Monastir", 2013, 1);
        c.setMeeting("Hotel Hasdrubal ", 35.769306, 10.767222, "Dimanche", "11h");
        c.setContact(0, "club18@mail.example", "http://www.district.example/clubs/18", "https://www.facebook.com/club18", "", "", "");
        c.ceo_president = c.getMember("Membre F", 1);
        data.add(c);


        /**
         * KAIROUAN
         */
        c = new Club(20, "Kairouan", 7);
        c.setFondation("Rotary Kairouan Les Aghalbites", 2012, 1);
        c.setMeeting("Café Diwane", 35.769306, 10.767222, "Dimanche", "10h");
        c.setContact(20000005, "club20@mail.example", "http://www.district.example/clubs/20", "https://www.facebook.com/club20", "", "", "");
        c.ceo_president = c.getMember("Membre G", 1);
        data.add(c);


        /**
         * BIZERTE
         */
        c = new Club(13, "Bizerte Doyen", 3);
        c.setFondation("Rotary Tunis International New Generation", 2013, 1);
        c.setMeeting("Salon de thé Playa", 35.769306, 10.767222, "Dimache", "11h");
        c.setContact(0, "club13@mail.example", "http://www.district.example/clubs/13", "https://www.facebook.com/club13", "", "", "");
        c.ceo_president = c.getMember("Membre H", 1);
        data.add(c);


        /**
         * TUNIS
         */
        c = new Club(1, "Ariana La Rose", 22);
        c.setFondation("Rotary Ariana La Rose", 2012, 1);
        c.setMeeting("Salon de thé Mokarabia, Berges du Lac, Tunis", 35.769306, 10.767222, "Mercredi", "19h");
        c.setContact(20000006, "club1@mail.example", "http://club1.example/", "https://www.facebook.com/club1?fref=ts", "", "http://www.youtube.com/user/club1?feature=watch", "");
        c.ceo_president = c.getMember("Membre I", 1);
        data.add(c);

        c = new Club(2, "Hammam-Lif", 22);
        c.setFondation("Rotary Hammam-Lif", 2005, 1);
        c.setMeeting("Salon de thé Mâazim, Ezzahra", 35.769306, 10.767222, "Dimanche", "16h");
        c.setContact(20000007, "club2@mail.example", "http://www.district.example/clubs/2", "https://www.facebook.com/club2?ref=ts", "", "", "");
        c.ceo_president = c.getMember("Membre J", 1);
        data.add(c);

        c = new Club(9, "La Marsa Carthage", 22);
        c.setFondation("Rotary La Marsa & Rotary Carthage", 2002, 1);
        c.setMeeting("Salon de thé Beb El Medina, La Marsa", 35.769306, 10.767222, "Mercredi", "20h");
        c.setContact(20000008, "club9@mail.example", "http://club9.example/", "https://www.facebook.com/club9", "", "http://www.youtube.com/user/club9?feature=watch", "");
        c.ceo_president = c.getMember("Membre K", 1);
        data.add(c);

        c = new Club(3, "Tunis Belvédère", 22);
        c.setFondation("Rotary Tunis Belvédère", 2009, 1);
        c.setMeeting("Salon de thé La Marquise, Menzah6, Tunis", 35.769306, 10.767222, "Lundi", "19h");
        c.setContact(20000009, "club3@mail.example", "http://www.district.example/clubs/3", "https://www.facebook.com/club3", "", "", "");
        c.ceo_president = c.getMember("N/C", 1);
        data.add(c);

        // Some names and texts carry a trailing space, which stays part of the stored string.
        c = new Club(4, "Tunis Cosmopolitan ", 22);
        c.setFondation("Rotary Tunis El Menzah ", 2006, 1);
        c.setMeeting("Salon de thé Mokarabia, Berges du lac, Tunis", 35.769306, 10.767222, "Jeudi", "19h30");
        c.setContact(20000010, "club4@mail.example", "http://www.district.example/clubs/4", "https://www.facebook.com/club4", "", "", "");
        c.ceo_president = c.getMember("Membre L", 1);
        data.add(c);

        c = new Club(6, "Tunis El Menzah ", 22);
        c.setFondation("Rotary Tunis El Menzah ", 1992, 1);
        c.setMeeting("Salon de thé Trait d'union, Menzah6, Tunis", 35.769306, 10.767222, "Vendredi", "18h30");
        c.setContact(20000011, "club6@mail.example", "http://www.district.example/clubs/6", "https://www.facebook.com/club6?ref=ts&fref=ts", "", "", "");
        c.ceo_president = c.getMember("Membre M", 1);
        data.add(c);

        c = new Club(5, "Tunis El Manar ", 22);
        c.setFondation("Rotary Tunis El Manar & Rotary Tunis Doyen ", 2009, 1);
        c.setMeeting("Hotêl La Maison blanche, Tunis", 35.769306, 10.767222, "Vendredi", "19h");
        c.setContact(20000012, "club5@mail.example", "http://www.district.example/clubs/5", "https://www.facebook.com/club5", "", "", "");
        c.ceo_president = c.getMember("N/C", 1);
        data.add(c);

        c = new Club(7, "Tunis Ennasr", 22);
        c.setFondation("Rotary Tunis Méditerranée ", 2009, 1);
        c.setMeeting("Tunis Grand Hotel, Menzah7, Tunis", 35.769306, 10.767222, "Jeudi", "19h");
        c.setContact(20000013, "club7@mail.example", "http://www.district.example/clubs/7", "https://www.facebook.com/club7", "", "", "");
        c.ceo_president = c.getMember("N/C", 1);
        data.add(c);

        c = new Club(11, "Tunis Golfe ", 22);
        c.setFondation("Rotary Tunis Golfe", 2004, 1);
        c.setMeeting("N/C", 35.769306, 10.767222, "N/C", "N/C");
        c.setContact(20000014, "club11@mail.example", "", "https://www.facebook.com/club11?fref=ts", "", "", "");
        c.ceo_president = c.getMember("Membre N", 1);
        data.add(c);

        c = new Club(8, "Tunis Les Berges du lac ", 22);
        c.setFondation("Rotary Tunis Les Berges du lac", 2010, 1);
        c.setMeeting("Salon de thé Mokarabia, Berges du lac, Tunis", 35.769306, 10.767222, "Vendredi", "19h30");
        c.setContact(20000015, "club8@mail.example", "http://club8.example/", "https://www.facebook.com/groups/club8/", "", "", "");
        c.ceo_president = c.getMember("Membre O", 1);
        data.add(c);

        c = new Club(10, "Sidi Bou-Said ", 22);
        c.setFondation("Rotary Tunis ", 2013, 1);
        c.setMeeting("Salon de thé New Feeling, Ennasr II, Tunis", 35.769306, 10.767222, "Samedi", "14h");
        c.setContact(20000016, "club10@mail.example", "http://www.district.example/clubs/10", "https://www.facebook.com/club10", "", "", "");
        c.ceo_president = c.getMember("Membre P", 1);
        data.add(c);

        c = new Club(12, "UTC", 22);
        // The only entry whose third setFondation argument is 2 instead of 1.
        c.setFondation("Rotary Tunis International New Generation", 2013, 2);
        c.setMeeting("L'Aouina, Tunis", 35.769306, 10.767222, "Mardi", "18h30");
        c.setContact(20000017, "club12@mail.example", "", "", "", "", "");
        c.ceo_president = c.getMember("Membre Q", 1);
        data.add(c);


    }

    /**
     * Builds a new list on each call and keeps insertion order, so clubs from the same block come
     * back in the order they were added. A city number with no matching club gives an empty list,
     * not null; callers can change the returned list without touching data.
     */
    public List<Club> getClubsFromCity(int cId){
        List<Club> r = new ArrayList<>();
        Club e;
        for (int i = 0; i < data.size(); i++) {
            e = data.get(i);
            if (e.getCity() == cId)
                r.add(e);
        }
        return r;
    }

    /**
     * Stops at the first club whose city matches. The else branch therefore only runs while
     * nothing has matched yet and never clears a found result. With an empty list the loop never
     * runs and the result is false.
     */
    public boolean hasClubs(int cid){
        boolean b = false;
        Club e;
        for (int i = 0; i < data.size() && !b; i++) {
            e = data.get(i);
            if (e.getCity()==cid)
                b=true;
            else
                b=false;
        }
        return b;
    }

    /**
     * Returns the first club with the id, so a duplicate id added later would never be found.
     * Unknown ids, and an empty list, give null, so callers must check. The UTC entry, added last,
     * is reached only after every other entry has been compared.
     */
    public Club getClubByID(int id){
        boolean b = false;
        Club e = null;
        // The !b test ends the loop right after a match, leaving e on the matching club. Without a
        // match, e ends on the last club checked, which is why the return tests b instead of
        // returning e directly.
        for (int i = 0; i < data.size() && !b; i++) {
            e = data.get(i);
            if (e.getId()==id)
                b=true;
            else
                b=false;
        }
        // No club with this id: return null rather than the last club checked
        return b ? e : null;
    }

}
