/*
 * Holds the state every reply shares and a parse hook that does nothing here. Subclasses override
 * parse to fill their own fields from the reply JSON, while success is set from outside through
 * setSuccess.
 */
package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.services.exception.ServiceException;
import com.rentalio.services.interfaces.IServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What every reply of the app's service layer carries: its request type and whether it
 * succeeded. Subclasses read their own fields from the reply's JSON in {@link #parse}.
 */
public class BaseServiceResponse implements IServiceResponse {
    /**
     * Fixed at construction: a subclass passes its own type, or takes one from the caller when one
     * class serves several requests.
     */
    private final Constants.SERVICETYPES requestType;
    /**
     * Stays false until setSuccess is called, so a reply that was never marked reads as failed.
     */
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

    /**
     * Reads the reply's fields; this base reads none.
     */
    public void parse(JSONObject reply) throws JSONException {
    }
}
