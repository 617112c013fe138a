package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.services.exception.ServiceException;
import com.rentalio.services.interfaces.IServiceResponse;

/**
 * This class is used as response model for Webview User token
 * */

public class WebViewUserTokenResponse implements IServiceResponse
{
	/**
	 * Only _profilePicUrl starts as an empty string; the other fields in this declaration start as
	 * null until their setters run.
	 */
	private String emailid,firstName,lastName,roleDescription,roleName,clientId,userToken,roleId,userName,_profilePicUrl = "";
	/**
	 * No code in this class assigns isLoggedIn, so isLoggedIn() always returns false.
	 */
	private boolean isLoggedIn;
	private long id;
	private ServiceException exception;
	private String password = "";
	/**
	 * member used to set data when user token is successfully generated
	 * **/
	private boolean isSuccess = false;
	private long loginTime = 0;
	private String mClientAuthToken;

	public void setPassword(String password)
	{
		this.password = password;
	}

	public  String getProfilePicUrl() {
		return _profilePicUrl;
	}

	public  void setProfilePicUrl(String picUrl) {
		_profilePicUrl = picUrl;
	}

	public boolean isLoggedIn()
	{
		return isLoggedIn;
	}
	public String getClientId()
	{
		return clientId;
	}
	public String getRoleId()
	{
		return roleId;
	}
	public long getUserId()
	{
		return id;
	}
	public void setUserId(long id)
	{
		this.id = id;
	}
	public String getEmailid()
	{
		return emailid;
	}
	public String getFirstIdentity()
	{
		return firstName;
	}

	public String getLastIdentity()
	{
		return lastName;
	}
	public String getRoleDescription()
	{
		return roleDescription;
	}
	public String getRoleName()
	{
		return roleName;
	}
	public String getUserToken()
	{
		return userToken;
	}
	public String getIdentityName()
	{
		return userName;
	}
	public void setIdentityName(String name)
	{
		this.userName = name;
	}
	public String getPassword()
	{
		return this.password;
	}

	public void setLoginTime(long time)
	{
		loginTime = time;
	}
	public long getLoginTime()
	{
		return  loginTime;
	}
	/**
	 * Here we are returning {@link Constants.SERVICETYPES#LOGINFROMWEBVIEW}
	 */
	@Override
	public Constants.SERVICETYPES getResponseRequestType()
	{
		return Constants.SERVICETYPES.LOGINFROMWEBVIEW;
	}
	/**
	 * Builds a new UserVO on every call from whatever fields are set at that moment, so call it
	 * only after the setters have run.
	 */
	public UserVO getUserVoFromResponse()
	{
		UserVO vo = new UserVO();

		vo.setFirstName(firstName);
		vo.setLastName(lastName);
		// The two names are joined with one space, e.g. "Ana" and "Ray" give "Ana Ray"; an unset
		// name is concatenated as the text "null".
		vo.setDisplayName(firstName+" "+lastName);
		vo.setEMail(emailid);
		vo.setClientID(clientId);
		vo.setRoleDesc(roleDescription);
		// Passes password as it stands, which is empty when setPassword was never called.
		vo.setUserPassword(password);
		vo.setUserID(id);
		vo.setUserName(userName);
		vo.setRoleID(roleId);
		vo.setRoleName(roleName);
		vo.setToken(userToken);
		vo.setProfilePic(_profilePicUrl);
		// Stays 0 unless setLoginTime ran first.
		vo.setLoginTime(loginTime);
		// Stays null unless setClientAuthToken ran first.
		vo.setClientAuthToken(mClientAuthToken);
		return vo;
	}
	/**
	 * Setter and getter for user details and
	 * flag to set if user token is successfully generated or not.
	 */
	/**
	 * This method set data to {@link WebViewUserTokenResponse#mClientAuthToken}
	 */
	public void setClientAuthToken(String token)
	{
		this.mClientAuthToken = token;
	}

	/**
	 * This method used to set {@link WebViewUserTokenResponse#firstName} with it's respective value
	 * This parameter specify the user's first name
	 */
	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}
	/**
	 * This method used to set {@link WebViewUserTokenResponse#lastName} with it's respective value
	 * This parameter specify the user's last name
	 */
	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}
	/**
	 * This method used to set {@link WebViewUserTokenResponse#emailid} with it's respective value
	 * This parameter indicates the user's e-mail address
	 */
	public void setEmailID(String emailID)
	{
		this.emailid = emailID;
	}
	/**
	 * This method used to set {@link WebViewUserTokenResponse#roleId} with it's respective value
	 * This parameter specifies the role id for the user
	 */
	public void setRoleID(String roleId)
	{
		this.roleId = roleId;
	}
	/**
	 * This method used to set {@link WebViewUserTokenResponse#roleName} with it's respective value
	 * This parameter specifies the name of role assigned to the user
	 */
	public void setRoleName(String roleName)
	{
		this.roleName = roleName;
	}
	/**
	 * This method used to set {@link WebViewUserTokenResponse#roleDescription} with it's respective value
	 * This parameter used to describe which role the user is assigned to
	 */
	public void setRoleDescription(String roleDescription)
	{
		this.roleDescription = roleDescription;
	}
	/**
	 * This method used to set {@link WebViewUserTokenResponse#clientId} with it's respective value
	 * This parameter specifies the client id of the user
	 */
	public void setClientID(String clientID)
	{
		this.clientId = clientID;
	}
	/**
	 * This method used to set {@link WebViewUserTokenResponse#userToken} with it's respective value
	 * This parameter specifies the token of the logged-in user
	 */
	public void setUserToken(String userToken)
	{
		this.userToken = userToken;
	}
	/**
	 * This method used to set {@link WebViewUserTokenResponse#isSuccess} with it's respective value
	 * Flag to identify web user token request success
	 */
	public void setSuccess(boolean isSuccess)
	{
		this.isSuccess = isSuccess;
	}

	/**
	 * @return {@link WebViewUserTokenResponse#isSuccess}
	 * */
	@Override
	public boolean isSuccess()
	{
		return this.isSuccess;
	}

	/**
	 * @return {@link WebViewUserTokenResponse#exception}
	 * */
	@Override
	public ServiceException getErrorMessage()
	{
		// Null until setErrorMessage is called; setting an exception does not change isSuccess,
		// which keeps its own value.
		return this.exception;

	}
	/**
	 * This method used to set {@link WebViewUserTokenResponse#exception} with it's respective value
	 * */
	public void setErrorMessage(ServiceException exception)
	{
		this.exception = exception;
	}
}
