/*
 * Holds the string constants the reader app uses for network calls and web pages, and it has no
 * methods and computes nothing. The relative endpoint templates contain positional specifiers such
 * as %1$s, which a caller fills with String.format and then joins to one of the two roots.
 * Absolute URLs serve sign-in pages, help pages and policy pages and are used as written or with
 * one value appended at their end. A few short strings are key names or exception names. Every
 * field is final except the two roots, which any code can reassign at runtime.
 */
package constants;

/**
 * Includes all service string constants
 */
public class ServiceConstants {

    /**
     * Not final, so any class may reassign it, and a relative template only gets its host when it
     * is joined to whatever this field holds at that moment. It ends with a slash and the relative
     * templates mostly begin without one, so plain concatenation gives exactly one separator, for
     * example root + "services/api/reader/user/u1/ANDROID/fetchSession" gives
     * ".../DistributionServices/services/api/reader/user/u1/ANDROID/fetchSession".
     */
    public static String SERVICE_SERVER_ROOT = "https://qacloud.ebookplatform.example/DistributionServices/";
    /**
     * Like the root above, this field is not final and ends with a slash. Templates meant for this
     * host must be joined to it rather than to the distribution root.
     */
    public static String SERVICE_SERVER_ROOT_MICROSERVICE = "https://microservices.ebookplatform.example/";
    /**
     * Takes two arguments in positional order: %1$s fills the path segment after user/ and %2$s
     * fills the clientID query value. Because the query already starts with a fixed t parameter,
     * the client id is joined with &, not ?.
     */
    public static final String SERVICE_LOGIN_WITH_CLIENTID = "services/api/reader/user/%1$s/ANDROID/authenticateUser?t=1623120492588&clientID=%2$s";
    /**
     * Has the same path as the version with a client id, but it has only one specifier.
     * String.format ignores extra arguments, so a client id passed here is silently dropped.
     */
    public static final String SERVICE_LOGIN = "services/api/reader/user/%1$s/ANDROID/authenticateUser";
    public static final String SERVICE_MARK_AS_FAVOURITE_BOOK_REQUEST = "services/api/reader/user/%1$s/ANDROID/markAsFavourite";
    /**
     * Worked example: String.format(SERVICE_UnMARK_AS_FAVOURITE_BOOK_REQUEST, "u1", "42") gives
     * "services/api/reader/user/u1/ANDROID/unMarkAsFavourite?bookid=42", so the book id goes in
     * the query, while marking a favourite has no book slot in its path.
     */
    public static final String SERVICE_UnMARK_AS_FAVOURITE_BOOK_REQUEST = "services/api/reader/user/%1$s/ANDROID/unMarkAsFavourite?bookid=%2$s";

    /**
     * Takes a single argument and has no query string, so any other parameters have to go in the
     * request body or be appended with a leading "?".
     */
    public static final String SERVICE_FAVOURITE_BOOKLIST = "services/api/reader/user/%1$s/ANDROID/fetchFavouriteBooks";

    public static final String SERVICE_RECENTLY_VIEWED_BOOKSHELF = "services/api/reader/user/%1$s/ANDROID/fetchRecentlyViewed";

    public static final String SERVICE_MARK_AS_MORE_INFO_VISITED_BOOK_REQUEST = "services/api/reader/user/%1$s/ANDROID/moreInfoView";
    /**
     * Unlike the marking template above it, this one takes a second argument as a path segment
     * between ANDROID and moreInfoView, so the order of the two arguments matters.
     */
    public static final String SERVICE_UnMARK_AS__MORE_INFO_VISITED_BOOK_REQUEST = "services/api/reader/user/%1$s/ANDROID/%2$s/moreInfoView";

    public static final String RECENTLY_VIWED_MORE_INFO_BOOKS_SERVICE_REQUEST_WITH_HASH =
            "services/api/reader/user/%1$s/ANDROID/smoreInfoViewList";
    public static final String SERVICE_FOR_FETCH_MULTI_CATEGORIES_REQUEST_WITH_HASH =
            "services/api/reader/user/%1$s/ANDROID/smultiCategories";
    public static final String SERVICE_FOR_MULTI_CATEGORIES_BOOK_LIST_REQUEST_WITH_HASH =
            "services/api/reader/user/%1$s/ANDROID/smultiCategoryBookList";

    /**
     * The platform segment is %2$s here, not the fixed ANDROID used by most templates, so the
     * caller supplies it as the second argument.
     */
    public static final String RECENTLY_ADDED_BOOKS_SERVICE_REQUEST_WITH_HASH =
            "services/api/reader/distribution/%1$s/%2$s/sfetchBookList";

