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
    String checkString;
    String questionString;
    private boolean rewardVideoisLoaded;

    String[] unified = new String[1500];
    private int currentLevel, puzzleNumber;
    private boolean moveLevelListUp, moveLevelListDown;
    private int mainTop, mainBottom;
    private float maxY;
    private float minX;
    private boolean finddimensionsOnce;
    private float topOfLevelList;
    private boolean[] passedLevels = new boolean[101];
    private float[] XLvlList = new float[101];
    private float[] YLvlList = new float[101];
    private int txHeightaaa;
    private float[] LevelHeight = new float[101];
    private float[] LevelWidth = new float[101];
    Rect textBoundsaa = new Rect();
    String[] Emoji = new String[35];
    float[] EmojiWidth = new float[35];
    float[] EmojiHeight = new float[35];
    private int jee;

    String ivory = "#F1F3CE";

    class GameView extends SurfaceView implements Runnable {
        private int toThisLevel;
        long fps;
        int sw;
        int sh;
        private float titleadd;
        private String santa;
        private int mTextWidthEmoj;
        private int mTextHeightEmoj;
        private String mm;
        private String m;
        final Paint wp2 = new Paint();
        final Paint wp4 = new Paint();
        final Paint wp7 = new Paint();
        final Paint wp8 = new Paint();
        final Paint wp11 = new Paint();
        final Paint wp16 = new Paint();
        final Paint wp17 = new Paint();
        final Paint wp18 = new Paint();
        final Paint pai = new Paint();
        Rect textBounds = new Rect();
        private boolean startMoving;
        private boolean listGoRight;
        private float listMoveHorizontal;
        private Rect textBounds2 = new Rect();
        private int mTextWidth22 = 0;
        private boolean clickxtaped;
        Canvas canvas;

        private void displayTheMainScreen() {
            // Advances by a fixed share of the screen width per second, whatever the frame rate:
            // sw=1080 at fps=60 adds about 9.5 px per frame, so the title phase (up to 2*sw) lasts
            // about 3.8 s. fps of 0 gives an infinite step, which skips the title phase at once.
            titleadd = titleadd + sw * 0.53f/fps;
            mainTop = 90;
            mainBottom =112;

            canvas.drawRect(0, 0, (float) sw, (float) sh, wp17);
            kBAckground();
            if (mainBottom == 112) {
                canvas.drawText("Space Word Search", sw * 0.0008F, sh * 0.001F + EmojiHeight[5] + EmojiHeight[5] / 3.5f, wp18);
                canvas.drawText("Find:", sw * 0.001F, sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f, wp18);


                canvas.drawText(Emoji[0], sw - EmojiWidth[0], (sh * 0.5f + EmojiHeight[0] / 2) + 0 * EmojiHeight[0], wp16);
                canvas.drawText(Emoji[1], sw - EmojiWidth[1], (sh * 0.5f + EmojiHeight[0] / 2) + 1 * EmojiHeight[1] + EmojiHeight[1] / 2, wp16);
                canvas.drawText(Emoji[7], sw - EmojiWidth[7], (sh * 0.5f + EmojiHeight[0] / 2) + 1 * EmojiHeight[1] + EmojiHeight[1] / 2 + 1 * EmojiHeight[7] + EmojiHeight[7] / 2, wp16);

                //scroll the list up or down if controller arrows are being clicked
                if (moveLevelListUp) {
                    // The list may scroll up only until the last row (index 100, pitch
                    // 2*LevelHeight[1]) reaches the "Find:" baseline.
                    topOfLevelList = topOfLevelList - sh * 0.023589F;
                    if (topOfLevelList + LevelHeight[1] * 2 * 100  <= (sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f)) {
                        topOfLevelList = (sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f) - LevelHeight[1] * 2 * 100;
                    }
                } else if (moveLevelListDown) {
                    topOfLevelList = topOfLevelList + sh * 0.023589F;
                    // Scrolling down stops once row 0 reaches the same "Find:" baseline, so the
                    // selection band always holds a row.
                    if (topOfLevelList + LevelHeight[1] * 2 * 0 >= sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f) {
                        topOfLevelList = (sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f);
                    }
                }
                for (int i = 0; i < 101; i++) {
                    // Text is measured only on the first frame; finddimensionsOnce is cleared
                    // after the loop, and later frames reuse these sizes.
                    if(finddimensionsOnce) {
                        // Labels run 5, 35, 65, ... in steps of 30. The padding spaces widen the
                        // highlight boxes beyond the digits.
                        String jj = " " + ((i * 30) + 5) + " ";
                        wp18.getTextBounds(jj, 0, jj.length(), textBoundsaa);
                        LevelHeight[i] = textBoundsaa.height();
                        LevelWidth[i] = (int) wp18.measureText(jj);
                    }
                    XLvlList[i] = (sw * 0.3253f);
                    YLvlList[i] = topOfLevelList + LevelHeight[1] * 2 * i;
                    // Only rows whose vertical centre lies between just under the title and
                    // 1.12*sw below it are drawn; the rest are positioned but skipped.
                    if ((topOfLevelList + LevelHeight[1] * 2 * i + (LevelHeight[i] / 2) > sh * 0.01F + EmojiHeight[5] + EmojiHeight[5] / 3.5f + (sw * 0.05f)) && topOfLevelList + LevelHeight[1] * 2 * i + (LevelHeight[i] / 2) < sh * 0.001F + EmojiHeight[5] + EmojiHeight[5] / 3.5f + (sw * 0.01F * mainBottom)) {
                        // currentLevel is 1-based and i is 0-based.
                        if ((currentLevel - 1) == i) {
                            //square - this is current level
                            canvas.drawRect(XLvlList[i] - (LevelWidth[i] / 2), YLvlList[i] - (LevelHeight[i] / 2), XLvlList[i] + (LevelWidth[i] / 2), YLvlList[i] + (LevelHeight[i] / 2), wp7);
                        } else if (passedLevels[i]) {  //highlight for passed
                            canvas.drawRect(XLvlList[i] - (LevelWidth[i] / 2), YLvlList[i] - (LevelHeight[i] / 2), XLvlList[i] + (LevelWidth[i] / 2), YLvlList[i] + (LevelHeight[i] / 2), wp4);
                        } else {
                            canvas.drawRect(XLvlList[i] - (LevelWidth[i] / 2), YLvlList[i] - (LevelHeight[i] / 2), XLvlList[i] + (LevelWidth[i] / 2), YLvlList[i] + (LevelHeight[i] / 2), wp11);
                        }
                        //the row lined up with the "Find:" label is the selected level
                        if (Math.abs(((sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f)-LevelHeight[i]/2)- YLvlList[i]) <= LevelHeight[i]) {
                            canvas.drawRect(XLvlList[i] - (LevelWidth[i] / 2), YLvlList[i] - (LevelHeight[i] / 2), XLvlList[i] + (LevelWidth[i] / 2), YLvlList[i] + (LevelHeight[i] / 2), wp2);
                            // The tolerance is one row height and the pitch is two, so at most a
                            // boundary tie matches two rows; the later row then wins. The stored
                            // value is 1-based.
                            toThisLevel = i + 1;
                        }
                        canvas.drawText(" " + ((i * 30) + 5) + " ", XLvlList[i] - (LevelWidth[i] / 2), topOfLevelList + LevelHeight[1] * 2 * i + (LevelHeight[i] / 2), wp18);

                        // Levels before the current one show their own code from unified, the
                        // current level shows checkString, and later levels show questionString.
                        if (i < currentLevel - 1) {
                            m = unified[i];
                        } else if (i == currentLevel - 1) {
                            m = checkString;
                        } else {
                            m = questionString;
                        }

                        int unicode;
                        try {
                            // m is parsed as a hex code point. A null or malformed value falls
                            // back to unified[100]; if that fails too, the exception propagates.
                            unicode = Integer.parseInt(m, 16);
                        } catch (NumberFormatException e) {
                            unicode = Integer.parseInt(unified[100], 16);
                        }
                        // toChars yields a surrogate pair for code points above 0xFFFF, so mm may
                        // hold two chars.
                        mm = new String(Character.toChars(unicode));
                        pai.getTextBounds(mm, 0, mm.length(), textBounds);
                        mTextWidthEmoj = (int) pai.measureText(mm);
                        mTextHeightEmoj = textBounds.height();
                        canvas.drawText(mm, XLvlList[i] + LevelWidth[i] * (float) 0.5, topOfLevelList + LevelHeight[1] * 2 * i + mTextHeightEmoj / 2.0F, pai);
                    }
                }
                finddimensionsOnce=false;

                canvas.drawText("Words", sw * 0.5F + LevelWidth[1]/2, sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f, wp18);
            }

            // This glyph is the one that frames the reward-button text. The title branch replaces
            // it with another only for that frame's title phase.
            santa = new String(Character.toChars(0x1F31F));

            TextPaint txtPaint = new TextPaint();
            txtPaint.setColor(0xffffff00);
            txtPaint.setTextSize(sw*0.0553F);
            String topTxt;
            // Title phase: titleadd equal to 2*sw still counts as animating, so the else branch
            // starts only above it.
            if (titleadd <= sw * 2) {
                // Both coordinates grow with titleadd, so each square slides diagonally. Each is
                // 0.706*sw wide.
                canvas.drawRect(-sw*0.25F + sw*0.01F*titleadd - sw * (0.353F), -sh*0.25F +titleadd - sw * (0.353F), -sw*0.25F + sw*0.01F*titleadd + sw * (0.353F), -sh*0.25F +titleadd + sw * (0.353F), wp2);

                canvas.drawRect(-sw*0.25F +titleadd - sw * (0.353F), -sh*0.25F +titleadd - sw * (0.353F), -sw*0.25F +titleadd + sw * (0.353F), -sh*0.25F +titleadd + sw * (0.353F), wp2);

                canvas.drawRect(-sw*0.25F +titleadd - sw * (0.353F), -sh*0.25F +titleadd - sw * (0.353F), -sw*0.25F +titleadd + sw * (0.353F), -sh*0.25F +titleadd + sw * (0.353F), wp2);

                santa = new String(Character.toChars(0x1F47D));
                topTxt =  " SPACeee WORD SEARCH      "+fps+"     ";
                txtPaint.setTextSize(sw * 0.089553F );
                txtPaint.getTextBounds(topTxt, 0, topTxt.length(), textBounds2);
                mTextWidth22 = (int) txtPaint.measureText(topTxt);
                // Layout width is the square's width; titleadd cancels out. Example: sw=1080 gives
                // 762 px.
                StaticLayout mTextLayout = new StaticLayout(topTxt, txtPaint, (int) (-sw*0.25F +titleadd + sw * (0.353F)-(-sw*0.25F +titleadd - sw * (0.353F))), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

                //make text layout height
                txHeightaaa = mTextLayout.getHeight();
                canvas.save();
                // The origin moves to the square's top-left corner so the wrapped title moves with
                // the square.
                canvas.translate(-sw*0.25F +titleadd - sw * (0.353F), -sh*0.25F +titleadd - sw * (0.353F));
                mTextLayout.draw(canvas);
                canvas.restore();
            } else if (titleadd >= sw * 2) {
                //title animation finished: reward video button and current level info
                if (rewardVideoisLoaded) {
                    topTxt = santa + "Click For Instant Level Up Video" + santa;
                    txtPaint.getTextBounds(topTxt, 0, topTxt.length(), textBounds2);
                    mTextWidth22 = (int) txtPaint.measureText(topTxt);
                    StaticLayout mTextLayout = new StaticLayout(topTxt, txtPaint, (int) (EmojiWidth[7] * 3), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
                    txHeightaaa = mTextLayout.getHeight();
                    // wp7 marks the pressed state and wp8 the idle one.
                    if (clickxtaped) {
                        // The button's bottom edge sits just above the first right-edge emoji, and
                        // its height matches the wrapped text.
                        canvas.drawRect(sw - EmojiWidth[7] * 3, sh * 0.5f - EmojiHeight[0] / 2 - txHeightaaa, sw, sh * 0.5f - EmojiHeight[0] / 2, wp7);
                    } else {
                        canvas.drawRect(sw - EmojiWidth[7] * 3, sh * 0.5f - EmojiHeight[0] / 2 - txHeightaaa, sw, sh * 0.5f - EmojiHeight[0] / 2, wp8);
                    }
                    canvas.save();
                    canvas.translate(sw - EmojiWidth[7] * 3, sh * 0.5f - EmojiHeight[0] / 2 - txHeightaaa);
                    mTextLayout.draw(canvas);
                    canvas.restore();
                }
                txtPaint.setTextSize(sw * 0.03553F);
                txtPaint.setColor(Color.parseColor(ivory));
                // The explicit newline forces StaticLayout onto a second line.
                topTxt = "Current Level: " + puzzleNumber + " \n *images from nasa";
                mTextWidth22 = (int) txtPaint.measureText(topTxt);
                StaticLayout mTextLayout2 = new StaticLayout(topTxt, txtPaint, (int) (EmojiWidth[7] * 7), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
                txHeightaaa = mTextLayout2.getHeight();
                canvas.save();
                canvas.translate(0, sh * 0.001F + EmojiHeight[5] + EmojiHeight[5] + sw * 0.01F * mainBottom);
                mTextLayout2.draw(canvas);
                canvas.restore();
            }
        }

        private void drawCorrectListUnder() {
            int currentIndex= currentLevel - 1;
            jee=0;
            // The list ping-pongs at a quarter screen width per second.
            if (startMoving) {
                if (!listGoRight) {
                    listMoveHorizontal = listMoveHorizontal + sw*0.25f/fps;
                    // The list turns back once the current level's item would pass the left bound.
                    if (minX - sw * 0.153F + sw * 0.1353F * (currentIndex) - mTextWidthEmoj / 2.0F - (listMoveHorizontal) < (minX - sw * 0.32F) + mTextWidthEmoj / 2.0F) {
                        listGoRight = true;
                    }
                } else {
                    listMoveHorizontal = listMoveHorizontal - sw*0.25f/fps;
                    // It turns again once item 0 would pass the right bound.
                    if (minX - sw * 0.153F + sw * 0.1353F * (0) - mTextWidthEmoj / 2.0F - (listMoveHorizontal) > (minX + sw * 0.532F) - mTextWidthEmoj / 2.0F) {
                        listGoRight = false;
                    }
                }
            }

            // The caption is drawn only when one of its horizontal edges and one of its vertical
            // edges fall on screen.
            if ((((minX - sw * 0.32F) - (mTextHeightEmoj / 2.0F) > 0 && (minX - sw * 0.32F) - (mTextHeightEmoj / 2.0F) < sw) || ((minX + sw * 0.532F) + (mTextHeightEmoj / 2.0F) > 0 && (minX + sw * 0.532F) + (mTextHeightEmoj / 2.0F) < sw)) && (((maxY + sh * 0.13F) - mTextHeightEmoj > 0 && (maxY + sh * 0.13F) - mTextHeightEmoj < sh) || ((maxY + sh * 0.13F) + mTextHeightEmoj > 0 && (maxY + sh * 0.13F) + mTextHeightEmoj < sw))) {
                santa = new String(Character.toChars(0x1F680));

                TextPaint txtPaint = new TextPaint();
                txtPaint.setColor(-1);
                String topTxt ;
                // The first puzzle gets the instructions in smaller text; later puzzles show only
                // the level count.
                if(puzzleNumber==1) {
                    txtPaint.setTextSize(sw*0.0553F);
                    topTxt = "Word Search With Spaces. Use the Control Pad and find words to pass all levels "+puzzleNumber + "/101";
                }
                else{
                    txtPaint.setTextSize(sw*0.0753F);
                    topTxt = "Level "+puzzleNumber + "/101";
                }
                txtPaint.getTextBounds(topTxt, 0, topTxt.length(), textBounds2);
                mTextWidth22 = (int) txtPaint.measureText(topTxt);
                // The width spans from the left to the right bound: 0.852*sw plus one emoji
                // height. Example: sw=1080 with 60 px emoji gives about 980 px.
                StaticLayout mTextLayout = new StaticLayout(topTxt, txtPaint, (int) (((minX + sw * 0.532F) + (mTextHeightEmoj / 2.0F)) - ((minX - sw * 0.32F) - (mTextHeightEmoj / 2.0F))), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

                mTextLayout.getHeight();
                canvas.save();
                // The origin is at the left bound, one emoji height above maxY + 0.13*sh.
                canvas.translate((minX - sw * 0.32F) - (mTextHeightEmoj / 2.0F), (maxY + sh * 0.13F)-mTextHeightEmoj);
                mTextLayout.draw(canvas);
                canvas.restore();
            }
        }

        private void drawCorrectWord() {}
    }
}
