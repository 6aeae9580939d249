/*
 * Runs a twenty-round listening quiz: a sound plays and the player taps the one of nine picture
 * tiles that matches it. onCreate shuffles the round order into bRandom, fills the tiles through
 * fillBkv and plays the first sound. tilesClick judges each tap, locks and hides the tiles, then
 * calls openButton. After 2800 ms openButton refills the tiles, plays the next sound (or the same
 * one again after a wrong tap) and shows the tiles again through visibilityButton. The fields
 * position, res, firstYes and player are shared by these steps, by Timer tasks and by the exit
 * paths, which set flagExxit so later round sounds do not start.
 */
package melvolia.wix.httpnachumt.musick02;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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

public class Pr3 extends Activity {

    private static final String TAG = "Pr3";
    /**
     * Gets the final score, padded with one space on each side, only once all twenty rounds are
     * done.
     */
    private TextView result;
    /**
     * tile1 to tile9 are the nine answer tiles. prasV shows the score-band picture chosen by
     * printPras. res_panel gets a picture only at the end of the game, and only when res is above
     * 16.
     */
    private ImageView tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9, res_panel, prasV;
    /**
     * colors to colors9 each belong to one tile, the one with the same number, and are started on
     * it when it is tapped. pras animates res_panel at the end of the game.
     */
    private Animation colors, colors2, colors3, colors4, colors5, colors6, colors7, colors8, colors9, pras;
    private ImageButton exitBt;

    private AdView mAdView;

    /**
     * The sound for item i, where i is a value taken from bRandom. The same index into tabPic
     * gives that item's picture, so the two arrays must keep the same order and length.
     */
    private int[] tabSounds = {R.raw.mn1_psanter, R.raw.mn2_tof, R.raw.mn3_gitara, R.raw.mn4_akordion,
            R.raw.mn5_hazazra, R.raw.mn6_halil, R.raw.mn7_marakas, R.raw.mn8_ksilofon, R.raw.mn9_saksofon,
            R.raw.mn10_kinor, R.raw.mn11_klarnet, R.raw.mn12_bango, R.raw.mn13_mapuhit, R.raw.mn14_organit,
            R.raw.mn15_tuba, R.raw.mn16_ugav, R.raw.mn17_trombon, R.raw.mn18_nevel, R.raw.mn19_balalayka,
            R.raw.mn20_drbuka
    };

    private int[] tabSir = {R.raw.m1_piano, R.raw.m2_drum, R.raw.m3_guitar, R.raw.m4_accordion,
            R.raw.m5_trumpet, R.raw.m6_recorder, R.raw.m7_maracas, R.raw.m8_xylophone, R.raw.m9_saxophone,
            R.raw.m10_violin, R.raw.m11_clarinet, R.raw.m12_banjo, R.raw.m13_harmonica, R.raw.m14_organit,
            R.raw.m15_tuba, R.raw.m16_organ, R.raw.m17_trombone, R.raw.m18_harp, R.raw.m19_balalayka,
            R.raw.m20_tarbuka
    };

    /**
     * Item pictures in the same order as tabSounds. After a right tap, the entry for the current
     * item is put on the tapped tile.
     */
    private int[] tabPic = {R.drawable.mi1_piano, R.drawable.mi2_drum, R.drawable.mi3_guitar, R.drawable.mi4_accordion,
            R.drawable.mi5_trumpet, R.drawable.mi6_recorder, R.drawable.mi7_maracas, R.drawable.mi8_xylophone,
            R.drawable.mi9_saxophone, R.drawable.mi10_violin, R.drawable.mi11_clarinet, R.drawable.mi12_banjo,
            R.drawable.mi13_harmonica, R.drawable.mi14_organit, R.drawable.mi15_tuba, R.drawable.mi16_organ,
            R.drawable.mi17_trombone, R.drawable.mi18_harp, R.drawable.mi19_balalayka, R.drawable.mi20_tarbuka
    };

