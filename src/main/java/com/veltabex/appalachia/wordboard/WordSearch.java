/*
 * Builds the letters of a square board once, in the constructor. The words are shuffled, and each
 * word gets up to TRIES calls of place, each with a fresh random start and direction. A cell still
 * holding char 0 after that is free and gets a random letter. The result is read back only through
 * toString.
 */
package com.veltabex.appalachia.wordboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * A square letter board made from a word list. Words, taken in a random order, lie on straight
 * lines in any of the eight directions at random places, and cross another word only where their
 * letters agree; a word that finds no place in TRIES attempts is left out. Random letters a-z
 * fill the cells left empty. toString gives the board row after row.
 */
public class WordSearch {
    private static final int TRIES = 50;
    /**
     * Each pair is {row step, column step}: right, down-right, down, down-left, left, up-left, up,
     * up-right.
     */
    private static final int[][] DIRECTIONS = {
            {0, 1}, {1, 1}, {1, 0}, {1, -1}, {0, -1}, {-1, -1}, {-1, 0}, {-1, 1}};

    private final int size;
    private final char[] cells;
    private final Random random = new Random();

    public WordSearch(String[] words, int size) {
        this.size = size;
        // A new char array is all zeros, and zero marks a free cell until a word or a filler
        // letter lands there.
        cells = new char[size * size];
        List<String> order = new ArrayList<>();
        Collections.addAll(order, words);
        Collections.shuffle(order, random);
        for (String word : order) {
            for (int t = 0; t < TRIES; t++) {
                if (place(word)) {
                    break;
                }
            }
        }
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] == 0) {
                cells[i] = (char) ('a' + random.nextInt(26));
            }
        }
    }

    /** Tries one random line for the word; writes it and returns true when every cell agrees. */
    private boolean place(String word) {
        int length = word.length();
        // An empty word, or one longer than the side, fails on every try, so it uses up all TRIES
        // and is left off the board.
        if (length == 0 || length > size) {
            return false;
        }
        int[] direction = DIRECTIONS[random.nextInt(DIRECTIONS.length)];
        int row = random.nextInt(size);
        int col = random.nextInt(size);
        // The end cell is checked rather than every cell, because steps of -1, 0 or 1 keep the
        // cells between two in-range ends in range; for example length 5 from row 2 going up gives
        // a last row of 2 - 4 = -2, which is rejected.
        int lastRow = row + direction[0] * (length - 1);
        int lastCol = col + direction[1] * (length - 1);
        if (lastRow < 0 || lastRow >= size || lastCol < 0 || lastCol >= size) {
            return false;
        }
        // Every cell is checked before any is written, so a rejected try leaves the board
        // unchanged.
        for (int k = 0; k < length; k++) {
            // Cells are stored row after row: on a 12-wide board, row 3 and column 4 is index 3 *
            // 12 + 4 = 40.
            char cell = cells[(row + direction[0] * k) * size + col + direction[1] * k];
            if (cell != 0 && cell != word.charAt(k)) {
                return false;
            }
        }
        for (int k = 0; k < length; k++) {
            cells[(row + direction[0] * k) * size + col + direction[1] * k] = word.charAt(k);
        }
        return true;
    }

    @Override
    public String toString() {
        // size * size characters with no separators; row r starts at index r * size.
        return new String(cells);
    }
}
