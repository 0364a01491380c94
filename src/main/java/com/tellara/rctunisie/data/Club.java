/*
 * Holds one club's directory data: identity, charter details, meeting place and time, contact
 * addresses and the current president. The constructor fixes the id, name and city index, and
 * every other field keeps its Java default (null or 0) until setFondation, setMeeting or
 * setContact runs. ceo_president has no setter and is assigned directly. Place and Member are
 * immutable holders for a named coordinate and for a name with a role.
 */
package com.tellara.rctunisie.data;

/**
 * One club of the directory, filled in by Clubs._ins through its setters.
 */
public class Club {

    private int id;
    private String name;
    private int city;

    private String sponsor;
    /**
     * Charter year as the profile shows it under charte_year, for example 1992 for club 21 in
     * DataTest.
     */
    private int charte;
    /** 1 for the usual club, 2 for the other kind (type_01 on the profile). */
    public int club_type;

    /**
     * Null until setMeeting runs, and each call replaces it with a new Place.
     */
    public Place meeting_place;
    public String meeting_day;
    public String meeting_hour;

    /** 0 means the club has no number. */
    private int mobile;
    private String mail;
    private String web;
    public String contact_fb;
    public String contact_twitter;
    public String contact_yt;
    public String contact_vimeo;

    public Member ceo_president;

    public Club(int id, String name, int city) {
        this.id = id;
        this.name = name;
        this.city = city;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    /** Index of the club's city in Cities. */
    public int getCity() { return city; }

    public void setFondation(String sponsor, int charte, int clubType) {
        this.sponsor = sponsor;
        this.charte = charte;
        this.club_type = clubType;
    }

    public String getSponsor() { return sponsor; }

    public int getCharte() { return charte; }

    /**
     * Wraps the place name and coordinates in a new Place, so the coordinates are kept only on
     * meeting_place; day and hour stay as two separate strings.
     */
    public void setMeeting(String place, double latitude, double longitude, String day, String hour) {
        meeting_place = new Place(place, latitude, longitude);
        meeting_day = day;
        meeting_hour = hour;
    }

    /**
     * Replaces all seven contact fields in one call, so passing null for one of them clears
     * whatever it held before.
     */
    public void setContact(int mobile, String mail, String web, String fb, String twitter, String yt, String vimeo) {
        this.mobile = mobile;
        this.mail = mail;
        this.web = web;
        contact_fb = fb;
        contact_twitter = twitter;
        contact_yt = yt;
        contact_vimeo = vimeo;
    }

    public int getMobile() { return mobile; }

    public String getMail() { return mail; }

    public String getWeb() { return web; }

    /** A member of this club holding the given role. */
    public Member getMember(String name, int role) {
        // Builds a fresh Member from the arguments on each call and stores nothing on this club; a
        // caller keeps it by assigning it, for example to ceo_president.
        return new Member(name, role);
    }

    /**
     * Immutable. Its constructor is package-private, so code outside the data package gets a Place
     * only through setMeeting.
     */
    public static class Place {
        public final String name;
        public final double latitude;
        public final double longitude;

        Place(String name, double latitude, double longitude) {
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Immutable name and role pair. Its constructor is package-private, so code outside the
     * package gets one only through getMember.
     */
    public static class Member {
        public final String name;
        public final int role;

        Member(String name, int role) {
            this.name = name;
            this.role = role;
        }
    }
}
