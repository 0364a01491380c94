/*
 * Shows one club's profile screen, picked by the "clubId" intent extra. onCreate loads four asset
 * fonts, looks the club up, sets the header and logo, and then starts four staggered timers. Each
 * timer inflates one card (founding, president, meeting, contact) and appends it to the main frame
 * in that order. The contact card makes the phone, web, mail and social rows tappable, with a
 * confirmation dialog in front of the phone, web and mail actions. A bottom menu fades the screen
 * out and opens one of three other activities, guarded by the shared leaving flag.
 */
package com.tellara.rctunisie;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellara.rctunisie.data.Club;
import com.tellara.rctunisie.data.Clubs;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class RcProfileActivity extends Activity {

	/**
	 * Loaded from assets in onCreate and applied to the text views of every card the generators
	 * inflate later.
	 */
	Typeface _myriad_pro_bold, _myriad_pro_regular, _myriad_pro_cond_italic, _helvetica_condensed;

	/**
	 * Container that each card generator appends its inflated layout to, so cards stack in the
	 * order their timers finish.
	 */
	ViewGroup main_frame;

	/**
	 * Set in onCreate; the card generators and touch handlers read it later from timer and touch
	 * callbacks, and only run when the lookup found a club.
	 */
	Club club;

	/** Set by the first tap that starts the exit timer, so a second tap before it ends opens no other screen. */
	boolean leaving;
	
	/**
	 * The back key sends the whole task to the background instead of closing this activity, and
	 * the event is still passed to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
	       moveTaskToBack(true);
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Same behaviour as the key handler: the activity stays alive in the background rather than
	 * returning to a previous screen.
	 */
	@Override
	public void onBackPressed() {
		 moveTaskToBack(true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// The title-bar request has to come before setContentView, so both window settings are
		// made ahead of the layout being set.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_profile);
		
		_myriad_pro_bold = Typeface.createFromAsset(getAssets(), "fonts/myriad_pro_bold.otf");
		_myriad_pro_regular = Typeface.createFromAsset(getAssets(), "fonts/myriad_pro_regular.otf");
		_myriad_pro_cond_italic = Typeface.createFromAsset(getAssets(), "fonts/myriad_pro_cond_italic.otf");
		_helvetica_condensed = Typeface.createFromAsset(getAssets(), "fonts/helvetica_condensed.otf");
		
		main_frame = (ViewGroup) findViewById(R.id.include_frame);
		
		// A missing extra reads as 0, which is treated below like an unknown club.
		int id = getIntent().getIntExtra("clubId", 0);
		Clubs c = new Clubs();
		club = c.getClubByID(id);
		
		// With no usable club the screen redirects to the directory activity and finishes, so none
		// of the cards or timers below are created.
		if(id == 0 || club == null)
		{
			Intent myIntent = new Intent(this, AnnuaireActivity.class);
			startActivity(myIntent);

			finish();
		}
		else
		{
			((TextView) findViewById(R.id.textView3)).setTypeface(_myriad_pro_bold);
			
			((TextView) findViewById(R.id.club_name)).setTypeface(_myriad_pro_regular);
			((TextView) findViewById(R.id.club_name)).setText(club.getName());

			// The logo path is built from the club id, e.g. id 12 opens
			// "drawble/clubs_logos/logo_12.png"; a missing asset throws IOException and the
			// bundled default logo is used instead.
			Drawable logo = null;
			
			try {
				// get input stream
				InputStream ims;
				ims = getAssets().open("drawble/clubs_logos/logo_"+String.valueOf(club.getId())+".png");
				// load image as Drawable
				logo = Drawable.createFromStream(ims, null);
				ims.close();
			}
			catch(IOException ex) {
				logo = getResources().getDrawable(R.drawable.logo);
			}
			
			((ImageView) findViewById(R.id.logo)).setImageDrawable(logo);

			animate(R.id.club_frame, R.anim.fade, 200);
			animate(R.id.logo, R.anim.fade, 300);
			
			// Cards appear one after another at 800, 1400, 1800 and 2200 ms; since each is
			// appended to main_frame, this order is also their top-to-bottom order.
			new CountDownTimer(800, 800) {
				public void onTick(long millisUntilFinished) {}
				public void onFinish() {
					_generateFondationCard();
				}
			}.start();
			

			new CountDownTimer(1400, 1400) {
				public void onTick(long millisUntilFinished) {}
				public void onFinish() {
					_generateCeoCard();
				}
			}.start();
			

			new CountDownTimer(1800, 1800) {
				public void onTick(long millisUntilFinished) {}
				public void onFinish() {
					_generateMeetingCard();
				}
			}.start();
			

			new CountDownTimer(2200, 2200) {
				public void onTick(long millisUntilFinished) {}
				public void onFinish() {
					_generateContactCard();
				}
			}.start();
			
			// Menu listeners are wired right away, so leaving is possible before all cards have
			// been added.
			generateMenu();
		}
	}

	
	/**
	 * Founding card: shows sponsor and charter year.
	 */
	final void _generateFondationCard()
	{
		View clubLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pcard_fondation, null);
		((TextView) clubLayout.findViewById(R.id.charte_year)).setTypeface(_helvetica_condensed);
		((TextView) clubLayout.findViewById(R.id.dialog_text)).setTypeface(_myriad_pro_bold);
		((TextView) clubLayout.findViewById(R.id.TextView03)).setTypeface(_myriad_pro_bold);
		((TextView) clubLayout.findViewById(R.id.sponsor)).setTypeface(_myriad_pro_regular);
		((TextView) clubLayout.findViewById(R.id.sponsor)).setText(club.getSponsor());
		((TextView) clubLayout.findViewById(R.id.charte_year)).setText(Integer.toString(club.getCharte()));
		
		String c = getResources().getString(R.string.type_00);
		if(club.club_type == 2) c = getResources().getString(R.string.type_01);

		// The card is attached before animate is called, because animate looks ids up through the
		// activity and would not find views on a detached card.
		main_frame.addView(clubLayout);
		
		animate(R.id.TextView03, R.anim.fade_fl, 500);
		animate(R.id.sponsor, R.anim.fade_fl, 500);
	}
	
	
	/**
	 * President card: name text plus a picture asset named after the club id, e.g.
	 * "drawble/president_picts/12.png"; if it can't be opened, a bundled drawable is shown
	 * instead.
	 */
	final void _generateCeoCard()
	{
		View clubLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pcard_bureau, null);
		((TextView) clubLayout.findViewById(R.id.actuel_president)).setTypeface(_myriad_pro_bold);
		((TextView) clubLayout.findViewById(R.id.actuel_president_text)).setTypeface(_myriad_pro_cond_italic);

		((TextView) clubLayout.findViewById(R.id.actuel_president)).setText(club.ceo_president.name);
		
		Drawable pict = null;
		
		try {
			// get input stream
			InputStream ims;
			ims = getAssets().open("drawble/president_picts/"+String.valueOf(club.getId())+".png");
			// load image as Drawable
			
		    Log.v("TEST", "drawble/president_picts/"+String.valueOf(club.getId())+".png");
		    pict = Drawable.createFromStream(ims, null);
	        Log.v("TEST", pict.toString());
	        ims.close();
		}
		catch(IOException ex) {
			pict = getResources().getDrawable(R.drawable.m_ann_o);
	        Log.v("Expet", ex.toString());
		}
		
		// The picture is looked up on the card itself, which is not added yet. Any exception is
		// logged and the card is still shown.
		try {
			((ImageView) clubLayout.findViewById(R.id.president_picture)).setImageDrawable(pict);
		}
		catch(Exception ex) {
	        Log.v("Expet", ex.toString());
		}
		
		
		// Attached before the animations so their ids can be found through the activity.
		main_frame.addView(clubLayout);
		
		animate(R.id.bureau_frame, R.anim.fade, 100);
		animate(R.id.FrameLayout1, R.anim.fade, 200);
		animate(R.id.FrameLayout2, R.anim.fade, 200);
	}
	
	
	/**
	 * Meeting card: the meeting place name, plus day and hour joined as "day, hour".
	 */
	final void _generateMeetingCard()
	{
		View clubLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pcard_meeting, null);
		((TextView) clubLayout.findViewById(R.id.TextView14)).setTypeface(_myriad_pro_bold);
		((TextView) clubLayout.findViewById(R.id.TextView16)).setTypeface(_myriad_pro_bold);
		((TextView) clubLayout.findViewById(R.id.meeting_place)).setTypeface(_myriad_pro_regular);
		((TextView) clubLayout.findViewById(R.id.meeting_date)).setTypeface(_myriad_pro_regular);
		((TextView) clubLayout.findViewById(R.id.TextView02)).setTypeface(_myriad_pro_cond_italic);


		((TextView) clubLayout.findViewById(R.id.meeting_place)).setText(club.meeting_place.name);
		((TextView) clubLayout.findViewById(R.id.meeting_date)).setText(club.meeting_day+", "+club.meeting_hour);
		
		
		// Attached before animating so the activity-level lookups in animate resolve.
		main_frame.addView(clubLayout);
		
		animate(R.id.meeting_frame, R.anim.fade, 200);
		animate(R.id.LinearLayout1, R.anim.fade, 200);
	}
	
	
	/**
	 * Contact card. It is attached first so that later activity-level lookups, listener wiring and
	 * the removal of unused rows can reach its views.
	 */
	final void _generateContactCard()
	{
		View clubLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pcard_contact, null);
		((TextView) clubLayout.findViewById(R.id.TextView09)).setTypeface(_myriad_pro_regular);
		((TextView) clubLayout.findViewById(R.id.mail_adress)).setTypeface(_myriad_pro_bold);
		((TextView) clubLayout.findViewById(R.id.TextView13)).setTypeface(_myriad_pro_regular);
		((TextView) clubLayout.findViewById(R.id.web_site)).setTypeface(_myriad_pro_bold);
		((TextView) clubLayout.findViewById(R.id.TextView11)).setTypeface(_myriad_pro_regular);
		((TextView) clubLayout.findViewById(R.id.phone)).setTypeface(_myriad_pro_bold);
		
		
		main_frame.addView(clubLayout);
		
		// A mobile value of 0 means no phone; that row is removed from its parent so it takes no
		// space.
		if(club.getMobile() == 0)
		{
			View xView  = clubLayout.findViewById(R.id.phone_frame);
			((ViewManager)xView.getParent()).removeView(xView);
		}
		else
		{

			((TextView) clubLayout.findViewById(R.id.phone)).setText("(00 216) "+Integer.toString(club.getMobile()));
			// Otherwise the number is shown behind a fixed prefix, and the tel: URI concatenates a
			// prefix and the number, e.g. 98765432 gives "tel:0021698765432".
			animate(R.id.phone_frame, R.anim.fade_fl, 360);
			
			findViewById(R.id.phone_frame).setOnTouchListener(new OnTouchListener(){
				public boolean onTouch(View v, MotionEvent event) {
					View vx = findViewById(R.id.phone_frame);

					// Press feedback: down turns the row white, and cancel, outside or up restores
					// the resting colour. Up also opens the confirmation dialog. Returning true
					// claims the gesture so the later events of the touch still arrive here.
					if (event.getAction() == MotionEvent.ACTION_DOWN)
		            	vx.setBackgroundResource(R.color.white);
		            
		            if (event.getAction() == MotionEvent.ACTION_CANCEL
		            	|| (event.getAction() == MotionEvent.ACTION_OUTSIDE)
		            	|| (event.getAction() == MotionEvent.ACTION_UP))
		            	vx.setBackgroundResource(R.color.gclaire);
		            
		            if(event.getAction() == MotionEvent.ACTION_UP)
		            {
		            	alert("Telephone", "Passer un coup de fil à "+Integer.toString(club.getMobile()), 
			            		new Callable<Integer>(){
			            			public Integer call() {
		            					Intent intent = new Intent(Intent.ACTION_CALL);
		            					intent.setData(Uri.parse("tel:00216"+Integer.toString(club.getMobile())));
		            					startActivity(intent);
		            					return 0;
		            				}
			        			});
		            }
		            
		            return true;
		        }
		    });
		}
		
		// The web row is kept only for a non-null, non-empty address; the dialog's yes action
		// opens that address as-is with ACTION_VIEW.
		if(club.getWeb() != null && !club.getWeb().isEmpty())
		{
			((TextView) clubLayout.findViewById(R.id.web_site)).setText(club.getWeb());
			animate(R.id.web_frame, R.anim.fade_fl, 330);

			findViewById(R.id.web_frame).setOnTouchListener(new OnTouchListener(){
				public boolean onTouch(View v, MotionEvent event) {
					View vx = findViewById(R.id.web_frame);

					if (event.getAction() == MotionEvent.ACTION_DOWN)
		            	vx.setBackgroundResource(R.color.white);
		            
		            if (event.getAction() == MotionEvent.ACTION_CANCEL
		            	|| (event.getAction() == MotionEvent.ACTION_OUTSIDE)
		            	|| (event.getAction() == MotionEvent.ACTION_UP))
		            	vx.setBackgroundResource(R.color.gclaire);
		            
		            if(event.getAction() == MotionEvent.ACTION_UP)
		            {
		            	alert("Naviguer le web", "Vous allez être rédiger à "+club.getWeb(), 
			            		new Callable<Integer>(){
			            			public Integer call() {
		            					Intent intent = new Intent(Intent.ACTION_VIEW);
		            					intent.setData(Uri.parse(club.getWeb()));
		            					startActivity(intent);
		            					return 0;
		            				}
			        			});
		            }
		            
		            return true;
		        }
		    });
		}
		else
		{
			// No web address: the row is removed from the layout.
			View xView  = clubLayout.findViewById(R.id.web_frame);
			((ViewManager)xView.getParent()).removeView(xView);
		}
		
		((TextView) findViewById(R.id.mail_adress)).setText(club.getMail());
		animate(R.id.imageView3, R.anim.fade, 200);
		animate(R.id.mail_frame, R.anim.fade_fl, 300);
		animate(R.id.horizontalScrollView1, R.anim.fade, 550);
		
		
		// Mail row: same press feedback as the other rows; confirming sends a plain-text
		// ACTION_SEND through a chooser with the club's address as the only recipient.
		findViewById(R.id.mail_frame).setOnTouchListener(new OnTouchListener(){
				public boolean onTouch(View v, MotionEvent event) {

					View vx = findViewById(R.id.mail_frame);

					if (event.getAction() == MotionEvent.ACTION_DOWN)
		            	vx.setBackgroundResource(R.color.white);
		            
					if (event.getAction() == MotionEvent.ACTION_CANCEL
					    	|| (event.getAction() == MotionEvent.ACTION_OUTSIDE)
					    	|| (event.getAction() == MotionEvent.ACTION_UP))
		            		vx.setBackgroundResource(R.color.gclaire);
					
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						alert("Envoyer un email", "Vous allez envoyer un email à "+club.getMail(), 
		            		new Callable<Integer>(){
		            			public Integer call() {
		            				Intent intent = new Intent(Intent.ACTION_SEND);
	            					intent.setType("text/plain");
	            					// recipients are expected as an array
	            					intent.putExtra(Intent.EXTRA_EMAIL, new String[] { club.getMail() });
	            					startActivity(Intent.createChooser(intent, "Mail"));
	
	            					return 0;
		            			}
		        		});
					}
		            return true;
		        }
		    });
		
		
		// Each social row becomes a link only if its value is non-empty; otherwise it is dimmed.
		_makeSocialTouchEvent(R.id.fb_frame,club.contact_fb);
		_makeSocialTouchEvent(R.id.twitter_frame,club.contact_twitter);
		_makeSocialTouchEvent(R.id.yt_frame,club.contact_yt);
		_makeSocialTouchEvent(R.id.vimeo_frame,club.contact_vimeo);
	}

	/**
	 * Shows a custom dialog with a title, a message and yes/no buttons. Yes runs myFunc as soon as
	 * the press goes down, ignores any exception it throws, and dismisses the dialog. No only
	 * dismisses. The return value is always true.
	 */
	private final boolean alert(String title, String msg, final Callable<Integer> myFunc)
	{
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		dialog.setContentView(R.layout.dialog);

		((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
		((TextView) dialog.findViewById(R.id.dialog_text)).setText(msg);
		
		dialog.findViewById(R.id.yes_btn).setOnTouchListener(new OnTouchListener(){
    		public boolean onTouch(View v, MotionEvent event) {
    			
    			if (event.getAction() == MotionEvent.ACTION_DOWN)
    			{
    				v.setBackgroundResource(R.color.blue_on);
    				try{myFunc.call();} catch(Exception ex){	 }
    				dialog.dismiss();
    			}
	            
    			if (event.getAction() == MotionEvent.ACTION_UP)
	            	v.setBackgroundResource(R.color.blue);
	            
	            return true;
	        }
    	});
		
		dialog.findViewById(R.id.no_btn).setOnTouchListener(new OnTouchListener(){
    		public boolean onTouch(View v, MotionEvent event) {
    			if (event.getAction() == MotionEvent.ACTION_DOWN)
    			{
    				v.setBackgroundResource(R.color.red_on);
    				dialog.dismiss();
    			}
    			if (event.getAction() == MotionEvent.ACTION_UP)
	            	v.setBackgroundResource(R.color.red);
	            
	            return true;
	        }
    	});

		dialog.show();
		
		return true;
	}
	
	/**
	 * Resolves the id against the whole activity, so the target view must already be attached.
	 */
	private Animation animate(final int id, int anim, int offset)
	{
		View xView  = findViewById(id);
		return animate(xView,anim,offset);
	}
	
	/**
	 * Loads the animation resource and delays its start by offset milliseconds; the Animation is
	 * returned so callers could adjust it.
	 */
	private Animation animate(final View v, int anim, int offset)
	{
		Animation animation = AnimationUtils.loadAnimation(this, anim);
        animation.setStartOffset(offset);
        v.startAnimation(animation);
        return animation;
	}
	
	/**
	 * Wires the three bottom menu items. Each one darkens while pressed, and on release, if no
	 * exit has started yet, it fades the screen out and opens its own target activity.
	 */
	public boolean generateMenu()
	{
		FrameLayout Item1  = (FrameLayout) findViewById(R.id.AppMenu1);
		FrameLayout Item2  = (FrameLayout) findViewById(R.id.AppMenu2);
		FrameLayout Item3  = (FrameLayout) findViewById(R.id.AppMenu3);
		
		Item1.setOnTouchListener(new OnTouchListener(){
    		public boolean onTouch(View v, MotionEvent event) {
    			if (event.getAction() == MotionEvent.ACTION_DOWN)
	            	v.setBackgroundResource(R.color.rcRedHard);
    			else
    				v.setBackgroundResource(R.color.rcRed);
    			
    			// leaving is shared by all three items, so only the first release starts an exit
    			// timer and the later taps are ignored.
    			if(event.getAction() == MotionEvent.ACTION_UP && !leaving)
    			{
    				leaving = true;
    				// exit() returns 600, so the next activity starts and this one finishes 700 ms
    				// after release, just after the fade-out.
    				new CountDownTimer(exit() + 100, 1000) {
	        			public void onTick(long millisUntilFinished) {}
	        			public void onFinish() {
	        				Intent myIntent = new Intent(RcProfileActivity.this, AnnuaireActivity.class);
	        				startActivity(myIntent);
	    	    			finish();
	        			}
	        		}.start();
    			}
	            return true;
	        }
    	});
		
		Item2.setOnTouchListener(new OnTouchListener(){
    		public boolean onTouch(View v, MotionEvent event) {
    			if (event.getAction() == MotionEvent.ACTION_DOWN)
	            	v.setBackgroundResource(R.color.rcRedHard);
    			else
    				v.setBackgroundResource(R.color.rcRed);
    			
    			if(event.getAction() == MotionEvent.ACTION_UP && !leaving)
    			{
    				leaving = true;
    				new CountDownTimer(exit() + 100, 1000) {
	        			public void onTick(long millisUntilFinished) {}
	        			public void onFinish() {
	        				Intent myIntent = new Intent(RcProfileActivity.this, GeoActivity.class);
	        				startActivity(myIntent);
	    	    			finish();
	        			}
	        		}.start();
    			}
	            return true;
	        }
    	});
		
		Item3.setOnTouchListener(new OnTouchListener(){
    		public boolean onTouch(View v, MotionEvent event) {
    			if (event.getAction() == MotionEvent.ACTION_DOWN)
	            	v.setBackgroundResource(R.color.rcRedHard);
    			else
    				v.setBackgroundResource(R.color.rcRed);
    			
    			if(event.getAction() == MotionEvent.ACTION_UP && !leaving)
    			{
    				leaving = true;
    				new CountDownTimer(exit() + 100, 1000) {
	        			public void onTick(long millisUntilFinished) {}
	        			public void onFinish() {
	        				Intent myIntent = new Intent(RcProfileActivity.this, PlusActivity.class);
	        				startActivity(myIntent);
	    	    			finish();
	        			}
	        		}.start();
    			}
	            return true;
	        }
    	});
		
		return true;
	}
	
	/**
	 * Starts the fade-out of the whole content frame 300 ms from now and returns the delay callers
	 * wait before switching screens.
	 */
	private long exit()
	{
		animate(R.id.include_frame, R.anim.fade_out, 300);
		return 600;
	}
	
	/**
	 * Makes one social row act as a link for a non-empty url. Press fades it to half opacity, and
	 * release, cancel or outside fades it back. Release also opens the link.
	 */
	private void _makeSocialTouchEvent(final int id, final String url)
	{
		if(url != null && !url.isEmpty())
		{
			findViewById(id).setOnTouchListener(new OnTouchListener()
			{
				public boolean onTouch(View v, MotionEvent event) 
				{
					if (event.getAction() == MotionEvent.ACTION_DOWN)
					{
						AlphaAnimation aa = new AlphaAnimation(1, 0.5f);
						aa.setDuration(500);
						v.startAnimation(aa);
					}
					if (event.getAction() == MotionEvent.ACTION_CANCEL
						|| (event.getAction() == MotionEvent.ACTION_OUTSIDE)
						|| (event.getAction() == MotionEvent.ACTION_UP))
					{
						AlphaAnimation aa = new AlphaAnimation(0.5f, 1);
			            aa.setDuration(500);
			            v.startAnimation(aa);
					}
					if(event.getAction() == MotionEvent.ACTION_UP)
					{
						Uri u;
						
						// For the Twitter row the stored value is appended to the Twitter base
						// address; other rows use the value as a full URI.
						if(id == R.id.twitter_frame)
							u = Uri.parse("https://twitter.com/"+url);
						else
							u = Uri.parse(url);
						
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, u);
						startActivity(browserIntent);
					}
					return true;
				}
			});
		}
		else
		{
			// Empty or null url: no listener is set, and after a 1 s delay the row fades to 0.2
			// opacity and stays there because of setFillAfter.
			AlphaAnimation aa = new AlphaAnimation(1, 0.2f);
            aa.setDuration(500);
            aa.setStartOffset(1000);
            aa.setFillAfter(true);
            	    		
            findViewById(id).startAnimation(aa);	
		}
	}
}
