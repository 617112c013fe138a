/*
 * Refreshes the expiry date of each book stored for the current user. doInBackground picks the
 * user and loads that user's book ids. It then sends one fetchBookDetailsById request per book,
 * with a listener that hands each reply to requestCompleted and each failure to
 * requestErrorOccured. Those two methods share mUpdateBookList, apiCount and noOfBooks. When the
 * answered count reaches the book count, the collected list goes to updateBookExpiryDate and the
 * listener is told. With no books no request is sent, so onPostExecute gives that notice instead.
 */
package com.rentalio.kitaboocloud.kitaboosdkrenderer.sdkUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.rentalio.commons.utils.Utils;
import com.rentalio.database.controller.DBController;
import com.rentalio.epubreader.interfaces.AppUpdateListener;
import com.rentalio.kitaboocloud.R;
import com.rentalio.kitaboocloud.datamodel.UserBookVO;
import com.rentalio.kitaboocloud.datamodel.UserVO;
import com.rentalio.kitaboocloud.interfaces.IBook;
import com.rentalio.kitaboocloud.sdkRenderer.ServiceHandler;
import com.rentalio.service.Interface.IServiceResponse;
import com.rentalio.service.Interface.IServiceResponseListener;
import com.rentalio.service.exception.ServiceException;
import com.rentalio.service.response.FetchBookByIdResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookUpdateAsyncTask extends AsyncTask<Void, String, String> {

    private Context mContext;
    private ServiceHandler mServicehandler;
    private ArrayList<IBook> mUpdateBookList;

    /**
     * The reply holds a "bookList" array, and each item wraps its fields in a "book" object;
     * getBookListVo reads both.
     */
    private final String BOOKLIST_BOOK_TAG = "book";
    private final String BOOKLIST_MAIN_TAG = "bookList";

    /**
     * Keys read inside each "book" object.
     */
    public static final String EXPIRY_DATE = "expiryDate";
    public static final String EBOOK_ID = "ebookID";


    /**
     * Number of requests sent; the callbacks compare apiCount with it to detect the last reply.
     */
    private int noOfBooks = 0;
    private AppUpdateListener mAppUpdateListener;
    /**
     * Counts answered requests, successes and errors alike, so each book adds at most one entry to
     * the update list.
     */
    private int apiCount = 0;

    public BookUpdateAsyncTask(Context context) {
        this.mContext = context;
    }

    /**
     * Both callbacks add through this getter, so the list exists before the first add.
     */
    public ArrayList<IBook> getUpdateBookList() {
        if (mUpdateBookList == null) {
            mUpdateBookList = new ArrayList<>();
        }
        return mUpdateBookList;
    }

    public void setAppUpdateListener(AppUpdateListener mAppUpdateListener) {
        this.mAppUpdateListener = mAppUpdateListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.noOfBooks = 0;
    }

    @Override
    protected String doInBackground(Void... params) {
        // The server id is read first because the user-id key is built from it: serverID 5 gives
        // the key "5_IdKe". Both reads default to 0.
        long serverID = Utils.getSharedPreferenceLongValue(this.mContext, "ServerID", "serverIdKe", 0L);
        long userIdKE = Utils.getSharedPreferenceLongValue(this.mContext, "ID", serverID + "_IdKe", 0L);
        // get a user detail from database
        UserVO user;
        // Single-institute builds always use the logged-in user. Multi-institute builds use the
        // user saved under the preference id, and fall back to the logged-in user when that id is
        // 0.
        if (!this.mContext.getResources().getBoolean(R.bool.is_multi_institute)) {
            user = DBController.getInstance(this.mContext).getManager()
                    .getLogInUserVO();
        } else {
            if (userIdKE != 0) {
                user = DBController.getInstance(this.mContext).getManager().
                        getUserByID(userIdKE);
            } else {
                user = DBController.getInstance(this.mContext).getManager()
                        .getLogInUserVO();
                // The fallback user's local id is copied into its server id and its partner is set
                // to a fixed text.
                user.setUserServerID(user.getUserID());
                user.setUserPartnerID("No Partner");
            }
        }

        mServicehandler = new ServiceHandler(mContext, mContext.getString(R.string.clientid));

        // get all books of the user
        ArrayList<IBook> bookList = DBController.getInstance(this.mContext)
                .getManager().getAllBookIdsByUserId(user.getUserID());

        // Set before any request goes out, so every reply compares apiCount with the full count.
        this.noOfBooks = bookList.size();

        for (final IBook iBook : bookList) {

            // The error path takes the book id from the captured iBook. The success path reads the
            // id from the reply body.
            mServicehandler.fetchBookDetailsById(user.getToken(), iBook.getEbookID(),
                    new IServiceResponseListener() {
                        @Override
                        public void requestCompleted(IServiceResponse serviceResponse) {
                            BookUpdateAsyncTask.this.requestCompleted(serviceResponse);
                        }

                        @Override
                        public void requestErrorOccured(ServiceException serviceException) {
                            BookUpdateAsyncTask.this.requestErrorOccured(iBook.getEbookID());
                        }
                    });
        }
        // Returns without waiting for replies; completion comes only from the callbacks.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // With zero books no callback ever runs, so this is the only completion notice.
        if (this.noOfBooks == 0)
            this.mAppUpdateListener.onUpdateCompleted(false);

    }

    /**
     * The cast assumes the reply is a FetchBookByIdResponse. Only the first parsed book of the
     * reply is kept.
     */
    public void requestCompleted(IServiceResponse serviceResponse) {
        apiCount = apiCount + 1;
        FetchBookByIdResponse response = (FetchBookByIdResponse)
                serviceResponse;
        try {
            JSONObject bookObject = new JSONObject(response.getmBookResponse());
            // A reply with no book in its list adds no entry, so that book keeps its stored date.
            ArrayList<IBook> books = getBookListVo(bookObject);
            if (!books.isEmpty())
                this.getUpdateBookList().add(books.get(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the reply that brings the count up to noOfBooks writes the collected dates and
        // notifies the listener, whether or not its own body could be read. With 3 books, the
        // third reply of either kind triggers it.
        if (this.noOfBooks == apiCount) {
            Log.e("TAG", "onApp size " + this.getUpdateBookList().size());
            DBController.getInstance(mContext).getManager().updateBookExpiryDate(this.getUpdateBookList());
            this.mAppUpdateListener.onUpdateCompleted(false);
        }

    }

    /**
     * Unlike a reply with an empty list, a failed request still adds an entry: the captured id
     * with expiry "NA".
     */
    public void requestErrorOccured(long ebookID) {
        apiCount = apiCount + 1;
        UserBookVO book = new UserBookVO();
        book.setExpiryDate("NA");
        book.setEbookID(ebookID);
        this.getUpdateBookList().add(book);
        if (this.noOfBooks == apiCount) {
            Log.e("TAG", "onApp size " + this.getUpdateBookList().size());
            DBController.getInstance(mContext).getManager().updateBookExpiryDate(this.getUpdateBookList());
            this.mAppUpdateListener.onUpdateCompleted(false);
        }
    }

    /**
     * The "bookList" value is read as text and parsed again as an array. An item without a "book"
     * object throws JSONException, which ends the loop and returns the entries built so far. A
     * missing expiryDate becomes "NA", and a missing ebookID leaves the id at UserBookVO's
     * default. Example: {"bookList":[{"book":{"ebookID":"42"}}]} gives one entry with id 42 and
     * expiry "NA".
     */
    private ArrayList<IBook> getBookListVo(JSONObject jsonObject) {
        ArrayList<IBook> bookVOs = new ArrayList<>();
        JSONArray bookArray;
        UserBookVO bookVo;

        try {
            if (jsonObject.has(BOOKLIST_MAIN_TAG)) {
                String jsonString = jsonObject.getString(BOOKLIST_MAIN_TAG);
                bookArray = new JSONArray(jsonString);
                for (int i = 0; i < bookArray.length(); i++) {
                    bookVo = new UserBookVO();
                    JSONObject bookJs = bookArray.getJSONObject(i);
                    JSONObject myBook = bookJs.getJSONObject(BOOKLIST_BOOK_TAG);

                    if (myBook.has(EXPIRY_DATE))
                        bookVo.setExpiryDate(myBook.getString(EXPIRY_DATE));
                    else
                        bookVo.setExpiryDate("NA");

                    if (myBook.has(EBOOK_ID))
                        bookVo.setEbookID(Long.parseLong(myBook.getString(EBOOK_ID)));

                    bookVOs.add(bookVo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bookVOs;
    }
}
