/*
 * requestCompleted is declared to throw JSONException, so an implementation can read more of the
 * reply without catching it.
 */
package com.rentalio.services.listener;

import com.rentalio.services.exception.ServiceException;
import com.rentalio.services.interfaces.IServiceResponse;

import org.json.JSONException;

/**
 * Told on the main thread how a service request ended.
 */
public interface IServiceResponseListener {
    void requestCompleted(IServiceResponse response) throws JSONException;

    void requestErrorOccured(ServiceException exception);
}
