/*
 * Launches the game and checks the board size, that wordList matches the raw word file, the
 * checkString value, that the banner is laid out and visible, and that the first frame is not one
 * flat colour.
 */
package com.veltabex.appalachia.wordboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.stream.Collectors;

public class LaunchTest extends GameTestBase {
    @Test
    public void firstFrameBuildsTheBoardFromTheWordListAndDrawsIt() throws Exception {
        launch();

        // A 58 by 58 board, one char per cell.
        assertEquals(58 * 58, activity.boardLetters.length);
        try (BufferedReader file = new BufferedReader(new InputStreamReader(
                activity.getResources().openRawResource(R.raw.wordthreethous)))) {
            // skip(1) drops the file's first line; the remaining lines must equal wordList in the
            // same order.
            String[] words = file.lines().skip(1).collect(Collectors.toList()).toArray(new String[0]);
            assertArrayEquals(words, get(activity, "wordList"));
        }
        assertEquals("2714", activity.checkString);
        View banner = get(activity, "mAdView");
        // The banner's height comes from the AdSize given to the AdView, so a zero height means no
        // size was set.
        assertTrue(banner.isShown() && banner.getHeight() > 0);

        Bitmap frame = frame();
        int corner = frame.getPixel(0, 0);
        boolean severalColours = false;
        // Pixels are sampled every 7 pixels in both directions; the check passes once any sample
        // differs from the top-left pixel, and the outer loop then stops.
        for (int y = 0; y < frame.getHeight() && !severalColours; y += 7) {
            for (int x = 0; x < frame.getWidth(); x += 7) {
                severalColours |= frame.getPixel(x, y) != corner;
            }
        }
        assertTrue(severalColours);
    }
}
