package com.veltabex.appalachia.wordboard;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.veltabex.appalachia.wordboard.Preference.Preference;

public class MainActivity extends Activity implements RewardedVideoAdListener{
    private int mainTop;
    private boolean displayMain;
    private boolean displayingLevelPassed = false;
    private int txHeightaaa;
    private boolean drawHome = false;
    private int downPosition;
    private float[] XLvlList = new float[101];
    private float[] YLvlList = new float[101];
    private float[] LevelHeight = new float[101];
    private float[] LevelWidth = new float[101];
    float[] xLaunch = new float[20];
    float[] yLaunch = new float[20];
    float[] EmojiWidth = new float[35];
    float[] EmojiHeight = new float[35];
    private float angleMove = 0;
    float joyStickStartY = 0;
    float joyStickStartX = 0;
    boolean joystickTapped = false;
    int NumberRowsCols = 0;
    float radiusOfCenter = 0;
    boolean OnceTapped = false;
    private boolean[] startLetter = new boolean[50100];
    float[] Xpos = new float[100];
    float[] Ypos = new float[100];
    private boolean moveLevelListDown = false;
    private boolean moveLevelListUp = false;
    private boolean getNewBitmap = false;
    private boolean[] drawLevelRect = new boolean[101];
    private float optionsLetterScrollLeft;
    private float optionsLetterScrollRight;
    private float optionsLetterScrollY;
    private float optionsLetterScrollPos;
    boolean showDirectionalControl, showSideMenu, showZoom, showListUpandDown;
    private boolean showBackBtn;

    class GameView extends SurfaceView implements Runnable {
        int sh;
        int sw;
        private float OptionsY;
        private float optionsDownY;
        private float optionsUpY;
        private float optionsMove;
        private boolean optionsExited;
        private boolean makeLevelNew;
        private boolean clickxtaped;
        private double DirectionMove;
        private boolean MoveDirection;
        private boolean startMoving;
        private boolean moveWordListDown;
        private boolean moveWordListUp;
        private boolean addRadiusOnce;
        private boolean optionsClicked;

        private int WordSquareIterator2;

