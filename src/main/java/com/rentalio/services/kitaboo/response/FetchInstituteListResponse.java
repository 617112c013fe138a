/*
 * Reads the institutes under the reply's data key into a list of data objects. The outer parse
 * writes their private fields directly, which works because an enclosing class can reach a nested
 * class's private members.
 */
package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchInstituteListResponse extends BaseServiceResponse {
    private final ArrayList<data> instituteList = new ArrayList<>();

    public FetchInstituteListResponse() {
        super(Constants.SERVICETYPES.FETCH_INSTITUTE_REQUEST);
    }

    public ArrayList<data> getInstituteList() {
        return instituteList;
    }

    @Override
    public void parse(JSONObject reply) throws JSONException {
        // A missing data key throws JSONException and aborts the parse; each call appends to the
        // same list.
        JSONArray institutes = reply.getJSONArray("data");
        for (int i = 0; i < institutes.length(); i++) {
            data institute = new data();
            // partnerReferenceId is required and throws when absent; partnerName falls back to an
            // empty string.
            institute.partnerReferenceId = institutes.getJSONObject(i).getString("partnerReferenceId");
            institute.partnerName = institutes.getJSONObject(i).optString("partnerName");
            instituteList.add(institute);
        }
    }

    /**
     * One institute of the user.
     */
    public static class data {
        private String partnerReferenceId;
        private String partnerName;

        public String getPartnerReferenceId() {
            return partnerReferenceId;
        }

        public String getPartnerName() {
            return partnerName;
        }
    }
}
