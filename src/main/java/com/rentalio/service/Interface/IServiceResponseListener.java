/*
 * ServiceHandler's success path calls requestCompleted and its failure path calls
 * requestErrorOccured.
 */
package com.rentalio.service.Interface;

import com.rentalio.service.exception.ServiceException;

/**
 * Told on the main thread how an SDK service request ended.
 */
public interface IServiceResponseListener {
    void requestCompleted(IServiceResponse response);

    void requestErrorOccured(ServiceException exception);
}
