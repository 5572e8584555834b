/*
 * Launches the game, presses just right of the joystick centre and drags further right. It then
 * checks the direction the view holds, that a board cell moved left with its height unchanged, and
 * that the letters stop once the finger lifts.
 */
package com.veltabex.appalachia.wordboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

public class JoystickTest extends GameTestBase {
    @Test
    public void draggingTheJoystickMovesTheLettersUntilTheFingerLifts() {
        launch();
        float x = activity.joyStickStartX;
        float y = activity.joyStickStartY;
        touch(MotionEvent.ACTION_DOWN, x + sw() * 0.05f, y);
        // Positions are copied before the move; cell 100 is the one tracked.
        float[] before = view.WordSquareX.clone();
        float beforeY = view.WordSquareY[100];
        touch(MotionEvent.ACTION_MOVE, x + sw() * 0.1f, y);
        frames(3);

        // The finger is right of the centre: the code's direction points back to it, to the left.
        assertEquals(Math.PI, get(view, "DirectionMove"), 1e-6);
        assertTrue(view.WordSquareX[100] < before[100]);
        // A half-pixel tolerance allows for float rounding in the vertical position.
        assertEquals(beforeY, view.WordSquareY[100], 0.5f);

        touch(MotionEvent.ACTION_UP, x + sw() * 0.1f, y);
        float[] stopped = view.WordSquareX.clone();
        // Three frames after the lift, every x position must be exactly unchanged.
        frames(3);
        assertArrayEquals(stopped, view.WordSquareX, 0f);
    }
}
