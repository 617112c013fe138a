/*
 * Turns the reply's categories array into UserCategoryVO objects, in reply order, and keeps them
 * in a list that getCategoryObjList hands out as is.
 */
package com.rentalio.services.kitaboo.response;

import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboocloud.datamodel.UserCategoryVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchCategoryResponse extends BaseServiceResponse {
    private final ArrayList<UserCategoryVO> categoryObjList = new ArrayList<>();

    public FetchCategoryResponse() {
        super(Constants.SERVICETYPES.FETCH_CATEGORY_REQUREST);
    }

    public ArrayList<UserCategoryVO> getCategoryObjList() {
        return categoryObjList;
    }

    @Override
    public void parse(JSONObject reply) throws JSONException {
        // A reply without categories makes getJSONArray throw and aborts the parse, while an empty
        // array leaves the list empty; each call appends, so parsing twice doubles the entries.
        JSONArray categories = reply.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            // categoryName is required; a missing noOfBooks becomes 0 and a missing categoryImage
            // an empty string.
            categoryObjList.add(new UserCategoryVO(category.getString("categoryName"),
                    category.optInt("noOfBooks"), category.optString("categoryImage")));
        }
    }
}
