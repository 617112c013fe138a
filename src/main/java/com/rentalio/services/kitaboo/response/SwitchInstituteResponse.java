package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;

public class SwitchInstituteResponse extends BaseServiceResponse {
    private String userToken;

    public SwitchInstituteResponse() {
        super(Constants.SERVICETYPES.SWITCH_INSTITUTE_REQUEST);
    }

    public String getUserToken() {
        return userToken;
    }
}
