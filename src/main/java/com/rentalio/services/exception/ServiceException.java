/*
 * Carries a failed service request to its listener: the request type, a numeric code, the server's
 * message as the exception message, and a map from rejected field names to their codes. The
 * constructor keeps the map it is given rather than a copy, so later changes a caller makes to
 * that map show through getInvalidFields.
 */
package com.rentalio.services.exception;

import com.rentalio.kitaboo.constants.Constants;

import java.util.Map;

/**
 * A failed request of the app's service layer: its type, the HTTP or server code, the server's
 * message and the fields it rejected with their codes.
 */
public class ServiceException extends Exception {
    private final Constants.SERVICETYPES responseRequestType;
    private final int code;
    private final Map<String, Integer> invalidFields;

    public ServiceException(Constants.SERVICETYPES responseRequestType, int code, String message,
                            Map<String, Integer> invalidFields) {
        super(message);
        this.responseRequestType = responseRequestType;
        this.code = code;
        this.invalidFields = invalidFields;
    }

    public Constants.SERVICETYPES getResponseRequestType() {
        return responseRequestType;
    }

    public int getCode() {
        return code;
    }

    public Map<String, Integer> getInvalidFields() {
        return invalidFields;
    }
}
