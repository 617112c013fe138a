/*
 * A plain holder for one shelf book, set through its setters and read through the IBook getters.
 */
package com.rentalio.kitaboocloud.datamodel;

import com.rentalio.kitaboocloud.interfaces.IBook;

public class UserBookVO implements IBook {
    private long ebookID;
    private String title;
    /**
     * Kept as text; BookShelfActivity puts it into a string resource without parsing it.
     */
    private String expiryDate;

    @Override
    public long getEbookID() {
        return ebookID;
    }

    public void setEbookID(long ebookID) {
        this.ebookID = ebookID;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
