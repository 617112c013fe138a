/*
 * A mutable bean with a getter and a setter for each field, and every field starts at zero or
 * null. BookShelfDBManager.insertUser copies most fields into its identity table, but displayName,
 * eMail, roleID, roleDesc, profilePic, loginTime and clientAuthToken are not among the columns it
 * writes.
 */
package com.rentalio.customui.datamodel;

import java.io.Serializable;

/**
 * The signed-in user as the SDK and the app keep it. Serializable, as it travels in intent extras.
 */
public class UserVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible field changes;
     * changing it makes older copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * userID is the key that logInUserByID, getUserByID and the category and book queries match.
     * userServerID is the one that logoutUserByID and updateUserPartnerID match, and it prefixes
     * the partner preference keys.
     */
    private long userID;
    private long userServerID;
    /**
     * InstituteListActivity sets this from the stored partner reference id, and
     * updateUserTokenByPartnerID matches rows on it.
     */
    private String userPartnerID;
    private String firstName;
    private String lastName;
    private String displayName;
    private String eMail;
    private String clientID;
    private String roleID;
    private String roleName;
    private String roleDesc;
    private String userName;
    /**
     * InstituteListActivity replaces this with the token that a switch response returns, and
     * insertUser stores it in the CLIENT_TOKE column.
     */
    private String token;
    private String profilePic;
    private long loginTime;
    private String clientAuthToken;
    private String settingsData;
    /**
     * insertUser writes this to the WORD column, and the user query reads it back through
     * setUserPassword.
     */
    private String password;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getUserServerID() {
        return userServerID;
    }

    public void setUserServerID(long userServerID) {
        this.userServerID = userServerID;
    }

    public String getUserPartnerID() {
        return userPartnerID;
    }

    public void setUserPartnerID(String userPartnerID) {
        this.userPartnerID = userPartnerID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEMail() {
        return eMail;
    }

    public void setEMail(String eMail) {
        this.eMail = eMail;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getClientAuthToken() {
        return clientAuthToken;
    }

    public void setClientAuthToken(String clientAuthToken) {
        this.clientAuthToken = clientAuthToken;
    }

    public String getSettingsData() {
        return settingsData;
    }

    public void setSettingsData(String settingsData) {
        this.settingsData = settingsData;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The setter is named setUserPassword while the getter is getPassword;
     * BookShelfDBManager.users calls it by this name.
     */
    public void setUserPassword(String password) {
        this.password = password;
    }
}
