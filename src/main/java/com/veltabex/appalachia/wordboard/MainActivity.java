/*
 * Runs a word search game drawn by hand on a SurfaceView. MainActivity restores saved progress
 * from Preference in onCreate, sets up the banner, interstitial and rewarded ads, and hosts
 * GameView, whose own thread calls draw() in a loop until pause() stops and joins it. On the first
 * frame draw() builds the puzzle through resetGameState, startSearchPuzzleNew and
 * initializeWordSquare; every frame after that pans and paints the letter grid, the joystick, the
 * tutorial labels, the level menu and the explosions on one locked canvas. Touches arrive in
 * onTouchEvent on the UI thread and set fields that the next frame reads; the two threads share
 * these flags and arrays with no locks in the shown code. Found words, highlight lines, level,
 * score and zoom go back to Preference from onPause, checkWordForwardBackward and
 * MakeAndStartNextLevel.
 */
package com.veltabex.appalachia.wordboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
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
import com.veltabex.appalachia.wordboard.Preference.PrefConst;
import com.veltabex.appalachia.wordboard.Preference.Preference;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all the state that GameView uses. Fields on this outer class hold the board, the
 * found-word flags, the highlight lines, the explosion slots and the level-menu layout, and
 * GameView reads and writes them directly from its drawing thread. The activity itself handles the
 * lifecycle, persistence and three kinds of ads, and it receives the rewarded-video callbacks
 * through RewardedVideoAdListener.
 */
public class MainActivity extends Activity implements RewardedVideoAdListener {

    /**
     * Message code for mHandler. nextLevelDisplay runs on the game thread, so it posts this code
     * instead of touching the interstitial directly, and handleMessage acts on it on the main
     * looper.
     */
    private static final int ACTION_ADMOB_IS_LOADED = 1;
    private Handler mHandler;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * rewardVideoisLoaded turns true as soon as loadRewardVideoAd requests a video, not when
     * loading finishes, and turns false when a video closes; it decides whether the level menu
     * draws the video button. MakeAndStartNextLevelFromReward is raised by onRewarded and consumed
     * by the next frame of draw().
     */
    private boolean rewardVideoisLoaded, MakeAndStartNextLevelFromReward;
    GameView gameView;

    /**
     * Grid letters, one char per cell, in the same order as WordSquareX and WordSquareY. The cell
     * index is (row - 1) * NumberRowsCols + (col - 1), so with 58 columns, row 2, column 3 is
     * index 60. The array is restored from the saved string in onCreate and written back in
     * onPause.
     */
    char[] boardLetters;
    private String[] wordList;

    private Bitmap smallPng;
    private boolean addBitmapX, addBitmapY, addBitmap;
    private int xBitmap, yBitmap, sizeBitmap;
    private int bitmapNumber;

    private int emojiCount = 0;
    int emojiCounter = 0;

    String[] name = new String[1500];
    /**
     * Receives the hex code strings picked by parseJson. Its first unifiedCount entries are
     * filled, and the level menu reads entry i for menu row i.
     */
    String[] unified = new String[1500];
    /**
     * Text size of each explosion word, indexed by explosion slot and refreshed every frame in
     * drawExplosion.
     */
    private int[] mTextWidthexplode = new int[501];
    private int[] mTextHeightexplode = new int[501];
    /**
     * Explosion slot arrays, all indexed by the same slot number 0 to 99 that newExplodeCall
     * chooses: start radius, alpha, colour string, active flag, age counter, position, lane and
     * word. outX, outY, inX and inY are different: they are scratch space that drawSpikeSphere
     * refills from index 1 on every call.
     */
    int[] outerForExplosion = new int[200];
    int[] exAlph = new int[200];
    String[] expColor = new String[200];
    boolean[] explodeOut = new boolean[100];
    float[] outX = new float[100], outY = new float[100];
    float[] inX = new float[100], inY = new float[100];
    float[] outXred = new float[100], outYred = new float[100];
    float[] inXred = new float[100], inYred = new float[100];
    boolean[] ExplodeActive = new boolean[100];
    int ExplodeIterator = 0;
    int[] ExplodeCounter = new int[100];
    float[] ExplodeBackx = new float[100];
    float[] ExplodeBacky = new float[100];
    String[] ExplodeWord = new String[100];
    /**
     * Levels marked passed by MakeAndStartNextLevel, indexed by level - 1. The level menu paints
     * these rows with highlightPaint4.
     */
    private boolean[] passedLevels = new boolean[101];
    /**
     * anglesAndLines uses 16 of the 18 slots: 0 to 7 lie at the finger's distance around the start
     * cell, and 8 to 15 lie one letter height away on the opposite side.
     */
    private float[] aroundCircleX = new float[18];
    private float[] aroundCircleY = new float[18];
    /**
     * Grid indexes of the first and last cell crossed by the most recent swipe line.
     * checkWordForwardBackward copies them into the highlight arrays when the swiped text matches
     * a word.
     */
    int lineStartint = 0;
    int lineFinint = 0;

    /**
     * Screen position and measured label size of each of the 101 rows in the level menu.
     * onTouchEvent hit-tests taps against the same values that displayTheMainScreen drew with.
     */
    private float[] XLvlList = new float[101];
    private float[] YLvlList = new float[101];
    private float[] LevelHeight = new float[101];
    private float[] LevelWidth = new float[101];
    Rect levelTextBounds = new Rect();

    /**
     * Only index 1 of each array is used. It holds the centre of the cell where the current swipe
     * started, and onTouchEvent measures the swipe angle from it until ACTION_UP.
     */
    float[] xLaunch = new float[20],
            yLaunch = new float[20];
    /**
     * resetGameState fills slots 0 to 7 and measures them with emojiPaint into EmojiWidth and
     * EmojiHeight. The sidebar, the level menu and the touch hit boxes all take their positions
     * from those measured sizes.
     */
    String[] Emoji = new String[35];
    float[] EmojiWidth = new float[35];
    float[] EmojiHeight = new float[35];

    private float[] angle = new float[10];
    /**
     * Cells crossed by the swipe line. charX and charY hold their centres in grid index order,
     * charValue holds the letters found at those centres, and charIterator counts the crossed
     * cells.
     */
    private float[] charX = new float[300];
    private float[] charY = new float[300];
    private char[] charValue = new char[300];
    private int charIterator = 0;
    /**
     * Swipe direction in degrees, set by onTouchEvent. After the half-turn offset it lies in (0,
     * 360], and anglesAndLines picks one of eight 45-degree sectors from it.
     */
    private float angleMove = 0;
    private double distanceofAngle = 0;

    float joyStickX = 0;
    float joyStickY = 0;
    /**
     * Fixed centre of the joystick pad, set in resetGameState to (0.75 * sw, 0.8 * sh).
     * joystickTapped stays true from a touch inside the pad until ACTION_UP, and while it is true
     * each frame pans the grid.
     */
    float joyStickStartX = 0;
    float joyStickStartY = 0;
    boolean joystickTapped = false;
    boolean zoomOut = false;
    boolean zoomIn = false;
    boolean showZoom, showSideMenu, showDirectionalControl, showListUpandDown, showScore;
    /**
     * Bounding box of all cell centres. initializeWordSquare sets it and updateWordSquare shifts
     * it with the grid; the grid frame, the text under the grid and the off-screen checks all use
     * it.
     */
    private float maxX;
    private float maxY;
    private float minX;
    private float minY;
    /**
     * Cells per row and per column. resetGameState sets it to 58, so the grid has 3364 cells,
     * indexes 0 to 3363, inside the 50100-slot cell arrays.
     */
    int NumberRowsCols = 0;
    /**
     * Distance between cell centres in pixels, also used as the letter text size. It is derived
     * from the zoom slider position.
     */
    float radiusOfCenter = 0;
    boolean TappedZone = false;
    boolean OnceTapped = false;
    boolean initBlocks = false;
    /**
     * startLetter marks the cell pressed by the current touch, so drawWordSquare draws a swipe
     * line only from that cell. correctWord[k] turns true once wordList[k] has been found, and
     * onPause saves these flags as an A/B string.
     */
    private boolean[] startLetter = new boolean[50100];
    boolean[] correctWord = new boolean[50100];
    String CrossString;

    private double spikeAngle = 0;
    /**
     * Highlight line k, for k below LineCounter, is stored as start cell lineHighliteStartInt[k],
     * end cell lineHighliteFinInt[k] and colour code ColorHighLight[k]. drawWordSquare redraws all
     * of these lines every frame.
     */
    private int[] lineHighliteFinInt = new int[55000];

    private int[] lineHighliteStartInt = new int[55000];
    String questionString;
    String checkString;

    /**
     * Colour code of each highlight line: 1 to 9 from the random pick when a word is found, and 11
     * after a new game clears the old lines. drawWordSquare draws any code outside 1 to 9 with
     * highlightPaint10.
     */
    int[] ColorHighLight = new int[5000];

    /**
     * Number of stored highlight lines. It also tells onCreate how many saved numbers to read from
     * each comma-separated list.
     */
    private int LineCounter;

    /**
     * Only slots 3 and 4 are used. Slot 3 is the joystick knob position; slot 4 is the current
     * swipe end point, which starts at the tapped cell and then follows the finger.
     */
    float[] Xpos = new float[100];
    float[] Ypos = new float[100];
    boolean loaded = false;

    int NextColor = 0;
    String ivory = "#F1F3CE";

    int alreadyinit = 0;

    /**
     * Number of words in wordList, set by startSearchPuzzleNew. It is saved so onCreate knows how
     * many A/B characters to read.
     */
    private int listLength;
    /**
     * True when the next startSearchPuzzleNew must generate a fresh board and clear the found
     * words and lines. startSearchPuzzleNew sets it back to false at its end.
     */
    boolean MakeNewGame = false;
    private int puzzleNumber;
    /**
     * Zoom slider. The knob position optionsLetterScrollPos moves between optionsLetterScrollLeft
     * (0.1 * sw) and optionsLetterScrollRight (0.6 * sw) at height optionsLetterScrollY, and the
     * knob's fraction along that range sets radiusOfCenter.
     */
    private float optionsLetterScrollPos, optionsLetterScrollY, optionsLetterScrollLeft, optionsLetterScrollRight;
    private boolean showBackBtn;
    private boolean moveLevelListDown, moveLevelListUp;
    /**
     * y of the first level-menu row. The menu arrows scroll it, and it is clamped against the
     * 'Find:' line.
     */
    private float topOfLevelList;
    private boolean[] drawLevelRect = new boolean[101];
    /**
     * displayTheMainScreen sets mainTop to 90 and mainBottom to 112, and resetGameState sets both
     * to 0. onTouchEvent accepts level-menu buttons only when mainTop is 90, so they respond only
     * after the menu has been drawn once. mainScreenTextHeight is the height of the most recent
     * StaticLayout built in that method.
     */
    private int mainTop;
    private int mainBottom;
    private int mainScreenTextHeight;

    /**
     * Lane index held by each explosion slot, so drawExplosion can free YposTaken at that index
     * when the explosion ends.
     */
    private int[] ExplodeYValue = new int[100];
    private boolean[] YposTaken = new boolean[11];
    /**
     * currentLevel is the level being played, 1 to 101. puzzleNumber mirrors it and is the value
     * saved under PREFKEY_PUZZLE.
     */
    private int currentLevel;
    /**
     * While true, drawWordSquare shows the level-passed screen instead of the sidebar, and a tap
     * starts the next level.
     */
    private boolean displayingLevelPassed;
    /**
     * Next explosion slot to use. It cycles from 0 to 99, so the 101st explosion reuses slot 0.
     */
    private int explodeCounterIt;
    /**
     * True when the lowest-indexed crossed cell is the cell the swipe started from, so the letters
     * read forward in grid order. drawSideBar lists charValue forwards or backwards according to
     * this flag.
     */
    private boolean forwardReverse;
    private boolean getNewBitmap;
    /**
     * True until the level-menu labels have been measured once after resetGameState.
     */
    private boolean finddimensionsOnce;
    private int unifiedCount;
    /**
     * True while the full-screen level menu covers the game.
     */
    private boolean displayMain;
    private int titleX;
    private int titleY;
    private boolean drawHome;
    private int YiteraterForCorWord;
    private int NewCorrectWord;
    /**
     * Index of the cell pressed on ACTION_DOWN. anglesAndLines compares it with the first crossed
     * cell, and ACTION_UP clears its startLetter flag.
     */
    private int downPosition;
    private int soundID1;
    private int soundID21;
    private SoundPool soundPool;

