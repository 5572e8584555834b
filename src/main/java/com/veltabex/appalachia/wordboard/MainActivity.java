package com.veltabex.appalachia.wordboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.veltabex.appalachia.wordboard.Preference.Preference;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Random;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the game surface with a banner ad at the bottom, and keeps puzzle progress in Preference:
 * it is written in onPause and read back in onCreate under the same keys.
 */
public class MainActivity extends Activity implements RewardedVideoAdListener {

    private static final int ACTION_ADMOB_IS_LOADED = 1;
    private Handler mHandler;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private RewardedVideoAd ArewAd;
    private boolean rewardVideoisLoaded, MakeAndStartNextLevelFromReward;
    GameView gameView;

    char[] AA;
    private String[] Alist;

    private Bitmap smallPng;
    private boolean addBitmapX, addBitmapY, addBitmap;
    private int xBitmap, yBitmap, sizeBitmap;
    private int bitmapNumber;

    private int emojiCount = 0;
    int emojiCounter = 0;

    String[] name = new String[1500];
    String[] unified = new String[1500];
    private int[] mTextWidthexplode = new int[501];
    private int[] mTextHeightexplode = new int[501];
    int[] outterForExplosion = new int[200];
    int[] exAlph = new int[200];
    String[] expColor = new String[200];
    boolean[] explodeOut = new boolean[100];
    float[] outX = new float[100], outY = new float[100];
    float[] inX = new float[100], inY = new float[100];
    float[] outXred = new float[100], outYred = new float[100];
    float[] inXred = new float[100], inYred = new float[100];
    boolean[] ExplodeTrue = new boolean[100];
    int ExplodeIterator = 0;
    int[] ExplodeCounter = new int[100];
    float[] ExplodeBackx = new float[100];
    float[] ExplodeBacky = new float[100];
    String[] ExplodeWord = new String[100];
    private boolean[] passedLevels = new boolean[101];
    private float[] aroundCircleX = new float[18];
    private float[] aroundCircleY = new float[18];
    int lineStartint = 0;
    int lineFinint = 0;

    private float[] XLvlList = new float[101];
    private float[] YLvlList = new float[101];
    private float[] LevelHeight = new float[101];
    private float[] LevelWidth = new float[101];
    Rect textBoundsaa = new Rect();

    float[] xLaunch = new float[20],
            yLaunch = new float[20];
    String[] Emoji = new String[35];
    float[] EmojiWidth = new float[35];
    float[] EmojiHeight = new float[35];

    private float[] angle = new float[10];
    private float[] charX = new float[300];
    private float[] charY = new float[300];
    private char[] charValue = new char[300];
    private int charIterator = 0;
    private float angleMove = 0;
    private double distanceofAngle = 0;

    float joyStickX = 0;
    float joyStickY = 0;
    float joyStickStartX = 0;
    float joyStickStartY = 0;
    boolean joystickTapped = false;
    boolean zoomOut = false;
    boolean zoomIn = false;
    boolean showZoom, showSideMenu, showDirectionalControl, showListUpandDown, showScore;
    private float maxX;
    private float maxY;
    private float minX;
    private float minY;
    int NumberRowsCols = 0;
    float radiusOfCenter = 0;
    boolean TappedZone = false;
    boolean OnceTapped = false;
    boolean initBlocks = false;
    private boolean[] startLetter = new boolean[50100];
    boolean[] correctWord = new boolean[50100];
    String CrossString;

    private double AAAAABc = 0;
    private int[] lineHighliteFinInt = new int[55000];

    private int[] lineHighliteStartInt = new int[55000];
    String questionString;
    String checkString;

    int[] ColorHighLight = new int[5000];

    private int LineCounter;

    float[] Xpos = new float[100];
    float[] Ypos = new float[100];
    boolean loaded = false;

    int NextColor = 0;
    String ivory = "#F1F3CE";

