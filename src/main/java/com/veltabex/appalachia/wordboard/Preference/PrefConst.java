/*
 * Gathers string key constants in one place so every lookup shares the same literal: the first
 * group covers saved game data, progress, scores, search count and zoom, the second holds show
 * flags plus word, line and list values.
 */
package com.veltabex.appalachia.wordboard.Preference;

public class PrefConst {
    public static final String PREFKEY_SAVED_GAME_STRING_ARRAY = "string_for_array";
    public static final String PREFKEY_START = "start_";
    public static final String PREFKEY_FIN = "fin_";
    /**
     * The key text is total_score, so any code using this constant reads and writes under that
     * string.
     */
    public static final String PREFKEY_PUZZLE = "total_score";
    public static final String PREFKEY_HIGH = "high";
    public static final String PREFKEY_TOTAL_SEARCH = "search";
    public static final String PREFKEY_ZOOM_LEVEL = "zoomlevel";

    /**
     * Each show constant's key is its own camel-case suffix, except showscore, which is all lower
     * case.
     */
    public static final String PREFKEY_SHOW_SIDEBAR = "showSideBar";
    public static final String PREFKEY_SHOW_ZOOM = "showZoom";
    public static final String PREFKEY_SHOW_LISTUPANDDOWN = "showList";
    public static final String PREFKEY_SHOW_DIRECTIONAL = "showDirectional";
    public static final String PREFKEY_SHOW_BACK = "showBack";
    public static final String PREFKEY_SHOW_SCORE = "showscore";
    public static final String PREFKEY_CORRECT_WORD = "correctWord";
    public static final String PREFKEY_LINE_NUMBER = "lineNumber";
    public static final String PREFKEY_LIST_LENGTH = "ListLenght";

}
