/*
 * Checks that getUserVoFromResponse builds a new UserVO from the response's current fields on each
 * call: id, token and role pass through, the display name joins first and last name with a space,
 * and an unset picture comes out empty.
 */
package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboocloud.datamodel.UserVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WebViewUserTokenResponseTest {
    @Test
    public void handsOverItsUser() {
        WebViewUserTokenResponse r = new WebViewUserTokenResponse();
        r.setUserId(4);
        r.setFirstName("Ana");
        r.setUserToken("tok");
        r.setRoleName("LEARNER");
        UserVO vo = r.getUserVoFromResponse();
        assertEquals(4, vo.getUserID());
        assertEquals("tok", vo.getToken());
        assertEquals("LEARNER", vo.getRoleName());
        // An unset last name is joined in as the text null.
        assertEquals("Ana null", vo.getDisplayName());
        // No password is made up for a web-view login.
        assertEquals("", vo.getPassword());
        assertEquals("", vo.getProfilePic());

        r.setLastName("Ray");
        r.setPassword("pw");
        UserVO next = r.getUserVoFromResponse();
        assertNotSame(vo, next);
        assertEquals("Ana Ray", next.getDisplayName());
        assertEquals("pw", next.getPassword());
    }
}
