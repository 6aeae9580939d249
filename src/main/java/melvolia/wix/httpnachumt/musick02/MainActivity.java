package melvolia.wix.httpnachumt.musick02;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
    private final String TAG = "MainActivity";
    private AdView mAdView;
    private static final String AD_UNIT = "ca-app-pub-0000000000000000~0000000000";

    private static final String INTERSTITIAL_AD_UNIT = "ca-app-pub-0000000000000000/0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Gets the ad view defined in the layout.
        AdView adView = findViewById(R.id.adView);

        // The request agent string only labels where the ad request came from. It does not change
        // which ad unit is loaded.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // Portrait is requested after the layout is set, so the screen can still rotate briefly
        // before this call takes effect.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    public void onClickPr1(View view) {
        Intent myIntent = new Intent(this,  Pr1.class);
        startActivity(myIntent);
    }   // end onClickPr1

    /**
     * Pr2 serves two buttons, and the "typPrS" extra tells it which one opened it. This button
     * sends 0; the receiving code must read the same key name.
     */
    public void onClickPr2(View view) {

        Intent intent = new Intent(this,Pr2.class);
        intent.putExtra("typPrS", 0);
        startActivity(intent);

    }   // end onClickPr2

    public void onClickPr3(View view) {


        Intent myIntent = new Intent(this,  Pr3.class);
        startActivity(myIntent);

    }   // end onClickPr3

    /**
     * Opens the same Pr2 screen as onClickPr2 but sends "typPrS" as 1. Renaming the key in only
     * one place would break both buttons.
     */
    public void onClickPr4(View view) {
        Intent intent = new Intent(this,Pr2.class);
        intent.putExtra("typPrS", 1);
        startActivity(intent);

    }   // end onClickPr4

    @Override
    public void onDestroy() {
        // A configuration change destroys the menu only to recreate it: the app goes on.
        if (isChangingConfigurations()) {
            super.onDestroy();
            return;
        }

        moveTaskToBack(true);
        super.onDestroy();
        finish();
        System.runFinalizersOnExit(true);
        System.exit(0);
    }   // end onDestroy
}   // end class MainActivity
