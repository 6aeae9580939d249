/*
 * Runs one screen of twenty instrument buttons and an ad banner. A tap hides the buttons, shows a
 * background, a picture and a word, and starts a first sound from arrNameInst. After a short
 * delay, a second sound from arrMusic replaces it and the back image appears. After a fixed time
 * for each instrument, setImage brings the buttons back and the player is released. One
 * MediaPlayer field serves both sounds, and releaseMP frees it before each new one. The music
 * callback is kept in pendingMusic, so onPause can hold it back and onResume can post it again.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Its state lives in fields. View references are found once in onCreate, animations are loaded
 * once and reused by every tap, and the player and the pending callback are shared between the
 * click handlers and the lifecycle methods.
 */
public class Pr1 extends Activity {

    private static final String TAG ="Pr1";

    /**
     * Button N is found from layout id mpN. The handler onClickMN uses index N-1 of arrMusic,
     * arrNameInst and arrWord, together with bgN and the miN drawable; for example onClickM7 reads
     * index 6 with bg7.
     */
    private ImageView instrumentButton1, instrumentButton2, instrumentButton3,
            instrumentButton4, instrumentButton5, instrumentButton6,
            instrumentButton7, instrumentButton8, instrumentButton9,
            instrumentButton10, instrumentButton11, instrumentButton12,
            instrumentButton13, instrumentButton14, instrumentButton15,
            instrumentButton16, instrumentButton17, instrumentButton18,
            instrumentButton19, instrumentButton20;

    /**
     * These are loaded once in onCreate and restarted on each tap. Only onClickM1 uses big13 and
     * wr_13; each other handler animates pic with picA or bigA and word with wr.
     */
    private Animation bigA, wr, wr_13, picA, big13;
    /**
     * Both sounds of a sequence share this one player. The tap creates the first clip into it, and
     * the delayed music callback releases that clip and creates the second into the same field.
     * Assigning a new player without calling releaseMP first would drop the only reference to one
     * that still holds its resources.
     */
    MediaPlayer player = null;


    /**
     * pic and word carry the picture and text of the tapped instrument, and bgr carries its bgN
     * background. back is made visible only by the music callback, so it appears only once the
     * second sound has started.
     */
    private TextView word;
    private ImageView bgr;
    private ImageView pic;
    private ImageView back;
    /**
     * The banner gets one request in onCreate and no further calls in this class.
     */
    private AdView mAdView;

    /**
     * These are the sounds started second, by the delayed music callback, indexed by instrument
     * number minus one, so onClickM20 reads arrMusic[19]. This array, arrNameInst and arrWord must
     * keep twenty entries in the same order, or a handler plays or shows another instrument's
     * resource.
     */
    private int[] arrMusic = new int[] {R.raw.m1_piano, R.raw.m2_drum, R.raw.m3_guitar, R.raw.m4_accordion, R.raw.m5_trumpet, R.raw.m6_recorder, R.raw.m7_maracas, R.raw.m8_xylophone, R.raw.m9_saxophone, R.raw.m10_violin, R.raw.m11_clarinet, R.raw.m12_banjo, R.raw.m13_harmonica, R.raw.m14_organit, R.raw.m15_tuba, R.raw.m16_organ, R.raw.m17_trombone, R.raw.m18_harp, R.raw.m19_electric_guitar, R.raw.m20_tarbuka};
    /**
     * These are the sounds started first, at the moment of the tap, and they are indexed the same
     * way as arrMusic.
     */
    private int[] arrNameInst = new int[] {R.raw.mn1_psanter, R.raw.mn2_tof, R.raw.mn3_gitara, R.raw.mn4_akordion, R.raw.mn5_hazazra, R.raw.mn6_halil, R.raw.mn7_marakas, R.raw.mn8_ksilofon, R.raw.mn9_saksofon, R.raw.mn10_kinor, R.raw.mn11_klarnet, R.raw.mn12_bango, R.raw.mn13_mapuhit, R.raw.mn14_organit, R.raw.mn15_tuba, R.raw.mn16_organ, R.raw.mn17_trombon, R.raw.mn18_nevel, R.raw.m19_balalayka, R.raw.mn20_drbuka};
    /**
     * Nothing reads this array. Each onClickM method names its drawable
     * directly, so editing arrPic alone changes nothing on screen.
     */
    private int[] arrPic = new int[] {R.drawable.mi1_piano, R.drawable.mi2_drum, R.drawable.mi3_guitar, R.drawable.mi4_accordion, R.drawable.mi5_trumpet, R.drawable.mi6_recorder, R.drawable.mi7_maracas, R.drawable.mi8_xylophone, R.drawable.mi9_saxophone, R.drawable.mi10_violin, R.drawable.mi11_clarinet, R.drawable.mi12_banjo, R.drawable.mi13_harmonica, R.drawable.mi14_organit, R.drawable.mi15_tuba, R.drawable.mi16_organ, R.drawable.mi17_trombone, R.drawable.mi18_harp,  R.drawable.mi19_balalayka, R.drawable.mi20_tarbuka};
    /**
     * These are string resource ids passed to TextView.setText(int), which resolves them. Each
     * handler sets the same entry twice: at the tap and again in its picture callback.
     */
    private int[] arrWord =new int[]{R.string.w1, R.string.w2, R.string.w3, R.string.w4, R.string.w5, R.string.w6, R.string.w7, R.string.w8, R.string.w9, R.string.w10, R.string.w11, R.string.w12, R.string.w13, R.string.w14, R.string.w15,R.string.w16, R.string.w17, R.string.w18, R.string.w19, R.string.w20};
    /**
     * Nothing reads this array. Each onClickM method sets its own bgN drawable
     * directly.
     */
    private int[] arrBgr =new int[] {R.drawable.bg1};

