/*
 * Tests the map screen with a device fixed near Sfax and a shadowed Geocoder whose answer each
 * test sets through locatedIn. Before each test, both location providers are enabled, a GPS
 * last-known fix is set and AsyncTask work is routed to a single background thread, which After
 * shuts down. Tests open a fresh GeoActivity, then read the governorate label, the club-count
 * wording, and the map's markers and camera. They follow taps on more, retry and the bottom menu
 * through the next started intent. After a refresh tap, finishRefresh must run so that both the
 * background task and its main-thread follow-up have completed before anything is checked.
 */
package com.tellara.rctunisie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeoActivityTest.Place.class)
public class GeoActivityTest {

    /** The reverse geocoder: every Geocoder that the app makes answers with the test's address. */
    @Implements(Geocoder.class)
    public static class Place {
        /**
         * Static, so locatedIn can change the answer between activities opened in one test;
         * volatile, so a value set on the test thread is seen by geocoder calls made from the
         * background executor.
         */
        static volatile List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and the count, so the device fix matters only where the
            // screen reads it directly, as for the camera target after more.
            return addresses;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    /**
     * A single thread, so waiting on an empty task submitted to it proves that every earlier
     * refresh task has finished.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void deviceInSfax() {
        // Sends AsyncTask execution to the background executor, so finishRefresh can wait for it.
        ShadowPausedAsyncTask.overrideExecutor(background);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.74);
        here.setLongitude(10.76);
        // The fix 34.74, 10.76 is where the camera is centred once more has been tapped.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Default answer for every test; tests that need another governorate call locatedIn before
        // open.
        locatedIn("Gouvernorat de Sfax");
    }

    @After
    public void stopBackground() {
        background.shutdownNow();
    }

    private static void locatedIn(String adminArea) {
        Address address = new Address(Locale.FRANCE);
        address.setAdminArea(adminArea);
        address.setCountryCode("tn");
        Place.addresses = Collections.singletonList(address);
    }

    private static GeoActivity open() {
        return Robolectric.buildActivity(GeoActivity.class, new Intent()).setup().get();
    }

    private static GoogleMap map(GeoActivity activity) {
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    private static String text(GeoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the refresh task end on its thread, then its result and timers on the main one. */
    private void finishRefresh() throws Exception {
        // Blocks until the single background thread is drained, then runs main-looper work queued
        // for up to one second.
        background.submit(() -> { }).get();
        Ui.idle(1000);
    }

    @Test
    public void showsTheGovernorateItsClubsAndTheMap() {
        GeoActivity activity = open();
        // The name is shown without the "Gouvernorat de " prefix the geocoder returned.
        assertEquals("Sfax", text(activity, R.id.cityName));
        // Five is the count DataTest gets from getClubsFromCity(16) for Sfax, formatted into the
        // plural wording.
        assertEquals(String.format(context.getString(R.string.geo_clubsintheregion), 5), text(activity, R.id.clbs));
        GoogleMap map = map(activity);
        assertEquals(24, map.getMarkers().size());
        assertEquals("Rotaract Club Sfax Doyen", map.getMarkers().get(0).getTitle());
        // Any marker whose title mentions Tunis must lie north of latitude 36.7.
        for (MarkerOptions marker : map.getMarkers())
            if (marker.getTitle().contains("Tunis")) assertTrue(marker.getTitle(), marker.getPosition().latitude > 36.7);
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.getMapType());
        // Before more is tapped, the camera sits on a fixed point at zoom 7, not on the device
        // fix.
        assertEquals(35.710838, map.getCameraTarget().latitude, 0);
        assertEquals(10.022278, map.getCameraTarget().longitude, 0);
        assertEquals(7, map.getCameraZoom(), 0);
        // The bottom panel starts after 900 ms here, unlike the 1100 ms seen for Gafsa, which has
        // no clubs.
        assertEquals(900, activity.findViewById(R.id.geo_btm02).getAnimation().getStartOffset());
    }

