/*
 * Drives the instrument-learning screen Pr1 under Robolectric, with a fresh activity for each
 * test. After a tap on the 20-image grid, it steps the main looper with idle to check the timed
 * sequence: name clip, instrument clip, picture, background, word label, back image and then the
 * grid's return. It also checks that a pause holds the instrument clip until resume, and that the
 * back image restarts Pr1.
 */
package melvolia.wix.httpnachumt.musick02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class Pr1Test extends ScreenTest {

    /**
     * Grid ids in order, so index i holds instrument i + 1. assertGrid relies on this to expect a
     * picture whose name starts with "mi" + (i + 1) + "_".
     */
    private static final int[] GRID = {R.id.mp1, R.id.mp2, R.id.mp3, R.id.mp4, R.id.mp5, R.id.mp6,
            R.id.mp7, R.id.mp8, R.id.mp9, R.id.mp10, R.id.mp11, R.id.mp12, R.id.mp13, R.id.mp14,
            R.id.mp15, R.id.mp16, R.id.mp17, R.id.mp18, R.id.mp19, R.id.mp20};

    private Pr1 learn;

    /**
     * Builds a resumed Pr1 for every test. A test that needs the controller builds its own and
     * overwrites learn.
     */
    @Before
    public void open() {
        learn = Robolectric.buildActivity(Pr1.class).setup().get();
    }

    private View view(int id) {
        return learn.findViewById(id);
    }

    /**
     * Checks every grid image against one visibility. Enabled is asserted only when true, because
     * a hidden grid's enabled state is left unchecked.
     */
    private void assertGrid(int visibility, boolean enabled) {
        for (int i = 0; i < GRID.length; i++) {
            ImageView instrument = (ImageView) view(GRID[i]);
            assertEquals(visibility, instrument.getVisibility());
            assertTrue(picture(instrument).startsWith("mi" + (i + 1) + "_"));
            if (enabled) {
                assertTrue(instrument.isEnabled());
            }
        }
    }

    @Test
    public void pianoShowsAndPlaysOnItsOwnTimeline() {
        view(R.id.mp1).performClick();
        assertGrid(View.INVISIBLE, false);
        assertEquals("mn1_psanter", clip(learn.player));
        assertEquals("mi1_piano", picture((ImageView) view(R.id.pic)));
        assertEquals("bg1", picture((ImageView) view(R.id.bgr)));
        TextView word = (TextView) view(R.id.word);
        assertEquals("Piano", word.getText().toString());
        assertEquals(View.VISIBLE, word.getVisibility());

        // Keep the name clip's player. Once the instrument clip starts, learn.player points to
        // another player, and this one must have reached END.
        MediaPlayer name = learn.player;
        // For the piano, the switch falls between 1400 and 1600 ms after the tap: the name clip
        // still plays at 1400 ms, and the instrument clip plays 200 ms later.
        idle(1400);
        assertEquals("mn1_psanter", clip(learn.player));
        idle(200);
        assertEquals("m1_piano", clip(learn.player));
        assertEquals(State.END, shadowOf(name).getState());
        assertEquals(View.VISIBLE, view(R.id.idBack).getVisibility());
        assertEquals("back", picture((ImageView) view(R.id.idBack)));

        // The grid returns between 13400 and 13600 ms after the tap (1600 + 11800, then + 200). At
        // that point the background, picture, word and back image all hide.
        idle(11800);
        assertGrid(View.INVISIBLE, false);
        idle(200);
        assertGrid(View.VISIBLE, true);
        assertEquals(View.INVISIBLE, view(R.id.bgr).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.pic).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.word).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.idBack).getVisibility());
    }

    @Test
    public void drumShowsItsWordLateAndReturnsTheGrid() {
        view(R.id.mp2).performClick();
        assertEquals("mn2_tof", clip(learn.player));
        assertEquals("mi2_drum", picture((ImageView) view(R.id.pic)));
        assertEquals("bg2", picture((ImageView) view(R.id.bgr)));
        assertEquals("Drum", ((TextView) view(R.id.word)).getText().toString());
        // The drum's word starts hidden, unlike the piano's, which shows at once.
        assertEquals(View.INVISIBLE, view(R.id.word).getVisibility());

        idle(900);
        assertEquals("mn2_tof", clip(learn.player));
        idle(200);
        assertEquals("m2_drum", clip(learn.player));
        assertEquals(View.VISIBLE, view(R.id.idBack).getVisibility());

        // At 15050 ms (900 + 200 + 13950) the picture is gone and the word shows while the grid is
        // still hidden. By 16000 ms the grid is back and the word is hidden again.
        idle(13950);
        assertEquals(View.INVISIBLE, view(R.id.pic).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.word).getVisibility());
        assertGrid(View.INVISIBLE, false);

        idle(950);
        assertGrid(View.VISIBLE, true);
        assertEquals(View.INVISIBLE, view(R.id.word).getVisibility());
    }

    /**
     * The pause comes right after the tap. So 1100 ms later the drum clip that would have started
     * has not, the player is null and the back image stays hidden.
     */
    @Test
    public void aPauseHoldsTheMusicUntilResume() {
        ActivityController<Pr1> controller = Robolectric.buildActivity(Pr1.class).setup();
        learn = controller.get();
        view(R.id.mp2).performClick();
        controller.pause();
        idle(1100);
        assertNull(learn.player);
        assertEquals(View.INVISIBLE, view(R.id.idBack).getVisibility());
        // Resuming starts the held drum clip without waiting out the delay again.
        controller.resume();
        idle(100); // past the frame that the resume asks for
        assertEquals("m2_drum", clip(learn.player));
        assertEquals(View.VISIBLE, view(R.id.idBack).getVisibility());
    }

    /**
     * Once the instrument clip has started at 1500 ms, the back image starts a new Pr1 and
     * finishes this one.
     */
    @Test
    public void backImageOpensAFreshPr1() {
        view(R.id.mp1).performClick();
        idle(1500);
        view(R.id.idBack).performClick();
        assertEquals(Pr1.class.getName(),
                shadowOf(learn).getNextStartedActivity().getComponent().getClassName());
        assertTrue(learn.isFinishing());
    }
}
