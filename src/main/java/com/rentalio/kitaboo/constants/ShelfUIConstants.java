package com.rentalio.kitaboo.constants;

/**
 * Texts of the bookshelf's icon glyphs, drawn with the bookshelf font.
 */
public class ShelfUIConstants {
    /**
     * A rightwards arrow to bar (U+21E5), which the bookshelf font (DejaVu Sans) draws.
     */
    public static final String PROFILE_SIGNOUT_IC_TEXT = "\u21E5";
}
