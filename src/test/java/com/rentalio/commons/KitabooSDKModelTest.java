/*
 * Drives the shared SDK model and the SDK's static logging and initialization calls. It checks
 * that the user token and ID are written through to the SDK preferences, that the host root
 * follows the URL constant passed in, and that log delivery follows the most recent logEnable
 * call.
 */
package com.rentalio.commons;

import static org.junit.Assert.*;

import com.rentalio.commons.Constants.SDKPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hosting.HostUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KitabooSDKModelTest {

    @Test
    public void keepsUserInPreferencesPicksHostsAndLogsToCallback() {
        KitabooSDKModel model = KitabooSDKModel.getInstance();
        SDKPreferences preferences = SDKPreferences.getInstance(RuntimeEnvironment.getApplication());
        model.setUserToken("token-1");
        model.setUserID(42);
        assertEquals("token-1", preferences.getPreferences(SDKPreferences.PREFS_TOKEN));
        // The numeric ID is stored as its decimal string.
        assertEquals("42", preferences.getPreferences(SDKPreferences.PREFS_ID));
        assertEquals(42, model.getUserID());
        // A null token also removes the stored one; whatever is stored afterwards is read back.
        model.setUserToken(null);
        assertEquals("", model.getUserToken());
        preferences.savePreferences(SDKPreferences.PREFS_TOKEN, "token-2");
        // A value saved straight to the preferences comes back, so the token is read from
        // preferences on each call rather than cached.
        assertEquals("token-2", model.getUserToken());

        model.setHostDetails(KitabooHostUrl.SDK_PROD_URL, "prod-client");
        assertEquals(HostUrls.PROD_URL, model.getBaseHostURL());
        assertEquals("prod-client", model.getClientID());
        model.setHostDetails(KitabooHostUrl.SDK_UNITQC_URL, "qc-client");
        assertEquals(HostUrls.QC_URL, model.getBaseHostURL());
        model.setHostDetails(null, "other");
        // A null host URL selects the QC root, while the client ID is still replaced.
        assertEquals(HostUrls.QC_URL, model.getBaseHostURL());
        assertEquals("other", model.getClientID());

        List<String> logged = new ArrayList<>();
        // With a callback passed, "first" reaches it although the flag is false; after the
        // one-argument call, "second" does not.
        KitabooSDK.logEnable(false, logged::add);
        KitabooSDK.logDebug("first");
        KitabooSDK.logEnable(false);
        KitabooSDK.logDebug("second");
        assertEquals(Arrays.asList("first"), logged);

        // Initializing with a client id hands it to the model.
        KitabooSDK.initializeSDK(RuntimeEnvironment.getApplication(), "init-client");
        // Initialization replaces the client ID that setHostDetails left.
        assertEquals("init-client", model.getClientID());
    }
}
