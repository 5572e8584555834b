package com.veltabex.appalachia.wordboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.SurfaceView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.veltabex.appalachia.wordboard.Preference.Preference;

public class MainActivity extends Activity
        implements RewardedVideoAdListener {

    private int puzzleNumber;

    boolean showListUpandDown;
    private boolean showBackBtn;

    boolean showScore;
    boolean showDirectionalControl;
    boolean showSideMenu;
    boolean showZoom;


    private int currentLevel;


    int[] outterForExplosion = new int[200];
    int[] exAlph = new int[200];
    String[] expColor = new String[200];
    boolean[] explodeOut = new boolean[100];
    boolean[] ExplodeTrue = new boolean[100];
    int[] ExplodeCounter = new int[100];
    float[] ExplodeBackx = new float[100];
    float[] ExplodeBacky = new float[100];
    String[] ExplodeWord = new String[100];
    private boolean displayingLevelPassed;
    private int explodeCounterIt;
    private int[] ExplodeYValue = new int[100];


    private boolean[] passedLevels = new boolean[101];
    private boolean[] drawLevelRect = new boolean[101];


    int lineStartint = 0;
    int lineFinint = 0;
    private int LineCounter;

    String[] Emoji = new String[35];
    float[] EmojiWidth = new float[35];
    float[] EmojiHeight = new float[35];


    private float[] angle = new float[10];


    private char[] charValue = new char[300];


    float joyStickX = 0;
    float joyStickY = 0;
    float joyStickStartX = 0;
    float joyStickStartY = 0;
    boolean joystickTapped = false;

    boolean zoomOut = false;
    boolean zoomIn = false;
    int NumberRowsCols = 0;
    float radiusOfCenter = 0;
    boolean TappedZone = false;
    boolean OnceTapped = false;
    int NextColor = 0;


    private float minX;
    private float minY;
    private float maxX;
    private float maxY;


    private float optionsLetterScrollPos;
    private float optionsLetterScrollY;
    private float optionsLetterScrollLeft;
    private float optionsLetterScrollRight;


    private boolean[] YposOpen = new boolean[11];


    private boolean addBitmapY;
    private boolean addBitmapX;

    private int bitmapNumber;
    private int sizeBitmap;
    private int xBitmap;
    private int yBitmap;
    private boolean addBitmap;
    private boolean getNewBitmap;

    private boolean MakeAndStartNextLevelFromReward;
    private boolean drawHome;
    private int YiteraterForCorWord;
    private int NewCorrectWord;

    private boolean finddimensionsOnce;
    private boolean moveLevelListDown;
    private boolean moveLevelListUp;
    private float topOfLevelList;

    private int titleX;
    private int titleY;
    private int mainBottom;
    private int mainTop;
    private boolean forwardReverse;


    class GameView extends SurfaceView
            implements Runnable {

        // This is our thread of execution
        Thread gameThread = null;

        String sunset = "#FB6542";
        String ChristmasRed = "#B3000C";

        // The Paint objects
        final Paint wallPaint1 = new Paint();
        final Paint wallPaint13 = new Paint();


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
        final Paint wp12 = new Paint();
        final Paint wp14 = new Paint();
        final Paint wp15 = new Paint();
        final Paint wp16 = new Paint();
        final Paint wp17 = new Paint();
        final Paint wp18 = new Paint();

        final Paint pai = new Paint();


        // A Canvas to draw on
        Canvas canvas;

        private Rect textBounds2 = new Rect();

        // This variable tracks the game frame rate
        long fps;

        // The size of the screen in pixels
        int sw;
        int sh;

        // Volume of the music stream
        float actualVolume;
        float maxVolume;
        float volume;
        AudioManager audioManager;


        float[] WordSquareX = new float[50100];
        float[] WordSquareY = new float[50100];
        int WordSquareIterator = 0;


        private float joyStickRadius;
        private float joyStickRadiusInner;
        private float joyStickStartInsideX;
        private float joyStickStartInsideY;


        private boolean makeLevelNew;


        private int searchScore;


        private int listAplha;
        private boolean startMoving;
        private float listMoveHorizontal;
        private boolean listGoRight;
        private boolean drawTutorial;
        private int mTextWidth22 = 0;


        private boolean optionsClicked;

        private float OptionsY;
        private boolean moveWordListDown;
        private boolean moveWordListUp;


        private float backforth;
        private boolean addRadiusOnce;

        private float optionsExitY;
        private float optionsExitX;
        private float optionsUpY;
        private float optionsUpX;
        private float optionsDownY;
        private float optionsDownX;
        private float topOfWordList;
        private boolean optionsExited;
        private float optionsMove;


        private float titleadd;


        private boolean correctWorddraw;
        private String[] NewCorrectWordString = new String[30];
        private float[] NewCorrectWordX = new float[30];
        private float[] NewCorrectWordY = new float[30];


        private double DirectionMove;
        private boolean MoveDirection;


        //=================================================================================================
        //=======================PAUSING AND RESUMING======================================================
        public void pause() {
            // Set playing to false
            playing = false;
            // playing is cleared first so the loop can exit before join waits on it. join blocks
            // the caller until the thread ends. An interruption is only logged, so the thread may
            // still be running afterwards. resume must have run first, or gameThread is null.
            try {
                // Wait for the game thread to finish
                gameThread.join();
            } catch (InterruptedException e) {
                Log.e("Error:", "joining thread");
            }

        }

        // Set while the game loop should keep running
        volatile boolean playing = true;

        public void resume() {
            // A finished Thread cannot be restarted, so each resume creates a new one.
            playing = true;

            // Reinitialize our thread
            gameThread = new Thread(this);

            gameThread.start();
        }



        private void updateWordSquare(int rowscols) {


            // Cells are stored row-major in WordSquareX/Y, so the loop counters only count and the
            // iterator is the real index: cell (i, j) is (j-1) * rowscols + (i-1). rowscols
            // squared must stay within 50100, so rowscols can be at most 223; 58 uses 3364 slots.
            WordSquareIterator = 0;
            // Rebuild the square when it would move off the screen
            if ((float)(minX + sw * 0.3253f* Math.cos(DirectionMove)/ fps) > sw * 0.9f) {
                initializeWordSQUARE(sw * 0.25f, sh * 0.75f, NumberRowsCols);
            }
            if ((float)(maxX +sw * 0.3253f* Math.cos(DirectionMove)/ fps) < sw * 0.1f) {

                initializeWordSQUARE(sw * 0.25f, sh * 0.75f, NumberRowsCols);
            }
            // Vertical speed is also scaled by sw, so the speed is the same in every direction and
            // depends only on DirectionMove.
            if ((float)(minY +sw * 0.3253f* Math.sin(DirectionMove)/ fps) > sh * 0.9f) {

                initializeWordSQUARE(sw * 0.25f, sh * 0.75f, NumberRowsCols);
            }
            if ((float)(maxY +sw * 0.3253f* Math.sin(DirectionMove)/ fps) < sh * 0.1f)
            {

                initializeWordSQUARE(sw * 0.25f, sh * 0.75f, NumberRowsCols);
            }


                        minX = (float)(minX + sw * 0.3253f* Math.cos(DirectionMove)/ fps);
                        maxX = (float)(maxX +sw * 0.3253f* Math.cos(DirectionMove)/ fps);
                        maxY = (float)(maxY +sw * 0.3253f* Math.sin(DirectionMove)/ fps);
                        minY = (float)(minY +sw * 0.3253f* Math.sin(DirectionMove)/ fps);





                for (int j = 1; j<=rowscols;j++)
                {
                    for (int i = 1; i<=rowscols;i++)
                       {
                           // The iterator advances even when cells are not moved, which keeps
                           // later indexes aligned.
                           if (MoveDirection == true)
                           {
                               WordSquareX[WordSquareIterator] = (float) (WordSquareX[WordSquareIterator] + (sw *0.3253f)* Math.cos(DirectionMove) / fps);
                               WordSquareY[WordSquareIterator] = (float) (WordSquareY[WordSquareIterator] + (sw * 0.3253f)* Math.sin(DirectionMove)/ fps);
                           }

                           WordSquareIterator++;
                       }

                }



        }




        public void drawTopScore()
        {
            // Create a text view for score if it is needed
            TextPaint txtPaint = new TextPaint();
            txtPaint.setColor(Color.BLACK);
            txtPaint.setTextSize(sw * 0.0553f);


            String topTxt = searchScore+"";
            txtPaint.getTextBounds(topTxt, 0, topTxt.length(), textBounds2);
            // The layout width is one "A" wide, so a score of several digits wraps onto several
            // lines instead of one row.
            mTextWidth22 = (int) txtPaint.measureText("A");
            StaticLayout mTextLayout = new StaticLayout(topTxt, txtPaint, mTextWidth22, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);

            // save and restore keep the translation from affecting later drawing; the score slides
            // with optionsMove.
            canvas.save();
            canvas.translate(optionsMove + sw * 0.05f, sh *0.015f);
            mTextLayout.draw(canvas);
            canvas.restore();

                     }



        //Resize bitmap
        public Bitmap getResizedBitmap(Bitmap bm,float newHeight, float newWidth) {
            // Note that height comes before width in the parameters. Scale factors are target
            // divided by source, so 200x100 resized to width 100 and height 50 gives 0.5 on both
            // axes. filter is false, so resampling is nearest-neighbour.
            int width = bm.getWidth();
            int height = bm.getHeight();
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            // CREATE A MATRIX FOR THE MANIPULATION
            Matrix matrix = new Matrix();

            // RESIZE THE BIT MAP
            matrix.postScale(scaleWidth, scaleHeight);
            // "RECREATE" THE NEW BITMAP
            Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
            return resizedBitmap;
        }





        /**
         * This resets all game and UI state and reloads preferences. Almost every position is
         * derived from sw and sh, so those must be set before the call.
         */
        public void zazazazaza()
        {
            getNewBitmap = true;

            bitmapNumber = 1;
            sizeBitmap = 0;
            xBitmap = 0;
            yBitmap = 0;
            addBitmapX = true;
            addBitmapY = true;
            addBitmap =true;
            MakeAndStartNextLevelFromReward = false;

            drawHome = true;


            startMoving = false;
            listMoveHorizontal = 0;
            listGoRight = false;

            pai.setTextSize(sw * 0.01f * 8);
            // Only indices 0 to 9 are cleared; YposOpen[10] keeps its value.
            for (int i4 = 0; i4 < 10; i4++)
                YposOpen[i4] = false;


            makeLevelNew = false;
            displayingLevelPassed = false;
            YiteraterForCorWord = 0;

            // Only the first 100 entries of the 200-long explosion arrays are reset here.
            for (int i4 = 0; i4 < 100; i4++) {
                ExplodeYValue[i4] = 19;
                ExplodeTrue[i4] = false;
                ExplodeBackx[i4] = 0;
                ExplodeBacky[i4] = 0;
                ExplodeWord[i4] = "";
                ExplodeCounter[i4] = 0;
                exAlph[i4] = 200;
                expColor[i4] = ChristmasRed;
                outterForExplosion[i4] = 300;
                explodeOut[i4] = true;
            }
            explodeCounterIt = 0;


            for(int i4 = 0;i4<101;i4++)
            {
                drawLevelRect[i4]=false;
                passedLevels[i4] = false;
            }

            finddimensionsOnce = true;
            moveLevelListDown = false;
            moveLevelListUp = false;
            topOfLevelList = sh*0.2f;

            titleX = 50;
            titleY = 50;
            titleadd = 0;
            mainBottom = 0;
            mainTop = 0;
            Emoji[0] = new String(Character.toChars(0x2b06));
            Emoji[1] = new String(Character.toChars(0x2b07));
            Emoji[2] = new String(Character.toChars(0x27a1));
            Emoji[3] = new String(Character.toChars(0x2b05));
            Emoji[4] = new String(Character.toChars(0x2194));
            Emoji[5] = new String(Character.toChars(0x1F3DB));
            Emoji[6] = new String(Character.toChars(0x1F3E0));
            Emoji[7] = new String(Character.toChars(0x274C));

            showListUpandDown = Preference.getInstance().getValue(MainActivity.this, "showList", true);
            showBackBtn =  Preference.getInstance().getValue(MainActivity.this, "showBack", true);
            showScore =  Preference.getInstance().getValue(MainActivity.this, "showscore", true);
            showDirectionalControl =  Preference.getInstance().getValue(MainActivity.this, "showDirectional", true);
            showSideMenu =  Preference.getInstance().getValue(MainActivity.this, "showSideBar", true);
            showZoom =  Preference.getInstance().getValue(MainActivity.this, "showZoom", true);

            //=========================INITIALIZING NEW CORRECT WORDS AFTER EXPLOSION=========================

            NewCorrectWord = 0;
            // Only slots 1 to 24 are reset; slot 0 and slots 25 to 29 keep their old values. Reset
            // entries are parked off-screen at -0.1 * sw.
            for (int i4 = 1; i4 < 25; i4++) {
                NewCorrectWordX[i4] = -sw * 0.1f;
                NewCorrectWordY[i4] = -sw * 0.1f;
                NewCorrectWordString[i4] = "";


            }


            correctWorddraw = false;
            drawTutorial = true;



            // The starting puzzle comes from the "total_score" key, defaulting to 1, and the
            // current level starts there.
            puzzleNumber = Preference.getInstance().getValue(MainActivity.this, "total_score", 1);
            currentLevel = puzzleNumber;

            maxX = -sh * 50f;
            maxY = -sh * 50f;
            minX = 50 * sh;
            minY = 50 * sh;
            // The bounds start inverted, with max far below min. If updateWordSquare runs before
            // any bounds are set, the maxX check is already below 0.1 * sw and triggers
            // initializeWordSQUARE.
            backforth = 0;
            // This replaces the 300-slot array with a 3-slot one.
            charValue = new char[3];


            forwardReverse = false;
            addRadiusOnce = false;
            joyStickRadius = sw * 0.13f;
            joyStickRadiusInner = sw * 0.1f;
            listAplha = 0;
            optionsMove = 0;
            optionsExited = false;



            String zoompos = Preference.getInstance().getValue(MainActivity.this, "zoomlevel", sw*0.5f + "");
            // The zoom level is stored as text; a value that is not a number makes parseFloat
            // throw NumberFormatException.
            optionsLetterScrollPos = Float.parseFloat(zoompos);
            if (optionsLetterScrollPos <= sw * 0.2f)
                optionsLetterScrollPos = sw * 0.2f;
            optionsLetterScrollY = sh * 0.8153f;
            optionsLetterScrollLeft = sw * 0.1f;
            optionsLetterScrollRight = sw * 0.6f;
            moveWordListDown = false;
            moveWordListUp = false;
            optionsExitY = sh * 0.5f;
            optionsExitX = sw * 0.745f;
            optionsUpY = sh * 0.6f;
            optionsUpX = sw * 0.745f;
            optionsDownY = sh * 0.7f;
            optionsDownX = sw * 0.745f;
            topOfWordList = sw * 0.05f;
            searchScore = Preference.getInstance().getValue(MainActivity.this, "search", 0);

            NextColor = 1;
            wp6.setColor(Color.parseColor(sunset));
            // The eight compass directions, in radians
            angle[0] = 0;
            // The entries descend in steps of pi/4. Screen y grows downward, so angle[2] (3pi/2,
            // sine -1) moves up and angle[6] (pi/2) moves down.
            angle[1] = 5.497787f;
            angle[2] = 4.712389f;
            angle[3] = 3.9269907f;
            angle[4] = 3.1415927f;
            angle[5] = 2.3561945f;
            angle[6] = 1.5707964f;
            angle[7] = 0.7853982f;

            lineStartint = 0;
            lineFinint = 0;
            LineCounter = Preference.getInstance().getValue(MainActivity.this, "lineNumber", 0);

            joyStickX = 0;
            joyStickY = 0;
            joyStickStartX = sw * 0.75f;
            joyStickStartY = sh * 0.8f;
            joyStickStartInsideX = sw * 0.75f;
            joyStickStartInsideY = sh * 0.8f;
            joystickTapped = false;
            zoomIn = false;
            zoomOut = false;
            NumberRowsCols = 58;
            OnceTapped = false;

            // Base radius plus up to 0.08 * sw, scaled by the slider's fraction between left and
            // right. At sw = 1000 the default position of 500 gives fraction 0.8 and a radius of
            // about 79.3 px; the lower clamp of 200 gives fraction 0.2 and about 31.3 px. Only the
            // low end is clamped, so a stored value past the right end extrapolates beyond 0.095 *
            // sw.
            radiusOfCenter = sw * 0.015324f + sw * 0.08f * ((optionsLetterScrollPos - optionsLetterScrollLeft) / (optionsLetterScrollRight - optionsLetterScrollLeft));

            DirectionMove = 0;
            MoveDirection = false;


            TappedZone = false;
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The volume is half the current music-stream fraction, so 10 of 15 gives about 0.33.
            // A maximum of zero would make this NaN.
            volume = (actualVolume / maxVolume) * 0.5f;


            wp1.setStrokeWidth(radiusOfCenter * 0.8f);
            wp2.setStrokeWidth(radiusOfCenter * 0.8f);
            wp3.setStrokeWidth(radiusOfCenter * 0.8f);
            wp4.setStrokeWidth(radiusOfCenter * 0.8f);
            wp5.setStrokeWidth(radiusOfCenter * 0.8f);
            wp6.setStrokeWidth(radiusOfCenter * 0.8f);
            wp7.setStrokeWidth(radiusOfCenter * 0.8f);
            wp8.setStrokeWidth(radiusOfCenter * 0.8f);
            wp9.setStrokeWidth(radiusOfCenter * 0.8f);
            wp10.setStrokeWidth(radiusOfCenter * 0.8f);
            wp12.setTextSize(radiusOfCenter);
            wp12.setStrokeWidth(sw * 0.007f);
            wp1.setColor(Color.argb(200, 85, 255, 80));
            wp2.setColor(Color.argb(200, 255, 1, 1));
            wp3.setColor(Color.argb(200, 30, 144, 255));
            wp4.setColor(Color.argb(200, 124, 252, 0));
            wp5.setColor(Color.argb(200, 0, 250, 154));
            // This replaces the sunset colour set on wp6 above.
            wp6.setColor(Color.argb(200, 30, 144, 255));
            wp7.setColor(Color.argb(200, 0, 191, 255));
            wp8.setColor(Color.argb(200, 138, 43, 226));
            wp9.setColor(Color.argb(200, 255, 99, 71));
            wp10.setColor(Color.argb(200, 176, 196, 222));
            wp15.setColor(Color.argb(200, 30, 144, 255));
            wp15.setTextSize(sw * 0.021f);
            wp12.setColor(Color.WHITE);
            wp14.setColor(Color.BLACK);
            wp16.setTextSize(sw * 0.100f);
            wp18.setTextSize(sw * 0.0853f);
            wp17.setColor(Color.BLUE);
            wp18.setColor(Color.GREEN);
            wallPaint1.setColor(Color.RED);
            wallPaint1.setStrokeWidth(sw * 0.01f);
            wallPaint13.setStrokeWidth(sw * 0.015f);
            wallPaint1.setTextSize(sw * 0.032f);
            OptionsY = sh * 0.7839f;
            optionsClicked = false;


            Rect textBoundsa = new Rect();
            // Only the first eight emoji are set, so the measuring stops there; entries 8 to 34
            // stay null.
            for (int ji = 0; ji < 8; ji++) {
                wp16.getTextBounds(Emoji[ji], 0, 1, textBoundsa);
                EmojiHeight[ji] = textBoundsa.height();
                EmojiWidth[ji] = (int) wp16.measureText(Emoji[ji]);
            }


            }
            }
            }
