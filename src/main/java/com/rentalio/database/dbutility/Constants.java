/*
 * Gathers the shared names and codes that the reader uses: SQLite table and column names for
 * books, table of contents, highlights, bookmarks, search, links and extracted PDF text, JSON keys
 * for user-generated content, message codes for highlight actions, request and error codes, and
 * preference and file names. Because it is an interface extending BaseColumns, a class that
 * implements it sees every field unqualified, and the inherited _ID and _COUNT column names
 * alongside them. Each field is implicitly public, static and final, so the primitive and String
 * ones are compile-time constants copied into callers, and changing a value means recompiling
 * them.
 */
package com.rentalio.database.dbutility;

import android.provider.BaseColumns;

/**
 * Constants Class
 */
public interface Constants extends BaseColumns {

    /**
     * The text uses the yyyy-MM-dd HH:mm:ss layout with a fixed width, so it sorts as text before
     * any later timestamp written in that same layout.
     */
    public static final String DEFAULT_TIME_STAMP = "1970-01-01 00:00:01";

    public static final String TB_BOOK_HIGHLIGHT = "Highlight";
    public static final String TB_BOOK = "BOOK";
    /**
     * TB_SEARCH and SEARCH_TABLE hold the same text, "Search", so both names refer to one table.
     */
    public static final String TB_SEARCH = "Search";
    public static final String TB_TOC = "TOC";
    /**
     * CLEAR_HIGHLIGHT belongs to the same group of highlight message codes as 400 to 411 below,
     * and no two codes in that group share a value, so they can be switched on together.
     */
    int CLEAR_HIGHLIGHT = 404;
    String LASTVISITED_PAGE_FILE_NAME = "lastvisited_page.png";
    String BOOKMARK_NAME = "bookmarkname";
    String BOOKMARK_ID = "bookmarkid";
    String BOOKMARK_DATE = "bookmarkdate";
    String BOOKMARK_TABLE = "Bookmark";
    String BOOKMARK_UGC_ID = "bookmarkUgcid";
    String BOOKMARK_MODE = "mode";
    String CHANGE_KEYBOARD = "changeKeyboard";
    String BCAST_CONFIGCHANGED = "android.intent.action.CONFIGURATION_CHANGED";
    String XML_ROOT_BIN = "assets/xml-bin/";
    int DRAW_ALL_HIGHLIGHTS = 401;
    int DRAW_HIGHLIGHT = 400;
    int SELECTE_DRAWN_HIGHLIGHT = 402;
    int EDIT_HIGHLIGHT = 403;
    int GET_HIGHLIGHTED_TEXT = 405;
    int GET_SELECTION_RANGE_FOR_NOTE = 407;
    int GET_SELECTION_RANGE = 408;
    int SHOW_HIGHLIGHT_POPUP = 409;
    int DISMISS_HIGHLIGHT_POPUP = 410;
    int GET_SELECTION_TEXT = 411;

    /**
     * FOLIOID has the same text as UGC_PARAM_FOLIO_ID, and PAGEID has the same text as PAGE_ID.
     */
    String FOLIOID = "folioID";

    String PAGEID = "pageID";

    /**
     * These three error codes pair with the three exception-name strings that follow, each code
     * sitting next to the matching timeout or general exception name.
     */
    int ERROR_CODE_CONNECTIONTIMEOUT = 1001;
    int ERROR_CODE_SOCKETTIMEOUT = 1002;
    int ERROR_CODE_UNKNOWN = 1003;
    String SERVER_UNKNOWNEXCEPTION = "Exception";
    String SERVER_SOCKETTIMEOUTEXCEPTION = "SocketTimeoutException";
    String SERVER_CONNECTIONEXCEPTION = "ConnectTimeoutException";
    int REQ_START_STANDALONE_PLAYER = 1;
    int REQ_RESOLVE_SERVICE_MISSING = 2;
    int REQ_YOUTUBE_PLAYER = 3;
    String FLEXIBLE_ICON_URL_HITAREA = "flexibleicon.png";
    String PLAYER_TYPE = "player_type";
    String MEDIA_PATH = "media_path";
    String BOOKSHELF_TYPE = "bookShelf_type";
    String IDENTITY_ID = "IdentityID";
    /**
     * This field is a boxed Integer, so unlike the int fields it is not a compile-time constant
     * and cannot serve as a switch case label. Compare it with equals or unbox it first.
     */
    Integer SESSION_EXPIRE_ERRORCODE = 103;

