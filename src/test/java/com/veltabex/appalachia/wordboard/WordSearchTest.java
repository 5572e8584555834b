/*
 * Builds a 12 by 12 board from six words and checks its length and that it holds only lowercase
 * letters. It also checks that each word lies on a straight line in one of eight directions and
 * that a second board comes out different.
 */
package com.veltabex.appalachia.wordboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WordSearchTest {
    private static final String[] WORDS = {"comet", "orbit", "star", "moon", "nebula", "rocket"};

    @Test
    public void boardIsSizeBySizeLettersWithEveryWordOnAStraightLine() {
        String board = new WordSearch(WORDS, 12).toString();

        // 12 * 12 = 144 characters.
        assertEquals(144, board.length());
        assertTrue(board.matches("[a-z]+"));
        for (String word : WORDS) {
            // The word is the failure message, so a failing run names the missing word.
            assertTrue(word, onALine(board, 12, word));
        }
        // Two boards built from the same words are random, so their strings should not match.
        assertNotEquals(board, new WordSearch(WORDS, 12).toString());
    }

    private static boolean onALine(String board, int n, String word) {
        for (int start = 0; start < n * n; start++) {
            for (int rowStep = -1; rowStep <= 1; rowStep++) {
                for (int colStep = -1; colStep <= 1; colStep++) {
                    int k = 0;
                    // k counts the letters matched so far, walking from start along the step; the
                    // (0, 0) step is skipped.
                    while ((rowStep != 0 || colStep != 0) && k < word.length()) {
                        int row = start / n + k * rowStep;
                        int col = start % n + k * colStep;
                        if (row < 0 || row >= n || col < 0 || col >= n
                                || board.charAt(row * n + col) != word.charAt(k)) {
                            break;
                        }
                        k++;
                    }
                    // Only a full match leaves k equal to the word's length.
                    if (k == word.length()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
