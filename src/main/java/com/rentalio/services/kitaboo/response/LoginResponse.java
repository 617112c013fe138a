/*
 * Parses a login reply into a single UserVO that the response owns and returns by reference. parse
 * fills the profile fields and the token, and the setters write the password, login time, server
 * ID and partner ID into that same object. The two groups of fields don't overlap, so the setters
 * can run before or after parse without overwriting each other.
 */
package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboocloud.datamodel.UserVO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to a login: the user, a new token, and whether the user's session limit was reached
 * (then the server answers with the user and a token but opens no session).
 */
public class LoginResponse extends BaseServiceResponse {
    private final UserVO user = new UserVO();
    /**
     * Kept beside the UserVO's own user ID; it stays 0 until parse gets past the id.
     */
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

    /**
     * The user read from the reply, with whatever the setters above added since.
     */
    public UserVO getUserVoFromResponse() {
        return user;
    }

    @Override
    public void parse(JSONObject reply) throws JSONException {
        // The user object, its id and the top-level userToken are required. A missing one throws
        // JSONException and leaves in place any fields already set.
        JSONObject profile = reply.getJSONObject("user");
        userid = profile.getLong("id");
        user.setUserID(userid);
        user.setUserName(profile.optString("userName"));
        user.setFirstName(profile.optString("firstName"));
        user.setLastName(profile.optString("lastName"));
        // Joins the two names with a space, so firstName X and lastName Y give "X Y"; when both
        // are missing, optString yields empty strings and the display name is a single space.
        user.setDisplayName(user.getFirstName() + " " + user.getLastName());
        user.setEMail(profile.optString("email"));
        user.setRoleID(profile.optString("roleId"));
        user.setRoleName(profile.optString("roleName"));
        user.setRoleDesc(profile.optString("roleDescription"));
        user.setProfilePic(profile.optString("profilePic"));
        user.setToken(reply.getString("userToken"));
        // A missing flag reads as false.
        sessionLimitReached = reply.optBoolean("sessionLimitReached");
    }
}
