/*
 * Drives the game's activity and view through the GameTestBase helpers to check the options panel
 * and the main screen, reading their fields by name with get. openMainScreen opens the panel first
 * and then taps the main-screen button, so each main-screen test depends on that order. The tests
 * check three things: scrolling the word list and the level list, how the letter slider sets the
 * letter size, and how the rewarded-video button starts the next level.
 */
package com.veltabex.appalachia.wordboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

import java.util.Arrays;

public class OptionsTest extends GameTestBase {
    void openMainScreen() {
        openPanel();
        tap(sw() * 0.18f - sw() * 0.7f + optionsMove() - activity.EmojiWidth[5] / 2,
                activity.EmojiHeight[5] + sh() * 0.01f);
        assertTrue(get(activity, "displayMain"));
        // Waiting until titleadd passes twice the screen width and then two more frames lets the
        // screen settle before any touches are sent.
        waitFor(() -> (float) get(view, "titleadd") > sw() * 2);
        frames(2);
    }

    float topOfWordList() {
        return get(view, "topOfWordList");
    }

    @Test
    public void optionsPanelScrollsTheListAndResizesTheLetters() {
        launch();
        openPanel();
        assertTrue(get(view, "optionsClicked"));

        float x = optionsMove() + sw() * 0.06f;
        float top = topOfWordList();
        touch(MotionEvent.ACTION_DOWN, x, get(view, "optionsDownY"));
        touch(MotionEvent.ACTION_UP, x, get(view, "optionsDownY"));
        // A touch at optionsDownY moves the word list up, which lowers topOfWordList; a touch at
        // optionsUpY raises it.
        assertTrue(topOfWordList() < top);
        top = topOfWordList();
        touch(MotionEvent.ACTION_DOWN, x, get(view, "optionsUpY"));
        touch(MotionEvent.ACTION_UP, x, get(view, "optionsUpY"));
        assertTrue(topOfWordList() > top);

        dragSlider(sw() * 0.3f);
        float position = get(activity, "optionsLetterScrollPos");
        // The stored slider position is a truncated int, so the expected value is cast the same
        // way.
        assertEquals((int) (sw() * 0.3f), position, 0f);

        closePanel();
        // For position 0.3·sw this gives 0.015324·sw + 0.08·sw·(0.2/0.5) = 0.047324·sw, which the
        // center radius, the letter text size and the word-square spacing must all match.
        float radius = sw() * 0.015324f + sw() * 0.08f * ((position - sw() * 0.1f) / (sw() * 0.5f));
        assertEquals(0f, optionsMove(), 0f);
        assertEquals(radius, activity.radiusOfCenter, 0.01f);
        assertEquals(radius, view.letterPaint.getTextSize(), 0.01f);
        assertEquals(radius, view.WordSquareX[1] - view.WordSquareX[0], 0.01f);
    }

    @Test
    public void mainScreenScrollsTheLevelListAndCloses() {
        launch();
        openMainScreen();
        assertEquals(90, (int) get(activity, "mainTop"));

        float[] height = activity.EmojiHeight;
        float down = sh() * 0.5f + height[0] / 2;
        float top = get(activity, "topOfLevelList");
        touch(MotionEvent.ACTION_DOWN, sw() - activity.EmojiWidth[0], down);
        touch(MotionEvent.ACTION_UP, sw() - activity.EmojiWidth[0], down);
        // A touch just below the screen middle scrolls the level list down.
        assertTrue((float) get(activity, "topOfLevelList") > top);

        float up = down + height[1] * 1.5f;
        top = get(activity, "topOfLevelList");
        touch(MotionEvent.ACTION_DOWN, sw() - activity.EmojiWidth[1], up);
        touch(MotionEvent.ACTION_UP, sw() - activity.EmojiWidth[1], up);
        assertTrue((float) get(activity, "topOfLevelList") < top);

        tap(sw() - activity.EmojiWidth[7], up + height[7] * 1.5f);
        assertFalse(get(activity, "displayMain"));
    }

    @Test
    public void rewardedVideoStartsTheNextLevel() {
        launch();
        openMainScreen();
        assertTrue(get(activity, "rewardVideoisLoaded"));
        // The clone keeps the old letters, so the check still works if the array is rewritten in
        // place.
        char[] board = activity.boardLetters.clone();

        // The button's hit test reads mainScreenTextHeight, which each frame also sets to the
        // height of the level text drawn after the button; a tap that meets the other height
        // misses, as on a phone, and is tried again.
        for (int i = 0; i < 5 && (int) get(activity, "currentLevel") == 1; i++) {
            int buttonHeight = get(activity, "mainScreenTextHeight");
            tap(sw() - activity.EmojiWidth[7] * 1.5f, sh() * 0.5f - activity.EmojiHeight[0] / 2 - buttonHeight);
        }
        // The loop can finish with the level still at 1, so this wait is what requires level 2.
        waitFor(() -> (int) get(activity, "currentLevel") == 2);

        assertFalse(get(activity, "displayMain"));
        assertFalse(Arrays.equals(board, activity.boardLetters));
    }
}