    /**
     * Nothing reads indBgr.
     */
    int indBgr = 0;

    /**
     * Each tap posts its music here; pendingMusic is that callback until it runs. A pause takes it
     * off the handler, and the resume runs it.
     */
    private final Handler musicHandler = new Handler();
    /**
     * It holds only the latest tap's music callback. A new tap overwrites it, and closeButton
     * hides the buttons until setImage, so there is never a second sequence whose callback could
     * be lost. onPause does not clear it, which lets onResume tell a held-back callback from one
     * that has already run.
     */
    private Runnable pendingMusic;

    /**
     * Builds the screen once per instance: it looks up the views, loads the ad, asks for portrait,
     * draws the idle button images and loads the animations. Each click handler and timed callback
     * dereferences these fields without null checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pr1);
        mAdView = findViewById(R.id.adView);
        // This is a default request with no extra settings; loadAd returns at once and the banner
        // fills asynchronously.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Portrait is requested after setContentView. If the device is held in landscape, the
        // system may recreate the activity, which runs onCreate again with fresh fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // player still holds its initial null here, so this call finds nothing to release and
        // returns.
        releaseMP();
        // Each id must exist in layout pr1. findViewById returns null for an id it cannot find,
        // and the setImageResource calls below would then throw.
        instrumentButton1 = findViewById(R.id.mp1);
        instrumentButton2 = findViewById(R.id.mp2);
        instrumentButton3 = findViewById(R.id.mp3);
        instrumentButton4 = findViewById(R.id.mp4);
        instrumentButton5 = findViewById(R.id.mp5);
        instrumentButton6 = findViewById(R.id.mp6);
        instrumentButton7 = findViewById(R.id.mp7);
        instrumentButton8 = findViewById(R.id.mp8);
        instrumentButton9 = findViewById(R.id.mp9);
        instrumentButton10 = findViewById(R.id.mp10);
        instrumentButton11 = findViewById(R.id.mp11);
        instrumentButton12 = findViewById(R.id.mp12);
        instrumentButton13 = findViewById(R.id.mp13);
        instrumentButton14 = findViewById(R.id.mp14);
        instrumentButton15 = findViewById(R.id.mp15);
        instrumentButton16 = findViewById(R.id.mp16);
        instrumentButton17 = findViewById(R.id.mp17);
        instrumentButton18 = findViewById(R.id.mp18);
        instrumentButton19 = findViewById(R.id.mp19);
        instrumentButton20 = findViewById(R.id.mp20);
        pic = findViewById(R.id.pic);
        word = findViewById(R.id.word);
        back = findViewById(R.id.idBack);
        bgr = findViewById(R.id.bgr);


        // setImage sets these twenty images again after each sequence, so a change to a button's
        // image has to be made in both places.
        instrumentButton1.setImageResource(R.drawable.mi1_piano);
        instrumentButton2.setImageResource(R.drawable.mi2_drum);
        instrumentButton3.setImageResource(R.drawable.mi3_guitar);
        instrumentButton4.setImageResource(R.drawable.mi4_accordion);
        instrumentButton5.setImageResource(R.drawable.mi5_trumpet);
        instrumentButton6.setImageResource(R.drawable.mi6_recorder);
        instrumentButton7.setImageResource(R.drawable.mi7_maracas);
        instrumentButton8.setImageResource(R.drawable.mi8_xylophone);
        instrumentButton9.setImageResource(R.drawable.mi9_saxophone);
        instrumentButton10.setImageResource(R.drawable.mi10_violin);
        instrumentButton11.setImageResource(R.drawable.mi11_clarinet);
        instrumentButton12.setImageResource(R.drawable.mi12_banjo);
        instrumentButton13.setImageResource(R.drawable.mi13_harmonica);
        instrumentButton14.setImageResource(R.drawable.mi14_organit);
        instrumentButton15.setImageResource(R.drawable.mi15_tuba);
        instrumentButton16.setImageResource(R.drawable.mi16_organ);
        instrumentButton17.setImageResource(R.drawable.mi17_trombone);
        instrumentButton18.setImageResource(R.drawable.mi18_harp);
        instrumentButton19.setImageResource(R.drawable.mi19_balalayka);
        instrumentButton20.setImageResource(R.drawable.mi20_tarbuka);

        // Each Animation object is built once here, and every startAnimation call restarts the
        // same object rather than creating one per tap.
        picA = AnimationUtils.loadAnimation(this, R.anim.pic);
        wr = AnimationUtils.loadAnimation(this, R.anim.word);
        wr_13=AnimationUtils.loadAnimation(this, R.anim.word13);
        bigA = AnimationUtils.loadAnimation(this, R.anim.big);
        big13=AnimationUtils.loadAnimation(this, R.anim.big_litle);
        // word starts hidden. Only onClickM1 shows it at tap time. onClickM19 hides it explicitly,
        // and the other handlers leave it as it is until their picture callback makes it visible.
        word.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs the timed sequence for instrument 1. At 0 ms the buttons are hidden, bg1 is shown, the
     * first sound starts and pic and word animate. At 1500 ms the music replaces the first sound
     * and back appears. At 13500 ms pic is hidden, setImage restores the buttons, and the player
     * is released, which leaves the music 12000 ms. The public void (View) signature is the form
     * Android requires for a method named in a layout onClick attribute.
     */
    public void onClickM1(View view) {
        // Hiding the buttons before any sound or animation starts keeps a second tap from starting
        // an overlapping sequence on the shared player, views and pendingMusic.
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg1);
        // This frees whatever the previous sequence left in player. After a sequence that ran to
        // its end, the final callback has already released and cleared it, so this call does
        // nothing.
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[0]);
        // start returns at once and the sound plays while the callbacks are posted, so every delay
        // below is measured from the tap, not from the end of this sound.
        player.start();
        pic.setVisibility(View.VISIBLE);
        word.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi1_piano);
        word.setText(arrWord[0]);
        pic.startAnimation(big13);
        word.startAnimation(wr_13);

        // The three callbacks are posted with fixed delays. A pause holds back the music
        // callback until the screen resumes; the other two still fire.
        musicHandler.postDelayed(pendingMusic = new Runnable() {
            // Cleared before the work is done, so a pause that comes later finds nothing to hold
            // back and onResume does not post this callback a second time.
            public void run() {
                pendingMusic = null;
                // This runs 1500 ms after the tap and assigns a new MediaPlayer to the same field,
                // after the name clip's player is released.
                releaseMP();
                // Pr1.this is needed because a bare this inside the anonymous Runnable refers to
                // the Runnable, which is not a Context.
                player = MediaPlayer.create(Pr1.this, arrMusic[0]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1500);

        // new Handler() binds to the Looper of the thread that runs this click handler, which is
        // the UI thread; musicHandler, created during construction, posts to the same queue.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                // At 13500 ms the picture goes away, 12000 ms after the music started.
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[0]);

            }
        }, 13500);

        // This is posted with the same 13500 ms delay as h but later, and messages on one queue
        // with equal due times run in posting order, so h's callback runs first and this one
        // follows it directly.
        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                bgr.setVisibility(View.INVISIBLE);
                word.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                // setImage runs before releaseMP, so the buttons come back and then the music is
                // cut off wherever it has reached.
                setImage();
                releaseMP();
            }
        }, 13500);
    }

    /**
     * Runs the same three steps for instrument 2, with bg2 and index 1. The music and back come at
     * 1000 ms, pic is hidden at 15000 ms, and the buttons return and the player is released at
     * 15900 ms. That leaves the music at most 14900 ms and the word on screen alone for 900 ms.
     */
    public void onClickM2(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg2);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[1]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi2_drum);
        // word's visibility is not set here. After onCreate or setImage it is INVISIBLE, so this
        // text and its animation are not seen until the 15000 ms callback shows the view.
        word.setText(arrWord[1]);
        pic.startAnimation(bigA);
        word.startAnimation(wr);


        // When a pause comes before 1000 ms, onPause removes this callback and onResume posts it
        // with no delay. For example, with a pause at 600 ms and a resume at 5000 ms, the music
        // starts at about 5000 ms, but the reset still falls at 15900 ms, which leaves it about
        // 10900 ms.
        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[1]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                // This runs whether or not the activity is in the foreground, because only
                // musicHandler's callback is taken off on pause.
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[1]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                // If the activity was paused before 1000 ms and is still paused at 15900 ms,
                // setImage clears pendingMusic here, so a resume at, say, 20000 ms posts nothing
                // and the music for this tap never plays.
                setImage();
                releaseMP();
            }
        }, 15900);
    }

    /**
     * Instrument 3, with bg3 and index 2. The music starts at 1000 ms and the reset at 24700 ms
     * gives it up to 23700 ms, the longest window of the twenty handlers. The word stays alone for
     * 9700 ms after the picture leaves at 15000 ms.
     */
    public void onClickM3(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg3);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[2]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi3_guitar);
        word.setText(arrWord[2]);
        // bigA, not picA, animates pic here, as it also does in onClickM2, M8, M9, M10, M13, M14,
        // M16 and M18.
        pic.startAnimation(bigA);
        word.startAnimation(wr);


        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[2]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[2]);

            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                // The player released here is the one the music callback created, as long as that
                // callback has already run.
                releaseMP();
            }
        }, 24700);
    }

    /**
     * Instrument 4, with bg4 and index 3. The reset at 18300 ms leaves the music at most 17300 ms,
     * and the word stays alone for 3300 ms after the 15000 ms picture callback.
     */
    public void onClickM4(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg4);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[3]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi4_accordion);
        word.setText(arrWord[3]);
        // picA animates pic here, as it also does in onClickM5, M6, M7, M11, M12, M15, M17, M19
        // and M20.
        pic.startAnimation(picA);
        word.startAnimation(wr);


        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[3]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[3]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 18300);
    }

    /**
     * Instrument 5, with bg5 and index 4. With the music at 1000 ms and the reset at 20700 ms, the
     * music plays for up to 19700 ms, and the word is shown alone for the last 5700 ms.
     */
    public void onClickM5(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg5);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[4]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi5_trumpet);
        word.setText(arrWord[4]);
        pic.startAnimation(picA);
        word.startAnimation(wr);

        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                // If this creates the player while a pause is in progress, there is no callback to
                // release it until the 20700 ms reset runs releaseMP.
                player = MediaPlayer.create(Pr1.this, arrMusic[4]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[4]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 20700);
    }

    /**
     * Instrument 6, with bg6 and index 5. The reset at 18200 ms gives the music up to 17200 ms and
     * the lone word 3200 ms.
     */
    public void onClickM6(View view) {
        closeButton();
            bgr.setVisibility(View.VISIBLE);
            bgr.setImageResource(R.drawable.bg6);
            releaseMP();
            player = MediaPlayer.create(this, arrNameInst[5]);
            player.start();
            pic.setVisibility(View.VISIBLE);
            pic.setImageResource(R.drawable.mi6_recorder);
            word.setText(arrWord[5]);
            pic.startAnimation(picA);
            word.startAnimation(wr);

        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[5]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[5]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 18200);
    }

    /**
     * Instrument 7, with bg7 and index 6. The reset at 22400 ms gives the music up to 21400 ms and
     * the lone word 7400 ms.
     */
    public void onClickM7(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg7);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[6]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi7_maracas);
        word.setText(arrWord[6]);
        pic.startAnimation(picA);
        word.startAnimation(wr);

        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[6]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[6]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 22400);
    }

    /**
     * Instrument 8, with bg8 and index 7. The reset at 19550 ms gives the music up to 18550 ms and
     * the lone word 4550 ms.
     */
    public void onClickM8(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg8);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[7]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi8_xylophone);
        word.setText(arrWord[7]);
        pic.startAnimation(bigA);
        word.startAnimation(wr);

        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[7]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[7]);

            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 19550);
    }

    /**
     * Instrument 9, with bg9 and index 8. The reset at 17800 ms gives the music up to 16800 ms and
     * the lone word 2800 ms.
     */
    public void onClickM9(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg9);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[8]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi9_saxophone);
        word.setText(arrWord[8]);
        pic.startAnimation(bigA);
        word.startAnimation(wr);


        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[8]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[8]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 17800);
    }

    /**
     * Instrument 10, with bg10 and index 9. Apart from onClickM1's 13500 ms, this is the only
     * handler whose picture callback does not run at 15000 ms. The reset at 15500 ms gives the
     * music up to 14500 ms.
     */
    public void onClickM10(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg10);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[9]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi10_violin);
        word.setText(arrWord[9]);
        pic.startAnimation(bigA);
        word.startAnimation(wr);

        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[9]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        // Posted at 10000 ms, so the picture leaves 9000 ms after the music starts and the word is
        // shown alone for 5500 ms before the 15500 ms reset.
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[9]);
            }
        }, 10000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 15500);
    }

    /**
     * Instrument 11, with bg11 and index 10. The reset at 19200 ms gives the music up to 18200 ms
     * and the lone word 4200 ms.
     */
    public void onClickM11(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg11);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[10]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi11_clarinet);
        word.setText(arrWord[10]);
        pic.startAnimation(picA);
        word.startAnimation(wr);


        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[10]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[10]);

            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 19200);
    }

    /**
     * Instrument 12, with bg12 and index 11. The reset at 16600 ms gives the music up to 15600 ms
     * and the lone word 1600 ms.
     */
    public void onClickM12(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg12);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[11]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi12_banjo);
        word.setText(arrWord[11]);
        pic.startAnimation(picA);
        word.startAnimation(wr);


        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[11]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[11]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 16600);
    }

    /**
     * Instrument 13, with bg13 and index 12. The reset at 24000 ms gives the music up to 23000 ms,
     * second only to onClickM3, and it leaves 9000 ms between the picture callback and the return
     * of the buttons.
     */
    public void onClickM13(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg13);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[12]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi13_harmonica);
        word.setText(arrWord[12]);
        pic.startAnimation(bigA);
        word.startAnimation(wr);

        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[12]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[12]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 24000);
    }

    /**
     * Instrument 14, with bg14 and index 13. The reset at 18300 ms gives the music up to 17300 ms
     * and the lone word 3300 ms.
     */
    public void onClickM14(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg14);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[13]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi14_organit);
        word.setText(arrWord[13]);
        pic.startAnimation(bigA);
        word.startAnimation(wr);


        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[13]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[13]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 18300);
    }

    /**
     * Instrument 15, with bg15 and index 14. The reset at 18000 ms gives the music up to 17000 ms
     * and the lone word 3000 ms.
     */
    public void onClickM15(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg15);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[14]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi15_tuba);
        word.setText(arrWord[14]);
        pic.startAnimation(picA);
        word.startAnimation(wr);


        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[14]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[14]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 18000);
    }

    /**
     * Instrument 16, with bg16 and index 15. The reset at 19200 ms gives the music up to 18200 ms
     * and the lone word 4200 ms.
     */
    public void onClickM16(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg16);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[15]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi16_organ);
        word.setText(arrWord[15]);
        pic.startAnimation(bigA);
        word.startAnimation(wr);


        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[15]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[15]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 19200);
    }
    /**
     * Instrument 17, with bg17 and index 16. The reset at 16400 ms gives the music up to 15400 ms
     * and the lone word 1400 ms.
     */
    public void onClickM17(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg17);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[16]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi17_trombone);
        word.setText(arrWord[16]);
        pic.startAnimation(picA);
        word.startAnimation(wr);


        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[16]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[16]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 16400);
    }
    /**
     * Instrument 18, with bg18 and index 17. The reset at 17800 ms gives the music up to 16800 ms
     * and the lone word 2800 ms.
     */
    public void onClickM18(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg18);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[17]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi18_harp);
        word.setText(arrWord[17]);
        pic.startAnimation(bigA);
        word.startAnimation(wr);


        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[17]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);
        // h4 is only a local name; this callback plays the same part that h does in the other
        // handlers.
        Handler h4 = new Handler();
        h4.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[17]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 17800);
    }
    /**
     * Instrument 19, with bg19 and index 18. The reset at 19850 ms gives the music up to 18850 ms
     * and the lone word 4850 ms.
     */
    public void onClickM19(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg19);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[18]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        // word is hidden explicitly here, so the text set two lines below is not seen until the
        // 15000 ms callback makes the view visible.
        word.setVisibility(View.INVISIBLE);
        pic.setImageResource(R.drawable.mi19_balalayka);
        word.setText(arrWord[18]);
        pic.startAnimation(picA);
        word.startAnimation(wr);

        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[18]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[18]);
            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 19850);
    }
    /**
     * Instrument 20, with bg20 and index 19. The reset at 19300 ms gives the music up to 18300 ms
     * and the lone word 4300 ms.
     */
    public void onClickM20(View view) {
        closeButton();
        bgr.setVisibility(View.VISIBLE);
        bgr.setImageResource(R.drawable.bg20);
        releaseMP();
        player = MediaPlayer.create(this, arrNameInst[19]);
        player.start();
        pic.setVisibility(View.VISIBLE);
        pic.setImageResource(R.drawable.mi20_tarbuka);
        word.setText(arrWord[19]);
        pic.startAnimation(picA);
        word.startAnimation(wr);


        musicHandler.postDelayed(pendingMusic = new Runnable() {
            public void run() {
                pendingMusic = null;
                releaseMP();
                player = MediaPlayer.create(Pr1.this, arrMusic[19]);
                player.start();
                back.setVisibility(View.VISIBLE);
                back.setImageResource(R.drawable.back);
            }
        }, 1000);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                word.setVisibility(View.VISIBLE);
                word.setText(arrWord[19]);

            }
        }, 15000);

        Handler h3 = new Handler();
        h3.postDelayed(new Runnable() {
            public void run() {
                pic.setVisibility(View.INVISIBLE);
                bgr.setVisibility(View.INVISIBLE);
                setImage();
                releaseMP();
            }
        }, 19300);
    }


    /**
     * Hides the buttons at the start of each sequence, and setImage undoes this. A parent view
     * does not pass touch events to an INVISIBLE child, so the twenty views get no taps while the
     * timed callbacks run, and they stay that way until setImage shows them.
     */
    public void closeButton() {
        instrumentButton1.setEnabled(false);
        instrumentButton2.setEnabled(false);
        instrumentButton3.setEnabled(false);
        instrumentButton4.setEnabled(false);
        instrumentButton5.setEnabled(false);
        instrumentButton6.setEnabled(false);
        instrumentButton7.setEnabled(false);
        instrumentButton8.setEnabled(false);
        instrumentButton9.setEnabled(false);
        instrumentButton10.setEnabled(false);
        instrumentButton11.setEnabled(false);
        instrumentButton12.setEnabled(false);
        instrumentButton13.setEnabled(false);
        instrumentButton14.setEnabled(false);
        instrumentButton15.setEnabled(false);
        instrumentButton16.setEnabled(false);
        instrumentButton17.setEnabled(false);
        instrumentButton18.setEnabled(true);
        instrumentButton19.setEnabled(false);
        instrumentButton20.setEnabled(false);
        instrumentButton1.setVisibility(View.INVISIBLE);
        instrumentButton2.setVisibility(View.INVISIBLE);
        instrumentButton3.setVisibility(View.INVISIBLE);
        instrumentButton4.setVisibility(View.INVISIBLE);
        instrumentButton5.setVisibility(View.INVISIBLE);
        instrumentButton6.setVisibility(View.INVISIBLE);
        instrumentButton7.setVisibility(View.INVISIBLE);
        instrumentButton8.setVisibility(View.INVISIBLE);
        instrumentButton9.setVisibility(View.INVISIBLE);
        instrumentButton10.setVisibility(View.INVISIBLE);
        instrumentButton11.setVisibility(View.INVISIBLE);
        instrumentButton12.setVisibility(View.INVISIBLE);
        instrumentButton13.setVisibility(View.INVISIBLE);
        instrumentButton14.setVisibility(View.INVISIBLE);
        instrumentButton15.setVisibility(View.INVISIBLE);
        instrumentButton16.setVisibility(View.INVISIBLE);
        instrumentButton17.setVisibility(View.INVISIBLE);
        instrumentButton18.setVisibility(View.INVISIBLE);
        instrumentButton19.setVisibility(View.INVISIBLE);
        instrumentButton20.setVisibility(View.INVISIBLE);
    }

    /**
     * This restores the idle screen. It hides the word, the back image and the large picture, then
     * re-enables the twenty buttons, shows them again, and reapplies their images. It is called
     * only from the final delayed callback of each onClickM method, which also ends a music
     * callback held back by a pause.
     */
    public void setImage() {
        // Cleared because the sequence is over. Without this, a music callback held back past the
        // reset would start music on the idle screen when the activity resumes.
        pendingMusic = null;
        word.setVisibility(View.INVISIBLE);
        // back is shown only by a music callback, so after a reset it appears again only once the
        // next music sound starts.
        back.setVisibility(View.INVISIBLE);
        pic.setVisibility(View.INVISIBLE);
        // Each enabled flag here is paired with the VISIBLE call below; closeButton changes the
        // same two properties in reverse.
        instrumentButton1.setEnabled(true);
        instrumentButton2.setEnabled(true);
        instrumentButton3.setEnabled(true);
        instrumentButton4.setEnabled(true);
        instrumentButton5.setEnabled(true);
        instrumentButton6.setEnabled(true);
        instrumentButton7.setEnabled(true);
        instrumentButton8.setEnabled(true);
        instrumentButton9.setEnabled(true);
        instrumentButton10.setEnabled(true);
        instrumentButton11.setEnabled(true);
        instrumentButton12.setEnabled(true);
        instrumentButton13.setEnabled(true);
        instrumentButton14.setEnabled(true);
        instrumentButton15.setEnabled(true);
        instrumentButton16.setEnabled(true);
        instrumentButton17.setEnabled(true);
        instrumentButton18.setEnabled(true);
        instrumentButton19.setEnabled(true);
        instrumentButton20.setEnabled(true);
        instrumentButton1.setVisibility(View.VISIBLE);
        instrumentButton2.setVisibility(View.VISIBLE);
        instrumentButton3.setVisibility(View.VISIBLE);
        instrumentButton4.setVisibility(View.VISIBLE);
        instrumentButton5.setVisibility(View.VISIBLE);
        instrumentButton6.setVisibility(View.VISIBLE);
        instrumentButton7.setVisibility(View.VISIBLE);
        instrumentButton8.setVisibility(View.VISIBLE);
        instrumentButton9.setVisibility(View.VISIBLE);
        instrumentButton10.setVisibility(View.VISIBLE);
        instrumentButton11.setVisibility(View.VISIBLE);
        instrumentButton12.setVisibility(View.VISIBLE);
        instrumentButton13.setVisibility(View.VISIBLE);
        instrumentButton14.setVisibility(View.VISIBLE);
        instrumentButton15.setVisibility(View.VISIBLE);
        instrumentButton16.setVisibility(View.VISIBLE);
        instrumentButton17.setVisibility(View.VISIBLE);
        instrumentButton18.setVisibility(View.VISIBLE);
        instrumentButton19.setVisibility(View.VISIBLE);
        instrumentButton20.setVisibility(View.VISIBLE);

        // The images are set again to the same drawables as in onCreate, and the two lists must be
        // kept in step.
        instrumentButton1.setImageResource(R.drawable.mi1_piano);
        instrumentButton2.setImageResource(R.drawable.mi2_drum);
        instrumentButton3.setImageResource(R.drawable.mi3_guitar);
        instrumentButton4.setImageResource(R.drawable.mi4_accordion);
        instrumentButton5.setImageResource(R.drawable.mi5_trumpet);
        instrumentButton6.setImageResource(R.drawable.mi6_recorder);
        instrumentButton7.setImageResource(R.drawable.mi7_maracas);
        instrumentButton8.setImageResource(R.drawable.mi8_xylophone);
        instrumentButton9.setImageResource(R.drawable.mi9_saxophone);
        instrumentButton10.setImageResource(R.drawable.mi10_violin);
        instrumentButton11.setImageResource(R.drawable.mi11_clarinet);
        instrumentButton12.setImageResource(R.drawable.mi12_banjo);
        instrumentButton13.setImageResource(R.drawable.mi13_harmonica);
        instrumentButton14.setImageResource(R.drawable.mi14_organit);
        instrumentButton15.setImageResource(R.drawable.mi15_tuba);
        instrumentButton16.setImageResource(R.drawable.mi16_organ);
        instrumentButton17.setImageResource(R.drawable.mi17_trombone);
        instrumentButton18.setImageResource(R.drawable.mi18_harp);
        instrumentButton19.setImageResource(R.drawable.mi19_balalayka);
        instrumentButton20.setImageResource(R.drawable.mi20_tarbuka);
    }

    /**
     * This starts a new Pr1 instance in place of the current one, which finishes, instead of
     * resetting the views in place.
     */
    public void onClickBack(View view) {
        // Released before the new instance starts, so its sounds do not overlap this player.
        // Calling finish leads to onPause on this instance, which takes off its pending music
        // callback, so only the new instance plays sound.
        releaseMP();
        Intent intentSUB = new Intent(this, Pr1.class);
        startActivity(intentSUB);
        finish();
    }

    public void onClickExit(View view) {
        // Unlike onClickBack, this does not call finish. Starting MainActivity pauses this
        // instance, and onPause takes off any music callback that is still waiting.
        releaseMP();
        Intent intentSUB = new Intent(this, MainActivity.class);
        startActivity(intentSUB);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default finish does not happen; the back key
        // opens MainActivity in the same way onClickExit does.
        releaseMP();
        Intent intentSUB = new Intent(this, MainActivity.class);
        startActivity(intentSUB);
    }

    /**
     * The player is released and the field cleared, so later calls do nothing until a new player
     * is created. Any exception from release is printed and swallowed, so the callers carry on.
     */
    private void releaseMP() {
        // This null check covers the calls made before any clip has played or after the last one
        // was released.
        if (player != null) {
            try {
                player.release();
                // The field is set to null only after release returns. If release throws, the
                // field keeps the old player and the next call tries to release it again.
                player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The player is released when the activity leaves the foreground, and a pending 1000 or 1500
     * ms music callback is held back until onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        // A sound that is already playing stops here and is not restarted on resume; only a music
        // callback that has not yet run is replayed.
        releaseMP();
        // pendingMusic itself is left set, so onResume can see that the music is still due. Once
        // the callback has run, or setImage has run, the field is null.
        musicHandler.removeCallbacks(pendingMusic);
    }

    @Override
    public void onResume() {
        super.onResume();
        // post is used rather than postDelayed, so held-back music starts as soon as the screen
        // returns instead of after the rest of its delay. On the first resume after onCreate,
        // pendingMusic is null and nothing is posted.
        if (pendingMusic != null) {
            musicHandler.post(pendingMusic);
        }
    }


}
