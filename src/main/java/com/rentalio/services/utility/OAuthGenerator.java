package com.rentalio.services.utility;

import android.util.Base64;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * OAuthHeader 
 * */
public class OAuthGenerator {

	private static final String CHAR_LIST = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
	private static final int RANDOM_STRING_LENGTH = 15;

	private static String ENC = "UTF-8";
	private static String HMAC_SHA1 = "HMAC-SHA1";

	/**
	 * Enum describes HTTP request method type 
	 * */
	public enum HTTP_METHOD {
		METHOD_GET("GET"), 
		METHOD_POST("POST");
		private String text;

		private HTTP_METHOD (String text) {
			this.text = text;
		}

		public String toString() {
			return text;
		}

	}
	/**
	 * This method calculate the signature for oauth header
	 * @param consumerSecret Client consumer secret
	 * @param encodedUrl HTTP request url
	 * @param encodedParams HTTP request parameters
	 * @param method HTTP request type
	 * @return String : signature 
	 * **/
	private static String getSignature(String consumerSecret,String encodedUrl, String encodedParams,HTTP_METHOD method) throws NoSuchAlgorithmException,
	InvalidKeyException {
		// The signing key is the encoded secret followed by "&" with nothing after it.
		String signingKey = consumerSecret.concat("&");
		String signatureBaseString = String.format("%1$s&%2$s&%3$s", method.toString(), encodedUrl, encodedParams);

		// get a hmac_sha1 key from the raw key bytes
		byte[] keyBytes = signingKey.getBytes();
		SecretKeySpec signingKeySpec = new SecretKeySpec(keyBytes, HMAC_SHA1);

		// get a hmac_sha1 Mac instance and initialize with the signing key
		Mac mac = Mac.getInstance(HMAC_SHA1);
		mac.init(signingKeySpec);

		// compute the hmac on input data bytes
		byte[] rawHmac = mac.doFinal(signatureBaseString.getBytes());

		// Base64.DEFAULT adds a line break, which trim removes before the signature goes into the
		// header.
		String encode = Base64.encodeToString(rawHmac, Base64.DEFAULT).trim();

		return encode;
	}
	/**
	 * This method used to generate OAuth token for HTTP request
	 * @param userToken User token
	 * @param consumerKey
	 * @param consumerSecret
	 * @param encodedUrl
	 * @param paramList
	 * @param method
	 * @return String : OauthToken
	 * **/
	public static String getAuthHeader(String userToken, String consumerKey,
			String consumerSecret, String encodedUrl,
			List<BasicNameValuePair> paramList, HTTP_METHOD method)
					throws IOException, URISyntaxException, InvalidKeyException,
					NoSuchAlgorithmException   {
		String oauthHeader = "";

		// A null list is replaced; a list passed in is changed in place, gaining the oauth entries
		// and a new order, so passing the same list twice repeats those entries.
		if (null == paramList) {
			paramList = new ArrayList<BasicNameValuePair>();
		}
		paramList.add(new BasicNameValuePair("oauth_consumer_key",
				consumerKey));
		paramList.add(new BasicNameValuePair("oauth_token", userToken));
		String nonce = generateRandomString();
		paramList.add(new BasicNameValuePair("oauth_nonce", nonce));
		paramList.add(new BasicNameValuePair("oauth_signature_method", "HMAC-SHA1"));
		// Seconds, not milliseconds, e.g. 12345678 ms gives 12345.
		long timestamp = System.currentTimeMillis() / 1000;
		paramList.add(new BasicNameValuePair("oauth_timestamp", "" +timestamp
				));
		paramList.add(new BasicNameValuePair("oauth_version", "1.0"));
		// The user token is signed twice, under oauth_token and under usertoken.
		paramList.add(new BasicNameValuePair("usertoken", userToken));

		// The signature base string needs parameters ordered by name; equal names keep insertion
		// order because Collections.sort is stable.
		Collections.sort(paramList, new Comparator<BasicNameValuePair>() {
			@Override
			public int compare(BasicNameValuePair lhs, BasicNameValuePair rhs) {
				return lhs.getName().compareTo(rhs.getName());
			}

		});

		URI requestURL = new URI(encodedUrl.trim());
		// Only scheme, authority and path go into the base URL; query and fragment are dropped.
		String baseURL = String.format("%1$s://%2$s%3$s", requestURL.getScheme(),requestURL.getAuthority(), requestURL.getPath());
		String params = percentEncoding(URLEncodedUtils.format(paramList, ENC));

		// The secret, base URL and the already formatted parameter string are each percent-encoded
		// again here, so a space in a parameter becomes "%20" and then "%2520".
		consumerSecret = percentEncoding(URLEncoder.encode(consumerSecret,ENC));
		baseURL = percentEncoding(URLEncoder.encode(baseURL,ENC));
		params = percentEncoding(URLEncoder.encode(params,ENC));
		String sig = getSignature(consumerSecret,baseURL, params,method);
		// Nonce and timestamp need no encoding because they hold only letters and digits.
		oauthHeader = "OAuth " + "oauth_version=" + "\"1.0\"" + ", oauth_signature_method=" + "\"HMAC-SHA1\""
				+ ", oauth_token=" + "\""+percentEncoding(URLEncoder.encode(userToken))+"\"" + ", oauth_nonce=" + "\"" + nonce + "\""
				+ ", oauth_timestamp="  +"\"" +  timestamp + "\"" + ", oauth_consumer_key=" 
				+ "\"" + percentEncoding(URLEncoder.encode(consumerKey)) +"\"" +  ",  oauth_signature="  +"\""+URLEncoder.encode(sig)+"\""; 

		return oauthHeader;
	}
	/**
	 * Turns form encoding into the percent-encoding that OAuth signs: a space is "%20", not "+",
	 * "*" is encoded and "~" is not. A "+" in the value was already encoded as "%2B".
	 * */
	private static String percentEncoding(String formEncoded) {
		return formEncoded.replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
	}
	/**
	 * This method used to generate random string.
	 * */
	public static String generateRandomString() {
		StringBuffer randStr = new StringBuffer();
		// The nonce is always 15 characters drawn from CHAR_LIST.
		for (int i = 0; i < RANDOM_STRING_LENGTH; i++) {
			int number = getRandomNumber();
			char ch = CHAR_LIST.charAt(number);
			randStr.append(ch);
		}
		return randStr.toString();
	}
	/**
	 * This method used to generate int value in range of 0-61.
	 * */
	private static int getRandomNumber() {
		SecureRandom randomGenerator = new SecureRandom();
		int randomInt = randomGenerator.nextInt(CHAR_LIST.length());
		int tempInt = randomInt - 1;
		if(tempInt == -1){
			return CHAR_LIST.length() - 1;
		}else{
			return tempInt;
		}
	}
}