    /**
     * Takes three path arguments in order, and the query is fixed. For example, String.format with
     * "u1", "ANDROID", "42" gives
     * "services/api/reader/distribution/u1/ANDROID/42/downloadBook?state=offline".
     */
    public static final String SERVICE_BOOK_DOWNLOAD = "services/api/reader/distribution/%1$s/%2$s/%3$s/downloadBook?state=offline";
    public static final String SERVICE_BOOK_LIST = "services/api/reader/distribution/%1$s/ANDROID/fetchBookList";

    /**
     * The client id goes in the query as %2$s, and the path differs from the refresh template
     * further down, which carries a v1 segment and a t query instead.
     */
    public static final String SERVICE_REFRESH_BOOK_LIST = "services/api/reader/distribution/%1$s/ANDROID/refreshBookList?clientID=%2$s";

    /**
     * The type=BOOK query is fixed, so only the first path segment and the bookID value vary.
     */
    public static final String SERVICE_ELASTIC_SEARCH_FETCH_BOOK_BY_BOOKID =
            "services/api/reader/distribution/%1$s/Android/book/details?bookID=%2$s&type=BOOK";

    /**
     * The API version segments (v2 here, v1 for the sub-category book list) are part of the
     * literal strings, so moving one endpoint to another version means editing its string.
     */
    public static final String SERVICE_FETCH_CATEGORY = "services/api/reader/books/%1$s/ANDROID/books/v2/categories";
    public static final String SERVICE_FETCH_BOOKLIST_PER_CATEGORY = "services/api/reader/books/%1$s/ANDROID/books/v2/categoryBookList";
    public static final String SERVICE_FETCH_SUB_CATEGORY = "services/api/reader/books/%1$s/ANDROID/books/v2/subcategoryList";
    public static final String SERVICE_FETCH_BOOKLIST_PER_SUB_CATEGORY = "services/api/reader/books/%1$s/ANDROID/books/v1/subcategoryBookList";
    public static final String SERVICE_FETCH_BOOKS_FOR_COLLECTION = "services/api/reader/books/%1$s/ANDROID/books/fetchCategoriesCollectionsBooks";
    /**
     * Takes four arguments: three path segments and then classID in the query. For example, "u1",
     * "ANDROID", "42", "7" gives
     * "services/api/reader/user/u1/ANDROID/42/fetchScormDataForBook?classID=7".
     */
    public static final String SERVICE_SCORM_FETCH = "services/api/reader/user/%1$s/%2$s/%3$s/fetchScormDataForBook?classID=%4$s";
    /**
     * Uses the same first three path arguments as the fetch template above but has no class query,
     * so a fourth argument passed here is ignored.
     */
    public static final String SERVICE_SCORM_SAVE = "services/api/reader/user/%1$s/%2$s/%3$s/saveScormDataForBook";

    /**
     * Uses a different prefix from the services/api templates, and its only argument goes into the
     * query, not the path.
     */
    public static final String SERVICE_AUTHENTICATE = "google-classroom/reader/authenticateUser?clientID=%1$s";
    /**
     * Registering and deregistering share the readerExt prefix and the user segment, and they
     * differ only in the last segment.
     */
    public static final String SERVICE_PUSHT_NOTIFI_REGISTERDEVICE = "services/api/readerExt/user/%1$s/ANDROID/registerDevice";
    public static final String SERVICE_PUSHT_NOTIFI_DEREGISTERDEVICE = "services/api/readerExt/user/%1$s/ANDROID/deregisterDevice";

    public static final String SAVE_SESSION_HISTORY = "services/api/reader/distribution/%1$s/ANDROID/saveUserSettings";
    public static final String SAVE_SESSION_HISTORY_FORMUTIPLEBOOKS_REQUEST = "services/api/reader/distribution/%1$s/Android/saveSessionHistoryForMutipleBooks";
    /**
     * Takes the t query value as its second argument, unlike the other refresh template, which
     * takes a client id.
     */
    public static final String REFRESH_BOOK_LIST = "services/api/reader/distribution/%1$s/Android/v1/refreshBookList?t=%2$s";

