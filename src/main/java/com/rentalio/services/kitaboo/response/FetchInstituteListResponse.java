package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;

import java.util.ArrayList;

public class FetchInstituteListResponse extends BaseServiceResponse {
    private final ArrayList<data> instituteList = new ArrayList<>();

    public FetchInstituteListResponse() {
        super(Constants.SERVICETYPES.FETCH_INSTITUTE_REQUEST);
    }

    public ArrayList<data> getInstituteList() {
        return instituteList;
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
