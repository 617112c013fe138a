package com.rentalio.services.adapter;

import com.rentalio.services.listener.IServiceResponseListener;

/**
 * PLACEHOLDER (issue 5): the service calls the screens make.
 */
public class KitabooServiceAdapter {

    public void login(String identity, String word, IServiceResponseListener listener) {
    }

    public void callfetchSession(long userId, String token, IServiceResponseListener listener) {
    }

    public void callDeleteSession(String token, String sessionId, IServiceResponseListener listener) {
    }

    public void callDeleteAllSession(String token, IServiceResponseListener listener) {
    }

    public void validateUserToken(String token, IServiceResponseListener listener) {
    }

    public void refreshUserToken(String token, String failedRequestType, IServiceResponseListener listener) {
    }

    public void callFetchInstitute(String token, IServiceResponseListener listener, int pageNumber) {
    }

    public void fetchCategory(String token, IServiceResponseListener listener) {
    }

    public void callSwitchInstitute(String token, IServiceResponseListener listener, String partnerReferenceId) {
    }
}
