/*
 * The contract for SDK replies: listeners branch on the type and isSuccess, and getErrorMessage
 * may return null.
 */
package com.rentalio.service.Interface;

import com.rentalio.service.exception.ServiceException;
import com.rentalio.service.networkcall.SERVICETYPES;

/**
 * A parsed reply of the SDK's service layer.
 */
public interface IServiceResponse {
    SERVICETYPES getResponseRequestType();

    boolean isSuccess();

    ServiceException getErrorMessage();
}
