/*
 * Wraps the entry list, which is null until setBookData and is returned as is.
 */
package com.rentalio.kitaboocloud.model;

import java.util.ArrayList;

/**
 * The content of BookExpiry.txt: one entry per downloaded book.
 */
public class BookExpiryModel {
    private ArrayList<BookDataItem> bookData;

    public ArrayList<BookDataItem> getBookData() {
        return bookData;
    }

    public void setBookData(ArrayList<BookDataItem> bookData) {
        this.bookData = bookData;
    }
}
