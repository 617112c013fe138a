/*
 * Wraps the raw JSON of a book fetched by id and reports itself as a successful BOOKLISTREQUEST.
 */
package com.rentalio.service.response;

import com.rentalio.service.Interface.IServiceResponse;
import com.rentalio.service.exception.ServiceException;
import com.rentalio.service.networkcall.SERVICETYPES;

/**
 * The reply to a book fetched by id, kept as the server's raw JSON.
 */
public class FetchBookByIdResponse implements IServiceResponse {
    private final String mBookResponse;

    public FetchBookByIdResponse(String bookResponse) {
        this.mBookResponse = bookResponse;
    }

    /**
     * The JSON is not parsed here; the consumer does that.
     */
    public String getmBookResponse() {
        return mBookResponse;
    }

    @Override
    public SERVICETYPES getResponseRequestType() {
        // Matches the type ServiceHandler uses on failure, so a listener can recognise both
        // outcomes with one type.
        return SERVICETYPES.BOOKLISTREQUEST;
    }

    @Override
    public boolean isSuccess() {
        // Always true, because ServiceHandler builds this object only on its success path.
        return true;
    }

    @Override
    public ServiceException getErrorMessage() {
        // Always null, for the same reason.
        return null;
    }
}
