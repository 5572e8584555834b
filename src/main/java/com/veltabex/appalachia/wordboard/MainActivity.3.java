package com.veltabex.appalachia.wordboard;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.SurfaceView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainActivity extends Activity implements RewardedVideoAdListener {
    private int currentLevel;

    boolean showListUpandDown;
    boolean showZoom;
    private boolean showBackBtn;

    boolean showSideMenu;
    boolean showScore;
    boolean showDirectionalControl;

    class GameView extends SurfaceView implements Runnable {
        Canvas canvas;

        final Paint wallPaint1 = new Paint();
        final Paint wp1 = new Paint();
        final Paint wp2 = new Paint();
        final Paint wp3 = new Paint();
        final Paint wp4 = new Paint();
        final Paint wp6 = new Paint();
        final Paint wp7 = new Paint();
        final Paint wp8 = new Paint();
        final Paint wp9 = new Paint();
        final Paint wp10 = new Paint();

        private Rect textBounds2 = new Rect();
        private int mTextWidth22 = 0;

        // Score shown against the current level's target
        private int searchScore;

        int sh;
        int sw;

        /**
         * Draws the tutorial labels that are switched on by the show flags. It needs canvas to be
         * a locked, non-null canvas and sw and sh to hold the surface size. Each label overwrites
         * textBounds2 and mTextWidth22.
         */
        private void drawTheTutorial() {
            TextPaint txtPaint = new TextPaint();
            txtPaint.setColor(Color.WHITE);
            // Text size scales with screen width, so sw = 1080 gives about 59.7 px.
            txtPaint.setTextSize(sw*0.0553f);

            String topTxt = "Directional Control";
            if (showDirectionalControl) {
                txtPaint.getTextBounds(topTxt, 0, topTxt.length(), textBounds2);
                mTextWidth22 = (int) txtPaint.measureText("Directional Control");

                // The layout width is the text's own measured width, so the label is one line, and
                // the box below is sized from the layout's height.
                StaticLayout mTextLayout = new StaticLayout(topTxt, txtPaint, mTextWidth22, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                int txHeight = mTextLayout.getHeight();
                // The directional label is hidden once the options panel has been opened or
                // exited.
                if (!optionsClicked && !optionsExited) {
                    // The outer rect is padded by 1% of sw on every side and drawn before the
                    // inner rect. The inner rect then covers it and leaves a border that is 1% of
                    // sw wide. Swapping the two draws would hide the inner fill.
                    canvas.drawRect(sw * 0.453f - sw * 0.01f, joyStickStartInsideY + -sh * 0.1f - sw * 0.01f, sw * 0.453f + mTextWidth22 + sw * 0.01f, joyStickStartInsideY + -sh * 0.1f + txHeight + sw * 0.01f, wp3);
                    canvas.drawRect(sw * 0.453f, joyStickStartInsideY + -sh * 0.1f, sw * 0.453f + mTextWidth22, joyStickStartInsideY + -sh * 0.1f + txHeight, wp2);
                    // StaticLayout.draw paints at the canvas origin, so the canvas is moved to the
                    // label's corner. The restore stops the offset from shifting every later draw.
                    canvas.save();
                    canvas.translate(sw * 0.453f, joyStickStartInsideY + -sh * 0.1f);
                    mTextLayout.draw(canvas);
                    canvas.restore();
                }
            }

            if (showSideMenu) {
                topTxt = "Sidebar";
                txtPaint.getTextBounds(topTxt, 0, topTxt.length(), textBounds2);
                mTextWidth22 = (int) txtPaint.measureText("Sidebar");

                StaticLayout mTextLayout2 = new StaticLayout(topTxt, txtPaint, mTextWidth22, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                int txHeight2 = mTextLayout2.getHeight();
                canvas.drawRect(sw * 0.053f - sw * 0.01f, OptionsY + -sh * 0.1f - sw * 0.01f, sw * 0.053f + mTextWidth22 + sw * 0.01f, OptionsY + -sh * 0.1f + txHeight2 + sw * 0.01f, wp4);
                canvas.drawRect(sw * 0.053f, OptionsY + -sh * 0.1f, sw * 0.053f + mTextWidth22, OptionsY + -sh * 0.1f + txHeight2, wp6);
                canvas.save();
                canvas.translate(sw * 0.053f, OptionsY + -sh * 0.1f);
                mTextLayout2.draw(canvas);
                canvas.restore();
            }

            if (showScore) {
                if (currentLevel == 1) {
                    topTxt = searchScore + " /5";
                } else {
                    // Target grows by 30 per level after the first: level 2 shows "/35" and level
                    // 3 shows "/65". The level 1 branch gives the same 5 the formula would.
                    topTxt = searchScore + " /" + ((((currentLevel - 1)* 30)+5));
                }

                txtPaint.getTextBounds(topTxt, 0, topTxt.length(), textBounds2);
                mTextWidth22 = (int) txtPaint.measureText(topTxt);

                StaticLayout mTextLayout3 = new StaticLayout(topTxt, txtPaint, mTextWidth22, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                int txHeight3 = mTextLayout3.getHeight();
                // The score box is anchored to optionsMove, so it moves horizontally with the
                // options panel.
                canvas.drawRect(optionsMove - sw * 0.01f, sh * 0.015f - sw * 0.01f, optionsMove + mTextWidth22 + sw * 0.01f, sh * 0.015f + txHeight3 + sw * 0.01f, wp7);
                canvas.drawRect(optionsMove, sh * 0.015f, optionsMove + mTextWidth22, sh * 0.015f + txHeight3, wallPaint1);
                canvas.save();
                canvas.translate(optionsMove, sh * 0.015f);
                mTextLayout3.draw(canvas);
                canvas.restore();
            }

            // The options labels appear only after the panel has slid to at least 70% of the
            // screen width.
            if (optionsClicked && optionsMove >= sw * 0.7f) {
                if (showListUpandDown) {
                    topTxt = "List Up and Down";
                    txtPaint.getTextBounds(topTxt, 0, topTxt.length(), textBounds2);
                    mTextWidth22 = (int) txtPaint.measureText("List Up and Down");

                    StaticLayout mTextLayout4 = new StaticLayout(topTxt, txtPaint, mTextWidth22, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                    int txHeight4 = mTextLayout4.getHeight();
                    canvas.drawRect(sw * 0.53f - sw * 0.01f, optionsDownX + sh * 0.15f - sw * 0.01f, sw * 0.53f + mTextWidth22 + sw * 0.01f, optionsDownX + sh * 0.15f + txHeight4 + sw * 0.01f, wp9);
                    canvas.drawRect(sw * 0.53f, optionsDownX + sh * 0.15f, sw * 0.53f + mTextWidth22, optionsDownX + sh * 0.15f + txHeight4, wp10);
                    canvas.save();
                    canvas.translate(sw * 0.53f, optionsDownX + sh * 0.15f);
                    mTextLayout4.draw(canvas);
                    canvas.restore();
                }

                if (showBackBtn) {
                    topTxt = "Back";
                    txtPaint.getTextBounds(topTxt, 0, topTxt.length(), textBounds2);
                    mTextWidth22 = (int) txtPaint.measureText("Back");
                    StaticLayout mTextLayout5 = new StaticLayout(topTxt, txtPaint, mTextWidth22, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                    int txHeight5 = mTextLayout5.getHeight();
                    // The Back label sits 5% of sw to the right of optionsMove.
                    canvas.drawRect(optionsMove + sw * 0.05f - sw * 0.01f, OptionsY + sw * 0.13f - sw * 0.01f, optionsMove + sw * 0.05f + mTextWidth22 + sw * 0.01f, OptionsY + sw * 0.13f + txHeight5 + sw * 0.01f, wp1);
                    canvas.drawRect(optionsMove + sw * 0.05f, OptionsY + sw * 0.13f, optionsMove + sw * 0.05f + mTextWidth22, OptionsY + sw * 0.13f + txHeight5, wp8);
                    canvas.save();
                    canvas.translate(optionsMove + sw * 0.05f, OptionsY + sw * 0.13f);
                    mTextLayout5.draw(canvas);
                    canvas.restore();
                }

                if (showZoom) {
                    topTxt = "Zoom";
                    txtPaint.getTextBounds(topTxt, 0, topTxt.length(), textBounds2);
                    mTextWidth22 = (int) txtPaint.measureText("Zoom");
                    StaticLayout mTextLayout6 = new StaticLayout(topTxt, txtPaint, mTextWidth22, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                    int txHeight6 = mTextLayout6.getHeight();
                    // The Zoom label sits 30% of sw to the left of optionsMove, on the same row as
                    // Back.
                    canvas.drawRect(optionsMove + -sw * 0.3f - sw * 0.01f, OptionsY + sw * 0.13f - sw * 0.01f, optionsMove + -sw * 0.3f + mTextWidth22 + sw * 0.01f, OptionsY + sw * 0.13f + txHeight6 + sw * 0.01f, wp2);
                    canvas.drawRect(optionsMove + -sw * 0.3f, OptionsY + sw * 0.13f, optionsMove + -sw * 0.3f + mTextWidth22, OptionsY + sw * 0.13f + txHeight6, wp8);
                    canvas.save();
                    canvas.translate(optionsMove + -sw * 0.3f, OptionsY + sw * 0.13f);
                    mTextLayout6.draw(canvas);
                    canvas.restore();
                }
            }
        }


        private float joyStickStartInsideY;
        private boolean optionsClicked;
        private boolean optionsExited;
        private float optionsMove;
        private float OptionsY;
        private float optionsDownX;

    }
}
