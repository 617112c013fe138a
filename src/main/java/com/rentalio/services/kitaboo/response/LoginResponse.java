package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboocloud.datamodel.UserVO;

/**
 * PLACEHOLDER (issue 5): the reply to a login.
 */
public class LoginResponse extends BaseServiceResponse {
    private final UserVO user = new UserVO();
    private long userid;
    private boolean sessionLimitReached;

    public LoginResponse() {
        super(Constants.SERVICETYPES.LOGINREQUEST);
    }

    public long getUserid() {
        return userid;
    }

    public String getToken() {
        return user.getToken();
    }

    public String getRoleName() {
        return user.getRoleName();
    }

    public void setPassword(String password) {
        user.setUserPassword(password);
    }

    public void setLoginTime(long loginTime) {
        user.setLoginTime(loginTime);
    }

    public void setUserServerID(long userServerID) {
        user.setUserServerID(userServerID);
    }

    public void setUserPartnerID(String userPartnerID) {
        user.setUserPartnerID(userPartnerID);
    }

    public boolean isSessionLimitReached() {
        return sessionLimitReached;
    }

    public UserVO getUserVoFromResponse() {
        return user;
    }
}
