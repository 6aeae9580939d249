package melvolia.wix.httpnachumt.musick02;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the screens' tests share: a host that knows every clip, and names of what shows and plays. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Before
    public void knowEveryClip() {
        // Animations then run on the clock that the tests advance, not ahead of it.
        ShadowChoreographer.setPaused(true);
        // Every data source reports a 1000 ms duration and no preparation delay. Without a
        // provider, ShadowMediaPlayer rejects a source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Lets the screens' timers end while the host still knows the clips. */
    @After
    public void letTimersEnd() throws InterruptedException {
        // 1500 ms is more than the longest Timer delay the tests wait on (900 ms and 1600 ms), so
        // pending tasks run before the next test resets the shadows.
        sleep(1500);
    }

    static String name(int resId) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(resId);
    }

    static String clip(MediaPlayer player) {
        // Holds only for players whose source was set from a resource id.
        return name(shadowOf(player).getSourceResId());
    }

    static String picture(ImageView view) {
        return name(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /** Taps the screen's exit control, as a user would. */
    static void exit(Activity screen) {
        ArrayList<View> found = new ArrayList<>();
        // Matches the content description "Exit". Only the first match is tapped, so each screen
        // needs one such view.
        screen.getWindow().getDecorView().findViewsWithText(found, "Exit", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    /** Runs the main looper's delayed posts (Handler) over the given time. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits in real time, for the screens' java.util.Timer tasks. */
    static void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }
}
