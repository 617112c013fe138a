/*
 * Holds the shared constants for talking to the reading platform's web services: JSON field names,
 * client-side error codes, query-string fragments, server roots and relative endpoint path
 * templates. It also has two helpers that turn parsed JSON into plain Java collections. Path
 * templates use positional placeholders such as %1$s, so callers fill them with String.format and
 * prepend one of the root strings. jsontoMap and toList call each other to walk nested JSON of any
 * depth.
 */
package com.rentalio.service.serviceconstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used only through static members; nothing here needs an instance.
 */
public class ServiceConstant {
    public static final String CODE_TAG = "code";
    public static final String REASON_TAG = "reason";
    /**
     * Three distinct codes that let callers tell a connection timeout, a socket timeout and any
     * other failure apart.
     */
    public static final int ERROR_CODE_CONNECTIONTIMEOUT = 1001;
    public static final int ERROR_CODE_SOCKETTIMEOUT = 1002;
    public static final int ERROR_CODE_UNKNOWN = 1003;
    /**
     * The first two values equal the simple class names of the matching timeout exceptions, so
     * they can be compared with a caught exception's simple class name.
     */
    public static final String SERVER_CONNECTIONEXCEPTION = "ConnectTimeoutException";
    public static final String SERVER_SOCKETTIMEOUTEXCEPTION = "SocketTimeoutException";
    public static final String SERVER_EXCEPTION = "SERVER_UNKNOWNEXCEPTION";
    public static final String SERVER_UNKNOWNEXCEPTION = "Exception";
    public static final String HIGHLIGHT_SHARED_BY_DATA_TAG = "collabData";
    public static final String HIGHLIGHT_SHARED_BY_DATA_UGCID_TAG = "ugcID";
    public static final String ISSYNCED = "isSynced";
    public static final String LAST_SYNCED_ON = "lastSyncedOn";
    public static final long FILESIZE = 1024;
    /**
     * Each fragment starts with '&' and ends with '=', so its value is appended right after it and
     * the fragment is joined onto a URL that already has a query string. These are not final, so
     * other code can replace them at runtime.
     */
    public static String SHARED_TOKEN = "&sharetoken=";
    public static String SHARED_IDENTITY_ID = "&cloudUserId=";
    public static String SHARED_IDENTITY_NAME = "&cloudUserName=";
    public static String SHARED_ROLE_NAME = "&cloudRoleName=";
    public static String SHARED_FIRST_NAME = "&cloudFirstName=";
    public static String SHARED_LAST_NAME = "&cloudLastName=";
    public static String SHARED_PROFILE_PIC = "&cloudProfilePic=";
    /**
     * Roots end in '/' and the relative paths below have no leading slash, so they join by plain
     * concatenation. Being non-final, a root can be reassigned at runtime, and every URL built
     * after that uses the new value.
     */
    public static String SERVICE_SERVER_ROOT = "https://cloud.ebookplatform.example/DistributionServices/";
    public static String SERVICE_SERVER_ROOT_MICROSERVICE = "https://microservices.ebookplatform-eu.example/";
    public static String SERVICE_AUTH_CONTENT_ROOT = "https://read.ebookplatform.example/ContentServer/";
    /**
     * The t value is computed once, when the class initializes, so every URL formatted from this
     * template carries the same timestamp for the life of the process; %1$s fills packageId and
     * %2$s fills ut.
     */
    public static String SERVICE_AUTH_CONTENT_SERVER = "mvc/authenticatesp?packageId=%1$s&ut=%2$s&ds=y" + "&t=" + System.currentTimeMillis();
    public static String SERVICE_GET_MEDIA_URL_ROOT = "https://microservices.ebookplatform-eu.example/";
    /**
     * Three positional arguments fill the path segments before downloadBook, and the online state
     * is fixed in the query.
     */
    public static String SERVICE_GET_MEDIA_URL = "v2/micro-lti/auth/contentserver/book/%1$s/%2$s/%3$s/downloadBook?state=online";

