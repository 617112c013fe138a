package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboocloud.datamodel.UserCategoryVO;

import java.util.ArrayList;

public class FetchCategoryResponse extends BaseServiceResponse {
    private final ArrayList<UserCategoryVO> categoryObjList = new ArrayList<>();

    public FetchCategoryResponse() {
        super(Constants.SERVICETYPES.FETCH_CATEGORY_REQUREST);
    }

    public ArrayList<UserCategoryVO> getCategoryObjList() {
        return categoryObjList;
    }
}
