/*
 * A plain bean for one BookExpiry.txt entry. The id and both times are strings, so any parsing of
 * the times is left to whoever reads them.
 */
package com.rentalio.kitaboocloud.model;

/**
 * One book of BookExpiry.txt: its id and its first download and last open times.
 */
public class BookDataItem {
    /**
     * All three values are null until their setters run.
     */
    private String bookID;
    private String downloadTime;
    private String openTime;

    public String getBookID() {
        return bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }
}
