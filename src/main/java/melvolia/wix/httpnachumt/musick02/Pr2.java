/*
 * Runs a listening quiz over twenty instruments in a shuffled order: it plays each instrument's
 * sound, and the user picks the matching picture among six image buttons. onCreate shuffles
 * bRandom, fills the buttons with fillBkv and plays the first sound. The shared click listener
 * judges the pick against the current instrument bRandom[k]. On a right answer it plays the name
 * and praise clips; on a wrong one it plays a refusal clip; either way it locks and hides the
 * buttons. openButton, 3400 ms later on the UI thread, shows the current instrument, refills and
 * unlocks the buttons and plays its sound. The UI thread and Timer threads share the single player
 * field, and flagExxit stops the delayed clips once the user leaves.
 */
package melvolia.wix.httpnachumt.musick02;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Pr2 extends Activity {

    private ImageButton exitBt;
    private AdView mAdView;
    private ImageView mm, b1, b2, b3, b4, b5, b6, prasV, center, bgr, res_panel;
    private static final String TAG = "Pr2";
    private Animation pic, big2, big_litl;
    /**
     * Never assigned, so it keeps the char default of 0, which widens to the int 0 used as the
     * default for getIntExtra.
     */
    char cTypePr;
    /**
     * Mode taken from the launching intent. At 0, the current instrument's picture is shown along
     * with its sound. Any other value shows a blank image instead and enables the prize pictures
     * in printPras.
     */
    int typePr;

    // массив звуков
    private int[] tabSounds = {R.raw.m1_piano, R.raw.m2_drum, R.raw.m3_guitar, R.raw.m4_accordion, R.raw.m5_trumpet,
            R.raw.m6_recorder, R.raw.m7_maracas, R.raw.m8_xylophone, R.raw.m9_saxophone, R.raw.m10_violin,
            R.raw.m11_clarinet, R.raw.m12_banjo, R.raw.m13_harmonica, R.raw.m14_organit,R.raw.m15_tuba,
            R.raw.m16_organ, R.raw.m17_trombone, R.raw.m18_harp, R.raw.m19_electric_guitar, R.raw.m20_tarbuka};

    // массив звуков
    private int[] arrNameInst = {R.raw.mn1_psanter, R.raw.mn2_tof, R.raw.mn3_gitara, R.raw.mn4_akordion,
            R.raw.mn5_hazazra, R.raw.mn6_halil, R.raw.mn7_marakas, R.raw.mn8_ksilofon, R.raw.mn9_saksofon,
            R.raw.mn10_kinor, R.raw.mn11_klarnet, R.raw.mn12_bango, R.raw.mn13_mapuhit, R.raw.mn14_organit,
            R.raw.mn15_tuba, R.raw.mn16_ugav, R.raw.mn17_trombon, R.raw.mn18_nevel, R.raw.mn19_balalayka,
            R.raw.mn20_drbuka};

    /**
     * Pictures by instrument number, in the same order as tabSounds and arrNameInst, so one index
     * from bRandom selects a matching sound, name clip and picture; arrBgr follows the same order.
     */
    private int[] tabPic = {R.drawable.mi1_piano, R.drawable.mi2_drum, R.drawable.mi3_guitar, R.drawable.mi4_accordion,
            R.drawable.mi5_trumpet, R.drawable.mi6_recorder, R.drawable.mi7_maracas, R.drawable.mi8_xylophone,
            R.drawable.mi9_saxophone, R.drawable.mi10_violin, R.drawable.mi11_clarinet, R.drawable.mi12_banjo,
            R.drawable.mi13_harmonica, R.drawable.mi14_organit, R.drawable.mi15_tuba, R.drawable.mi16_organ,
            R.drawable.mi17_trombone, R.drawable.mi18_harp, R.drawable.mi19_balalayka, R.drawable.mi20_tarbuka};

    /**
     * Button images for instruments 0..5, in index order. fillBkv chooses one of the four tabBkv
     * tables by index / 6, and a button is right when its position equals index % 6. For example,
     * index 9 (violin) uses tabBkv2, and 9 % 6 = 3, so only b4 matches.
     */
    private int[] tabBkv1 = {R.drawable.mi1_piano, R.drawable.mi2_drum, R.drawable.mi3_guitar, R.drawable.mi4_accordion,
            R.drawable.mi5_trumpet, R.drawable.mi6_recorder};

    private int[] tabBkv2 = {R.drawable.mi7_maracas, R.drawable.mi8_xylophone, R.drawable.mi9_saxophone,
            R.drawable.mi10_violin, R.drawable.mi11_clarinet, R.drawable.mi12_banjo};

    private int[] tabBkv3 = {R.drawable.mi13_harmonica, R.drawable.mi14_organit, R.drawable.mi15_tuba,
            R.drawable.mi16_organ, R.drawable.mi17_trombone, R.drawable.mi18_harp};

    /**
     * Only the first two entries match instruments 18 and 19. The other four show tabBkv3 images,
     * so while index 18 or 19 is current, only b1 or b2 can be the right answer.
     */
    private int[] tabBkv4 = {R.drawable.mi19_balalayka, R.drawable.mi20_tarbuka, R.drawable.mi15_tuba,
            R.drawable.mi16_organ, R.drawable.mi17_trombone, R.drawable.mi18_harp};

    /**
     * Background shown after a right answer, in the same instrument order as tabPic.
     */
    private int[] arrBgr = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5,
            R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10,
            R.drawable.bg11, R.drawable.bg12, R.drawable.bg13, R.drawable.bg14, R.drawable.bg15,
            R.drawable.bg16, R.drawable.bg17, R.drawable.bg18, R.drawable.bg19, R.drawable.bg20};

    private TextView result;
    /**
     * The one live MediaPlayer, replaced for every clip; releaseMP frees it and clears the field.
     * Timer tasks assign it from their own threads as well as the UI thread.
     */
    MediaPlayer player = null;
    /**
     * Play order: a permutation of 0..19 built in onCreate; entry k is the instrument being asked
     * now.
     */
    int[] bRandom = new int[20];
    int[] bkvRan = new int[6];
    /**
     * k is the position in bRandom and moves on only after a right answer, so a wrong pick asks
     * the same instrument again; it reaches 20 after the last one and openButton sets it back to
     * 0. res counts right answers for the whole visit, is never reset, and drives printPras.
     */
    int k = 0, res = 0;
    boolean firstYes=true; // пока не ошибки


    /**
     * Set by onClickExit and onBackPressed; the delayed Timer tasks read it so that no clip starts
     * after leaving.
     */
    boolean flagExxit=false;

    /**
     * Sets up the ad, views and animations, builds the random play order, shows the first question
     * and attaches one listener to all six buttons. The shuffle has to come before fillBkv and the
     * first sound, since both read bRandom[k].
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pr2);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests a banner with a default AdRequest.
        mAdView.loadAd(adRequest);

        // Установим вертикальную ориентацию
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        b1 = findViewById(R.id.m1);
        b2 = findViewById(R.id.m2);
        b3 = findViewById(R.id.m3);
        b4 = findViewById(R.id.m4);
        b5 = findViewById(R.id.m5);
        b6 = findViewById(R.id.m6);
        prasV = findViewById(R.id.pras_m);
        mm = findViewById(R.id.mm);
        bgr = findViewById(R.id.bgr);
        center = findViewById(R.id.center);

        // big2 animates mm as feedback after each pick; pic animates center each time a question
        // is shown.
        big2 = AnimationUtils.loadAnimation(this, R.anim.big2);
        big_litl = AnimationUtils.loadAnimation(this, R.anim.big_litle);
        pic = AnimationUtils.loadAnimation(this, R.anim.pic);
        center.startAnimation(pic);

        // Создает массив с числами от 0 до 19

        for (int i = 0; i < bRandom.length; i++) bRandom[i] = i;

        Random random = new Random();

        // Shuffles the 20 indices: nextInt(i + 1) picks j in 0..i, so every order is equally
        // likely.
        for (int i = bRandom.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int temp = bRandom[i];
            bRandom[i] = bRandom[j];
            bRandom[j] = temp;
        }

        // Create an array bkvRan with numbers from 0 to 5
        for (int i = 0; i < bkvRan.length; i++) bkvRan[i] = i;

        Random random2 = new Random();

        for (int i = bkvRan.length - 1; i > 0; i--) {
            int j = random2.nextInt(i + 1);
            int temp = bkvRan[i];
            bkvRan[i] = bkvRan[j];
            bkvRan[j] = temp;
        }

       Log.d("My log step", " step = " + 3);

        // The button set depends on which group bRandom[0] falls into, so this has to follow the
        // shuffle.
        fillBkv();  // insert picture

        final int firstSound = tabSounds[bRandom[k]];
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread 500 ms after start, assigning the shared player field;
                // releaseMP on the UI thread may race with it. The sound is read at scheduling
                // time, since a right answer within the wait moves k on.
                player = MediaPlayer.create(Pr2.this, firstSound);
                player.start();
            }
        }, 500);


        //set type training
        typePr = getIntent().getIntExtra("typPrS", cTypePr);
        // Mode 0 shows the answer picture. Otherwise center shows a blank image, so only the sound
        // identifies the instrument.
        if (typePr == 0) {
            center.setImageResource(tabPic[bRandom[k]]);
            bgr.setImageResource(R.drawable.bgr);

        } else {
            center.setImageResource(R.drawable.blank);
            bgr.setImageResource(R.drawable.sky1);
            center.startAnimation(pic);
        }


        // One listener serves all six buttons. Each case first releases the current clip and locks
        // the buttons, then checks that bRandom[k] % 6 equals the button's position. Given
        // fillBkv's grouping, that means the tapped image is the instrument that was played. For
        // example, with bRandom[k] = 13, tabBkv3 is shown and only b2 passes, since 13 % 6 = 1.
        View.OnClickListener oclBtn = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                    case R.id.m1:

                        releaseMP();
                        closeButton();

                        // The non-short-circuit | evaluates every comparison but gives the same
                        // result as ||. Indices 0, 6, 12 and 18 are each at position 0 of their
                        // tabBkv table.
                        if ((0 == bRandom[k]) | (6 == bRandom[k]) | (12 == bRandom[k]) | (18 == bRandom[k])) {

                            // The background and mm switch to the answered instrument so the
                            // result is shown whatever the mode.
                            bgr.setImageResource(arrBgr[bRandom[k]]);
                            mm.setImageResource(tabPic[bRandom[k]]);
                            mm.startAnimation(big2);

                            player = MediaPlayer.create(Pr2.this, arrNameInst[bRandom[k]]);
                            player.start();

                            // res goes up before printPras, so in a non-zero mode the third right
                            // answer already shows pras1.
                            ++res;
                            printPras();

                            // Plays the praise sound 1200 ms later, after the instrument name clip
                            // has had time to play; it releases the name clip's player first, and
                            // plays nothing after exit.
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Skips the praise clip if the user has left during the 1200
                                    // ms wait.
                                    if (!flagExxit) {
                                        releaseMP();
                                        player = MediaPlayer.create(Pr2.this, R.raw.bravo);
                                        player.start();
                                    }
                                }
                            }, 1200);


                            // k moves on only after the praise task is scheduled, and that task
                            // never reads k. The buttons stay locked until openButton has wrapped
                            // k, so no click can read bRandom[20].
                            ++k;
                        } else {
                            // A wrong pick leaves k and res unchanged, so openButton asks the same
                            // instrument again.
                            firstYes=false;
                            mm.setImageResource(R.drawable.nou);
                            mm.startAnimation(big2);

                            if (!flagExxit) {
                                player = MediaPlayer.create(Pr2.this, R.raw.no);
                                player.start();
                            }
                        }

                        // Hides the buttons and mm at once. visibilityButton shows the buttons
                        // again at the end of openButton, but nothing here makes mm visible again.
                        // Android still draws a view while it has an animation running, so mm
                        // shows only for the length of big2.
                        closeVisibility();
                        openButton();

                        break;

                    case R.id.m2:

                        releaseMP();
                        closeButton();

                        // Same steps as the m1 case, for position 1: indices 1, 7, 13 and 19.
                        if ((1 == bRandom[k]) | (7 == bRandom[k]) | (13 == bRandom[k]) | (19 == bRandom[k])) {

                            center.setVisibility(View.INVISIBLE);
                            bgr.setImageResource(arrBgr[bRandom[k]]);
                            mm.setImageResource(tabPic[bRandom[k]]);
                            mm.startAnimation(big2);

                            player = MediaPlayer.create(Pr2.this, arrNameInst[bRandom[k]]);
                            player.start();

                            ++res;
                            printPras();

                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (!flagExxit) {
                                        releaseMP();
                                        player = MediaPlayer.create(Pr2.this, R.raw.bravo);
                                        player.start();
                                    }
                                }
                            }, 1200);


                            ++k;
                        } else {
                            firstYes=false;
                            mm.setImageResource(R.drawable.nou);
                            mm.startAnimation(big2);

                            if (!flagExxit) {
                                player = MediaPlayer.create(Pr2.this, R.raw.no);
                                player.start();
                            }
                        }

                        closeVisibility();
                        openButton();

                        break;
                    case R.id.m3:

                        releaseMP();
                        closeButton();

                        // Position 2 has only three indices, because 2 + 18 = 20 is past the last
                        // instrument; while tabBkv4 is shown, this button never matches.
                        if ((2 == bRandom[k]) | (8 == bRandom[k]) | (14 == bRandom[k])) {

                            center.setVisibility(View.INVISIBLE);
                            bgr.setImageResource(arrBgr[bRandom[k]]);
                            mm.setImageResource(tabPic[bRandom[k]]);
                            mm.startAnimation(big2);

                            player = MediaPlayer.create(Pr2.this, arrNameInst[bRandom[k]]);
                            player.start();

                            ++res;
                            printPras();

                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (!flagExxit) {
                                        releaseMP();
                                        player = MediaPlayer.create(Pr2.this, R.raw.bravo);
                                        player.start();
                                    }
                                }
                            }, 1200);


                            ++k;

                        } else {
                            firstYes=false;
                            mm.setImageResource(R.drawable.nou);
                            mm.startAnimation(big2);

                            if (!flagExxit) {
                                player = MediaPlayer.create(Pr2.this, R.raw.no);
                                player.start();
                            }
                        }

                        b3.setClickable(false);
                        closeVisibility();
                        openButton();

                        break;
                    case R.id.m4:

                        releaseMP();

                        closeButton();

                        // Position 3: indices 3, 9 and 15, the fourth image of tabBkv1, tabBkv2
                        // and tabBkv3.
                        if ((3 == bRandom[k]) | (9 == bRandom[k]) | (15 == bRandom[k])) {

                            center.setVisibility(View.INVISIBLE);
                            bgr.setImageResource(arrBgr[bRandom[k]]);
                            mm.setImageResource(tabPic[bRandom[k]]);
                            mm.startAnimation(big2);

                            player = MediaPlayer.create(Pr2.this, arrNameInst[bRandom[k]]);
                            player.start();

                            ++res;
                            printPras();

                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (!flagExxit) {
                                        releaseMP();
                                        player = MediaPlayer.create(Pr2.this, R.raw.bravo);
                                        player.start();
                                    }
                                }
                            }, 1200);

                            ++k;

                        } else {
                            firstYes=false;
                            mm.setImageResource(R.drawable.nou);
                            mm.startAnimation(big2);

                            if (!flagExxit) {
                                player = MediaPlayer.create(Pr2.this, R.raw.no);
                                player.start();
                            }

                        }

                        closeVisibility();
                        openButton();

                        break;

                    case R.id.m5:

                        releaseMP();

                        closeButton();

                        // Position 4: indices 4, 10 and 16.
                        if ((4 == bRandom[k]) | (10 == bRandom[k]) | (16 == bRandom[k])) {

                            center.setVisibility(View.INVISIBLE);
                            bgr.setImageResource(arrBgr[bRandom[k]]);
                            mm.setImageResource(tabPic[bRandom[k]]);
                            mm.startAnimation(big2);

                            player = MediaPlayer.create(Pr2.this, arrNameInst[bRandom[k]]);
                            player.start();

                            ++res;
                            printPras();

                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (!flagExxit) {
                                        releaseMP();
                                        player = MediaPlayer.create(Pr2.this, R.raw.bravo);
                                        player.start();
                                    }
                                }
                            }, 1200);

                            ++k;

                        } else {
                            firstYes=false;
                            mm.setImageResource(R.drawable.nou);
                            mm.startAnimation(big2);
                            if (!flagExxit) {
                                player = MediaPlayer.create(Pr2.this, R.raw.no);
                                player.start();
                            }

                        }

                        closeVisibility();
                        openButton();

                        break;

                    case R.id.m6:

                        releaseMP();

                        closeButton();

                        // Position 6 of the row, remainder 5: indices 5, 11 and 17.
                        if ((5 == bRandom[k]) | (11 == bRandom[k]) | (17 == bRandom[k])) {

                            center.setVisibility(View.INVISIBLE);
                            bgr.setImageResource(arrBgr[bRandom[k]]);
                            mm.setImageResource(tabPic[bRandom[k]]);
                            mm.startAnimation(big2);

                            player = MediaPlayer.create(Pr2.this, arrNameInst[bRandom[k]]);
                            player.start();

                            ++res;
                            printPras();

                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (!flagExxit) {
                                        releaseMP();
                                        player = MediaPlayer.create(Pr2.this, R.raw.bravo);
                                        player.start();
                                    }
                                }
                            }, 1200);

                            ++k;

                        } else {
                            firstYes=false;
                            mm.setImageResource(R.drawable.nou);
                            mm.startAnimation(big2);
                            if (!flagExxit) {
                                player = MediaPlayer.create(Pr2.this, R.raw.no);
                                player.start();
                            }

                        }

                        closeVisibility();
                        openButton();

                        break;

                    // Other views that might share this listener are ignored, with no clip
                    // released and no lock applied.
                    default:
                        break;

                }

            }
        };

        // All six buttons share oclBtn, which tells them apart by view id.
        b1.setOnClickListener(oclBtn);
        b2.setOnClickListener(oclBtn);
        b3.setOnClickListener(oclBtn);
        b4.setOnClickListener(oclBtn);
        b5.setOnClickListener(oclBtn);
        b6.setOnClickListener(oclBtn);

    }

    // заполняем кнопки тружды
    public void fillBkv(){

        // Callers must keep k within 0..19 before this runs; openButton wraps it first.
        Log.d("My log init Random", " bRandom = " + bRandom[k]+ " k = "+k);


        // Falls through the cases to choose a table by group: 0-5 use tabBkv1, 6-11 tabBkv2, 12-17
        // tabBkv3 and 18-19 tabBkv4. Button n then shows instrument group * 6 + n - 1, except that
        // only the first two buttons match while tabBkv4 is shown. A value outside 0..19 leaves
        // the previous images in place.
        switch (bRandom[k]) {

            case 0: // mi1_piano

            case 1: // mi2_drum

            case 2: // mi3_guitar

            case 3: // mi4_accordion

            case 4: // mi5_trumpet

            case 5: // mi6_recorder
                b1.setImageResource(tabBkv1[0]);
                b2.setImageResource(tabBkv1[1]);
                b3.setImageResource(tabBkv1[2]);
                b4.setImageResource(tabBkv1[3]);
                b5.setImageResource(tabBkv1[4]);
                b6.setImageResource(tabBkv1[5]);
                break;


            case 6: // mi7_maracas

            case 7: // mi8_xylophone

            case 8: // mi9_saxophone

            case 9: // mi10_violin

            case 10: // mi11_clarinet

            case 11: // mi12_banjo

                b1.setImageResource(tabBkv2[0]);
                b2.setImageResource(tabBkv2[1]);
                b3.setImageResource(tabBkv2[2]);
                b4.setImageResource(tabBkv2[3]);
                b5.setImageResource(tabBkv2[4]);
                b6.setImageResource(tabBkv2[5]);
                break;

            case 12: // mi13_harmonica

            case 13: // mi14_organit

            case 14: // mi15_tuba

            case 15: // mi16_organ

            case 16: // mi17_trombone

            case 17: // mi18_harp

                b1.setImageResource(tabBkv3[0]);
                b2.setImageResource(tabBkv3[1]);
                b3.setImageResource(tabBkv3[2]);
                b4.setImageResource(tabBkv3[3]);
                b5.setImageResource(tabBkv3[4]);
                b6.setImageResource(tabBkv3[5]);

                break;

            case 18: // mi19_balalayka

            case 19: // mi20_tarbuka

                b1.setImageResource(tabBkv4[0]);
                b2.setImageResource(tabBkv4[1]);
                b3.setImageResource(tabBkv4[2]);
                b4.setImageResource(tabBkv4[3]);
                b5.setImageResource(tabBkv4[4]);
                b6.setImageResource(tabBkv4[5]);

                break;

            default:
                break;
        }
    }


    /**
     * Schedules the next question 3400 ms ahead on the calling thread's Looper, which is the UI
     * thread for the click listener. The delay lets the name clip and the 1200 ms praise clip play
     * before this step releases whatever is still playing. It then wraps k, resets the center
     * view, refills the buttons, applies the mode's picture and background, starts the sound 500
     * ms later and unlocks the buttons last.
     */
    public void openButton(){

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                releaseMP();
                // After the twentieth right answer k is 20. It is set back to 0 before fillBkv or
                // tabSounds read bRandom[k], so the same shuffled order starts over instead of
                // indexing past the array.
                if(k>19){
                    k=0;
                }

                // Resets the background and center that a right answer changed, and makes center
                // visible again after closeButton hid it.
                bgr.setImageResource(R.drawable.backgr2);
                center.setVisibility(View.VISIBLE);
                center.setImageResource(R.drawable.blank1);
                center.startAnimation(pic);

                fillBkv(); // insert picture

                // As in onCreate, mode 0 shows the instrument's picture and any other mode shows a
                // blank image.
                if(typePr==0){
                    center.setImageResource(tabPic[bRandom[k]]);
                    bgr.setImageResource(arrBgr[bRandom[k]]);
                    bgr.setImageResource(R.drawable.bgr);

                }else{
                    center.setImageResource(R.drawable.blank);
                    bgr.setImageResource(R.drawable.sky1);
                }
                center.startAnimation(pic);

                // Read now, since a right answer within the 500 ms wait moves k on.
                final int sound = tabSounds[bRandom[k]];
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Skips the question sound if the user left during the wait.
                        if (!flagExxit) {
                            player = MediaPlayer.create(Pr2.this, sound);
                            player.start();
                        }
                    }
                }, 500);
                // Unlocking comes last, so a click only ever sees a valid k and the new button
                // set.
                visibilityButton();
            }
        }, 3400);
    }

    // вывод картинки с призом
    public void printPras(){

        // Prizes apply only when typePr is non-zero. The tier rises by one for every three right
        // answers: res 3-5 shows pras1, 6-8 pras2, up to 18-20 pras6, and 21 or more pras7. For
        // example, res = 10 falls in 9..11 and shows pras3. Below 3, prasV keeps its image.
        if (typePr != 0) {

            if(((res>=3)&(res<6))){
                prasV.setImageResource(R.drawable.pras1);
            }else
            if(((res>=6)&(res<9))){
                prasV.setImageResource(R.drawable.pras2);
            }else
            if(((res>=9)&(res<12))){
                prasV.setImageResource(R.drawable.pras3);
            }else
            if(((res>=12)&(res<15))){
                prasV.setImageResource(R.drawable.pras4);
            }else
            if(((res>=15)&(res<18))){
                prasV.setImageResource(R.drawable.pras5);
            }else
            if(((res>=18)&(res<21))){
                prasV.setImageResource(R.drawable.pras6);
            }else
            if(res>=21){
                prasV.setImageResource(R.drawable.pras7);
            }

        } // end if

    }

    /**
     * Undoes closeButton and closeVisibility for the six buttons only; openButton handles center
     * itself, and mm is left alone.
     */
    public void visibilityButton(){
        b1.setVisibility(View.VISIBLE);
        b2.setVisibility(View.VISIBLE);
        b3.setVisibility(View.VISIBLE);
        b4.setVisibility(View.VISIBLE);
        b5.setVisibility(View.VISIBLE);
        b6.setVisibility(View.VISIBLE);
        b1.setClickable(true);
        b2.setClickable(true);
        b3.setClickable(true);
        b4.setClickable(true);
        b5.setClickable(true);
        b6.setClickable(true);
    }

    /**
     * Locks input as soon as a button is tapped, so a second tap cannot judge the same question
     * again or move k twice before openButton runs.
     */
    public void closeButton(){
        center.setVisibility(View.INVISIBLE);
        center.clearAnimation();
        b1.setClickable(false);
        b2.setClickable(false);
        b3.setClickable(false);
        b4.setClickable(false);
        b5.setClickable(false);
        b6.setClickable(false);
    }

    /**
     * Hides the six buttons and mm until openButton brings the buttons back.
     */
    public void closeVisibility(){
        b1.setVisibility(View.INVISIBLE);
        b2.setVisibility(View.INVISIBLE);
        b3.setVisibility(View.INVISIBLE);
        b4.setVisibility(View.INVISIBLE);
        b5.setVisibility(View.INVISIBLE);
        b6.setVisibility(View.INVISIBLE);
        mm.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets flagExxit before releasing, so pending Timer tasks skip their clips, then starts
     * MainActivity. This activity is not finished here.
     */
    public void onClickExit(View view){
        flagExxit=true;

            releaseMP();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

    }

    /**
     * Same steps as onClickExit. super is not called, so the default back handling does not run,
     * and leaving happens only through the MainActivity intent.
     */
    @Override
    public void onBackPressed() {
        flagExxit=true;

        releaseMP();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * release() stops playback and frees the player; the reference is then dropped.
     */
    private void releaseMP() {
        // The null check makes repeated calls harmless, such as onPause after an exit. The field
        // is cleared only when release() returns without an exception.
        if (player != null) {
            try {
                player.release();
                player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Frees any playing clip when the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseMP();
    }

}
