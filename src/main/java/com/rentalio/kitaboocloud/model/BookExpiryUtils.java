/*
 * Keeps two JSON files in the app data folder under the root folder from Constants. BookExpiry.txt
 * holds per-book download and open times, and UserExpiry.txt holds the user's login and expiry
 * times; the class also has date-parsing helpers. Each book-file update reads the whole file with
 * getAssetsJSON and maps it with Gson into a BookExpiryModel. It then changes that model and
 * rewrites the whole file at the path from getStorageDir. setBookOpenTime only touches books
 * already recorded by setDownloadTime, so a download must be recorded before its open time. The
 * static gson and bookExpiryModel are reassigned by each call that uses them.
 */
package com.rentalio.kitaboocloud.model;

import android.content.Context;

import com.google.gson.Gson;
import com.rentalio.exoplayer3.util.Log;
import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboocloud.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class BookExpiryUtils {

    /**
     * Each method reassigns this before reading it, so no value carries from one call to the next.
     */
    private static BookExpiryModel bookExpiryModel;
    static Gson gson;

    /**
     * Checks the same path that the read and write methods use.
     */
    public static boolean ifExpiryFileAvailable(Context context){

        File tempdir = new File(context.getDataDir() + "/" + Constants.getROOTFOLDER(), "BookExpiry.txt");
        if (tempdir.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Chooses the time only for the existing-file branch. When online it uses ONLINE_LOCAL_TIME
     * from "kitabooSDKPreference", unless that is 0 or GOT_TIME is false; in those cases, and when
     * offline, it uses the system clock. The new-file branch uses its own clock reading.
     */
    public static void setDownloadTime(Context context, Long bookID) {
        Log.e("downloadtime","downloadtime");
        File tempdir = new File(context.getDataDir() + "/" + Constants.getROOTFOLDER(), "BookExpiry.txt");

        if (tempdir.exists()) {
            Long downloadTime = 0L;

            if (Utils.checkInternetConnection(context)) {
                downloadTime = com.rentalio.commons.utils.Utils.getSharedPreferenceLongValue(context, "kitabooSDKPreference", "ONLINE_LOCAL_TIME", 0L);
                if ((downloadTime == 0L) || !(com.rentalio.commons.utils.Utils.getSharedPreferenceBooleanValue(context, "GOT_TIME", false))){
                    downloadTime = System.currentTimeMillis();
                }

            } else {
                // download time from system
                downloadTime = System.currentTimeMillis();

            }



            gson = new Gson();
            String jsonString = getAssetsJSON(tempdir.getAbsolutePath());
            bookExpiryModel = gson.fromJson(jsonString, BookExpiryModel.class);
            boolean isfound = false;
            // look for the book in json file
            for (int i = 0; i < bookExpiryModel.getBookData().size(); i++) {

                // Ids are compared as text, ignoring case. A book already in the file keeps its
                // stored download time, because only its id is rewritten. Example: recording book
                // 42 twice leaves the first time.
                if (bookExpiryModel.getBookData().get(i).getBookID().equalsIgnoreCase(String.valueOf(bookID))) {
                    bookExpiryModel.getBookData().get(i).setBookID(String.valueOf(bookID));
                    isfound = true;
                    break;
                }
            }

            // Only an unknown book gets a new entry with the chosen time.
            if(!isfound){
                BookDataItem bookDataItem = new BookDataItem();
                bookDataItem.setBookID(String.valueOf(bookID));
                bookDataItem.setDownloadTime(String.valueOf(downloadTime));
                bookExpiryModel.getBookData().add(bookDataItem);
            }

            String sBody = gson.toJson(bookExpiryModel);

            // Resolves to the same path as tempdir and creates the folder if needed.
            final String path = BookExpiryUtils.getStorageDir("BookExpiry.txt" , context);

            try {
                // FileOutputStream truncates the file, so the whole JSON is replaced.
                FileOutputStream fout = new FileOutputStream(path);
                fout.write(sBody.getBytes());
                fout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            // add book expiry json file if not exist
            gson = new Gson();

            // Formatting to seconds and parsing back drops the milliseconds: 10:15:30.789 becomes
            // 10:15:30.000 in millis. A parse failure leaves 0.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            String downloadTime = simpleDateFormat.format(calendar.getTime());
            Long downloadtime = 0L;
            try {
                downloadtime = simpleDateFormat.parse(downloadTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            BookDataItem bookDataItem = new BookDataItem();
            bookDataItem.setBookID(String.valueOf(bookID));
            bookDataItem.setDownloadTime(String.valueOf(downloadtime));

            // With no file yet, the new file holds just this one book.
            bookExpiryModel = new BookExpiryModel();
            ArrayList<BookDataItem> bookData = new ArrayList<BookDataItem>();
            bookData.add(bookDataItem);
            bookExpiryModel.setBookData(bookData);

            String sBody = gson.toJson(bookExpiryModel);

            final String path = BookExpiryUtils.getStorageDir("BookExpiry.txt" , context);

            try {
                FileOutputStream fout = new FileOutputStream(path);
                fout.write(sBody.getBytes());
                fout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when the file is missing. A book that is not in the file leaves the content
     * unchanged, but the file is still rewritten. The open time is cut to whole seconds in the
     * same way as the new-file download time.
     */
    public static void setBookOpenTime(Context context, Long bookID) {
        // add book open date time in json file
        File tempdir = new File(context.getDataDir() + "/" + Constants.getROOTFOLDER(), "BookExpiry.txt");

        if (tempdir.exists()) {

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            String openTime = simpleDateFormat.format(calendar.getTime());
            Long opentime = 0L;
            try {
                opentime = simpleDateFormat.parse(openTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            gson = new Gson();
            String jsonString = getAssetsJSON(tempdir.getAbsolutePath());
            bookExpiryModel = gson.fromJson(jsonString, BookExpiryModel.class);

            // set book open date time in json file
            for (int i = 0; i < bookExpiryModel.getBookData().size(); i++) {
                if (bookExpiryModel.getBookData().get(i).getBookID().equalsIgnoreCase(String.valueOf(bookID))) {
                    bookExpiryModel.getBookData().get(i).setBookID(String.valueOf(bookID));
                    bookExpiryModel.getBookData().get(i).setOpenTime(String.valueOf(opentime));
                    break;
                }
            }

            String sBody = gson.toJson(bookExpiryModel);

            final String path = BookExpiryUtils.getStorageDir("BookExpiry.txt" , context);

            try {
                FileOutputStream fout = new FileOutputStream(path);
                fout.write(sBody.getBytes());
                fout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns an empty item, with all fields unset, both when the file is missing and when the
     * book is absent, so callers get the same result for either case.
     */
    public static BookDataItem getBookExpiryData(Context context, Long bookID){

        BookDataItem bookDataItem = new BookDataItem();
        File tempdir = new File(context.getDataDir() + "/" + Constants.getROOTFOLDER(), "BookExpiry.txt");

        if (tempdir.exists()) {
            gson = new Gson();
            String jsonString = getAssetsJSON(tempdir.getAbsolutePath());
            bookExpiryModel = gson.fromJson(jsonString, BookExpiryModel.class);

            for (int i = 0; i < bookExpiryModel.getBookData().size(); i++) {
                if (bookExpiryModel.getBookData().get(i).getBookID().equalsIgnoreCase(String.valueOf(bookID))) {
                    bookDataItem.setOpenTime(bookExpiryModel.getBookData().get(i).getOpenTime());
                    bookDataItem.setBookID(bookExpiryModel.getBookData().get(i).getBookID());
                    bookDataItem.setDownloadTime(bookExpiryModel.getBookData().get(i).getDownloadTime());
                    break;
                }
            }
            return bookDataItem;
        }else{
            return bookDataItem;
        }
    }

    /**
     * Creates the root folder if needed and returns the folder path plus the file name. It does
     * not create the file.
     */
    public static String getStorageDir(String fileName , Context context) {

        File file = new File(context.getDataDir()
                + "/" + Constants.getROOTFOLDER());

        if(!file.mkdirs()) {
            file.mkdirs();
        }
        final String path = file.getAbsolutePath()
                + File.separator + fileName;
        return path;
    }

    /**
     * Sizes the buffer from available(), reads once and decodes as UTF-8. Returns null on any
     * IOException.
     */
    public static String getAssetsJSON(String fileName) {
        String mString = null;
        try {
            FileInputStream fin = new FileInputStream(fileName);
            int size = fin.available();
            byte[] buffer = new byte[size];
            fin.read(buffer);
            fin.close();
            mString = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mString;
    }

    /**
     * The formatter parses in the device's default zone, and the zone is set only after parsing.
     * The result is therefore the millis of that wall-clock time read as local time. Returns 0
     * when parsing fails.
     */
    public static long gmtToLocalDateMillis(String gmtDate){
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long millis = 0;

        try {
            Date date = formatter.parse(gmtDate);
            formatter.setTimeZone(Calendar.getInstance().getTimeZone());
            Date currentTimeZone = new Date(date.getTime());
            Log.e("localDate", currentTimeZone + "");
            millis = currentTimeZone.getTime();
            Log.e("localmillis", millis + "");
        }catch (ParseException e){
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Parses the text as device-local time, then adds the zone's offset at that instant. Example:
     * in a zone at UTC+5:30 the result is the parsed millis plus 19,800,000. Returns 0 when
     * parsing fails.
     */
    public static long gmtToLocalDate(String utcDate){
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long millis = 0;

        try {
            Date date = formatter.parse(utcDate);
            String timezoneID = Calendar.getInstance().getTimeZone().getID();
            Date localDate = new Date(date.getTime() + TimeZone.getTimeZone(timezoneID).getOffset(date.getTime()));
            Log.e("utctolocal", localDate + "");
            millis = localDate.getTime();
            Log.e("utctolocals", millis + "");
        }catch (ParseException e){
            e.printStackTrace();
        }
        return millis;
    }


    /**
     * Changing a Calendar's zone does not move its instant, so the returned Date has the same
     * millis as the input; only the log lines differ.
     */
    public static Date localToGMT(Date date) {
        Calendar cal = Calendar.getInstance();

        // convert Date into Calendar object
        cal.setTime(date);

        cal.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date currentTimeZone = cal.getTime();
        Log.e("utc", currentTimeZone + "");
        Log.e("utc", cal.getTimeInMillis() + "");
        Log.e("utc", System.currentTimeMillis() + "");
        return currentTimeZone;

    }

    /**
     * Both branches do the same work: the file is overwritten with only the login date, so any
     * stored expiry date is dropped.
     */
    public static void createUserFileWithLoginTime(Context context, long time){

        long loginDate;
        File tempdir = new File(context.getDataDir() + "/" + Constants.getROOTFOLDER(), "UserExpiry.txt");

        if (tempdir.exists()) {
            gson = new Gson();
            UserExpiryDTO userExpiryDTO = new UserExpiryDTO();
            UserLoginNExpiryData userLoginNExpiryData = new UserLoginNExpiryData();
            loginDate = time;
            userLoginNExpiryData.setUserLoginDate(loginDate);

            userExpiryDTO.setLoginNExpiryData(userLoginNExpiryData);
            String sBody = gson.toJson(userExpiryDTO);

            final String path = BookExpiryUtils.getStorageDir("UserExpiry.txt" , context);

            try {
                FileOutputStream fout = new FileOutputStream(path);
                fout.write(sBody.getBytes());
                fout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            gson = new Gson();
            UserExpiryDTO userExpiryDTO = new UserExpiryDTO();
            UserLoginNExpiryData userLoginNExpiryData = new UserLoginNExpiryData();
            loginDate = time;
            userLoginNExpiryData.setUserLoginDate(loginDate);

            userExpiryDTO.setLoginNExpiryData(userLoginNExpiryData);

            String sBody = gson.toJson(userExpiryDTO);

            final String path = BookExpiryUtils.getStorageDir("UserExpiry.txt" , context);

            try {
                FileOutputStream fout = new FileOutputStream(path);
                fout.write(sBody.getBytes());
                fout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as createUserFileWithLoginTime, but the login time is first parsed by getDateToMilli;
     * text that cannot be parsed is stored as 0.
     */
    public static void createUserFileInSDCard(Context context, String loginTime){

        long loginDate;
        File tempdir = new File(context.getDataDir() + "/" + Constants.getROOTFOLDER(), "UserExpiry.txt");

        if (tempdir.exists()) {
            gson = new Gson();
            UserExpiryDTO userExpiryDTO = new UserExpiryDTO();
            UserLoginNExpiryData userLoginNExpiryData = new UserLoginNExpiryData();
            loginDate = getDateToMilli(loginTime);
            Log.e("loginDate", loginDate + "");
            userLoginNExpiryData.setUserLoginDate(loginDate);

            userExpiryDTO.setLoginNExpiryData(userLoginNExpiryData);
            String sBody = gson.toJson(userExpiryDTO);

            final String path = BookExpiryUtils.getStorageDir("UserExpiry.txt" , context);

            try {
                FileOutputStream fout = new FileOutputStream(path);
                fout.write(sBody.getBytes());
                fout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            gson = new Gson();
            UserExpiryDTO userExpiryDTO = new UserExpiryDTO();
            UserLoginNExpiryData userLoginNExpiryData = new UserLoginNExpiryData();
            loginDate = getDateToMilli(loginTime);
            Log.e("loginDate", loginDate + "");
            userLoginNExpiryData.setUserLoginDate(loginDate);

            userExpiryDTO.setLoginNExpiryData(userLoginNExpiryData);

            String sBody = gson.toJson(userExpiryDTO);

            final String path = BookExpiryUtils.getStorageDir("UserExpiry.txt" , context);

            try {
                FileOutputStream fout = new FileOutputStream(path);
                fout.write(sBody.getBytes());
                fout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes both values whether or not the file exists, replacing the whole file.
     */
    public static void updateUserExpiryTimeInSDCard(Context context, long expiryTime, long loginTime){
        gson = new Gson();
        UserExpiryDTO userExpiryDTO = new UserExpiryDTO();
        UserLoginNExpiryData userLoginNExpiryData = new UserLoginNExpiryData();
        userLoginNExpiryData.setUserExpiryDate(expiryTime);
        userLoginNExpiryData.setUserLoginDate(loginTime);
        userExpiryDTO.setLoginNExpiryData(userLoginNExpiryData);
        String sBody = gson.toJson(userExpiryDTO);

        final String path = BookExpiryUtils.getStorageDir("UserExpiry.txt" , context);

        try {
            FileOutputStream fout = new FileOutputStream(path);
            fout.write(sBody.getBytes());
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty DTO when the file is missing; otherwise returns the parsed content.
     */
    public static UserExpiryDTO getUserExpiryData(Context context){

        UserExpiryDTO userExpiryDTO = new UserExpiryDTO();
        File tempdir = new File(context.getDataDir() + "/" + Constants.getROOTFOLDER(), "UserExpiry.txt");

        if (tempdir.exists()) {
            gson = new Gson();
            String jsonString = getAssetsJSON(tempdir.getAbsolutePath());
            userExpiryDTO = gson.fromJson(jsonString, UserExpiryDTO.class);
            Log.e("userLoginNExpiryData", userExpiryDTO.getLoginNExpiryData().getUserLoginDate() + "");
        }
        return userExpiryDTO;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default zone, so the same text gives different
     * millis on devices in different zones. Returns 0 on ParseException.
     */
    public static long getDateToMilli(String loginTime) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long loginDate = 0L;
        try {
            loginDate = simpleDateFormat.parse(loginTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return loginDate;
    }
}
