/*
 * Maps a game_tag string such as "level3" to a tier constant; GameRank and LevelGamePlayed use it
 * when parsing.
 */
package com.ralrelio.xiaodupi.model.level;

public enum LevelTag {
    ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, NONE;

    public static LevelTag parser(String tag) {
        switch (tag) {
            case "level1":
                return ONE;
            case "level2":
                return TWO;
            case "level3":
                return THREE;
            case "level4":
                return FOUR;
            case "level5":
                return FIVE;
            case "level6":
                return SIX;
            case "level7":
                return SEVEN;
            case "level8":
                return EIGHT;
            case "level9":
            // Levels 9 through 13 all collapse into NINE, so "level12" yields NINE; any unlisted
            // tag, for example "level14", yields NONE.
            case "level10":
            case "level11":
            case "level12":
            case "level13":
                return NINE;
            default:
                return NONE;
        }
    }
}
