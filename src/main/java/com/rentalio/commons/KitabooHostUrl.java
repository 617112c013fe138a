/*
 * A plain enum of three constants, which hold no URL strings themselves.
 */
package com.rentalio.commons;

/**
 * The hosts a client can point the SDK at; see KitabooSDKModel.setHostDetails.
 */
public enum KitabooHostUrl {
    SDK_PROD_URL,
    SDK_QC_URL,
    SDK_UNITQC_URL
}