    /**
     * A complete URL with no format specifiers, so it is used as it stands and is not joined to a
     * root.
     */
    public static final String DRAGONFLY_LOGIN_URL =
            "https://authbeta.sports-auth.example/auth?scope=openid&response_type=code&access_type=offline&client_id=YOUR_CLIENT_ID&redirect_uri=https://qaread.ebookplatform.example/reader/SportsAllAccess/index.html";
    /**
     * These are short key strings rather than paths, and they contain no specifiers.
     */
    public static final String CODE_TAG = "code";
    public static final String REASON_TAG = "reason";
    public static final String INVALIDFIELD_TAG = "invalidFields";
    public static final String RESPONSEMESSAGE_TAG = "responseMsg";
    public static final String RESPONSECODE_TAG = "responseCode";
    /**
     * Each of these equals the simple class name of an exception type, for example
     * java.net.SocketTimeoutException. The last one is the generic base name Exception.
     */
    public static final String SERVER_CONNECTIONEXCEPTION = "ConnectTimeoutException";
    public static final String SERVER_SOCKETTIMEOUTEXCEPTION = "SocketTimeoutException";
    public static final String SERVER_UNKNOWNEXCEPTION = "Exception";
    /**
     * Takes two arguments: the first fills the segment after user/ and the second fills the
     * segment before saveHighlightSetting.
     */
    public static final String SERVICE_SHARE_RECIEVE_SETTING_SERVICE = "services/api/reader/user/%1$s/ANDROID/%2$s/saveHighlightSetting";

    /**
     * This prefix ends with url=, and a document address is appended to it. If the appended
     * address has its own & or # characters, it has to be percent-encoded, or the viewer will
     * split it as separate query parts.
     */
    public static final String GOOGLE_DOCS = "https://docs.google.com/gview?embedded=true&url=";
    public static final String GOOGLE_DOC = "https://docs.google.com/viewer?url=";
    public static final String ACADEMICS_APPROACH_LOGIN_URL =
            "https://admin.study-method.example/platform/login?redirect_uri=https://callback.example/callback";


    public static final String NFHS_LOGIN_URL =
            "https://accounts.school-sports.example/users/sign_in?redirect_to=https://members.school-sports.example";

    public static final String MILLS_AND_BOON_LOGIN_URL = "https://auth.love-stories.example/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http://localhost/reader/callback";

    /**
     * The redirect_uri here is percent-encoded, so the string contains sequences such as %3A and
     * %2F. Passing it to String.format would make the formatter read these as conversions and
     * throw, so it must be used only as a literal.
     */
    public static final String IFSTA_WEBVIEWLOGIN_URL =
            "https://auth.fire-training.example/dialog/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https%3A%2F%2Fqaread.ebookplatform.example%2Freader%2Ffiretraining%2Findex.html";
    public static final String KOIS_WEBVIEWLOGIN_URL =
            "https://auth.dental-center.example/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https://reader.dental-center.example&scope=openid+email";
    /**
     * The address ends in a #!/ fragment, and anything appended after it stays in the fragment,
     * which browsers do not send to the server.
     */
    public static final String GIBBIS_MITH_PRODUCTIO_LOGIN_URL = "https://www.school-portal.example/#!/";
    public static final String GIBBIS_MITH_STAGGING_LOGIN_URL = "https://qaread.ebookplatform.example/reader/Publisher_SSO/index.html#!/";


    /**
     * Contains percent-encoded characters, so like the other encoded sign-in URLs it must not go
     * through String.format.
     */
    public static final String ANUBIS_LOGIN_URL =
            "https://id.school-publisher.example/oauth/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https%3A%2F%2Fpartner-bg.ebookplatform.example%2Findex.html";
    public static final String GBF_VIDEO_LINK = "https://www.reading-foundation.example/getting-started/";

    /**
     * The clientID query value is fixed in the literal and there is no specifier, so this session
     * URL takes no arguments.
     */
    public static final String ANUBIS_PRODUCTIO_LOGIN_URL = "https://microservices.ebookplatform-eu.example/v1/micro-genericadapter/mobileSession?clientID=YW51YmlzQWRhcHRlcg==";

    public static final String PLATANO_SERVICE_AUTHENTICATION = "https://microservices.ebookplatform-eu.example/v1/micro-genericadapter/authenticate?clientID=UGxhdGFub0FkYXB0ZXI=";

    public static final String ACEP_LOGIN = "https://read.ebookplatform.example/reader/replica_5.0/Partner_5.0/";
    public static final String ACEP_SUPPORT_URL = "https://webapps.emergency-college.example/membership/account/#/messageus?org=PARTNER&url=OpenBook";
    public static final String ACEP_LOGIN_URL = "https://cloud.ebookplatform.example/DistributionServices/saml/web/partner/sso?clientID=QUNFUEFkYXB0ZXI=";

