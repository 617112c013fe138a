package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.services.exception.ServiceException;
import com.rentalio.services.interfaces.IServiceResponse;

/**
 * PLACEHOLDER (issue 5): what every reply of the app's service layer carries.
 */
public class BaseServiceResponse implements IServiceResponse {
    private final Constants.SERVICETYPES requestType;
    private boolean success;
    private ServiceException errorMessage;

    public BaseServiceResponse(Constants.SERVICETYPES requestType) {
        this.requestType = requestType;
    }

    @Override
    public Constants.SERVICETYPES getResponseRequestType() {
        return requestType;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public ServiceException getErrorMessage() {
        return errorMessage;
    }
}
