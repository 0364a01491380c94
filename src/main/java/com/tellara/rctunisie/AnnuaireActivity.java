/*
 * Builds a club directory screen. onCreate loads the layout and wires the bottom menu, then fills
 * elMain with region headers from addCity and club rows from addClub, taken from Cities and Clubs
 * for chosen city indexes. Each added view fades in with a start offset from the shared counter
 * delai, which grows with every header and row so the list appears top to bottom. Tapping a club
 * row or a menu item sets leaving, starts the exit animations through exit(), and when a
 * CountDownTimer runs out it opens the next activity and finishes this one.
 */
package com.tellara.rctunisie;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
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

import java.util.List;
import java.util.Locale;

public class AnnuaireActivity extends Activity {

    ViewGroup elMain; // Frame layout We add sub layout to

    int delai=300;   //Initial animation delay

    /** Set by the first tap that starts the exit timer, so a second tap before it ends opens no other screen. */
    boolean leaving;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Orientation and the no-title feature are set before setContentView, because
        // requestWindowFeature throws once content has been added.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	//Lock portrait orientation
        // Remove default title bar from Activity
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_annuaire);

        // generateMenu looks up menu views by id, so it must run after setContentView; the title
        // bar starts sliding in 50 ms after start.
        generateMenu();
        animate(R.id.top_title, R.anim.topbar_in, 50);

        // elMain must be assigned before the first addCity or addClub call below, since both
        // append their views to it.
        elMain = (ViewGroup) findViewById(R.id.mFrame);

        // Cities and clubs
addCity( "Nord");
Cities cts=new Cities();
Clubs clubs=new Clubs();
 List<String> cities = cts.getCities();

