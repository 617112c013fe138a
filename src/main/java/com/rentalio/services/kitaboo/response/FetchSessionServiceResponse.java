package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;

import java.util.ArrayList;

public class FetchSessionServiceResponse extends BaseServiceResponse {
    private final ArrayList<Session> sessionList = new ArrayList<>();

    public FetchSessionServiceResponse() {
        super(Constants.SERVICETYPES.FETCHSESSIONCODE_REQUEST);
    }

    public ArrayList<Session> getSessionList() {
        return sessionList;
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
