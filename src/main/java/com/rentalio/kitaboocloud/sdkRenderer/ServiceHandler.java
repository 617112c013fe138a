/*
 * Sends the SDK's book-by-id request and turns the outcome into a call on the listener. On
 * success, the raw reply is wrapped without being parsed. On failure, the request type, code and
 * message are passed on.
 */
package com.rentalio.kitaboocloud.sdkRenderer;

import android.content.Context;

import com.rentalio.service.Interface.IServiceResponseListener;
import com.rentalio.service.exception.ServiceException;
import com.rentalio.service.networkcall.SERVICETYPES;
import com.rentalio.service.response.FetchBookByIdResponse;
import com.rentalio.service.serviceconstant.ServiceConstant;
import com.rentalio.services.utility.ServiceRequest;

import org.json.JSONObject;

/**
 * The SDK's requests, sent to ServiceConstant.SERVICE_SERVER_ROOT; the listener is told on the
 * main thread.
 */
public class ServiceHandler {
    private final Context context;
    private final String clientId;

    public ServiceHandler(Context context, String clientId) {
        this.context = context;
        this.clientId = clientId;
    }

    /**
     * The reply is handed on as the server's raw JSON.
     */
    public void fetchBookDetailsById(String token, long ebookId, final IServiceResponseListener listener) {
        // The URL is the server root plus the template filled with the client id and then the
        // ebook id, in that order.
        String url = ServiceConstant.SERVICE_SERVER_ROOT + String.format(ServiceConstant.SERVICE_FETCH_BOOK_INFO, clientId, ebookId);
        ServiceRequest.send("GET", url, null, new ServiceRequest.Callback() {
            @Override
            public void completed(String reply) {
                // Any reply that reaches this point counts as a success; no field of it is
                // checked.
                listener.requestCompleted(new FetchBookByIdResponse(reply));
            }

            @Override
            public void failed(int code, String message, JSONObject reply) {
                // Failures are reported as BOOKLISTREQUEST, the type FetchBookByIdResponse also
                // reports, and the failure's reply body is dropped.
                listener.requestErrorOccured(new ServiceException(SERVICETYPES.BOOKLISTREQUEST, code, message));
            }
        }, "clientID", clientId, "usertoken", token);
    }
}