    /* Book Details fields constant */
    String BOOK_ID = "book_id";
    String CL_BOOK_TYPE = "book_type";
    String CL_BOOK_TITLE = "book_title";
    String CL_BOOK_AUTHOR = "book_author";
    String CL_BOOK_LANGUAGE = "book_language";
    String CL_BOOK_ISBN = "book_isbn";
    String CL_BOOK_IMAGE = "book_image";
    String CL_BOOK_PUBLISHER = "book_publisher";
    String CL_BOOK_PATH = "book_path";
    String CL_SPINE_ULR = "spine_url";

    /* Book TOC fields constant */
    String CL_TOC_BOOK_ID = "toc_book_id";
    String CL_TOC_TITLE = "toc_title";
    String CL_TOC_HEADER = "toc_header";
    String CL_TOC_URL = "toc_url";
    String CL_TOC_IDREF = "toc_idref";
    String CL_TOC_ANCHOR = "toc_anchor";
    String CL_TOC_SEQ = "toc_seq";
    String CL_TOC_OVERLAYPATH = "toc_overlaypath";

    String BOOKID = "BookId";
    String CHAPTER_ID = "chapterID";
    /**
     * The text "_id" matches BaseColumns._ID, which Android cursor adapters expect as the row id
     * column.
     */
    String HL_ID = "_id";
    String HL_BOOK_ID = "hl_book_id";
    String HL_CHAPTER_ID = "chapter_id";
    String HL_HIGHLIGHT_TEXT = "highlight_text";
    String HL_NOTE_DATA = "note_data";
    String HL_COLOR = "color";
    /**
     * HL_MODE has the same text, "mode", as BOOKMARK_MODE, so both tables use one column name for
     * this field.
     */
    String HL_MODE = "mode";
    String HL_START_WORD_ID = "start_word_id";
    String HL_END_WORD_ID = "end_word_id";
    String HL_CREATED_DATE_TIME = "created_date_time";
    String HL_UGC_ID = "ugcID";
    /* BookSearch fields constant */
    String TB_SPINE = "Spine";
    String SEARCH_TABLE = "Search";
    String SEARCH_BOOKID = "bookID";
    String SEARCH_TOCNAME = "tocName";
    String SEARCH_PAGENUM = "pageNum";
    String SEARCH_PAGETEXT = "pageText";
    String SEARCH_PAGENAME = "pageName";
    String SEARCH_DISPLAY_NUM = "displayNum";
    String ISBN = "isbn";
    String UGC_PARAM_ID = "id";
    String UGC_PARAM_TYPE = "type";
    String UGC_PARAM_FOLIO_ID = "folioID";
    String UGC_PARAM_STATUS = "status";
    String UGC_PARAM_LOCAL_ID = "localId";
    String UGC_PARAM_IMPORTANT = "important";
    String UGC_PARAM_UGC_DATA = "ugcData";
    String UGC_PARAM_META_DATA = "metadata";
    /* eBook Constants */
    String PAGE_ID = "pageID";

