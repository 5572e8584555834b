/*
 * Plays the real game by swiping board runs found with findLine and findAWord. The tests check a
 * found word's score and highlight and what happens when every explosion lane is taken. They also
 * check that a non-word scores nothing, and that five words pass level one, after which a tap
 * starts level two. The last test swaps a SpyInterstitial into the activity by reflection to see
 * the ad shown, then restarts to check that level two and score 0 were saved.
 */
package com.veltabex.appalachia.wordboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.veltabex.appalachia.wordboard.Preference.PrefConst;
import com.veltabex.appalachia.wordboard.Preference.Preference;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class WordTest extends GameTestBase {
    @Test
    public void swipingAListWordFindsAndScoresIt() {
        launch();
        int word = findAWord();

        assertTrue(activity.correctWord[word]);
        assertEquals(1, (int) get(view, "searchScore"));
        assertEquals(1, (int) get(activity, "LineCounter"));
        String[] list = get(activity, "wordList");
        // The found word must be among the words in ExplodeWord.
        assertTrue(Arrays.asList(activity.ExplodeWord).contains(list[word]));
    }

    @Test
    public void aWordFoundWhileEveryExplosionLaneIsTakenExplodesInLaneOne() {
        launch();
        boolean[] lanes = get(activity, "YposTaken");
        // Reflection returns the activity's own array, so filling it marks every lane taken in the
        // game itself.
        Arrays.fill(lanes, true);
        int word = findAWord();

        assertTrue(activity.correctWord[word]);
        int[] laneOfExplosion = get(activity, "ExplodeYValue");
        assertEquals(1, laneOfExplosion[0]);
    }

    @Test
    public void swipingLettersThatSpellNoWordScoresNothing() {
        launch();
        Set<String> words = new HashSet<>(Arrays.asList(GameTestBase.<String[]>get(activity, "wordList")));
        // Neither the run nor its reverse is a list word.
        swipe(findLine(letters -> !words.contains(letters)
                && !words.contains(new StringBuilder(letters).reverse().toString())));

        assertEquals(0, (int) get(view, "searchScore"));
        assertEquals(0, (int) get(activity, "LineCounter"));
    }

    @Test
    public void fiveWordsPassLevelOneAndATapStartsLevelTwo() throws Exception {
        launch();
        // findAWord skips words already found, so the five swipes find five different words.
        for (int i = 0; i < 5; i++) {
            findAWord();
        }
        assertTrue(get(activity, "displayingLevelPassed"));

        SpyInterstitial interstitial = new SpyInterstitial(activity);
        Field ad = MainActivity.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        // The private field is replaced after launch with a spy that is already loaded.
        ad.set(activity, interstitial);
        char[] board = activity.boardLetters.clone();
        tap(sw() / 2, sh() / 2);
        waitFor(() -> (int) get(activity, "currentLevel") == 2);
        // Runs whatever the game thread posted to the main looper before shown is checked.
        idleMainLooper();

        assertTrue(interstitial.shown);
        assertFalse(Arrays.equals(board, activity.boardLetters));
        assertEquals(0, (int) get(view, "searchScore"));
        // PREFKEY_PUZZLE must hold 2; the default of 1 would come back only if the key were
        // missing.
        assertEquals(2, Preference.getInstance().getValue(activity, PrefConst.PREFKEY_PUZZLE, 1));

        leave();
        launch();
        assertEquals(2, (int) get(activity, "currentLevel"));
        assertEquals(0, (int) get(view, "searchScore"));
    }

    /**
     * Records that show was called, then lets the parent class run its own show.
     */
    static class SpyInterstitial extends InterstitialAd {
        boolean shown;

        SpyInterstitial(Context context) {
            super(context);
            // No listener is set yet, so this load only marks the ad loaded.
            loadAd(new AdRequest.Builder().build());
        }

        @Override
        public void show() {
            shown = true;
            super.show();
        }
    }
}