// Scans every city index and keeps only those that have clubs and are listed for this region, so
// clubs follow the header in ascending city index, e.g. all of city 3 before city 22, each in list
// order.
for (int i = 0; i < cities.size(); i++) {
    if (clubs.hasClubs(i)) {
                if (i == 3 || i == 22 )
                {
                    List<Club> clbs = clubs.getClubsFromCity(i);

    for (int j = 0; j < clbs.size(); j++)
    {

        Club e = clbs.get(j);
addClub(e.getName(),e.getId());
    }
                }
            }
        }

        addCity( "Cap bon");

         // Each region builds fresh Cities and Clubs objects and rescans the whole city list,
         // keeping only index 15 here.
         cts=new Cities();
         clubs=new Clubs();
         cities = cts.getCities();

        for (int i = 0; i < cities.size(); i++) {
            if (clubs.hasClubs(i)) {
                if (i == 15)
                {
                    List<Club> clbs = clubs.getClubsFromCity(i);

                    for (int j = 0; j < clbs.size(); j++)
                    {

                        Club e = clbs.get(j);
                        addClub(e.getName(),e.getId());
                    }
                }

            }
        }


        addCity( "Sahel-Centre");

        cts=new Cities();
        clubs=new Clubs();
        cities = cts.getCities();

        for (int i = 0; i < cities.size(); i++) {
            if (clubs.hasClubs(i)) {
                // Three city indexes feed this region, still added in ascending order 7, 14, 19.
                if (i == 7 || i == 14 || i==19)
                {
                    List<Club> clbs = clubs.getClubsFromCity(i);

                    for (int j = 0; j < clbs.size(); j++)
                    {

                        Club e = clbs.get(j);
                        addClub(e.getName(),e.getId());
                    }
                }

            }
        }

        addCity( "Sud");

        cts=new Cities();
        clubs=new Clubs();
        cities = cts.getCities();

        for (int i = 0; i < cities.size(); i++) {
            if (clubs.hasClubs(i)) {
                // Only index 16 feeds this last region.
                if (i == 16)
                {
                    List<Club> clbs = clubs.getClubsFromCity(i);

                    for (int j = 0; j < clbs.size(); j++)
                    {

                        Club e = clbs.get(j);
                        addClub(e.getName(),e.getId());
                    }
                }

            }
        }

   }//onCreate

     @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Appends one tappable club row to elMain, fades it in after the previous view, and links it
     * to the profile screen for id.
     */
    private void addClub(String name, final int id) {

        // A fixed locale keeps upper-casing the same whatever the device language is.
        String s=name.toUpperCase(Locale.FRANCE);

        //inflate a club row to be added as a child of the main frame
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // With a null root, the item's own layout_ attributes are not applied; the row takes
        // whatever params addView gives it.
        View newLayout = inflater.inflate(R.layout.annuaire_list_item, null);
        //now our new layout is ready to be populated...
        TextView cName=(TextView)newLayout.findViewById(R.id.clubName);
        cName.setText(s);
        elMain.addView(newLayout);

        //animation delay

        delai+=100;
        // Each row adds 100 ms to the shared offset. Traced for the first region: start 300, Nord
        // header 500, counter 600, first club 700, second club 800.
        animate(newLayout, R.anim.fade_fl, delai);

        //Add links to your layout
        menuLink(newLayout,RcProfileActivity.class,id);
     }

    /**
     * Adds a grey 15 sp region title to elMain and shifts the shared animation offset for the rows
     * that follow.
     */
    private void addCity(String name) {
        String s=name.toUpperCase(Locale.FRANCE);
        //Need to set parameters of LinearLayout
        TextView header = new TextView(getApplicationContext());
        header.setTextColor(getResources().getColor(R.color.grey));
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // width
                LinearLayout.LayoutParams.WRAP_CONTENT  // height
        );
        // setMargins takes pixels, so the 40 px indent and 15 px spacing vary with screen density.
        llp.setMargins(40, 15, 0, 15);


        header.setLayoutParams(llp);
        header.setText(s);

        elMain.addView(header);
        //Animation
        delai+=200;
        // The header adds 200 before its animation and 100 after, so the next row starts 200 ms
        // later: header at 500, first club at 700.
        animate(header, R.anim.fade, delai);
        delai+=100;



    }

    /**
     * Gives a row a pressed highlight and, on release, the exit sequence followed by opening
     * activityClass with id as the "clubId" extra.
     */
    private void menuLink(View view, final Class<?> activityClass,final int id) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                // Any action other than ACTION_DOWN, including move and cancel, puts the white
                // background back.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundResource(R.color.gclaire);
                } else {

                    v.setBackgroundResource(R.color.white);
                }

                // Only the first release starts a timer; exit() runs right away, so the exit
                // animations begin at the tap.
                if (event.getAction() == MotionEvent.ACTION_UP && !leaving){
                  leaving = true;

                  // Open the club profile once the exit animation is over
                  new CountDownTimer(exit()+100, 1000) {

            // Ticks do nothing; only the total length matters, which is the exit fade's duration
            // plus 100 ms.
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Intent myIntent= new Intent(AnnuaireActivity.this, activityClass);
                myIntent.putExtra("clubId", id);
                AnnuaireActivity.this.startActivity(myIntent);
                // Finishing removes this screen from the back stack, so Back from the profile does
                // not return here.
                AnnuaireActivity.this.finish();
            }

        }.start();
                    }
                  // Consuming every event, ACTION_DOWN included, keeps the row receiving the
                  // gesture until ACTION_UP arrives.
                  return true;
            }

        });

    }

    /**
     * A missing id makes findViewById return null, and the overload below then throws when
     * starting the animation.
     */
    private void animate(int id, int anim, int delay) {
        View xView= findViewById(id);
        animate(xView, anim, delay);
    }

    /**
     * Returns the started Animation so that exit() can read its duration; the delay becomes its
     * start offset.
     */
    private Animation animate(View v, int anim, int delay) {
        Animation animation = AnimationUtils.loadAnimation(this, anim);
        animation.setStartOffset(delay);
        v.startAnimation(animation);
        return animation;
    }

    /**
     * Wires the three bottom menu items. It always returns true, and the result is not used by
     * onCreate.
     */
    public boolean generateMenu (){

        FrameLayout Item1 = (FrameLayout) findViewById(R.id.AppMenu1);
        FrameLayout Item2 = (FrameLayout) findViewById(R.id.AppMenu2);
        FrameLayout Item3 = (FrameLayout) findViewById(R.id.AppMenu3);

        // The first item swallows every touch with no highlight and no navigation.
        Item1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }

        });

        // The second item highlights on touch and, on the first release, leaves for GeoActivity
        // after the exit animations.
        Item2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onTouchEffect(v,event);

                if (event.getAction() == MotionEvent.ACTION_UP && !leaving){
                    leaving = true;
                    new CountDownTimer(exit()+100, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }
                        public void onFinish() {
                            Intent myIntent= new Intent(AnnuaireActivity.this, GeoActivity.class);
                            AnnuaireActivity.this.startActivity(myIntent);
                            AnnuaireActivity.this.finish();
                        }

                    }.start();
                }
                return true;
            }

        });

        // Same exit flow as the item above, with PlusActivity as the target.
        Item3.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onTouchEffect(v,event);

                if (event.getAction() == MotionEvent.ACTION_UP && !leaving){
                    leaving = true;
                    new CountDownTimer(exit()+100, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }
                        public void onFinish() {
                            Intent myIntent= new Intent(AnnuaireActivity.this, PlusActivity.class);
                            AnnuaireActivity.this.startActivity(myIntent);
                            AnnuaireActivity.this.finish();
                        }

                    }.start();
                }
                return true;
            }

        });

        return true;
    }

    /**
     * Static shared highlight: dark red while the finger is down, normal red on every other
     * action.
     */
    public static void onTouchEffect(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundResource(R.color.rcRedHard);
        } else {

            v.setBackgroundResource(R.color.rcRed);
        }
    }

    //Animation controller
    private long exit(){
        // The title bar slides out after 100 ms, while the content frame fades out after 200 ms.
        animate(findViewById(R.id.top_title),R.anim.topbar_out,100);

        Animation exitAnim = animate(findViewById(R.id.include_frame),R.anim.fade_otr,200);

        // Only the fade's duration is returned; its 200 ms start offset is not added, so callers
        // time from this value plus their own margin.
        return exitAnim.getDuration();
    }

}
