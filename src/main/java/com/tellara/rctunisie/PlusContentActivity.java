/*
 * Displays one content page whose layout resource id arrives in the "extra" intent value, or falls
 * back to PlusActivity when that id cannot be set as the content view. After the page's views fade
 * in, it attaches handlers to the three app menu frames and to a back arrow. The menu handlers
 * share the leaving flag, start exit animations, and open the target activity once a
 * CountDownTimer has run for the animation's duration plus 100 ms. The back arrow returns to
 * PlusActivity right away with "barhidden" false.
 */
package com.tellara.rctunisie;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PlusContentActivity extends Activity{	
	
	/** Set by the first tap that starts the exit timer, so a second tap before it ends opens no other screen. */
	boolean leaving;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//hide titlebar
		super.onCreate(savedInstanceState);
		try{
		// A missing extra yields 0, and setContentView throws when the id cannot be inflated as a
		// layout; the catch below turns that into a return to the menu.
		setContentView(getIntent().getIntExtra("extra", 0)); }
		catch(Exception e)
		{
			// Falls back to the menu screen and returns early, since none of the views that later
			// steps look up would exist.
			Intent myIntent=new Intent(PlusContentActivity.this,PlusActivity.class);
            startActivity(myIntent);
            finish();
            // no layout to animate
            return;
		}
		
		// The loaded layout must provide act_btm, act_title, top_bar_sep and content_frame; the
		// bar and arrow start first, and the content fades in 300 ms later.
		animate(R.id.act_btm,R.anim.fade_fr,0);
		animate(R.id.act_title, R.anim.fade_fl, 150);
		animate(R.id.top_bar_sep, R.anim.fade, 150);
		animate(R.id.content_frame,R.anim.fade,300);
		
		generateMenu();

		// The arrow image swaps to its pressed drawable on the press and back on every other
		// event, including moves.
		View actBtm = findViewById(R.id.act_btm);
		actBtm.setOnTouchListener(new OnTouchListener() 
		{	
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
					((ImageView)findViewById(R.id.imageView2)).setImageResource(R.drawable.arrow_o);
				else
					((ImageView)findViewById(R.id.imageView2)).setImageResource(R.drawable.arrow);

				// Unlike the menu frames, this does not check leaving and uses no timer, so it
				// leaves at once with the plain title fade on the menu screen.
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
		            Intent myIntent=new Intent(PlusContentActivity.this,PlusActivity.class);
		            myIntent.putExtra("barhidden", false);
		            startActivity(myIntent);
		            finish();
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
        animation.setStartOffset(offset);
        view.startAnimation(animation);
        return animation;
	}
	
	/**
	 * setsOnTouchEffects and levels
	 */
	public boolean generateMenu()
	{
		// The inflated layout must contain the AppMenu1 to AppMenu3 frames, so every page layout
		// sent by PlusActivity has to include them.
		FrameLayout Item1= (FrameLayout)findViewById(R.id.AppMenu1);
		FrameLayout Item2= (FrameLayout)findViewById(R.id.AppMenu2);
		FrameLayout Item3= (FrameLayout)findViewById(R.id.AppMenu3);
		
		Item1.setOnTouchListener(new OnTouchListener() {	
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			onTouchEffect(v,event);
			if(event.getAction() == MotionEvent.ACTION_UP && !leaving)
			{
				// Items 1 and 2 play exit2's top bar and frame exit, while item 3 plays exit's
				// page exit below.
				leaving = true;
				(new CountDownTimer(exit2()+100, 1000) {
		             @Override
					public void onTick(long millisUntilFinished) {	}
		             @Override
					public void onFinish() {
						Intent myIntent=new Intent(PlusContentActivity.this,AnnuaireActivity.class);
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
					(new CountDownTimer(exit2()+100, 1000) {
			             @Override
						public void onTick(long millisUntilFinished) {	}
			             @Override
						public void onFinish() {
							Intent myIntent=new Intent(PlusContentActivity.this,GeoActivity.class);
			                startActivity(myIntent);
			                finish();
			             }
			          }).start();
				}
				return true;
			}
			});
		
		Item3.setOnTouchListener(new OnTouchListener() {	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				onTouchEffect(v,event);
				if(event.getAction() == MotionEvent.ACTION_UP && !leaving)
				{
					// Returning to the menu fades out this page's own title, arrow and content
					// frame before PlusActivity opens.
					leaving = true;
					(new CountDownTimer(exit()+100, 1000) {
			             @Override
						public void onTick(long millisUntilFinished) {	}
			             @Override
						public void onFinish() {
							Intent myIntent=new Intent(PlusContentActivity.this,PlusActivity.class);
							startActivity(myIntent);
			                finish();
			             }
			          }).start();
				}
				return true;
			}
			});
		return true;
	}
	
	/**
	 * The returned duration excludes the 300 ms start offset, so the timer waits that duration
	 * plus 100 ms measured from the tap.
	 */
	private long exit()
	{
		animate(R.id.act_title,R.anim.topbar_out,100);
		animate(R.id.act_btm,R.anim.fade_otl,200);
		return (animate(R.id.content_frame,R.anim.fade_out,300)).getDuration();
	}
	
	/**
	 * Uses the same views and animations as PlusActivity's exit, so the page layout must also
	 * contain top_title and include_frame.
	 */
	private long exit2()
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
		if(event.getAction()==MotionEvent.ACTION_DOWN)
			v.setBackgroundResource(R.color.rcRedHard);
		else
			v.setBackgroundResource(R.color.rcRed);
	}
}
