/*
 * Carries only the base type and success flag: parse stays the inherited no-op, and the caller
 * supplies the request type, so one class covers several requests.
 */
package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;

/**
 * A reply with no fields of its own: deleting one or all sessions and validating a token.
 */
public class DeleteSessionServiceResponse extends BaseServiceResponse {
    public DeleteSessionServiceResponse(Constants.SERVICETYPES requestType) {
        super(requestType);
    }
}
