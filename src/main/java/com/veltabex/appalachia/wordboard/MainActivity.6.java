package com.veltabex.appalachia.wordboard;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.veltabex.appalachia.wordboard.Preference.Preference;

public class MainActivity extends Activity implements RewardedVideoAdListener {
    char[] AA;
    /**
     * Indexed by level minus one, so levels 1 to 101 use slots 0 to 100.
     */
    private boolean[] passedLevels = new boolean[101];
    private int puzzleNumber;
    private int currentLevel;
    private float maxX;
    private float minX;
    private float maxY;
    private float minY;
    private float optionsLetterScrollLeft;
    private float optionsLetterScrollRight;
    private float optionsLetterScrollPos;
    private boolean displayingLevelPassed;
    private float angleMove = 0;
    int NumberRowsCols = 0;
    float radiusOfCenter = 0;
    boolean OnceTapped = false;
    /**
     * Sized like the per-cell arrays in GameView, so it is indexed by the same cell number.
     */
    private boolean[] startLetter = new boolean[50100];
    /**
     * Each entry is a cell index into WordSquareX/WordSquareY; only the first LineCounter entries
     * are drawn.
     */
    private int[] lineHighliteFinInt = new int[55000];
    private int[] lineHighliteStartInt = new int[55000];
    private int LineCounter;
    /**
     * drawWordSquare reads one entry per drawn line, so LineCounter must stay at or below 5000
     * even though the endpoint arrays are larger.
     */
    int[] ColorHighLight = new int[5000];
    boolean MakeNewGame = false;


    /**
     * Keeps each cell's screen position and measured glyph size in parallel arrays indexed
     * row-major as (row - 1) * rowscols + (col - 1).
     */
    class GameView extends SurfaceView implements Runnable {
        Canvas canvas;
        int sw;
        int sh;
        private int searchScore;
        private double distanceofAngleHighlite;
        Rect textBounds = new Rect();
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

        /**
         * With 50100 slots, rowscols can be at most 223 (223 * 223 = 49729; 224 * 224 = 50176 is
         * too many).
         */
        float[] WordSquareX = new float[50100];
        float[] WordSquareY = new float[50100];
        int WordSquareIterator = 0;
        private int[] mTextWidthAAA = new int[50100];
        private int[] mTextHeightAAA = new int[50100];


        /**
         * currentLevel must be at least 1 here, or the passedLevels write goes out of bounds.
         */
        public void MakeAndStartNextLevel() {
            // Marks the finished level before the increment, so the slot is for the level just
            // played.
            passedLevels[currentLevel - 1] = true;
            currentLevel++;
            puzzleNumber = currentLevel;
            // Level 101 is the last one; passing it replays 101 rather than indexing past
            // passedLevels.
            if (puzzleNumber >= 101) {
                puzzleNumber = 101;
                currentLevel = 101;
            }
            searchScore = 0;
            // The value saved as "total_score" is the new level number, not searchScore.
            Preference.getInstance().put(MainActivity.this, "total_score", puzzleNumber);
            zazazazaza();
            MakeNewGame = true;
            startSearchPuzzleNew();
            // The grid is rebuilt after the new puzzle so AA already holds the new letters when
            // glyphs are measured.
            initializeWordSQUARE(sw * .25f, sh * .75f, NumberRowsCols);
        }

        /**
         * Null gives null, and an empty string gives a zero-length array.
         */
        public char[] toCharacterArray(String s) {
            if (s == null) {
                return null;
            }
            int len = s.length();
            char[] array = new char[len];
            for (int i = 0; i < len; i++) {
                array[i] = s.charAt(i);
            }
            return array;
        }


        /**
         * Recomputes every cell position and glyph size, and the bounding box of all cells; AA
         * must hold at least rowscols * rowscols letters.
         */
        private void initializeWordSQUARE(float cX, float cY, int rowscols) {
            int rowIterator, colsIterator;
            WordSquareIterator = 0;
            // Starting values lie 50 screen heights out, so the first cell always replaces them.
            maxX = -sh * 50;
            maxY = -sh * 50;
            minX = sh * 50;
            minY = sh * 50;
            // Cell spacing grows with the scroll position's fraction between left and right. With
            // sw = 1000 and the position halfway, spacing is 15.324 + 80 * 0.5 = 55.324 px.
            radiusOfCenter = sw * .015324f + sw * .080000f * ((optionsLetterScrollPos - optionsLetterScrollLeft) / (optionsLetterScrollRight - optionsLetterScrollLeft));
            for (rowIterator = 1; rowIterator <= rowscols; rowIterator++) {
                for (colsIterator = 1; colsIterator <= rowscols; colsIterator++) {
                    // Columns run rightward and rows run upward from (cX, cY), and counting starts
                    // at 1, so the first cell sits one spacing right of and above the origin.
                    WordSquareX[WordSquareIterator] = (radiusOfCenter) * colsIterator * 1f + cX;
                    WordSquareY[WordSquareIterator] = cY - ((radiusOfCenter) * rowIterator * 1f);
                    // Takes the single character at this cell's index in AA.
                    wp11.getTextBounds(AA, WordSquareIterator, 1, textBounds);
                    mTextWidthAAA[WordSquareIterator] = (int) wp11.measureText(String.valueOf(AA[WordSquareIterator]));
                    mTextHeightAAA[WordSquareIterator] = (textBounds.height());
                    if (WordSquareX[WordSquareIterator] < minX) {
                        minX = WordSquareX[WordSquareIterator];
                    }
                    if (WordSquareX[WordSquareIterator] > maxX) {
                        maxX = WordSquareX[WordSquareIterator];
                    }
                    if (WordSquareY[WordSquareIterator] < minY) {
                        minY = WordSquareY[WordSquareIterator];
                    }
                    if (WordSquareY[WordSquareIterator] > maxY) {
                        maxY = WordSquareY[WordSquareIterator];
                    }
                    WordSquareIterator++;
                }
            }
        }


