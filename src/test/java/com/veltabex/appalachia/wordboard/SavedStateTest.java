/*
 * Checks what survives leave and a fresh launch. One test taps the joystick and expects the
 * joystick flag to stay off while the other flags stay on. The other test moves the slider and
 * finds a word, then compares the board, found words, highlighted lines, level, score and slider
 * position after the restart.
 */
package com.veltabex.appalachia.wordboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class SavedStateTest extends GameTestBase {
    @Test
    public void aUsedControlsHintStaysHiddenAfterARestart() {
        launch();
        assertTrue(activity.showDirectionalControl);
        // A single tap on the joystick centre is enough to clear the flag.
        tap(activity.joyStickStartX, activity.joyStickStartY);
        assertFalse(activity.showDirectionalControl);

        leave();
        launch();
        assertFalse(activity.showDirectionalControl);
        assertTrue(activity.showSideMenu && activity.showZoom && activity.showListUpandDown && activity.showScore);
        assertTrue(get(activity, "showBackBtn"));
    }

    @Test
    public void aRestartRestoresTheGame() {
        launch();
        openPanel();
        dragSlider(sw() * 0.4f);
        closePanel();
        int word = findAWord();

        char[] board = activity.boardLetters.clone();
        boolean[] found = activity.correctWord.clone();
        int lines = get(activity, "LineCounter");
        // These arrays can be longer than LineCounter, so only the first LineCounter entries are
        // kept for comparison.
        int[] starts = Arrays.copyOf(GameTestBase.<int[]>get(activity, "lineHighliteStartInt"), lines);
        int[] ends = Arrays.copyOf(GameTestBase.<int[]>get(activity, "lineHighliteFinInt"), lines);
        int[] colours = Arrays.copyOf(activity.ColorHighLight, lines);
        float zoom = get(activity, "optionsLetterScrollPos");
        leave();
        launch();

        assertArrayEquals(board, activity.boardLetters);
        assertTrue(activity.correctWord[word]);
        assertArrayEquals(found, activity.correctWord);
        // assertArrayEquals also compares lengths, so the copies taken before the restart must
        // have had length 1 as well.
        assertEquals(1, (int) get(activity, "LineCounter"));
        assertArrayEquals(starts, Arrays.copyOf(GameTestBase.<int[]>get(activity, "lineHighliteStartInt"), 1));
        assertArrayEquals(ends, Arrays.copyOf(GameTestBase.<int[]>get(activity, "lineHighliteFinInt"), 1));
        assertArrayEquals(colours, Arrays.copyOf(activity.ColorHighLight, 1));
        assertEquals(1, (int) get(activity, "currentLevel"));
        assertEquals(1, (int) get(view, "searchScore"));
        assertEquals(zoom, get(activity, "optionsLetterScrollPos"), 0f);
        // The saved position is the slider x truncated to an int: 0.4 * 720 = 288.
        assertEquals((int) (sw() * 0.4f), zoom, 0f);
    }
}