    public static final String BRITANNICA_HONGKONG_LOGIN_URL = "https://www.city-library.example/mobile/tc/e-resources/e-books/disclaimer/198641/content";
    public static final String BRITANNICA_LOGIN_URL = "http://ebooks.reference-pub.example/";
    public static final String IFSTA_PRODUCTN_LOGIN_URL = "https://microservices.ebookplatform.example/v1/micro-genericadapter/mobileSession?clientID=SUZTVEFBZGFwdGVy";
    public static final String KOIS_PRODUCTIONURL = "https://microservices.ebookplatform.example/v1/micro-genericadapter/mobileSession?clientID=RU5URVIxNDIw";
    public static final String TRIAL_GUIDE_LOGIN_URL = "https://microservices.ebookplatform.example/v1/micro-genericadapter/saml/sso/login?clientID=VHJhaWxBZGFwdGVy";
    /**
     * These use response_type=token, while most sign-in URLs here use code. Under OAuth 2.0 the
     * token comes back in the redirect's fragment instead of as a code to exchange.
     */
    public static final String CONCORD_LOGIN_URL_STAGING = "https://shop-staging.theatre-licensing.example/oauth2/authorize?response_type=token&client_id=YOUR_CLIENT_ID&redirect_uri=http://localhost&scope=read";
    public static final String CONCORD_LOGIN_URL_PRODUCTION = "https://api.theatre-licensing.example/oauth2/authorize?response_type=token&client_id=YOUR_CLIENT_ID&redirect_uri=http://localhost&scope=read";
    public static final String SONIVY_CLIENT_LOGIN_URL = "https://auth.reading-circle.example/oauth2/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http://localhost:8080/microservices/cognito/user&state=STATE&scope=openid+email";
    public static final String SONIVY_CLIENT_MOBILESESSION_STAGING_URL = "https://stagmicro.ebookplatform.example/v1/micro-genericadapter/mobileSession?clientID=U09OSVZZQWRhcHRlcg==";
    public static final String SONIVY_CLIENT_MOBILESESSION_PRODUCTION_URL = "https://microservices.ebookplatform.example/v1/micro-genericadapter/mobileSession?clientID=U09OSVZZQWRhcHRlcg==";

    public static final String MEDMASTER_LOGIN_URL = "https://auth.med-review.example/oauth2/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https%3A%2F%2Freader.med-review.example&state=STATE&scope=openid+email";
    /**
     * Percent-encoded like the others, so String.format would throw on it. It ends with an empty
     * returnUrl= parameter, so a value can be appended directly.
     */
    public static final String GREENLAND_LOGIN_URL = "https://sso.nordic-learning.example/identity_NTRiNTdkOTYtNTNmYS00ZjZhLWFjMGUtNjQ2MjUxYTg3MDQz/connect/authorize?client_id=YOUR_CLIENT_ID&response_type=code&scope=openid+profile+read+write+offline_access&redirect_uri=partnerapp%3A%2F%2F&state=eyJSZXR1cm5VcmwiOiJodHRwOi8vaWJvay5uYW0uZm8vcmVhZGVyL25hbWlib2cvaW5kZXguaHRtbCIsIkV4dHJhIjp7fX0=&nonce=1556271763&returnUrl=";
    public static final String HENI_LOGIN_URL = "https://www.art-members.example/wp-json/moserver/authorize?response_type=code&client_id=YOUR_CLIENT_ID&scope=profile+openid&state=a1";
    public static final String MILLS_AND_BOONS_CHANGE_WORD = " https://love-stories.example/account";
    public static final String MILLS_AND_BOONS_FAQ = "https://love-stories.example/pages/faqs";
    public static final String MILLS_AND_BOONS_HELP_VIEW = "https://music-tutor.example/upgrade";
    public static final String MILLS_AND_BOONS_PRIVACY_POLICY = "https://love-stories.example/pages/privacy-policy";    public static final String MILLS_AND_BOONS_TERMS_AND_CONDITIONS = "https://love-stories.example/pages/terms-and-conditions";

    public static final String NAVNEET_FORGET_WRD = "https://books.edu-publisher-in.example/welcome/forgot_pass";

    /**
     * Uses the license prefix, not the user or distribution prefix, and takes one argument.
     */
    public static final String SERVICE_ACCESSCODE_VERIFY = "services/api/reader/license/%1$s/ANDROID/v1/validateAccessCode";
    public static final String SERVICE_VALIDATE_PINCODE = "services/api/reader/user/%1$s/ANDROID/validatePin?clientID=%2$s";
    /**
     * Has no specifiers at all, so it needs no formatting before it is joined to a root.
     */
    public static final String SERVICE_ALL_DELETE_SESSION = "services/api/reader/user/all/deleteSession";


