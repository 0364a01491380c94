/*
 * Shows a menu screen: it locks portrait, hides the title bar, fades in a header and eight menu
 * rows on a staggered schedule, then attaches a touch handler to each row. Seven rows open
 * PlusContentActivity and pass it the layout resource id to display. One row asks for confirmation
 * in a custom dialog before opening a web address in the browser. Two app menu frames lead to
 * other activities. Handlers that leave the screen set the shared leaving flag, start exit
 * animations, and open the next activity from a CountDownTimer so the animations play before this
 * activity finishes.
 */
package com.tellara.rctunisie;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.concurrent.Callable;

public class PlusActivity extends Activity {

	/** Set by the first tap that starts the exit timer, so a second tap before it ends opens no other screen. */
	boolean leaving;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		/**
		 * LOCKS PORTRAIT-HIDES TITLEBAR
		 */
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once content is set, so the layout is set only after it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//hide titlebar
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plus); 
		// A caller that sends no extra gets true, so the top bar slides in; PlusContentActivity
		// sends false when returning here, so only the title fades.
		if(getIntent().getBooleanExtra("barhidden", true))
		{
			animate(R.id.top_title,R.anim.topbar_in,50);
		} 
		else
			animate(R.id.act_title,R.anim.fade_fl,0);

		// Start offsets rise by 100 ms per row, so the rows appear one after another from 100 ms
		// to 800 ms in the order of these calls, not in the order of their ids.
		animate(R.id.menuItem01,R.anim.fade_fl,100);
		
		animate(R.id.menuItem02,R.anim.fade_fl,200);
		
		animate(R.id.menuItem08,R.anim.fade_fl,300);
		
		animate(R.id.menuItem06,R.anim.fade_fl,400);
		
		animate(R.id.menuItem09,R.anim.fade_fl,500);
		
		animate(R.id.menuItem07,R.anim.fade_fl,600);

		animate(R.id.menuItem03,R.anim.fade_fl,700);
		
		animate(R.id.menuItem05,R.anim.fade_fl,800);
		
		// Each row gets a layout resource id that PlusContentActivity inflates as its whole
		// content view, so each of these layouts must contain the views that activity looks up.
		menuLink(R.id.menuItem01,R.layout.activity_plus_presentation);
		menuLink(R.id.menuItem02,R.layout.activity_plus_rc);
		menuLink(R.id.menuItem03,R.layout.activity_plus_district);
		menuLink(R.id.menuItem05,R.layout.activity_plus_credits);
		menuLink(R.id.menuItem08,R.layout.activity_plus_rc_tunisie);
		menuLink(R.id.menuItem06,R.layout.activity_plus_cnt);
		menuLink(R.id.menuItem09,R.layout.activity_plus_be_rc);
		
		
		findViewById(R.id.menuItem07).setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
	
				// Unlike menuLink, this row keeps its highlight while the finger moves and clears
				// it only on cancel, outside or up.
				if(event.getAction() == MotionEvent.ACTION_DOWN)
					v.setBackgroundResource(R.color.gclaire);
				
				if(event.getAction() == MotionEvent.ACTION_CANCEL
						|| event.getAction() == MotionEvent.ACTION_OUTSIDE
						|| event.getAction() == MotionEvent.ACTION_UP)
					v.setBackgroundResource(R.color.white);
				
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
				// The browser opens only if the user confirms in the dialog; the callback runs
				// inside the dialog's yes handler.
				alert("Naviguer le web", "Vous allez être rédiger à un lien web.",new Callable<Integer>(){
					@Override
					public Integer call() 
					{
												
						Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://goo.gl/TE4sJ"));
                        startActivity(intent);
						
                        return 0;
					}
				});
			}

			// Returning true on ACTION_DOWN is what lets the later ACTION_UP reach this listener,
			// since a view that declines the down event gets no further events of that gesture.
			return true;
		}
	});
	
		generateMenu();
	}
	
	/**
	 * Builds and shows the dialog, then returns at once with true; the callback runs later, only
	 * if the yes button is pressed.
	 */
	private final boolean alert(String title,String msg,final Callable<Integer> myFunc)
	{
		final Dialog dialog = new Dialog(PlusActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);

		((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
		((TextView) dialog.findViewById(R.id.dialog_text)).setText(msg);
 
		dialog.findViewById(R.id.yes_btn).setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					v.setBackgroundResource(R.color.blue_on);
					// The callback runs on the press itself, not on release, and any exception it
					// throws is caught so the dialog still closes.
					try{myFunc.call();}
					catch(Exception e){}
					dialog.dismiss();
				}
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					v.setBackgroundResource(R.color.blue);
				}
				return true;
			}
		});
		
		dialog.findViewById(R.id.no_btn).setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					v.setBackgroundResource(R.color.red_on);
					// Dismisses on the press without running the callback.
					dialog.dismiss();
				}
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					v.setBackgroundResource(R.color.red);
				}
				return true;
			}
		});

		dialog.show();
		return true;
	}

	@Override
	public void onStart() 
    {
        super.onStart();
    }

	private void menuLink(int item,final int link)
	{
		findViewById(item).setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
	
				// Every event other than the press, including ACTION_MOVE, resets the background
				// to white.
				if(event.getAction() == MotionEvent.ACTION_DOWN)
					v.setBackgroundResource(R.color.gclaire);
				else
					v.setBackgroundResource(R.color.white);
				
				// The leaving check means only the first release starts a transition, so quick
				// repeated taps do not launch several content screens.
				if(event.getAction() == MotionEvent.ACTION_UP && !leaving)
				{
							leaving = true;
							// The timer below runs 700 ms with a 1000 ms tick interval, so onTick
							// does nothing useful and onFinish fires once, after the fades at 100
							// ms and 200 ms have started.
							animate(R.id.act_title,R.anim.fade_otr,100);
							animate(R.id.include_frame,R.anim.fade_otr,200);
							
							(new CountDownTimer(700, 1000) {
					             @Override
								public void onTick(long millisUntilFinished) {	}
					             @Override
								public void onFinish() {
									
									Intent myIntent=new Intent(PlusActivity.this,PlusContentActivity.class);
									// The layout id travels under the key "extra", which is the
									// key PlusContentActivity reads.
									myIntent.putExtra("extra", link);
									startActivity(myIntent);
									finish();
					             }
					          }).start();


				}

				return true;
			}
		});
	}
	
	
	/** 
     * Animates the given view indicated by viewID
     * @param viewID
     */
	private Animation animate(int viewID,int animID,int offset)
	{
        View view=findViewById(viewID);
        Animation animation = AnimationUtils.loadAnimation(this, animID);
        // The offset delays the start after startAnimation; the animation is returned so callers
        // can read its duration.
        animation.setStartOffset(offset);
        view.startAnimation(animation);
        return animation;
	}
	
	/**
	 * setsOnTouchEffects and levels
	 */
	public boolean generateMenu()
	{
		FrameLayout Item1= (FrameLayout)findViewById(R.id.AppMenu1);
		FrameLayout Item2= (FrameLayout)findViewById(R.id.AppMenu2);
		FrameLayout Item3= (FrameLayout)findViewById(R.id.AppMenu3);
		
		Item1.setOnTouchListener(new OnTouchListener() {	
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			onTouchEffect(v,event);
			if(event.getAction() == MotionEvent.ACTION_UP && !leaving)
			{
				// The timer lasts the duration returned by exit plus 100 ms, so the next screen
				// opens only after the exit fade has run for that long.
				leaving = true;
				(new CountDownTimer(exit()+100, 1000) {
		             @Override
					public void onTick(long millisUntilFinished) {	}
		             @Override
					public void onFinish() {
						Intent myIntent=new Intent(PlusActivity.this,AnnuaireActivity.class);
						startActivity(myIntent);
		                finish();
		             }
		          }).start();
			}
			return true;
				}
		});
		
		Item2.setOnTouchListener(new OnTouchListener() {	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				onTouchEffect(v,event);
				if(event.getAction() == MotionEvent.ACTION_UP && !leaving)
				{
					leaving = true;
					(new CountDownTimer(exit()+100, 1000) {
			             @Override
						public void onTick(long millisUntilFinished) {	}
			             @Override
						public void onFinish() {
							Intent myIntent=new Intent(PlusActivity.this,GeoActivity.class);
			                startActivity(myIntent);
			                finish();
			             }
			          }).start();
				}
				return true;
			}
			});
		
		// This frame consumes every touch with no highlight or navigation, so no touch passes
		// through to views beneath it.
		Item3.setOnTouchListener(new OnTouchListener() {	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
			});
		return true;
	}
	
	/**
	 * Slides the top bar out and fades the content frame, returning only the frame animation's own
	 * duration, which excludes its 200 ms start offset; a 500 ms fade therefore gives a 600 ms
	 * timer.
	 */
	private long exit()
	{
		animate(R.id.top_title,R.anim.topbar_out,100);
		return (animate(R.id.include_frame,R.anim.fade_otr,200)).getDuration();
	}
	
	/**
	 * onTouchEffect
	 * @param v
	 * @param event
	 */
	public static void onTouchEffect(View v,MotionEvent event)
	{
		// Static and independent of activity state, so both activities use the same press colours.
		if(event.getAction()==MotionEvent.ACTION_DOWN)
			v.setBackgroundResource(R.color.rcRedHard);
		else
			v.setBackgroundResource(R.color.rcRed);
	}
	
	
	
}