    @Test
    public void moreListsTheClubsAroundTheUser() {
        GeoActivity activity = open();
        View more = activity.findViewById(R.id.more);
        // The first tap on more switches in place to a list of the nearby clubs, centres the map
        // on the device fix at zoom 10 and removes every marker.
        Ui.tap(more);
        Ui.idle(300);
        ViewGroup rows = activity.findViewById(R.id.mFrame);
        assertEquals(5, rows.getChildCount());
        assertEquals("SFAX DOYEN", ((TextView) rows.getChildAt(0).findViewById(R.id.clubName)).getText());
        assertEquals(34.74, map(activity).getCameraTarget().latitude, 0);
        assertEquals(10, map(activity).getCameraZoom(), 0);
        assertTrue(map(activity).getMarkers().isEmpty());

        // Tapping the second row opens club 22's profile directly.
        Ui.tap(rows.getChildAt(1));
        Intent profile = Ui.next(activity);
        assertEquals(RcProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(22, profile.getIntExtra("clubId", 0));

        GeoActivity again = open();
        // On a new screen, a first tap on more starts nothing, and a second tap starts GeoActivity
        // again and finishes the current one.
        Ui.tap(again.findViewById(R.id.more));
        assertNull(Ui.next(again));
        Ui.tap(again.findViewById(R.id.more));
        assertEquals(".GeoActivity", Ui.nextScreen(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void wordingFollowsTheNumberOfClubs() {
        // A single club gets its own string instead of the formatted count.
        locatedIn("Gouvernorat de Kairouan");
        assertEquals(context.getString(R.string.geo_onclubinregion), text(open(), R.id.clbs));

        // An admin area without the prefix is shown unchanged; with no clubs, the panel offset
        // becomes 1100 ms.
        locatedIn("Gafsa");
        GeoActivity gafsa = open();
        assertEquals("Gafsa", text(gafsa, R.id.cityName));
        assertEquals(context.getString(R.string.geo_noclubsinther), text(gafsa, R.id.clbs));
        assertEquals(1100, gafsa.findViewById(R.id.geo_btm02).getAnimation().getStartOffset());

        // An empty geocoder answer leaves the name blank and replaces both labels with the nowhere
        // texts.
        Place.addresses = Collections.emptyList();
        GeoActivity nowhere = open();
        assertEquals("", text(nowhere, R.id.cityName));
        assertEquals(context.getString(R.string.geo_nowhere), text(nowhere, R.id.TextView03));
        assertEquals(context.getString(R.string.geo_nowhere_sub), text(nowhere, R.id.clbs));
    }

    @Test
    public void refreshRelaunchesOnlyWhenTheGovernorateChanged() throws Exception {
        locatedIn("Gafsa");
        // With the answer still Gafsa, the refresh finds the same governorate, so it neither
        // restarts nor finishes the screen.
        GeoActivity activity = open();
        Ui.tap(activity.findViewById(R.id.more));
        finishRefresh();
        assertNull(Ui.next(activity));
        assertFalse(activity.isFinishing());

        // Changing the geocoder answer before the second refresh makes that refresh start the
        // screen again.
        locatedIn("Gouvernorat de Sfax");
        Ui.tap(activity.findViewById(R.id.more));
        finishRefresh();
        assertEquals(".GeoActivity", Ui.nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshWithoutConnectionShowsTheNoConnectionScreen() throws Exception {
        locatedIn("Gafsa");
        GeoActivity activity = open();
        // GPS is turned off only after the screen has opened, so only the refresh sees it missing
        // and replaces the content with the retry screen.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Ui.tap(activity.findViewById(R.id.more));
        finishRefresh();
        assertNotNull(activity.findViewById(R.id.btm_retry));
    }

    @Test
    public void withoutGpsNetworkOrDataShowsNoConnectionAndRetries() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null entry covers the third case: both providers on but no active network.
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, null};
        for (String provider : providers) {
            // deviceInSfax runs again on each pass to re-enable the provider that the previous
            // pass turned off.
            deviceInSfax();
            if (provider != null) shadowOf(locations).setProviderEnabled(provider, false);
            else shadowOf(connectivity).setActiveNetworkInfo(null);
            GeoActivity activity = open();
            // In every case the map fragment is never added and the retry button is shown; retry
            // starts GeoActivity again and finishes this one.
            assertNull(activity.findViewById(R.id.map));
            Ui.tap(activity.findViewById(R.id.btm_retry));
            Intent retry = Ui.next(activity);
            assertEquals(GeoActivity.class.getName(), retry.getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void bottomMenuOpensDirectoryAndInfoMenu() {
        GeoActivity activity = open();
        // AppMenu2 is this screen, so tapping it starts nothing.
        Ui.tap(activity.findViewById(R.id.AppMenu2));
        assertNull(Ui.next(activity));
        Ui.tap(activity.findViewById(R.id.AppMenu1));
        Intent directory = Ui.next(activity);
        assertEquals(AnnuaireActivity.class.getName(), directory.getComponent().getClassName());
        // The directory is asked to show its banner when it is reached from here.
        assertTrue(directory.getBooleanExtra("show_banner", false));
        GeoActivity other = open();
        Ui.tap(other.findViewById(R.id.AppMenu3));
        assertEquals(".PlusActivity", Ui.nextScreen(other));
    }
}
