/*
 * Checks that the learning, quiz and tile screens each end their playing clip when the user leaves
 * them. One generic helper builds a fresh screen for each way of leaving and gets a clip going. It
 * reads that screen's player through a function the caller passes in, then leaves and checks that
 * the shadow player reached END. The first two ways must also start MainActivity.
 */
package melvolia.wix.httpnachumt.musick02;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import java.util.function.Function;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class LeaveTest extends ScreenTest {

    /** Leaves the screen by its exit control, by the back key and by a pause: each stops the clip. */
    private <T extends Activity> void leaves(Class<T> screen, Function<T, MediaPlayer> playing)
            throws InterruptedException {
        // way 0 taps the exit control, way 1 presses back and way 2 pauses. Each pass builds its
        // own activity, so leaving in one pass cannot affect the next.
        for (int way = 0; way < 3; way++) {
            ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
            T activity = controller.get();
            // Pr1 plays nothing until an instrument is tapped. The other screens start their first
            // clip from a timer, so the test waits 900 ms of real time for it.
            if (activity instanceof Pr1) {
                activity.findViewById(R.id.mp1).performClick();
            } else {
                sleep(900);
            }
            // The player is read only after the clip starts, because a screen can replace its
            // player field (Pr1Test sees it become a new player).
            MediaPlayer clip = playing.apply(activity);
            assertEquals(State.STARTED, shadowOf(clip).getState());
            if (way == 0) {
                exit(activity);
            } else if (way == 1) {
                activity.onBackPressed();
            } else {
                controller.pause();
            }
            assertEquals(State.END, shadowOf(clip).getState());
            // A pause only stops the sound and is not expected to navigate, so no started activity
            // is checked for way 2.
            if (way < 2) {
                assertEquals(MainActivity.class.getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void learningStopsItsSoundWhenLeft() throws InterruptedException {
        leaves(Pr1.class, learn -> learn.player);
    }

    @Test
    public void quizStopsItsSoundWhenLeft() throws InterruptedException {
        leaves(Pr2.class, quiz -> quiz.player);
    }

    @Test
    public void tilesStopTheirSoundWhenLeft() throws InterruptedException {
        leaves(Pr3.class, game -> game.player);
    }
}
