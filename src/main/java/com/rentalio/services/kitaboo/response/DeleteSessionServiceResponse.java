package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;

public class DeleteSessionServiceResponse extends BaseServiceResponse {
    public DeleteSessionServiceResponse(Constants.SERVICETYPES requestType) {
        super(requestType);
    }
}
