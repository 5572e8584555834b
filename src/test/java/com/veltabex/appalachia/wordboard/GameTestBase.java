/*
 * Base for tests that launch the real MainActivity under Robolectric with a surface shadow that
 * keeps each drawn frame as a Bitmap. Tests keep pace with the game thread by polling until
 * frame() returns a new Bitmap; touch and launch wait a fixed number of frames after acting.
 * Private fields are read by reflection, and findLine, swipe and findAWord turn board cells into
 * screen coordinates from the view's WordSquareX and WordSquareY. launch must run before any other
 * helper, and leave or the @After method ends the game thread.
 */
package com.veltabex.appalachia.wordboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Runs the real MainActivity, whose game thread draws on the bitmap surface, and touches its view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBitmapSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
    /**
     * Set to null by leave, so that stopGameThread skips an activity that is already paused.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    MainActivity.GameView view;

    /** Builds a new activity and waits until its first frames have built the board. */
    void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        view = activity.gameView;
        // Tests read board arrays and cell coordinates right after launch, so they rely on these
        // frames having passed.
        frames(3);
    }

    /** Pauses the activity, as leaving the app does; its game thread ends. */
    void leave() {
        // Clearing the controller keeps stopGameThread from pausing the same activity a second
        // time.
        controller.pause().stop();
        controller = null;
    }

    /**
     * Covers tests that end without calling leave, so no game thread outlives its test.
     */
    @After
    public void stopGameThread() {
        if (controller != null) {
            controller.pause();
        }
    }

    Bitmap frame() {
        // Shadow.extract gives the ShadowBitmapSurfaceView registered in @Config for this view.
        ShadowBitmapSurfaceView surface = Shadow.extract(view);
        return surface.frame();
    }

    /** Waits until the game thread has posted n more frames. */
    void frames(int n) {
        for (int i = 0; i < n; i++) {
            Bitmap last = frame();
            // Compares references, so a frame counts as new only when frame() returns another
            // Bitmap object.
            waitFor(() -> frame() != last);
        }
    }

    void waitFor(BooleanSupplier condition) {
        // One 20-second deadline for the whole wait, polled every 2 ms; when it passes, the test
        // fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure rather than letting the loop go on.
                throw new AssertionError(e);
            }
        }
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same and metaState is 0; the two frames that follow
        // give the game thread time to handle the event before the next step.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        frames(2);
    }

    void tap(float x, float y) {
        // A tap therefore waits four frames in all.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Runs what the game thread posted to the main looper, such as showing an interstitial. */
    void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A field of the activity or its game view, private ones included. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        try {
            // getDeclaredField looks only at the owner's own runtime class, so a field declared in
            // a superclass gives NoSuchFieldException and an AssertionError; a primitive field
            // comes back boxed, and a wrong T fails with ClassCastException at the caller.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    float optionsMove() {
        return get(view, "optionsMove");
    }

    void openPanel() {
        float optionsY = get(view, "OptionsY");
        // The options button is tapped at 5% of the width from the left and 5% below OptionsY; the
        // wait then needs the panel at 70% of the width, e.g. 504 pixels on a 720-pixel screen,
        // plus ten more frames.
        tap(sw() * 0.05f, optionsY + sw() * 0.05f);
        waitFor(() -> optionsMove() >= sw() * 0.7f);
        frames(10);
    }

    /** Taps the open panel's close button and waits until the panel has slid shut. */
    void closePanel() {
        float optionsY = get(view, "OptionsY");
        // The close button sits at the panel's edge, so its x follows optionsMove rather than a
        // fixed place.
        tap(optionsMove() + sw() * 0.05f, optionsY + sw() * 0.05f);
        // The cast unboxes the Boolean field; the loop ends once optionsExited reads false.
        waitFor(() -> !(boolean) get(view, "optionsExited"));
    }

    /** Drags the open options panel's letter-size slider to x. */
    void dragSlider(float x) {
        float sliderY = get(activity, "optionsLetterScrollY");
        // The press starts at mid-width on the slider's row, and each of the three touches waits
        // its two frames.
        touch(MotionEvent.ACTION_DOWN, sw() * 0.5f, sliderY);
        touch(MotionEvent.ACTION_MOVE, x, sliderY);
        touch(MotionEvent.ACTION_UP, x, sliderY);
    }

    /**
     * A straight run of board cells: the first one's index, the step from cell to cell and the
     * letters that the cells spell.
     */
    class Line {
        final int start, rowStep, colStep, length;
        final String letters;

        Line(int start, int rowStep, int colStep, String letters) {
            this.start = start;
            this.rowStep = rowStep;
            this.colStep = colStep;
            this.length = letters.length();
            this.letters = letters;
        }

        int cell(int k) {
            // For example, with n = 58 and start 60 (row 1, column 2), step (1, 1) gives cell(2) =
            // 60 + 2 * 59 = 178, which is row 3, column 4; there is no bounds check, so k must
            // stay within the run findLine built.
            return start + k * (rowStep * activity.NumberRowsCols + colStep);
        }
    }

    /**
     * The first line of 3 to 8 letters, in view and starting away from the joystick and the
     * options button, whose letters satisfy the test.
     */
    Line findLine(Predicate<String> spells) {
        int n = activity.NumberRowsCols;
        // Starts go in row-major order and directions in a fixed order, so the same board always
        // yields the same line; the (0, 0) step is skipped by the loop condition.
        for (int start = 0; start < n * n; start++) {
            for (int rowStep = -1; rowStep <= 1; rowStep++) {
                for (int colStep = -1; colStep <= 1; colStep++) {
                    StringBuilder letters = new StringBuilder();
                    // At most 8 letters per run, and at least 3 because of the k >= 2 check below.
                    for (int k = 0; (rowStep != 0 || colStep != 0) && k < 8; k++) {
                        int row = start / n + k * rowStep;
                        int col = start % n + k * colStep;
                        // Leaving the board ends the run, so a line never wraps onto the next row.
                        if (row < 0 || row >= n || col < 0 || col >= n) {
                            break;
                        }
                        letters.append(activity.boardLetters[row * n + col]);
                        // Each prefix is tested as it grows, so the shortest matching run from a
                        // start and direction wins.
                        Line line = new Line(start, rowStep, colStep, letters.toString());
                        if (k >= 2 && inView(line) && spells.test(line.letters)) {
                            return line;
                        }
                    }
                }
            }
        }
        // No run on the board, in view, passes the predicate.
        throw new AssertionError("no such line in view");
    }

    private boolean inView(Line line) {
        float margin = activity.radiusOfCenter;
        for (int k = 0; k < line.length; k++) {
            float x = view.WordSquareX[line.cell(k)];
            float y = view.WordSquareY[line.cell(k)];
            // Every cell must lie between 15% of the width and one radiusOfCenter short of the
            // right edge, and between radiusOfCenter from the top and 70% of the height; on a
            // 720-pixel width that means x of at least 108.
            if (x < sw() * 0.15f || x > sw() - margin || y < margin || y > sh() * 0.7f) {
                return false;
            }
        }
        return true;
    }

    /** Presses the line's first letter, moves just past its last one and lifts the finger. */
    void swipe(Line line) {
        int first = line.start;
        int last = line.cell(line.length - 1);
        // The move ends 0.3 * radiusOfCenter beyond the last cell's centre, offset along the run's
        // steps; a radius of 40 gives 12 pixels.
        float past = activity.radiusOfCenter * 0.3f;
        touch(MotionEvent.ACTION_DOWN, view.WordSquareX[first], view.WordSquareY[first]);
        touch(MotionEvent.ACTION_MOVE, view.WordSquareX[last] + past * line.colStep,
                view.WordSquareY[last] - past * line.rowStep);
        // Two more frames pass before lifting, four in all since the move.
        frames(2);
        touch(MotionEvent.ACTION_UP, view.WordSquareX[last], view.WordSquareY[last]);
    }

    /** Finds and swipes a list word that has not been found and whose reverse is no other word. */
    int findAWord() {
        Map<String, Integer> words = new HashMap<>();
        String[] list = get(activity, "wordList");
        for (int k = 0; k < list.length; k++) {
            // Word to index in wordList; a word listed twice keeps its last index.
            words.put(list[k], k);
        }
        Line line = findLine(letters -> {
            String reverse = new StringBuilder(letters).reverse().toString();
            // Only unfound list words pass, and a run whose reverse is another list word is
            // skipped, so the letters name one word whichever way they are read; a palindrome is
            // allowed.
            return words.containsKey(letters) && !activity.correctWord[words.get(letters)]
                    && (reverse.equals(letters) || !words.containsKey(reverse));
        });
        swipe(line);
        return words.get(line.letters);
    }

    float sw() {
        return view.sw;
    }

    float sh() {
        return view.sh;
    }
}
