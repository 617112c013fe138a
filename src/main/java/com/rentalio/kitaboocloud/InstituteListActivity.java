/*
 * Two chained service calls drive this screen, and both answer through this activity as listener.
 * onCreate asks for the institute list with the saved token, and a tapped row saves that
 * institute's preferences and asks to switch. The switch response re-saves the user with the
 * partner id and new token and opens the bookshelf as a fresh task; any error only shows a toast.
 */
package com.rentalio.kitaboocloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rentalio.database.controller.DBController;
import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboo.constants.dialog.DialogUtils;
import com.rentalio.kitaboo.constants.utils.Utils;
import com.rentalio.kitaboocloud.bookshelf_5_0.BookShelfActivity;
import com.rentalio.kitaboocloud.controller.UserController;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.services.adapter.KitabooServiceAPI;
import com.rentalio.services.exception.ServiceException;
import com.rentalio.services.interfaces.IServiceResponse;
import com.rentalio.services.kitaboo.response.FetchInstituteListResponse;
import com.rentalio.services.kitaboo.response.SwitchInstituteResponse;
import com.rentalio.services.listener.IServiceResponseListener;

/**
 * Lists the user's institutes. A pick saves it as the user's partner, switches to it and opens the
 * bookshelf with the new token.
 */
public class InstituteListActivity extends Activity implements IServiceResponseListener {

    LinearLayout instituteList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.institute_list);
        instituteList = findViewById(R.id.instituteList);
        // When offline, nothing is requested, so the list stays empty until the activity is
        // created again.
        if (com.rentalio.kitaboocloud.utils.Utils.checkInternetConnection(this))
            KitabooServiceAPI.getObject().getServiceAdapter().callFetchInstitute(UserController.getInstance(this).getUserVO().getToken(), this, 0);
        else
            DialogUtils.displayToast(this, getResources().getString(R.string.network_not_available_msg), Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    @Override
    public void requestCompleted(IServiceResponse mResponse) {
        // Responses are told apart by request type, and any other type is ignored.
        if (mResponse.getResponseRequestType().equals(Constants.SERVICETYPES.FETCH_INSTITUTE_REQUEST)) {
            // Rows are appended after any already shown, so a second list response would list
            // every institute twice.
            for (final FetchInstituteListResponse.data institute : ((FetchInstituteListResponse) mResponse).getInstituteList()) {
                TextView row = new TextView(this);
                row.setText(institute.getPartnerName());
                row.setPadding(0, 24, 0, 24);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectInstitute(institute);
                    }
                });
                instituteList.addView(row);
            }
        } else if (mResponse.getResponseRequestType().equals(Constants.SERVICETYPES.SWITCH_INSTITUTE_REQUEST)) {
            UserVO user = UserController.getInstance(this).getUserVO();
            // Reads back what selectInstitute stored; for example, server id 42 reads the key
            // 42_partnerReferenceId_pref, and the empty default is used if it was never written.
            user.setUserPartnerID(Utils.getSharedPreferenceStringValue(this, "partnerReferenceId", user.getUserServerID() + "_partnerReferenceId_pref", ""));
            user.setToken(((SwitchInstituteResponse) mResponse).getUserToken());
            // insertUser replaces the stored row and flags it as logged in, so the bookshelf finds
            // the new token and partner.
            DBController.getInstance(this).getManager().insertUser(user);
            Intent intent = new Intent(this, BookShelfActivity.class);
            // NEW_TASK with CLEAR_TASK drops this screen and everything beneath it, so back from
            // the bookshelf cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Saves the partner preferences SessionLimitActivity reads (keyed by the server id), then
     * switches.
     */
    private void selectInstitute(FetchInstituteListResponse.data institute) {
        // Both keys are prefixed with the server id, which keeps each user's choice apart on one
        // device; the partner key must match the one requestCompleted reads.
        long serverId = UserController.getInstance(this).getUserVO().getUserServerID();
        Utils.insertSharedPrefernceStringValues(this, "partnerReferenceId", serverId + "_partnerReferenceId_pref", institute.getPartnerReferenceId());
        Utils.insertSharedPrefernceStringValues(this, "partnerName", serverId + "_partnerNameId", institute.getPartnerName());
        // The preferences are saved before the call, so a failed switch leaves them holding the
        // picked institute.
        KitabooServiceAPI.getObject().getServiceAdapter().callSwitchInstitute(UserController.getInstance(this).getUserVO().getToken(), this, institute.getPartnerReferenceId());
    }

    @Override
    public void requestErrorOccured(ServiceException mServiceException) {
        DialogUtils.displayToast(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT, Gravity.CENTER);
    }
}