    /**
     * Release and consume share this three-argument path shape, and only the last segment differs,
     * so their arguments are passed in the same order.
     */
    public static final String KITABOO_MARK_DEVICE_RELEASE_SERVICE = "services/api/reader/license/%1$s/%2$s/%3$s/releaseDevice";

    public static final String SERVICE_DOWNLOAD_ALL_BOOKS = "services/api/reader/distribution/%1$s/ANDROID/bulkDownloadBook?state=offline";

    public static final String SERVICE_DELETE_ALL_BOOKS = "services/api/reader/distribution/%1$s/ANDROID/bulkDownloadBook?state=offline";
    public static final String SERVICE_DELETE_SESSION = "services/api/reader/user/deleteSession";
    public static final String NAVNEET_NEW_REGISTRATION = "https://books.edu-publisher-in.example/welcome/user_registration_show";
    public static final String Forgot_word_URL = "https://tale-portal.example/reset-password";
    /**
     * The client id is in the query as %2$s and the first argument fills the user segment.
     */
    public static final String MOBIL_SESSION_LOGIN = "services/api/reader/user/%1$s/ANDROID/mobileSession?clientID=%2$s";


    /**
     * The user token is placed raw into the query, so a token containing characters such as + or &
     * needs percent-encoding before formatting to arrive intact.
     */
    public static final String SERVICE_VALID_TOKE = "services/api/reader/user/%1$s/ANDROID/validateUserToken?usertoken=%2$s";
    public static final String SERVICE_VALID_TOKEN_V1 = "services/api/reader/user/%1$s/ANDROID/v1/validateUserToken?usertoken=%2$s";

    public static final String SERVICE_FETCH_SESSION = "services/api/reader/user/%1$s/Android/fetchSession";

    /**
     * Takes four arguments: two path segments, then the code and response_type query values, in
     * that order.
     */
    public static final String SERVICE_CLASSLINK_SIGNIN = "/classlink/%1$s/%2$s/user?code=%3$s&response_type=%4$s";

    /**
     * Takes two arguments: the first fills the path segment after clever/ and the second fills the
     * clientID query value.
     */
    public static final String SERVICE_CLEVER_SIGNIN = "/auth/clever/%1$s/clever?clientID=%2$s";
    /**
     * Has the ext/api prefix instead of services/api, but otherwise follows the shape of the
     * token-validation templates above.
     */
    public static final String SERVICE_REFRESH_TOKE = "ext/api/user/%1$s/ANDROID/validateUserToken?usertoken=%2$s";

    public static final String SERVICE_REGISTRATION = "services/api/reader/user/%1$s/ANDROID/registerUser?clientID=%2$s";
    public static final String SERVICE_RESET_WORD = "services/api/reader/user/%1$s/ANDROID/resetPassword";
    /**
     * This one matches the reset template before it plus a clientID query, so choosing between
     * them decides whether a second argument is used.
     */
    public static final String SERVICE_RESET_WORD_WITH_CLIENTID = "services/api/reader/user/%1$s/ANDROID/resetPassword?clientID=%2$s";
    public static final String SERVICE_TRACKING = "services/api/reader/analytics/%1$s/ANDROID/saveTrackingData";
    public static final String SERVICE_UPLOAD_IMAGE = "services/api/reader/user/%1$s/ANDROID/uploadProfilePic";

    public static final String SERVICE_CHNAGE_WORD = "services/api/reader/user/%1$s/ANDROID/changePassword";
    public static final String WEBVIEW_LOGIN = "services/api/reader/user/%1$s/PC/validation/webViewUser?clientID=%2$s";
    /**
     * Takes three arguments, the last being the type query value. For example, "u1", "c9",
     * "forgot" gives "services/api/reader/user/u1/ANDROID/getClientUrl?clientID=c9&type=forgot".
     */
    public static final String SERVICE_FORGOT_WORD_URL = "services/api/reader/user/%1$s/ANDROID/getClientUrl?clientID=%2$s&type=%3$s";
    public static final String SERVICE_THEMES = "services/api/reader/user/%1$s/ANDROID/fetchUserSetting";
    public static final String SERVICE_SAVET_STUDENT_ANNOTATIONS = "services/api/reader/collab/%1$s/ANDROID/%2$s/submitAnnotations";
    /**
     * Begins at user/ with no services/api prefix and takes three path arguments.
     */
    public static final String SERVICE_FETCH_STUDENT_MARKUP_REPORT_SERVICE_REQUEST = "user/%1$s/ANDROID/%2$s/%3$s/fetchStudentMarkupReport";

    /**
     * These are absolute addresses on a separate host, so they are not joined to either root.
     */
    public static final String SERVICE_REDEEM_ACCESS_REQUEST = "https://books.edu-publisher-in.example/api/api";
    public static final String SERVICE_GET_JWTOKEN_REQUEST = "https://books.edu-publisher-in.example/api/item";

