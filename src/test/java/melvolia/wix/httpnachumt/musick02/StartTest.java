/*
 * Checks the launch path. The package's launch intent opens MainActivity in portrait with an ad
 * view. Each of its first four buttons starts its screen with the expected typPrS extra, and that
 * screen is then built to confirm its layout loads. A second test checks that a locale change
 * produces a new MainActivity instance.
 */
package melvolia.wix.httpnachumt.musick02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends ScreenTest {

    @Test
    public void launcherOpensTheMenuAndEachButtonItsScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("melvolia.wix.httpnachumt.musick02");
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(menu.findViewById(R.id.adView) instanceof AdView);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, menu.getRequestedOrientation());

        // The buttons are read by position, as the first four children of the content view's first
        // child. Reordering them breaks the table below.
        LinearLayout buttons = (LinearLayout) ((android.view.ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        // Row i pairs button i with its screen, its expected typPrS and a view whose drawable must
        // be set. Pr2 appears twice, as picture quiz 0 and sound quiz 1. Here -1 is also the
        // getIntExtra default, so it holds whether the extra is absent or set to -1.
        Class<?>[] screens = {Pr1.class, Pr2.class, Pr3.class, Pr2.class};
        int[] types = {-1, 0, -1, 1};
        int[] views = {R.id.mp20, R.id.center, R.id.br29, R.id.center};
        for (int i = 0; i < 4; i++) {
            assertTrue(((Button) buttons.getChildAt(i)).performClick());
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getIntExtra("typPrS", -1));
            // The unchecked cast lets one loop build each screen's class from the intent the menu
            // started.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], started).setup().get();
            assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
            assertNotNull(((ImageView) screen.findViewById(views[i])).getDrawable());
        }
    }

    @Test
    public void aLocaleChangeRecreatesTheMenu() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity before = menu.get();
        Configuration french = new Configuration(before.getResources().getConfiguration());
        french.setLocale(Locale.FRENCH);
        // Getting a different instance back from configurationChange means the menu is recreated,
        // rather than handling the locale change in place.
        menu.configurationChange(french);
        assertTrue(menu.get() != before);
        assertTrue(menu.get().findViewById(R.id.adView) instanceof AdView);
    }
}
