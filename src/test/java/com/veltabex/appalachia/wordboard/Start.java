/*
 * Builds the real MainActivity with the frame-keeping surface shadow, waits a fixed four seconds
 * while its own game thread draws, and saves the latest frame as a PNG. It then pauses the
 * activity, which ends the game thread.
 */
package com.veltabex.appalachia.wordboard;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: builds the real MainActivity under Robolectric, lets its own game thread draw for a
 * few seconds and writes the last frame to target/start.png. Run with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBitmapSurfaceView.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The qualifiers give 360 by 640 dp at xhdpi, two pixels per dp, so the screen is 720 by
        // 1280 pixels.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A fixed sleep rather than a frame count, so the PNG holds whatever frame was posted
        // last.
        Thread.sleep(4000);
        ShadowBitmapSurfaceView surface = Shadow.extract(controller.get().gameView);
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so Bitmap.compress ignores the quality of 100.
            surface.frame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller.pause();
        System.out.println("Screen written to target/start.png");
    }
}