    public static final String SERVICE_HIT_LIKE_SERVICE_REQUEST = "services/api/reader/user/%1$s/ANDROID/vote";


    /**
     * The {access_code} placeholder uses braces, which String.format leaves unchanged, so it must
     * be filled with replace. For example, replace("{access_code}", "A1B2") gives
     * ".../api/item/A1B2".
     */
    public static final String SERVICE_CHECK_ACCESS_CODE_DUPLICATE = "https://books.edu-publisher-in.example/api/item/{access_code}";

    public static final String SERVICE_CHECK_ACTIVE = "https://books.edu-publisher-in.example/api/accountStatusCheck";
    public static final String SERVICE_CHECK_EMAIL_VERIFICATION = "https://books.edu-publisher-in.example/api/resentEmailVerification";

    public static final String SERVICE_ISBNCODE_VERIFY = "https://edupress.ebookplatform.example/oup/tg/user/redeem-isbn";

    public static final String OUP_REGISTRATION = "https://www.edu-press-portal.example/reader/edupress/#!/";
    /**
     * Ends with userToken=, so the token is appended directly as that query value.
     */
    public static final String OUP_TG_url_toke = "https://www.edu-press-portal.example/reader/replica_5.0/TG/testgenerator/?userToken=";

    public static final String KOIS_FORGOT_WORD = "https://www.dental-center.example/my-account/lost-password/";
    public static final String BPP_FORGOT_WORD = "https://study.training-school.example/login/forgot_password.php";
    public static final String WORLDBOOK_FORGOT_WORD = "https://www.encyclopedia-online.example/wb/forgotpassword";
    public static final String SCHOOLSPECIALITY_FORGOT_WORD = "https://portal.school-supply.example/login/password-recovery";

    public static final String SPIRAL_SIGN_UP_URL = "http://www.english-course.example/";
    public static final String SUMMIT_LOGIN_URL = "https://lms.charter-schools.example/local/schools/sso.php";

    // terms & conditions and privacy policy
    public static final String TERMS_AND_CONDITION_KITABOO = "https://ebookplatform.example/terms-and-conditions/";
    public static final String PRIVACY_POLICY_KITABOO = "https://ebookplatform.example/privacy-policy/";
    public static final String TERMS_AND_CONDITION_WORLD_BOOK = "https://encyclopedia.ebookplatform.example/reader/EncyclopediaPrivacy/terms%20and%20condition.html";
    public static final String PRIVACY_POLICY_WORLD_BOOK = "https://encyclopedia.ebookplatform.example/reader/EncyclopediaPrivacy/privacyPolicy.html";
    public static final String TERMS_CONDITION_VOYAGER = "https://www.learning-pub.example/terms-conditions";
    public static final String PRIVACY_POLICY_VOYAGER = "https://www.learning-pub.example/terms-conditions";


    /**
     * An absolute URL that still has two specifiers: the first fills the path segment after
     * distribution/ and the second fills bookID. The t value is fixed. For example, "u1", "42"
     * gives ".../distribution/u1/ANDROID/book/details?bookID=42&type=BOOK&t=1651480525903".
     */
    public static final String BOOK_DETAIL_SERVICE_ENHANCED_SEARCH = "https://eyeservices.ebookplatform.example/DistributionServices/services/api/reader/distribution/%1$s/ANDROID/book/details?bookID=%2$s&type=BOOK&t=1651480525903";
    /**
     * These absolute search endpoints have no specifiers, so their parameters must travel outside
     * the URL string.
     */
    public static final String BOOK_SERVICE_ENHANCED_SEARCH = "https://microservices.ebookplatform.example/v1/backend-micro-bookshelf-readv1/elastic/book/search/v5";
    public static final String SERVICE_ENHANCED_SEARCH = "https://microservices.ebookplatform.example/v1/backend-micro-bookshelf-readv1/elastic/bookshelf/search/v5";
    /**
     * These key names match the bookID and type query names in the book-details templates.
     */
    public static final String SERVICE_KEY_BOOKID = "bookID";
    public static final String SERVICE_KEY_TYPE = "type";

