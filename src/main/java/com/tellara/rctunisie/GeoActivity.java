/*
 * Shows a map of clubs when location and network are available, and otherwise a no-connection
 * screen with a retry button. onCreate runs _checkDataConnexion and then builds one of the two
 * layouts; both layouts wire the same bottom menu. While the map is built, the last known location
 * is reverse-geocoded into a governorate name kept in city, and that city's club count is kept in
 * clubNumber. These two fields decide what the "more" button does: with no clubs it starts the
 * refresh task, which restarts the activity if the city has changed, and with clubs it expands to
 * list them. Staggered fade-ins use increasing start offsets, some of them accumulated in delai.
 */
package com.tellara.rctunisie;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellara.rctunisie.data.Cities;
import com.tellara.rctunisie.data.Club;
import com.tellara.rctunisie.data.Clubs;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.Locale;

public class GeoActivity extends FragmentActivity {

	/**
	 * Assigned only in setMapView, and every marker and camera call in this class goes through it,
	 * so the map-building methods must run after that assignment.
	 */
	private GoogleMap mMap; 
	//City name variable
	private String city;
	
	// animation delay
	private int delai = 300;
	/**
	 * Set by __setUpWorldMap from the geocoded city; setMapView and the "more" listener read it to
	 * choose between the refresh behaviour (0) and the club list (any other count).
	 */
	private int clubNumber = 0;
	
	/**
	 * Orientation and title requests come before super.onCreate and before either layout is set.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		/************************/
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The no-title feature must be requested before content is added, which happens later in
		// setMapView or setNicView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		/************************/
		super.onCreate(savedInstanceState);
		