        /**
         * Draw order matters: background first, then highlight lines, then the selection for
         * tapped start letters, then the letters, so letters stay on top of lines.
         */
        private void drawWordSquare(int rowscols) {
            kBAckground();
            for (int kc = 0; kc < LineCounter; kc++) {
                // draw a highlight line only if one of its ends lies near the visible area
                if (
                        (Math.abs(WordSquareX[lineHighliteStartInt[kc]] - (sw * .5f)) <= (sw * .585f) || Math.abs(WordSquareX[lineHighliteFinInt[kc]] - (sw * .5f)) <= (sw * .585f))
                                &&
                                (Math.abs(WordSquareY[lineHighliteStartInt[kc]] - (sh * .5f)) <= (sh * .585f) || Math.abs(WordSquareY[lineHighliteFinInt[kc]] - (sh * .5f)) <= (sh * .585f))
                        ) {
                    // The angle points from the end cell toward the start cell.
                    distanceofAngleHighlite = (float) (Math.atan2(WordSquareY[lineHighliteStartInt[kc]] - WordSquareY[lineHighliteFinInt[kc]], WordSquareX[lineHighliteStartInt[kc]] - WordSquareX[lineHighliteFinInt[kc]]));
                    switch (ColorHighLight[kc]) {
                        case 1:
                            // Both ends are pushed outward along the line by 0.8 of the start
                            // letter's text height, so the stroke runs past both letters.
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), wp1);
                            break;
                        case 2:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), wp2);
                            break;
                        case 3:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), wp3);
                            break;
                        case 4:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), wp4);
                            break;
                        case 5:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), wp5);
                            break;
                        case 6:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), wp6);
                            break;
                        case 7:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), wp7);
                            break;
                        case 8:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), wp8);
                            break;
                        case 9:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), wp9);
                            break;
                        // Any color code outside 1 to 9 uses wp10.
                        default:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(distanceofAngleHighlite))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightAAA[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(distanceofAngleHighlite))), wp10);
                            break;
                    }
                }
            }
            int rowIterator;
            int colsIterator;

            // The iterator is a shared field, so each pass resets it before walking the cells.
            WordSquareIterator = 0;
            for (rowIterator = 1; rowIterator <= rowscols; rowIterator++) {
                for (colsIterator = 1; colsIterator <= rowscols; colsIterator++) {
                    {
                        if (Math.abs(WordSquareX[WordSquareIterator] - (sw * .5f)) <= (sw * .585f) && Math.abs(WordSquareY[WordSquareIterator] - (sh * .5f)) <= (sh * .585f)) {
                            // Only tapped start cells that are near the screen get the selection
                            // drawn.
                            if (OnceTapped == true && startLetter[WordSquareIterator] == true) {
                                anglesAndLines(WordSquareX[WordSquareIterator], WordSquareY[WordSquareIterator], angleMove, WordSquareIterator);
                            }
                        }
                    }
                    WordSquareIterator++;
                }
            }

            // A cell is drawn when it lies within 0.585 of the screen size from the center, about
            // 8.5% past each edge. With sw = 1000, x may range from -85 to 1085.
            WordSquareIterator = 0;
            for (rowIterator = 1; rowIterator <= rowscols; rowIterator++) {
                for (colsIterator = 1; colsIterator <= rowscols; colsIterator++) {

                    // Glyphs are centered on the cell by shifting half the measured width left and
                    // half the text height down.
                    if (Math.abs(WordSquareX[WordSquareIterator] - (sw * .5f)) <= (sw * .585f) && Math.abs(WordSquareY[WordSquareIterator] - (sh * .5f)) <= (sh * .585f))
                        canvas.drawText("" + AA[WordSquareIterator], WordSquareX[WordSquareIterator] - (mTextWidthAAA[WordSquareIterator] / 2.0f), WordSquareY[WordSquareIterator] + (mTextHeightAAA[WordSquareIterator] / 2.0f), wp11);
                    WordSquareIterator++;
                }
            }
            // The overlay is drawn last so it covers the grid.
            if (displayingLevelPassed) {
                nextLevelDisplay();
            } else {
                SideeeBar();
            }
        }
    }
}
