/*
 * Sends each request on a thread of its own, reads the whole reply as UTF-8 text, and judges it by
 * the HTTP status and the reply's responseCode. Either failed or completed is then posted through
 * a Handler on the main looper, so callbacks never run on the worker thread. read drains the
 * chosen stream and closes it, and send disconnects the connection on every path.
 */
package com.rentalio.services.utility;

import android.os.Handler;
import android.os.Looper;

import com.rentalio.service.serviceconstant.ServiceConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One HTTP request of either service layer, sent off the main thread; its outcome is told on the
 * main thread. A reply with a non-2xx status, or a JSON reply whose responseCode is not 200, is a
 * failure; so is a request that gets no reply at all.
 */
public class ServiceRequest {

    public interface Callback {
        /** The reply's text, on the main thread. */
        void completed(String reply);

        /**
         * On the main thread: the server's responseCode (else the HTTP status, or
         * ERROR_CODE_UNKNOWN when no reply came), its responseMsg (else a short description) and
         * the reply's JSON (empty when there is none).
         */
        void failed(int code, String message, JSONObject reply);
    }

    /**
     * headers are name, value pairs; a pair whose value is null is left out. body, when not
     * null, is sent as JSON.
     */
    public static void send(String method, String url, String body, Callback callback, String... headers) {
        new Thread(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            int status;
            String reply;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    // Pairs are read two at a time, so a trailing name with no value is dropped.
                    for (int i = 0; i + 1 < headers.length; i += 2) {
                        if (headers[i + 1] != null) {
                            connection.setRequestProperty(headers[i], headers[i + 1]);
                        }
                    }
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    status = connection.getResponseCode();
                    // Below 400 the body is on the input stream; from 400 up getInputStream would
                    // throw, so the error stream is read instead.
                    reply = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                } finally {
                    // Runs even when writing or reading fails, so the connection is released
                    // before the failure is posted.
                    connection.disconnect();
                }
            } catch (IOException e) {
                // Any IOException, such as a malformed URL or a 15-second timeout, ends here with
                // ERROR_CODE_UNKNOWN; the return keeps the checks below from using status and
                // reply, which are then unassigned.
                main.post(() -> callback.failed(ServiceConstant.ERROR_CODE_UNKNOWN, e.toString(), new JSONObject()));
                return;
            }
            JSONObject json;
            try {
                // An empty or non-object reply, such as a JSON array, throws here and becomes an
                // empty object, so the HTTP status alone decides.
                json = new JSONObject(reply);
            } catch (JSONException e) {
                json = new JSONObject();
            }
            // The lambda can't capture json because the catch reassigns it, so it gets this copy
            // that is assigned once.
            JSONObject replyJson = json;
            int code = json.optInt(ServiceConstant.RESPONSECODE_TAG, status);
            // Worked cases: status 200 with responseCode 401 fails with code 401; status 200
            // without a responseCode succeeds; status 500 with no JSON fails with code 500 and
            // message "HTTP 500".
            if (status / 100 != 2 || (json.has(ServiceConstant.RESPONSECODE_TAG) && code != 200)) {
                String message = json.optString(ServiceConstant.RESPONSEMESSAGE_TAG, "HTTP " + status);
                main.post(() -> callback.failed(code, message, replyJson));
            } else {
                main.post(() -> callback.completed(reply));
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can return null when there is no body; that becomes an empty reply
        // instead of an exception.
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps a multi-byte character that is split across two reads
            // intact.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
