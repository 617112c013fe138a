/*
 * An eagerly created singleton that owns one KitabooServiceAdapter. init and setSdkVersion write
 * the adapter's package fields directly. They must run before any call, or URLs start with "null".
 */
package com.rentalio.services.adapter;

import android.content.Context;

/**
 * Entry point of the app's service layer: init points it at a server root and a client id.
 */
public class KitabooServiceAPI {
    private static final KitabooServiceAPI INSTANCE = new KitabooServiceAPI();
    private final KitabooServiceAdapter serviceAdapter = new KitabooServiceAdapter();

    public static KitabooServiceAPI getObject() {
        return INSTANCE;
    }

    /**
     * The context argument is not stored.
     */
    public void init(Context context, String serverRoot, String clientId) {
        serviceAdapter.serverRoot = serverRoot;
        serviceAdapter.clientId = clientId;
    }

    public void setSdkVersion(String sdkVersion) {
        serviceAdapter.sdkVersion = sdkVersion;
    }

    public KitabooServiceAdapter getServiceAdapter() {
        return serviceAdapter;
    }
}
