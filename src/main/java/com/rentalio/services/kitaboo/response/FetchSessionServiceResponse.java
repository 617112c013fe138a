/*
 * Collects the user's sessions from the reply's sessions array, one Session per entry and in reply
 * order. parse writes each Session's private fields directly, and getSessionList hands out the
 * live list, so a caller's changes to it are shared.
 */
package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchSessionServiceResponse extends BaseServiceResponse {
    private final ArrayList<Session> sessionList = new ArrayList<>();

    public FetchSessionServiceResponse() {
        super(Constants.SERVICETYPES.FETCHSESSIONCODE_REQUEST);
    }

    public ArrayList<Session> getSessionList() {
        return sessionList;
    }

    @Override
    public void parse(JSONObject reply) throws JSONException {
        // Without a sessions key getJSONArray throws and nothing is added; repeated calls append
        // rather than replace.
        JSONArray sessions = reply.getJSONArray("sessions");
        for (int i = 0; i < sessions.length(); i++) {
            Session session = new Session();
            // Only sessionId is required; a missing deviceName becomes an empty string and a
            // missing lastActive becomes 0, so such a session reads as active at time zero.
            session.sessionId = sessions.getJSONObject(i).getString("sessionId");
            session.deviceName = sessions.getJSONObject(i).optString("deviceName");
            session.lastActive = sessions.getJSONObject(i).optLong("lastActive");
            sessionList.add(session);
        }
    }

    /**
     * One active session of the user: its id, the device and when it was last active (ms).
     */
    public static class Session {
        private String sessionId;
        private String deviceName;
        private long lastActive;

        public String getSessionId() {
            return sessionId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public long getLastActive() {
            return lastActive;
        }
    }
}
