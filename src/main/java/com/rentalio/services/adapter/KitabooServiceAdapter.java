/*
 * The service calls the screens make. Each public method chooses a response object, an HTTP
 * method, a URL and an optional JSON body, then hands them to call. call sends the request with
 * the client id, the token and the SDK version. On success it parses the reply into the response
 * object and passes it on. On failure it gathers the server's invalid fields into a
 * ServiceException. serverRoot, clientId and sdkVersion are read when each call is made, so a
 * later init takes effect on the next request.
 */
package com.rentalio.services.adapter;

import android.util.Log;

import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.service.serviceconstant.ServiceConstant;
import com.rentalio.services.exception.ServiceException;
import com.rentalio.services.kitaboo.response.BaseServiceResponse;
import com.rentalio.services.kitaboo.response.DeleteSessionServiceResponse;
import com.rentalio.services.kitaboo.response.FetchCategoryResponse;
import com.rentalio.services.kitaboo.response.FetchInstituteListResponse;
import com.rentalio.services.kitaboo.response.FetchSessionServiceResponse;
import com.rentalio.services.kitaboo.response.LoginResponse;
import com.rentalio.services.kitaboo.response.SwitchInstituteResponse;
import com.rentalio.services.listener.IServiceResponseListener;
import com.rentalio.services.utility.ServiceRequest;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import constants.ServiceConstants;

/**
 * The service calls the screens make. Each sends one request to the root given to
 * KitabooServiceAPI.init (institutes and switch go to ServiceConstant.SERVICE_SERVER_ROOT_MICROSERVICE)
 * and tells the listener on the main thread.
 */
public class KitabooServiceAdapter {
    /**
     * Written only by KitabooServiceAPI. It is null until init, and string concatenation then
     * builds URLs that begin with "null".
     */
    String serverRoot;
    String clientId;
    /**
     * Sent with every request; it is null until setSdkVersion runs.
     */
    String sdkVersion;

    public void login(String identity, String word, IServiceResponseListener listener) {
        // The body becomes a JSON object such as {"userName":"a","password":"b"}; the HashMap does
        // not fix the order of the keys.
        Map<String, String> body = new HashMap<>();
        body.put("userName", identity);
        body.put("password", word);
        // The template receives clientId twice. No token is sent, since login passes null there.
        call(new LoginResponse(), "POST", serverRoot + String.format(ServiceConstants.SERVICE_LOGIN_WITH_CLIENTID, clientId, clientId),
                new JSONObject(body).toString(), null, listener);
    }

    /**
     * The token names the user, so userId is not sent.
     */
    public void callfetchSession(long userId, String token, IServiceResponseListener listener) {
        call(new FetchSessionServiceResponse(), "GET", serverRoot + String.format(ServiceConstants.SERVICE_FETCH_SESSION, clientId),
                null, token, listener);
    }

    public void callDeleteSession(String token, String sessionId, IServiceResponseListener listener) {
        // The DELETESESSIONCODE_REQUEST type lets the listener tell a single delete apart from a
        // delete-all, which uses the same response class.
        call(new DeleteSessionServiceResponse(Constants.SERVICETYPES.DELETESESSIONCODE_REQUEST), "DELETE",
                serverRoot + ServiceConstants.SERVICE_DELETE_SESSION + "?sessionID=" + sessionId, null, token, listener);
    }

    public void callDeleteAllSession(String token, IServiceResponseListener listener) {
        // This uses the same response class as a single delete, but the
        // DELETE_ALL_SESSIONCODE_REQUEST type.
        call(new DeleteSessionServiceResponse(Constants.SERVICETYPES.DELETE_ALL_SESSIONCODE_REQUEST), "DELETE",
                serverRoot + ServiceConstants.SERVICE_ALL_DELETE_SESSION, null, token, listener);
    }

    public void validateUserToken(String token, IServiceResponseListener listener) {
        // The token goes both into the URL and into the request header.
        call(new DeleteSessionServiceResponse(Constants.SERVICETYPES.VALID_TOKE), "GET",
                serverRoot + String.format(ServiceConstants.SERVICE_VALID_TOKE, clientId, token), null, token, listener);
    }