    /*
     * Highlight Fields Constants
	 */
    String HL_NOTE_SHARED = "isNoteShared";
    String HL_CREATED_BY = "createdBy";
    String HIGHLIGHT_CREATEDBY_ID_TAG = "id";
    String HIGHLIGHT_CREATEDBY_FIRSTNAME_TAG = "firstName";
    String HIGHLIGHT_CREATEDBY_LASTNAME_TAG = "lastName";
    String HL_SHARED_WITH = "sharedWith";
    String HL_ACTION_TAKEN = "actionTaken";
    String HL_COMMENTED_BY = "commentedBy";
    String HL_SHARED_DATA_SYNC_STATUS = "sharedDataSyncStatus";
    String HL_X_POSTION = "xPosition";
    String HL_Y_POSTION = "yPosition";
    String HL_CHAPTER_NAME = "chapter_name";
    String HL_IDENTITY = "identity";
    String HL_IMPORTANT = "important";

	/*
     * Ugc Comment fields constants
	 */
    String UGC_COMMENT_ID = "CommentID";
    String UGC_COMMENT_DATA = "Text";
    String UGC_COMMENT_DISPLAY_NAME = "DisplayName";
    String UGC_COMMENT_DATE = "Date";
    /**
     * These single letters mark an item as new, modified or deleted, while UGC_ITEM_DELETE is a
     * separate full word.
     */
    String UGC_ITEM_MODE_NEW = "N";
    String UGC_ITEM_MODE_MODIFIED = "M";
    String UGC_ITEM_MODE_DELETED = "D";
    String UGC_ITEM_DELETE = "DELETE";

    String TEACHER = "INSTRUCTOR"; // INSTRUCTOR
    String STUDENT = "LEARNER"; // LEARNER
    String RESPONSECODE_TAG = "responseCode";
    String RESPONSEMESSAGE_TAG = "responseMsg";
    String INVALIDFIELD_TAG = "invalidFields";

    int SHARED_WITH_ME_ACTION_TAKEN_YES = 201;
    int SHARED_WITH_ME_ACTION_TAKEN_NO = 202;
    /**
     * Accepted maps to 1 and rejected maps to 0, so the two values can be stored directly in an
     * integer column.
     */
    int SHARE_DATA_ACCEPTED = 1;
    int SHARE_DATA_REJECTED = 0;

    String SHELF_PREFS_NAME = "myPrefs";

    String ID = "id";
    String ISSYNCED = "isSynced";
    String AUTHORITY = "com.zhiyin.pidtech.epubreader";
    String HOME_BROADCAST_ACTION = "android.intent.category.HOME";
    String HOME_BROADCAST_ACTION_TAG = ".com.rentalio.bookreader.views.link.LinkAudioView.onChangeOrientation";
    String TITLE = "title";
    String LAST_SYNCED_ON = "lastSyncedOn";
    /**
     * DISPLAY_NAME holds "displayNum", which is the same text as SEARCH_DISPLAY_NUM rather than a
     * name-like key.
     */
    String DISPLAY_NAME = "displayNum";
    boolean IS_DEBUG_ENABLED = true;
    String PORTO = "porto";
    String LATEX = "latex";
    String DB_NAME = "xml.sqlite";
    String PDF_EXTRACT_TABLE = "PdfExtract";
    String PDF_WORD_TEXT = "wordText";

    String LINK_TABLE = "Link";
    String LINK_ALPHA = "alpha";
    String LINK_BOX = "box";
    String LINK_FOLIO_NUMBER = "folioNumber";
    String LINK_GROUP_NAME = "groupName";
    String LINK_ICON_URL = "iconURL";
    String LINK_ID = "linkID";
    String LINK_LAYER = "layer";
    String LINK_PROPERTIES = "properties";
    String LINK_TOOL_TIP = "tooltip";
    String LINK_TYPE = "type";
    String LINK_URL = "url";
    String X = "x";
    String Y = "y";

    /*
     * Read aloud states
     */
    int READ_ALOUD_PLAY_STATE = 1;
    int READ_ALOUD_PAUSE_STATE = 2;
    int READ_ALOUD_STOP_STATE = 3;
    int READ_ALOUD_START_MEDIA_PLAYER = 4;

    /**
     * This request code has the same value, 1001, as ERROR_CODE_CONNECTIONTIMEOUT.
     */
    int BOOKPLAYER_REQUEST_CODE = 1001;

}
