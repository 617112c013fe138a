/*
 * A checked exception for failed SDK requests. It keeps the request type and the HTTP or server
 * code, and the message goes to Exception.
 */
package com.rentalio.service.exception;

import com.rentalio.service.networkcall.SERVICETYPES;

/**
 * A failed request of the SDK's service layer: its type, the HTTP or server code and the
 * server's message.
 */
public class ServiceException extends Exception {
    private final SERVICETYPES responseRequestType;
    private final int code;

    public ServiceException(SERVICETYPES responseRequestType, int code, String message) {
        // Passing the message to the superclass makes getMessage return the server's text.
        super(message);
        this.responseRequestType = responseRequestType;
        this.code = code;
    }

    public SERVICETYPES getResponseRequestType() {
        return responseRequestType;
    }

    public int getCode() {
        return code;
    }
}
