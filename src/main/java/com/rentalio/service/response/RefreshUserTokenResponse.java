/*
 * Carries the outcome of a token refresh call: a success flag, the error behind a failure, the
 * refreshed user data and a caller-supplied callback tag, while always reporting the refresh-token
 * service type.
 */
package com.rentalio.service.response;

import com.rentalio.customui.datamodel.UserVO;
import com.rentalio.service.Interface.IServiceResponse;
import com.rentalio.service.exception.ServiceException;
import com.rentalio.service.networkcall.SERVICETYPES;

public class RefreshUserTokenResponse implements IServiceResponse {
    /**
     * Starts false, so a response stays a failure unless setSuccess(true) is called.
     */
    private boolean success = false;
    private String callbackRequestType;
    private ServiceException errorMessage;
    private UserVO userVO;

    public RefreshUserTokenResponse() {
    }

    @Override
    public boolean isSuccess() {
        return this.success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public SERVICETYPES getResponseRequestType() {
        // Returned as a constant rather than held in a field, so every instance reports the same
        // type no matter which setters were called.
        return SERVICETYPES.REFRESH_TOKE;
    }

    public String getCallbackRequestType() {
        return this.callbackRequestType;
    }

    public void setCallbackRequestType(String callbackRequestType) {
        this.callbackRequestType = callbackRequestType;
    }

    @Override
    public ServiceException getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(ServiceException errorMessage) {
        this.errorMessage = errorMessage;
    }

    public UserVO getUserVO() {
        return userVO;
    }

    public void setUserVO(UserVO userVO) {
        this.userVO = userVO;
    }
}