    // Class Snapshot APIs
    public static final String SERVICE_FETCH_CLASSES = "services/api/reader/distribution/%1$s/ANDROID/%2$s/fetchBookClassInfo";
    /**
     * This key matches the classID query name in the SCORM fetch template.
     */
    public static final String SERVICE_KEY_CLASSID = "classID";
    /**
     * Takes four arguments: three path segments, then the t query value.
     */
    public static final String SERVICE_ANALYTICS_FETCH_ANALYTICS = "services/api/reader/analytics/%1$s/ANDROID/%2$s/%3$s/fetchBookClassAnalytics?t=%4$s";
    public static final String SERVICE_CHANGE_LANGUAGE_FETCHREQUEST = "services/api/reader/user/%1$s/ANDROID/fetchPreferredLocale";
    public static final String SERVICE_CHANGE_LANGUAGE_SAVEREQUEST = "services/api/reader/user/%1$s/ANDROID/savePreferredLocale";


    //workspace apis
    public static final String SERVICE_FETCH_COLLAB = "services/api/reader/collab/%1$s/ANDROID/%2$s/v3.9.4/fetchCollabData?timestamp=%3$s&bookVersion=%4$s";
    public static final String SERVICE_FETCH_COLLAB_SHAREDATA = "services/api/reader/user/%1$s/ANDROID/%2$s/fetchCollabShareData?timestamp=%3$s";

    public static final String SERVICE_SAVE_COLLAB = "services/api/reader/collab/%1$s/ANDROID/%2$s/saveCollabData";

    public static final String SERVICE_FETCH_INSTRUCTOR_SUBMITED_DATA = "services/api/reader/collab/%1$s/ANDROID/%2$s/fetchTeacherAnnotations?timestamp=%3$s&bookVersion=%4$s";


    //workspace annotations
    public static final String SERVICE_SAVETEACHERANNOTATIONS = "services/api/reader/collab/%1$s/ANDROID/%2$s/%3$s/saveTeacherAnnotations";
    /**
     * Takes five arguments. The three path segments come before the timestamp and bookVersion
     * values, which is one more path segment than the instructor fetch above it.
     */
    public static final String SERVICE_FETCH_STUDENT_SUBMITED_DATA = "services/api/reader/collab/%1$s/ANDROID/%2$s/%3$s/fetchStudentAnnotations?timestamp=%4$s&bookVersion=%5$s";


    public static final String KITABOO_UPLOAD_SHARE_ACCEPT_REJECT_SERVICE = "services/api/reader/collab/%1$s/ANDROID/acceptCollabData";

    public static final String SERVICE_SHOW_ACCEPTPOPUP_URL = "services/api/reader/distribution/%1$s/ANDROID/bookshelfStateData";


    //UGC
    public static final String SERVICE_SAVE_UGC = "services/api/reader/ugc/%1$s/ANDROID/saveUGC";
    /**
     * Takes five arguments in the same order as the student annotation fetch: three path segments,
     * then timestamp and bookVersion.
     */
    public static final String SERVICE_FETCH_UGC = "services/api/reader/ugc/%1$s/ANDROID/%2$s/%3$s/fetchUGC?timestamp=%4$s&bookVersion=%5$s";

    public static final String LTPM_ADSENSE_URL_FREE = "https://staging.music-tutor.example/ads";
    public static final String LTPM_ADSENSE_URL_TRAIL = "https://staging.music-tutor.example/trial";
    public static final String LTPM_ADSENSE_TIME_INTERVAL_URL = "https://ads.music-tutor.example/staging.json";

    public static final String LTPM_WEBVIEW_LOGIN_URL = "https://staging.music-tutor.example/login/mobile";
    public static final String LTPM_WEBVIEW_LOGOUT_URL = "https://staging.music-tutor.example/logout/mobile";
    public static final String LTPM_WEBVIEW_ACCOUNT_INFORMATION_URL = "https://staging.music-tutor.example/account?mobile=true";
    public static final String LTPM_WEBVIEW_PRIVACY_POLICY_URL = "https://ebookplatform.example/privacy-policy/";
    public static final String LTPM_WEBVIEW_TERMS_CONDITIONS_URL = "https://ebookplatform.example/terms-and-conditions/";
    public static final String LTPM_WEBVIEW_PROFILE_URL = "https://staging.music-tutor.example/profile?mobile=true";
    public static final String LTPM_WEBVIEW_HELP_URL = "https://staging.music-tutor.example/help";
    public static final String LTPM_WEBVIEW_ADD_SENCE_UPGRADE = "https://music-tutor.example/upgrade";
    /**
     * The path has no v2 segment, unlike the category template near the top, so the two call
     * different category endpoints.
     */
    public static final String LTPM_SERVICE_FETCH_CATEGORY = "services/api/reader/books/%1$s/ANDROID/books/categories";


