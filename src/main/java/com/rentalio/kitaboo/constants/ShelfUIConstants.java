package com.rentalio.kitaboo.constants;

/**
 * Texts of the bookshelf's icon glyphs, drawn with the bookshelf font.
 */
public class ShelfUIConstants {
    /**
     * A power symbol (U+23FB), which the bookshelf font draws.
     */
    public static final String PROFILE_SIGNOUT_IC_TEXT = "\u23FB";
}