    /**
     * The reply carries the new token (SwitchInstituteResponse.getUserToken). failedRequestType
     * is not sent.
     */
    public void refreshUserToken(String token, String failedRequestType, IServiceResponseListener listener) {
        // As in validateUserToken, the token is put in both the URL and the header.
        call(new SwitchInstituteResponse(Constants.SERVICETYPES.REFRESH_TOKE), "GET",
                serverRoot + String.format(ServiceConstants.SERVICE_REFRESH_TOKE, clientId, token), null, token, listener);
    }

    /**
     * The server answers the whole list, so pageNumber is not sent.
     */
    public void callFetchInstitute(String token, IServiceResponseListener listener, int pageNumber) {
        // The request goes to the microservice root rather than serverRoot.
        call(new FetchInstituteListResponse(), "GET", microservice(ServiceConstants.INSTITUTE_LIST_URL), null, token, listener);
    }

    public void fetchCategory(String token, IServiceResponseListener listener) {
        call(new FetchCategoryResponse(), "GET", serverRoot + String.format(ServiceConstants.SERVICE_FETCH_CATEGORY, clientId),
                null, token, listener);
    }

    public void callSwitchInstitute(String token, IServiceResponseListener listener, String partnerReferenceId) {
        Map<String, String> body = new HashMap<>();
        body.put("partnerReferenceId", partnerReferenceId);
        // The body is {"partnerReferenceId": id}, posted to the microservice root.
        call(new SwitchInstituteResponse(Constants.SERVICETYPES.SWITCH_INSTITUTE_REQUEST), "POST",
                microservice(ServiceConstants.SWITCH_INSTITUTE), new JSONObject(body).toString(), token, listener);
    }

    /**
     * The path of an absolute microservice URL, on the microservice root now set.
     */
    private static String microservice(String url) {
        return ServiceConstant.SERVICE_SERVER_ROOT_MICROSERVICE + URI.create(url).getPath().substring(1);
    }

    private void call(final BaseServiceResponse response, String method, String url, String body, String token,
                      final IServiceResponseListener listener) {
        // A null token, as on login, is still passed on as the usertoken pair.
        ServiceRequest.send(method, url, body, new ServiceRequest.Callback() {
            @Override
            public void completed(String reply) {
                try {
                    // A reply that is not a JSON object goes to failed with ERROR_CODE_UNKNOWN and
                    // the exception text. The empty reply object passed along means no invalid
                    // fields are reported.
                    response.parse(new JSONObject(reply));
                } catch (JSONException e) {
                    failed(ServiceConstant.ERROR_CODE_UNKNOWN, e.toString(), new JSONObject());
                    // Returning here keeps the listener from being told of both a failure and a
                    // success.
                    return;
                }
                // The success flag is set only after parsing has worked.
                response.setSuccess(true);
                try {
                    // The listener may throw JSONException while handling the reply. Such an
                    // exception is only logged and not turned into a failure, so
                    // requestErrorOccured never follows requestCompleted.
                    listener.requestCompleted(response);
                } catch (JSONException e) {
                    Log.e("KitabooServiceAdapter", "reply not handled: " + e.getMessage());
                }
            }

            @Override
            public void failed(int code, String message, JSONObject reply) {
                // A LinkedHashMap keeps the invalid fields in the order the server sent them.
                Map<String, Integer> invalidFields = new LinkedHashMap<>();
                // optJSONObject yields null when the tag is absent or not an object, and then no
                // invalid fields are reported.
                JSONObject fields = reply.optJSONObject(ServiceConstants.INVALIDFIELD_TAG);
                if (fields != null) {
                    for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // optInt gives 0 for a value that is not a number.
                        invalidFields.put(key, fields.optInt(key));
                    }
                }
                // The type comes from the response object, so the error names the request it
                // belongs to.
                listener.requestErrorOccured(new ServiceException(response.getResponseRequestType(), code, message, invalidFields));
            }
        }, "clientID", clientId, "usertoken", token, "sdkVersion", sdkVersion);
    }
}
