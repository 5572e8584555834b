// Stand-in for the device's surface: Robolectric's SurfaceView has no surface to draw on, so this
// shadow gives the game one over a bitmap of the view's size (the display's before layout) and
// keeps the last frame posted to it.
package com.veltabex.appalachia.wordboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowBitmapSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private final BitmapHolder holder = new BitmapHolder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** The last frame that the game posted, or null before the first. */
    public Bitmap frame() {
        return holder.posted;
    }

    private class BitmapHolder extends FakeSurfaceHolder {
        /**
         * This surface always reports itself valid, unlike Android's, whose validity follows the
         * native surface.
         */
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };
        private Bitmap drawing;
        private volatile Bitmap posted;

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            DisplayMetrics display = view.getResources().getDisplayMetrics();
            int width = view.getWidth() > 0 ? view.getWidth() : display.widthPixels;
            int height = view.getHeight() > 0 ? view.getHeight() : display.heightPixels;
            drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            return new Canvas(drawing);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // The canvas argument is ignored; the bitmap made by the last lockCanvas call becomes
            // the frame.
            posted = drawing;
        }
    }
}
