/*
 * Checks OAuthGenerator.getAuthHeader for a GET request by parsing the returned header into its
 * fields and checking the fixed ones, the nonce shape and the timestamp. It then rebuilds the
 * HMAC-SHA1 signature from that same nonce and timestamp and compares it with the header's, so
 * only the signing is proved, not how the nonce or time is chosen.
 */
package com.rentalio.services.utility;

import static org.junit.Assert.*;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OAuthGeneratorTest {

    @Test
    public void headerCarriesFieldsAndAVerifiableSignature() throws Exception {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("ebookID", "7"));
        params.add(new BasicNameValuePair("q", "a b~"));
        // Seconds are read before the call and again after it, so the timestamp passes even if a
        // second boundary falls during the call.
        long before = System.currentTimeMillis() / 1000;
        String header = OAuthGenerator.getAuthHeader("tok", "key", "secret",
                "https://host.example/svc/books?x=1", params, OAuthGenerator.HTTP_METHOD.METHOD_GET);

        assertTrue(header.startsWith("OAuth "));
        Map<String, String> f = new HashMap<>();
        // Each key="value" pair is percent-decoded, so the nonce and signature are compared raw;
        // the order of fields in the header is not checked.
        Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
        while (m.find()) {
            f.put(m.group(1), URLDecoder.decode(m.group(2), "UTF-8"));
        }
        assertEquals("1.0", f.get("oauth_version"));
        assertEquals("HMAC-SHA1", f.get("oauth_signature_method"));
        assertEquals("tok", f.get("oauth_token"));
        assertEquals("key", f.get("oauth_consumer_key"));
        assertTrue(f.get("oauth_nonce").matches("[a-zA-Z0-9]{15}"));
        long timestamp = Long.parseLong(f.get("oauth_timestamp"));
        assertTrue(timestamp >= before && timestamp <= System.currentTimeMillis() / 1000);

        // OAuth 1.0: the sorted parameters, the query-less URL and the method, keyed by "secret&".
        String normalized = "ebookID=7&oauth_consumer_key=key&oauth_nonce=" + f.get("oauth_nonce")
                + "&oauth_signature_method=HMAC-SHA1&oauth_timestamp=" + timestamp
                + "&oauth_token=tok&oauth_version=1.0&q=a%20b~&usertoken=tok";
        // Percent-encoding as OAuth has it: a space is "%20" and "~" stays as it is.
        String base = "GET&" + URLEncoder.encode("https://host.example/svc/books", "UTF-8")
                + "&" + URLEncoder.encode(normalized, "UTF-8").replace("%7E", "~");
        // The expected base string carries usertoken=tok besides oauth_token, so the generator
        // must sign the token under that name too, while the URL's x=1 query is never signed.
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("secret&".getBytes("UTF-8"), "HmacSHA1"));
        assertEquals(Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes("UTF-8"))), f.get("oauth_signature"));
    }
}