    public static final String KITABOO_MARK_COLLECTION_RELEASE_SERVICE = "services/api/reader/license/%1$s/ANDROID/%2$s/releaseCollection";
    public static final String KITABOO_MARK_DEVICE_CONSUMED_SERVICE = "services/api/reader/license/%1$s/%2$s/%3$s/markDeviceConsumed";


    public static final String LOGO_SUPPORTLIBRAY_URL = "https://hitch.video/partnerlibrary";
    /**
     * Filled like the access-code URL: {configID} needs replace, because String.format leaves
     * braces alone.
     */
    public static final String LEMONADE_VIMEO_URL = "https://player.vimeo.com/video/{configID}/config";
    public static final String SUPPORT_LIBRARY_URL = "https://app.hitch.video/partnerlibrary";
    /**
     * These are key names, with no specifiers.
     */
    public static final String SERVICE_KEY_ENTRYID = "entryID";
    public static final String SERVICE_KEY_VIMEOID = "vimeoID";
    public static final String SERVICE_KEY_DURATION = "duration";


    /**
     * Staging and production addresses are kept as separate constants, so choosing an environment
     * means choosing which constant to read.
     */
    public static final String SWITCH_INSTITUTE_STAGING = "https://stag-dev.ebookplatform.example/v1/sprint/userManagment/auth/user/partner/switch";
    public static final String SWITCH_INSTITUTE = "https://microservices.ebookplatform.example/v1/userManagment/auth/user/partner/switch";
    public static final String INSTITUTE_LIST_URL_STAGING = "https://stag-dev.ebookplatform.example/v1/sprint/partner/auth/partner/details";
    public static final String INSTITUTE_LIST_URL = "https://microservices.ebookplatform.example/v1/partner/auth/partner/details";

    /**
     * Takes a single argument that fills the clientID query value. The EU and COM production
     * variants below differ only in host.
     */
    public static final String KEY_CLOCK_SESSION_URL_STAGING = "https://stag-dev.ebookplatform.example/v1/sprint/micro-genericadapter/mobileSession?clientID=%1$s";

    public static final String KEY_CLOCK_SESSION_URL_PRODUCTION_EU = "https://microservices.ebookplatform-eu.example/v1/micro-genericadapter/mobileSession?clientID=%1$s";
    public static final String KEY_CLOCK_SESSION_URL_PRODUCTION_COM = "https://microservices.ebookplatform.example/v1/micro-genericadapter/mobileSession?clientID=%1$s";

    /**
     * Has the same one-argument shape as the session URLs above, with clientID as the only
     * specifier.
     */
    public static final String CONCONRD_MOBILE_SESSION_LOGIN_STAGING = "https://stag-dev.ebookplatform.example/v1/sprint/micro-genericadapter/mobileSession?clientID=%1$s";
    public static final String CONCONRD_MOBILE_SESSION_LOGIN_PRODUCTION = "https://microservices.ebookplatform-eu.example/v1/micro-genericadapter/mobileSession?clientID=%1$s";

    /**
     * The one argument fills the readerkey query value, and the EU and US variants differ only in
     * the path segment before endpoint.
     */
    public static final String FETCH_SERVICE_URL_EU = "https://endpoints.ebookplatform.example/prod-eu/endpoint?readerkey=%1$s";
    public static final String FETCH_SERVICE_URL_US = "https://endpoints.ebookplatform.example/prod-us/endpoint?readerkey=%1$s";


    /**
     * These are fixed page addresses, opened as written without any formatting.
     */
    public static final String PROFILE_SETTING_CONTACT_US = "https://india.edu-press.example/oe-contact-us";
    public static final String PROFILE_SETTING_LEGAL = "https://india.edu-press.example/Legal-policy";
    public static final String PROFILE_SETTING_COOKIE_POLICY = "https://global.edu-press.example/cookiepolicy/?cc=in";

    public static final String AAO_TERMS_AND_CONDITION_URL = "https://www.eye-society.example/terms-of-service";
    public static final String AAO_PRIVACY_POLICY_URL = "https://www.eye-society.example/privacy-policy";

    /**
     * These are used as they stand, and their text is kept exactly as written, including any
     * whitespace.
     */
    public static final String CASTLE_TERMS_AND_CONDITION_URL = "https://press-house.example/online-license-agreement/ ";
    public static final String CASTLE_PRIVACY_POLICY_URL = "https://press-house.example/privacy-policy/ ";

    /**
     * These are fixed page addresses with no specifiers, like the other policy links.
     */
    public static final String Islamic_TERMS_AND_CONDITION_URL = "https://portal.heritage-institute.example/settings/terms_of_use";
    public static final String Islamic_PRIVACY_POLICY_URL = "https://portal.heritage-institute.example/settings/privacy_policy";

}
