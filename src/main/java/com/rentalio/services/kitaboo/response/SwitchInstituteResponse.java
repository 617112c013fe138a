/*
 * Takes its request type from the caller and reads only the top-level userToken, which is
 * required: without it parse throws and getUserToken stays null.
 */
package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reply carrying a new user token: switching institute, and refreshing a token.
 */
public class SwitchInstituteResponse extends BaseServiceResponse {
    private String userToken;

    public SwitchInstituteResponse(Constants.SERVICETYPES requestType) {
        super(requestType);
    }

    public String getUserToken() {
        return userToken;
    }

    @Override
    public void parse(JSONObject reply) throws JSONException {
        userToken = reply.getString("userToken");
    }
}