    public static final String EXT_LINK_URL = "reading/acid/81/raid/13/external-resource/url";
    /**
     * Keys for request and response bodies; SERVICE_KEY_TYPE and UGC_PARAM_TYPE share the value
     * "type".
     */
    public static final String SERVICE_KEY_BOOKID = "bookID";
    public static final String SERVICE_KEY_ENTRYID = "entryID";
    public static final String SERVICE_KEY_VIMEOID = "vimeoID";
    public static final String SERVICE_KEY_TYPE = "type";
    public static final String SERVICE_KEY_DURATION = "duration";
    public static final String SERVICE_KEY_CLASSID = "classID";

    /**
     * Example: String.format(SERVICE_VALID_TOKEN, a, b) puts a in the path and b after usertoken=;
     * String.format does no URL escaping of either argument.
     */
    public static final String SERVICE_VALID_TOKEN = "services/api/reader/user/%1$s/ANDROID/validateUserToken?usertoken=%2$s";

    public static final String SERVICE_BOOK_LIST = "services/api/reader/distribution/%1$s/ANDROID/fetchBookList";

    public static final String SERVICE_REFRESH_BOOK_LIST = "services/api/reader/distribution/%1$s/ANDROID/refreshBookList?clientID=%2$s";
    public static final String SERVICE_BOOKSHELF_DATA = "services/api/reader/distribution/%1$s/ANDROID/bookshelfStateData";

    /**
     * These two differ only in the last segment and the state query (online download versus
     * offline package), and both take three positional arguments.
     */
    public static final String SERVICE_BOOK_DOWNLOAD_ONLINE = "services/api/reader/distribution/%1$s/%2$s/%3$s/downloadBook?state=online";
    public static final String SERVICE_BOOK_DOWNLOAD = "services/api/reader/distribution/%1$s/%2$s/%3$s/package?state=offline";
    public static final String SERVICE_PORTO_GLOSSARY_PRODUCTION = "";
    public static String MPO_PLAYER_URL = "";

    public static final String SERVICE_ANALYTICS_FETCH_ANALYTICS = "services/api/reader/analytics/%1$s/ANDROID/%2$s/%3$s/fetchBookClassAnalytics";

    public static final String SERVICE_LOGIN_WITH_CLIENTID = "services/api/reader/user/%1$s/ANDROID/authenticateUser?clientID=%2$s";
    public final static String SERVICE_APPLICATION_UPDATE = "services/api/reader/user/%1$s/ANDROID/checkAppVersion?clientID=%2$s";
    public final static String SERVICE_RESET = "services/api/reader/user/%1$s/ANDROID/resetPassword";

    public static final String SERVICE_GET_LASTPAGEFOLIOID = "services/api/reader/books/%1$s/ANDROID/%2$s/getLastPageAccessed";

    public static final String SERVICE_TRACKING = "services/api/reader/analytics/%1$s/ANDROID/saveTrackingData";

    public static final String SERVICE_FETCH_CLASSES = "services/api/reader/distribution/%1$s/ANDROID/%2$s/fetchBookClassInfo";
    /**
     * The teacher template takes four arguments and the student one five; in both, the last two
     * fill timestamp and bookVersion.
     */
    public static final String SERVICE_FETCH_INSTRUCTOR_SUBMITED_DATA = "services/api/reader/collab/%1$s/ANDROID/%2$s/fetchTeacherAnnotations?timestamp=%3$s&bookVersion=%4$s";
    public static final String SERVICE_FETCH_STUDENT_SUBMITED_DATA = "services/api/reader/collab/%1$s/ANDROID/%2$s/%3$s/fetchStudentAnnotations?timestamp=%4$s&bookVersion=%5$s";

    public static final String SERVICE_SAVETEACHERANNOTATIONS = "services/api/reader/collab/%1$s/ANDROID/%2$s/%3$s/saveTeacherAnnotations";

    public static final String SERVICE_SAVET_STUDENT_ANNOTATIONS = "services/api/reader/collab/%1$s/ANDROID/%2$s/submitAnnotations";

    public static final String SERVICE_SHARE_RECIEVE_SETTING_SERVICE = "services/api/reader/user/%1$s/ANDROID/%2$s/saveHighlightSetting";

    public static final String SERVICE_SCORM_FETCH = "services/api/reader/user/%1$s/%2$s/%3$s/fetchScormDataForBook?classID=%4$s";
    public static final String SERVICE_SCORM_SAVE = "services/api/reader/user/%1$s/%2$s/%3$s/saveScormDataForBook";

