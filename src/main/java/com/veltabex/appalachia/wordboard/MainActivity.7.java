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

    private float maxX;
    private float maxY;
    private float minX;
    private float minY;
    String[] Emoji=new String[35];
    float[] EmojiWidth=new float[35];
    float[] EmojiHeight =new float[35];
    private float optionsLetterScrollPos;
    private float optionsLetterScrollRight;
    private float optionsLetterScrollLeft;
    private float optionsLetterScrollY;
    private char[] charValue=new char[300];
    int NumberRowsCols=0;
    float radiusOfCenter=0;
    private String[] Alist;
    private boolean forwardReverse;
    private boolean drawHome;

    boolean[] correctWord=new boolean[50100];
    private int puzzleNumber;

    class GameView extends SurfaceView implements Runnable {

        final Paint wallPaint1 = new Paint();

        final Paint wp1 = new Paint();
        final Paint wp2 = new Paint();
        final Paint wp3 = new Paint();
        final Paint wp4 = new Paint();
        final Paint wp5 = new Paint();
        final Paint wp6 = new Paint();
        final Paint wp7 = new Paint();
        final Paint wp8 = new Paint();
        final Paint wp9 = new Paint();
        final Paint wp10 = new Paint();
        final Paint wp11 = new Paint();
        final Paint wp12 = new Paint();
        final Paint wp13 = new Paint();
        final Paint wp14 = new Paint();
        final Paint wp16 = new Paint();

        Canvas canvas;
        long fps;
        int sh,sw;
        private float topOfWordList;
        private float upbtny,dwnbtny;
        private float upbtnx,dwnbtnx;
        private Rect textBounds2=new Rect();
        private int mTextWidth22=0;
        private boolean moveWordListUp;
        private boolean moveWordListDown;
        private float optionsMove;
        private float OptionsY;

        private boolean optionsClicked;
        private boolean optionsExited;
        private boolean addRadiusOnce;


        /**
         * Draws the side bar and options panel for one frame. canvas must already be a valid
         * drawing target. Alist and Emoji slots 0 to 5, with their sizes, must be filled first.
         */
        private void SideeeBar() {

            // The found-word list is drawn under the bar only while the panel is fully closed and
            // idle.
            if (!optionsClicked&&!optionsExited){
                drawCorrectListUnder();
            }


            // Frame around the grid bounds, padded by sh*.053 on every side. Each corner gets a
            // square of half-side sw*.009.
            canvas.drawLine(minX-sh*0.053f,minY-sh*0.053f,maxX+sh*0.053f,minY-sh*0.053f,wallPaint1);
            canvas.drawLine(minX-sh*0.053f,maxY+sh*0.053f,maxX+sh*0.053f,maxY+sh*0.053f,wallPaint1);
            canvas.drawLine(maxX+sh*0.053f,minY-sh*0.053f,maxX+sh*0.053f,maxY+sh*0.053f,wallPaint1);
            canvas.drawLine(minX-sh*0.053f,minY-sh*0.053f,minX-sh*0.053f,maxY+sh*0.053f,wallPaint1);
            canvas.drawRect(minX-sh*0.053f-sw*0.009f,minY-sh*0.053f-sw*0.009f,minX-sh*0.053f+sw*0.009f,minY-sh*0.053f+sw*0.009f,wallPaint1);
            canvas.drawRect(maxX+sh*0.053f-sw*0.009f,minY-sh*0.053f-sw*0.009f,maxX+sh*0.053f+sw*0.009f,minY-sh*0.053f+sw*0.009f,wallPaint1);
            canvas.drawRect(minX-sh*0.053f-sw*0.009f,maxY+sh*0.053f-sw*0.009f,minX-sh*0.053f+sw*0.009f,maxY+sh*0.053f+sw*0.009f,wallPaint1);
            canvas.drawRect(maxX+sh*0.053f-sw*0.009f,maxY+sh*0.053f-sw*0.009f,maxX+sh*0.053f+sw*0.009f,maxY+sh*0.053f+sw*0.009f,wallPaint1);

            // The strip grows with optionsMove, so it always covers the sliding panel plus sw*.12.
            canvas.drawRect(0,0,optionsMove+sw*.12f,sh,wallPaint1);

            if (forwardReverse) {
                // Every one of the 300 slots is drawn, unset ones included, spaced sw*.05535 apart
                // down the strip.
                for (int i = 0; i < charValue.length; i++) {
                    canvas.drawText(charValue[i]+"", optionsMove + sw * 0.05f, sh * .293f + sw * .05535f*(float)i, wp13);
                }
            }else{
                // Reverse order draws the last char first and starts one slot higher than forward
                // order.
                int p=charValue.length-1;
                for (int i = 0; i < charValue.length; i++) {
                    canvas.drawText(charValue[p]+"", optionsMove + sw * 0.05f, sh * .293f - sw * .05535f +sw*0.05535f*(float)i, wp13);
                    p=p-1;
                }
            }



            if (optionsExited){
                // Resizing and rebuilding the grid happen once per close. The flag is cleared
                // before initializeWordSQUARE so later closing frames skip this block.
                if (addRadiusOnce) {
                    // Slider fraction (pos-left)/(right-left) is 0 at the left end and 1 at the
                    // right, so with sw=1000 the radius runs from 15.324 to 95.324. Left and right
                    // must differ or the fraction is not finite.
                    radiusOfCenter = ((sw * 0.015324f) + sw * 0.08F * ((optionsLetterScrollPos - optionsLetterScrollLeft) / (optionsLetterScrollRight - optionsLetterScrollLeft)));
                    wp11.setTextSize(radiusOfCenter);
                    wp1.setStrokeWidth(radiusOfCenter *.8f);
                    wp2.setStrokeWidth(radiusOfCenter * .8f);
                    wp3.setStrokeWidth(radiusOfCenter * .8f);
                    wp4.setStrokeWidth(radiusOfCenter *.8f);
                    wp5.setStrokeWidth(radiusOfCenter * .8f);
                    wp6.setStrokeWidth(radiusOfCenter * .8f);

                    wp7.setStrokeWidth(radiusOfCenter * .8f);
                    wp8.setStrokeWidth(radiusOfCenter * .8f);

                    wp9.setStrokeWidth(radiusOfCenter * .8f);
                    wp10.setStrokeWidth(radiusOfCenter * .8f);

                    wp12.setTextSize(radiusOfCenter);
                    addRadiusOnce=false;
                    initializeWordSQUARE(sw*.25f,sh*.75f,NumberRowsCols);

                }

                // Steps are divided by fps so speed is per second. fps of 0 gives an infinite
                // float step, which the clamps below absorb.
                dwnbtny=dwnbtny+(sw*0.531f)/fps;
                if (dwnbtny>=OptionsY+sw*0.05f){
                    dwnbtny=OptionsY+sw*0.05f;
                }
                upbtny=upbtny+(sw*0.531f)/fps;
                if (upbtny>=OptionsY+sw*0.05f){
                    upbtny=OptionsY+sw*0.05f;
                }
                optionsMove=optionsMove-(sw*0.8253f)/fps;




                upbtnx=optionsMove+sw*0.05f-sw*0.01f;
                dwnbtnx=optionsMove+sw*0.05f-sw*0.01f;
                // Reaching the left edge ends the closing animation. Later frames no longer enter
                // this block.
                if (optionsMove<0){
                    optionsMove=0;
                    optionsExited=false;
                }
                for (int j = 0; j < Alist.length; j++) {
                    // Only rows whose baseline falls strictly between sh*.08 and sh*.78 are drawn.
                    // Others are off the panel.
                    if (topOfWordList+sw*.0453f*(float)j>sh*.08f&&topOfWordList+sw*.0453f*(float)j<sh*.78f) {
                        // Panel content is laid out for a fully open panel and shifted left by
                        // sw*.7. It sits in place only when optionsMove reaches sw*.7.
                        canvas.drawText(Alist[j], sw * .2124f - (sw*.7f)+optionsMove, topOfWordList + sw * .0453f * (float)j, wp13);
                        canvas.drawRect(sw * .18f - (sw*.7f)+optionsMove, topOfWordList+ sw * .0453f * (float)j - sw * .02f, sw * .2f - (sw*.7f)+optionsMove, topOfWordList+ sw * .0453f * (float)j, wp13);
                    }
                }



                canvas.drawRect(dwnbtnx-sw*.05f,dwnbtny-sw*.05f,dwnbtnx+sw*.05f,dwnbtny+sw*.05f,wp5);
                canvas.drawRect(upbtnx-sw*.05f,upbtny-sw*.05f,upbtnx+sw*.05f,upbtny+sw*.05f,wp5);
                canvas.drawText(Emoji[1],dwnbtnx-EmojiWidth[1]/2,dwnbtny +(EmojiHeight[1]/3.5f),wp16);
                canvas.drawText(Emoji[0],upbtnx-EmojiWidth[0]/2,upbtny+(EmojiHeight[0]/3.5f),wp16);


                canvas.drawLine(optionsLetterScrollLeft-(sw*.7f)+optionsMove,optionsLetterScrollY,optionsLetterScrollRight-(sw*.7f)+optionsMove,optionsLetterScrollY,wp13);
                canvas.drawRect(optionsLetterScrollPos-(sw*.7f)+optionsMove-sw*.05f,optionsLetterScrollY-sw*.05f,optionsLetterScrollPos+sw*.05f-(sw*.7f)+optionsMove,optionsLetterScrollY+sw*.05f,wp9);
                canvas.drawText(Emoji[4],optionsLetterScrollPos-(sw*.7f)+optionsMove-EmojiWidth[4]/2,optionsLetterScrollY+(EmojiHeight[4]/3.5f),wp16);

                // Preview size uses the same slider mapping as radiusOfCenter, so the "A" matches
                // the size the grid will get.
                wp14.setTextSize((sw*.015324f)+sw*.08f*((optionsLetterScrollPos-optionsLetterScrollLeft)/(optionsLetterScrollRight-optionsLetterScrollLeft)));
                canvas.drawText("A",(sw*.25f)-(sw*.7f)+optionsMove,optionsLetterScrollY+(sh*.075f),wp14);

                canvas.drawText("-",optionsLetterScrollLeft-(sw*.7f)+optionsMove,optionsLetterScrollY-(sw*.03f),wp14);
                canvas.drawText("+",optionsLetterScrollRight-(sw*.7f)+optionsMove,optionsLetterScrollY-(sw*.03f),wp14);

            }


            if (optionsClicked) {
                optionsMove=optionsMove+(sw*0.8253f)/fps;
                upbtnx=optionsMove+sw*0.05f-sw*0.01f;
                dwnbtnx=optionsMove+sw*0.05f-sw*0.01f;
                // sw*.7 is the fully open width. The buttons then stop following x and slide up to
                // fixed rows at sh*.58 and sh*.7.
                if (optionsMove>=sw*.7f){
                    optionsMove=sw*.7f;
                    upbtnx=sw*.7f+sw*0.05f-sw*0.01f;
                    dwnbtnx=sw*.7f+sw*0.05f-sw*0.01f;
                    dwnbtny=dwnbtny-(sw*0.531f)/fps;
                    if (dwnbtny<=sh*.7f){
                        dwnbtny=sh*.7f;
                    }
                    upbtny=upbtny-(sw*0.531f)/fps;
                    if (upbtny<=sh*.58f){
                        upbtny=sh*.58f;
                    }
                }

                if (moveWordListUp){
                    // Scrolls a fixed sh*.098 per frame while the flag holds, not scaled by fps.
                    topOfWordList=topOfWordList+sh*.098f;
                }else
                if (moveWordListDown){
                    topOfWordList=topOfWordList-sh*.098f;
                }

                if (topOfWordList>sh*.100f){
                    topOfWordList=sh*.100f;
                }

                // This runs after the top clamp, so it wins. With sh=1000, sw=500 and 10 words,
                // top is raised to 573.5, below the 100 limit, leaving a short list anchored at
                // the bottom.
                if (topOfWordList+sw*.0453f*Alist.length<sh*.800f){
                    topOfWordList=sh*.800f-sw*.0453f*Alist.length;
                }

                for (int j = 0; j < Alist.length; j++) {


                    if (topOfWordList+sw*.0453f*(float)j>sh*.08f&&topOfWordList+sw*.0453f*(float)j<sh*.78f) {
                        canvas.drawText(Alist[j], sw * .2124f - (sw*.7f)+optionsMove, topOfWordList + sw * .0453f * (float)j, wp13);

                        // correctWord is indexed by list position, so Alist may hold at most 50100
                        // entries.
                        if (correctWord[j]){
                            canvas.drawRect(sw * .18f - (sw*.7f)+optionsMove, topOfWordList+ sw * .0453f * (float)j - sw * .02f, sw * .2f - (sw*.7f)+optionsMove, topOfWordList+ sw * .0453f * (float)j, wp1);
                        }

                    }

                }





                canvas.drawRect(dwnbtnx-sw*.05f,dwnbtny-sw*.05f,dwnbtnx+sw*.05f,dwnbtny+sw*.05f,wp5);
                canvas.drawRect(upbtnx-sw*.05f,upbtny-sw*.05f,upbtnx+sw*.05f,upbtny+sw*.05f,wp5);
                canvas.drawText(Emoji[1],dwnbtnx-EmojiWidth[1]/2,dwnbtny +(EmojiHeight[1]/3.5f),wp16);
                canvas.drawText(Emoji[0],upbtnx-EmojiWidth[0]/2,upbtny+(EmojiHeight[0]/3.5f),wp16);


                canvas.drawLine(optionsLetterScrollLeft-(sw*.7f)+optionsMove,optionsLetterScrollY,optionsLetterScrollRight-(sw*.7f)+optionsMove,optionsLetterScrollY,wp13);
                canvas.drawRect((optionsLetterScrollPos-sw*.05f)-(sw*.7f)+optionsMove,optionsLetterScrollY-sw*.05f,optionsLetterScrollPos+sw*.05f-(sw*.7f)+optionsMove,optionsLetterScrollY+sw*.05f,wp9);
                canvas.drawText(Emoji[4],optionsLetterScrollPos-(sw*.7f)+optionsMove-EmojiWidth[4]/2,optionsLetterScrollY+(EmojiHeight[4]/3.5f),wp16);

                // While open the preview uses a larger base and a smaller range. With sw=1000 it
                // spans 35.324 to 105.324.
                wp14.setTextSize((sw*.035324f)+sw*.07f*((optionsLetterScrollPos-optionsLetterScrollLeft)/(optionsLetterScrollRight-optionsLetterScrollLeft)));
                canvas.drawText("A",(sw*.25f)-(sw*.7f)+optionsMove,optionsLetterScrollY+(sh*.075f),wp14);


                TextPaint _txtPaint = new TextPaint();
                _txtPaint.setColor(Color.CYAN);
                _txtPaint.setTextSize(sw*.03253f);

                String towordset = "Level: " + puzzleNumber;
                _txtPaint.getTextBounds(towordset, 0, towordset.length(), textBounds2);
                int x = (int) _txtPaint.measureText(towordset);
                int y = textBounds2.height();
                mTextWidth22 = (int) _txtPaint.measureText("Level: " + puzzleNumber);
                // Width equals the measured text width, so the label lays out on a single line.
                // Its height sizes the background box.
                StaticLayout mTextLayout2 = new StaticLayout(towordset, _txtPaint, mTextWidth22, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                int txHeight = mTextLayout2.getHeight();

                canvas.drawRect(optionsMove-sw*.7f-sw*.003f,(sh*0.0075321f)-sw*.003f,(optionsMove-sw*.7f)+mTextWidth22+sw*.003f,(sh*0.0075321f)+txHeight+sw*.003f,wp2);

                // Save and restore keep the translate from shifting anything drawn after the
                // label.
                canvas.save();
                canvas.translate(optionsMove-sw*.7f,sh*0.0075321f);
                mTextLayout2.draw(canvas);
                canvas.restore();



                canvas.drawText(Emoji[5],(sw*.18f)-(sw*.7f)+optionsMove-EmojiWidth[5],sh*0.010f+EmojiHeight[5]+(EmojiHeight[5]/3.5f),wp16);

                if (drawHome){
                    canvas.drawText("Home^",(sw*.18f)-(sw*.7f)+optionsMove-EmojiWidth[5]-(EmojiWidth[5]*.4f),sh*0.010f+EmojiHeight[5]+(EmojiHeight[5]/3.5f)+(EmojiHeight[5]*.5f),wp13);
                }
                canvas.drawText("-",optionsLetterScrollLeft-(sw*.7f)+optionsMove,optionsLetterScrollY-(sw*.03f),wp14);
                canvas.drawText("+",optionsLetterScrollRight-(sw*.7f)+optionsMove,optionsLetterScrollY-(sw*.03f),wp14);
            }


            canvas.drawRect(optionsMove-sw*0.01f,OptionsY,optionsMove+sw*0.1f-sw*0.01f,OptionsY+sw*0.1f,wp6);
            // Emoji[3] shows when fully open or still closing, Emoji[2] when opening or fully
            // closed.
            if (optionsClicked) {
                if (optionsMove>=sw*.7f) {
                    canvas.drawText(Emoji[3], (optionsMove - sw * 0.01f + sw * 0.05f) - (EmojiWidth[3] / 2), OptionsY + sw * 0.05f + (EmojiHeight[3]/3.5f), wp16);
                }else{
                    canvas.drawText(Emoji[2], (optionsMove-sw*0.01f+sw*0.05f)-(EmojiWidth[2] / 2), OptionsY + sw * 0.05f + (EmojiHeight[2]/3.5f), wp16);
                }
            }else{
                if (optionsMove<=0){
                    canvas.drawText(Emoji[2], (optionsMove-sw*0.01f+sw*0.05f)-(EmojiWidth[2] / 2), OptionsY + sw * 0.05f+(EmojiHeight[2]/3.5f), wp16);
                }else {
                    canvas.drawText(Emoji[3], (optionsMove - sw * 0.01f + sw * 0.05f) - (EmojiWidth[3] / 2), OptionsY + sw * 0.05f + (EmojiHeight[3]/3.5f), wp16);
                }
            }

            // keep the up and down buttons attached to the options button while the panel is not fully open
            if (!optionsExited&&optionsMove<sw*.7f){
                dwnbtnx=optionsMove+sw*0.05f-sw*0.01f;
                dwnbtny=OptionsY+sw*0.05f;
                upbtnx=optionsMove+sw*0.05f-sw*0.01f;
                upbtny=OptionsY+sw*0.05f;

            }
        }

    }

}