    /**
     * Tiles shown for items 0 to 8. Entry k goes to tile k+1, so item i's own picture sits on tile
     * i+1; for example, item 4 is on tile5.
     */
    private int[] tabBkv1 = {R.drawable.mi1_piano, R.drawable.mi2_drum, R.drawable.mi3_guitar, R.drawable.mi4_accordion,
            R.drawable.mi5_trumpet, R.drawable.mi6_recorder, R.drawable.mi7_maracas, R.drawable.mi8_xylophone,
            R.drawable.mi9_saxophone
    };

    /**
     * Tiles shown for items 9 to 17. Item i's picture is entry i-9, on tile i-8; for example, item
     * 12 is tabBkv2[3], shown on tile4.
     */
    private int[] tabBkv2 = {R.drawable.mi10_violin, R.drawable.mi11_clarinet, R.drawable.mi12_banjo,
            R.drawable.mi13_harmonica, R.drawable.mi14_organit, R.drawable.mi15_tuba, R.drawable.mi16_organ,
            R.drawable.mi17_trombone, R.drawable.mi18_harp
    };

    /**
     * Tiles shown for items 18 and 19, whose pictures sit on tile1 and tile2. The other seven
     * entries repeat pictures of items 0 to 6 as wrong choices.
     */
    private int[] tabBkv3 = {R.drawable.mi19_balalayka, R.drawable.mi20_tarbuka, R.drawable.mi1_piano,
            R.drawable.mi2_drum, R.drawable.mi3_guitar, R.drawable.mi4_accordion,
            R.drawable.mi5_trumpet, R.drawable.mi6_recorder, R.drawable.mi7_maracas
    };