		// Any exception thrown while building the map screen falls back to the no-connection
		// layout, so the activity still shows something when the map or location lookup fails.
		if(_checkDataConnexion())
		{
			try
			{
				setMapView();
			}
			catch(Exception e)
			{
				setNicView();
			}
		}
		else
		{
			setNicView();
		}
	}
	
	/**
	 * NoInternetConnetion - NIC
	 * */
	
	private void setNicView()
	{
		// The menu is wired after the content view is set because __generateMenu looks its items
		// up in the current layout; the four views then fade in at 0, 100, 200 and 400 ms.
		this.setContentView(R.layout.activity_geo_nic);
		
		this.__generateMenu();

		_animate(findViewById(R.id.statImg), R.anim.fade, 0);
		_animate(findViewById(R.id.txt_nic), R.anim.fade, 100);
		_animate(findViewById(R.id.txt_nic_desc), R.anim.fade, 200);
		_animate(findViewById(R.id.btm_retry), R.anim.fade, 400);
		
		findViewById(R.id.btm_retry).setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
					
				if (event.getAction() == MotionEvent.ACTION_UP) 
				{
					
					// Retry restarts the activity with its own intent, so onCreate runs the
					// connectivity check again from the start.
					Intent intent = getIntent();
					finish();
					startActivity(intent);
					
					v.setBackgroundResource(R.color.grey);
				}
				else if ( event.getAction() == MotionEvent.ACTION_DOWN ) 
				{
					v.setBackgroundResource(R.color.gclaire);
				}
								
				// Returning true consumes DOWN, which is what lets this view go on to receive the
				// UP of the same gesture.
				return true;	
									 
			}
		});
		
	}
	
	/**
	 * Map view setup
	 * */
	private void setMapView()
	{
		// The layout must be set before the map fragment lookup, and mMap must be assigned before
		// __setUpWorldMap, which uses it for every marker and camera call.
		this.setContentView(R.layout.activity_geo_wmap);
		
		mMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		
		__setUpWorldMap();
		
		this.__generateMenu();
		
		_animate(findViewById(R.id.map), R.anim.fade, 200);
		_animate(findViewById(R.id.mapDesc), R.anim.fade_fl, 400);
		
		// Runs after __setUpWorldMap so clubNumber is already known; the argument decides which of
		// the two icons gets which animation.
		if(clubNumber==0)
		{
			_swapArrowAndRefresh(1);
			
		}
		else
		{
			_swapArrowAndRefresh(0);
		}
		
		
		findViewById(R.id.more).setOnTouchListener(new View.OnTouchListener()
		{
			// Per-listener flag: false until the first UP with clubs expands the list; the next UP
			// then restarts the activity instead.
			boolean on = false;
			public boolean onTouch(View v, MotionEvent event)
			{
					
				if (event.getAction() == MotionEvent.ACTION_UP) 
				{
					v.setBackgroundResource(R.color.white);
					
					////////////////////////////////////////			
					if(clubNumber==0)
					{
						// With no clubs, a tap re-checks connectivity and re-geocodes on a
						// background thread via the refresh task.
						new refresh().execute();
					}
					else
					{
						// A 200x1 grey line with 10-pixel left and top margins; only its layout,
						// colour and animation are set here.
						final FrameLayout sep = new FrameLayout(getApplicationContext());


					if(!on)
					{
				    // Stretches the tapped button to full width and 500 pixels tall (raw pixels,
				    // not dp) to hold the club rows.
				    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				            LinearLayout.LayoutParams.MATCH_PARENT, 500);
				    

				    v.setLayoutParams(layoutParams);					
					
					/** Button minimise */
					
				   	layoutParams = new LinearLayout.LayoutParams(
				    		200, 1);
				    layoutParams.setMargins(10, 10, 0, 0);
				    sep.setLayoutParams(layoutParams);
			    	sep.setBackgroundColor(getResources().getColor(R.color.grey));
											
					// One 200 ms interval equal to the total makes onFinish fire once, so the map
					// changes below are deferred by 200 ms.
					new CountDownTimer(200, 200) 
					{        
				    	public void onTick(long millisUntilFinished) 
				        {
				         
				        }        
				        public void onFinish() 
				        {
				        	 // Clear the map
				           mMap.clear();
								
							// Disable MyLocation Layer of Google Map
							mMap.setMyLocationEnabled(false);
							
							// Get LocationManager object from System Service LOCATION_SERVICE
					        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
					        
					        // Create a criteria object to retrieve provider
					        Criteria criteria = new Criteria();
					        
					        // Get the name of the best provider
					        String provider = locationManager.getBestProvider(criteria, true);
		
					         // Get Current Location
					        Location myLocation = locationManager.getLastKnownLocation(provider);
							
							// Replaces the country-wide interactive view with a fixed,
							// gesture-free view of the user's last known position.
							mMap.getUiSettings().setZoomControlsEnabled(false);
							mMap.getUiSettings().setAllGesturesEnabled(false);
							mMap.getUiSettings().setMyLocationButtonEnabled(false);
							// Get latitude of the current location
					        double latitude = myLocation.getLatitude();
		
					        // Get longitude of the current location
					        double longitude = myLocation.getLongitude();
					        
			        		LatLng latLng = new LatLng(latitude, longitude);
			        		// moveCamera centres on the position at once; animateCamera then zooms
			        		// to level 10 around that centre.
			        		mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
				              mMap.animateCamera(CameraUpdateFactory.zoomTo(10));
				        }        
				     }.start();
					
					_animate(findViewById(R.id.geo_btm01),R.anim.kar_rotat,300);
					_animate(sep,R.anim.fade_fl,300);
						// delai starts at 300 and becomes 1000 here; __addClub adds 200 before
						// each row, so the first club fades in at 1200 ms, the second at 1400 ms,
						// and so on.
						delai+=700;
					
											
									// Repeats the city lookup from __setUpWorldMap and appends one
									// tappable row per club, in the order the list returns them.
									Cities cts = new Cities();
							 
									Clubs clubs = new Clubs();
									List<Club> clbs = clubs.getClubsFromCity(cts.getCityIdByName(city));
									
									Club e;
									for(int j=0;j<clbs.size();j++)
									{
										e = clbs.get(j);
										__addClub(e.getName(), e.getId());												
									}						    	
					        				
					on = true;
					}
					else
					{
						// A second tap after expanding restarts the activity, which rebuilds the
						// collapsed map screen.
						Intent intent = getIntent();
						finish();
						startActivity(intent);
					}
				}
				}
				else if ( event.getAction() == MotionEvent.ACTION_DOWN ) 
				{			
					// Press feedback only before expanding; the refresh icon spins only when there
					// are no clubs.
					if(!on) 
					{
						if(clubNumber==0)
						{
							_animate(findViewById(R.id.geo_btm02),R.anim.refresh,200);
						}
						v.setBackgroundResource(R.color.gclaire);
					}
				}
								
				return true;	
									 
			}
		});
	}
	
	/**
	 * __setUpMap - Show map by default and add markers
	 * */
	private void __setUpWorldMap() {
		// Resets the map to an interactive terrain view with the location layer and button hidden.
		mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
		mMap.getUiSettings().setZoomControlsEnabled(true);
		mMap.getUiSettings().setCompassEnabled(false);
		mMap.getUiSettings().setAllGesturesEnabled(true);
		// hide the function that allow the user to go to his current location
		mMap.getUiSettings().setMyLocationButtonEnabled(false);
		// hide the dot with the current location
		mMap.setMyLocationEnabled(false);
		// get the city name
		city = _getCity();
		
		_getCountry();

		/** Show the city and its clubs, or a message when no city was found */
		if(city == "")
		{
		((TextView) findViewById(R.id.cityName)).setText("");

		((TextView) findViewById(R.id.TextView03)).setText(getResources().getString(R.string.geo_nowhere));
		
		((TextView) findViewById(R.id.clbs)).setText(getResources().getString(R.string.geo_nowhere_sub));
		}
		else
		{
			((TextView) findViewById(R.id.cityName)).setText(city);
			
			
			// Clubs are fetched by the id Cities maps the geocoded name to; the count picks the
			// text: none, one, or a formatted count (3 clubs fill the format argument with 3).
			Cities cts = new Cities();
			 
			Clubs clubs = new Clubs();
			List<Club> clbs = clubs.getClubsFromCity(cts.getCityIdByName(city));
			String clbsStr = getResources().getString(R.string.geo_noclubsinther);
			
			if(clbs.size()==1)
			{
				clbsStr = getResources().getString(R.string.geo_onclubinregion);
			}
			else if(clbs.size()>1)
			{
				clbsStr = String.format(getResources().getString(R.string.geo_clubsintheregion),clbs.size());
			}
			 
			// Stored so setMapView and the "more" listener can pick their behaviour.
			clubNumber = clbs.size();
			
			((TextView) findViewById(R.id.clbs)).setText(clbsStr);
		}		
		
		
		// Tunisie : 35.710838, 10.022278
		
		LatLng latLng = new LatLng(35.710838, 10.022278);
		// Initial view of the whole country at zoom 7; the expanded club view later moves it to
		// the user's position.
		mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
		mMap.animateCamera(CameraUpdateFactory.zoomTo(7));
	
		
		
		// Sfax
		
		__addMarker("Rotaract Club Sfax Doyen", 34.735661, 10.754119,1);
		// Markers sit at fixed coordinates and are added whatever city was found; each shows only
		// its title with the shared marker drawable.
		__addMarker("Rotaract Club Sfax Métropole", 34.758820, 10.787147,1);
		__addMarker("Rotaract Club Sfax Taparura", 34.704929, 10.721573,1);
		__addMarker("Rotaract Club Sfax Méditerrannée", 34.733431, 10.700630,1);
		__addMarker("Rotaract Club Sfax Espoir", 34.776306, 10.712303,1);
		
		// Monastir
		
		__addMarker("Rotaract Club Monastir", 35.769247, 10.767170,1);
		
		// Sousse
		
		__addMarker("Rotaract Club Sousse", 35.819484, 10.633339,1);
		__addMarker("Rotaract Club Sousse El Kantaoui", 35.857057, 10.606903,1);
		__addMarker("Rotaract Club Pragma El Kantaoui", 35.891553, 10.585617,1);
		
		// Kairouan
		
		__addMarker("Rotaract Club Kairouan", 35.665107, 10.112700,1);
		
		// Nabeul 
		
		__addMarker("Rotaract Club Nabeul Néapolis", 36.444485, 10.697722,1);
		__addMarker("Rotaract Club Hammamet Mahcmoum", 36.409126, 10.594726,1);
		
		// Ariana
		
		__addMarker("Rotaract Club Ariana La rose", 36.856549, 10.197845,1);
		__addMarker("Rotaract Club Hammam-Lif", 36.731730, 10.333221,1);
				
		// Tunis
		
		__addMarker("Rotaract Club Tunis Belvédère", 36.814782, 10.164993,1);
		__addMarker("Rotaract Club Tunis Cosmopolitan", 36.794990, 10.173919,1);
		__addMarker("Rotaract Club Tunis El Manar", 36.816431, 10.143707,1);
		__addMarker("Rotaract Club Tunis El Menzah", 36.880170, 10.167739,1);
		__addMarker("Rotaract Club Tunis Ennasr", 36.856549, 10.165679,1);
		__addMarker("Rotaract Club Tunis les Berges du lac", 36.838206, 10.239830,1);
		__addMarker("Rotaract Club La Marsa Carthage", 36.846384, 10.327781,1);
		__addMarker("Rotaract Club Sidi Bou Said", 36.869734, 10.349754,1);
		__addMarker("Rotaract Club Tunis Golfe", 36.771892, 10.281723,1);
		
		// Bizerte
		
		__addMarker("Rotaract Club Bizerte Doyen", 37.260938, 9.875851,1);
		
	}
	
	/**
	 * Reads the last known location from the best enabled provider and reverse-geocodes it into
	 * the first address's admin area, e.g. "Gouvernorat de Sfax" becomes "Sfax".
	 */
	private String _getCity()
	{
		// Get LocationManager object from System Service LOCATION_SERVICE
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        
        // Create a criteria object to retrieve provider
        Criteria criteria = new Criteria();
        
        // Get the name of the best provider
        String provider = locationManager.getBestProvider(criteria, true);

         // Get Current Location
        Location myLocation = locationManager.getLastKnownLocation(provider);
        
        // Get latitude of the current location
        double latitude = myLocation.getLatitude();

        // Get longitude of the current location
        double longitude = myLocation.getLongitude();
        // Returned unchanged when the geocoder throws or finds no address, which callers treat as
        // "no city".
        String strlocation="";
        
        try {

			List<Address> addresses;

			Geocoder mGeocoder = new Geocoder(
					getApplicationContext(), Locale.getDefault());

				// At most one address is requested; only the first is used.
				addresses = mGeocoder.getFromLocation(latitude,
						longitude, 1);

				if (addresses != null && addresses.size() > 0) {

					Address address = addresses.get(0);

					// Governorate name without its prefix
					strlocation = String.valueOf(address.getAdminArea());
					
					if(strlocation.contains("Gouvernorat de "))
					{
						// replaceAll treats its first argument as a regex; this literal has no
						// special characters, so every occurrence is removed.
						strlocation = strlocation.replaceAll("Gouvernorat de ", "");
					}
					
					
					}
				} catch (Exception e) {}
		
        
		return strlocation;
	}
	
	
	/**
	 * Same location and geocoder steps as _getCity, but yields the first address's country code in
	 * upper case, or "" when no address is found or the lookup throws.
	 */
	private String _getCountry()
	{
		// Get LocationManager object from System Service LOCATION_SERVICE
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        
        // Create a criteria object to retrieve provider
        Criteria criteria = new Criteria();
        
        // Get the name of the best provider
        String provider = locationManager.getBestProvider(criteria, true);

         // Get Current Location
        Location myLocation = locationManager.getLastKnownLocation(provider);
        
        // Get latitude of the current location
        double latitude = myLocation.getLatitude();

        // Get longitude of the current location
        double longitude = myLocation.getLongitude();
        
        String strlocation="";
        
        try {

			List<Address> addresses;

			Geocoder mGeocoder = new Geocoder(
					getApplicationContext(), Locale.getDefault());

				addresses = mGeocoder.getFromLocation(latitude,
						longitude, 1);

				if (addresses != null && addresses.size() > 0) {

					Address address = addresses.get(0);

					strlocation = String.valueOf(address.getCountryCode());
					
					}
				} catch (Exception e) {}
        
        // A null country code becomes "null" through String.valueOf and then "NULL" here.
        strlocation = strlocation.toUpperCase();
        
		return strlocation;
	}
	
	
	/**
	 * __addMarker - Add marker on the world map 
	 * */
	private void __addMarker(String name,double la,double lg,int id) {
		
		// Each call adds a new marker, so calling twice with the same position stacks two markers.
		mMap.addMarker(new MarkerOptions()
                .position(new LatLng(la, lg))
                .title(name)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
	}
	/**
	 * Swap Arrow And Refresh icon depends on the club number where the 
	 * user was loctated
	 * 
	 */
	private void _swapArrowAndRefresh(int stat)
	{
		// 1 is passed when the city has no clubs, 0 otherwise; the second icon starts 200 ms after
		// the first (900 ms, then 1100 ms).
		if(stat == 1)
		{
			_animate(findViewById(R.id.geo_btm01),R.anim.fade_otr,900);
			_animate(findViewById(R.id.geo_btm02),R.anim.fade_fr,1100);
		}
		else
		{
			_animate(findViewById(R.id.geo_btm02),R.anim.fade_otr,900);
			_animate(findViewById(R.id.geo_btm01),R.anim.fade_fr,1100);
		}
	}
	
	/** 
	 * Add clubs to the bottom virtual layout
	 * */

	private void __addClub(String name,final int id)
	{		
		// French casing rules are used whatever the device locale.
		String s = name.toUpperCase(Locale.FRANCE);	

		// Initialize a new club layout
		View clubLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.annuaire_list_item,null);
	
		TextView cName = (TextView) clubLayout.findViewById(R.id.clubName);
		
		cName.setText(s);
		// Add the club layout to the main frame
	    ViewGroup elMain = (ViewGroup) findViewById(R.id.mFrame);
	    
	    // Rows are appended under mFrame in call order, with nothing removing earlier rows.
	    elMain.addView(clubLayout);
	    
	    // animate
	    delai+=200;
	    // delai has just grown by 200, so each row starts 200 ms after the previous one.
	    _animate(clubLayout,R.anim.fade_fl,delai);
	    
		clubLayout.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{					
				// Any action other than DOWN, including MOVE and CANCEL, resets the background to
				// white.
				if (event.getAction() == MotionEvent.ACTION_DOWN) 				
					v.setBackgroundResource(R.color.gclaire);
				else
					v.setBackgroundResource(R.color.white);
				
				if ( event.getAction() == MotionEvent.ACTION_UP ) 
				{
					// UP opens the profile for this club id under the "clubId" extra and finishes
					// the map, so back does not return to it.
					Intent myIntent = new Intent(GeoActivity.this,RcProfileActivity.class);
					myIntent.putExtra("clubId",id);
					startActivity(myIntent);
					finish();
				}
				return true;	
									 
			}
		});
		
	}
		
	/**
	 * _animate - start an animation on a view after the given offset
	 * */
	
	private void _animate(final View v,final int anim,final int offset)
	{
		// The offset delays the start, which lets callers stagger several views with one animation
		// resource.
		Animation animation = AnimationUtils.loadAnimation(this, anim);
		animation.setStartOffset(offset);
		v.startAnimation(animation);

	}
	
	/**
	 * Generate the menu in the bottom
	 * */
	public boolean __generateMenu()
	{
		// Expects the current layout to contain AppMenu1 to AppMenu3, so it is called only after
		// setContentView.
		FrameLayout Item1 = (FrameLayout) findViewById(R.id.AppMenu1);
		final FrameLayout Item2 = (FrameLayout) findViewById(R.id.AppMenu2);
		FrameLayout Item3 = (FrameLayout) findViewById(R.id.AppMenu3);
				
		Item1.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
					
				if (event.getAction() == MotionEvent.ACTION_UP) 
				{
					v.setBackgroundResource(R.color.rcRedHard);
					// Open annuaire activity
					  
					Intent myIntent = new Intent(GeoActivity.this,AnnuaireActivity.class);
					// Both navigating items pass "show_banner" as true and finish this activity
					// after starting the next one.
					myIntent.putExtra("show_banner",true);
					startActivity(myIntent);
					finish();
					
				}
				else if ( event.getAction() == MotionEvent.ACTION_DOWN ) 
				{
					v.setBackgroundResource(R.color.rcRed);
				}
								
				return true;	
									 
			}
		});
		
		// Item2 consumes every touch and does nothing with it.
		Item2.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				return true;	
									 
			}
		});
		
		Item3.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
					
				if (event.getAction() == MotionEvent.ACTION_UP) 
				{
					v.setBackgroundResource(R.color.rcRedHard);
					
					//Open plus activity
					Intent myIntent = new Intent(GeoActivity.this,PlusActivity.class);
					myIntent.putExtra("show_banner",true);
					startActivity(myIntent);
					finish();
					
				}
				else if ( event.getAction() == MotionEvent.ACTION_DOWN ) 
				{
					v.setBackgroundResource(R.color.rcRed);
				}
								
				return true;	
									 
			}
		});
		
		
		return true;
	}
	
	/**
	 * Check the data connection in the device is correct
	 * (internet and gps)
	 * 
	 * return true if ok, false otherwise
	 * */
	public boolean _checkDataConnexion()
	{
		// Checks in order: GPS provider enabled, network provider enabled, then an active network
		// that is connected or connecting. With GPS on and the network provider off it returns
		// false before reaching the connectivity check; any exception also gives false.
		LocationManager lm = (LocationManager)getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled=false,network_enabled=false;
		try {
			gps_enabled=lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		    if(gps_enabled == false)
		    {
		    	return false;
		    }
		    network_enabled=lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		    if(network_enabled == false)
		    {
		    	return false;
		    }
		
		    // CHECK FOR DATA OR WIFI 
		    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    // A null result means no active network, which leads to false.
		    NetworkInfo netInfo = cm.getActiveNetworkInfo();
		    if (netInfo != null && netInfo.isConnectedOrConnecting()) 
		    {
		    	return true;
		    }
		} catch(Exception ex) {}
	    
	    return false;
	}
	/**
	 * refresh - AsyncTask Class
	 * */
	
	
	private class refresh extends AsyncTask<Void, Integer, Integer> 
	{

	       /**
	        * Shared between onPreExecute and onPostExecute so the spin started here can be stopped
	        * later.
	        */
	       View v;
	       private Animation animation;
	       protected void setStat(String msg)
	       {
	    	   Log.v("Geo Stat", msg);
	       }
	     

	       @Override
	       protected void onPreExecute() 
	       {
	           // Avant le lancement 
	           // dans le thread principal
	           
	           // Initialisations
	          
	           setStat("Début du traitement asynchrone");
	           
	           v = findViewById(R.id.geo_btm02);
	           animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.refresh);
	           animation.setStartOffset(0);
	           // Spins indefinitely until onPostExecute caps the repeat count.
	           animation.setRepeatCount(Animation.INFINITE);
	           v.startAnimation(animation);
	           
	           super.onPreExecute();
	       }
	    

	       @Override
	       protected void onProgressUpdate(Integer... values)
	       {
	           // Pendant l'exécution
	           // dans le thread principal

	           super.onProgressUpdate(values);
	       }
	    

	       /**
	        * Besides 1, returns -1 when the re-geocoded city differs from the stored one and 0
	        * when it is the same.
	        */
	       @Override
	       protected Integer doInBackground(Void... params) 
	       {
	           // Pendant l'exécution
	           // dans un thread secondaire
	        	
		        // Update the map view. 1 means the connection is gone: onPostExecute shows the
		        // no-connection screen, since views can only change on the main thread.
		    	if(!_checkDataConnexion())
		    	{
		    		return 1;
		    	}
		    	else
		    	{
			        // Any difference, even in case, counts as a change; a lookup that now returns
			        // "" while city is "Sfax" also yields -1.
			        if(city.compareTo(_getCity())!=0)
			        	{
			        		return -1;
			        	}
			        else
			        	return 0;
				
		    	}	
	       }
	       
	      	       
	       @Override
	       protected void onPostExecute(final Integer result) 
	       {
	           // Après l'exécution
	           // et récupération du retour
	           // de doInBackground() 
	           // toujours dans le thread principal

	           if(result == 1)
	        	   setNicView();
	           // Capping the repeat count lets the current spin end instead of looping forever.
	           animation.setRepeatCount(1);
	           // One interval equal to the animation length makes onFinish fire once, after
	           // roughly one more spin, and only a changed city (-1) then restarts the activity.
	           new CountDownTimer(animation.getDuration(),animation.getDuration()) 
	           	{
	        		
	        		public void onTick(long millisUntilFinished) 
	        		{}
	        		public void onFinish() 
	        		{

	        			if(result == -1)
	        			{
	    			        	Intent intent = getIntent();
	    			        	finish();
	    						startActivity(intent);
	        			}

	        		}
	           	}.start();
	        	   
	           setStat("Le traitement asynchrone est terminé");
	       }
	    }
}
