/*
 * Splash screen that fades in four views with a 300 ms offset and, while it stays visible, opens
 * the directory activity after 1500 ms and finishes itself. The timer is rebuilt in each onStart
 * and cancelled in onStop, so leaving early stops the launch and returning starts the full delay
 * again.
 */
package com.tellara.rctunisie;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * LoadActivity - Loading welcome Activity
 * 
 * */

public class LoadActivity extends Activity {

	/**
	 * Milliseconds before the directory opens; the 750 ms tick interval used with it has no
	 * effect.
	 */
	private final int SPLASH_DISPLAY_LENGTH = 1500; 
	/** Started on each onStart and cancelled in onStop, so only a visible splash opens the directory. */
	private CountDownTimer splashTimer;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		/*****************/
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		/*****************/
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_load);

		animate(R.id.made_in_tunisia,R.anim.rclogo,300);
		animate(R.id.top_rclogo,R.anim.rclogo,300);
		animate(R.id.act_title,R.anim.fade_ft,300);
		animate(R.id.p_name,R.anim.fade_fb,300);
		
	}

	private void animate(int id,int anim,int offset)
	{
		View xView = findViewById(id);
		Animation animation = AnimationUtils.loadAnimation(this, anim);
		animation.setStartOffset(offset);
        xView.startAnimation(animation);
	}
    /** Open the main activity once the splash delay has elapsed. */
    @Override
      public void onStart() 
      {
          super.onStart();
          
          splashTimer = new CountDownTimer(SPLASH_DISPLAY_LENGTH , 750) 
          {
               public void onTick(long millisUntilFinished) {          }
               public void onFinish() 
               {
            	   Intent mainIntent = new Intent(LoadActivity.this,AnnuaireActivity.class);
            	   startActivity(mainIntent);
            	   // Finishing removes the splash from the back stack, so back from the directory
            	   // does not show it again.
            	   finish();
               }
          }.start();

      }

    @Override
      public void onStop() 
      {
          super.onStop();
          // Cancelling here stops a splash that was hidden before 1500 ms from opening the
          // directory in the background.
          splashTimer.cancel();
      }
}
