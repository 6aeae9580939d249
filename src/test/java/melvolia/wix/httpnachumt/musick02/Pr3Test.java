/*
 * Tests the tile game Pr3, where a clip names an instrument and the user taps its picture among
 * nine tiles. As in the quiz tests, helpers read bRandom and position to tap the right tile
 * (offset 0) or another one (offset 1). They step the 2900 ms of feedback with idle and wait in
 * real time for the timer that starts each clip. The tests cover scoring, the prizes at 3 and 17
 * points, the final score and leaving during feedback.
 */
package melvolia.wix.httpnachumt.musick02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class Pr3Test extends ScreenTest {

    /**
     * The tile for zero-based value v is TILES[v % 9].
     */
    private static final int[] TILES = {R.id.br21, R.id.br22, R.id.br23, R.id.br24, R.id.br25,
            R.id.br26, R.id.br27, R.id.br28, R.id.br29};

    private Pr3 game;

    @Before
    public void open() {
        game = Robolectric.buildActivity(Pr3.class).setup().get();
    }

    private ImageView view(int id) {
        return game.findViewById(id);
    }

    private int asked() {
        return game.bRandom[game.position] + 1;
    }

    private ImageView tap(int offset) {
        ImageView tile = view(TILES[(game.bRandom[game.position] + offset) % 9]);
        tile.performClick();
        return tile;
    }

    private void assertTiles(int visibility) {
        for (int id : TILES) {
            assertEquals(visibility, view(id).getVisibility());
        }
    }

    /** Plays all 20 items, the first ones after a wrong tap each. */
    private void play(int misses) throws InterruptedException {
        for (int item = 0; item < 20; item++) {
            if (item < misses) {
                tap(1);
                // After a miss, the extra 800 ms real wait lets the timer replay the item, and the
                // right tap that follows scores nothing. So play(m) ends with 20 - m points: 17
                // for play(3), 16 for play(4).
                idle(2900);
                sleep(800);
            }
            tap(0);
            idle(2900);
        }
    }

    @Test
    public void onlyARightFirstTapScores() throws InterruptedException {
        sleep(900);
        int first = asked();
        assertTrue(clip(game.player).startsWith("mn" + first + "_"));

        // A wrong tile shows nou on a blank background and all tiles hide. After 2900 ms the tiles
        // return, with the wrong tile's background reset to rectangle_2.
        ImageView wrong = tap(1);
        assertEquals("nou", picture(wrong));
        assertEquals("blank", name(shadowOf(wrong.getBackground()).getCreatedFromResId()));
        assertEquals("no", clip(game.player));
        assertTiles(View.INVISIBLE);
        idle(2900);
        assertTiles(View.VISIBLE);
        assertEquals("rectangle_2", name(shadowOf(wrong.getBackground()).getCreatedFromResId()));
        sleep(900);
        assertTrue(clip(game.player).startsWith("mn" + first + "_"));

        // A right tap after a miss shows the instrument and advances position, but leaves res at
        // 0.
        assertTrue(picture(tap(0)).startsWith("mi" + first + "_"));
        assertEquals(1, game.position);
        assertEquals(0, game.res);
        idle(2900);
        assertTrue(clip(game.player).startsWith("mn" + asked() + "_"));

        // Three clean right taps score 1, 2 and 3, and the third one shows the pras1 prize.
        for (int point = 1; point <= 3; point++) {
            tap(0);
            idle(2900);
            assertEquals(point, game.res);
        }
        assertEquals("pras1", picture(view(R.id.pras)));
    }

    /**
     * At 17 points the tiles hide, and the score text is padded with a space on each side. The
     * pras9 panel shows with the vik clip, and the prize image reaches pras5.
     */
    @Test
    public void seventeenPointsEarnTheBigPrize() throws InterruptedException {
        play(3);
        assertTiles(View.INVISIBLE);
        assertEquals(" 17 ", ((TextView) game.findViewById(R.id.res)).getText().toString());
        assertEquals("pras9", picture(view(R.id.res_panel)));
        assertEquals("vik", clip(game.player));
        assertEquals("pras5", picture(view(R.id.pras)));
    }

    /**
     * One point fewer shows only the score. The panel stays blank1 and no closing clip plays, so
     * the player is null.
     */
    @Test
    public void sixteenPointsShowOnlyTheScore() throws InterruptedException {
        play(4);
        assertTiles(View.INVISIBLE);
        assertEquals(" 16 ", ((TextView) game.findViewById(R.id.res)).getText().toString());
        assertEquals("blank1", picture(view(R.id.res_panel)));
        assertNull(game.player);
    }

    /**
     * A miss and then a right tap on the twentieth item still replays that item's name clip once
     * the timer fires.
     */
    @Test
    public void aRightTapJustAfterAMissReplaysTheMissedItem() throws InterruptedException {
        sleep(900);
        for (int item = 0; item < 19; item++) {
            tap(0);
            idle(2900);
        }
        int last = asked();
        tap(1);
        idle(2900);
        tap(0);
        sleep(900);
        assertTrue(clip(game.player).startsWith("mn" + last + "_"));
    }

    @Test
    public void leavingDuringFeedbackStartsNoLaterClip() throws InterruptedException {
        sleep(900);
        tap(1);
        // Exiting during wrong-tap feedback sets flagExxit and clears the player. Neither the end
        // of the feedback nor a timer starts a clip after that.
        exit(game);
        assertTrue(game.flagExxit);
        assertNull(game.player);
        idle(2900);
        sleep(900);
        assertNull(game.player);
    }
}
