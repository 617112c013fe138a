/*
 * A category value whose fields are set only by the three-argument constructor. It is
 * Serializable, so it can be written with Java serialization.
 */
package com.rentalio.kitaboocloud.datamodel;

import java.io.Serializable;

/**
 * A bookshelf category of the user: its name, how many books it holds and its image.
 */
public class UserCategoryVO implements Serializable {
    private String categoryName;
    private int noOfBooks;
    private String categoryImage;

    /**
     * Leaves the name and the image null and the count at 0.
     */
    public UserCategoryVO() {
    }

    public UserCategoryVO(String categoryName, int noOfBooks, String categoryImage) {
        this.categoryName = categoryName;
        this.noOfBooks = noOfBooks;
        this.categoryImage = categoryImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getNoOfBooks() {
        return noOfBooks;
    }

    public String getCategoryImage() {
        return categoryImage;
    }
}
