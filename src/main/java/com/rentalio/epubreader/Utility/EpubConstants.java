/*
 * Gathers the reader's shared compile-time constants into one interface. These are integer codes
 * for highlight and page-navigation actions, UGC type and item-mode strings, metadata and JSON
 * keys, table and column names, preference and theme-setting keys, and server error tags with
 * numeric codes. The interface holds no state or behaviour: classes read a value as
 * EpubConstants.NAME, or implement the interface to use the names unqualified. Each field is a
 * primitive or String constant expression, so javac copies its value into every class that reads
 * it, and a changed value reaches only the classes that are recompiled. Many names share one
 * string value, so those names address the same key or column.
 */
package com.rentalio.epubreader.Utility;

import android.provider.BaseColumns;

/**
 * Extending BaseColumns adds its _ID and _COUNT column names, so an implementing class sees them
 * next to these constants. Fields declared in an interface are implicitly public, static and
 * final, whatever modifiers are written.
 */
public interface EpubConstants extends BaseColumns {

    /**
     * The codes 400 to 412 are distinct, and 406 is not used. Each can therefore be a case label
     * in one switch statement. A new code needs a value not already taken here, including 101 to
     * 103 and 1001 to 1003 if those share the switch.
     */
    static final int DRAW_HIGHLIGHT = 400;
    static final int DRAW_ALL_HIGHLIGHTS = 401;
    static final int SELECTE_DRAWN_HIGHLIGHT = 402;
    static final int EDIT_HIGHLIGHT = 403;
    static final int CLEAR_HIGHLIGHT = 404;
    static final int GET_HIGHLIGHTED_TEXT = 405;
    static final int GET_SELECTION_RANGE_FOR_NOTE = 407;
    static final int GET_SELECTION_RANGE = 408;
    static final int SHOW_HIGHLIGHT_POPUP = 409;
    static final int DISMISS_HIGHLIGHT_POPUP = 410;
    static final int GET_SELECTION_TEXT = 411;
    static final int RENDER_ALL_HIGHLIGHT = 412;
    /**
     * A separate range, 101 to 103, that does not overlap the 400-series codes, so both groups can
     * be tested in the same switch.
     */
    static final int SHOW_NEXT = 101;
    static final int SHOW_PREV = 102;
    static final int HIDE_BOTH = 103;
    /**
     * UGC type codes are Strings, not ints, so compare them with equals. A value read from JSON or
     * a cursor is usually a different String object, so == can fail even when the text matches.
     * They are declared out of numeric order; the value, not the position, identifies the type.
     */
    static final String UGC_PROTRACTOR_TYPE = "6";
    static final String UGC_TYPE_FIB_MATH_EQUATION = "7";
    static final String UGC_TYPE_HIGHLIGHT = "2";
    static final String UGC_TYPE_DRAWING = "3";
    static final String UGC_TYPE_BOOKMARK = "4";
    static final String UGC_TYPE_FIB_DROPDOWN = "5";
    static final String UGC_TYPE_TEXT_ANNOTATION = "9";
    /**
     * Item state has two vocabularies: full words here and single letters below (N, M, D). A value
     * stored in one form never equals a constant of the other, so code must pick one form
     * consistently.
     */
    static final String UGC_ITEM_NEW = "NEW";
    static final String UGC_ITEM_DELETE = "DELETE";
    static final String UGC_ITEM_UPDATE = "UPDATE";
    static final String UGC_ITEM_MODE_NEW = "N";
    static final String UGC_ITEM_MODE_MODIFIED = "M";
    static final String UGC_ITEM_MODE_DELETED = "D";
    /**
     * Metadata keys are case-sensitive when used as JSON or map keys. "ChapterName" here is
     * therefore a different key from HL_CHAPTER_NAME ("chapter_name"), and a value moved between
     * the two needs its key translated.
     */
    static final String UGC_METADATA_PARAM_CHAPTER_NAME = "ChapterName";
    static final String UGC_METADATA_PARAM_HIGHLIGHTED_TEXT = "HighlightedText";
    static final String UGC_METADATA_PARAM_START_WORD_INDEX = "StartWordIndex";
    static final String UGC_METADATA_PARAM_END_WORD_INDEX = "EndWordIndex";
    static final String UGC_METADATA_PARAM_FILE_NAME = "FileName";
    static final String UGC_METADATA_PARAM_CHAPTER_ID = "ChapterId";
    /**
     * Positions use the one-letter keys "x" and "y" here, while HL_X_POSTION and HL_Y_POSTION are
     * "xPosition" and "yPosition". Copying a position between metadata and a highlight row needs
     * the key changed.
     */
    static final String UGC_METADATA_PARAM_X_POS = "x";
    static final String UGC_METADATA_PARAM_Y_POS = "y";
    /**
     * Same text "Text" as UGC_COMMENT_DATA and TEXT_ANNOTATION_ENTERED_TEXT. Editing one constant
     * changes only that name, and the others keep pointing at the old key.
     */
    static final String UGC_METADATA_PARAM_NOTE_TEXT = "Text";
    static final String UGC_METADATA_PARAM_COMMENTED_BY = "Comments";
    static final String UGC_METADATA_PARAM_IMPORTANT = "IsImportant";
    static final String UGC_METADATA_PARAM_CURRENT_TIME = "CurrentTime";
    static final String UGC_METADATA_PARAM_BGCOLOR = "backgroundColor";
    static final String UGC_METADATA_PARAM_COLOR = "color";
    // Shared Preferance Name
    static final String SHELF_PREFS_NAME = "myPrefs";
    static final String OLD_BOOKSHELF_ENABLE = "old_bookshelf_enable";
    static final String NEW_BOOKSHELF_ENABLE = "new_bookshelf_enable";
    // Analytics
    static final String ANALYTICS_TIMESTAMP = "bookOpenTimestamp";
    static final String ANALYTICS_DATA = "analyticdata";
    /**
     * Same "bookID" as SEARCH_BOOKID and UGC_BOOK_ID. BOOKID and PAGE_TRACKING_BOOK_ID are
     * "BookId" instead: SQLite matches column identifiers case-insensitively, so the two are equal
     * there, but as JSON keys they are distinct.
     */
    static final String ANALYTICS_BOOKID = "bookID";
    // UGC
    static final String UGC_BOOKMARK_CHAPTER_ID = "bookmarkChapterID";
    static final String UGC_BOOKMARK_CHAPTER_NAME = "bookmarkChapterName";
    static final String UGC_COMMENT_IDENTITY_ID = "identityID";
    static final String UGC_COMMENT_DISPLAY_NAME = "DisplayName";
    static final String UGC_COMMENT_DATA = "Text";
    static final String UGC_COMMENT_DATE = "Date";
    static final String UGC_DATA_MODE = "mode";
    /**
     * The three strings equal the simple class names ConnectTimeoutException,
     * SocketTimeoutException and Exception, so they can be matched against
     * getClass().getSimpleName() of a caught exception. Note that "Exception" matches only that
     * exact class, not its subclasses.
     */
    static final String SERVER_CONNECTIONEXCEPTION = "ConnectTimeoutException";
    static final String SERVER_SOCKETTIMEOUTEXCEPTION = "SocketTimeoutException";
    static final String SERVER_UNKNOWNEXCEPTION = "Exception";
    static final String RESPONSECODE_TAG = "responseCode";
    static final String RESPONSEMESSAGE_TAG = "responseMsg";
    static final String INVALIDFIELD_TAG = "invalidFields";
    /**
     * Being a compile-time constant, an if on this flag is settled when each reading class is
     * compiled. A new value takes effect only in classes rebuilt afterwards.
     */
    static final boolean IS_DEBUG_ENABLED = true;
    static final String ISSYNCED = "isSynced";
    /**
     * Android color ints are packed as ARGB, so 0xFF000000 has alpha 0xFF with red, green and blue
     * all zero. The top bit is set, so the Java int value is negative, -16777216. Both this
     * constant and the next hold that same value.
     */
    static final int NOTE_IMPORTANT_IC_SELECTED_FC = 0xFF000000;
    static final int NOTE_IMPORTANT_IC_UNSELECTED_FC = 0xFF000000;
    static final String NOTE_IMPORTANT_IC_TEXT = "D";
    /**
     * 0xFFB89256 splits into alpha 0xFF (255), red 0xB8 (184), green 0x92 (146) and blue 0x56
     * (86).
     */
    static final int NOTE_HIGHLIGHT_TEXT_COLOUR = 0xFFB89256;
    /**
     * These numeric codes run 1001 to 1003 in the same order as the three SERVER_ strings above,
     * and they lie outside the 100- and 400-series ranges.
     */
    static final int ERROR_CODE_CONNECTIONTIMEOUT = 1001;
    static final int ERROR_CODE_SOCKETTIMEOUT = 1002;
    static final int ERROR_CODE_UNKNOWN = 1003;
    /**
     * Laid out as yyyy-MM-dd HH:mm:ss with no time zone, so a parser must use exactly that
     * pattern. Because every field is zero-padded, a plain string comparison with another
     * timestamp in this layout orders them by time.
     */
    static final String DEFAULT_TIME_STAMP = "1970-01-01 00:00:01";
    static final String CL_BOOK_GLOSSATY_ID = "glossary_id";
    static final String CL_BOOK_GLOSSATY_TERM = "term";
    static final String CL_BOOK_GLOSSATY_PRONUNCIATION = "pronunciation";
    static final String CL_BOOK_GLOSSATY_TRANSLATION = "translation";
    static final String CL_BOOK_GLOSSATY_DEFINATION = "definition";
    static final String CL_BOOK_GLOSSATY_URL = "url";
    static final String CL_BOOK_GLOSSATY_IMAGE = "image";
    static final String CL_BOOK_GLOSSATY_AUDION = "audio";
    static final String CL_BOOK_PUBLISHER = "book_publisher";
    static final String CL_BOOK_GLOSSATY_VIDEO = "video";
    static final String CL_BOOK_PATH = "book_path";
    static final String CL_BOOK_IMAGE = "book_image";
    static final String CL_BOOK_TYPE = "book_type";
    static final String CL_BOOK_LANGUAGE = "book_language";
    static final String CL_BOOK_TITLE = "book_title";
    static final String CL_BOOK_AUTHOR = "book_author";
    static final String CL_BOOK_ISBN = "book_isbn";
    static final String CL_BOOK_RESOURCES_CAPTION = "resources_caption";
    static final String CL_BOOK_RESOURCES_HREF = "resources_href";
    static final String CL_BOOK_RESOURCES_TYPE = "resources_type";
    static final String CL_TOC_SEQ = "toc_seq";
    static final String CL_TOC_TITLE = "toc_title";
    static final String CL_TOC_URL = "toc_url";
    static final String CL_TOC_HEADER = "toc_header";
    static final String CL_TOC_IDREF = "toc_idref";
    static final String CL_TOC_ANCHOR = "toc_anchor";
    static final String CL_TOC_BOOK_ID = "toc_book_id";
    static final String CL_TOC_OVERLAYPATH = "toc_overlaypath";
    static final String CL_SPINE_ULR = "spine_url";
    static final String CL_OVERLAY_BOOK_ID = "overlay_book_id";
    static final String CL_OVERLAY_CHAPTERIDREF = "overlay_chapter_idref";
    static final String CL_OVERLAY_PARID = "overlay_parid";
    static final String CL_OVERLAY_AUDIO = "overlay_audio";
    static final String CL_OVERLAY_TEXT = "overlay_text";
    static final String CL_OVERLAY_CLIPSTART = "overlay_clipstart";
    static final String CL_OVERLAY_CLIPEND = "overlay_clipend";
    static final String PLAYER_TYPE = "player_type";
    static final String IS_MATHVIEW = "isMathView";
    static final String IS_PENTOOL = "isPentool";
    static final String PLAYER_TYPE_TAB = "tabenterprise";
    static final String PLAYER_TYPE_MOBILE = "mobile";
    /**
     * TB_BOOK_HIGHLIGHT and HIGHTLIGHT_TABLE both equal "Highlight", and TB_BOOKMARK and
     * BOOKMARK_TABLE both equal "Bookmark", so each pair names the same table. SQLite also treats
     * table names case-insensitively, so "BOOK" and "book" are one identifier.
     */
    static final String TB_BOOK_HIGHLIGHT = "Highlight";
    static final String TB_BOOK_GLOSSARY = "Glossary";
    static final String TB_CHAPTEROVERLAY = "Overlay";
    static final String TB_ANALYTICS = "ANALYTICS";
    static final String TB_UGCDATA = "UGCData";
    static final String TB_BOOK = "BOOK";
    static final String TB_SPINE = "Spine";
    static final String TB_TOC = "TOC";
    static final String TB_SEARCH = "Search";
    static final String TB_BOOKMARK = "Bookmark";
    static final String TB_BOOK_RESOURCES = "Resources";
    static final String FLEXIBLE_ICON_URL_HITAREA = "flexibleicon.png";
    static final String LASTVISITED_PAGE_FILE_NAME = "lastvisited_page.png";
    static final String PORTO = "porto";
    static final String PORTO_CLIENT_ID = "UG9ydG9BZGFwdGVy";
    static final String BOOKS_MAPPING_TABLE = "BooksMapping";
    static final String LAST_SYNCED_ON = "lastSyncedOn";
    static final String SETTING_TABLE = "Settings";
    static final String IDENTITY_ID = "IdentityID";
    /**
     * "mode" is also the value of UGC_DATA_MODE, HL_MODE, BOOKMARK_MODE and PEN_MODE. Each is a
     * separate constant, so changing one leaves the others as they are.
     */
    static final String MODE = "mode";
    static final String IDENTITY_INPUT = "identityInput";
    static final String HIGHLIGHT_CREATEDBY_TAG = "identityName";
    static final String HIGHLIGHT_CREATEDBY_ID_TAG = "id";
    static final String HIGHLIGHT_CREATEDBY_FIRSTNAME_TAG = "firstName";
    static final String HIGHLIGHT_CREATEDBY_LASTNAME_TAG = "lastName";
    static final String ISDONECLICKED = "doneClicked";
    static final String ISSUBMITTED = "issubmitted";
    static final String ACTIVITY_INPUT_TABLE = "ActivityInput";
    /**
     * Holds "C". NOTE_IMPORTANT_IC_TEXT holds "D", the same text as UGC_ITEM_MODE_DELETED, so code
     * that matches strings should use the constant it means rather than the literal.
     */
    static final String NOTE_DELETE_IC_TEXT = "C";
    /*Page Tracking Table Column*/
    static final String PAGE_TRACKING_TABLE = "PageTrackingTable";
    static final String HIGHTLIGHT_TABLE = "Highlight";
    static final String HL_START_WORD_ID = "start_word_id";
    static final String HL_END_WORD_ID = "end_word_id";
    static final String HL_MODE = "mode";
    static final String BOOKMARK_MODE = "mode";
    static final String BOOKMARK_ENABLE = "bookmark_enable";
    static final String BOOKMARK_TABLE = "Bookmark";
    static final String BOOKMARK_NAME = "bookmarkname";
    static final String BOOKMARK_DATE = "bookmarkdate";
    static final String BOOKMARK_ID = "bookmarkid";
    static final String BOOKMARK_UGC_ID = "bookmarkUgcid";
    static final String CREATED_BY = "createdBy";
    /**
     * Names and values differ: STUDENT holds "LEARNER" and TEACHER holds "INSTRUCTOR". Comparisons
     * must use the constant, not the word in its name.
     */
    static final String STUDENT = "LEARNER";
    static final String TEACHER = "INSTRUCTOR";
    /**
     * "ugcID" is also the value of HL_UGC_ID and HIGHLIGHT_SHARED_BY_DATA_UGCID_TAG, so all three
     * address the same column or key.
     */
    static final String HIGHLIGHT_TABLE_UGC_ID = "ugcID";
    static final String TEXT_ANNOTATION_FRAME = "textAnnotationFrame";
    static final String TEXT_ANNOTATION_ENTERED_TEXT = "Text";
    static final String TEXT_ANNOTATION_TEXT_COLOR = "text_color";
    static final String TEXT_ANNOTATION_TEXT_FONT_SIZE = "fontSize";
    static final String TEXT_ANNOTATION_TEXT_ALIGNMENT = "text_alignment";
    static final String TEXT_ANNOTATION_FONT_NAME = "fontName";
    static final String TEXT_ANNOTATION_BACKGROUND_COLOR = "background_color";
    /**
     * Equal to BOOKID ("BookId"), and PAGE_TRACKING_CHAPTER_NAME equals
     * UGC_METADATA_PARAM_CHAPTER_NAME ("ChapterName"). Page-tracking rows and UGC metadata
     * therefore share those key spellings.
     */
    static final String PAGE_TRACKING_BOOK_ID = "BookId";
    static final String PAGE_TRACKING_CHAPTER_NAME = "ChapterName";
    static final String PAGE_TRACKING_CHAPTER_ID = "ChapterID";
    static final String PAGE_TRACKING_ID = "pageTrackingID";
    static final String PAGE_TRACKING_IDENTITY_ID = "pageTrackingIdentityID";
    static final String PAGE_TRACKING_OPEN_TIMESTAMP = "OpenTimeStamp";
    static final String PAGE_TRACKING_NORMAL_HIGHLIGHT_CREATED_COUNT = "normHighlightCreatedCount";
    static final String PAGE_TRACKING_IMPORTANT_HIGHLIGHT_CREATED_COUNT = "impHighlightCreatedCount";
    static final String PAGE_TRACKING_NORMAL_HIGHLIGHT_DELETED_COUNT = "normalHighLightDeletedCount";
    static final String PAGE_TRACKING_IMPORTANT_HIGHLIGHT_DELETED_COUNT = "impHighLightDeletedCount";
    static final String PAGE_TRACKING_NOTE_CREATED_COUNT = "noteCreatedCount";
    static final String PAGE_TRACKING_NOTE_DELETED_COUNT = "noteDeletedCount";
    static final String PAGE_TRACKING_HIGHLIGHT_SHARED_COUNT = "highlightSharedCount";
    static final String PAGE_TRACKING_NOTE_SHARED_COUNT = "noteSharedCount";
    static final String PAGE_TRACKING_IMPORTANT_HIGHLIGHT_SHARED_COUNT = "imphighlightSharedCount";
    static final String PAGE_TRACKING_HIGHLIGHT_RECEIVED_COUNT = "highlightReceivedCount";
    static final String PAGE_TRACKING_NOTE_RECEIVED_COUNT = "noteReceivedCount";
    static final String PAGE_TRACKING_IMPORTANT_HIGHLIGHT_RECEIVED_COUNT = "imphighlightReceivedCount";
    static final String PAGE_TRACKING_TIME_SPENT = "timeSpent";
    static final String PAGE_TRACKING_RESOURCE = "resource";
    /**
     * "id" is shared with UGC_ID, UGC_PARAM_ID and HIGHLIGHT_CREATEDBY_ID_TAG. It differs from
     * HL_ID, which is "_id".
     */
    static final String HIGHLIGHT_SHARED_BY_DATA_ID_TAG = "id";
    static final String HIGHLIGHT_SHARED_BY_DATA_RECEIVERS_TAG = "receivers";
    static final String HIGHLIGHT_SHARED_BY_DATA_UGCID_TAG = "ugcID";
    // Highlight Column
    static final String HL_BOOK_ID = "hl_book_id";
    static final String HL_CHAPTER_ID = "chapter_id";
    static final String HL_CHAPTER_NAME = "chapter_name";
    static final String HL_COLOR = "color";
    static final String HL_X_POSTION = "xPosition";
    static final String HL_Y_POSTION = "yPosition";
    static final String HL_CREATED_DATE_TIME = "created_date_time";
    static final String HL_IMPORTANT = "important";
    static final String HL_HIGHLIGHT_TEXT = "highlight_text";
    static final String HL_IDENTITY_ID = "identity_id";
    static final String HL_COMMENTED_BY = "commentedBy";
    static final String HL_NOTE_SHARED = "isNoteShared";
    static final String HL_SHARED_WITH = "sharedWith";
    static final String HL_SHARED_DATA_SYNC_STATUS = "sharedDataSyncStatus";
    static final String HL_ACTION_TAKEN = "actionTaken";
    static final String HL_UGC_ID = "ugcID";
    /**
     * Equals the inherited BaseColumns._ID. A highlight table keyed by this column therefore
     * provides the "_id" column that Android cursor adapters require.
     */
    static final String HL_ID = "_id";
    static final String HL_NOTE_DATA = "hl_note_data";
    // Shared Constants for multiple tables
    static final String TIMESTAMP = "timestamp";
    static final String UGC_ID = "id";
    static final String UGC_TYPE = "type";
    static final String UGC_STATUS = "status";
    static final String ISSUBMIT = "issubmit";
    static final String PENTOOL_PATH_ARRAY = "pentoolPath";
    static final String SEARCH_BOOKID = "bookID";
    static final String SEARCH_TOCNAME = "tocName";
    static final String SEARCH_PAGENAME = "pageName";
    static final String SEARCH_DISPLAY_NUM = "displayNum";
    static final String SEARCH_PAGENUM = "pageNum";
    static final String SEARCH_PAGETEXT = "pageText";
    /*THEAM COLOR */
    static final String THEAM_BOOKSHELF_HEADER = "bookshelf_header";
    static final String THEAM_BOOKSHELF_SUB_HEADER = "bookshelf_sub_header";
    static final String THEAM_BOOKSHELF_FOOTER = "bookshelf_footer";
    static final String THEAM_BOOKSHELF_DOWNLOADED_AREA = "bookshelf_downloaded_Area";
    static final String THEAM_BOOKSHELF_BACK = "bookshelf_back";
    static final String THEAM_BOOKSHELF_ICONS_COLOR = "bookshelf_icons_color";
    static final String THEAM_BOOKSHELF_FONT_COLOR = "bookshelf_font_color";
    static final String THEAM_BOOKSHELF_POWEREDBYKITABOO = "bookshelf_poweredByKitaboo";
    static final String THEAM_READER_FONT = "reader_font";
    static final String THEAM_READER_BOOKMARK = "reader_bookmark";
    static final String THEAM_READER_FOOTER = "reader_footer";
    static final String THEAM_READER_PANEL_HEADER = "reader_panel_header";
    static final String THEAM_READER_SECOND_COLOMN = "reader_second_coloumn";
    static final String THEAM_READER_MENU_ICON_COLOR = "reader_menu_icons_color";
    static final String THEAM_READER_MENU_SELECTION = "reader_menu_selection";
    static final String THEAM_READER_PANEL_SELECTION = "reader_panel_selection";
    static final String THEAM_READER_TAB_SELECTION = "reader_tab_selection";
    static final String THEAM_READER_MENU_ICON_SELECT = "reader_menu_icon_select";
    static final String THEAM_READER_MENU_NOTE = "reader_menu_note";
    static final String THEAM_INSTITUTE_LOGO_URL = "institute_logoURL";
    static final String THEAM_CLIENT_LOGO_URL = "client_logoURL";
    static final String THEAM_READER_POWEREDBYKITABOO = "reader_poweredByKitaboo";
    static final String THEAM_BOOKSHELF_TEXT = "bookshelftxt";
    /**
     * Each feature switch is its own key. For example, "highlight_s_s_enable" and
     * "highlight_t_s_enable" are separate entries from "highlight_enable", so each must be read
     * and stored on its own.
     */
    static final String THEAM_READER_SETTING_HIGHLIGHT_ENALBLE = "highlight_enable";
    static final String THEAM_READER_SETTING_NOTE_ENALBLE = "note_enable";
    static final String THEAM_READER_SETTING_SEARCH_ENALBLE = "search_enable";
    static final String THEAM_READER_SETTING_SHARING_ENALBLE = "sharing_enable";
    static final String THEAM_READER_SETTING_PENTOOL_ENALBLE = "pentool_enable";
    static final String THEAM_READER_SETTING_AUTOLOGOFF_ENABLE = "auto_logoff_enable";
    static final String THEAM_READER_SETTING_TEACHER_REVIEW_ENALBLE = "teacher_review_enable";
    static final String THEAM_READER_SETTING_STUDENT_REVIEW_ENALBLE = "student_review_enable";
    static final String THEAM_READER_SETTING_BOOK_SIZE_POPUP_ENALBLE = "book_download_size_popup";
    static final String THEAM_READER_SETTING_ANALYTICS_ENALBLE = "analytic_enable";
    static final String THEAM_READER_SETTING_PENTOOL_COLORS = "pentool_colors";
    static final String THEAM_READER_SETTING_HIGHLIGHT_STUDENT_STUDENT_ENABLE = "highlight_s_s_enable";
    static final String THEAM_READER_SETTING_NOTE_STUDENT_STUDENT_ENABLE = "note_s_s_enable";
    static final String THEAM_READER_SETTING_HIGHLIGHT_TEACHER_STUDENT_ENABLE = "highlight_t_s_enable";
    static final String THEAM_READER_SETTING_NOTE_TEACHER_STUDENT_ENABLE = "note_t_s_enable";
    static final String AUTHORITY = "com.zhiyin.pidtech.epubreader";
    /**
     * Same text as the platform action Intent.ACTION_CONFIGURATION_CHANGED, so an IntentFilter
     * built from it matches that system broadcast.
     */
    static final String BCAST_CONFIGCHANGED = "android.intent.action.CONFIGURATION_CHANGED";
    /**
     * PAGEID is "pageID", but UGC_PARAM_PAGE_ID and UGC_PAGEID are "pageId". As JSON keys these
     * differ, so a reader using one will not find a value written under the other.
     */
    static final String PAGEID = "pageID";
    static final String FOLIOID = "folioID";
    static final String BOOKID = "BookId";
    static final String ISBN = "isbn";
    static final String DATE_TIME = "dateTime";
    /**
     * UGC_DATA and UGC_PARAM_UGC_DATA both hold "ugcData", and UGC_METADATA and
     * UGC_PARAM_META_DATA both hold "metadata". Either name of a pair reads the same key.
     */
    static final String UGC_DATA = "ugcData";
    static final String UGC_METADATA = "metadata";
    static final String UGC_PARAM_STATUS = "status";
    static final String UGC_PARAM_TYPE = "type";
    static final String UGC_PARAM_PAGE_ID = "pageId";
    static final String UGC_PARAM_META_DATA = "metadata";
    static final String UGC_PARAM_UGC_DATA = "ugcData";
    static final String UGC_PARAM_ID = "id";
    static final String UGC_PARAM_CREATED_ON = "createdOn";
    static final String UGC_PARAM_FOLIO_ID = "folioID";
    static final String UGC_PARAM_IMPORTANT = "important";
    static final String UGC_PARAM_LOCAL_ID = "localId";
    /**
     * The UGC_ group repeats the UGC_PARAM_ values pairwise: folioID, createdOn, pageId, important
     * and localId. FOLIOID is also "folioID".
     */
    static final String UGC_FOLIOID = "folioID";
    static final String UGC_BOOK_ID = "bookID";
    static final String UGC_IDENTITY_ID = "IdentityID";
    static final String UGC_CREATED_ON = "createdOn";
    static final String UGC_PAGEID = "pageId";
    static final String UGC_IMPORTANT = "important";
    static final String UGC_LOCAL_ID = "localId";
    static final String LINK_ID = "linkID";
    static final String PENTOOL_UGC_ID = "pentoolUgcID";
    static final String PENTOOL_ID = "pentoolId";
    static final String PEN_MODE = "mode";
    /**
     * "createdbyme" is all lowercase and differs from CREATED_BY ("createdBy"). The two are
     * separate keys, not variants of one.
     */
    static final String CREATED_BY_ME = "createdbyme";
}
