/*
 * Tests the quiz screen Pr2, opened with the typPrS extra. Type 0 shows the asked instrument's
 * picture, and type 1 shows a blank center on a sky background. The helpers read the activity's
 * own question order bRandom and its index k. This lets a tap hit the right answer (offset 0) or a
 * wrong one (offset 1) whatever the shuffle. Handler feedback is stepped with idle, and
 * timer-started clips are awaited with a real sleep.
 */
package melvolia.wix.httpnachumt.musick02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class Pr2Test extends ScreenTest {

    /**
     * Six answer images. The right answer for zero-based instrument value v sits at index v % 6,
     * so several instruments share each slot.
     */
    private static final int[] ANSWERS = {R.id.m1, R.id.m2, R.id.m3, R.id.m4, R.id.m5, R.id.m6};

    private Pr2 quiz;

    private void open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pr2.class).putExtra("typPrS", type);
        quiz = Robolectric.buildActivity(Pr2.class, intent).setup().get();
    }

    private ImageView view(int id) {
        return quiz.findViewById(id);
    }

    /**
     * One-based instrument number, as used in resource names such as mi<n>_ and m<n>_.
     */
    private int asked() {
        return quiz.bRandom[quiz.k] + 1;
    }

    /**
     * Offset 0 taps the right answer, and offsets 1 to 5 land on another of the six. For example,
     * value 7 with offset 1 taps ANSWERS[2].
     */
    private void tap(int offset) {
        view(ANSWERS[(quiz.bRandom[quiz.k] + offset) % 6]).performClick();
    }

    /**
     * During feedback the answers are both hidden and unclickable. Otherwise they are both shown
     * and clickable.
     */
    private void assertAnswers(boolean shown) {
        for (int id : ANSWERS) {
            assertEquals(shown ? View.VISIBLE : View.INVISIBLE, view(id).getVisibility());
            assertEquals(shown, view(id).isClickable());
        }
    }

    @Test
    public void pictureQuizJudgesAnswersAndAsksTheNext() throws InterruptedException {
        open(0);
        int first = asked();
        assertTrue(picture(view(R.id.center)).startsWith("mi" + first + "_"));
        assertEquals("bgr", picture(view(R.id.bgr)));
        assertTrue(picture(view(ANSWERS[(first - 1) % 6])).startsWith("mi" + first + "_"));
        // The question's clip starts from a timer, so the test waits 900 ms of real time for it.
        sleep(900);
        assertTrue(clip(quiz.player).startsWith("m" + first + "_"));

        // A wrong answer shows the nou picture and the no clip and keeps k. After the 3500 ms of
        // feedback, the same instrument is asked again.
        tap(1);
        assertEquals("nou", picture(view(R.id.mm)));
        assertEquals("no", clip(quiz.player));
        assertEquals(0, quiz.k);
        assertAnswers(false);
        idle(3500);
        assertAnswers(true);
        assertTrue(picture(view(R.id.center)).startsWith("mi" + first + "_"));
        sleep(900);
        assertTrue(clip(quiz.player).startsWith("m" + first + "_"));

        // A right answer plays the name clip, sets the instrument's background and picture, and
        // advances k. The bravo clip follows within 1600 ms of real time. After 3500 ms of
        // feedback the next question shows on the plain bgr background.
        tap(0);
        assertTrue(clip(quiz.player).startsWith("mn" + first + "_"));
        assertEquals("bg" + first, picture(view(R.id.bgr)));
        assertTrue(picture(view(R.id.mm)).startsWith("mi" + first + "_"));
        assertEquals(1, quiz.k);
        sleep(1600);
        assertEquals("bravo", clip(quiz.player));
        idle(3500);
        assertAnswers(true);
        int next = asked();
        assertTrue(picture(view(R.id.center)).startsWith("mi" + next + "_"));
        assertTrue(picture(view(ANSWERS[(next - 1) % 6])).startsWith("mi" + next + "_"));
        assertEquals("bgr", picture(view(R.id.bgr)));
    }

    /**
     * k wraps from 20 back to 0 while res keeps counting, so 20 right answers leave k at 0 and res
     * at 20.
     */
    @Test
    public void afterTheTwentiethRightAnswerTheQuizStartsOver() {
        open(0);
        for (int i = 0; i < 20; i++) {
            tap(0);
            idle(3500);
        }
        assertEquals(0, quiz.k);
        assertTrue(picture(view(R.id.center)).startsWith("mi" + asked() + "_"));
        assertEquals(20, quiz.res);
    }

    /**
     * On the last question, a miss followed by a right answer still lets the 900 ms timer play
     * that question's clip.
     */
    @Test
    public void aRightAnswerJustAfterTheLastQuestionStartsStillPlaysIt() throws InterruptedException {
        open(0);
        for (int i = 0; i < 19; i++) {
            tap(0);
            idle(3500);
        }
        sleep(900);
        int last = asked();
        tap(1);
        idle(3500);
        tap(0);
        sleep(900);
        assertTrue(clip(quiz.player).startsWith("m" + last + "_"));
    }

    /**
     * In the sound quiz, the prize image changes from blank1 to pras1 on the third right answer.
     * The next question keeps the blank center and the sky background.
     */
    @Test
    public void soundQuizHidesThePictureAndGivesAPrizeEveryThreeRightAnswers() {
        open(1);
        assertEquals("blank", picture(view(R.id.center)));
        assertEquals("sky1", picture(view(R.id.bgr)));
        for (int i = 0; i < 2; i++) {
            tap(0);
            idle(3500);
        }
        assertEquals("blank1", picture(view(R.id.pras_m)));
        tap(0);
        assertEquals("pras1", picture(view(R.id.pras_m)));
        idle(3500);
        assertEquals("blank", picture(view(R.id.center)));
        assertEquals("sky1", picture(view(R.id.bgr)));

        // Reopens as the picture quiz, which gives no prize for the same three right answers.
        open(0);
        for (int i = 0; i < 3; i++) {
            tap(0);
            idle(3500);
        }
        assertEquals("blank1", picture(view(R.id.pras_m)));
    }

    @Test
    public void leavingDuringFeedbackStartsNoLaterClip() throws InterruptedException {
        open(0);
        sleep(900);
        tap(1);
        // Exiting during wrong-answer feedback sets flagExxit and clears the player. After that,
        // neither the end of the 3500 ms feedback nor a 900 ms timer starts a clip.
        exit(quiz);
        assertTrue(quiz.flagExxit);
        assertNull(quiz.player);
        idle(3500);
        sleep(900);
        assertNull(quiz.player);
    }
}
