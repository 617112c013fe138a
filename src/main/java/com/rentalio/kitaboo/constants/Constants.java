/*
 * Subclasses the SDK's constants and adds two intent-extra string keys and the enum of service
 * response request types.
 */
package com.rentalio.kitaboo.constants;

/**
 * The app's name for the SDK constants: one ROOTFOLDER, ALLBOOKROOTPATH and IS_DEBUG_ENABLED for
 * both, plus the app's request types and intent extra keys.
 */
public class Constants extends com.rentalio.commons.Constants.Constants {

    public static final String FROM_CUSTUMER = "fromCustumer";
    public static final String CUSTOME_BOOK_ID = "customeBookId";

    /**
     * The request types the app's service calls answer with.
     */
    public enum SERVICETYPES {
        /**
         * Responses are matched to these by equals on their request type, as InstituteListActivity
         * does, so each request needs its own constant.
         */
        FETCHSESSIONCODE_REQUEST,
        DELETESESSIONCODE_REQUEST,
        DELETE_ALL_SESSIONCODE_REQUEST,
        VALID_TOKE,
        LOGINREQUEST,
        FETCH_INSTITUTE_REQUEST,
        SWITCH_INSTITUTE_REQUEST,
        FETCH_CATEGORY_REQUREST,
        REFRESH_TOKE,
        LOGINFROMWEBVIEW
    }
}
