/*
 * A read-only view of a shelf book; UserBookVO implements it.
 */
package com.rentalio.kitaboocloud.interfaces;

/**
 * A book of the user's bookshelf.
 */
public interface IBook {
    long getEbookID();

    String getTitle();

    String getExpiryDate();
}
