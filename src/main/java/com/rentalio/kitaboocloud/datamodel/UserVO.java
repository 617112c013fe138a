/*
 * Adds no fields or behavior; it only fixes the serialization version.
 */
package com.rentalio.kitaboocloud.datamodel;

/**
 * The app's name for the SDK's user: one class under both names.
 */
public class UserVO extends com.rentalio.customui.datamodel.UserVO {
    private static final long serialVersionUID = 1L;
}