    int alreadyinit = 0;
    private int jee;

    private int listLength;
    boolean MakeNewGame = false;
    private int puzzleNumber;
    private float optionsLetterScrollPos, optionsLetterScrollY, optionsLetterScrollLeft, optionsLetterScrollRight;
    private boolean showBackBtn;
    private boolean moveLevelListDown, moveLevelListUp;
    private float topOfLevelList;
    private boolean[] drawLevelRect = new boolean[101];
    private int mainTop;
    private int mainBottom;
    private int txHeightaaa;

    private int[] ExplodeYValue = new int[100];
    private boolean[] YposOpen = new boolean[11];
    private int currentLevel;
    private boolean displayingLevelPassed;
    private int explodeCounterIt;
    private boolean forwardReverse;
    private boolean getNewBitmap;
    private boolean finddimensionsOnce;
    private int addOrSomething;
    private boolean displayMain;
    private int titleX;
    private int titleY;
    private boolean drawHome;
    private int YiteraterForCorWord;
    private int NewCorrectWord;
    private int downPosition;
    private int soundID1;
    private int soundID21;
    private SoundPool soundPool;

    /**
     * Objects.equals, used when restoring saved state, needs API level 19, which is what KITKAT
     * marks.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ad calls run through a Handler on the main looper, so they happen on the UI thread
        // whichever thread posts the message. If no interstitial is ready, a load is requested so
        // a later message can show it.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case ACTION_ADMOB_IS_LOADED:
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                        break;
                }
            }
        };

        rewardVideoisLoaded = false;
        MakeAndStartNextLevelFromReward = false;
        parseJson();

        alreadyinit = 0;
        // Restore found words: 'A' marks a found word, 'B' one not yet found
        String savedCorrectWord = Preference.getInstance().getValue(this, "correctWord", "+");
        int savedListLength = Preference.getInstance().getValue(this, "ListLenght", 0);
        // "+" is the default returned when nothing was saved, so the restore is skipped. The loop
        // bound comes from "ListLenght", saved in the same onPause as this string, so it matches
        // the string length.
        if (!Objects.equals(savedCorrectWord, "+")) {
            char[] abc = {'\0', 'A', 'B', '\0', '\0'};
            for (int ij = 0; ij < savedListLength; ij++) {
                // Any character other than 'A' or 'B' leaves the entry at its default of false.
                if (savedCorrectWord.charAt(ij) == abc[1]) {
                    correctWord[ij] = true;
                } else if (savedCorrectWord.charAt(ij) == abc[2]) {
                    correctWord[ij] = false;
                }
            }
        }

        String str;

        str = Preference.getInstance().getValue(this, "string_for_array", "+");
        LineCounter = Preference.getInstance().getValue(this, "lineNumber", 0);

        // Restore the highlighted lines from comma separated lists
        String savedStart;

        // Keys and order must match onPause. onPause writes every slot of the array, each followed
        // by a comma, but only the first LineCounter values are read back. Later slots stay 0.
        savedStart = Preference.getInstance().getValue(this, "start_", "+");
        StringTokenizer st;
        // StringTokenizer skips the trailing empty token after the last comma. "4,9,0," yields 4,
        // 9 and 0.
        st = new StringTokenizer(savedStart, ",");
        if (!Objects.equals(savedStart, "+")) {
            for (int i = 0; i < LineCounter; i++) {
                lineHighliteStartInt[i] = Integer.parseInt(st.nextToken());
            }
        }

        String savedFin;

        savedFin = Preference.getInstance().getValue(this, "fin_", "+");
        StringTokenizer stt;
        stt = new StringTokenizer(savedFin, ",");
        if (!Objects.equals(savedFin, "+")) {
            for (int i = 0; i < LineCounter; i++) {
                lineHighliteFinInt[i] = Integer.parseInt(stt.nextToken());
            }
        }

        String savedHigh;

        savedHigh = Preference.getInstance().getValue(this, "high", "+");
        StringTokenizer sB;
        sB = new StringTokenizer(savedHigh, ",");
        if (!Objects.equals(savedHigh, "+")) {
            for (int i = 0; i < LineCounter; i++) {
                ColorHighLight[i] = Integer.parseInt(sB.nextToken());
            }
        }

        MakeNewGame = false;

        // With nothing saved, AA is the one character "+", so the length check below starts a new
        // game.
        AA = str.toCharArray();

        // No usable saved board: start a new game
        if (AA.length <= 3) {
            MakeNewGame = true;
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Requests the next interstitial as soon as one closes, so one is ready for the
                // next show.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        ArewAd = MobileAds.getRewardedVideoAdInstance(this);
        ArewAd.setRewardedVideoAdListener(this);
        loadRewardVideoAd();

        gameView = new GameView(this);

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // Bottom-centred banner. RelativeLayout draws children in the order they are added, so the
        // ad is drawn over the game view.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mAdView.setLayoutParams(lp);

        RelativeLayout relativeLayout = new RelativeLayout(this);

        relativeLayout.addView(gameView);
        relativeLayout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        setContentView(relativeLayout);
    }

    private void loadRewardVideoAd() {
        if (!ArewAd.isLoaded()) {
            ArewAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
            // The flag marks that a request was issued. Closing a video clears it and requests the
            // next one.
            rewardVideoisLoaded = true;
        }

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        rewardVideoisLoaded = false;
        loadRewardVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // This runs on the UI thread. The game thread sees the flag in draw(), starts the next
        // level there, then clears the flag.
        MakeAndStartNextLevelFromReward = true;
        displayMain = false;

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    private void showVideoAd() {
        if (ArewAd.isLoaded()) {
            ArewAd.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        ArewAd.resume(this);
        gameView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ArewAd.pause(this);

        StringBuilder boolstring = new StringBuilder();
        // One character per word, 'A' for found and 'B' for not found. The string length equals
        // listLength, which onCreate uses as its loop bound.
        for (int kb = 0; kb < listLength; kb++) {
            if (correctWord[kb]) {
                boolstring.append("A");
            } else {
                boolstring.append("B");
            }
        }


        Preference.getInstance().put(this, "zoomlevel", optionsLetterScrollPos + "");


        Preference.getInstance().put(this, "correctWord", boolstring.toString());


        StringBuilder sb = new StringBuilder();

        // AA is written back character for character. onCreate treats a restored length of 3 or
        // less as no saved board.
        for (int i = 0; i < AA.length; i++) {

            sb.append(AA[i]);
        }
        Preference.getInstance().put(this, "string_for_array", sb.toString());
        Preference.getInstance().put(this, "lineNumber", LineCounter);
        Preference.getInstance().put(this, "ListLenght", listLength);
        StringBuilder str = new StringBuilder();
        // Each value is followed by a comma, so 0,5,5 becomes "0,5,5,".
        for (int aLineHighliteStartInt : lineHighliteStartInt) {
            str.append(aLineHighliteStartInt).append(",");
        }
        Preference.getInstance().put(this, "start_", str.toString());
        StringBuilder str1 = new StringBuilder();
        for (int aLineHighliteFinInt : lineHighliteFinInt) {
            str1.append(aLineHighliteFinInt).append(",");
        }
        Preference.getInstance().put(this, "fin_", str1.toString());
        StringBuilder str2 = new StringBuilder();
        for (int aColorHighLight : ColorHighLight) {
            str2.append(aColorHighLight).append(",");
        }
        Preference.getInstance().put(this, "high", str2.toString());

        // The game view is paused last, after every value has been stored.
        gameView.pause();
    }

    public String loadJSONFromAsset() {
        String json;
        try {
            // The whole asset is read in one call, using available() as its size, and decoded as
            // UTF-8. On IOException the method returns null.
            InputStream is = getAssets().open("emoji_pretty.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            Log.d("Json==>", json);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArewAd.destroy(this);

    }


    /**
     * Entries go into unified in ascending index order, not in the order of the checks below. With
     * a long enough list that gives 8 single picks, 59 entries for 447–505 and 58 for 835–892, 125
     * in all, and addOrSomething ends at that count. A shorter list fills fewer entries.
     */
    public void parseJson() {
        try {
            JSONArray array = new JSONArray(loadJSONFromAsset());
            emojiCount = array.length();
            addOrSomething = 0;
            // Collect the emoji codes at the chosen positions of the list
            for (int i = 0; i < emojiCount; i++) {
                JSONObject mojiObj = (JSONObject) array.get(i);

                if (i >= 447 && i <= 505) {
                    unified[addOrSomething] = mojiObj.getString("unified");
                    addOrSomething++;
                }
                if (i >= 835 && i <= 892) {
                    unified[addOrSomething] = mojiObj.getString("unified");
                    addOrSomething++;
                }
                if (i == 61) {
                    unified[addOrSomething] = mojiObj.getString("unified");

                    addOrSomething++;
                }
                if (i == 93) {
                    unified[addOrSomething] = mojiObj.getString("unified");

                    addOrSomething++;
                }
                if (i == 161) {
                    unified[addOrSomething] = mojiObj.getString("unified");
                    addOrSomething++;
                }
                if (i == 247) {
                    unified[addOrSomething] = mojiObj.getString("unified");
                    addOrSomething++;
                }
                if (i == 258) {
                    unified[addOrSomething] = mojiObj.getString("unified");
                    addOrSomething++;
                }
                if (i == 301) {
                    unified[addOrSomething] = mojiObj.getString("unified");
                    addOrSomething++;
                }
                if (i == 302) {
                    unified[addOrSomething] = mojiObj.getString("unified");

                    addOrSomething++;
                }
                if (i == 610) {
                    unified[addOrSomething] = mojiObj.getString("unified");

                    addOrSomething++;
                }

                // These three are left as they were if the list has fewer entries than their
                // index.
                if (i == 143) {
                    questionString = mojiObj.getString("unified");
                }

                if (i == 131) {
                    checkString = mojiObj.getString("unified");
                }

                if (i == 141) {
                    CrossString = mojiObj.getString("unified");

                }
            }
        } catch (JSONException e) {
            // A JSON error stops the loop. Entries already stored are kept.
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * A SurfaceView drawn from its own thread. run() loops until playing is cleared.
     */
    class GameView extends SurfaceView implements Runnable {

        private boolean makeLevelNew, startMoving;
        private boolean clickxtaped, correctWorddraw, addRadiusOnce;
        private float dwnbtny, dwnbtnx, upbtny, upbtnx;
        private boolean moveWordListDown, moveWordListUp;
        private float topOfWordList;
        private float OptionsY, listMoveHorizontal, backforth;
        private int WordSquareIterator2, WordSquareIterator7, searchScore;
        private int mTextWidthEmoj;
        private int mTextHeightEmoj;

        private String m, mm, santa, str;


        Thread gameThread = null;
        SurfaceHolder ourHolder;
        /**
         * Read by the game thread on every loop pass. volatile makes a write from another thread
         * visible to it.
         */
        volatile boolean playing;
        boolean isMoving = false;
        private double DirectionMove;
        Canvas canvas;

        String sunset = "#FB6542";
        String burntOrange = "#DE7A22";
        String charcoal = "#36454f";
        String sea = "#20948B";
        String peacockBlue = "#1E656D";
        String lagoon = "#6AB187";
        String blueBlack = "#021C1E";
        String yellloow = "#FEF65B";
        String rain = "#2C7873";

        String ChristmasRed = "#B3000C";

        private boolean optionsClicked, optionsExited;
        private float optionsExitY, optionsExitX, optionsUpY, optionsUpX, optionsDownY, optionsDownX, optionsMove, titleadd;
        private int toThisLevel;


        private char[] reversed;
        private float joyStickStartInsideY;
        private float joyStickStartInsideX;
        private float joyStickRadiusInner;
        private float joyStickRadius;

        long fps;
        private long timeThisFrame;

        int sw;
        int sh;

        Rect textBounds = new Rect();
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
        final Paint wp11 = new Paint();
        final Paint wp12 = new Paint();
        final Paint wp13 = new Paint();
        final Paint wp14 = new Paint();
        final Paint wp15 = new Paint();
        final Paint wp16 = new Paint();
        final Paint wp17 = new Paint();
        final Paint wp18 = new Paint();
        final Paint pai = new Paint();
        AudioManager audioManager;
        private String word = "";
        private Rect textBounds2 = new Rect();
        float[] WordSquareX = new float[50100];
        float[] WordSquareY = new float[50100];

        private double distanceofAngleHighlite;
        int WordSquareIterator = 0;
        int A2WordSquareIterator = 0;
        int A3WordSquareIterator = 0;
        private int[] mTextWidthAAA = new int[50100];
        private int[] mTextHeightAAA = new int[50100];
        int A4WordSquareIterator = 0;
        private Random raand = new Random();
        private int mTextWidth22 = 0;
        private String[] NewCorrectWordString = new String[30];
        private float[] NewCorrectWordX = new float[30];
        private float[] NewCorrectWordY = new float[30];

        float actualVolume, maxVolume, volume;
        private boolean MoveDirection;
        private boolean listGoRight;
        private int listAplha;
        private boolean drawTutorial;

        public GameView(Context context) {
            super(context);
            ourHolder = getHolder();
            // Set true here so the loop in run() runs once the thread is started.
            playing = true;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void run() {
            while (playing) {
                long startFrameTime = System.currentTimeMillis();
                draw();

                timeThisFrame = System.currentTimeMillis() - startFrameTime;
                // A frame under one millisecond measures 0, and dividing by it would throw. A 16
                // ms frame gives 1000 / 16 = 62.
                if (timeThisFrame > 0) {
                    fps = 1000 / timeThisFrame;
                }
            }
        }

        public void draw() {
            // Get lock on the canvas
            if (ourHolder.getSurface().isValid()) {

                canvas = ourHolder.lockCanvas();

                sh = canvas.getHeight();
                sw = canvas.getWidth();

                // First frame: build the puzzle and its word square
                if (!initBlocks) {

                    zazazazaza();

                    startSearchPuzzleNew();

                    initializeWordSQUARE(sw * 0.25f, sh * 0.75f, NumberRowsCols);

                    initBlocks = true;
                }

                // The whole scene is redrawn every frame, so the previous frame is cleared first.
                canvas.drawColor(Color.BLACK);

                if (joystickTapped) {

                    updateWordSquare(NumberRowsCols);
                }

                drawWordSquare(NumberRowsCols);

                // The joystick is hidden while the options screen is open or closing.
                if (!optionsClicked && !optionsExited) {
                    JoyStick();
                }
                // While MakeNewGame stays true, the options and main screen are forced on every
                // frame.
                if (MakeNewGame) {
                    optionsClicked = true;
                    displayMain = true;
                }

                if (drawTutorial && !displayingLevelPassed) {
                    drawTheTutorial();

                }

                if (displayMain) {
                    displayTheMainScreen();

                }

                drawExplosion();

                // Cleared only after the level is built, so the work happens once per reward.
                if (MakeAndStartNextLevelFromReward) {
                    MakeAndStartNextLevel();
                    MakeAndStartNextLevelFromReward = false;
                }

                // Every lockCanvas must be paired with this call, or the surface stays locked and
                // nothing new is shown.
                ourHolder.unlockCanvasAndPost(canvas);
            }
        }


    }


}
