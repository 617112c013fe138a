/*
 * Checks that RefreshUserTokenResponse starts empty and unsuccessful, reports the REFRESH_TOKE
 * type, and returns the same UserVO it was given.
 */
package com.rentalio.service.response;

import com.rentalio.customui.datamodel.UserVO;
import com.rentalio.service.networkcall.SERVICETYPES;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RefreshUserTokenResponseTest {
    @Test
    public void handsOverItsUser() {
        RefreshUserTokenResponse r = new RefreshUserTokenResponse();
        assertFalse(r.isSuccess());
        assertNull(r.getErrorMessage());
        assertNull(r.getUserVO());
        // The callback type is set to LOGINREQUEST, yet the response type stays REFRESH_TOKE.
        r.setCallbackRequestType("LOGINREQUEST");
        assertEquals(SERVICETYPES.REFRESH_TOKE, r.getResponseRequestType());

        UserVO user = new UserVO();
        user.setToken("fresh");
        r.setUserVO(user);
        assertSame(user, r.getUserVO());
    }
}
