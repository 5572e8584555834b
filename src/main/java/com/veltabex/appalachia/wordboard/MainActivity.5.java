package com.veltabex.appalachia.wordboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.veltabex.appalachia.wordboard.Preference.Preference;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends Activity implements RewardedVideoAdListener {

    //current word search grid
    char[] AA;
    private String[] Alist;
    private int LineCounter;
    private boolean addBitmap;
    private boolean addBitmapX;
    private boolean addBitmapY;
    private int bitmapNumber;
    private int currentLevel;
    private boolean displayingLevelPassed;
    private int explodeCounterIt;
    private boolean getNewBitmap;
    private int listLength;
    private Handler mHandler;
    private int sizeBitmap;
    private Bitmap smallPng;
    private int xBitmap;
    private int yBitmap;

//        textWidth & textHeight for text explosions
    private int[] mTextWidthexplode = new int[501];
    private int[] mTextHeightexplode = new int[501];

    //        explosions details
    int[] outterForExplosion = new int[200];
    int[] exAlph = new int[200];
    String[] expColor = new String[200];
    boolean[] explodeOut = new boolean[100];
    float[] outX = new float[100];
    float[] outY = new float[100];
    float[] inX = new float[100];
    float[] inY = new float[100];
    /**
     * The explosion arrays are parallel and indexed by slot 0..99 from explodeCounterIt.
     */
    boolean[] ExplodeTrue = new boolean[100];
    int[] ExplodeCounter = new int[100];
    float[] ExplodeBackx = new float[100];
    float[] ExplodeBacky = new float[100];
    String[] ExplodeWord = new String[100];

    int lineStartint = 0;
    int lineFinint = 0;
    float joyStickStartX = 0;
    float joyStickStartY = 0;
    int NumberRowsCols = 0;
    float radiusOfCenter = 0;
    /**
     * correctWord[k] becomes true once Alist[k] has been found.
     */
    boolean[] correctWord = new boolean[50100];
    //rotation angle of the spike sphere, in multiples of pi
    private double AAAAABc = 0;
    /**
     * Indexed by LineCounter, with one start/end pair per found word.
     */
    private int[] lineHighliteFinInt = new int[55000];
    private int[] lineHighliteStartInt = new int[55000];
    int[] ColorHighLight = new int[5000];
    float[] Xpos = new float[100];
    float[] Ypos = new float[100];

    String ivory = "#F1F3CE";
    boolean MakeNewGame = false;
    /**
     * Holds the lane each slot took, so the lane can be freed when the slot retires.
     */
    private int[] ExplodeYValue = new int[100];
    private boolean[] YposOpen = new boolean[11];


    class GameView extends SurfaceView implements Runnable {

        //                   screen width  and height ints
        int sw;
        int sh;
        long fps;

        // explosion colors in hex
        String burntOrange = "#DE7A22";
        String sea = "#20948B";
        String peacockBlue = "#1E656D";
        String lagoon = "#6AB187";
        String ChristmasRed = "#B3000C";

        //score int
        private int searchScore;
        private boolean makeLevelNew;


        Rect textBounds = new Rect();

        final Paint wallPaint13 = new Paint();

        //onscreen text
        final Paint wp1 = new Paint();
        final Paint wp11 = new Paint();
        final Paint wp13 = new Paint();
        final Paint wp14 = new Paint();
        final Paint wp18 = new Paint();

        Canvas canvas;

        //random generaor
        private Random raand = new Random();


        private String word = "";


        private void newExplodeCall(String explodeWord) {


            ExplodeTrue[explodeCounterIt] = true;

            //              if there is an open space in XYValue
            for (int i = 0; i < 20; i++) {
                // YposOpen[i] true means lane i is taken. The first free lane is claimed, its
                // index is kept so drawExplosion can free it later, and i is set past the bound to
                // end the loop. Lane i sits at sh * (0.25 + 0.07 * i); with sh = 1000, lane 2 is
                // at y = 390.
                if (!YposOpen[i]) {
                    ExplodeBacky[explodeCounterIt] = sh * 0.25F + sh * 0.07f * i;
                    YposOpen[i] = true;
                    ExplodeYValue[explodeCounterIt] = i;
                    i = 21;
                } else {
                    // A taken lane points this explosion at lane 1 and flags lane 1 as taken, so
                    // when lane 0 is busy, the search moves past lane 1 and a later free lane
                    // overwrites this choice.
                    ExplodeBacky[explodeCounterIt] = sh * 0.25f + sh * 0.07f * 1;
                    YposOpen[1] = true;
                    ExplodeYValue[explodeCounterIt] = 1;
                }

            }



            ExplodeBackx[explodeCounterIt] = sw * 0.005f;
            ExplodeWord[explodeCounterIt] = explodeWord;
            ExplodeCounter[explodeCounterIt] = 0;

            // Slots are reused in a ring, so the 101st explosion takes slot 0 whether or not it
            // has finished.
            explodeCounterIt++;
            //              wrap around after 100 explosions
            if (explodeCounterIt >= 100) {
                explodeCounterIt = 0;
            }
        }


        private float joyStickRadius;
        private float joyStickRadiusInner;

        private float joyStickStartInsideX;
        private float joyStickStartInsideY;


        private void JoyStick(){



            double distanceBetweenJoys = Math.sqrt(((joyStickStartX - Xpos[3]) * (joyStickStartX - Xpos[3]) + (joyStickStartY - Ypos[3]) * (joyStickStartY - Ypos[3])));

            // The knob follows touch point 3 only within sw * 0.13 of the base centre, about 140
            // px when sw = 1080. Otherwise it stays where it was last drawn.
            if (distanceBetweenJoys <  sw * 0.13f) {
                joyStickStartInsideX = Xpos[3];
                joyStickStartInsideY = Ypos[3];
            }

            //draw the outer and inner joystick circles
            canvas.drawCircle(joyStickStartX, joyStickStartY, joyStickRadius, wp11);

            canvas.drawCircle(joyStickStartInsideX, joyStickStartInsideY, joyStickRadiusInner, wp14);


        }

        /**
         * Tests whether segment AB crosses segment CD.
         */
        private boolean lookForCrosses(float xa, float ya, float xb, float yb, float xc, float yc, float xd, float yd) {
            float Denominator = (xb - xa) * (yd - yc) - (yb - ya) * (xd - xc);
            float numer1 = (ya - yc) * (xd - xc) - (xa - xc) * (yd - yc);
            float numer2 = (ya - yc) * (xb - xa) - (xa - xc) * (yb - ya);

            // A zero denominator means the segments are parallel. They then count as crossing only
            // when both numerators are zero, which means they are collinear.
            if (Denominator == 0) {
// if the numerators are all zero and the denominator is then the line segments are coincident
                return numer1 == 0 && numer2 == 0;
            }

//calc ptrs from parametric equation
            float r = numer1 / Denominator;
            float s = numer2 / Denominator;
            // now check to see where the parametres exist on the (0-1) range.
            return (r >= 0 && r <= 1) && (s >= 0 && s <= 1);
        }



        /**
         * Lowercases the caller's array in place and drops spaces, so matching ignores case. Only
         * exact equality with a list entry scores.
         */
        public void checkWordForwardBackward(char[] chararray) {
//             convert word to lower case string for comparison
            for (int i = 0; i < chararray.length; i++) {
                chararray[i] = Character.toLowerCase(chararray[i]);
            }
            word = String.valueOf(chararray);
            word = word.replace(" ", "");

            // compare word with list of words


            for (int k = 0; k < Alist.length; k++) {

                // correctWord lets each entry score only once. The loop has no break, so a word
                // listed twice scores twice.
                if (!correctWord[k]) {

                    if (Alist[k].equals(word)) {

                        correctWord[k] = true;
                        searchScore++;

                        Preference.getInstance().put(MainActivity.this, "search", searchScore);

                        if (currentLevel == 1) {
                            if (searchScore >= 5) {
                                displayingLevelPassed = true;
                            }

                        } else {
                            // searchScore counts across levels. Level 1 passes at 5 and level n at
                            // (n - 1) * 30 + 5, so level 3 passes at 65.
                            if (searchScore >= (currentLevel - 1) * 30 + 5) {
                                displayingLevelPassed = true;
                            }

                        }

                        // Found-line colours are 1..9.
                        ColorHighLight[LineCounter] = raand.nextInt(9) + 1;
                        lineHighliteStartInt[LineCounter] = lineStartint;
                        lineHighliteFinInt[LineCounter] = lineFinint;
                        // This is saved before the increment, so the stored value is this line's
                        // index, one less than the count.
                        Preference.getInstance().put(MainActivity.this, "lineNumber", LineCounter);
                        LineCounter++;
                        //make new explosion


                        newExplodeCall(word);
                    }
                }
            }

        }




        /**
         * Returns true when a circle of radius radiusCenter around the point overlaps the screen,
         * so points partly off screen still count. With sh = 1000 and a radius of 20, y = 1015
         * counts and y = 1025 does not.
         */
        private boolean determineArrayPointOnScreen(float PointArrayX, float PointArrayY, float radiusCenter) {


            if (!((PointArrayY - radiusCenter) < sh && (PointArrayY + radiusCenter) > 0)) {



                return false;

            } else if (PointArrayX - radiusCenter < sw && (PointArrayX + radiusCenter) > 0) {

//                point is on screen


            } else {


                return false;

            }
            return true;
        }


        public void nextLevelDisplay() {

//            draw background
            kBAckground();
//        draw text
            canvas.drawText("Level " + currentLevel + " Passed",
                    sw * 0.12f, sh * 0.2f, wp18);
            canvas.drawText("Tap to go to Level " + (currentLevel+1),
                    sw * 0.12f, sh * 0.5f, wp18);
            // Both flags are cleared after the next level is built, so the following frame draws
            // the game instead of this screen. The message goes out before the build.
            if (makeLevelNew) {

                Message message = mHandler.obtainMessage(1, null);
                message.sendToTarget();
                MakeAndStartNextLevel();

                displayingLevelPassed = false;
                makeLevelNew = false;

            }

        }

        private void startSearchPuzzleNew() {
            //get our word list
            InputStream buildinginfo = getResources().openRawResource(R.raw.wordthreethous);
            DataInputStream myDIS = new DataInputStream(buildinginfo);


            // skip the first line
            try {
                myDIS.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }

            ArrayList<String> list = new ArrayList<String>();
            try {
                String myCurrentWord;
                // A read error ends the list at the failing line, and whatever was read stays in
                // use.
                while ((myCurrentWord = myDIS.readLine()) != null) {
                    list.add(myCurrentWord);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Alist[k] pairs with correctWord[k], so the list must stay within 50100 entries.
            Alist = list.toArray(new String[list.size()]);
            listLength = Alist.length;


            // Only a new game clears found words and the score. Otherwise progress carries over.
            if (MakeNewGame) {
                for (int k = 0; k < Alist.length; k++) {
                    correctWord[k] = false;
                }
                searchScore = 0;

            }

            //word search generator
            WordSearch Aw = new WordSearch(Alist, NumberRowsCols);

            String AAA = "" + Aw;
            char[] WordSearch1 = toCharacterArray(AAA);

//            if there is a new game
            if (MakeNewGame) {
                // The generated grid replaces AA only for a new game. Otherwise it is discarded
                // and the current board stays.
                AA = WordSearch1;



                for (int i1 = 0; i1 < LineCounter; i1++) {
                    // Cleared highlight slots get colour 11 and index 10100, outside the colours
                    // 1..9 given to found lines.
                    ColorHighLight[i1] = 11;
                    lineHighliteStartInt[i1] = 10100;
                    lineHighliteFinInt[i1] = 10100;
                }

                LineCounter = 0;

            }



            //get charset
            wp11.setTextSize(radiusOfCenter);
            Typeface tf = Typeface.createFromAsset(getAssets(), "OpenSans-Bold.ttf");
            wp11.setTypeface(tf);
            wp13.setTypeface(tf);
            wp13.setTextSize(sw * 0.05535f);

            wp13.setColor(Color.WHITE);
            wp11.setColor(Color.WHITE);


            // This is cleared last because the checks above all read it.
            if (MakeNewGame) {
                MakeNewGame = false;

            }
        }


        /**
         * One call takes 200 steps of 0.01, which turns AAAAABc by 2, a full turn. Radii are in
         * units of sh * 0.0001, so a radius of 300 with sh = 2000 is 60 px. The second ring sits
         * 170 units inside outer and 150 inside inner.
         */
        public void spikeSpikeSphere(float x, float y, int inner, int outer, String color, int alpha) {
            int i;
            int countLinesOut = 0;
            int countLinesIn = 0;

            float greenXout[] = new float[200];
            float greenYout[] = new float[200];
            float greenXin[] = new float[200];
            float greenYin[] = new float[200];

            for (i = 0; i < 200; i++) {
                // place spikes around the determined radius
                if (i % 20 == 0) {
                    countLinesOut++;
                    outX[countLinesOut] = (float) (x + sh * 0.0001f * outer * Math.cos(3.14159f * AAAAABc));
                    outY[countLinesOut] = (float) (y - sh * 0.0001f * outer * Math.sin(3.14159f * AAAAABc));
                    greenXout[countLinesOut] = (float) (x + sh * 0.0001f * (outer - 170) * Math.cos(3.14159f * AAAAABc));
                    greenYout[countLinesOut] = (float) (y - sh * 0.0001f * (outer - 170) * Math.sin(3.14159f * AAAAABc));
                }
                if (i % 10 == 0) {
                    if (!(i % 20 == 0)) {
                        countLinesIn++;
                        inX[countLinesIn] = (float) (x + sh * 0.0001f * inner * Math.cos(3.14159f * AAAAABc));
                        inY[countLinesIn] = (float) (y - sh * 0.0001f * inner * Math.sin(3.14159f * AAAAABc));
                        greenXin[countLinesIn] = (float) (x + sh * 0.0001f * (inner - 150) * Math.cos(3.14159f * AAAAABc));
                        greenYin[countLinesIn] = (float) (y - sh * 0.0001f * (inner - 150) * Math.sin(3.14159f * AAAAABc));
                    }
                }
                AAAAABc = AAAAABc + 0.01;
                if (AAAAABc == 2) {
                    AAAAABc = 0;
                }
            }

            wallPaint13.setColor(Color.parseColor(color));
            wallPaint13.setAlpha(alpha);
            for (i = 1; i <= countLinesIn; i++) {

//                                Draw the actual line
                    canvas.drawLine(inX[i], inY[i], outX[i], outY[i], wallPaint13);
                    canvas.drawLine(greenXin[i], greenYin[i], greenXout[i], greenYout[i], wallPaint13);
            }

            // draw the linkage lines
            for (i = 1; i <= countLinesIn; i++) {
                if (i == countLinesIn){
                    canvas.drawLine(inX[i], inY[i], outX[1], outY[1], wallPaint13);
                    canvas.drawLine(greenXin[i], greenYin[i], greenXout[1], greenYout[1], wallPaint13);
                }else {
//                                Draw the actual line
                    canvas.drawLine(inX[i], inY[i], outX[i + 1], outY[i + 1], wallPaint13);
                    canvas.drawLine(greenXin[i], greenYin[i], greenXout[i + 1], greenYout[i + 1], wallPaint13);
                }
            }
        }


        /**
         * Each explosion lasts 201 frames. Its counter advances by 5 per frame from 0, and the
         * slot retires once the counter passes 1000.
         */
        public void drawExplosion(){
            for (int i = 0; i < 100; i++) {
                //  if there is an explosion update it
                if (ExplodeTrue[i]) {

//                    on first pass feed in color
                    if (ExplodeCounter[i] == 0) {
//                  generate random color
                        int randomNumber = raand.nextInt(5) + 1;
                        switch (randomNumber) {

                            case 1:
                                outterForExplosion[i] = 300;
                                expColor[i] = burntOrange;
                                break;
                            case 2:
                                outterForExplosion[i] = 300;
                                expColor[i] = sea;
                                break;
                            case 3:
                                outterForExplosion[i] = 300;
                                expColor[i] = peacockBlue;
                                break;
                            case 4:
                                outterForExplosion[i] = 300;
                                expColor[i] = ChristmasRed;
                                break;
                            case 5:
                                outterForExplosion[i] = 300;
                                expColor[i] = ivory;
                                break;
                            default:
                                outterForExplosion[i] = 300;
                                expColor[i] = lagoon;
                                break;

                        }

                    }
//                    if explosion hit max change the alpha to fade out
                    if (ExplodeCounter[i] > 695) {
                        exAlph[i] = exAlph[i] - 1;
                        if (exAlph[i] < 0) {
                            exAlph[i] = 0;
                        }

                    }


                    //                   move the explosion to the right
                    ExplodeBackx[i] = ExplodeBackx[i] + sw * 0.153F / fps;

                    wp18.getTextBounds(ExplodeWord[i], 0, ExplodeWord[i].length(), textBounds);
                    mTextWidthexplode[i] = (int) wp18.measureText(String.valueOf(ExplodeWord[i]));
                    mTextHeightexplode[i] = textBounds.height();

//                    //draw the explosion
                    spikeSpikeSphere(ExplodeBackx[i], ExplodeBacky[i], outterForExplosion[i] + (ExplodeCounter[i] * 1), ExplodeCounter[i], expColor[i], exAlph[i]);
                    //draw rect


                    canvas.drawRect(ExplodeBackx[i] - (mTextWidthexplode[i] * 0.1f),
                            ExplodeBacky[i] - mTextHeightexplode[i] - (mTextHeightexplode[i] * 0.1f),
                            ExplodeBackx[i] + mTextWidthexplode[i] + mTextWidthexplode[i] * 0.1f,
                            ExplodeBacky[i] + mTextHeightexplode[i] * 0.1f, wp14);
                    canvas.drawText(ExplodeWord[i], ExplodeBackx[i], ExplodeBacky[i], wp18);


                    ExplodeCounter[i] += 1;
                    ExplodeCounter[i] += 1;
                    ExplodeCounter[i] += 1;
                    ExplodeCounter[i] += 1;
                    ExplodeCounter[i] += 1;
                    // Retiring restores the default colour, size and alpha for the slot's next
                    // use. It also frees the lane so newExplodeCall can hand it out again.
                    if (ExplodeCounter[i] > 1000) {
                        outterForExplosion[i] = 300;
                        expColor[i] = ChristmasRed;
                        exAlph[i] = 200;
                        ExplodeCounter[i] = 0;
                        ExplodeTrue[i] = false;
                        explodeOut[i] = true;
//                        free the Ypos spot
                        YposOpen[ExplodeYValue[i]] = false;

                    }

                }

            }
        }


        /**
         * The chosen resource is decoded and rescaled on every call. bitmapNumber, 1..13, changes
         * only when getNewBitmap is set.
         */
        private void kBAckground() {
            if (getNewBitmap) {
                bitmapNumber = raand.nextInt(13)+1;


                getNewBitmap = false;
            }
            switch (bitmapNumber) {
                case 1:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small1);
                    break;
                case 2:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small2);
                    break;
                case 3:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small3);
                    break;
                case 4:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small4);
                    break;
                case 5:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small5);
                    break;
                case 6:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small6);
                    break;
                case 7:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small7);
                    break;
                case 8:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small8);
                    break;
                case 9:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small9);
                    break;
                case 10:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small10);
                    break;
                case 11:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small11);
                    break;
                case 12:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small12);
                    break;
                case 13:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small13);
                    break;

                default:
                    smallPng = BitmapFactory.decodeResource(MainActivity.this.getResources(), R.drawable.small1);
                    break;
            }
            // sizeBitmap bounces between about 0 and 531, one step per call, which takes the scale
            // 1 + 0.0005 * sizeBitmap from 1 to about 1.27.
            if (sizeBitmap > 530) {
                addBitmap = false;
            }
            if (sizeBitmap < 0) {
                addBitmap = true;
            }

            if (addBitmap) {
                sizeBitmap = sizeBitmap + 1;
            } else {
                sizeBitmap = sizeBitmap - 1;
            }


            if (xBitmap > 530) {
                addBitmapX = false;
            }
            if (xBitmap < 0) {
                addBitmapX = true;
            }

            if (addBitmapX) {
                xBitmap = xBitmap + 1;
            } else {
                xBitmap = xBitmap - 1;
            }


            if (yBitmap > 530) {
                addBitmapY = false;
            }
            if (yBitmap < 0) {
                addBitmapY = true;
            }

            if (addBitmapY) {
                yBitmap = yBitmap + 1;
            } else {
                yBitmap = yBitmap - 1;
            }

            // The image is scaled to a square on the longer screen side so it covers the screen
            // when drawn from 0,0. With sh = 1920 and size 530, that is about 2429 px.
            if (sw < sh) {

                smallPng = getResizedBitmap(smallPng, sh * (0.0005f * sizeBitmap + 1), sh * (0.0005f * sizeBitmap + 1));
            } else {
                smallPng = getResizedBitmap(smallPng, sw * (0.0005f * sizeBitmap + 1), sw * (0.0005f * sizeBitmap + 1));
            }
            canvas.drawBitmap(smallPng, 0, 0, wp1);

        }

    }


}
