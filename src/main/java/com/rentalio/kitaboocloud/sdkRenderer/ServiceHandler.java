package com.rentalio.kitaboocloud.sdkRenderer;

import android.content.Context;

import com.rentalio.service.Interface.IServiceResponseListener;

/**
 * PLACEHOLDER (issue 5): the SDK's requests.
 */
public class ServiceHandler {
    private final Context context;
    private final String clientId;

    public ServiceHandler(Context context, String clientId) {
        this.context = context;
        this.clientId = clientId;
    }

    public void fetchBookDetailsById(String token, long ebookId, IServiceResponseListener listener) {
    }
}