        float [] WordSquareX = new float[50100];
        float [] WordSquareY = new float[50100];

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            final int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            event.getActionIndex();
            // This is set for every event, including ACTION_UP.
            startMoving = true;
            // Masking strips the pointer-index bits, so a second finger arrives as
            // ACTION_POINTER_DOWN rather than as an unknown action.
            switch ((action & MotionEvent.ACTION_MASK)) {
                case MotionEvent.ACTION_DOWN:
                    // Any touch while the level-passed screen shows requests a new level, and the
                    // same touch is still hit-tested below.
                    if(displayingLevelPassed){
                        makeLevelNew = true;
                    }
                    if (optionsClicked == false) {
                        // If Manual Controls
                        if (Math.abs(y - joyStickStartY) < sw*0.13f && Math.abs(x - joyStickStartX) < sw*0.13f) {
                            joystickTapped = true;
                            Xpos[3] = x;
                            Ypos[3] = y;
                            // Angle of the vector from the finger back to the joystick centre. For
                            // a finger 10 px right of centre, atan2(0, -10) gives π.
                            DirectionMove = Math.atan2((joyStickStartY - Ypos[3]), joyStickStartX - Xpos[3]);
                            MoveDirection = true;

                            showDirectionalControl = false;
                            // Once a control is used, its hint flag is turned off and persisted,
                            // so the hint stays hidden on later launches.
                            Preference.getInstance().put(MainActivity.this, "showDirectional", showDirectionalControl);


                        }

                        // The options button covers the left 12% of the width, in a band 0.1·sw
                        // tall centred at OptionsY + 0.05·sw. The break skips the letter-grid
                        // test.
                        if (Math.abs(y - (OptionsY+sw*0.05f)) < sw*0.05f && x < sw*0.12f) {
                            optionsClicked = true;
                            showSideMenu = false;
                            Preference.getInstance().put(MainActivity.this, "showSideBar", showSideMenu);
                            break;
                        }
                        // The grid is skipped if this same touch already grabbed the joystick.
                        if (joystickTapped == false && optionsClicked == false) {
                            // Squares are scanned row by row, so index = (i-1)·NumberRowsCols +
                            // (j-1). With arrays of 50100, NumberRowsCols can be at most 223 (223²
                            // = 49729).
                            WordSquareIterator2 = 0;
                            int rows = NumberRowsCols;
                            int column = NumberRowsCols;
                            for (int i = 1; i <= rows; i++) {
                                for (int j = 1; j <= column; j++) {
                                    // Each square's hit box is a square with half-width
                                    // radiusOfCenter·0.5. The first match returns at once, so
                                    // overlapping squares go to the lower index.
                                    if (Math.abs(WordSquareX[WordSquareIterator2] - x) < radiusOfCenter * 0.5f) {
                                        if (Math.abs(WordSquareY[WordSquareIterator2] - y) < radiusOfCenter * 0.50f) {

                                            startLetter[WordSquareIterator2] = true;

                                            // The launch point is taken only from the first square
                                            // of a gesture. OnceTapped is cleared on ACTION_UP.
                                            if (OnceTapped == false) {
                                                xLaunch[1] = WordSquareX[WordSquareIterator2];
                                                yLaunch[1] = WordSquareY[WordSquareIterator2];
                                                Xpos[4] = xLaunch[1];
                                                Ypos[4] = yLaunch[1];

                                                OnceTapped = true;
                                            }


                                            downPosition = WordSquareIterator2;
                                            return true;
                                        }
                                    }

                                    WordSquareIterator2++;
                                }
                            }
                        }
                    }
                    else if (optionsClicked) {
                        if(displayMain == false) {
                            // The home icon's centre x is optionsMove - 0.52·sw - EmojiWidth[5]/2.
                            // For example, sw=1000, optionsMove=700 and width 100 give 130.
                            if (Math.abs(y - (EmojiHeight[5]+sh*0.01f)) < sw*0.075f && (Math.abs(x
                                    - (((sw*0.18f)-sw*0.7f) + optionsMove - EmojiWidth[5] / 2f) ))
                                    < sw*0.075f) {

                                displayMain = true;
                                drawHome = false;


                            }

                            // The break keeps the same tap from also hitting the list arrows.
                            if (Math.abs(y - (OptionsY+sw*0.05f)) < sw*0.05f && (Math.abs(x - (sw*0.05f+optionsMove)) < sw*0.05f)) {
                                optionsClicked = false;
                                optionsExited = true;
                                addRadiusOnce = true;

                                showBackBtn = false;
                                Preference.getInstance().put(MainActivity.this, "showBack", showBackBtn);
                                break;
                            }
                            if ((Math.abs(x - (optionsMove + sw*0.06f)) < sw*0.06f) && Math.abs(y - optionsDownY) < sw*0.06f) {
                                moveWordListDown = true;
                                showListUpandDown = false;
                                Preference.getInstance().put(MainActivity.this, "showList", showListUpandDown);

                            }
                            if ((Math.abs((x - (optionsMove + sw*0.06f))) < sw*0.06f) && Math.abs(y - optionsUpY) < sw*0.06f) {
                                moveWordListUp = true;
                                showListUpandDown = false;
                                Preference.getInstance().put(MainActivity.this, "showList", showListUpandDown);

                            }


                        }
                        else {
                            // The three level-list buttons respond only when mainTop equals 90.
                            // The level grid below is tested either way.
                            if (mainTop == 90) {
                                // The buttons are stacked below mid-screen at the right edge.
                                // Their centres are at sh/2 + E0/2, then E1·1.5 lower, then E7·1.5
                                // lower.
                                if ((Math.abs((sw - EmojiWidth[0]) - x) < sw*0.075f) &&
                                        (Math.abs(((sh * 0.5f + EmojiHeight[0] / 2f) - y)) < sw*0.075f)) {
                                    moveLevelListDown = true;

                                }
                                if (Math.abs((sw - EmojiWidth[1]) - x) < sw*0.075f &&
                                        Math.abs((sh * 0.5f +EmojiHeight[0]/2f+  EmojiHeight[1]+EmojiHeight[1]/2) - y) < sw*0.075f) {
                                    moveLevelListUp = true;
                                }
                                if (Math.abs((sw - EmojiWidth[7]) - x) < sw*0.075f &&
                                        Math.abs((sh * 0.5f + EmojiHeight[0]/2f+  EmojiHeight[1]+EmojiHeight[1]/2+ EmojiHeight[7]+EmojiHeight[7]/2)- y) < sw*0.075f) {
                                    displayMain = false;
                                    getNewBitmap = true;
                                }
                                // This strip runs from 3·EmojiHeight[7] to the right edge. It is
                                // centred txHeightaaa above sh/2 - E0/2, and its half-height of
                                // txHeightaaa/2 is inclusive.
                                if(x<sw && x >=  EmojiHeight[7]*3){
                                    if(Math.abs(y-(sh*0.5f-EmojiHeight[0]/2f-txHeightaaa))<= txHeightaaa *0.5f){
                                        clickxtaped = true;
                                        // ACTION_MOVE repeats this test, so a drag inside the
                                        // strip calls showVideoAd on every move event.
                                        showVideoAd();

                                    }
                                }

                            }
                            // Every level rectangle under the finger is marked, not just the first
                            // one. All marks are cleared on ACTION_UP.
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
                // Lifting ends the gesture and snaps the joystick knob back to its start.
                // optionsClicked and displayMain are kept, so an open menu stays open.
                case MotionEvent.ACTION_UP:
                    clickxtaped = false;
                    moveWordListDown = false;
                    moveWordListUp = false;
                    OnceTapped = false;
                    joystickTapped = false;
                    Xpos[3] = joyStickStartX;
                    Ypos[3] = joyStickStartY;
                    // Only the square recorded by the last ACTION_DOWN is cleared here.
                    startLetter[downPosition] = false;
                    moveLevelListDown = false;
                    moveLevelListUp = false;
                    for(int i=0; i<101; i++){
                        drawLevelRect[i]=false;
                    }

                    break;

                case MotionEvent.ACTION_MOVE:
                    // Move repeats the down hit tests, so sliding onto a control triggers it. The
                    // close and open buttons are not repeated, but the letter-zoom slider is
                    // added.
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
                                Preference.getInstance().put(MainActivity.this, "showList", showListUpandDown);

                            }
                            if ((Math.abs(x- (optionsMove+sw*0.06f)) < sw*0.06f) && Math.abs(y - optionsUpY) < sw*0.06f) {
                                moveWordListUp = true;
                                showListUpandDown = false;
                                Preference.getInstance().put(MainActivity.this, "showList", showListUpandDown);

                            }

                            // The slider accepts x strictly between its ends and y within 0.045·sw
                            // of its track. The raw x becomes the slider position.
                            if(x>optionsLetterScrollLeft && x< optionsLetterScrollRight){
                                if(Math.abs(optionsLetterScrollY - y)<sw*0.045f){
                                    showZoom = false;
                                    Preference.getInstance().put(MainActivity.this, "showZoom", showZoom);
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
                                    if(Math.abs(y-(sh*0.5f-EmojiHeight[0]/2f-txHeightaaa))<= txHeightaaa *0.5f){
                                        showVideoAd();
                                        clickxtaped = true;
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
                        Xpos[3] = x;
                        Ypos[3] = y;
                        DirectionMove = Math.atan2((joyStickStartY - Ypos[3]), joyStickStartX - Xpos[3]);
                        MoveDirection = true;
                    }

                    else {
                        angleMove = (float) Math.atan2(yLaunch[1] - y, xLaunch[1] - x);
                        Xpos[4] = x;
                        Ypos[4] = y;

                        // Adding π turns the angle to point from the launch point toward the
                        // finger, giving a range of (0°, 360°]. A finger straight below gives 90°,
                        // and one straight right gives 360°.
                        angleMove = (float) (angleMove + Math.PI);
                        angleMove = (float) Math.toDegrees(angleMove);

                    }

                    break;

            }
            // Every event is consumed, so later moves and the up event keep arriving at this view.
            return true;
        }

    }
}