    /**
     * Restores saved progress before any view exists, so GameView finds boardLetters, correctWord
     * and the highlight arrays already filled on its first frame. Strings are read with '+' passed
     * as the missing-value default. Then the ad objects are created, and the game view and the
     * banner are stacked in a RelativeLayout. The game thread itself is started later, by
     * onResume.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler is created on the main looper, so ad calls posted from the game thread run
        // on the main thread. On ACTION_ADMOB_IS_LOADED it shows the interstitial if one is ready;
        // otherwise it only requests one, and that level change passes with no ad.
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

        // Both reward flags start false before any ad callback can arrive. parseJson then fills
        // unified and the status code strings from the emoji asset.
        rewardVideoisLoaded = false;
        MakeAndStartNextLevelFromReward = false;
        parseJson();

        alreadyinit = 0;
        // Restore found words: 'A' marks a found word, 'B' one not yet found
        String savedCorrectWord = Preference.getInstance().getValue(this, PrefConst.PREFKEY_CORRECT_WORD, "+");
        // The loop reads savedListLength characters: the listLength that onPause saved in the same
        // pass as the A/B string. A saved string shorter than that count would make charAt throw
        // StringIndexOutOfBoundsException.
        int savedListLength = Preference.getInstance().getValue(this, PrefConst.PREFKEY_LIST_LENGTH, 0);
        if (!Objects.equals(savedCorrectWord, "+")) {
            for (int i = 0; i < savedListLength; i++) {
                if (savedCorrectWord.charAt(i) == 'A') {
                    correctWord[i] = true;
                } else if (savedCorrectWord.charAt(i) == 'B') {
                    correctWord[i] = false;
                }
            }
        }

        String savedBoard;

        savedBoard = Preference.getInstance().getValue(this, PrefConst.PREFKEY_SAVED_GAME_STRING_ARRAY, "+");
        // LineCounter sets how many numbers are read back from each of the three comma lists
        // below. onPause writes every array entry to those lists, so only the first LineCounter
        // tokens of each list are used.
        LineCounter = Preference.getInstance().getValue(this, PrefConst.PREFKEY_LINE_NUMBER, 0);

        // Restore the highlighted lines from comma separated lists
        String savedStart;

        savedStart = Preference.getInstance().getValue(this, PrefConst.PREFKEY_START, "+");
        StringTokenizer startTokens;
        // The tokenizer is built even when the '+' default came back, but it is read only when
        // real data was saved.
        startTokens = new StringTokenizer(savedStart, ",");
        if (!Objects.equals(savedStart, "+")) {
            for (int i = 0; i < LineCounter; i++) {
                // A list with fewer than LineCounter tokens makes nextToken throw
                // NoSuchElementException.
                lineHighliteStartInt[i] = Integer.parseInt(startTokens.nextToken());
            }
        }

        String savedFin;

        savedFin = Preference.getInstance().getValue(this, PrefConst.PREFKEY_FIN, "+");
        StringTokenizer finTokens;
        finTokens = new StringTokenizer(savedFin, ",");
        if (!Objects.equals(savedFin, "+")) {
            for (int i = 0; i < LineCounter; i++) {
                lineHighliteFinInt[i] = Integer.parseInt(finTokens.nextToken());
            }
        }

        String savedHigh;

        savedHigh = Preference.getInstance().getValue(this, PrefConst.PREFKEY_HIGH, "+");
        StringTokenizer highTokens;
        highTokens = new StringTokenizer(savedHigh, ",");
        if (!Objects.equals(savedHigh, "+")) {
            for (int i = 0; i < LineCounter; i++) {
                // Colour codes come back exactly as saved, so restored lines keep their colours.
                ColorHighLight[i] = Integer.parseInt(highTokens.nextToken());
            }
        }

        MakeNewGame = false;

        // With nothing saved, boardLetters is the one character "+", so the length check below
        // starts a new game.
        boardLetters = savedBoard.toCharArray();

        // No usable saved board: start a new game
        if (boardLetters.length <= 3) {
            // With MakeNewGame set, startSearchPuzzleNew on the first frame replaces boardLetters
            // with a freshly generated grid and clears the found-word flags and the score.
            MakeNewGame = true;
        }

        // The interstitial is loaded up front so it can be shown at the first level change. The
        // listener below requests the next one each time one closes.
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
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Rewarded video is set up after the ads SDK is initialised. This activity is the
        // listener, so onRewarded and onRewardedVideoAdClosed below receive its events.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardVideoAd();

        // GameView only keeps its surface holder at this point. Its drawing thread starts in
        // onResume, which Android calls after onCreate.
        gameView = new GameView(this);

        // The banner is added after the game view, so it is drawn on top of the game, anchored at
        // the bottom centre.
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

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

    /**
     * Requests a video only when none is loaded, and sets rewardVideoisLoaded at once. The level
     * menu may therefore show the video button before loading has finished; until isLoaded is
     * true, showVideoAd does nothing.
     */
    private void loadRewardVideoAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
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
        // After a video closes, clearing the flag hides the button, and a new video is requested
        // straight away.
        rewardVideoisLoaded = false;
        loadRewardVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // This callback does not start the level itself. draw() picks up the flag on the game
        // thread, calls MakeAndStartNextLevel and lowers the flag. Setting displayMain to false
        // closes the level menu so the new level is visible.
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
        // Nothing is shown when no video has finished loading. The touch handler calls this on
        // every matching DOWN and MOVE event.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The game thread is created and started here, including the first time after onCreate,
        // and it is stopped in onPause. Drawing therefore runs only between onResume and onPause.
        mRewardedVideoAd.resume(this);
        gameView.resume();
    }

    /**
     * Saves all progress as Preference values: the found-word flags as one A/B character per word,
     * the zoom position as a float string, the board as a string, and the three highlight arrays
     * as comma-separated lists. The game thread is joined only at the end, after these values have
     * been read.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mRewardedVideoAd.pause(this);

        StringBuilder boolstring = new StringBuilder();
        // One character per word, in list order. For example, three words with only the second one
        // found give "BAB". onCreate reads the string back character by character.
        for (int i = 0; i < listLength; i++) {
            if (correctWord[i]) {
                boolstring.append("A");
            } else {
                boolstring.append("B");
            }
        }


        Preference.getInstance().put(this, PrefConst.PREFKEY_ZOOM_LEVEL, optionsLetterScrollPos + "");


        Preference.getInstance().put(this, PrefConst.PREFKEY_CORRECT_WORD, boolstring.toString());


        StringBuilder sb = new StringBuilder();

        // boardLetters is written back character for character. onCreate treats a restored length
        // of 3 or less as no saved board.
        for (int i = 0; i < boardLetters.length; i++) {

            sb.append(boardLetters[i]);
        }
        Preference.getInstance().put(this, PrefConst.PREFKEY_SAVED_GAME_STRING_ARRAY, sb.toString());
        Preference.getInstance().put(this, PrefConst.PREFKEY_LINE_NUMBER, LineCounter);
        Preference.getInstance().put(this, PrefConst.PREFKEY_LIST_LENGTH, listLength);
        StringBuilder startBuilder = new StringBuilder();
        // Every entry of the array is written, not only the first LineCounter, so the saved list
        // always has 55000 numbers, each followed by a comma. onCreate reads back only as many as
        // LineCounter.
        for (int aLineHighliteStartInt : lineHighliteStartInt) {
            startBuilder.append(aLineHighliteStartInt).append(",");
        }
        Preference.getInstance().put(this, PrefConst.PREFKEY_START, startBuilder.toString());
        StringBuilder finBuilder = new StringBuilder();
        for (int aLineHighliteFinInt : lineHighliteFinInt) {
            finBuilder.append(aLineHighliteFinInt).append(",");
        }
        Preference.getInstance().put(this, PrefConst.PREFKEY_FIN, finBuilder.toString());
        StringBuilder highBuilder = new StringBuilder();
        // ColorHighLight has 5000 entries, so this list holds 5000 codes.
        for (int aColorHighLight : ColorHighLight) {
            highBuilder.append(aColorHighLight).append(",");
        }
        Preference.getInstance().put(this, PrefConst.PREFKEY_HIGH, highBuilder.toString());

        gameView.pause();
    }

    /**
     * Reads the whole emoji asset into memory, sizing the buffer with available(), and decodes it
     * as UTF-8. On IOException it prints the stack trace and returns null. The text is also logged
     * in full at debug level.
     */
    public String loadJSONFromAsset() {
        String json;
        try {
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
        // Releases the rewarded video and the banner. The game thread has already been joined by
        // onPause.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();

    }


    /**
     * Entries go into unified in ascending index order, not in the order of the checks below. With
     * a long enough list that gives 8 single picks, 59 entries for 447–505 and 58 for 835–892, 125
     * in all, and unifiedCount ends at that count. A shorter list fills fewer entries.
     */
    public void parseJson() {
        try {
            JSONArray array = new JSONArray(loadJSONFromAsset());
            emojiCount = array.length();
            unifiedCount = 0;
            // Collect the emoji codes at the chosen positions of the list
            for (int i = 0; i < emojiCount; i++) {
                // Each element is cast to JSONObject and read for its "unified" field. A missing
                // field makes getString throw JSONException, which ends the whole loop but keeps
                // the entries read so far.
                JSONObject mojiObj = (JSONObject) array.get(i);

                if (i >= 447 && i <= 505) {
                    unified[unifiedCount] = mojiObj.getString("unified");
                    unifiedCount++;
                }
                if (i >= 835 && i <= 892) {
                    unified[unifiedCount] = mojiObj.getString("unified");
                    unifiedCount++;
                }
                if (i == 61) {
                    unified[unifiedCount] = mojiObj.getString("unified");

                    unifiedCount++;
                }
                if (i == 93) {
                    unified[unifiedCount] = mojiObj.getString("unified");

                    unifiedCount++;
                }
                if (i == 161) {
                    unified[unifiedCount] = mojiObj.getString("unified");
                    unifiedCount++;
                }
                if (i == 247) {
                    unified[unifiedCount] = mojiObj.getString("unified");
                    unifiedCount++;
                }
                if (i == 258) {
                    unified[unifiedCount] = mojiObj.getString("unified");
                    unifiedCount++;
                }
                if (i == 301) {
                    unified[unifiedCount] = mojiObj.getString("unified");
                    unifiedCount++;
                }
                if (i == 302) {
                    unified[unifiedCount] = mojiObj.getString("unified");

                    unifiedCount++;
                }
                if (i == 610) {
                    unified[unifiedCount] = mojiObj.getString("unified");

                    unifiedCount++;
                }

                // questionString and checkString are the codes the level menu draws on rows after
                // the current level and on the current level's row.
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
     * Draws the game on a SurfaceView from its own thread. run() calls draw() in a loop while
     * playing is true, and each draw() locks the canvas, renders one frame and posts it. Speeds
     * are given per second and divided by the fps of the previous frame, so movement per frame
     * shrinks as the frame rate rises. Input arrives in onTouchEvent, which mostly sets flags and
     * positions for later frames; it also saves tutorial flags and starts the rewarded video.
     */
    class GameView extends SurfaceView implements Runnable {

        /**
         * makeLevelNew is set by a tap on the level-passed screen and consumed by
         * nextLevelDisplay. startMoving is set by any touch and lets the bounce in
         * drawCorrectListUnder begin.
         */
        private boolean makeLevelNew, startMoving;
        private boolean videoButtonTapped, correctWorddraw, addRadiusOnce;
        /**
         * Positions of the word-list down and up buttons. They ride along with the options button
         * and slide into place when the panel opens or closes.
         */
        private float dwnbtny, dwnbtnx, upbtny, upbtnx;
        private boolean moveWordListDown, moveWordListUp;
        /**
         * y of the first word in the side panel list. The panel buttons scroll it, and drawSideBar
         * clamps it.
         */
        private float topOfWordList;
        /**
         * OptionsY is the y of the options button. listMoveHorizontal grows and shrinks as
         * drawCorrectListUnder bounces.
         */
        private float OptionsY, listMoveHorizontal, backforth;
        /**
         * tappedSquareIterator and lineSquareIterator walk the grid in index order during hit
         * tests. searchScore counts the words found on the current level.
         */
        private int tappedSquareIterator, lineSquareIterator, searchScore;
        private int mTextWidthEmoj;
        private int mTextHeightEmoj;

        private String emojiCode, emojiText, buttonEmoji;


        Thread gameThread = null;
        SurfaceHolder ourHolder;
        /**
         * volatile because pause() clears it on the UI thread while run() reads it on the game
         * thread.
         */
        volatile boolean playing;
        boolean isMoving = false;
        /**
         * Pan direction in radians: the atan2 of the pad centre minus the knob. Dragging the knob
         * to the right of the centre gives PI; cos(PI) is -1, so the grid moves left.
         */
        private double DirectionMove;
        Canvas canvas;

        String sunset = "#FB6542";
        String burntOrange = "#DE7A22";
        String charcoal = "#36454f";
        String sea = "#20948B";
        String peacockBlue = "#1E656D";
        String lagoon = "#6AB187";
        String blueBlack = "#021C1E";
        String yellow = "#FEF65B";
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

        /**
         * Whole frames per second, computed from the last frame time. A 16 ms frame gives 1000 /
         * 16 = 62.
         */
        long fps;
        private long timeThisFrame;

        /**
         * Canvas width and height, read again at the start of every frame.
         */
        int sw;
        int sh;

        Rect textBounds = new Rect();
        final Paint wallPaint = new Paint();
        final Paint spikePaint = new Paint();
        final Paint highlightPaint1 = new Paint();
        final Paint highlightPaint2 = new Paint();
        final Paint highlightPaint3 = new Paint();
        final Paint highlightPaint4 = new Paint();
        final Paint highlightPaint5 = new Paint();
        final Paint highlightPaint6 = new Paint();
        final Paint highlightPaint7 = new Paint();
        final Paint highlightPaint8 = new Paint();
        final Paint highlightPaint9 = new Paint();
        final Paint highlightPaint10 = new Paint();
        final Paint letterPaint = new Paint();
        final Paint whitePaint = new Paint();
        final Paint panelTextPaint = new Paint();
        final Paint blackPaint = new Paint();
        final Paint bluePaint = new Paint();
        final Paint emojiPaint = new Paint();
        final Paint backgroundPaint = new Paint();
        final Paint largeTextPaint = new Paint();
        final Paint levelEmojiPaint = new Paint();
        AudioManager audioManager;
        private String word = "";
        private Rect labelBounds = new Rect();
        /**
         * Centre of each grid cell in screen pixels, indexed as boardLetters is. updateWordSquare
         * changes these values in place when the grid pans.
         */
        float[] WordSquareX = new float[50100];
        float[] WordSquareY = new float[50100];

        private double highliteAngle;
        int WordSquareIterator = 0;
        int A2WordSquareIterator = 0;
        int A3WordSquareIterator = 0;
        /**
         * Measured width and height of each cell's letter. They centre the letter on its cell and
         * size the ends of the swipe and highlight lines.
         */
        private int[] mTextWidthLetter = new int[50100];
        private int[] mTextHeightLetter = new int[50100];
        int A4WordSquareIterator = 0;
        private Random random = new Random();
        private int mTextWidthLabel = 0;
        private String[] NewCorrectWordString = new String[30];
        private float[] NewCorrectWordX = new float[30];
        private float[] NewCorrectWordY = new float[30];

        float actualVolume, maxVolume, volume;
        private boolean moveDirectionSet;
        private boolean listGoRight;
        private int listAlpha;
        private boolean drawTutorial;

        /**
         * Only takes the surface holder. Drawing waits until resume() starts the thread and the
         * surface is valid.
         */
        public GameView(Context context) {
            super(context);
            ourHolder = getHolder();
            playing = true;
        }

        /**
         * Draws frames back to back with no sleep, so the frame rate is as high as drawing allows.
         * fps is recomputed after each frame for the speed calculations.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void run() {
            while (playing) {
                long startFrameTime = System.currentTimeMillis();
                draw();

                timeThisFrame = System.currentTimeMillis() - startFrameTime;
                // A frame shorter than 1 ms leaves fps at its previous value instead of dividing
                // by zero.
                if (timeThisFrame > 0) {
                    fps = 1000 / timeThisFrame;
                }
            }
        }

        /**
         * Renders one frame when the surface is valid and does nothing otherwise. The canvas stays
         * locked for the whole frame and is posted at the end. Layers are painted in order, so
         * later calls cover earlier ones: the grid with its background, highlights, letters and
         * sidebar; then the joystick, the tutorial labels, the level menu and finally the
         * explosions.
         */
        public void draw() {
            // Get lock on the canvas
            if (ourHolder.getSurface().isValid()) {

                // sh and sw are taken from the locked canvas on every frame, before the
                // first-frame setup, because resetGameState and initializeWordSquare size
                // everything from them.
                canvas = ourHolder.lockCanvas();

                sh = canvas.getHeight();
                sw = canvas.getWidth();

                // First frame: build the puzzle and its word square
                if (!initBlocks) {

                    // The first-frame setup must run in this order. resetGameState sets
                    // NumberRowsCols, radiusOfCenter and the paints; startSearchPuzzleNew fills
                    // wordList and, for a new game, boardLetters; only then can
                    // initializeWordSquare measure a letter for every cell.
                    resetGameState();

                    startSearchPuzzleNew();

                    initializeWordSquare(sw * 0.25f, sh * 0.75f, NumberRowsCols);

                    initBlocks = true;
                }

                canvas.drawColor(Color.BLACK);

                if (joystickTapped) {

                    // The grid pans only while the joystick is held.
                    updateWordSquare(NumberRowsCols);
                }

                drawWordSquare(NumberRowsCols);

                if (!optionsClicked && !optionsExited) {
                    // The pad is hidden while the side panel is open or closing.
                    JoyStick();
                }
                if (MakeNewGame) {
                    optionsClicked = true;
                    displayMain = true;
                }

                // Tutorial labels are drawn over the game but left off the level-passed screen.
                if (drawTutorial && !displayingLevelPassed) {
                    drawTheTutorial();

                }

                if (displayMain) {
                    // The level menu paints a full-screen background first, so it covers
                    // everything drawn earlier in this frame.
                    displayTheMainScreen();

                }

                // Explosions are drawn after the level menu, so they stay visible on top of it.
                drawExplosion();

                if (MakeAndStartNextLevelFromReward) {
                    // The reward's level change runs here, on the game thread between other
                    // drawing, and not in the ad callback on the main thread.
                    MakeAndStartNextLevel();
                    MakeAndStartNextLevelFromReward = false;
                }

                ourHolder.unlockCanvasAndPost(canvas);
            }
        }

        /**
         * Draws the full-screen level menu: background, title, three right-hand buttons and the
         * scrollable list of 101 levels, then either the sliding title box or, once that animation
         * has finished, the video button and the current-level text. It also lays out the rows
         * that onTouchEvent hit-tests. titleadd grows by 0.53 * sw per second, so at fps 60 with
         * sw = 1080 it gains about 9.5 px per frame.
         */
        private void displayTheMainScreen() {
            titleadd = titleadd + sw * 0.53f/fps;
            mainTop = 90;
            mainBottom =112;

            canvas.drawRect(0, 0, sw, sh, backgroundPaint);
            drawBackground();
            // mainBottom was set to 112 just above, so this block runs on every call.
            if (mainBottom == 112) {
                // The 'Find:' baseline, sh * 0.001 + EmojiHeight[5] * 3.853 + EmojiHeight[5] /
                // 3.5, is the anchor for the list's scroll limits and for the selected-row test
                // below.
                canvas.drawText("Space Word Search", sw * 0.0008F, sh * 0.001F + EmojiHeight[5] + EmojiHeight[5] / 3.5f, largeTextPaint);
                canvas.drawText("Find:", sw * 0.001F, sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f, largeTextPaint);


                // The three right-edge buttons are stacked down from the middle of the screen.
                // Emoji[0] sits at sh / 2 + EmojiHeight[0] / 2, and each next button sits one and
                // a half heights lower. onTouchEvent tests the same centres.
                canvas.drawText(Emoji[0], sw - EmojiWidth[0], (sh * 0.5f + EmojiHeight[0] / 2), emojiPaint);
                canvas.drawText(Emoji[1], sw - EmojiWidth[1], (sh * 0.5f + EmojiHeight[0] / 2) + EmojiHeight[1] + EmojiHeight[1] / 2, emojiPaint);
                canvas.drawText(Emoji[7], sw - EmojiWidth[7], (sh * 0.5f + EmojiHeight[0] / 2) + EmojiHeight[1] + EmojiHeight[1] / 2 + EmojiHeight[7] + EmojiHeight[7] / 2, emojiPaint);

                //scroll the list up or down if controller arrows are being clicked
                if (moveLevelListUp) {
                    // Scrolling moves a fixed 0.023589 * sh per frame, not per second. Moving up
                    // stops when the bottom of the list, 100 rows of twice the row height below
                    // topOfLevelList, reaches the 'Find:' line. With a row height of 40 px, that
                    // leaves topOfLevelList at the line's y minus 8000.
                    topOfLevelList = topOfLevelList - sh * 0.023589F;
                    if (topOfLevelList + LevelHeight[1] * 2 * 100  <= (sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f)) {
                        topOfLevelList = (sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f) - LevelHeight[1] * 2 * 100;
                    }
                } else if (moveLevelListDown) {
                    // Moving down stops once the first row sits on the 'Find:' line.
                    topOfLevelList = topOfLevelList + sh * 0.023589F;
                    if (topOfLevelList >= sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f) {
                        topOfLevelList = (sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f);
                    }
                }
                // Row i is labelled i * 30 + 5 (5, 35, 65, ...), which is the word target of level
                // i + 1 and the same threshold checkWordForwardBackward uses to pass a level.
                for (int i = 0; i < 101; i++) {
                    if(finddimensionsOnce) {
                        // Labels are measured only on the first frame after resetGameState, for
                        // all 101 rows, visible or not. Later frames reuse LevelHeight and
                        // LevelWidth.
                        String levelLabel = " " + ((i * 30) + 5) + " ";
                        largeTextPaint.getTextBounds(levelLabel, 0, levelLabel.length(), levelTextBounds);
                        LevelHeight[i] = levelTextBounds.height();
                        LevelWidth[i] = (int) largeTextPaint.measureText(levelLabel);
                    }
                    XLvlList[i] = (sw * 0.3253f);
                    // Every row is spaced by twice LevelHeight[1], so the spacing does not depend
                    // on each label's own height.
                    YLvlList[i] = topOfLevelList + LevelHeight[1] * 2 * i;
                    // A row is drawn, and can be selected, only while its centre lies in a band
                    // from about 0.05 * sw to 1.12 * sw (0.01 * sw * mainBottom) below the title
                    // area. Rows outside the band are skipped entirely.
                    if ((topOfLevelList + LevelHeight[1] * 2 * i + (LevelHeight[i] / 2) > sh * 0.01F + EmojiHeight[5] + EmojiHeight[5] / 3.5f + (sw * 0.05f)) && topOfLevelList + LevelHeight[1] * 2 * i + (LevelHeight[i] / 2) < sh * 0.001F + EmojiHeight[5] + EmojiHeight[5] / 3.5f + (sw * 0.01F * mainBottom)) {
                        // Row fill: highlightPaint7 for the level being played, highlightPaint4
                        // for passed levels and letterPaint otherwise. A row lined up with 'Find:'
                        // then gets highlightPaint2 painted over it.
                        if ((currentLevel - 1) == i) {
                            //square - this is current level
                            canvas.drawRect(XLvlList[i] - (LevelWidth[i] / 2), YLvlList[i] - (LevelHeight[i] / 2), XLvlList[i] + (LevelWidth[i] / 2), YLvlList[i] + (LevelHeight[i] / 2), highlightPaint7);
                        } else if (passedLevels[i]) {  //highlight for passed
                            canvas.drawRect(XLvlList[i] - (LevelWidth[i] / 2), YLvlList[i] - (LevelHeight[i] / 2), XLvlList[i] + (LevelWidth[i] / 2), YLvlList[i] + (LevelHeight[i] / 2), highlightPaint4);
                        } else {
                            canvas.drawRect(XLvlList[i] - (LevelWidth[i] / 2), YLvlList[i] - (LevelHeight[i] / 2), XLvlList[i] + (LevelWidth[i] / 2), YLvlList[i] + (LevelHeight[i] / 2), letterPaint);
                        }
                        //the row lined up with the "Find:" label is the selected level
                        if (Math.abs(((sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f)-LevelHeight[i]/2)- YLvlList[i]) <= LevelHeight[i]) {
                            canvas.drawRect(XLvlList[i] - (LevelWidth[i] / 2), YLvlList[i] - (LevelHeight[i] / 2), XLvlList[i] + (LevelWidth[i] / 2), YLvlList[i] + (LevelHeight[i] / 2), highlightPaint2);
                            // toThisLevel keeps the 1-based number of the lined-up row, so row 2
                            // gives level 3.
                            toThisLevel = i + 1;
                        }
                        canvas.drawText(" " + ((i * 30) + 5) + " ", XLvlList[i] - (LevelWidth[i] / 2), topOfLevelList + LevelHeight[1] * 2 * i + (LevelHeight[i] / 2), largeTextPaint);

                        if (i < currentLevel - 1) {
                            // Rows before the current level show the code parseJson picked for
                            // that index, the current row shows checkString, and later rows show
                            // questionString.
                            emojiCode = unified[i];
                        } else if (i == currentLevel - 1) {
                            emojiCode = checkString;
                        } else {
                            emojiCode = questionString;
                        }

                        int unicode;
                        try {
                            // emojiCode is parsed as a hex code point. A null or malformed value
                            // falls back to unified[100]; if that fails too, the exception
                            // propagates.
                            unicode = Integer.parseInt(emojiCode, 16);
                        } catch (NumberFormatException e) {
                            unicode = Integer.parseInt(unified[100], 16);
                        }
                        // toChars yields a surrogate pair for code points above 0xFFFF, so
                        // emojiText may hold two chars.
                        emojiText = new String(Character.toChars(unicode));
                        // The emoji is measured every frame and drawn just right of the label's
                        // centre, vertically centred on the row's baseline.
                        levelEmojiPaint.getTextBounds(emojiText, 0, emojiText.length(), textBounds);
                        mTextWidthEmoj = (int) levelEmojiPaint.measureText(emojiText);
                        mTextHeightEmoj = textBounds.height();
                        canvas.drawText(emojiText, XLvlList[i] + LevelWidth[i] * 0.5f, topOfLevelList + LevelHeight[1] * 2 * i + mTextHeightEmoj / 2.0F, levelEmojiPaint);
                    }
                }
                finddimensionsOnce=false;

                // 'Words' starts half of row 1's label width to the right of the screen middle, on
                // the 'Find:' baseline.
                canvas.drawText("Words", sw * 0.5F + LevelWidth[1]/2, sh * 0.001F + EmojiHeight[5] * 3.853f + EmojiHeight[5] / 3.5f, largeTextPaint);
            }

            buttonEmoji = new String(Character.toChars(0x1F31F));

            TextPaint txtPaint = new TextPaint();
            txtPaint.setColor(Color.YELLOW);
            txtPaint.setTextSize(sw*0.0553F);
            String topTxt;
            // The title box animates while titleadd is at most 2 * sw. At 0.53 * sw per second
            // that lasts about 3.8 seconds after resetGameState; after that, the else branch draws
            // the video button and the level text.
            if (titleadd <= sw * 2) {
                // The boxes are squares 0.706 * sw wide, centred on points that move down and
                // right as titleadd grows.
                canvas.drawRect(-sw*0.25F + sw*0.01F*titleadd - sw * (0.353F), -sh*0.25F +titleadd - sw * (0.353F), -sw*0.25F + sw*0.01F*titleadd + sw * (0.353F), -sh*0.25F +titleadd + sw * (0.353F), highlightPaint2);

                canvas.drawRect(-sw*0.25F +titleadd - sw * (0.353F), -sh*0.25F +titleadd - sw * (0.353F), -sw*0.25F +titleadd + sw * (0.353F), -sh*0.25F +titleadd + sw * (0.353F), highlightPaint2);

                canvas.drawRect(-sw*0.25F +titleadd - sw * (0.353F), -sh*0.25F +titleadd - sw * (0.353F), -sw*0.25F +titleadd + sw * (0.353F), -sh*0.25F +titleadd + sw * (0.353F), highlightPaint2);

                buttonEmoji = new String(Character.toChars(0x1F47D));
                // The title string includes the current fps value.
                topTxt =  " SPACeee WORD SEARCH      "+fps+"     ";
                txtPaint.setTextSize(sw * 0.089553F );
                txtPaint.getTextBounds(topTxt, 0, topTxt.length(), labelBounds);
                mTextWidthLabel = (int) txtPaint.measureText(topTxt);
                // The layout width works out to 0.706 * sw, the width of the square behind it, and
                // the text is translated to that square's top-left corner.
                StaticLayout mTextLayout = new StaticLayout(topTxt, txtPaint, (int) (-sw*0.25F +titleadd + sw * (0.353F)-(-sw*0.25F +titleadd - sw * (0.353F))), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

                //make text layout height
                mainScreenTextHeight = mTextLayout.getHeight();
                canvas.save();
                canvas.translate(-sw*0.25F +titleadd - sw * (0.353F), -sh*0.25F +titleadd - sw * (0.353F));
                mTextLayout.draw(canvas);
                canvas.restore();
            } else if (titleadd >= sw * 2) {
                //title animation finished: reward video button and current level info
                if (rewardVideoisLoaded) {
                    // Shown once a video has been requested. The button runs from sw - 3 *
                    // EmojiWidth[7] to the right edge and ends just above the first arrow button.
                    topTxt = buttonEmoji + "Click For Instant Level Up Video" + buttonEmoji;
                    txtPaint.getTextBounds(topTxt, 0, topTxt.length(), labelBounds);
                    mTextWidthLabel = (int) txtPaint.measureText(topTxt);
                    StaticLayout mTextLayout = new StaticLayout(topTxt, txtPaint, (int) (EmojiWidth[7] * 3), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
                    // mainScreenTextHeight is set again by the level-text layout below. The value
                    // onTouchEvent later reads for the button's hit box is therefore that second
                    // layout's height.
                    mainScreenTextHeight = mTextLayout.getHeight();
                    // highlightPaint7 marks the pressed state and highlightPaint8 the idle one.
                    if (videoButtonTapped) {
                        canvas.drawRect(sw - EmojiWidth[7] * 3, sh * 0.5f - EmojiHeight[0] / 2 - mainScreenTextHeight, sw, sh * 0.5f - EmojiHeight[0] / 2, highlightPaint7);
                    } else {
                        canvas.drawRect(sw - EmojiWidth[7] * 3, sh * 0.5f - EmojiHeight[0] / 2 - mainScreenTextHeight, sw, sh * 0.5f - EmojiHeight[0] / 2, highlightPaint8);
                    }
                    canvas.save();
                    canvas.translate(sw - EmojiWidth[7] * 3, sh * 0.5f - EmojiHeight[0] / 2 - mainScreenTextHeight);
                    mTextLayout.draw(canvas);
                    canvas.restore();
                }
                txtPaint.setTextSize(sw * 0.03553F);
                txtPaint.setColor(Color.parseColor(ivory));
                // The newline splits the text into two lines. The layout is 7 * EmojiWidth[7] wide
                // and is placed 1.12 * sw below the title rows.
                topTxt = "Current Level: " + puzzleNumber + " \n *images from nasa";
                mTextWidthLabel = (int) txtPaint.measureText(topTxt);
                StaticLayout mTextLayout2 = new StaticLayout(topTxt, txtPaint, (int) (EmojiWidth[7] * 7), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
                mainScreenTextHeight = mTextLayout2.getHeight();
                canvas.save();
                canvas.translate(0, sh * 0.001F + EmojiHeight[5] + EmojiHeight[5] + sw * 0.01F * mainBottom);
                mTextLayout2.draw(canvas);
                canvas.restore();
            }
        }

        /**
         * Draws a centred text block just below the grid: a longer how-to-play line on puzzle 1,
         * and 'Level n/101' on later puzzles. The block is drawn only when one of its side edges
         * is within the screen width and its top or bottom is within the height, so it disappears
         * once panning carries the grid away. After the first touch, the horizontal bounce updates
         * listMoveHorizontal and listGoRight.
         */
        private void drawCorrectListUnder() {
            int currentIndex= currentLevel - 1;
            if (startMoving) {
                if (!listGoRight) {
                    listMoveHorizontal = listMoveHorizontal + sw*0.25f/fps;
                    // The bounce reverses at both ends: it runs one way until the shifted position
                    // passes about minX - 0.32 * sw, then the other way until it passes minX +
                    // 0.532 * sw, moving 0.25 * sw per second.
                    if (minX - sw * 0.153F + sw * 0.1353F * (currentIndex) - mTextWidthEmoj / 2.0F - (listMoveHorizontal) < (minX - sw * 0.32F) + mTextWidthEmoj / 2.0F) {
                        listGoRight = true;
                    }
                } else {
                    listMoveHorizontal = listMoveHorizontal - sw*0.25f/fps;
                    if (minX - sw * 0.153F - mTextWidthEmoj / 2.0F - (listMoveHorizontal) > (minX + sw * 0.532F) - mTextWidthEmoj / 2.0F) {
                        listGoRight = false;
                    }
                }
            }

            if ((((minX - sw * 0.32F) - (mTextHeightEmoj / 2.0F) > 0 && (minX - sw * 0.32F) - (mTextHeightEmoj / 2.0F) < sw) || ((minX + sw * 0.532F) + (mTextHeightEmoj / 2.0F) > 0 && (minX + sw * 0.532F) + (mTextHeightEmoj / 2.0F) < sw)) && (((maxY + sh * 0.13F) - mTextHeightEmoj > 0 && (maxY + sh * 0.13F) - mTextHeightEmoj < sh) || ((maxY + sh * 0.13F) + mTextHeightEmoj > 0 && (maxY + sh * 0.13F) + mTextHeightEmoj < sh))) {
                buttonEmoji = new String(Character.toChars(0x1F680));

                TextPaint txtPaint = new TextPaint();
                txtPaint.setColor(Color.WHITE);
                String topTxt ;
                if(puzzleNumber==1) {
                    txtPaint.setTextSize(sw*0.0553F);
                    topTxt = "Word Search With Spaces. Use the Control Pad and find words to pass all levels "+puzzleNumber + "/101";
                }
                else{
                    txtPaint.setTextSize(sw*0.0753F);
                    topTxt = "Level "+puzzleNumber + "/101";
                }
                txtPaint.getTextBounds(topTxt, 0, topTxt.length(), labelBounds);
                mTextWidthLabel = (int) txtPaint.measureText(topTxt);
                // Block width = (minX + 0.532 * sw + h / 2) - (minX - 0.32 * sw - h / 2) = 0.852 *
                // sw + h, where h is the emoji height last measured in the level menu (0 before
                // the menu has been shown).
                StaticLayout mTextLayout = new StaticLayout(topTxt, txtPaint, (int) (((minX + sw * 0.532F) + (mTextHeightEmoj / 2.0F)) - ((minX - sw * 0.32F) - (mTextHeightEmoj / 2.0F))), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

                canvas.save();
                // Top-left corner of the block: its left edge, and 0.13 * sh below the lowest cell
                // centre, minus h.
                canvas.translate((minX - sw * 0.32F) - (mTextHeightEmoj / 2.0F), (maxY + sh * 0.13F)-mTextHeightEmoj);
                mTextLayout.draw(canvas);
                canvas.restore();
            }
        }

        private void drawCorrectWord() {}

        /**
         * Draws the tutorial labels that are switched on by the show flags. It needs canvas to be
         * a locked, non-null canvas and sw and sh to hold the surface size. Each label overwrites
         * labelBounds and mTextWidthLabel.
         */
        private void drawTheTutorial() {
            TextPaint txtPaint = new TextPaint();
            txtPaint.setColor(Color.WHITE);
            txtPaint.setTextSize(sw*0.0553f);

            String topTxt = "Directional Control";
            // The joystick label sits 0.1 * sh above the knob. Like the pad itself, it is hidden
            // while the side panel is open or closing.
            if (showDirectionalControl) {
                txtPaint.getTextBounds(topTxt, 0, topTxt.length(), labelBounds);
                mTextWidthLabel = (int) txtPaint.measureText("Directional Control");

                StaticLayout mTextLayout = new StaticLayout(topTxt, txtPaint, mTextWidthLabel, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                int txHeight = mTextLayout.getHeight();
                if (!optionsClicked && !optionsExited) {
                    canvas.drawRect(sw * 0.453f - sw * 0.01f, joyStickStartInsideY + -sh * 0.1f - sw * 0.01f, sw * 0.453f + mTextWidthLabel + sw * 0.01f, joyStickStartInsideY + -sh * 0.1f + txHeight + sw * 0.01f, highlightPaint3);
                    canvas.drawRect(sw * 0.453f, joyStickStartInsideY + -sh * 0.1f, sw * 0.453f + mTextWidthLabel, joyStickStartInsideY + -sh * 0.1f + txHeight, highlightPaint2);
                    canvas.save();
                    canvas.translate(sw * 0.453f, joyStickStartInsideY + -sh * 0.1f);
                    mTextLayout.draw(canvas);
                    canvas.restore();
                }
            }

            // The sidebar label floats 0.1 * sh above the options button.
            if (showSideMenu) {
                topTxt = "Sidebar";
                txtPaint.getTextBounds(topTxt, 0, topTxt.length(), labelBounds);
                mTextWidthLabel = (int) txtPaint.measureText("Sidebar");

                StaticLayout mTextLayout2 = new StaticLayout(topTxt, txtPaint, mTextWidthLabel, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                int txHeight2 = mTextLayout2.getHeight();
                canvas.drawRect(sw * 0.053f - sw * 0.01f, OptionsY + -sh * 0.1f - sw * 0.01f, sw * 0.053f + mTextWidthLabel + sw * 0.01f, OptionsY + -sh * 0.1f + txHeight2 + sw * 0.01f, highlightPaint4);
                canvas.drawRect(sw * 0.053f, OptionsY + -sh * 0.1f, sw * 0.053f + mTextWidthLabel, OptionsY + -sh * 0.1f + txHeight2, highlightPaint6);
                canvas.save();
                canvas.translate(sw * 0.053f, OptionsY + -sh * 0.1f);
                mTextLayout2.draw(canvas);
                canvas.restore();
            }

            // Score label at the sidebar edge: searchScore over the current level's target. On
            // level 4 it reads, for example, '12 /95', because (4 - 1) * 30 + 5 = 95.
            if (showScore) {
                if (currentLevel == 1) {
                    topTxt = searchScore + " /5";
                } else {
                    topTxt = searchScore + " /" + ((((currentLevel - 1)* 30)+5));
                }

                txtPaint.getTextBounds(topTxt, 0, topTxt.length(), labelBounds);
                mTextWidthLabel = (int) txtPaint.measureText(topTxt);

                StaticLayout mTextLayout3 = new StaticLayout(topTxt, txtPaint, mTextWidthLabel, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                int txHeight3 = mTextLayout3.getHeight();
                canvas.drawRect(optionsMove - sw * 0.01f, sh * 0.015f - sw * 0.01f, optionsMove + mTextWidthLabel + sw * 0.01f, sh * 0.015f + txHeight3 + sw * 0.01f, highlightPaint7);
                canvas.drawRect(optionsMove, sh * 0.015f, optionsMove + mTextWidthLabel, sh * 0.015f + txHeight3, wallPaint);
                canvas.save();
                canvas.translate(optionsMove, sh * 0.015f);
                mTextLayout3.draw(canvas);
                canvas.restore();
            }

            // The remaining labels appear only when the panel is fully open, at optionsMove = 0.7
            // * sw.
            if (optionsClicked && optionsMove >= sw * 0.7f) {
                if (showListUpandDown) {
                    topTxt = "List Up and Down";
                    txtPaint.getTextBounds(topTxt, 0, topTxt.length(), labelBounds);
                    mTextWidthLabel = (int) txtPaint.measureText("List Up and Down");

                    StaticLayout mTextLayout4 = new StaticLayout(topTxt, txtPaint, mTextWidthLabel, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                    int txHeight4 = mTextLayout4.getHeight();
                    canvas.drawRect(sw * 0.53f - sw * 0.01f, optionsDownX + sh * 0.15f - sw * 0.01f, sw * 0.53f + mTextWidthLabel + sw * 0.01f, optionsDownX + sh * 0.15f + txHeight4 + sw * 0.01f, highlightPaint9);
                    canvas.drawRect(sw * 0.53f, optionsDownX + sh * 0.15f, sw * 0.53f + mTextWidthLabel, optionsDownX + sh * 0.15f + txHeight4, highlightPaint10);
                    canvas.save();
                    canvas.translate(sw * 0.53f, optionsDownX + sh * 0.15f);
                    mTextLayout4.draw(canvas);
                    canvas.restore();
                }

                if (showBackBtn) {
                    topTxt = "Back";
                    txtPaint.getTextBounds(topTxt, 0, topTxt.length(), labelBounds);
                    mTextWidthLabel = (int) txtPaint.measureText("Back");
                    StaticLayout mTextLayout5 = new StaticLayout(topTxt, txtPaint, mTextWidthLabel, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                    int txHeight5 = mTextLayout5.getHeight();
                    canvas.drawRect(optionsMove + sw * 0.05f - sw * 0.01f, OptionsY + sw * 0.13f - sw * 0.01f, optionsMove + sw * 0.05f + mTextWidthLabel + sw * 0.01f, OptionsY + sw * 0.13f + txHeight5 + sw * 0.01f, highlightPaint1);
                    canvas.drawRect(optionsMove + sw * 0.05f, OptionsY + sw * 0.13f, optionsMove + sw * 0.05f + mTextWidthLabel, OptionsY + sw * 0.13f + txHeight5, highlightPaint8);
                    canvas.save();
                    canvas.translate(optionsMove + sw * 0.05f, OptionsY + sw * 0.13f);
                    mTextLayout5.draw(canvas);
                    canvas.restore();
                }

                if (showZoom) {
                    topTxt = "Zoom";
                    txtPaint.getTextBounds(topTxt, 0, topTxt.length(), labelBounds);
                    mTextWidthLabel = (int) txtPaint.measureText("Zoom");
                    StaticLayout mTextLayout6 = new StaticLayout(topTxt, txtPaint, mTextWidthLabel, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                    int txHeight6 = mTextLayout6.getHeight();
                    canvas.drawRect(optionsMove + -sw * 0.3f - sw * 0.01f, OptionsY + sw * 0.13f - sw * 0.01f, optionsMove + -sw * 0.3f + mTextWidthLabel + sw * 0.01f, OptionsY + sw * 0.13f + txHeight6 + sw * 0.01f, highlightPaint2);
                    canvas.drawRect(optionsMove + -sw * 0.3f, OptionsY + sw * 0.13f, optionsMove + -sw * 0.3f + mTextWidthLabel, OptionsY + sw * 0.13f + txHeight6, highlightPaint8);
                    canvas.save();
                    canvas.translate(optionsMove + -sw * 0.3f, OptionsY + sw * 0.13f);
                    mTextLayout6.draw(canvas);
                    canvas.restore();
                }
            }
        }

        /**
         * Draws the swipe line from the start cell at (x, y) and works out which cells it crosses.
         * Sixteen helper points are placed around the cell. The pair for the 45-degree sector of
         * swipeAngle gives a line from the finger's distance on the swipe side to one letter
         * height past the cell on the other side, and every cell whose short test segment that
         * line crosses is collected in grid index order. The collected centres are then mapped
         * back to letters in charValue, and both reading directions are passed to
         * checkWordForwardBackward.
         */
        private void anglesAndLines(float x, float y,
                float swipeAngle, int wordIterator) {
            // Distance between (x, y) and the center at Xpos[4], Ypos[4]

            distanceofAngle = Math.sqrt((Xpos[4] - x) * (Xpos[4] - x)
                    + (Ypos[4] - y) * (Ypos[4] - y));
            // The helper angle starts at 0 and drops by 45 degrees per point, so point a sits at
            // -45 * a degrees: point 0 is left of the cell, point 4 right of it and point 2 below
            // it on screen.
            double angle = 0.0f;
            int a = 0;
            // Points 0-7 lie on the circle, 8-15 on the opposite side at the text height
            for (int i = 0; i < 8; i++, a++) {

                aroundCircleX[a] = (float) (x - distanceofAngle
                        * Math.cos(angle));
                aroundCircleY[a] = (float) (y - distanceofAngle
                        * Math.sin(angle));
                // Subtracting a negated height puts points 8 to 15 opposite points 0 to 7, one
                // letter height from the centre, so the line always passes over the start cell.
                aroundCircleX[a + 8] = (float) (x - -mTextHeightLetter[wordIterator]
                        * Math.cos(angle));
                aroundCircleY[a + 8] = (float) (y - -mTextHeightLetter[wordIterator]
                        * Math.sin(angle));

                angle -= Math.PI * 2 / 8;
            }

            // Draws the line for the swipe direction and collects the squares it crosses
            for (int i = 0; i < 8; i++) {

                // A swipe straight to the right gives 360 degrees, so this sector draws from point
                // 4, the finger's distance to the right, to point 12, one letter height to the
                // left. For this horizontal sector each cell is tested with a vertical segment of
                // half-length 0.25 * radiusOfCenter through its centre. Each pass of the enclosing
                // loop starts again from reset counters, so the stored results are those of a
                // single pass.
                if (swipeAngle >= 337.5f || swipeAngle < 22.5f) {
                    canvas.drawLine(aroundCircleX[4], aroundCircleY[4],
                            aroundCircleX[4+8], aroundCircleY[4+8], highlightPaint6);
                //Used to calculate index of Word Board
                lineSquareIterator = 0;
                // charIterator restarts at 0 for this scan, so the crossed cells fill charX and
                // charY from index 0 in grid index order; lineStartint takes the first hit and
                // lineFinint the last.
                charIterator = 0;
                for (int j = 1; j <= NumberRowsCols; j++) {
                    for (int u = 1; u <= NumberRowsCols; u++) {

                        if (lookForCrosses(aroundCircleX[4],
                                aroundCircleY[4], aroundCircleX[4+8],
                                aroundCircleY[4+8],
                                WordSquareX[lineSquareIterator],
                                WordSquareY[lineSquareIterator]
                                        + radiusOfCenter * .25f,
                                WordSquareX[lineSquareIterator],
                                WordSquareY[lineSquareIterator]
                                        - radiusOfCenter * .25f)) {
                            if (charIterator == 0) {
                                lineStartint = lineSquareIterator;

                            }
                            lineFinint = lineSquareIterator;
                            charX[charIterator] = WordSquareX[lineSquareIterator];
                            charY[charIterator] = WordSquareY[lineSquareIterator];
                            charIterator++;
                        }
                        lineSquareIterator++;
                    }
                }

            }

                // In diagonal sectors a cell counts only when the line crosses both the horizontal
                // and the vertical test segment through its centre.
                if (swipeAngle >= 22.5f && swipeAngle < 67.5f) {
                    canvas.drawLine(aroundCircleX[3], aroundCircleY[3],
                            aroundCircleX[3+8], aroundCircleY[3+8], highlightPaint6);
                lineSquareIterator = 0;
                charIterator = 0;
                for (int j = 1; j <= NumberRowsCols; j++) {
                    for (int u = 1; u <= NumberRowsCols; u++) {

                        if (lookForCrosses(aroundCircleX[3],
                                aroundCircleY[3], aroundCircleX[3+8],
                                aroundCircleY[3+8],
                                WordSquareX[lineSquareIterator]
                                        + radiusOfCenter * .25f,
                                WordSquareY[lineSquareIterator],
                                WordSquareX[lineSquareIterator]
                                        - radiusOfCenter * .25f,
                                WordSquareY[lineSquareIterator])) {
                            if (lookForCrosses(aroundCircleX[3],
                                    aroundCircleY[3], aroundCircleX[3+8],
                                    aroundCircleY[3+8],
                                    WordSquareX[lineSquareIterator],
                                    WordSquareY[lineSquareIterator]
                                            + radiusOfCenter * .25f,
                                    WordSquareX[lineSquareIterator],
                                    WordSquareY[lineSquareIterator]
                                            - radiusOfCenter * .25f)) {
                                if (charIterator == 0) {
                                    lineStartint = lineSquareIterator;
                                }
                                lineFinint = lineSquareIterator;
                                charX[charIterator] = WordSquareX[lineSquareIterator];
                                charY[charIterator] = WordSquareY[lineSquareIterator];
                                charIterator++;
                            }
                        }
                        lineSquareIterator++;
                    }
                }

            }

                // Vertical sectors (67.5 to 112.5 and 247.5 to 292.5 degrees) test a horizontal
                // segment of half-length 0.35 * radiusOfCenter, wider than the 0.25 used
                // elsewhere. With radiusOfCenter = 80 px the segment spans 56 px.
                if (swipeAngle >= 67.5f && swipeAngle < 112.5f) {
                    canvas.drawLine(aroundCircleX[2], aroundCircleY[2],
                            aroundCircleX[2+8], aroundCircleY[2+8], highlightPaint6);
                lineSquareIterator = 0;
                charIterator = 0;
                for (int j = 1; j <= NumberRowsCols; j++) {
                    for (int u = 1; u <= NumberRowsCols; u++) {

                        if (lookForCrosses(aroundCircleX[2],
                                aroundCircleY[2], aroundCircleX[2+8],
                                aroundCircleY[2+8],
                                WordSquareX[lineSquareIterator]
                                        + radiusOfCenter * .35f,
                                WordSquareY[lineSquareIterator],
                                WordSquareX[lineSquareIterator]
                                        - radiusOfCenter * .35f,
                                WordSquareY[lineSquareIterator])) {
                            if (charIterator == 0) {
                                lineStartint = lineSquareIterator;
                            }
                            lineFinint = lineSquareIterator;
                            charX[charIterator] = WordSquareX[lineSquareIterator];
                            charY[charIterator] = WordSquareY[lineSquareIterator];
                            charIterator++;
                        }
                        lineSquareIterator++;
                    }
                }

            }

                if (swipeAngle >= 112.5f && swipeAngle < 157.5f) {
                    canvas.drawLine(aroundCircleX[1], aroundCircleY[1],
                            aroundCircleX[1+8], aroundCircleY[1+8], highlightPaint6);

                lineSquareIterator = 0;
                charIterator = 0;
                for (int j = 1; j <= NumberRowsCols; j++) {
                    for (int u = 1; u <= NumberRowsCols; u++) {

                        if (lookForCrosses(aroundCircleX[1],
                                aroundCircleY[1], aroundCircleX[1+8],
                                aroundCircleY[1+8],
                                WordSquareX[lineSquareIterator]
                                        + radiusOfCenter * .25f,
                                WordSquareY[lineSquareIterator],
                                WordSquareX[lineSquareIterator]
                                        - radiusOfCenter * .25f,
                                WordSquareY[lineSquareIterator])) {
                            if (lookForCrosses(aroundCircleX[1],
                                    aroundCircleY[1],
                                    aroundCircleX[1+8],
                                    aroundCircleY[1+8],
                                    WordSquareX[lineSquareIterator],
                                    WordSquareY[lineSquareIterator]
                                            + radiusOfCenter * .25f,
                                    WordSquareX[lineSquareIterator],
                                    WordSquareY[lineSquareIterator]
                                            - radiusOfCenter * .25f)) {
                                if (charIterator == 0) {
                                    lineStartint = lineSquareIterator;
                                }
                                lineFinint = lineSquareIterator;
                                charX[charIterator] = WordSquareX[lineSquareIterator];
                                charY[charIterator] = WordSquareY[lineSquareIterator];
                                charIterator++;
                            }
                        }
                        lineSquareIterator++;
                    }
                }

            }


                // Swipes to the left, around 180 degrees, run from point 0, left of the cell, to
                // point 8 on its right side.
                if (swipeAngle >= 157.5f && swipeAngle < 202.5f) {
                    canvas.drawLine(aroundCircleX[0], aroundCircleY[0],
                            aroundCircleX[0+8], aroundCircleY[0+8], highlightPaint6);
                lineSquareIterator = 0;
                charIterator = 0;
                for (int j = 1; j <= NumberRowsCols; j++) {
                    for (int u = 1; u <= NumberRowsCols; u++) {

                        if (lookForCrosses(aroundCircleX[0],
                                aroundCircleY[0], aroundCircleX[0+8],
                                aroundCircleY[0+8],
                                WordSquareX[lineSquareIterator],
                                WordSquareY[lineSquareIterator]
                                        + radiusOfCenter * .25f,
                                WordSquareX[lineSquareIterator],
                                WordSquareY[lineSquareIterator]
                                        - radiusOfCenter * .25f)) {
                            if (charIterator == 0) {
                                lineStartint = lineSquareIterator;
                            }
                            lineFinint = lineSquareIterator;
                            charX[charIterator] = WordSquareX[lineSquareIterator];
                            charY[charIterator] = WordSquareY[lineSquareIterator];
                            charIterator++;
                        }
                        lineSquareIterator++;
                    }
                }

            }

                if (swipeAngle >= 202.5f && swipeAngle < 247.5f) {
                    canvas.drawLine(aroundCircleX[7], aroundCircleY[7],
                            aroundCircleX[7+8], aroundCircleY[7+8], highlightPaint6);
                lineSquareIterator = 0;
                charIterator = 0;
                for (int j = 1; j <= NumberRowsCols; j++) {
                    for (int u = 1; u <= NumberRowsCols; u++) {

                        if (lookForCrosses(aroundCircleX[7],
                                aroundCircleY[7], aroundCircleX[7+8],
                                aroundCircleY[7+8],
                                WordSquareX[lineSquareIterator]
                                        + radiusOfCenter * .25f,
                                WordSquareY[lineSquareIterator],
                                WordSquareX[lineSquareIterator]
                                        - radiusOfCenter * .25f,
                                WordSquareY[lineSquareIterator])) {
                            if (lookForCrosses(aroundCircleX[7],
                                    aroundCircleY[7],
                                    aroundCircleX[7+8],
                                    aroundCircleY[7+8],
                                    WordSquareX[lineSquareIterator],
                                    WordSquareY[lineSquareIterator]
                                            + radiusOfCenter * .25f,
                                    WordSquareX[lineSquareIterator],
                                    WordSquareY[lineSquareIterator]
                                            - radiusOfCenter * .25f)) {
                                if (charIterator == 0) {
                                    lineStartint = lineSquareIterator;
                                }
                                lineFinint = lineSquareIterator;
                                charX[charIterator] = WordSquareX[lineSquareIterator];
                                charY[charIterator] = WordSquareY[lineSquareIterator];
                                charIterator++;
                            }
                        }
                        lineSquareIterator++;
                    }
                }

            }
                if (swipeAngle >= 247.5f && swipeAngle < 292.5f) {
                    canvas.drawLine(aroundCircleX[6], aroundCircleY[6],
                            aroundCircleX[6+8], aroundCircleY[6+8], highlightPaint6);

                lineSquareIterator = 0;
                charIterator = 0;
                for (int j = 1; j <= NumberRowsCols; j++) {
                    for (int u = 1; u <= NumberRowsCols; u++) {

                        if (lookForCrosses(aroundCircleX[6],
                                aroundCircleY[6], aroundCircleX[6+8],
                                aroundCircleY[6+8],
                                WordSquareX[lineSquareIterator]
                                        + radiusOfCenter * .35f,
                                WordSquareY[lineSquareIterator],
                                WordSquareX[lineSquareIterator]
                                        - radiusOfCenter * .35f,
                                WordSquareY[lineSquareIterator])) {
                            if (charIterator == 0) {
                                lineStartint = lineSquareIterator;
                            }
                            lineFinint = lineSquareIterator;
                            charX[charIterator] = WordSquareX[lineSquareIterator];
                            charY[charIterator] = WordSquareY[lineSquareIterator];
                            charIterator++;
                        }
                        lineSquareIterator++;
                    }
                }

            }

                if (swipeAngle >= 292.5f && swipeAngle < 337.5f) {
                    canvas.drawLine(aroundCircleX[5], aroundCircleY[5],
                            aroundCircleX[5+8], aroundCircleY[5+8], highlightPaint6);
                lineSquareIterator = 0;
                charIterator = 0;
                for (int j = 1; j <= NumberRowsCols; j++) {
                    for (int u = 1; u <= NumberRowsCols; u++) {

                        if (lookForCrosses(aroundCircleX[5],
                                aroundCircleY[5], aroundCircleX[5+8],
                                aroundCircleY[5+8],
                                WordSquareX[lineSquareIterator]
                                        + radiusOfCenter * .25f,
                                WordSquareY[lineSquareIterator],
                                WordSquareX[lineSquareIterator]
                                        - radiusOfCenter * .25f,
                                WordSquareY[lineSquareIterator])) {
                            if (lookForCrosses(aroundCircleX[5],
                                    aroundCircleY[5],
                                    aroundCircleX[5+8],
                                    aroundCircleY[5+8],
                                    WordSquareX[lineSquareIterator],
                                    WordSquareY[lineSquareIterator]
                                            + radiusOfCenter * .25f,
                                    WordSquareX[lineSquareIterator],
                                    WordSquareY[lineSquareIterator]
                                            - radiusOfCenter * .25f)) {
                                if (charIterator == 0) {
                                    lineStartint = lineSquareIterator;
                                }
                                lineFinint = lineSquareIterator;
                                charX[charIterator] = WordSquareX[lineSquareIterator];
                                charY[charIterator] = WordSquareY[lineSquareIterator];
                                charIterator++;
                            }
                        }
                        lineSquareIterator++;
                    }
                }

            }

        }

            // One slot more than the number of crossed cells. The loop below also visits k ==
            // charIterator, which reads a charX entry left over from an earlier scan; that slot is
            // then set to a space, which checkWordForwardBackward strips out.
            charValue = new char[charIterator+1];
                for (int k = 0; k <= charIterator; k++) {
                    lineSquareIterator = 0;
                    for (int j = 1; j <= NumberRowsCols; j++) {
                        for (int i = 1; i <= NumberRowsCols; i++) {

                            // Cells are matched by centre position within 0.0018 * sw, about 1.9
                            // px on a 1080 px wide screen, because charX and charY were copied
                            // straight from WordSquareX and WordSquareY.
                            if (Math.abs(charY[k] - WordSquareY[lineSquareIterator]) < sw * .0018f
                                    && Math.abs((charX[k] - WordSquareX[lineSquareIterator])) < sw * .0018f) {
                                // Only the first collected cell decides the reading order.
                                if (k == 0) {
                                    if (lineSquareIterator == downPosition) {
                                        forwardReverse = true;
                                    } else {
                                        forwardReverse = false;
                                    }
                                }
                                charValue[k] = boardLetters[lineSquareIterator];
                            }
                            lineSquareIterator++;
                        }
                    }
                }

            charValue[charIterator] = ' ';

            // Both calls see the letters as stored in boardLetters, because upper-casing happens
            // only afterwards and only on charValue, not on reversed.
            checkWordForwardBackward(charValue);
            // checkWordForwardBackward lower-cased charValue in place, so the reversed copy is
            // lower case too. Its leading space is removed just like the trailing one.
            reversed = new StringBuilder(new String(charValue)).reverse().toString().toCharArray();
            checkWordForwardBackward(reversed);

            // Upper case is for display only: drawSideBar lists these letters.
            for (int i = 0; i < charValue.length; i++) {
                charValue[i] = Character.toUpperCase(charValue[i]);
            }

        }

        /**
         * Starts an explosion for a found word in slot explodeCounterIt. The slot becomes active,
         * takes a free lane for its y position, starts near the left edge with age 0, and the slot
         * index moves on. Whatever the slot held before is replaced.
         */
        private void newExplodeCall(String explodeWord) {


            ExplodeActive[explodeCounterIt] = true;

            //              if there is an open lane in YposTaken
            for (int i = 0; i < YposTaken.length; i++) {
                // YposTaken[i] true means lane i is taken. The first free lane is claimed, its
                // index is kept so drawExplosion can free it later, and the loop ends. Lane i sits
                // at sh * (0.25 + 0.07 * i); with sh = 1000, lane 2 is at y = 390.
                if (!YposTaken[i]) {
                    ExplodeBacky[explodeCounterIt] = sh * 0.25F + sh * 0.07f * i;
                    YposTaken[i] = true;
                    ExplodeYValue[explodeCounterIt] = i;
                    break;
                } else {
                    // A taken lane points this explosion at lane 1, where it stays when every
                    // lane is taken; a later free lane overwrites this choice.
                    ExplodeBacky[explodeCounterIt] = sh * 0.25f + sh * 0.07f;
                    ExplodeYValue[explodeCounterIt] = 1;
                }

            }



            // The explosion starts 0.005 * sw from the left edge, and drawExplosion moves it right
            // every frame.
            ExplodeBackx[explodeCounterIt] = sw * 0.005f;
            ExplodeWord[explodeCounterIt] = explodeWord;
            // Age 0 makes drawExplosion pick a colour on the slot's next frame.
            ExplodeCounter[explodeCounterIt] = 0;

            explodeCounterIt++;
            //              wrap around after 100 explosions
            if (explodeCounterIt >= 100) {
                explodeCounterIt = 0;
            }
        }

        /**
         * Draws the pad and its knob. The knob follows the last touch point only while that point
         * is within 0.13 * sw of the pad centre, 140 px on a 1080 px screen; beyond that it stays
         * at its last position inside. ACTION_UP puts Xpos[3] back at the centre, so the knob
         * returns.
         */
        private void JoyStick(){



            double distanceBetweenJoys = Math.sqrt(((joyStickStartX - Xpos[3]) * (joyStickStartX - Xpos[3]) + (joyStickStartY - Ypos[3]) * (joyStickStartY - Ypos[3])));

            if (distanceBetweenJoys <  sw * 0.13f) {
                joyStickStartInsideX = Xpos[3];
                joyStickStartInsideY = Ypos[3];
            }

            //draw the outer and inner joystick circles
            canvas.drawCircle(joyStickStartX, joyStickStartY, joyStickRadius, letterPaint);

            canvas.drawCircle(joyStickStartInsideX, joyStickStartInsideY, joyStickRadiusInner, blackPaint);


        }

        /**
         * Tests whether segment A-B crosses segment C-D by solving both parametric equations. For
         * example, A(0,0), B(2,0), C(1,-1) and D(1,1) give a Denominator of 4 and both numerators
         * 2, so r = s = 0.5 and the result is true.
         */
        private boolean lookForCrosses(float xa, float ya, float xb, float yb, float xc, float yc, float xd, float yd) {
            float Denominator = (xb - xa) * (yd - yc) - (yb - ya) * (xd - xc);
            float numer1 = (ya - yc) * (xd - xc) - (xa - xc) * (yd - yc);
            float numer2 = (ya - yc) * (xb - xa) - (xa - xc) * (yb - ya);

            if (Denominator == 0) {
// if the numerators are all zero and the denominator is then the line segments are coincident
                return numer1 == 0 && numer2 == 0;
            }

//calc ptrs from parametric equation
            float r = numer1 / Denominator;
            // r is the position of the crossing along A-B and s its position along C-D, each as a
            // fraction of that segment.
            float s = numer2 / Denominator;
            // now check to see where the parametres exist on the (0-1) range.
            return (r >= 0 && r <= 1) && (s >= 0 && s <= 1);
        }

        /**
         * Lower-cases chararray in place, drops the spaces and compares the result with every word
         * not yet found. Each match marks the word, adds one to searchScore and saves it, may
         * raise the level-passed flag, stores a highlight line from lineStartint to lineFinint and
         * starts an explosion. A word that appears twice in the list is matched twice by one
         * swipe.
         */
        public void checkWordForwardBackward(char[] chararray) {
//             convert word to lower case string for comparison
            for (int i = 0; i < chararray.length; i++) {
                chararray[i] = Character.toLowerCase(chararray[i]);
            }
            word = String.valueOf(chararray);
            word = word.replace(" ", "");

            // compare word with list of words


            for (int k = 0; k < wordList.length; k++) {

                // Found words are skipped, so a second swipe over the same word neither scores nor
                // adds a line.
                if (!correctWord[k]) {

                    if (wordList[k].equals(word)) {

                        correctWord[k] = true;
                        searchScore++;

                        Preference.getInstance().put(MainActivity.this, PrefConst.PREFKEY_TOTAL_SEARCH, searchScore);

                        if (currentLevel == 1) {
                            if (searchScore >= 5) {
                                displayingLevelPassed = true;
                            }

                        } else {
                            // searchScore starts at 0 on each level. Level 1 passes at 5 and level n
                            // at (n - 1) * 30 + 5, so level 3 passes at 65.
                            if (searchScore >= (currentLevel - 1) * 30 + 5) {
                                displayingLevelPassed = true;
                            }

                        }

                        // The colour code is 1 to 9. The line count saved here is the value before
                        // this line is added; onPause later saves the count after it.
                        ColorHighLight[LineCounter] = random.nextInt(9) + 1;
                        lineHighliteStartInt[LineCounter] = lineStartint;
                        lineHighliteFinInt[LineCounter] = lineFinint;
                        Preference.getInstance().put(MainActivity.this, PrefConst.PREFKEY_LINE_NUMBER, LineCounter);
                        LineCounter++;
                        //make new explosion


                        newExplodeCall(word);
                    }
                }
            }

        }

        /**
         * Returns true when the square of half-size radiusCenter around the point overlaps the
         * screen. A point at x = -5 with radius 10 still counts, since -5 + 10 > 0.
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

        /**
         * Shown in place of the sidebar while displayingLevelPassed is true. A tap sets
         * makeLevelNew; the next frame then asks the main thread to show an interstitial and
         * builds the next level, which clears the passed flag.
         */
        public void nextLevelDisplay() {

//            draw background
            drawBackground();
//        draw text
            canvas.drawText("Level " + currentLevel + " Passed",
                    sw * 0.12f, sh * 0.2f, largeTextPaint);
            canvas.drawText("Tap to go to Level " + (currentLevel+1),
                    sw * 0.12f, sh * 0.5f, largeTextPaint);
            if (makeLevelNew) {

                // The message is posted instead of calling the ad directly, so the ad is handled
                // on the main looper rather than on this drawing thread.
                Message message = mHandler.obtainMessage(ACTION_ADMOB_IS_LOADED, null);
                message.sendToTarget();
                MakeAndStartNextLevel();

                displayingLevelPassed = false;
                makeLevelNew = false;

            }

        }

        /**
         * Loads the word list from the raw resource, skipping its first line, and runs the grid
         * generator on it. For a new game it resets the found flags, the score, the highlight
         * lines and boardLetters; otherwise the restored board is kept. It then sets the letter
         * and panel paints, whose sizes depend on the radiusOfCenter and sw set by resetGameState.
         */
        private void startSearchPuzzleNew() {
            //get our word list
            InputStream wordListStream = getResources().openRawResource(R.raw.wordthreethous);
            // DataInputStream.readLine treats each byte as one character and stops at a line end,
            // giving one word per line. An IOException is printed, and the words read so far are
            // kept.
            DataInputStream myDIS = new DataInputStream(wordListStream);


            // skip the first line
            try {
                myDIS.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }

            ArrayList<String> list = new ArrayList<String>();
            try {
                String myCurrentWord;
                while ((myCurrentWord = myDIS.readLine()) != null) {
                    list.add(myCurrentWord);
                }
                myDIS.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // wordList[k] pairs with correctWord[k], so the list must stay within 50100 entries.
            wordList = list.toArray(new String[list.size()]);
            listLength = wordList.length;


            if (MakeNewGame) {
                // Only a new game clears the flags here; otherwise correctWord keeps the flags
                // restored in onCreate.
                for (int k = 0; k < wordList.length; k++) {
                    correctWord[k] = false;
                }
                searchScore = 0;

            }

            //word search generator
            WordSearch wordSearch = new WordSearch(wordList, NumberRowsCols);

            // The generator runs on every call, but its letters are used only when MakeNewGame is
            // set.
            char[] newLetters = toCharacterArray(wordSearch.toString());

//            if there is a new game
            if (MakeNewGame) {
                // The generated grid replaces boardLetters only for a new game. Otherwise it is
                // discarded and the current board stays.
                boardLetters = newLetters;



                // Old lines are taken out of use with code 11 and cell 10100, past the 3364 grid
                // cells but within the 50100-slot arrays. Setting LineCounter to 0 stops
                // drawWordSquare from reading them.
                for (int i = 0; i < LineCounter; i++) {
                    ColorHighLight[i] = 11;
                    lineHighliteStartInt[i] = 10100;
                    lineHighliteFinInt[i] = 10100;
                }

                LineCounter = 0;

            }



            //get charset
            letterPaint.setTextSize(radiusOfCenter);
            // The font asset is loaded again on every call.
            Typeface tf = Typeface.createFromAsset(getAssets(), "OpenSans-Bold.ttf");
            letterPaint.setTypeface(tf);
            panelTextPaint.setTypeface(tf);
            panelTextPaint.setTextSize(sw * 0.05535f);

            panelTextPaint.setColor(Color.WHITE);
            letterPaint.setColor(Color.WHITE);


            if (MakeNewGame) {
                MakeNewGame = false;

            }
        }

        /**
         * One call takes 200 steps of 0.01, which turns spikeAngle by 2, a full turn. Radii are in
         * units of sh * 0.0001, so a radius of 300 with sh = 2000 is 60 px. The second ring sits
         * 170 units inside outer and 150 inside inner.
         */
        public void drawSpikeSphere(float x, float y, int inner, int outer, String color, int alpha) {
            int i;
            int countLinesOut = 0;
            int countLinesIn = 0;

            float secondRingXout[] = new float[200];
            float secondRingYout[] = new float[200];
            float secondRingXin[] = new float[200];
            float secondRingYin[] = new float[200];

            for (i = 0; i < 200; i++) {
                // place spikes around the determined radius
                if (i % 20 == 0) {
                    // Every 20th step adds an outer point, so 200 steps give 10 outer points 36
                    // degrees apart. Inner points are taken at steps 10, 30, ... 190, halfway
                    // between them.
                    countLinesOut++;
                    outX[countLinesOut] = (float) (x + sh * 0.0001f * outer * Math.cos(3.14159f * spikeAngle));
                    outY[countLinesOut] = (float) (y - sh * 0.0001f * outer * Math.sin(3.14159f * spikeAngle));
                    secondRingXout[countLinesOut] = (float) (x + sh * 0.0001f * (outer - 170) * Math.cos(3.14159f * spikeAngle));
                    secondRingYout[countLinesOut] = (float) (y - sh * 0.0001f * (outer - 170) * Math.sin(3.14159f * spikeAngle));
                }
                if (i % 10 == 0) {
                    if (!(i % 20 == 0)) {
                        countLinesIn++;
                        inX[countLinesIn] = (float) (x + sh * 0.0001f * inner * Math.cos(3.14159f * spikeAngle));
                        inY[countLinesIn] = (float) (y - sh * 0.0001f * inner * Math.sin(3.14159f * spikeAngle));
                        secondRingXin[countLinesIn] = (float) (x + sh * 0.0001f * (inner - 150) * Math.cos(3.14159f * spikeAngle));
                        secondRingYin[countLinesIn] = (float) (y - sh * 0.0001f * (inner - 150) * Math.sin(3.14159f * spikeAngle));
                    }
                }
                spikeAngle = spikeAngle + 0.01;
                if (spikeAngle == 2) {
                    spikeAngle = 0;
                }
            }

            spikePaint.setColor(Color.parseColor(color));
            spikePaint.setAlpha(alpha);
            // Spoke i joins inner point i to outer point i on both rings. The loop below then
            // joins inner point i to outer point i + 1, and the last inner point back to outer
            // point 1, which closes the zigzag.
            for (i = 1; i <= countLinesIn; i++) {

//                                Draw the actual line
                    canvas.drawLine(inX[i], inY[i], outX[i], outY[i], spikePaint);
                    canvas.drawLine(secondRingXin[i], secondRingYin[i], secondRingXout[i], secondRingYout[i], spikePaint);
            }

            // draw the linkage lines
            for (i = 1; i <= countLinesIn; i++) {
                if (i == countLinesIn){
                    canvas.drawLine(inX[i], inY[i], outX[1], outY[1], spikePaint);
                    canvas.drawLine(secondRingXin[i], secondRingYin[i], secondRingXout[1], secondRingYout[1], spikePaint);
                }else {
//                                Draw the actual line
                    canvas.drawLine(inX[i], inY[i], outX[i + 1], outY[i + 1], spikePaint);
                    canvas.drawLine(secondRingXin[i], secondRingYin[i], secondRingXout[i + 1], secondRingYout[i + 1], spikePaint);
                }
            }
        }

        /**
         * Advances and draws each active explosion slot once per frame. Age grows by 5 per frame,
         * so a slot lives 201 frames before it resets and frees its lane. Fading starts once age
         * passes 695, so alpha falls by 1 per frame for 61 frames, from 200 to 139. The word
         * drifts right at 0.153 * sw per second over a black box, with the spike ring drawn around
         * it.
         */
        public void drawExplosion(){
            for (int i = 0; i < 100; i++) {
                //  if there is an explosion update it
                if (ExplodeActive[i]) {

//                    on first pass feed in color
                    if (ExplodeCounter[i] == 0) {
//                  generate random color
                        int randomNumber = random.nextInt(5) + 1;
                        // A random number from 1 to 5 chooses the colour, and every case uses a
                        // start radius of 300.
                        switch (randomNumber) {

                            case 1:
                                outerForExplosion[i] = 300;
                                expColor[i] = burntOrange;
                                break;
                            case 2:
                                outerForExplosion[i] = 300;
                                expColor[i] = sea;
                                break;
                            case 3:
                                outerForExplosion[i] = 300;
                                expColor[i] = peacockBlue;
                                break;
                            case 4:
                                outerForExplosion[i] = 300;
                                expColor[i] = ChristmasRed;
                                break;
                            case 5:
                                outerForExplosion[i] = 300;
                                expColor[i] = ivory;
                                break;
                            default:
                                outerForExplosion[i] = 300;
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

                    // The word is measured every frame to size the black box behind it, which
                    // extends 10% of the text size past each side.
                    largeTextPaint.getTextBounds(ExplodeWord[i], 0, ExplodeWord[i].length(), textBounds);
                    mTextWidthexplode[i] = (int) largeTextPaint.measureText(ExplodeWord[i]);
                    mTextHeightexplode[i] = textBounds.height();

//                    //draw the explosion
                    drawSpikeSphere(ExplodeBackx[i], ExplodeBacky[i], outerForExplosion[i] + ExplodeCounter[i], ExplodeCounter[i], expColor[i], exAlph[i]);
                    //draw rect


                    canvas.drawRect(ExplodeBackx[i] - (mTextWidthexplode[i] * 0.1f),
                            ExplodeBacky[i] - mTextHeightexplode[i] - (mTextHeightexplode[i] * 0.1f),
                            ExplodeBackx[i] + mTextWidthexplode[i] + mTextWidthexplode[i] * 0.1f,
                            ExplodeBacky[i] + mTextHeightexplode[i] * 0.1f, blackPaint);
                    canvas.drawText(ExplodeWord[i], ExplodeBackx[i], ExplodeBacky[i], largeTextPaint);


                    ExplodeCounter[i] += 5;
                    if (ExplodeCounter[i] > 1000) {
                        outerForExplosion[i] = 300;
                        expColor[i] = ChristmasRed;
                        exAlph[i] = 200;
                        ExplodeCounter[i] = 0;
                        ExplodeActive[i] = false;
                        explodeOut[i] = true;
//                        free the Ypos spot
                        YposTaken[ExplodeYValue[i]] = false;

                    }

                }

            }
        }

        /**
         * Draws the background image, scaled to a square about the size of the longer screen side.
         * A new image number from 1 to 13 is picked only when getNewBitmap is set, but the image
         * is decoded and scaled again on every call. sizeBitmap bounces between -1 and 531 by one
         * per call, so the square's side goes from about 1.0 to 1.27 times the longer side and
         * back.
         */
        private void drawBackground() {
            if (getNewBitmap) {
                bitmapNumber = random.nextInt(13)+1;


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

            if (sw < sh) {

                smallPng = getResizedBitmap(smallPng, sh * (0.0005f * sizeBitmap + 1), sh * (0.0005f * sizeBitmap + 1));
            } else {
                smallPng = getResizedBitmap(smallPng, sw * (0.0005f * sizeBitmap + 1), sw * (0.0005f * sizeBitmap + 1));
            }
            // Drawn at (0, 0) with highlightPaint1, whose alpha of 200 lets the black clear colour
            // show through slightly.
            canvas.drawBitmap(smallPng, 0, 0, highlightPaint1);

        }

        public void MakeAndStartNextLevel() {
            // passedLevels has 101 slots, so level 101 uses index 100. The cap below keeps later
            // calls inside that range.
            passedLevels[currentLevel - 1] = true;
            currentLevel++;
            puzzleNumber = currentLevel;
            if (puzzleNumber >= 101) {
                puzzleNumber = 101;
                currentLevel = 101;
            }
            searchScore = 0;
            // The new puzzle number and a zero score are saved before resetGameState, because
            // resetGameState reads the level, the score and LineCounter back from Preference.
            Preference.getInstance().put(MainActivity.this, PrefConst.PREFKEY_PUZZLE, puzzleNumber);
            Preference.getInstance().put(MainActivity.this, PrefConst.PREFKEY_TOTAL_SEARCH, searchScore);
            resetGameState();
            MakeNewGame = true;
            startSearchPuzzleNew();
            // The grid is rebuilt after the new puzzle so boardLetters already holds the new
            // letters when glyphs are measured.
            initializeWordSquare(sw * .25f, sh * .75f, NumberRowsCols);
        }

        /**
         * Copies the string into a new char array one character at a time. A null string gives
         * null.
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
         * Recomputes every cell position and glyph size, and the bounding box of all cells;
         * boardLetters must hold at least rowscols * rowscols letters.
         */
        private void initializeWordSquare(float cX, float cY, int rowscols) {
            int rowIterator, colsIterator;
            WordSquareIterator = 0;
            // The bounds start inverted, far outside any real value, so the first cell sets all
            // four.
            maxX = -sh * 50;
            maxY = -sh * 50;
            minX = sh * 50;
            minY = sh * 50;
            // Maps the slider fraction to the spacing: the left end gives 0.015324 * sw and the
            // right end 0.095324 * sw. With sw = 1000 and the knob at 500, (500 - 100) / 500 =
            // 0.8, so the spacing is 15.3 + 64 = 79.3 px.
            radiusOfCenter = sw * .015324f + sw * .080000f * ((optionsLetterScrollPos - optionsLetterScrollLeft) / (optionsLetterScrollRight - optionsLetterScrollLeft));
            for (rowIterator = 1; rowIterator <= rowscols; rowIterator++) {
                for (colsIterator = 1; colsIterator <= rowscols; colsIterator++) {
                    // Columns run right from cX and rows run up from cY, so cell 0 is bottom-left,
                    // one spacing right of and above (cX, cY). At 79 px spacing, 58 rows span
                    // about 4600 px, which is why the grid is panned.
                    WordSquareX[WordSquareIterator] = radiusOfCenter * colsIterator + cX;
                    WordSquareY[WordSquareIterator] = cY - radiusOfCenter * rowIterator;
                    // Takes the single character at this cell's index in boardLetters.
                    letterPaint.getTextBounds(boardLetters, WordSquareIterator, 1, textBounds);
                    mTextWidthLetter[WordSquareIterator] = (int) letterPaint.measureText(String.valueOf(boardLetters[WordSquareIterator]));
                    mTextHeightLetter[WordSquareIterator] = (textBounds.height());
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
         * Draws the background, every stored highlight line, the swipe line from a pressed cell
         * and the visible letters, then either the level-passed screen or the sidebar. A cell
         * counts as visible when its centre is within 0.585 of the screen size from the screen
         * centre: x from -92 to 1172 on a 1080 px width, so letters partly off the edge still
         * draw.
         */
        private void drawWordSquare(int rowscols) {
            drawBackground();
            for (int kc = 0; kc < LineCounter; kc++) {
                // draw a highlight line only if one of its ends lies near the visible area
                if (
                        (Math.abs(WordSquareX[lineHighliteStartInt[kc]] - (sw * .5f)) <= (sw * .585f) || Math.abs(WordSquareX[lineHighliteFinInt[kc]] - (sw * .5f)) <= (sw * .585f))
                                &&
                                (Math.abs(WordSquareY[lineHighliteStartInt[kc]] - (sh * .5f)) <= (sh * .585f) || Math.abs(WordSquareY[lineHighliteFinInt[kc]] - (sh * .5f)) <= (sh * .585f))
                        ) {
                    // The angle points from the end cell to the start cell, so both ends are
                    // pushed 0.8 letter heights outward along the line. The start cell's letter
                    // height is used for both ends.
                    highliteAngle = (float) (Math.atan2(WordSquareY[lineHighliteStartInt[kc]] - WordSquareY[lineHighliteFinInt[kc]], WordSquareX[lineHighliteStartInt[kc]] - WordSquareX[lineHighliteFinInt[kc]]));
                    switch (ColorHighLight[kc]) {
                        case 1:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), highlightPaint1);
                            break;
                        case 2:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), highlightPaint2);
                            break;
                        case 3:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), highlightPaint3);
                            break;
                        case 4:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), highlightPaint4);
                            break;
                        case 5:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), highlightPaint5);
                            break;
                        case 6:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), highlightPaint6);
                            break;
                        case 7:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), highlightPaint7);
                            break;
                        case 8:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), highlightPaint8);
                            break;
                        case 9:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), highlightPaint9);
                            break;
                        // Any color code outside 1 to 9 uses highlightPaint10.
                        default:
                            canvas.drawLine((float) (WordSquareX[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteStartInt[kc]] - (-mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), (float) (WordSquareX[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.cos(highliteAngle))), (float) (WordSquareY[lineHighliteFinInt[kc]] - (mTextHeightLetter[lineHighliteStartInt[kc]] * .800000f) * (Math.sin(highliteAngle))), highlightPaint10);
                            break;
                    }
                }
            }
            int rowIterator;
            int colsIterator;

            WordSquareIterator = 0;
            for (rowIterator = 1; rowIterator <= rowscols; rowIterator++) {
                for (colsIterator = 1; colsIterator <= rowscols; colsIterator++) {
                    {
                        if (Math.abs(WordSquareX[WordSquareIterator] - (sw * .5f)) <= (sw * .585f) && Math.abs(WordSquareY[WordSquareIterator] - (sh * .5f)) <= (sh * .585f)) {
                            // Only the cell pressed in this touch starts a swipe line, and only
                            // while the touch lasts.
                            if (OnceTapped == true && startLetter[WordSquareIterator] == true) {
                                anglesAndLines(WordSquareX[WordSquareIterator], WordSquareY[WordSquareIterator], angleMove, WordSquareIterator);
                            }
                        }
                    }
                    WordSquareIterator++;
                }
            }

            WordSquareIterator = 0;
            for (rowIterator = 1; rowIterator <= rowscols; rowIterator++) {
                for (colsIterator = 1; colsIterator <= rowscols; colsIterator++) {

                    if (Math.abs(WordSquareX[WordSquareIterator] - (sw * .5f)) <= (sw * .585f) && Math.abs(WordSquareY[WordSquareIterator] - (sh * .5f)) <= (sh * .585f))
                        canvas.drawText("" + boardLetters[WordSquareIterator], WordSquareX[WordSquareIterator] - (mTextWidthLetter[WordSquareIterator] / 2.0f), WordSquareY[WordSquareIterator] + (mTextHeightLetter[WordSquareIterator] / 2.0f), letterPaint);
                    WordSquareIterator++;
                }
            }
            // The level-passed screen replaces the sidebar, so the panel cannot be used until the
            // next level starts.
            if (displayingLevelPassed) {
                nextLevelDisplay();
            } else {
                drawSideBar();
            }
        }

        /**
         * Draws the side bar and options panel for one frame. canvas must already be a valid
         * drawing target. wordList and Emoji slots 0 to 5, with their sizes, must be filled first.
         */
        private void drawSideBar() {

            if (!optionsClicked&&!optionsExited){
                // The text under the grid is drawn only while the panel is fully closed.
                drawCorrectListUnder();
            }


            canvas.drawLine(minX-sh*0.053f,minY-sh*0.053f,maxX+sh*0.053f,minY-sh*0.053f,wallPaint);
            canvas.drawLine(minX-sh*0.053f,maxY+sh*0.053f,maxX+sh*0.053f,maxY+sh*0.053f,wallPaint);
            canvas.drawLine(maxX+sh*0.053f,minY-sh*0.053f,maxX+sh*0.053f,maxY+sh*0.053f,wallPaint);
            canvas.drawLine(minX-sh*0.053f,minY-sh*0.053f,minX-sh*0.053f,maxY+sh*0.053f,wallPaint);
            canvas.drawRect(minX-sh*0.053f-sw*0.009f,minY-sh*0.053f-sw*0.009f,minX-sh*0.053f+sw*0.009f,minY-sh*0.053f+sw*0.009f,wallPaint);
            canvas.drawRect(maxX+sh*0.053f-sw*0.009f,minY-sh*0.053f-sw*0.009f,maxX+sh*0.053f+sw*0.009f,minY-sh*0.053f+sw*0.009f,wallPaint);
            canvas.drawRect(minX-sh*0.053f-sw*0.009f,maxY+sh*0.053f-sw*0.009f,minX-sh*0.053f+sw*0.009f,maxY+sh*0.053f+sw*0.009f,wallPaint);
            canvas.drawRect(maxX+sh*0.053f-sw*0.009f,maxY+sh*0.053f-sw*0.009f,maxX+sh*0.053f+sw*0.009f,maxY+sh*0.053f+sw*0.009f,wallPaint);

            // Red strip from the left edge to 0.12 * sw past optionsMove, just beyond the options
            // button. It widens as the panel slides out.
            canvas.drawRect(0,0,optionsMove+sw*.12f,sh,wallPaint);

            // Swiped letters are listed down the strip from 0.293 * sh, one step of 0.05535 * sw
            // apart. For a backward read they are listed from the last entry, starting one step
            // higher, so the trailing space lands at the top instead of the bottom.
            if (forwardReverse) {
                for (int i = 0; i < charValue.length; i++) {
                    canvas.drawText(charValue[i]+"", optionsMove + sw * 0.05f, sh * .293f + sw * .05535f*i, panelTextPaint);
                }
            }else{
                int p=charValue.length-1;
                for (int i = 0; i < charValue.length; i++) {
                    canvas.drawText(charValue[p]+"", optionsMove + sw * 0.05f, sh * .293f - sw * .05535f +sw*0.05535f*i, panelTextPaint);
                    p=p-1;
                }
            }



            if (optionsExited){
                // Resizing and rebuilding the grid happen once per close. The flag is cleared
                // before initializeWordSquare so later closing frames skip this block.
                if (addRadiusOnce) {
                    // The new spacing is applied only on closing. It resizes the letters and all
                    // ten highlight strokes, and then the grid is laid out again from its start
                    // position, so any panning is lost.
                    radiusOfCenter = ((sw * 0.015324f) + sw * 0.08F * ((optionsLetterScrollPos - optionsLetterScrollLeft) / (optionsLetterScrollRight - optionsLetterScrollLeft)));
                    letterPaint.setTextSize(radiusOfCenter);
                    highlightPaint1.setStrokeWidth(radiusOfCenter *.8f);
                    highlightPaint2.setStrokeWidth(radiusOfCenter * .8f);
                    highlightPaint3.setStrokeWidth(radiusOfCenter * .8f);
                    highlightPaint4.setStrokeWidth(radiusOfCenter *.8f);
                    highlightPaint5.setStrokeWidth(radiusOfCenter * .8f);
                    highlightPaint6.setStrokeWidth(radiusOfCenter * .8f);

                    highlightPaint7.setStrokeWidth(radiusOfCenter * .8f);
                    highlightPaint8.setStrokeWidth(radiusOfCenter * .8f);

                    highlightPaint9.setStrokeWidth(radiusOfCenter * .8f);
                    highlightPaint10.setStrokeWidth(radiusOfCenter * .8f);

                    whitePaint.setTextSize(radiusOfCenter);
                    addRadiusOnce=false;
                    initializeWordSquare(sw*.25f,sh*.75f,NumberRowsCols);

                }

                // While the panel closes, the list buttons move down at 0.531 * sw per second
                // until they reach the options button, and the panel slides left at 0.8253 * sw
                // per second.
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
                // Closing ends once the panel passes the left edge: optionsMove is clamped to 0
                // and optionsExited is cleared.
                if (optionsMove<0){
                    optionsMove=0;
                    optionsExited=false;
                }
                // During closing every visible word gets a box in panelTextPaint; found words are
                // not marked differently as they are while the panel is open.
                for (int j = 0; j < wordList.length; j++) {
                    if (topOfWordList+sw*.0453f*j>sh*.08f&&topOfWordList+sw*.0453f*j<sh*.78f) {
                        canvas.drawText(wordList[j], sw * .2124f - (sw*.7f)+optionsMove, topOfWordList + sw * .0453f * j, panelTextPaint);
                        canvas.drawRect(sw * .18f - (sw*.7f)+optionsMove, topOfWordList+ sw * .0453f * j - sw * .02f, sw * .2f - (sw*.7f)+optionsMove, topOfWordList+ sw * .0453f * j, panelTextPaint);
                    }
                }



                canvas.drawRect(dwnbtnx-sw*.05f,dwnbtny-sw*.05f,dwnbtnx+sw*.05f,dwnbtny+sw*.05f,highlightPaint5);
                canvas.drawRect(upbtnx-sw*.05f,upbtny-sw*.05f,upbtnx+sw*.05f,upbtny+sw*.05f,highlightPaint5);
                canvas.drawText(Emoji[1],dwnbtnx-EmojiWidth[1]/2,dwnbtny +(EmojiHeight[1]/3.5f),emojiPaint);
                canvas.drawText(Emoji[0],upbtnx-EmojiWidth[0]/2,upbtny+(EmojiHeight[0]/3.5f),emojiPaint);


                canvas.drawLine(optionsLetterScrollLeft-(sw*.7f)+optionsMove,optionsLetterScrollY,optionsLetterScrollRight-(sw*.7f)+optionsMove,optionsLetterScrollY,panelTextPaint);
                canvas.drawRect(optionsLetterScrollPos-(sw*.7f)+optionsMove-sw*.05f,optionsLetterScrollY-sw*.05f,optionsLetterScrollPos+sw*.05f-(sw*.7f)+optionsMove,optionsLetterScrollY+sw*.05f,highlightPaint9);
                canvas.drawText(Emoji[4],optionsLetterScrollPos-(sw*.7f)+optionsMove-EmojiWidth[4]/2,optionsLetterScrollY+(EmojiHeight[4]/3.5f),emojiPaint);

                // The 'A' preview takes the size the letters will have at the slider's current
                // position.
                blackPaint.setTextSize((sw*.015324f)+sw*.08f*((optionsLetterScrollPos-optionsLetterScrollLeft)/(optionsLetterScrollRight-optionsLetterScrollLeft)));
                canvas.drawText("A",(sw*.25f)-(sw*.7f)+optionsMove,optionsLetterScrollY+(sh*.075f),blackPaint);

                canvas.drawText("-",optionsLetterScrollLeft-(sw*.7f)+optionsMove,optionsLetterScrollY-(sw*.03f),blackPaint);
                canvas.drawText("+",optionsLetterScrollRight-(sw*.7f)+optionsMove,optionsLetterScrollY-(sw*.03f),blackPaint);

            }


            // Opening: the panel slides right at 0.8253 * sw per second until optionsMove reaches
            // 0.7 * sw. Then the down and up buttons slide up to 0.7 * sh and 0.58 * sh.
            if (optionsClicked) {
                optionsMove=optionsMove+(sw*0.8253f)/fps;
                upbtnx=optionsMove+sw*0.05f-sw*0.01f;
                dwnbtnx=optionsMove+sw*0.05f-sw*0.01f;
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

                // The list scrolls a fixed 0.098 * sh per frame while a button is held.
                if (moveWordListUp){
                    topOfWordList=topOfWordList+sh*.098f;
                }else
                if (moveWordListDown){
                    topOfWordList=topOfWordList-sh*.098f;
                }

                // The first word stays at or above 0.1 * sh, and the last word at or below 0.8 *
                // sh. With 1000 words and sw = 1000 the list is 45,300 px long, so topOfWordList
                // can go down to 0.8 * sh - 45,300.
                if (topOfWordList>sh*.100f){
                    topOfWordList=sh*.100f;
                }

                if (topOfWordList+sw*.0453f*wordList.length<sh*.800f){
                    topOfWordList=sh*.800f-sw*.0453f*wordList.length;
                }

                // Only words whose baseline falls between 0.08 * sh and 0.78 * sh are drawn.
                for (int j = 0; j < wordList.length; j++) {


                    if (topOfWordList+sw*.0453f*j>sh*.08f&&topOfWordList+sw*.0453f*j<sh*.78f) {
                        canvas.drawText(wordList[j], sw * .2124f - (sw*.7f)+optionsMove, topOfWordList + sw * .0453f * j, panelTextPaint);

                        // correctWord is indexed by list position, so wordList may hold at most
                        // 50100 entries.
                        if (correctWord[j]){
                            // Found words get a highlightPaint1 box to the left of the word.
                            canvas.drawRect(sw * .18f - (sw*.7f)+optionsMove, topOfWordList+ sw * .0453f * j - sw * .02f, sw * .2f - (sw*.7f)+optionsMove, topOfWordList+ sw * .0453f * j, highlightPaint1);
                        }

                    }

                }





                canvas.drawRect(dwnbtnx-sw*.05f,dwnbtny-sw*.05f,dwnbtnx+sw*.05f,dwnbtny+sw*.05f,highlightPaint5);
                canvas.drawRect(upbtnx-sw*.05f,upbtny-sw*.05f,upbtnx+sw*.05f,upbtny+sw*.05f,highlightPaint5);
                canvas.drawText(Emoji[1],dwnbtnx-EmojiWidth[1]/2,dwnbtny +(EmojiHeight[1]/3.5f),emojiPaint);
                canvas.drawText(Emoji[0],upbtnx-EmojiWidth[0]/2,upbtny+(EmojiHeight[0]/3.5f),emojiPaint);


                canvas.drawLine(optionsLetterScrollLeft-(sw*.7f)+optionsMove,optionsLetterScrollY,optionsLetterScrollRight-(sw*.7f)+optionsMove,optionsLetterScrollY,panelTextPaint);
                canvas.drawRect((optionsLetterScrollPos-sw*.05f)-(sw*.7f)+optionsMove,optionsLetterScrollY-sw*.05f,optionsLetterScrollPos+sw*.05f-(sw*.7f)+optionsMove,optionsLetterScrollY+sw*.05f,highlightPaint9);
                canvas.drawText(Emoji[4],optionsLetterScrollPos-(sw*.7f)+optionsMove-EmojiWidth[4]/2,optionsLetterScrollY+(EmojiHeight[4]/3.5f),emojiPaint);

                blackPaint.setTextSize((sw*.035324f)+sw*.07f*((optionsLetterScrollPos-optionsLetterScrollLeft)/(optionsLetterScrollRight-optionsLetterScrollLeft)));
                canvas.drawText("A",(sw*.25f)-(sw*.7f)+optionsMove,optionsLetterScrollY+(sh*.075f),blackPaint);


                // 'Level: n' label at the panel's top-left, drawn on a highlightPaint2 box that
                // extends 0.003 * sw past the text on each side.
                TextPaint txtPaint = new TextPaint();
                txtPaint.setColor(Color.CYAN);
                txtPaint.setTextSize(sw*.03253f);

                String levelText = "Level: " + puzzleNumber;
                txtPaint.getTextBounds(levelText, 0, levelText.length(), labelBounds);
                mTextWidthLabel = (int) txtPaint.measureText(levelText);
                StaticLayout mTextLayout2 = new StaticLayout(levelText, txtPaint, mTextWidthLabel, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                int txHeight = mTextLayout2.getHeight();

                canvas.drawRect(optionsMove-sw*.7f-sw*.003f,(sh*0.0075321f)-sw*.003f,(optionsMove-sw*.7f)+mTextWidthLabel+sw*.003f,(sh*0.0075321f)+txHeight+sw*.003f,highlightPaint2);

                canvas.save();
                canvas.translate(optionsMove-sw*.7f,sh*0.0075321f);
                mTextLayout2.draw(canvas);
                canvas.restore();



                // The home button. A tap near it in onTouchEvent opens the level menu and hides
                // the 'Home^' hint.
                canvas.drawText(Emoji[5],(sw*.18f)-(sw*.7f)+optionsMove-EmojiWidth[5],sh*0.010f+EmojiHeight[5]+(EmojiHeight[5]/3.5f),emojiPaint);

                if (drawHome){
                    canvas.drawText("Home^",(sw*.18f)-(sw*.7f)+optionsMove-EmojiWidth[5]-(EmojiWidth[5]*.4f),sh*0.010f+EmojiHeight[5]+(EmojiHeight[5]/3.5f)+(EmojiHeight[5]*.5f),panelTextPaint);
                }
                canvas.drawText("-",optionsLetterScrollLeft-(sw*.7f)+optionsMove,optionsLetterScrollY-(sw*.03f),blackPaint);
                canvas.drawText("+",optionsLetterScrollRight-(sw*.7f)+optionsMove,optionsLetterScrollY-(sw*.03f),blackPaint);
            }


            // The options button rides at the panel edge. It shows Emoji[3] when the panel is open
            // or still sliding closed, and Emoji[2] when the panel is closed or still opening.
            canvas.drawRect(optionsMove-sw*0.01f,OptionsY,optionsMove+sw*0.1f-sw*0.01f,OptionsY+sw*0.1f,highlightPaint6);
            if (optionsClicked) {
                if (optionsMove>=sw*.7f) {
                    canvas.drawText(Emoji[3], (optionsMove - sw * 0.01f + sw * 0.05f) - (EmojiWidth[3] / 2), OptionsY + sw * 0.05f + (EmojiHeight[3]/3.5f), emojiPaint);
                }else{
                    canvas.drawText(Emoji[2], (optionsMove-sw*0.01f+sw*0.05f)-(EmojiWidth[2] / 2), OptionsY + sw * 0.05f + (EmojiHeight[2]/3.5f), emojiPaint);
                }
            }else{
                if (optionsMove<=0){
                    canvas.drawText(Emoji[2], (optionsMove-sw*0.01f+sw*0.05f)-(EmojiWidth[2] / 2), OptionsY + sw * 0.05f+(EmojiHeight[2]/3.5f), emojiPaint);
                }else {
                    canvas.drawText(Emoji[3], (optionsMove - sw * 0.01f + sw * 0.05f) - (EmojiWidth[3] / 2), OptionsY + sw * 0.05f + (EmojiHeight[3]/3.5f), emojiPaint);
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

        //=================================================================================================
        //=======================PAUSING AND RESUMING======================================================
        public void pause() {
            // Set playing to false
            playing = false;
            // The UI thread waits here until run() sees playing as false after its current frame
            // and returns. An interruption during the wait is only logged.
            try {
                // Wait for the game thread to finish
                gameThread.join();
            } catch (InterruptedException e) {
                Log.e("Error:", "joining thread");
            }

        }

        public void resume() {
            playing = true;

            // Reinitialize our thread
            gameThread = new Thread(this);

            // A new Thread is made on every resume, because a Java thread that has finished cannot
            // be started again.
            gameThread.start();
        }

        /**
         * Pans the whole grid 0.3253 * sw per second in DirectionMove, about 5.4 px per frame at
         * fps 60 with sw = 1000. If that step would put the grid's left edge past 0.9 * sw, its
         * right edge before 0.1 * sw, or the same for y, the grid is first laid out again at its
         * start position.
         */
        private void updateWordSquare(int rowscols) {


            WordSquareIterator = 0;
            // Rebuild the square when it would move off the screen
            if ((float)(minX + sw * 0.3253f* Math.cos(DirectionMove)/ fps) > sw * 0.9f) {
                initializeWordSquare(sw * 0.25f, sh * 0.75f, NumberRowsCols);
            }
            if ((float)(maxX +sw * 0.3253f* Math.cos(DirectionMove)/ fps) < sw * 0.1f) {

                initializeWordSquare(sw * 0.25f, sh * 0.75f, NumberRowsCols);
            }
            if ((float)(minY +sw * 0.3253f* Math.sin(DirectionMove)/ fps) > sh * 0.9f) {

                initializeWordSquare(sw * 0.25f, sh * 0.75f, NumberRowsCols);
            }
            if ((float)(maxY +sw * 0.3253f* Math.sin(DirectionMove)/ fps) < sh * 0.1f)
            {

                initializeWordSquare(sw * 0.25f, sh * 0.75f, NumberRowsCols);
            }


                        // The bounds move with the cells, so later checks and the grid frame
                        // follow the grid.
                        minX = (float)(minX + sw * 0.3253f* Math.cos(DirectionMove)/ fps);
                        maxX = (float)(maxX +sw * 0.3253f* Math.cos(DirectionMove)/ fps);
                        maxY = (float)(maxY +sw * 0.3253f* Math.sin(DirectionMove)/ fps);
                        minY = (float)(minY +sw * 0.3253f* Math.sin(DirectionMove)/ fps);





                for (int j = 1; j<=rowscols;j++)
                {
                    for (int i = 1; i<=rowscols;i++)
                       {
                           // Cells move only once touching the pad has set a direction.
                           if (moveDirectionSet == true)
                           {
                               WordSquareX[WordSquareIterator] = (float) (WordSquareX[WordSquareIterator] + (sw *0.3253f)* Math.cos(DirectionMove) / fps);
                               WordSquareY[WordSquareIterator] = (float) (WordSquareY[WordSquareIterator] + (sw * 0.3253f)* Math.sin(DirectionMove)/ fps);
                           }

                           WordSquareIterator++;
                       }

                }



        }

        /**
         * Draws searchScore in black at the sidebar edge, 0.05 * sw right of optionsMove and 0.015
         * * sh down.
         */
        public void drawTopScore()
        {
            // Create a text view for score if it is needed
            TextPaint txtPaint = new TextPaint();
            txtPaint.setColor(Color.BLACK);
            txtPaint.setTextSize(sw * 0.0553f);


            String topTxt = searchScore+"";
            txtPaint.getTextBounds(topTxt, 0, topTxt.length(), labelBounds);
            mTextWidthLabel = (int) Math.ceil(txtPaint.measureText(topTxt));
            StaticLayout mTextLayout = new StaticLayout(topTxt, txtPaint, mTextWidthLabel, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);

            canvas.save();
            canvas.translate(optionsMove + sw * 0.05f, sh *0.015f);
            mTextLayout.draw(canvas);
            canvas.restore();

                     }

        //Resize bitmap
        public Bitmap getResizedBitmap(Bitmap bm,float newHeight, float newWidth) {
            // Scales the bitmap with a matrix to newWidth by newHeight. createBitmap is called
            // with filter set to false, so no bilinear filtering is applied.
            int width = bm.getWidth();
            int height = bm.getHeight();
            float scaleWidth = newWidth / width;
            float scaleHeight = newHeight / height;
            // CREATE A MATRIX FOR THE MANIPULATION
            Matrix matrix = new Matrix();

            // RESIZE THE BIT MAP
            matrix.postScale(scaleWidth, scaleHeight);
            // "RECREATE" THE NEW BITMAP
            return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        }

        /**
         * Sets every per-level value back to its start: background animation, explosion slots,
         * level menu, tutorial flags, panel and slider, joystick, grid size and all paints. Level,
         * score, highlight line count, zoom and tutorial flags come back from Preference, so
         * callers must save new values before calling it, as MakeAndStartNextLevel does. It needs
         * sw and sh already set, because most sizes are fractions of them.
         */
        public void resetGameState()
        {
            // getNewBitmap makes the next drawBackground pick a random image, and the size
            // animation restarts at 0, growing.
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

            // Level-menu emojis use a text size of 0.08 * sw.
            levelEmojiPaint.setTextSize(sw * 0.01f * 8);
            // Only indices 0 to 9 are cleared; YposTaken[10] keeps its value.
            for (int i = 0; i < 10; i++)
                YposTaken[i] = false;


            // Explosion slots go back to inactive with alpha 200 and radius 300. Lane 19 is a
            // placeholder that newExplodeCall replaces before a slot becomes active.
            makeLevelNew = false;
            displayingLevelPassed = false;
            YiteraterForCorWord = 0;

            for (int i = 0; i < 100; i++) {
                ExplodeYValue[i] = 19;
                ExplodeActive[i] = false;
                ExplodeBackx[i] = 0;
                ExplodeBacky[i] = 0;
                ExplodeWord[i] = "";
                ExplodeCounter[i] = 0;
                exAlph[i] = 200;
                expColor[i] = ChristmasRed;
                outerForExplosion[i] = 300;
                explodeOut[i] = true;
            }
            explodeCounterIt = 0;


            for(int i = 0;i<101;i++)
            {
                drawLevelRect[i]=false;
                passedLevels[i] = false;
            }

            // The menu relabels and re-measures its rows and puts the top of the list at 0.2 * sh;
            // titleadd = 0 restarts the title animation.
            finddimensionsOnce = true;
            moveLevelListDown = false;
            moveLevelListUp = false;
            topOfLevelList = sh*0.2f;

            titleX = 50;
            titleY = 50;
            titleadd = 0;
            // mainTop = 0 keeps the level-menu buttons inactive until displayTheMainScreen runs.
            mainBottom = 0;
            mainTop = 0;
            // Code points of the eight interface emojis. Their sizes are measured at the end of
            // this method, after emojiPaint has its text size.
            Emoji[0] = new String(Character.toChars(0x2b06));
            Emoji[1] = new String(Character.toChars(0x2b07));
            Emoji[2] = new String(Character.toChars(0x27a1));
            Emoji[3] = new String(Character.toChars(0x2b05));
            Emoji[4] = new String(Character.toChars(0x2194));
            Emoji[5] = new String(Character.toChars(0x1F3DB));
            Emoji[6] = new String(Character.toChars(0x1F3E0));
            Emoji[7] = new String(Character.toChars(0x274C));

            // Each tutorial label starts shown unless it was saved as hidden. onTouchEvent hides
            // and saves a label the first time its control is used.
            showListUpandDown = Preference.getInstance().getValue(MainActivity.this, PrefConst.PREFKEY_SHOW_LISTUPANDDOWN, true);
            showBackBtn =  Preference.getInstance().getValue(MainActivity.this, PrefConst.PREFKEY_SHOW_BACK, true);
            showScore =  Preference.getInstance().getValue(MainActivity.this, PrefConst.PREFKEY_SHOW_SCORE, true);
            showDirectionalControl =  Preference.getInstance().getValue(MainActivity.this, PrefConst.PREFKEY_SHOW_DIRECTIONAL, true);
            showSideMenu =  Preference.getInstance().getValue(MainActivity.this, PrefConst.PREFKEY_SHOW_SIDEBAR, true);
            showZoom =  Preference.getInstance().getValue(MainActivity.this, PrefConst.PREFKEY_SHOW_ZOOM, true);

            //=========================INITIALIZING NEW CORRECT WORDS AFTER EXPLOSION=========================

            NewCorrectWord = 0;
            for (int i = 1; i < 25; i++) {
                NewCorrectWordX[i] = -sw * 0.1f;
                NewCorrectWordY[i] = -sw * 0.1f;
                NewCorrectWordString[i] = "";


            }


            correctWorddraw = false;
            // The tutorial layer is switched on; each label in it still depends on its own show
            // flag.
            drawTutorial = true;



            // The level comes from Preference, with 1 as the first-run value.
            // MakeAndStartNextLevel saves the new number before calling here.
            puzzleNumber = Preference.getInstance().getValue(MainActivity.this, PrefConst.PREFKEY_PUZZLE, 1);
            currentLevel = puzzleNumber;

            maxX = -sh * 50f;
            maxY = -sh * 50f;
            minX = 50 * sh;
            minY = 50 * sh;
            // The bounds start inverted, with max far below min. If updateWordSquare runs before
            // any bounds are set, the maxX check is already below 0.1 * sw and triggers
            // initializeWordSquare.
            backforth = 0;
            // Placeholder of three default chars until the first swipe fills charValue, so
            // drawSideBar always has an array to list.
            charValue = new char[3];


            forwardReverse = false;
            addRadiusOnce = false;
            joyStickRadius = sw * 0.13f;
            joyStickRadiusInner = sw * 0.1f;
            listAlpha = 0;
            optionsMove = 0;
            optionsExited = false;



            // Zoom defaults to the middle of the slider, 0.5 * sw, and is raised to at least 0.2 *
            // sw. On a 1000 px screen a saved 150 becomes 200, giving a spacing of 15.3 + 80 * 0.2
            // = 31.3 px.
            String zoompos = Preference.getInstance().getValue(MainActivity.this, PrefConst.PREFKEY_ZOOM_LEVEL, sw*0.5f + "");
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
            // The score comes from Preference; it is updated as words are found and reset to 0
            // when a level starts.
            searchScore = Preference.getInstance().getValue(MainActivity.this, PrefConst.PREFKEY_TOTAL_SEARCH, 0);

            NextColor = 1;
            highlightPaint6.setColor(Color.parseColor(sunset));
            // The eight compass directions, in radians
            angle[0] = 0;
            angle[1] = 5.497787f;
            angle[2] = 4.712389f;
            angle[3] = 3.9269907f;
            angle[4] = 3.1415927f;
            angle[5] = 2.3561945f;
            angle[6] = 1.5707964f;
            angle[7] = 0.7853982f;

            lineStartint = 0;
            lineFinint = 0;
            // The line count comes from Preference, which checkWordForwardBackward updates as
            // words are found. For a new game, startSearchPuzzleNew then clears that many lines.
            LineCounter = Preference.getInstance().getValue(MainActivity.this, PrefConst.PREFKEY_LINE_NUMBER, 0);

            joyStickX = 0;
            joyStickY = 0;
            // Pad and knob start at (0.75 * sw, 0.8 * sh), with an outer radius of 0.13 * sw and
            // an inner radius of 0.1 * sw.
            joyStickStartX = sw * 0.75f;
            joyStickStartY = sh * 0.8f;
            joyStickStartInsideX = sw * 0.75f;
            joyStickStartInsideY = sh * 0.8f;
            joystickTapped = false;
            zoomIn = false;
            zoomOut = false;
            // Every level uses a 58 × 58 grid of 3364 cells.
            NumberRowsCols = 58;
            OnceTapped = false;

            radiusOfCenter = sw * 0.015324f + sw * 0.08f * ((optionsLetterScrollPos - optionsLetterScrollLeft) / (optionsLetterScrollRight - optionsLetterScrollLeft));

            DirectionMove = 0;
            moveDirectionSet = false;


            TappedZone = false;
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            volume = (actualVolume / maxVolume) * 0.5f;


            // Highlight strokes are 0.8 of the cell spacing, so a line covers most of each letter
            // it passes.
            highlightPaint1.setStrokeWidth(radiusOfCenter * 0.8f);
            highlightPaint2.setStrokeWidth(radiusOfCenter * 0.8f);
            highlightPaint3.setStrokeWidth(radiusOfCenter * 0.8f);
            highlightPaint4.setStrokeWidth(radiusOfCenter * 0.8f);
            highlightPaint5.setStrokeWidth(radiusOfCenter * 0.8f);
            highlightPaint6.setStrokeWidth(radiusOfCenter * 0.8f);
            highlightPaint7.setStrokeWidth(radiusOfCenter * 0.8f);
            highlightPaint8.setStrokeWidth(radiusOfCenter * 0.8f);
            highlightPaint9.setStrokeWidth(radiusOfCenter * 0.8f);
            highlightPaint10.setStrokeWidth(radiusOfCenter * 0.8f);
            whitePaint.setTextSize(radiusOfCenter);
            whitePaint.setStrokeWidth(sw * 0.007f);
            highlightPaint1.setColor(Color.argb(200, 85, 255, 80));
            highlightPaint2.setColor(Color.argb(200, 255, 1, 1));
            highlightPaint3.setColor(Color.argb(200, 30, 144, 255));
            highlightPaint4.setColor(Color.argb(200, 124, 252, 0));
            highlightPaint5.setColor(Color.argb(200, 0, 250, 154));
            // This replaces the sunset colour set on highlightPaint6 above.
            highlightPaint6.setColor(Color.argb(200, 30, 144, 255));
            highlightPaint7.setColor(Color.argb(200, 0, 191, 255));
            highlightPaint8.setColor(Color.argb(200, 138, 43, 226));
            highlightPaint9.setColor(Color.argb(200, 255, 99, 71));
            highlightPaint10.setColor(Color.argb(200, 176, 196, 222));
            bluePaint.setColor(Color.argb(200, 30, 144, 255));
            bluePaint.setTextSize(sw * 0.021f);
            whitePaint.setColor(Color.WHITE);
            blackPaint.setColor(Color.BLACK);
            // These sizes must be set before the emoji measurement loop below.
            emojiPaint.setTextSize(sw * 0.100f);
            largeTextPaint.setTextSize(sw * 0.0853f);
            backgroundPaint.setColor(Color.BLUE);
            largeTextPaint.setColor(Color.GREEN);
            wallPaint.setColor(Color.RED);
            wallPaint.setStrokeWidth(sw * 0.01f);
            spikePaint.setStrokeWidth(sw * 0.015f);
            wallPaint.setTextSize(sw * 0.032f);
            // The options button's top is at 0.7839 * sh; its hit box in onTouchEvent is centred
            // 0.05 * sw lower.
            OptionsY = sh * 0.7839f;
            optionsClicked = false;


            Rect emojiBounds = new Rect();
            for (int i = 0; i < 8; i++) {
                emojiPaint.getTextBounds(Emoji[i], 0, Emoji[i].length(), emojiBounds);
                EmojiHeight[i] = emojiBounds.height();
                EmojiWidth[i] = (int) emojiPaint.measureText(Emoji[i]);
            }


            }

        /**
         * Runs on the UI thread and turns touches into fields that the game thread reads on its
         * next frame. With the panel closed, DOWN checks in order the level-passed tap, the
         * joystick pad, the options button and a grid cell; with the panel open it checks the
         * panel or menu buttons. MOVE repeats the button tests, moves the zoom slider, steers the
         * pad or measures the swipe angle, and UP clears the held states. Every event returns
         * true, so the view receives the whole gesture.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {

            final int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Any touch starts the bounce of the text under the grid.
            startMoving = true;
            switch ((action & MotionEvent.ACTION_MASK)) {
                case MotionEvent.ACTION_DOWN:
                    // On the level-passed screen any tap sets makeLevelNew for the next frame.
                    if(displayingLevelPassed){
                        makeLevelNew = true;
                    }
                    if (optionsClicked == false) {
                        // If Manual Controls
                        if (Math.abs(y - joyStickStartY) < sw*0.13f && Math.abs(x - joyStickStartX) < sw*0.13f) {
                            // The pad's hit box is a square 0.26 * sw wide around the pad centre.
                            // Using the pad hides its tutorial label and saves that choice.
                            joystickTapped = true;
                            Xpos[3] = x;
                            Ypos[3] = y;
                            DirectionMove = Math.atan2((joyStickStartY - Ypos[3]), joyStickStartX - Xpos[3]);
                            moveDirectionSet = true;

                            showDirectionalControl = false;
                            Preference.getInstance().put(MainActivity.this, PrefConst.PREFKEY_SHOW_DIRECTIONAL, showDirectionalControl);


                        }

                        // Options button hit box: within 0.05 * sw of its centre line and left of
                        // 0.12 * sw. Opening the panel ends the handling of this touch.
                        if (Math.abs(y - (OptionsY+sw*0.05f)) < sw*0.05f && x < sw*0.12f) {
                            optionsClicked = true;
                            showSideMenu = false;
                            Preference.getInstance().put(MainActivity.this, PrefConst.PREFKEY_SHOW_SIDEBAR, showSideMenu);
                            break;
                        }
                        // A grid tap is searched only if neither the pad nor the options button
                        // was hit. The scan covers all 3364 cells and stops at the first cell
                        // within half a spacing of the touch on both axes.
                        if (joystickTapped == false && optionsClicked == false) {
                            tappedSquareIterator = 0;
                            for (int i = 1; i <= NumberRowsCols; i++) {
                                for (int j = 1; j <= NumberRowsCols; j++) {
                                    if (Math.abs(WordSquareX[tappedSquareIterator] - x) < radiusOfCenter * 0.5f) {
                                        if (Math.abs(WordSquareY[tappedSquareIterator] - y) < radiusOfCenter * 0.50f) {

                                            startLetter[tappedSquareIterator] = true;

                                            // The first tapped cell of a touch becomes the swipe
                                            // anchor: xLaunch[1], yLaunch[1] and Xpos[4] start
                                            // there.
                                            if (OnceTapped == false) {
                                                xLaunch[1] = WordSquareX[tappedSquareIterator];
                                                yLaunch[1] = WordSquareY[tappedSquareIterator];
                                                Xpos[4] = xLaunch[1];
                                                Ypos[4] = yLaunch[1];

                                                OnceTapped = true;
                                            }


                                            // downPosition lets anglesAndLines decide the reading
                                            // order and lets ACTION_UP clear this cell's
                                            // startLetter flag.
                                            downPosition = tappedSquareIterator;
                                            return true;
                                        }
                                    }

                                    tappedSquareIterator++;
                                }
                            }
                        }
                    }
                    else if (optionsClicked) {
                        if(displayMain == false) {
                            // Home button: a tap within 0.075 * sw of Emoji[5] at the panel's
                            // top-left opens the level menu.
                            if (Math.abs(y - (EmojiHeight[5]+sh*0.01f)) < sw*0.075f && (Math.abs(x
                                    - (((sw*0.18f)-sw*0.7f) + optionsMove - EmojiWidth[5] / 2f) ))
                                    < sw*0.075f) {

                                displayMain = true;
                                drawHome = false;


                            }

                            // Tapping the options button again starts closing. addRadiusOnce makes
                            // drawSideBar apply the slider to the grid once during the close.
                            if (Math.abs(y - (OptionsY+sw*0.05f)) < sw*0.05f && (Math.abs(x - (sw*0.05f+optionsMove)) < sw*0.05f)) {
                                optionsClicked = false;
                                optionsExited = true;
                                addRadiusOnce = true;

                                showBackBtn = false;
                                Preference.getInstance().put(MainActivity.this, PrefConst.PREFKEY_SHOW_BACK, showBackBtn);
                                break;
                            }
                            // The list buttons are hit-tested at fixed heights, optionsDownY = 0.7
                            // * sh and optionsUpY = 0.6 * sh, in a 0.12 * sw square at the panel
                            // edge. The flags stay set until ACTION_UP.
                            if ((Math.abs(x - (optionsMove + sw*0.06f)) < sw*0.06f) && Math.abs(y - optionsDownY) < sw*0.06f) {
                                moveWordListDown = true;
                                showListUpandDown = false;
                                Preference.getInstance().put(MainActivity.this, PrefConst.PREFKEY_SHOW_LISTUPANDDOWN, showListUpandDown);

                            }
                            if ((Math.abs((x - (optionsMove + sw*0.06f))) < sw*0.06f) && Math.abs(y - optionsUpY) < sw*0.06f) {
                                moveWordListUp = true;
                                showListUpandDown = false;
                                Preference.getInstance().put(MainActivity.this, PrefConst.PREFKEY_SHOW_LISTUPANDDOWN, showListUpandDown);

                            }


                        }
                        else {
                            // Menu buttons respond only after the menu has been drawn, when
                            // mainTop is 90.
                            if (mainTop == 90) {
                                if ((Math.abs((sw - EmojiWidth[0]) - x) < sw*0.075f) &&
                                        (Math.abs(((sh * 0.5f + EmojiHeight[0] / 2f) - y)) < sw*0.075f)) {
                                    // Emoji[0] sets moveLevelListDown, which adds to
                                    // topOfLevelList and moves the rows down.
                                    moveLevelListDown = true;

                                }
                                if (Math.abs((sw - EmojiWidth[1]) - x) < sw*0.075f &&
                                        Math.abs((sh * 0.5f +EmojiHeight[0]/2f+  EmojiHeight[1]+EmojiHeight[1]/2) - y) < sw*0.075f) {
                                    moveLevelListUp = true;
                                }
                                // Emoji[7] closes the menu and requests a new background image.
                                if (Math.abs((sw - EmojiWidth[7]) - x) < sw*0.075f &&
                                        Math.abs((sh * 0.5f + EmojiHeight[0]/2f+  EmojiHeight[1]+EmojiHeight[1]/2+ EmojiHeight[7]+EmojiHeight[7]/2)- y) < sw*0.075f) {
                                    displayMain = false;
                                    getNewBitmap = true;
                                }
                                // This strip runs from 3·EmojiHeight[7] to the right edge. It is
                                // centred mainScreenTextHeight above sh/2 - E0/2, and its
                                // half-height of mainScreenTextHeight/2 is inclusive.
                                if(x<sw && x >=  EmojiHeight[7]*3){
                                    if(Math.abs(y-(sh*0.5f-EmojiHeight[0]/2f-mainScreenTextHeight))<= mainScreenTextHeight *0.5f){
                                        videoButtonTapped = true;
                                        showVideoAd();

                                    }
                                }

                            }
                            // Rows under the touch are flagged in drawLevelRect, and ACTION_UP
                            // clears all 101 flags.
                            for (int i = 0; i < 101; i++) {
                                if (Math.abs(XLvlList[i] - x) < LevelWidth[i]/2f) {
                                    if (Math.abs(YLvlList[i] - y) < LevelHeight[i]/2f) {
                                        drawLevelRect[i] = true;

                                    }

                                }
                            }



                        }




                    }
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:

                    break;
                // Lifting the finger ends every held state: the video press, list and menu
                // scrolling, the swipe and the pad. It also recentres the knob.
                case MotionEvent.ACTION_UP:
                    videoButtonTapped = false;
                    moveWordListDown = false;
                    moveWordListUp = false;
                    OnceTapped = false;
                    joystickTapped = false;
                    Xpos[3] = joyStickStartX;
                    Ypos[3] = joyStickStartY;
                    // Only the cell stored in downPosition is cleared, which is the one cell a
                    // DOWN can mark.
                    startLetter[downPosition] = false;
                    moveLevelListDown = false;
                    moveLevelListUp = false;
                    for(int i=0; i<101; i++){
                        drawLevelRect[i]=false;
                    }

                    break;

                // MOVE repeats the DOWN button tests, so dragging onto a button also presses it.
                // With the panel closed, it steers the pad or the swipe.
                case MotionEvent.ACTION_MOVE:
                    if (optionsClicked) {


                        if(displayMain == false) {
                            if (Math.abs(y - (EmojiHeight[5]+sh*0.01f)) < sw*0.075f && (Math.abs(x
                                    - (((sw*0.18f)-sw*0.7f) + optionsMove - EmojiWidth[5] / 2f) ))
                                    < sw*0.075f) {

                                displayMain = true;
                                drawHome = false;

                            }
                            if ((Math.abs(x- (optionsMove+sw*0.06f)) < sw*0.06f) && Math.abs(y - optionsDownY) < sw*0.06f) {
                                moveWordListDown = true;
                                showListUpandDown = false;
                                Preference.getInstance().put(MainActivity.this, PrefConst.PREFKEY_SHOW_LISTUPANDDOWN, showListUpandDown);

                            }
                            if ((Math.abs(x- (optionsMove+sw*0.06f)) < sw*0.06f) && Math.abs(y - optionsUpY) < sw*0.06f) {
                                moveWordListUp = true;
                                showListUpandDown = false;
                                Preference.getInstance().put(MainActivity.this, PrefConst.PREFKEY_SHOW_LISTUPANDDOWN, showListUpandDown);

                            }

                            // Zoom slider: a drag within 0.045 * sw of the slider line and between
                            // its ends moves the knob to the finger's x. The grid changes size
                            // only when the panel closes.
                            if(x>optionsLetterScrollLeft && x< optionsLetterScrollRight){
                                if(Math.abs(optionsLetterScrollY - y)<sw*0.045f){
                                    showZoom = false;
                                    Preference.getInstance().put(MainActivity.this, PrefConst.PREFKEY_SHOW_ZOOM, showZoom);
                                    optionsLetterScrollPos = x;
                                }


                            }
                        }

                        else {
                            if (mainTop == 90) {
                                if ((Math.abs((sw - EmojiWidth[0]) - x) < sw*0.075f) &&
                                        (Math.abs(((sh * 0.5f + EmojiHeight[0] / 2f) - y)) < sw*0.075f)) {
                                    moveLevelListDown = true;

                                }
                                if (Math.abs((sw - EmojiWidth[1]) - x) < sw*0.075f &&
                                        Math.abs((sh * 0.5f+EmojiHeight[0] / 2f+  EmojiHeight[1]+EmojiHeight[1]/2) - y) < sw*0.075f) {
                                    moveLevelListUp = true;
                                }
                                if (Math.abs((sw - EmojiWidth[7]) - x) < sw*0.075f &&
                                        Math.abs((sh * 0.5f + EmojiHeight[0] / 2f+  EmojiHeight[1]+EmojiHeight[1]/2+ EmojiHeight[7]+EmojiHeight[7]/2) - y) < sw*0.075f) {
                                    displayMain = false;
                                    getNewBitmap = true;
                                }
                                if(x<sw && x >=  EmojiHeight[7]*3){
                                    if(Math.abs(y-(sh*0.5f-EmojiHeight[0]/2f-mainScreenTextHeight))<= mainScreenTextHeight *0.5f){
                                        showVideoAd();
                                        videoButtonTapped = true;
                                    }
                                }

                            }
                            for (int i = 0; i < 101; i++) {
                                if (Math.abs(XLvlList[i] - x) < LevelWidth[i]/2f) {
                                    if (Math.abs(YLvlList[i] - y) < LevelHeight[i]/2f) {
                                        drawLevelRect[i] = true;

                                    }

                                }
                            }


                        }




                    }

                    else if (joystickTapped) {
                        // While the pad is held, each move sets the knob position and the pan
                        // direction again.
                        Xpos[3] = x;
                        Ypos[3] = y;
                        DirectionMove = Math.atan2((joyStickStartY - Ypos[3]), joyStickStartX - Xpos[3]);
                        moveDirectionSet = true;
                    }

                    else {
                        // Swipe angle from the anchor to the finger, turned by half a turn and
                        // converted to degrees. A finger straight below the anchor gives
                        // atan2(negative, 0) = -90 degrees, then 90, which is the downward sector
                        // in anglesAndLines.
                        angleMove = (float) Math.atan2(yLaunch[1] - y, xLaunch[1] - x);
                        Xpos[4] = x;
                        Ypos[4] = y;

                        angleMove = (float) (angleMove + Math.PI);
                        angleMove = (float) Math.toDegrees(angleMove);

                    }

                    break;

            }
            return true;
        }

    }


}
