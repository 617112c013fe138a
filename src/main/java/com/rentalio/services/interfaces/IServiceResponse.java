/*
 * Lets a listener tell replies apart by request type and check success before treating one as a
 * concrete reply class.
 */
package com.rentalio.services.interfaces;

import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.services.exception.ServiceException;

/**
 * A parsed reply of the app's service layer.
 */
public interface IServiceResponse {
    Constants.SERVICETYPES getResponseRequestType();

    boolean isSuccess();

    ServiceException getErrorMessage();
}