    public static final String SERVICE_SAVE_COLLAB = "services/api/reader/collab/%1$s/ANDROID/%2$s/saveCollabData";
    public static final String SERVICE_FETCH_COLLAB = "services/api/reader/collab/%1$s/ANDROID/%2$s/v3.9.4/fetchCollabData?timestamp=%3$s&bookVersion=%4$s";
    public static final String SERVICE_FETCH_COLLAB_SHAREDATA = "services/api/reader/user/%1$s/ANDROID/%2$s/fetchCollabShareData?timeStamp=%3$s";
    public static final String KITABOO_UPLOAD_SHARE_ACCEPT_REJECT_SERVICE = "services/api/reader/collab/%1$s/ANDROID/acceptCollabData";
    public final static String SERVICE_FORGOT_WORD_URL = "services/api/reader/user/%1$s/ANDROID/getClientUrl?clientID=%2$s&type=%3$s";
    public final static String SERVICE_CHNAGE_WORD = "services/api/reader/user/%1$s/ANDROID/changePassword";
    public final static String SERVICE_THEMES = "services/api/reader/user/%1$s/ANDROID/fetchUserSetting";
    /**
     * Ends with '?', so a query string is appended directly after formatting.
     */
    public final static String SERVICE_SECURE_URL = "services/api/reader/secure/%1$s/ANDROID/getSecureURL?";
    public final static String SERVICE_UPLOAD_IMAGE = "services/api/reader/user/%1$s/ANDROID/uploadProfilePic";
    /**
     * Starts with ext/api rather than the services/api prefix used by most paths here.
     */
    public final static String SERVICE_REFRESH_TOKEN = "ext/api/user/%1$s/ANDROID/validateUserToken?usertoken=%2$s";

    public static final String SERVICE_FETCH_UGC = "services/api/reader/ugc/%1$s/ANDROID/%2$s/%3$s/fetchUGC?timestamp=%4$s&bookVersion=%5$s";
    public static final String SERVICE_SAVE_UGC = "services/api/reader/ugc/%1$s/ANDROID/saveUGC";
    /**
     * Field names of a UGC JSON payload; UGC_PARAM_BOOK_ID and UGC_BOOK_ID hold the same value, so
     * either one matches the same key.
     */
    public static final String UGC_PARAM_LIST = "ugcList";
    public static final String UGC_PARAM_ID = "id";
    public static final String UGC_PARAM_META_DATA = "metadata";
    public static final String UGC_PARAM_PAGE_ID = "pageId";
    public static final String UGC_PARAM_FOLIO_ID = "folioID";
    public static final String UGC_PARAM_TYPE = "type";
    public static final String UGC_PARAM_UGC_DATA = "ugcData";
    public static final String UGC_PARAM_STATUS = "status";
    public static final String UGC_PARAM_IMPORTANT = "important";
    public static final String UGC_PARAM_CREATED_ON = "createdOn";
    public static final String UGC_PARAM_BOOK_VERSION = "bookVersion";
    public static final String UGC_PARAM_BOOK_LIST = "ugcBookList";
    public static final String UGC_PARAM_BOOK_ID = "bookID";
    public static final String UGC_BOOK_ID = "bookID";
    public static final String UGC_PARAM_LOCAL_ID = "localId";

    public static final String INVALIDFIELD_TAG = "invalidFields";
    public static final String RESPONSECODE_TAG = "responseCode";
    public static final String RESPONSEMESSAGE_TAG = "responseMsg";


    public final static String KITABOO_MARK_DEVICE_CONSUMED_SERVICE = "services/api/reader/license/%1$s/%2$s/%3$s/markDeviceConsumed";
    public final static String KITABOO_MARK_DEVICE_RELEASE_SERVICE = "services/api/reader/license/%1$s/%2$s/%3$s/releaseDevice";
    /**
     * An absolute URL with one placeholder, unlike the relative paths, so it is formatted without
     * prepending a root.
     */
    public final static String SERVICE_VIMEO_URL_CONFIG = "https://player.vimeo.com/video/%1$s/config";


