/*
 * Shows the signed-in user's shelf. It draws the stored books at once, then, when online, asks the
 * server for categories and starts a book update task. The category reply is written to the
 * database and read back, published to GlobalDataManager, and drawn as rows. The update task's
 * callback redraws the books from the database. Offline, only a toast appears, the stored books
 * stay and the category list stays empty.
 */
package com.rentalio.kitaboocloud.bookshelf_5_0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rentalio.database.controller.DBController;
import com.rentalio.epubreader.interfaces.AppUpdateListener;
import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboo.constants.dialog.DialogUtils;
import com.rentalio.kitaboocloud.Activities.SessionLimitActivity;
import com.rentalio.kitaboocloud.R;
import com.rentalio.kitaboocloud.controller.UserController;
import com.rentalio.kitaboocloud.datamodel.UserCategoryVO;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.kitaboocloud.interfaces.IBook;
import com.rentalio.kitaboocloud.kitaboosdkrenderer.sdkUtils.BookUpdateAsyncTask;
import com.rentalio.kitaboocloud.notifier.GlobalDataManager;
import com.rentalio.kitaboocloud.utils.Utils;
import com.rentalio.services.adapter.KitabooServiceAPI;
import com.rentalio.services.exception.ServiceException;
import com.rentalio.services.interfaces.IServiceResponse;
import com.rentalio.services.kitaboo.response.FetchCategoryResponse;
import com.rentalio.services.listener.IServiceResponseListener;

import java.util.ArrayList;

/**
 * The signed-in user's bookshelf: their name, categories and books with expiry dates. Online, it
 * refreshes the categories and the books' expiry dates.
 */
public class BookShelfActivity extends Activity implements AppUpdateListener, IServiceResponseListener, View.OnClickListener {

    /**
     * Read once in onCreate. UserController never returns null here, but it may return an empty
     * UserVO when no user is stored.
     */
    UserVO user;
    LinearLayout categoryList;
    LinearLayout bookList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookshelf_screen);
        user = UserController.getInstance(this).getUserVO();
        ((TextView) findViewById(R.id.shelfUserName)).setText(user.getFirstName() + " " + user.getLastName());
        categoryList = findViewById(R.id.shelfCategories);
        bookList = findViewById(R.id.shelfBooks);
        findViewById(R.id.manageDevices).setOnClickListener(this);
        // Stored books are drawn before any network call, so the shelf has content even when
        // offline; bookList must already be assigned.
        loadBooks();
        if (Utils.checkInternetConnection(this)) {
            KitabooServiceAPI.getObject().getServiceAdapter().fetchCategory(user.getToken(), this);
            BookUpdateAsyncTask bookUpdateAsyncTask = new BookUpdateAsyncTask(this);
            bookUpdateAsyncTask.setAppUpdateListener(this);
            bookUpdateAsyncTask.execute();
        } else {
            DialogUtils.displayToast(this, getResources().getString(R.string.network_not_available_msg), Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    private void loadBooks() {
        // Cleared first so each reload replaces the rows instead of adding duplicates.
        bookList.removeAllViews();
        for (IBook book : DBController.getInstance(this).getManager().getAllBookIdsByUserId(user.getUserID())) {
            // Row text is the title, a dot separator, then the book_expiry_date string filled with
            // the book's expiry text.
            addRow(bookList, book.getTitle() + " · " + getResources().getString(R.string.book_expiry_date, book.getExpiryDate()));
        }
    }

    private void addRow(LinearLayout list, String text) {
        TextView row = new TextView(this);
        row.setText(text);
        list.addView(row);
    }

    @Override
    public void onUpdateCompleted(boolean isUpdated) {
        // The isUpdated flag is ignored: the list is redrawn from the database in both cases.
        loadBooks();
    }

    @Override
    public void requestCompleted(IServiceResponse mResponse) {
        // Failed replies and replies to other request types are dropped with no message.
        if (mResponse.getResponseRequestType().equals(Constants.SERVICETYPES.FETCH_CATEGORY_REQUREST) && mResponse.isSuccess()) {
            // Categories are stored first and then read back, so the screen and GlobalDataManager
            // show what the database holds for this user.
            DBController.getInstance(this).getManager().insertCategories(((FetchCategoryResponse) mResponse).getCategoryObjList(), user.getUserID(), "");
            ArrayList<UserCategoryVO> categories = DBController.getInstance(this).getManager().getCategories(user.getUserID());
            // Until this runs, GlobalDataManager's category list is null for other screens.
            GlobalDataManager.getInstance().setCateList(categories);
            categoryList.removeAllViews();
            for (UserCategoryVO category : categories) {
                // For example, a category "Fiction" holding 3 books shows as "Fiction (3)".
                addRow(categoryList, category.getCategoryName() + " (" + category.getNoOfBooks() + ")");
            }
        }
    }

    @Override
    public void requestErrorOccured(ServiceException mServiceException) {
        // Every failed request on this screen, categories included, only shows the server's
        // message as a toast.
        DialogUtils.displayToast(this, mServiceException.getMessage(), Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, SessionLimitActivity.class);
        // False here, whereas NewLoginScreen opens the same screen with true after a login that
        // hit the session limit.
        intent.putExtra("SessionUserLogin", false);
        startActivity(intent);
    }
}
