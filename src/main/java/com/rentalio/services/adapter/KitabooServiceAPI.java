package com.rentalio.services.adapter;

import android.content.Context;

/**
 * PLACEHOLDER (issue 5): entry point of the app's service layer.
 */
public class KitabooServiceAPI {
    private static final KitabooServiceAPI INSTANCE = new KitabooServiceAPI();
    private final KitabooServiceAdapter serviceAdapter = new KitabooServiceAdapter();

    public static KitabooServiceAPI getObject() {
        return INSTANCE;
    }

    public void init(Context context, String serverRoot, String clientId) {
    }

    public void setSdkVersion(String sdkVersion) {
    }

    public KitabooServiceAdapter getServiceAdapter() {
        return serviceAdapter;
    }
}