    /**
     * Takes three arguments: the path segment, then t and clientID in that order. This path writes
     * "Android" in mixed case, as the bookInfo paths do, while most others use "ANDROID".
     */
    public final static String REFRESH_BOOK_LIST = "services/api/reader/distribution/%1$s/Android/v1/refreshBooks?t=%2$s&clientID=%3$s";

    public final static String SERVICE_CLIENT_SECURE_URL = "services/api/reader/distribution/%1$s/ANDROID/getClientSecureURL?URL=%2$s&clientID=%3$s";
    public final static String SERVICE_FETCH_BOOKLIST_PER_CATEGORY = "services/api/reader/books/%1$s/ANDROID/books/v2/fetchCatBookList?clientID=%2$s";
    public final static String SERVICE_FETCH_BOOKLIST_PER_CATEGORY_FOR_INSIGHT = "services/api/reader/books/%1$s/ANDROID/books/%2$s";

    /**
     * This template and SERVICE_FETCH_BOOK_INFO are identical strings, so both format to the same
     * URL for the same arguments.
     */
    public final static String SERVICE_ELASTIC_SEARCH_FETCH_BOOK_BY_BOOKID = "services/api/reader/distribution/%1$s/Android/book/bookInfo?bookID=%2$s&type=BOOK";
    public final static String SERVICE_FETCH_BOOKS_FOR_COLLECTION = "services/api/reader/books/%1$s/ANDROID/books/fetchCatCollectionBooks?clientID=%2$s";
    public final static String SERVICE_FETCH_BOOK_INFO = "services/api/reader/distribution/%1$s/Android/book/bookInfo?bookID=%2$s&type=BOOK";

    public final static String SERVICE_RECENTLY_VIEWED_BOOKSHELF = "services/api/reader/user/%1$s/ANDROID/fetchRecentlyViewedBooks?clientID=%2$s";
    public final static String SERVICE_FAVOURITE_BOOKLIST = "services/api/reader/user/%1$s/ANDROID/getFavouriteBookList?clientID=%2$s";
    public final static String SERVICE_DOWNLOAD_ALL_BOOKS = "services/api/reader/distribution/%1$s/ANDROID/bulkDownloadBooks?state=offline&clientID=%2$s";

    public static final String SERVICE_ELASTIC_SEARCH = "services/api/elasticsearch/distribution/%1$s/ANDROID/searchV2?clientID=%2$s";
	public static final String SERVICE_BOOK_READING_SPEED = "services/api/reader/analytics/%1$s/ANDROID/%2$s/readingSpeed";
	
    public static final String SERVICE_FETCH_COLLECTION_CBMID_REQUEST = "services/api/reader/user/%1$s/ANDROID/%2$s/fetchCollectionCBMId";

    /**
     * Four arguments: two path segments, then folioId and clientID.
     */
    public static final String SERVICE_SAVE_LAST_PAGE_ACCESSED = "services/api/reader/books/%1$s/ANDROID/%2$s/saveLastPageAccessed?folioId=%3$s&clientID=%4$s";



    // Recursively converts nested JSON objects and arrays into maps and lists.
    public static Map jsontoMap(JSONObject object) throws JSONException {
        // A HashMap does not keep the JSON key order, so iterating the result may not follow the
        // source order.
        Map<String, Object> map = new HashMap<String, Object>();

        // An empty object yields an empty map, and since a JSONObject cannot hold duplicate keys,
        // each put adds a new entry.
        Iterator<String> keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            // Values other than arrays and objects (strings, numbers, booleans and
            // JSONObject.NULL) are stored exactly as get returns them.
            Object value = object.get(key);

            // Example: {"a":[1,{"b":2}]} becomes a=[1,{b=2}]; the array goes through toList, which
            // calls back here for the inner object.
            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                // Each nesting level adds a stack frame, so the depth that can be converted is
                // bounded by the thread's stack size.
                value = jsontoMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Element order is kept by index, so position i in the array is position i in the list, and an
     * empty array gives an empty list.
     */
    public static List toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for(int i = 0; i < array.length(); i++) {
            Object value =array.get(i);
            // Uses the same conversion as jsontoMap, so arrays of arrays and arrays of objects
            // become lists of lists and lists of maps.
            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = jsontoMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }
}