    /**
     * Holds the most recently created MediaPlayer. Every sound in this class is created into this
     * one field, so releaseMP frees only the latest one.
     */
    MediaPlayer player = null;
    /**
     * position is the index into bRandom of the current round; it runs from 0 to 20, and reaching
     * 20 ends the game. res counts the items answered right on the first try, so it stays between
     * 0 and 20.
     */
    int position, res;
    /**
     * Round order: a shuffled permutation of 0 to 19, so each item is asked exactly once.
     */
    int[] bRandom = new int[20];
    int[] bkvRan = new int[9];
    /**
     * firstYes stays true while no wrong tap has been made on the current item; a right tap scores
     * only while it holds. flagExxit becomes true once the user leaves through the exit button or
     * back.
     */
    boolean firstYes , flagExxit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pr3);

        // Loads a banner ad into the layout's adView, using a request built with default settings.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each creation of the activity starts a fresh game: round 0, no score, and sounds
        // allowed.
        position = 0;
        res = 0;
        firstYes = true;
        flagExxit = false;

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        result = findViewById(R.id.res);

        exitBt = findViewById(R.id.idExit);

        res_panel = findViewById(R.id.res_panel);
        prasV = findViewById(R.id.pras);

        tile1 = findViewById(R.id.br21);
        tile2 = findViewById(R.id.br22);
        tile3 = findViewById(R.id.br23);
        tile4 = findViewById(R.id.br24);
        tile5 = findViewById(R.id.br25);
        tile6 = findViewById(R.id.br26);
        tile7 = findViewById(R.id.br27);
        tile8 = findViewById(R.id.br28);
        tile9 = findViewById(R.id.br29);

        colors = AnimationUtils.loadAnimation(this, R.anim.colors);
        colors2 = AnimationUtils.loadAnimation(this, R.anim.colors2);
        colors3 = AnimationUtils.loadAnimation(this, R.anim.colors3);
        colors4 = AnimationUtils.loadAnimation(this, R.anim.colors4);
        colors5 = AnimationUtils.loadAnimation(this, R.anim.colors5);
        colors6 = AnimationUtils.loadAnimation(this, R.anim.colors6);
        colors7 = AnimationUtils.loadAnimation(this, R.anim.colors7);
        colors8 = AnimationUtils.loadAnimation(this, R.anim.colors8);
        colors9 = AnimationUtils.loadAnimation(this, R.anim.colors9);

        pras = AnimationUtils.loadAnimation(this, R.anim.pras);

        // Fills bRandom with 0 to 19 in order, so the shuffle below only reorders these items and
        // never repeats or drops one.
        for (int i = 0; i < bRandom.length; i++) {
            bRandom[i] = i;
        }

        Random rnd = new Random();
        // `nextInt(i + 1)` lets each step also keep its own slot, so every order of the 20 sounds
        // is equally likely, and every sound is still used once.
        for (int i = bRandom.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            int a = bRandom[i];
            bRandom[i] = bRandom[index];
            bRandom[index] = a;
        }

        // The same shuffle is applied to bkvRan's nine slots, using a separate Random.
        for (int i = 0; i < bkvRan.length; i++) {
            bkvRan[i] = i;
        }

        Random rnd2 = new Random();
        for (int i = bkvRan.length - 1; i > 0; i--) {
            int index2 = rnd2.nextInt(i + 1);
            int b = bkvRan[i];
            bkvRan[i] = bkvRan[index2];
            bkvRan[index2] = b;
        }

          // Must run after the shuffle, because it reads bRandom[position] to pick which picture
          // set the tiles show for the first item.
          fillBkv();

        // The first sound plays 500 ms after the layout loads. The `TimerTask` runs on the
        // `Timer`'s own thread, not the UI thread, so the item is read now, before a tap moves on.
        final int firstSound = tabSounds[bRandom[position]];
        final Timer tTimer = new Timer();
        tTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                player = MediaPlayer.create(Pr3.this, firstSound);
                player.start();
                // Cancelling the Timer from inside its own one-shot task lets its thread end once
                // the task returns.
                tTimer.cancel();
            }
        }, 500);

        // One listener serves all nine tiles and branches on the view id. Every case follows the
        // same order: release the current sound, lock all tiles, judge the tap, hide the tiles,
        // then let openButton bring back the next round after its delay.
        final View.OnClickListener tilesClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.br21:
                        // stop playing and close blank
                        releaseMP();
                        closeButton();

                        // Tile 1 is right for items 0, 9 and 18, because fillBkv gives it
                        // tabBkv1[0], tabBkv2[0] or tabBkv3[0], which are the pictures of exactly
                        // those items. In general, tile k can match items k-1, k+8 and k+17.
                        if ((0 == bRandom[position]) | (9 == bRandom[position]) | (18 == bRandom[position])) {
                            tile1.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile1.setImageResource(tabPic[bRandom[position]]);
                            tile1.startAnimation(colors);

                            // The score rises only if no wrong tap came first. Example: a wrong
                            // tap sets firstYes to false, so a later right tap on the same item
                            // leaves res unchanged but still advances position.
                            if (firstYes==true) {
                                res++;
                                printPras();
                            }
                            // Advancing position here makes openButton load the next item when it
                            // runs. Resetting firstYes lets that next item score.
                            position++;
                            firstYes = true;

                            if (flagExxit==false){
                                // The praise sound depends on the tile: tiles 1, 4 and 7 share
                                // one, tiles 2, 5 and 8 another, and tiles 3, 6 and 9 a third.
                                // Every sound started from a tap is skipped once flagExxit is set.
                                player = MediaPlayer.create(Pr3.this, R.raw.kol_hkavod);
                                player.start();
                            }

                        } else {
                            // position is left unchanged, so openButton repeats the same item
                            // after the wait, and firstYes now blocks scoring for it.
                            firstYes = false;
                            tile1.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            // A wrong tap shows the nou picture on the tapped tile instead of an
                            // instrument.
                            tile1.setImageResource(R.drawable.nou);
                            tile1.startAnimation(colors);

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.no);
                                player.start();
                            }
                        }
                        // open and close
                        closeVisibility();
                        openButton();

                        break;

                    case R.id.br22:
                        // stop playing and close blank
                        releaseMP();
                        closeButton();

                        // Tile 2 matches items 1, 10 and 19: entry 1 of each of the three picture
                        // sets.
                        if ((1 == bRandom[position]) | (10 == bRandom[position]) | (19 == bRandom[position])) {
                            tile2.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile2.setImageResource(tabPic[bRandom[position]]);
                            tile2.startAnimation(colors2);

                            if (firstYes==true) {
                                res++;
                                printPras();
                            }
                            position++;
                            firstYes = true;

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.yofi);
                                player.start();
                            }
                        } else {
                            firstYes = false;
                            tile2.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile2.setImageResource(R.drawable.nou);
                            tile2.startAnimation(colors2);

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.no);
                                player.start();
                            }
                        }
                        // open and close
                        closeVisibility();
                        openButton();
                        break;
                    case R.id.br23:
                        // stop playing and close blank
                        releaseMP();
                        closeButton();

                        // Tile 3 holds item 2 from tabBkv1 or item 11 from tabBkv2. For items 18
                        // and 19 it shows item 0's picture as a wrong choice.
                        if ((2 == bRandom[position]) | (11 == bRandom[position]) | (20 == bRandom[position])) {
                            tile3.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile3.setImageResource(tabPic[bRandom[position]]);
                            tile3.startAnimation(colors3);

                            if (firstYes==true) {
                                res++;
                                printPras();
                            }
                            position++;
                            firstYes = true;

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.mecuyan);
                                player.start();
                            }

                        } else {
                            firstYes = false;
                            tile3.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile3.setImageResource(R.drawable.nou);
                            tile3.startAnimation(colors3);

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.no);
                                player.start();
                            }
                        }
                        tile3.setClickable(false);
                        // open and close
                        closeVisibility();
                        openButton();
                        break;
                    case R.id.br24:
                        // stop playing and close blank
                        releaseMP();
                        closeButton();

                        // From tile 4 onward, only two items can match, because tabBkv3 fills
                        // these tiles with repeats of earlier items. Tile 4 is right for items 3
                        // and 12.
                        if ((3 == bRandom[position]) | (12 == bRandom[position])) {
                            tile4.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile4.setImageResource(tabPic[bRandom[position]]);
                            tile4.startAnimation(colors4);

                            if (firstYes==true) {
                                res++;
                                printPras();
                            }
                            position++;
                            firstYes = true;

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.kol_hkavod);
                                player.start();
                            }

                        } else {
                            firstYes = false;
                            tile4.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile4.setImageResource(R.drawable.nou);
                            tile4.startAnimation(colors4);

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.no);
                                player.start();
                            }
                        }
                        // open and close
                        closeVisibility();
                        openButton();
                        break;

                    case R.id.br25:
                        // stop playing and close blank
                        releaseMP();
                        closeButton();

                        // Tile 5 is right for items 4 and 13: entry 4 of tabBkv1 and tabBkv2.
                        if ((4 == bRandom[position]) | (13 == bRandom[position])) {
                            tile5.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile5.setImageResource(tabPic[bRandom[position]]);
                            tile5.startAnimation(colors5);

                            if (firstYes==true) {
                                res++;
                                printPras();
                            }
                            position++;
                            firstYes = true;

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.yofi);
                                player.start();
                            }

                        } else {
                            firstYes = false;
                            tile5.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile5.setImageResource(R.drawable.nou);
                            tile5.startAnimation(colors5);

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.no);
                                player.start();
                            }
                        }
                        // open and close
                        closeVisibility();
                        openButton();
                        break;

                    case R.id.br26:
                        // stop playing and close blank
                        releaseMP();
                        closeButton();

                        // Tile 6 is right for items 5 and 14.
                        if ((5 == bRandom[position]) | (14 == bRandom[position])) {
                            tile6.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile6.setImageResource(tabPic[bRandom[position]]);
                            tile6.startAnimation(colors6);

                            if (firstYes==true) {
                                res++;
                                printPras();
                            }
                            position++;
                            firstYes = true;

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.mecuyan);
                                player.start();
                            }

                        } else {
                            firstYes = false;
                            tile6.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile6.setImageResource(R.drawable.nou);
                            tile6.startAnimation(colors6);

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.no);
                                player.start();
                            }
                        }
                        // open and close
                        closeVisibility();
                        openButton();
                        break;

                    case R.id.br27:
                        // stop playing and close blank
                        releaseMP();
                        closeButton();

                        // Tile 7 is right for items 6 and 15. For example, item 15 makes fillBkv
                        // pick tabBkv2, whose entry 6 is that item's picture.
                        if ((6 == bRandom[position]) | (15 == bRandom[position])) {
                            tile7.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile7.setImageResource(tabPic[bRandom[position]]);
                            tile7.startAnimation(colors7);

                            if (firstYes==true) {
                                res++;
                                printPras();
                            }
                            position++;
                            firstYes = true;

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.kol_hkavod);
                                player.start();
                            }

                        } else {
                            firstYes = false;
                            tile7.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile7.setImageResource(R.drawable.nou);
                            tile7.startAnimation(colors7);

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.no);
                                player.start();
                            }
                        }
                        // open and close
                        closeVisibility();
                        openButton();
                        break;

                    case R.id.br28:
                        // stop playing and close blank
                        releaseMP();
                        closeButton();

                        // Tile 8 is right for items 7 and 16.
                        if ((7 == bRandom[position]) | (16 == bRandom[position])) {
                            tile8.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile8.setImageResource(tabPic[bRandom[position]]);
                            tile8.startAnimation(colors8);

                            if (firstYes==true) {
                                res++;
                                printPras();
                            }
                            position++;
                            firstYes = true;

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.yofi);
                                player.start();
                            }

                        } else {
                            firstYes = false;
                            tile8.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile8.setImageResource(R.drawable.nou);
                            tile8.startAnimation(colors8);

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.no);
                                player.start();
                            }
                        }
                        // open and close
                        closeVisibility();
                        openButton();
                        break;

                    case R.id.br29:
                        // stop playing and close blank
                        releaseMP();
                        closeButton();

                        // Tile 9 is right for items 8 and 17: the last entry of tabBkv1 and
                        // tabBkv2.
                        if ((8 == bRandom[position]) | (17 == bRandom[position])) {
                            tile9.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile9.setImageResource(tabPic[bRandom[position]]);
                            tile9.startAnimation(colors9);

                            if (firstYes==true) {
                                res++;
                                printPras();
                            }
                            position++;
                            firstYes = true;

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.mecuyan);
                                player.start();
                            }

                        } else {
                            firstYes = false;
                            tile9.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
                            tile9.setImageResource(R.drawable.nou);
                            tile9.startAnimation(colors9);

                            if (flagExxit==false) {
                                player = MediaPlayer.create(Pr3.this, R.raw.no);
                                player.start();
                            }
                        }
                        // open and close
                        closeVisibility();
                        openButton();
                        break;
                }
            }
        };

        // присвоение каждому imageView слушаетеля tilesClick
        tile1.setOnClickListener(tilesClick);
        tile2.setOnClickListener(tilesClick);
        tile3.setOnClickListener(tilesClick);
        tile4.setOnClickListener(tilesClick);
        tile5.setOnClickListener(tilesClick);
        tile6.setOnClickListener(tilesClick);
        tile7.setOnClickListener(tilesClick);
        tile8.setOnClickListener(tilesClick);
        tile9.setOnClickListener(tilesClick);

    }

    /**
     * Picks one of three nine-picture sets by the band that the current item falls in, and lays it
     * on the tiles in order. It indexes bRandom with position, so it must only be called while
     * position is below 20; openButton checks this before calling it.
     */
    public void fillBkv() {
        // заполняет imageView : tile1------ tile9 соответствующими изображениями

        switch (bRandom[position]) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Items 0 to 8 all see the same first set. Only the tile that holds the current
                // item's picture is judged right by tilesClick.
                tile1.setImageResource(tabBkv1[0]);
                tile2.setImageResource(tabBkv1[1]);
                tile3.setImageResource(tabBkv1[2]);
                tile4.setImageResource(tabBkv1[3]);
                tile5.setImageResource(tabBkv1[4]);
                tile6.setImageResource(tabBkv1[5]);
                tile7.setImageResource(tabBkv1[6]);
                tile8.setImageResource(tabBkv1[7]);
                tile9.setImageResource(tabBkv1[8]);
                break;

            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                tile1.setImageResource(tabBkv2[0]);
                tile2.setImageResource(tabBkv2[1]);
                tile3.setImageResource(tabBkv2[2]);
                tile4.setImageResource(tabBkv2[3]);
                tile5.setImageResource(tabBkv2[4]);
                tile6.setImageResource(tabBkv2[5]);
                tile7.setImageResource(tabBkv2[6]);
                tile8.setImageResource(tabBkv2[7]);
                tile9.setImageResource(tabBkv2[8]);
                break;

            // Items 18 and 19 land here.
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                tile1.setImageResource(tabBkv3[0]);
                tile2.setImageResource(tabBkv3[1]);
                tile3.setImageResource(tabBkv3[2]);
                tile4.setImageResource(tabBkv3[3]);
                tile5.setImageResource(tabBkv3[4]);
                tile6.setImageResource(tabBkv3[5]);
                tile7.setImageResource(tabBkv3[6]);
                tile8.setImageResource(tabBkv3[7]);
                tile9.setImageResource(tabBkv3[8]);
                break;
        }

    }

    /**
     * The Handler is created without a Looper argument on the thread that calls this method, which
     * is the UI thread here, so the runnable runs there 2800 ms later. It reads position, firstYes
     * and flagExxit when it runs, not when it is posted, so tilesClick must update them before
     * calling this method.
     */
    public void openButton() {
        //open buttons
        new Handler().postDelayed(new Runnable() {
            public void run() {

                // Stops the praise or wrong-tap sound before the item's own sound is created into
                // the same field.
                releaseMP();
                // Guards the bRandom index: when position reaches 20, the game ends and there are
                // no more pictures to load.
                if (position<20) {
                    fillBkv();
                }

                if (position < 20) {

                    // Here firstYes is true only after a right tap, so the next item's sound
                    // starts right away.
                    if (firstYes) { // произошло правельное нажатие - не нужно останавливать звук проигрывания
                        if (flagExxit==false) {
                            player = MediaPlayer.create(Pr3.this, tabSounds[bRandom[position]]);
                            player.start();
                        }
                        // Brings the tiles back visible and clickable, with their normal
                        // background, for the new round.
                        visibilityButton();
                    } else {
                        // This task runs on a `Timer` thread and sets `player` from there. The
                        // item is read now, since a tap within the wait moves `position` on.
                        final int sound = tabSounds[bRandom[position]];
                        final Timer tTimer2 = new Timer();
                        tTimer2.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (flagExxit==false) {
                                    player = MediaPlayer.create(Pr3.this, sound);
                                    player.start();
                                }
                                tTimer2.cancel();
                            }
                        }, 500);
                        // After a wrong tap the tiles come back at once, and the repeated sound
                        // follows 500 ms later from the Timer thread.
                        visibilityButton();
                    }

                } else {
                    // This is the end of the game: the tiles are hidden, and they stay unclickable
                    // because closeButton already locked them and visibilityButton is no longer
                    // called.
                    tile1.setVisibility(View.INVISIBLE);
                    tile2.setVisibility(View.INVISIBLE);
                    tile3.setVisibility(View.INVISIBLE);
                    tile4.setVisibility(View.INVISIBLE);
                    tile5.setVisibility(View.INVISIBLE);
                    tile6.setVisibility(View.INVISIBLE);
                    tile7.setVisibility(View.INVISIBLE);
                    tile8.setVisibility(View.INVISIBLE);
                    tile9.setVisibility(View.INVISIBLE);

                    // A score above 16 means at least 17 of the 20 items were answered right on
                    // the first try. Only then does the panel get its picture, animation and
                    // closing sound.
                    if(res>16){
                        res_panel.setImageResource(R.drawable.pras9);
                        res_panel.startAnimation(pras);
                        player = MediaPlayer.create(Pr3.this, R.raw.vik);
                        player.start();
                    }

                    // For example, a res of 14 is shown as " 14 ".
                    String res_str = " " + Integer.toString(res) + " ";
                    result.setText(res_str);
                }
            }
        }, 2800);
    }


    /**
     * Maps res to a band picture on prasV in steps of three: 3 to 5 gives pras1, 6 to 8 pras2, and
     * so on up to 18 to 20 for pras6, with 21 and above giving pras7. Below 3, prasV keeps
     * whatever it showed. It is called right after each scoring tap, so the picture follows each
     * new point; for example, a res of 7 gives pras2.
     */
    public void printPras() {
        // The non-short-circuit & evaluates both comparisons, which gives the same result as &&
        // for these plain int tests.
        if ((res >= 3) & (res < 6)) {
            prasV.setImageResource(R.drawable.pras1);
        } else if ((res >= 6) & (res < 9)) {

            prasV.setImageResource(R.drawable.pras2);
        } else if ((res >= 9) & (res < 12)) {

            prasV.setImageResource(R.drawable.pras3);
        } else if ((res >= 12) & (res < 15)) {

            prasV.setImageResource(R.drawable.pras4);
        } else if ((res >= 15) & (res < 18)) {

            prasV.setImageResource(R.drawable.pras5);
        } else if ((res < 21) & (res >= 18)) {

            prasV.setImageResource(R.drawable.pras6);
        } else if (res>=21) {

            prasV.setImageResource(R.drawable.pras7);
        }
    }

    /**
     * Reverses both closeVisibility and closeButton, and resets the backgrounds. It is called only
     * by openButton, once per round that follows a tap.
     */
    public void visibilityButton() {

        tile1.setVisibility(View.VISIBLE);
        tile2.setVisibility(View.VISIBLE);
        tile3.setVisibility(View.VISIBLE);
        tile4.setVisibility(View.VISIBLE);
        tile5.setVisibility(View.VISIBLE);
        tile6.setVisibility(View.VISIBLE);
        tile7.setVisibility(View.VISIBLE);
        tile8.setVisibility(View.VISIBLE);
        tile9.setVisibility(View.VISIBLE);

        // восстановить исходное состояние tile1 tile 9

        tile1.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_2));
        tile2.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_2));
        tile3.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_2));
        tile4.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_2));
        tile5.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_2));
        tile6.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_2));
        tile7.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_2));
        tile8.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_2));
        tile9.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_2));

        //активировать на нажатие

        tile1.setClickable(true);
        tile2.setClickable(true);
        tile3.setClickable(true);
        tile4.setClickable(true);
        tile5.setClickable(true);
        tile6.setClickable(true);
        tile7.setClickable(true);
        tile8.setClickable(true);
        tile9.setClickable(true);

    }

    /**
     * Called at the start of every tap, so further taps on any tile are ignored until
     * visibilityButton runs again.
     */
    public void closeButton() {
        // деактивировать на нажатие

        tile1.setClickable(false);
        tile2.setClickable(false);
        tile3.setClickable(false);
        tile4.setClickable(false);
        tile5.setClickable(false);
        tile6.setClickable(false);
        tile7.setClickable(false);
        tile8.setClickable(false);
        tile9.setClickable(false);
    }

    /**
     * Hides all nine tiles between a tap and the next round; openButton or visibilityButton undo
     * this.
     */
    public void closeVisibility() {
        // убрать с видимости

        tile1.setVisibility(View.INVISIBLE);
        tile2.setVisibility(View.INVISIBLE);
        tile3.setVisibility(View.INVISIBLE);
        tile4.setVisibility(View.INVISIBLE);
        tile5.setVisibility(View.INVISIBLE);
        tile6.setVisibility(View.INVISIBLE);
        tile7.setVisibility(View.INVISIBLE);
        tile8.setVisibility(View.INVISIBLE);
        tile9.setVisibility(View.INVISIBLE);
    }

    /**
     * flagExxit is set before the sound is released, so an openButton runnable or a Timer task
     * that is still pending skips its round sound. MainActivity is started, but this activity is
     * not finished here.
     */
    public void onClickExit(View view) {

        flagExxit=true;
        releaseMP();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Replaces the default back behaviour with the same steps as the exit button.
     */
    @Override
    public void onBackPressed() {
        flagExxit=true;
        releaseMP();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * The player is released and the field cleared, so later calls do nothing until a new player
     * is created. Any error from the player is only printed.
     */
    private void releaseMP() {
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
     * Releases the current sound whenever the activity leaves the foreground. flagExxit is not set
     * here, so a round that openButton has already scheduled still creates its sound.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseMP();
    }
}
