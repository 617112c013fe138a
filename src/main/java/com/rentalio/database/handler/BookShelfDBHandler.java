/*
 * Declares the on-device bookshelf database for Android: every table and column name as a public
 * constant, the SQL that creates each table, and the SQLiteOpenHelper callbacks that build or
 * migrate the schema. The constructor only records the file name, version and Context;
 * SQLiteOpenHelper then calls onCreate on a database with no schema yet, or onUpgrade when the
 * stored version is below DATABASE_VERSION. onCreate runs every CREATE statement, while onUpgrade
 * renames legacy tables and columns to the names these constants use, once, under a
 * shared-preference flag that both callbacks write through the held Context. The private helpers
 * read and rewrite table rows, recreate tables, add columns and decode the Base64 names that the
 * renames use.
 */
package com.rentalio.database.handler;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.rentalio.database.controller.DBController;
import com.rentalio.kitaboo.constants.Constants;
import com.rentalio.kitaboo.constants.utils.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One helper per Context; creating it touches no file, and the database is opened, created or
 * upgraded only on the first getReadableDatabase or getWritableDatabase call.
 */
public class BookShelfDBHandler extends SQLiteOpenHelper {

	/**
	 * DATABASE_NAME and DATABASE_VERSION can be passed to super although they are declared further
	 * down, because static constants are set when the class loads, before any constructor runs.
	 */
	public BookShelfDBHandler(Context context) {
		// A null cursor factory makes SQLiteOpenHelper use its default cursors.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// Assigned after super, but no database is opened in the constructor, so onCreate and
		// onUpgrade always see a non-null Context for their preference writes.
		mContext=context;
	}

	/**
	 * The file name inside the app's database directory; a different name would point at a new,
	 * empty file, on which onCreate runs again.
	 */
	public static final String DATABASE_NAME = "KitabooBookShelf.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that stored a lower
	 * one; onUpgrade ignores both version numbers, so every upgrade, from any old version, takes
	 * the same path.
	 */
	private static final int DATABASE_VERSION = 80;

	// Identity start date
	public static final String START_DATE = "startdate";

	// Table Name
	public static final String PREPACKED_BOOKS_TABLE = "Book";
	/**
	 * Table where UBid rows link an identity to a book with its per-user state; its BookId and
	 * IdentityID point at Books and Identity.
	 */
	public static final String BOOKS_MAPPING_TABLE = "BooksMapping";
	/**
	 * Value is "Identity"; it is the target name of the first legacy table rename in onUpgrade and
	 * the table that the IdentityID foreign keys refer to.
	 */
	public static final String IDNENTITY_TABLE = "Identity";
	/**
	 * One row per book's metadata; BooksMapping and CategoriesAndBooksMapping refer to it through
	 * BookId.
	 */
	public static final String BOOKS_TABLE = "Books";
	public static final String CATEGORIES_TABLE = "Categories";
	public static final String SUB_CATEGORIES_TABLE = "SubCategories";
	public static final String PUSH_NOTIFICATION_MSG_TABLE = "PushNotificationMessage";
	public static final String CATEGORIES_AND_BOOKS_MAPPING_TABLE = "CategoriesAndBooksMapping";
	/**
	 * Keyed by IdentityID, so it holds at most one row of theme colours and feature switches per
	 * identity.
	 */
	public static final String SETTING_TABLE = "settingsTable";
	public static final String BOOKMARK_TABLE = "Bookmark";
	public static final String HIGHTLIGHT_TABLE = "Highlight";
	public static final String PENTOOL_TABLE = "Pentool";
	public static final String PAGE_TRACKING_TABLE = "PageTracking";
	public static final String ACTIVITY_INPUT_TABLE = "ActivityInput";
	public static final String SCORM_ACTIVITY_TABLE = "ActivityScorm";
	public static final String BOOKID_COLLECTION_CBM_ID_MAPPING_TABLE = "BookIdCollectionCBMIdMapping";
	public static final String JWTOKEN_DETAILS_TABLE = "JWTokenDetails";
	/**
	 * BookId is its primary key, so each book has at most one stored hash value.
	 */
	public static final String BOOKPACKAGE_HASING_TABLE = "Hashing";
	/**
	 * Also keyed by BookId, so each book keeps a single last visited location.
	 */
	public static final String LAST_VISITED_CFI_TABLE = "LastVisitedCfiList";
    /**
     * Created without a primary key, so nothing stops duplicate partner rows.
     */
    public static final String PARTNER_MAPPING_TABLE = "partnerMappingTable";
   
	// Column
	// //////// Book Table column name

	public static final String BOOKID = "BookId";
	public static final String PREPACKEDBOOK = "Prepacked";
	public static final String BOOK_TITLE = "Title";
	public static final String DESCRIPTION = "Description";
	public static final String ISBN = "ISBN";
	public static final String BOOKDOWNLOADSTATE = "BookDownloadState";
	public static final String UNZIPSTATE = "UnzipState";
	public static final String BOOKINDEX = "BookIndex";
	public static final String THUMBNAILPATH = "ThumbnailPath";
	public static final String BOOKPACKAGEPATH = "BookPackagePath";
	public static final String AUTHOR_NAME = "Author";
	public static final String TYPE = "Type";
	public static final String ISDUMMYVO = "IsDummyVo";
	public static final String PREVIOUSBOOKVERSION = "PreviousVersion";
	public static final String SIZE = "Size";
	public static final String ISPREPACKEDBOOK = "IsPrepackagedBook";
	/**
	 * Column of Identity; SQLite compares identifiers without regard to case, so this name and
	 * BOOK_EXPIRY_DATE would address the same column if both were used on one table, which the
	 * CREATE statements here avoid.
	 */
	public static final String EXPIRYDATE = "expirydate";
	/**
	 * Column of Books, differing from EXPIRYDATE only in letter case.
	 */
	public static final String BOOK_EXPIRY_DATE = "expiryDate";
	public static final String BOOKPREVIEWURL = "PreviewUrl";
	public static final String BOOKDOWNLOADURL = "BookDownloadUrl";
	public static final String THUMBNAIL_URL = "ThumbnailURL";
	public static final String USEDNUMBERS = "UsedNumbers";
	public static final String ISINDELETEMODE = "IsInDeleteMode";
	public static final String ISDONECLICKED = "doneClicked";
	public static final String UPDATEDBOOKVERSION = "UpdatedVersion";
	public static final String CATAGORY = "Catagory";

	/**
	 * BooksMapping declares it with DEFAULT(0), so a row inserted without it reads 0.
	 */
	public static final String ISSUBMITTED = "issubmitted";
	public static final String BOOK_ACTIVE = "bookActive";

	// column for Table mBooksMappingTabel
	public static final String UBID = "";
	/**
	 * Primary key of Identity and settingsTable; BooksMapping, Categories and SubCategories
	 * declare foreign keys from this column to Identity. Bookmark, Highlight and Pentool declare
	 * it as text, so numeric ids given to those tables are stored as text.
	 */
	public static final String IDENTITY_ID = "IdentityID";

	public static final String BOOK_VISIT_COUNT = "BookVisitCount";
	public static final String IS_RECENTLY_VIEWED = "isRecentlyViewed";
	public static final String IS_RECENTLY_VIEWED_SYNCED = "isRecentlyViewedSynced";
	public static final String RECENTLY_VIEWED_TIMESTAMP = "RecentlyViewedTimestamp";
	public static final String IS_FROM_ELASTIC_SEARCH = "isFromElasticSearch";
	public static final String TIMESTAMP = "timestamp";
	/**
	 * Declared in both Books and BooksMapping, as are IS_MORE_INFO_VISITED, IS_RECENTLY_ADDED,
	 * BOOK_LIKE_COUNT, LIKE and IS_BOOK_OPEND, so the same flag can hold different values in the
	 * two tables.
	 */
	public static final String FAVOURITE = "favourite";
	public static final String BOOK_LIKE_COUNT = "bookLikeCount";
	/**
	 * onUpgrade renames a BooksMapping column named likeinteger to this name.
	 */
	public static final String LIKE = "like";
	public static final String IS_BOOK_OPEND = "isBookOpen";
	public static final String BOOK_LAST_VISITED_PAGE = "BookLastVisitedPage";
	public static final String BOOK_CLASS_ASSOCIATION = "BookClassAssociated";
	public static final String BOOK_DOWNLOADED = "BookDownloaded";
	public static final String BOOK_UGC_CHANGED_STATUS = "BookUgcChangedStatus";
	public static final String BOOK_CLASS_LIST = "BookClassLIST";
	public static final String BOOK_CHAPTER_ACCESS_LIST = "BookChapterAccessList";
	public static final String BOOK_PEN_TOOL_SIZE = "BookPenToolSize";
	public static final String BOOK_CBM = "book_cbm";
	public static final String BOOK_CODE = "bookCode";
	public static final String EBOOK_ID = "ebookID";
	public static final String IDENTITY_TYPE = "IdentityType";

	public static final String BOOK_SUBJECT = "subject";
	public static final String COURSE_ID = "CourseId";
	public static final String BOOK_COLLECTION_TYPE = "bookCollectionType";
	public static final String BOOK_COLLECTION_ID = "bookCollectionId";
	public static final String BOOK_COLLECTION_TITLE = "bookCollectionTitle";
	public static final String BOOK_COLLECTION_THUMBNAIL = "bookCollectionThumbnail";
	public static final String BOOK_THUMBNAIL = "bookThumbnail";

	// Table : Categories
	public static final String CATEGORY_ID = "CategoryID";
	public static final String CATEGORY_NAME = "CategoryName";
	public static final String SUB_CATEGORY_ID = "SubCategoryID";
	public static final String SUB_CATEGORY_NAME = "SubCategoryName";
	public static final String NUMBER_OF_BOOKS = "numberOfBooks";
	public static final String CATEGORY_IMAGE ="categoryImage";


	public static final String IS_LOGEDIN = "IsLogin";

	public static final String IS_BOOKSHELF_SEEN = "IsBookShelfSeen";
	public static final String IS_BOOKPLAYER_SEEN = "IsBookPlayerSeen";
	public static final String IS_BOOKREADALOUD_SEEN = "IsBookReadAloudSeen";


	// Table : Identity
	public static final String FIRST_IDENTITY = "FirstIdentity";
	public static final String LAST_IDENTITY = "LastIdentity";
	public static final String EMAIL = "EMail";
	public static final String IDENTITY = "Identiy";
	public static final String Interest_Level = "InterestLevel";
	public static final String SERVER_ID = "ServerID";
	public static final String WORD = "word";
	public static final String ROLE = "Role";
	public static final String CLIENT_ID = "ClientID";
	public static final String COLOR_CODE = "ColorCode";
	public static final String CLIENT_TYPE = "clientType";
	public static final String LOGO_URL = "LogoURL";
	public static final String PROFILE_PIC = "ProfilePic";
	public static final String CLIENT_TOKE = "ClientToke";
	public static final String SETTINGDATA = "SettingsData";
	public static final String CLIENT_AUTH = "clientAuth";
	public static final String SUBSCRIPTION_STATUS = "subscrptionStatus";
	public static final String IDENTITY_PARTNER_ID = "identityPartnerID";
	public static final String COLLECTION_ORDER = "collectionOrder";
	public static final String COLLECTION_CBM_ID = "collectionCBMID";
	/**
	 * Same string as CHAP_LINK_ID; BookIdCollectionCBMIdMapping stores it as a String column.
	 */
	public static final String LINK_ID = "linkID";

	// Table : CategoriesAndBooksMapping
	public static final String CBID = "";
	public static final String BOOK_PARENT_CATEGORY_NAME = "BookParentCategoryName";
	public static final String ISSUBMIT = "issubmit";
	/**
	 * Same string as PAGEID; either constant names the pageID column of the annotation and
	 * tracking tables.
	 */
	public static final String PAGE_ID = "pageID";
	/**
	 * HIGHLIGHT_TABLE_MODE, BOOK_MODE and BOOKMARK_MODE hold the same string, so all four
	 * constants name one column.
	 */
	public static final String MODE = "mode";
	public static final String DATE_TIME = "dateTime";
    public static final String COPYRIGHT_YEAR ="CopyrightYear";
    public static final String BOOK_JSON="pagedata";

	/**
	 * Same value as LINK_ID; ActivityInput stores it as an integer column.
	 */
	public static final String CHAP_LINK_ID = "linkID";
	public static final String ACTIVITY_NAME = "activityName";

	public static final String MAX_NUM_HIGHLIGHTS = "MaxNumOfHighlights";
	public static final String MATHKEYBOARD_ENABLE = "mathKeyboard";
	public static final String ENABLE_PRINT = "Enableprint";
	public static final String PROTRACTOR_ENABLE = "protactor";
	public static final String MAX_WORDS_IN_HIGHLIGHT = "MaxNumWords";
	public static final String THUMBNAILDOWNLOADSTATE = "ThumbnailDownloadState";
	public static final String BOOKTYPE = "BookType";
	public static final String AR_Level ="ARLevel";
	public static final String BOOKMARK_ID = "bookmarkid";
	public static final String BOOKMARK_NAME = "bookmarkname";
	public static final String BOOKMARK_DATE = "bookmarkdate";

	public static final String BOOKMARK_ENABLE = "bookmark_enable";
	public static final String IS_ENCRYPT = "isEncrypt";
	public static final String THEAM_CLIENT_LOGO_URL = "client_logoURL";
	public static final String THEAM_INSTITUTE_LOGO_URL = "institute_logoURL";
	public static final String THEAM_BOOKSHELF_HEADER = "bookshelf_header";
	public static final String THEAM_BOOKSHELF_DOWNLOADED_AREA = "bookshelf_downloaded_Area";
	public static final String THEAM_BOOKSHELF_BACK = "bookshelf_back";
	public static final String THEAM_BOOKSHELF_FOOTER = "bookshelf_footer";
	public static final String THEAM_BOOKSHELF_FONT_COLOR = "bookshelf_font_color";
	public static final String THEAM_BOOKSHELF_ICONS_COLOR = "bookshelf_icons_color";
	public static final String THEAM_BOOKSHELF_SUB_HEADER = "bookshelf_sub_header";
	public static final String THEAM_BOOKSHELF_TEXT = "Bookshelftxt";
	public static final String THEAM_BOOKSHELF_POWEREDBYKITABOO = "bookshelf_poweredByKitaboo";
	public static final String THEAM_READER_MENU_NOTE = "reader_menu_note";
	public static final String THEAM_READER_PANEL_SELECTION = "reader_panel_selection";
	public static final String THEAM_READER_MENU_ICON_SELECT = "reader_menu_icon_select";
	public static final String THEAM_READER_MENU_SELECTION = "reader_menu_selection";
	public static final String THEAM_READER_PANEL_HEADER = "reader_panel_header";
	public static final String THEAM_READER_MENU_ICON_COLOR = "reader_menu_icons_color";
	public static final String THEAM_READER_TAB_SELECTION = "reader_tab_selection";
	public static final String THEAM_READER_FONT = "reader_font";
	public static final String THEAM_READER_BOOKMARK = "reader_bookmark";
	public static final String THEAM_READER_FOOTER = "reader_footer";
	public static final String THEAM_READER_SECOND_COLOMN = "reader_second_coloumn";
	public static final String THEAM_READER_POWEREDBYKITABOO = "reader_poweredByKitaboo";
	// setting table

	public static final String THEAM_READER_SETTING_SHARING_ENALBLE = "sharing_enable";
	public static final String THEAM_READER_SETTING_PENTOOL_ENALBLE = "pentool_enable";
	public static final String THEAM_READER_SETTING_SEARCH_ENALBLE = "search_enable";
	public static final String THEAM_READER_SETTING_NOTE_ENALBLE = "note_enable";
	public static final String THEAM_READER_SETTING_HIGHLIGHT_ENALBLE = "highlight_enable";
	public static final String THEAM_READER_SETTING_ANALYTICS_ENALBLE = "analytic_enable";
	public static final String THEAM_READER_SETTING_NOTE_TEACHER_STUDENT_ENABLE = "note_t_s_enable";
	public static final String THEAM_READER_SETTING_HIGHLIGHT_TEACHER_STUDENT_ENABLE = "highlight_t_s_enable";
	public static final String THEAM_READER_SETTING_TEACHER_REVIEW_ENALBLE = "teacher_review_enable";
	public static final String THEAM_READER_SETTING_STUDENT_REVIEW_ENALBLE = "student_review_enable";
	public static final String THEAM_READER_SETTING_AUTOLOGOFF_ENABLE = "auto_logoff_enable";
	public static final String THEAM_READER_SETTING_NOTE_STUDENT_STUDENT_ENABLE = "note_s_s_enable";
	public static final String THEAM_READER_SETTING_HIGHLIGHT_STUDENT_STUDENT_ENABLE = "highlight_s_s_enable";
	public static final String NEW_BOOKSHELF_ENABLE = "new_bookshelf_enable";
	public static final String OLD_BOOKSHELF_ENABLE = "old_bookshelf_enable";
	public static final String THEAM_READER_SETTING_PENTOOL_COLORS = "pentool_colors";

	public static final String THEAM_READER_SETTING_BOOK_SIZE_POPUP_ENALBLE = "book_download_size_popup";
	public static final String THEAM_READER_PRIVACY_POLICY_ENALBLE = "privacy_policy";
	public static final String THEAM_READER_TERMS_CONDITIONS_ENALBLE = "terms_conditions";


	public static final String FFT_ID = "fftID";
	public static final String IDENTITY_INPUT = "identityinput";
	/**
	 * Same string as SID.
	 */
	public static final String SSYNCED = "sid";
	public static final String PAGEID = "pageID";
	/**
	 * Same string as ISSYNC; Highlight, Pentool and ActivityInput use this constant, Bookmark and
	 * ActivityScorm use ISSYNC.
	 */
	public static final String ISSYNCED = "isSynced";
	public static final String LAST_SYNCED_ON = "lastSyncedOn";
	public static final String LINK_UGC_ID = "ugcid";
	public static final String CREATED_BY_ME = "createdbyme";

	// Table HighlightingTable
	public static final String HIGHLIGHT_TABLE_HIGHLIGHTED_TEXT = "highlightedText";
	public static final String HIGHLIGHT_TABLE_HIGHLIGHT_ID = "highlightID";
	public static final String HIGHLIGHT_TABLE_ENDWORD_INDEX = "endWordIndex";
	public static final String HIGHLIGHT_TABLE_STARTWORD_INDEX = "startWordIndex";
	public static final String HIGHLIGHT_TABLE_CHAPTER_NAME = "chapterName";
	public static final String HIGHLIGHT_TABLE_DATA = "stickyData";
	/**
	 * Same string as DATE_TIME, which is the constant the Highlight CREATE statement actually
	 * uses.
	 */
	public static final String HIGHLIGHT_TABLE_DATE_TIME = "dateTime";
	public static final String HIGHLIGHT_TABLE_UGC_ID = "ugcID";
	public static final String HIGHLIGHT_TABLE_CREATED_BY = "createdBy";
	public static final String HIGHLIGHT_TABLE_COMMENTED_BY = "commentedBy";
	public static final String HIGHLIGHT_TABLE_MODE = "mode";
	public static final String HIGHLIGHT_TABLE_SHARED_WITH = "sharedWith";
	public static final String HIGHLIGHT_TABLE_ACTION_TAKEN = "actionTaken";
	public static final String HIGHLIGHT_TABLE_IMPORTANT = "important";
	public static final String HIGHLIGHT_TABLE_X_POSTION = "xPosition";
	public static final String HIGHLIGHT_TABLE_Y_POSTION = "yPosition";
	public static final String HIGHLIGHT_TABLE_HIGHLIGHT_COLOR = "color";
    public static final String FOLIOID ="folioID";
    /**
     * Integer column of Highlight, the last one before the colour column.
     */
    public static final String HIGHLIGHT_TABLE_SHARED_DATA_SYNC_STATUS = "sharedDataSyncStatus";

	public static final String PENTOOL_ID = "pentoolID";
	public static final String PENTOOL_PATH_ARRAY = "pentoolPath";
	public static final String PROTRACTOR_PATH_ARRAY = "protractorpath";
	/**
	 * The Pentool CREATE statement writes its UGC column name as the literal pentoolUgcID instead
	 * of using this constant.
	 */
	public static final String PENTOOL_UGC_ID = "";
	public static final String LAST_VISITED_CFI = "LastVisitedCfi";
	public static final String IS_PENTOOL = "isPentool";
	public static final String BOOK_READ_ITEM_ID = "BookReadItemID";


	public static final String ENABLE_PRINT_REFLOW = "Enableprint_reflow";
	public static final String SCORM_ID = "scoid";
	public static final String SCORM_INPUT = "scormInput";
	public static final String SCO_ID = "scormId";
	public static final String CMI = "cmicore";
	public static final String DEVICE_TYPE = "deviceType";
	public static final String DEVICE_ID = "deviceID";
	public static final String CLASS_ID = "classID";
	public static final String KEYWORDS = "keywords";
	public static final String TEST_MODE = "testMode";
	public static final String REFLOW = "reflow";
	public static final String PUBLISHER_LOGO = "publisherLogo";

	public static final String HASING_VALUE = "value";

	public static final String IS_MORE_INFO_VISITED = "moreInfoVisited";
	public static final String IS_RECENTLY_ADDED = "isRecentlyAdded";
	public static final String ASSIGNED_ON = "assignedOn";

	public static final String HAS_PREVIEW = "hasPreview";


	public static final String HAS_PRINT = "hasPrint";

	public static final String IS_REGISTER = "IsRegister";
	public static final String COLLECTION_COUNT_IF_GROUP_COLL = "collectionCountIfGroupColl";
	public static final String CLIENT_SERIES = "series";
	public static final String CLIENT_REFERENCE_ID = "referenceID";
	public static final String LANGUAGE = "language";
	public static final String CLIENT_AUDIO_PREVIEW_URL = "audioPreviewUrl";
	public static final String CLIENT_PUBLISHER = "publisher";
	public static final String EPUB_ENCRYPTION_TYPE = "epubEncryptionType";
	public static final String CLIENT_SKILL_LEVEL = "skillLevel";
	public static final String PUBLISHED_DATE = "archiveDate";
    public static final String PUBLICATION_DATE ="publication_date";
	public static final String PUBLICATION_YEAR = "PublicationYear";

	public static final String LOCALE = "locale";
	public static final String DIRECTION = "direction";
	public static final String IS_AUDIO_MUTE = "audioMute";

	public static final String BOOK_MODE = "mode";





	public static final String DOWNLOADED_TIME = "downloadTime";

	public static final String BOOKMARK_MODE = "mode";
	public static final String BOOKMARK_CHAPTER_NAME = "bookmarkchaptername";
	public static final String BOOKMARK_CHAPTER_ID = "bookmarkchapterid";
	public static final String BOOKMARK_UGC_ID = "bookmarkUgcid";
	
	public static final String JWTOKEN_TYPE = "jwType";
	public static final String JWTOKEN_READER_PAGE_MODE = "readerPageMode";
	public static final String JWTOKEN_READER_SCROLLING_MODE = "readerScrollingMode";
	public static final String JWTOKEN_READER_NIGHT_MODE = "readerNightMode";
	public static final String JWTOKEN_READER_READING_MODE = "readerReadingMode";

	public static final String IS_Show_Folio = "showFolio";
	public static final String Lexile_Measure = "LexileMeasure";
	public static final String PUBLISHER_NAME = "PublisherName";
	public static final String META_DATA_PAGES = "metaDataPages";
	public static final String Series_Title = "SeriesTitle";

	public static final String BOOK_SOURCE="Source";
	public static final String BOOK_ASSET_TYPE = "BookAssetType";
	public static final String BOOK_FILE_PATH = "filepath";
	public static final String SORT_INDEX = "sort_index";
	public static final String BOOK_TOTAL_PAGES = "bookPageCount";
	public static final String BOOK_DICT_ID = "BookDictID";
	public static final String IS_BOOKEXPIRY ="Expiry_days";
	public static final String BOOK_FILE_SIZE = "BookFileSize";
	public static final String NOTE_UGC_ID = "noteUgcID";

	public static final String HIGHLIGHT_NOTE_SHARED = "isNoteShared";
	
	public static final String NOTEURL="noteUrl";

	public static final String PAGE_TRACKING_RESOURCE = "resource";
    public static final String ISSYNC="isSynced";

	/**
	 * Same letters as BOOKID in another case, which SQLite treats as one identifier; only
	 * ActivityScorm uses it, as a String column.
	 */
	public static final String BOOK_ID = "bookId";
	public static final String PAGE_TRACKING_TIME_SPENT = "timeSpent";
	public static final String PAGE_TRACKING_NOTE_CREATED_COUNT = "noteCreatedCount";
	public static final String PAGE_TRACKING_NORMAL_HIGHLIGHT_CREATED_COUNT = "normHighlightCreatedCount";
	public static final String PAGE_TRACKING_IMPORTANT_HIGHLIGHT_CREATED_COUNT = "impHighlightCreatedCount";
	public static final String PAGE_TRACKING_NOTE_SHARED_COUNT = "noteSharedCount";
	public static final String PAGE_TRACKING_NOTE_RECEIVED_COUNT = "noteReceivedCount";
	public static final String PAGE_TRACKING_NOTE_DELETED_COUNT = "noteDeletedCount";
	public static final String PAGE_TRACKING_HIGHLIGHT_SHARED_COUNT = "highlightSharedCount";
	public static final String PAGE_TRACKING_HIGHLIGHT_RECEIVED_COUNT = "highlightReceivedCount";
	public static final String PAGE_TRACKING_CHAPTER_ID = "ChapterID";
	public static final String PAGE_TRACKING_OPEN_TIMESTAMP = "OpenTimeStamp";
	public static final String PAGE_TRACKING_CHAPTER_NAME = "ChapterName";
    public static final String PAGE_TRACKING_NORMAL_HIGHLIGHT_DELETED_COUNT="normalHighLightDeleteCount";
    public static final String PAGE_TRACKING_IMPORTANT_HIGHLIGHT_DELETED_COUNT="impHighLightDeletedCount";
    public static final String PAGE_TRACKING_IMPORTANT_HIGHLIGHT_RECEIVED_COUNT="imphighlightReceivedCount";
    public static final String PAGE_TRACKING_IMPORTANT_HIGHLIGHT_SHARED_COUNT="imphighlightSharedCount";

	/**
	 * PageTracking stores the identity under this name instead of IdentityID, and onUpgrade
	 * renames its legacy column to it, so identity filters on that table must use this constant.
	 */
	public static final String PAGE_TRACKING_IDENTITY_ID = "pageTrackingIdentityID";
	/**
	 * Autoincrement primary key of PageTracking.
	 */
	public static final String PAGE_TRACKING_ID = "pageTrackingID";

	public static final String COMMA_SEPERATOR = ",";


	/**
	 * Columns of PushNotificationMessage, declared with the type name String; under SQLite's
	 * affinity rules that name gives NUMERIC affinity, so text such as "42" is stored as the
	 * integer 42.
	 */
	public static final String Push_Noti_Col1 = "Push_Noti_Col1";
	public static final String Push_Noti_Col2 = "Push_Noti_Col2";
	public static final String Push_Noti_Col3 = "Push_Noti_Col3";
	public static final String Push_Noti_Col4 = "Push_Noti_Col4";
	public static final String Push_Noti_Col5 = "Push_Noti_Col5";
    public static final String SID="sid";

    public final static String PARTNER_ID = "partnerID";


	/**
	 * BookId is NOT NULL but not a key, so the table itself allows two rows for one book. SQLite
	 * does not enforce the varchar lengths, which only give TEXT affinity; the version columns
	 * fall back to '0.0' and BookType to 'default' when an insert omits them.
	 */
	private static final String CREATE_BOOKS_TABLE = "CREATE TABLE "
			+ BOOKS_TABLE + " (" + BOOKID + " integer NOT NULL, " + ISBN
			+ " varchar(50), " + BOOK_TITLE + " varchar(255), " + DESCRIPTION
			+ " varchar(455), " + AUTHOR_NAME + " varchar(255), "
			+ BOOKPREVIEWURL + " varchar(255), " + PREPACKEDBOOK + " bool, "
			+ PREVIOUSBOOKVERSION + " varchar(10) DEFAULT ('0.0'), "
			+ UPDATEDBOOKVERSION + " varchar(10) DEFAULT ('0.0'), "
			+ BOOKTYPE + " varchar(10) DEFAULT ('default'), " + BOOK_DICT_ID
			+ " varchar(255), " + BOOK_READ_ITEM_ID + " varchar(255), "
			+ BOOK_FILE_SIZE + " varchar(10), "
			+ BOOK_ASSET_TYPE + " varchar(50), "
			+BOOK_SOURCE + " varchar(50), "
			+ MODE + " varchar(50), "
			+ BOOK_FILE_PATH + " varchar(255),"
			+ BOOK_TOTAL_PAGES + " integer, "
			+ BOOK_COLLECTION_TYPE + " varchar(100), "
			+ BOOK_COLLECTION_ID + " integer, "
			+ BOOK_COLLECTION_TITLE + " varchar(255), "
			+ BOOK_COLLECTION_THUMBNAIL + " varchar(100), "
			+ BOOK_THUMBNAIL + " varchar(255) ,"
			+ MAX_NUM_HIGHLIGHTS + " integer ,"
			+ MATHKEYBOARD_ENABLE + " varchar(255) ,"
			+ COURSE_ID + " integer ,"
			+ ENABLE_PRINT + " varchar(255) ,"
			+ ENABLE_PRINT_REFLOW + " varchar(255) ,"
			+ PROTRACTOR_ENABLE + " varchar(255) ,"
			+ MAX_WORDS_IN_HIGHLIGHT + " integer ,"
			+ IS_ENCRYPT + " bool ,"
			+ COPYRIGHT_YEAR + " varchar(255) , "
			+ Series_Title + " varchar(255) , "
			+ DIRECTION + " varchar(255) , "
			+ LOCALE + " varchar(255) , "
			+ AR_Level + " varchar(255) , "
			+ BOOK_SUBJECT + " varchar(255) , "
			+ Lexile_Measure + " varchar(255) , "
			+ IS_Show_Folio + " bool , "
			+ Interest_Level + " varchar(255) , "
			+ PUBLISHER_NAME + " varchar(255) , "
			+ META_DATA_PAGES + " varchar(255), "
			+ CATEGORY_NAME + " varchar(255), "
			+ SUB_CATEGORY_NAME + " varchar(255), "
			+ IDENTITY_TYPE + " varchar(255), "
			+ BOOK_PARENT_CATEGORY_NAME + " varchar(255), "
			+ BOOK_CODE + " integer, "
			+ EBOOK_ID + " integer, "
			+ HAS_PREVIEW + " bool, "
			+ HAS_PRINT + " bool, "
			+ DOWNLOADED_TIME + " varchar(255),"
			+ FAVOURITE + " integer, "
			+ IS_MORE_INFO_VISITED + " integer, "
			+ IS_RECENTLY_ADDED + " integer, "
			+ BOOK_LIKE_COUNT + " integer, "
			+ LIKE + " integer, "
			+ BOOK_EXPIRY_DATE + " varchar(255), "
			+ IS_BOOK_OPEND + " bool, "
			+ BOOK_ACTIVE + " bool, "
			+ TEST_MODE + " varchar(255), "
			+ REFLOW + " varchar(255), "
			+ PUBLISHER_LOGO + " varchar(255), "
			+ KEYWORDS + " varchar(255), "
			+ ASSIGNED_ON + " varchar(255), "
			+ COLLECTION_COUNT_IF_GROUP_COLL + " integer, "
			+ CLIENT_SERIES + " varchar(255), "
			+ CLIENT_REFERENCE_ID + " varchar(255), "
			+ CLIENT_AUDIO_PREVIEW_URL + " varchar(255), "
			+ CLIENT_SKILL_LEVEL + " varchar(255), "
			+ CLIENT_PUBLISHER + " varchar(255) ,"
			+ EPUB_ENCRYPTION_TYPE + " varchar(5),"
			+ PUBLISHED_DATE + " varchar(255),"
            + PUBLICATION_DATE + " varchar(255),"



			+LANGUAGE+" varchar(255) ,"
			+ PUBLICATION_YEAR+" varchar(255));";

	// table 2 : Book Mapping
	private static final String CREATE_BOOK_MAPPING_TABLE = "CREATE TABLE "
			+ BOOKS_MAPPING_TABLE + " (UBid"
			+ " integer PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ IDENTITY_ID + " integer,"
			+ BOOKID + " integer,"
			+ ISSUBMITTED + " integer DEFAULT(0),"
			+ TIMESTAMP + " varchar(20),"
			+ BOOK_VISIT_COUNT + " integer,"

			+ FAVOURITE + " integer,"+ IS_MORE_INFO_VISITED + " integer, "
			+ IS_RECENTLY_ADDED + " integer, "+ BOOK_LIKE_COUNT
			+ " integer,"+ LIKE + " integer,"
			+ IS_BOOK_OPEND + " bool, "
			+ BOOK_LAST_VISITED_PAGE + " text,"
			+ BOOK_CLASS_ASSOCIATION + " bool,"
			+ BOOK_DOWNLOADED + " bool,"
			+ BOOK_UGC_CHANGED_STATUS + " bool,"
			+ BOOK_CLASS_LIST + " text,"
			+ BOOK_CHAPTER_ACCESS_LIST + " text,"
			+ BOOK_PEN_TOOL_SIZE + " text,"
			+ IS_RECENTLY_VIEWED + " bool, "
			+ IS_RECENTLY_VIEWED_SYNCED + " bool, "
			+ RECENTLY_VIEWED_TIMESTAMP + " varchar(255), "
			+ IS_FROM_ELASTIC_SEARCH + " bool,"
			+ BOOK_CBM + " varchar(255), "
			+ SORT_INDEX + " varchar(255),"
			+ " FOREIGN KEY ("+BOOKID+")REFERENCES "+ BOOKS_TABLE +"("+BOOKID+") ON DELETE NO ACTION ON UPDATE NO ACTION,"
			+ "FOREIGN KEY ("+IDENTITY_ID+")REFERENCES "+ IDNENTITY_TABLE +"("+IDENTITY_ID+") ON DELETE NO ACTION ON UPDATE NO ACTION"
			+");";

	// table 3 : Identity
	private static final String CREATE_IDENTITY_TABLE = "CREATE TABLE "
			+ IDNENTITY_TABLE + " ("
			+ IDENTITY_ID + " integer PRIMARY KEY NOT NULL,"
			+ START_DATE + " text, "
			+ EXPIRYDATE + " text, "
			+ FIRST_IDENTITY + " varchar(50),"
			+ LAST_IDENTITY + " varchar(50),"
			+ EMAIL + " varchar(255),"
			+ IDENTITY + " varchar(255),"
			+ WORD + " varchar(50),"
			+ ROLE + " varchar(50),"
			+ CLIENT_ID + " varchar(20),"
			+ COLOR_CODE + " varchar(20),"
			+ CLIENT_TYPE + " varchar(255),"
			+ LOGO_URL + " varchar(50),"
			+ PROFILE_PIC + " varchar(50),"
			+ CLIENT_TOKE + " TEXT,"
			+ IS_LOGEDIN + " bool,"
			+ SETTINGDATA + " TEXT,"
			+ CLIENT_AUTH + " TEXT,"
			+ IS_BOOKSHELF_SEEN + " bool, "
			+ IS_BOOKPLAYER_SEEN + " bool, "
			+ IS_BOOKREADALOUD_SEEN + " bool, "
			+ SUBSCRIPTION_STATUS + " bool, "
			+ IDENTITY_PARTNER_ID + " TEXT, "
			+ SERVER_ID + " integer"
			+" );";

	/**
	 * CategoryID is assigned by AUTOINCREMENT. SQLite checks foreign keys only while enforcement
	 * is switched on for the connection, and this class never switches it on, so the Identity
	 * reference here is not checked by anything in this class.
	 */
	private static final String CREATE_CATAGOTY_TABLE = "CREATE TABLE "
			+ CATEGORIES_TABLE + " ("+ CATEGORY_ID
			+ " integer PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ CATEGORY_NAME + " varchar(50),"
			+ IDENTITY_ID + " integer, "
			+ NUMBER_OF_BOOKS + " integer,"
			+ CATEGORY_IMAGE + " varchar(255) ,"
			+ IDENTITY_TYPE + " varchar(50),"
			+"FOREIGN KEY ("+ IDENTITY_ID + ") REFERENCES "+ IDNENTITY_TABLE +"("+IDENTITY_ID+") ON DELETE NO ACTION ON UPDATE NO ACTION"
			+" );";

	/**
	 * Unlike the Books, Identity, Categories, BooksMapping and CategoriesAndBooksMapping
	 * statements, this one uses if not exists, so running it on a database that already has the
	 * table does nothing instead of throwing.
	 */
	private static final String CREATE_SUB_CATEGORY_TABLE = "CREATE TABLE if not exists "
			+ SUB_CATEGORIES_TABLE + " (" +
			SUB_CATEGORY_ID + " integer PRIMARY KEY AUTOINCREMENT NOT NULL, " +
			CATEGORY_NAME + " varchar(50)," +
			SUB_CATEGORY_NAME + " varchar(50)," +
			NUMBER_OF_BOOKS + " integer,"+

			IDENTITY_TYPE + " varchar(50),"+IDENTITY_ID +" integer, FOREIGN KEY (" +IDENTITY_ID+
			") REFERENCES "+ IDNENTITY_TABLE +"("+IDENTITY_ID+") ON DELETE NO ACTION ON UPDATE NO ACTION" +" );";

	/**
	 * Each CBid row ties one BookId to a category and sub-category by both id and name, plus the
	 * identity type; the declared references are not checked while foreign-key enforcement stays
	 * off.
	 */
	private static final String CREATE_CATEGORY_BOOK_MAPPING_TABLE = "CREATE TABLE "
			+ CATEGORIES_AND_BOOKS_MAPPING_TABLE + " ("
			+ "CBid integer PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ CATEGORY_ID + " integer,"
			+ SUB_CATEGORY_ID + " integer,"
			+ CATEGORY_NAME + " varchar(50),"
			+SUB_CATEGORY_NAME+" varchar(50),"+ IDENTITY_TYPE + " varchar(50),"
			+ BOOKID + " integer,"
			+ "FOREIGN KEY ("+ CATEGORY_ID +") REFERENCES "+SUB_CATEGORIES_TABLE+"("
			+ CATEGORY_ID +") ON DELETE NO ACTION ON UPDATE NO ACTION,"
			+ "FOREIGN KEY ("+ SUB_CATEGORY_ID
			+") REFERENCES "+ SUB_CATEGORIES_TABLE +"("+SUB_CATEGORY_ID+") ON DELETE NO ACTION ON UPDATE NO ACTION,"
			+ "FOREIGN KEY ("+ CATEGORY_NAME
			+")REFERENCES "+ CATEGORIES_TABLE +"("+ CATEGORY_NAME +") ON DELETE NO ACTION ON UPDATE NO ACTION,"
			+ "FOREIGN KEY ("+ SUB_CATEGORY_NAME
			+")REFERENCES "+ SUB_CATEGORIES_TABLE +"("+ SUB_CATEGORY_NAME +") ON DELETE NO ACTION ON UPDATE NO ACTION,"
			+ "FOREIGN KEY ("+ IDENTITY_TYPE
			+")REFERENCES "+ CATEGORIES_TABLE +"("+ IDENTITY_TYPE +") ON DELETE NO ACTION ON UPDATE NO ACTION,"
			+ "FOREIGN KEY ("+ BOOKID
			+")REFERENCES "+ BOOKS_TABLE +"("+BOOKID+")"
			+"ON DELETE NO ACTION ON UPDATE NO ACTION"+" );";

	// table : push Notification Table
	private static final String CREATE_PUSH_NOTIFICATION_MSG_TABLE = "CREATE TABLE if not exists "
			+ PUSH_NOTIFICATION_MSG_TABLE
			+ " ("
			+ Push_Noti_Col1
			+ " String, "
			+ Push_Noti_Col2
			+ " String,"
			+ Push_Noti_Col3
			+ " String,"
			+ Push_Noti_Col4
			+ " String," + Push_Noti_Col5 + " String);";

	/**
	 * The only CREATE constant that is protected rather than private. BookId, pageID and folioID
	 * let manipulateUGCData fill folio values here; isSynced is an integer flag.
	 */
	protected static final String CREATE_BOOKMARK_TABLE = "create table if not exists "
			+ BOOKMARK_TABLE
			+ " ("
			+ BOOKMARK_ID
			+ " integer primary key autoincrement, "
			+ PAGE_ID
			+ " integer, "
			+ BOOKMARK_NAME
			+ " text, "
			+ BOOKMARK_DATE
			+ " text, "
			+ LAST_SYNCED_ON
			+ " datetime, "
			+ BOOKMARK_UGC_ID
			+ " text, "
			+ IDENTITY_ID
			+ " text ,"
			+ BOOKMARK_CHAPTER_ID
			+ " integer,"
			+ BOOKMARK_CHAPTER_NAME
			+ " text,"
			+ ISSYNC
			+ " integer,"
			+ BOOKMARK_MODE + " text, "
			+ BOOKID
			+ " integer, "
			+ FOLIOID
			+ " text);";

	// table : Setting.

	private static final String CREATE_SETTING_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ SETTING_TABLE
			+ " ("
			+ IDENTITY_ID
			+ " integer PRIMARY KEY NOT NULL, "
			+ THEAM_CLIENT_LOGO_URL
			+ " varchar(100), "
			+ THEAM_INSTITUTE_LOGO_URL
			+ " varchar(100), "
			+ THEAM_BOOKSHELF_HEADER
			+ " varchar(10), "
			+ THEAM_BOOKSHELF_DOWNLOADED_AREA
			+ " varchar(10), "
			+ THEAM_BOOKSHELF_BACK
			+ " varchar(10), "
			+ THEAM_BOOKSHELF_FOOTER
			+ " varchar(10), "
			+ THEAM_BOOKSHELF_FONT_COLOR
			+ " varchar(10), "
			+ THEAM_BOOKSHELF_ICONS_COLOR
			+ " varchar(10), "
			+ THEAM_BOOKSHELF_SUB_HEADER
			+ " varchar(10), "
			+ THEAM_BOOKSHELF_TEXT
			+ " varchar(10), "
			+ THEAM_BOOKSHELF_POWEREDBYKITABOO
			+ " varchar(10), "
			+ THEAM_READER_MENU_NOTE
			+ " varchar(10), "
			+ THEAM_READER_PANEL_SELECTION
			+ " varchar(10), "
			+ THEAM_READER_MENU_SELECTION
			+ " varchar(10), "
			+ THEAM_READER_PANEL_HEADER
			+ " varchar(10), "
			+ THEAM_READER_MENU_ICON_COLOR
			+ " varchar(10), "
			+ THEAM_READER_TAB_SELECTION
			+ " varchar(10), "
			+ THEAM_READER_FONT
			+ " varchar(10), "
			+ THEAM_READER_FOOTER
			+ " varchar(10),"
			+ THEAM_READER_SECOND_COLOMN
			+ " varchar(10),"
			+ THEAM_READER_POWEREDBYKITABOO +
			" varchar(10)," +
			THEAM_READER_BOOKMARK + " varchar(10),"
			+ THEAM_READER_MENU_ICON_SELECT
			+ " varchar(10)," +
			// key enable/disable

			THEAM_READER_SETTING_NOTE_ENALBLE + " integer(1),"
			+ THEAM_READER_SETTING_HIGHLIGHT_ENALBLE
			+ " integer(1)," + THEAM_READER_SETTING_SHARING_ENALBLE
			+ " integer(1)," + THEAM_READER_SETTING_PENTOOL_ENALBLE
			+ " integer(1)," + THEAM_READER_SETTING_SEARCH_ENALBLE
			+ " integer(1)," + THEAM_READER_SETTING_ANALYTICS_ENALBLE
			+ " integer(1)," + THEAM_READER_SETTING_TEACHER_REVIEW_ENALBLE
			+ " integer(1)," + THEAM_READER_SETTING_STUDENT_REVIEW_ENALBLE
			+ " integer(1)," + THEAM_READER_SETTING_AUTOLOGOFF_ENABLE
			+ " integer(1)," + THEAM_READER_SETTING_HIGHLIGHT_STUDENT_STUDENT_ENABLE
			+ " integer(1)," + THEAM_READER_SETTING_HIGHLIGHT_TEACHER_STUDENT_ENABLE
			+ " integer(1)," + THEAM_READER_SETTING_NOTE_STUDENT_STUDENT_ENABLE
			+ " integer(1)," +
			THEAM_READER_SETTING_NOTE_TEACHER_STUDENT_ENABLE
			+ " integer(1),"+
			NEW_BOOKSHELF_ENABLE
			+ " integer(1)," + OLD_BOOKSHELF_ENABLE
			+ " integer(1)," + BOOKMARK_ENABLE
			+ " integer(1)," + THEAM_READER_SETTING_PENTOOL_COLORS
			+ " varchar(50)," + THEAM_READER_SETTING_BOOK_SIZE_POPUP_ENALBLE
			+ " integer(1)," + IS_AUDIO_MUTE
			+ " varchar(50)," + THEAM_READER_PRIVACY_POLICY_ENALBLE
			+ " varchar(50)," +
			THEAM_READER_TERMS_CONDITIONS_ENALBLE
			+ " varchar(50)" +
			");";

	// table : Highlight.
	private static final String CREATE_HIGHLIGHT_TABLE = "CREATE TABLE if not exists "
			+ HIGHTLIGHT_TABLE
			+ " ("
			+ HIGHLIGHT_TABLE_HIGHLIGHT_ID
			+ " integer PRIMARY KEY AUTOINCREMENT, "
			+ PAGE_ID
			+ " integer, "
			+ HIGHLIGHT_TABLE_STARTWORD_INDEX
			+ " integer, "
			+ HIGHLIGHT_TABLE_ENDWORD_INDEX
			+ " integer, "
			+ HIGHLIGHT_TABLE_DATA
			+ " text, "
			+ HIGHLIGHT_TABLE_CHAPTER_NAME
			+ " text, "
			+ DATE_TIME
			+ " text, "
			+ HIGHLIGHT_TABLE_UGC_ID
			+ " integer, "
			+IDENTITY_ID
			+ " text, "
			+ HIGHLIGHT_TABLE_HIGHLIGHTED_TEXT
			+ " text, "
			+ ISSYNCED
			+ " integer, "
			+ MODE
			+ " text, "
			+ HIGHLIGHT_TABLE_CREATED_BY
			+ " text, "
			+ LAST_SYNCED_ON
			+ " datetime, "
			+ HIGHLIGHT_TABLE_SHARED_WITH
			+ " text, "
			+ HIGHLIGHT_TABLE_COMMENTED_BY
			+ " text, "
			+ HIGHLIGHT_TABLE_ACTION_TAKEN
			+ " text, "
			+ HIGHLIGHT_TABLE_IMPORTANT
			+ " integer, "
			+ HIGHLIGHT_TABLE_X_POSTION
			+ " integer, "
			+ HIGHLIGHT_TABLE_Y_POSTION
			+ " integer, "
			+ HIGHLIGHT_TABLE_SHARED_DATA_SYNC_STATUS
			+ " integer, "
			+ HIGHLIGHT_TABLE_HIGHLIGHT_COLOR
			+ " text, "
			+ BOOKID
			+ " integer, "
			+ FOLIOID
			+ " text, "
			+ HIGHLIGHT_NOTE_SHARED
			+ " bool);";


	// table : JWTokenDetails.
	private static final String CREATE_JWTOKEN_DETAILS_TABLE = "CREATE TABLE if not exists "
			+ JWTOKEN_DETAILS_TABLE
			+ " ("
			+ JWTOKEN_TYPE
			+ " string, "
			+ JWTOKEN_READER_PAGE_MODE
			+ " String, "
			+ JWTOKEN_READER_SCROLLING_MODE
			+ " String, "
			+ JWTOKEN_READER_NIGHT_MODE
			+ " String, "
			+ JWTOKEN_READER_READING_MODE
			+ " String"
			+ " );";

	// table : HASING_VALUE_TABLE.
	private static final String CREATE_BOOKPACKAGE_HASING_TABLE = "CREATE TABLE if not exists "
			+ BOOKPACKAGE_HASING_TABLE
			+ " ("
			+ BOOKID
			+ " integer PRIMARY KEY NOT NULL, "
			+ HASING_VALUE
			+ " String,"
			+ IDENTITY_ID
			+ " integer" +
			");";


	// table : LastVisitedCfiList.
	private static final String CREATE_LAST_VISITED_CFI_TABLE = "CREATE TABLE if not exists "
			+ LAST_VISITED_CFI_TABLE
			+ " ("
			+ BOOKID
			+ " integer PRIMARY KEY NOT NULL, "
			+ LAST_VISITED_CFI
			+ " String,"
			+ IDENTITY_ID
			+ " integer" +
			");";


	// table : Pentool.
	private static final String CREATE_PENTOOL_TABLE = "create table if not exists "
			+ PENTOOL_TABLE + " (" + PENTOOL_ID
			+ " integer primary key autoincrement, " + PAGE_ID
			+ " integer, " + PENTOOL_PATH_ARRAY + " text, "
			+ IDENTITY_ID + " text, " + DATE_TIME
			+ " text, " + LAST_SYNCED_ON + " datetime, "
			+ "pentoolUgcID text, " + ISSYNCED
			+ " integer," + MODE + " text,"
			+ CREATED_BY_ME + " integer,"
			+ ISSUBMIT + " boolean, " +
			BOOKID + " integer, " +
			ISDONECLICKED + " integer, " +
			PROTRACTOR_PATH_ARRAY+" text, "
			+FOLIOID+" text, "
			+ IS_PENTOOL + " integer" +
			");";

	// table : PageTracking.
	private static final String CREATE_PAGE_TRACKING_TABLE = "create table if not exists "
			+ PAGE_TRACKING_TABLE
			+ " ("
			+ PAGE_TRACKING_ID
			+ " integer primary key autoincrement, "
			+ PAGE_TRACKING_IDENTITY_ID
			+ " integer, "
			+ PAGE_ID
			+ " integer, "
			+ FOLIOID
			+ " text, "
			+ LAST_SYNCED_ON
			+ " datetime, "
			+ PAGE_TRACKING_RESOURCE
			+ " text, "
			+ PAGE_TRACKING_TIME_SPENT
			+ " integer,"
			+ PAGE_TRACKING_NOTE_CREATED_COUNT
			+ " integer,"
			+ PAGE_TRACKING_IMPORTANT_HIGHLIGHT_CREATED_COUNT
			+ " integer,"
			+ PAGE_TRACKING_NORMAL_HIGHLIGHT_CREATED_COUNT
			+ " integer, "
			+ PAGE_TRACKING_NOTE_SHARED_COUNT
			+ " integer,"
			+ PAGE_TRACKING_NOTE_RECEIVED_COUNT
			+ " integer,"
			+ PAGE_TRACKING_NOTE_DELETED_COUNT
			+ " integer,"
			+ PAGE_TRACKING_HIGHLIGHT_SHARED_COUNT
			+ " integer, "
			+ PAGE_TRACKING_HIGHLIGHT_RECEIVED_COUNT
			+ " integer, "
			+ PAGE_TRACKING_CHAPTER_NAME
			+ " text, "
			+ PAGE_TRACKING_CHAPTER_ID
			+ " integer, "
			+ PAGE_TRACKING_OPEN_TIMESTAMP
			+ " text, "
			+ BOOKID
			+ " integer, "
			+ PAGE_TRACKING_IMPORTANT_HIGHLIGHT_SHARED_COUNT
			+ " integer, "
			+ PAGE_TRACKING_IMPORTANT_HIGHLIGHT_RECEIVED_COUNT
			+ " integer, "
			+ PAGE_TRACKING_IMPORTANT_HIGHLIGHT_DELETED_COUNT
			+ " integer, "
			+ PAGE_TRACKING_NORMAL_HIGHLIGHT_DELETED_COUNT
			+ " integer);";

	/**
	 * fftID is an autoincrement key; onUpgrade renames a legacy table to ActivityInput and then
	 * renames two of its columns to identityinput and IdentityID.
	 */
	private static final String CREATE_ACTIVITY_INJECTION_INPUT_TABLE = "create table if not exists "
			+ ACTIVITY_INPUT_TABLE
			+ " ("
			+ FFT_ID
			+ " integer primary key autoincrement, "
			+ CHAP_LINK_ID
			+ " integer, "
			+ IDENTITY_INPUT
			+ " text, "
			+ DATE_TIME
			+ " text, "
			+ MODE
			+ " text,"
			+ ISSYNCED
			+ " boolean, "
			+ LAST_SYNCED_ON
			+ " datetime, "
			+ LINK_UGC_ID
			+ " integer, "
			+ IDENTITY_ID
			+ " integer, "
			+ ISSUBMIT
			+ " integer,"
			+ PAGE_ID
			+ " integer, "
			+ BOOKID
			+ " integer, "
			+ FOLIOID
			+ " text, "
			+ CREATED_BY_ME
			+ " integer);";

	// table : Scorm activity.
	private static final String CREATE_SCORM_ACTIVITY_TABLE = "CREATE TABLE if not exists "
			+ SCORM_ACTIVITY_TABLE
			+ " ("
			+ SCORM_ID
			+ " integer primary key autoincrement, "
			+ SCO_ID
			+ " String, "
			+ BOOK_ID
			+ " String, "
			+ DEVICE_TYPE
			+ " String, "
			+ DEVICE_ID
			+ " String, "
			+ CLASS_ID
			+ " String, "
			+ CMI + " String, " + ISSYNC + " boolean );";

	/**
	 * BookId is the primary key, so a second plain insert for the same book fails with a
	 * constraint error instead of adding a row; both text columns have NUMERIC affinity through
	 * the String type name.
	 */
	private static final String CREATE_BOOKID_COLLECTION_CBM_ID_MAPPING_TABLE = "CREATE TABLE if not exists "
			+ BOOKID_COLLECTION_CBM_ID_MAPPING_TABLE
			+ " ("
			+ BOOKID
			+ " integer PRIMARY KEY NOT NULL,"
			+ IDENTITY_ID
			+ " integer, "
			+ COLLECTION_CBM_ID
			+ " String, "
			+ LINK_ID
			+ " String"
			+ " );";

	/**
	 * Holds partner id pairs per identity; onUpgrade renames a legacy table to this name and two
	 * of its columns to identityPartnerID and IdentityID.
	 */
	private static final String CREATE_IDENTITY_PARTNER_MAPPING_TABLE = "CREATE TABLE if not exists "
			+ PARTNER_MAPPING_TABLE
			+ " ("
			+ IDENTITY_PARTNER_ID
			+ " integer, "
			+ PARTNER_ID
			+ " String, "
			+ IDENTITY_ID
			+ " integer"
			+ " );";

	/**
	 * Package-private and kept for the helper's lifetime; used for the preference flags in
	 * onCreate and onUpgrade and to reach DBController in manipulateUGCData.
	 */
	Context mContext;

	/**
	 * SQLiteOpenHelper runs this inside a transaction and stores DATABASE_VERSION only on success,
	 * so a failing statement leaves no tables and onCreate runs again on the next open.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLite accepts a foreign key to a table that does not exist yet, so the order of these
		// statements is not forced by the references between them.
		db.execSQL(CREATE_BOOKS_TABLE);
		db.execSQL(CREATE_IDENTITY_TABLE);
		db.execSQL(CREATE_CATAGOTY_TABLE);
		db.execSQL(CREATE_SUB_CATEGORY_TABLE);
		db.execSQL(CREATE_CATEGORY_BOOK_MAPPING_TABLE);
		db.execSQL(CREATE_BOOK_MAPPING_TABLE);
		db.execSQL(CREATE_SETTING_TABLE);


		db.execSQL(CREATE_BOOKMARK_TABLE);
		db.execSQL(CREATE_HIGHLIGHT_TABLE);
		db.execSQL(CREATE_PENTOOL_TABLE);
		db.execSQL(CREATE_PAGE_TRACKING_TABLE);
        db.execSQL(CREATE_ACTIVITY_INJECTION_INPUT_TABLE);
        db.execSQL(CREATE_SCORM_ACTIVITY_TABLE);
		db.execSQL(CREATE_JWTOKEN_DETAILS_TABLE);
		db.execSQL(CREATE_BOOKPACKAGE_HASING_TABLE);
		db.execSQL(CREATE_BOOKID_COLLECTION_CBM_ID_MAPPING_TABLE);
		db.execSQL(CREATE_LAST_VISITED_CFI_TABLE);
		db.execSQL(CREATE_PUSH_NOTIFICATION_MSG_TABLE);
		// Last of the nineteen CREATE statements; every CREATE constant declared in this class is
		// run here.
		db.execSQL(CREATE_IDENTITY_PARTNER_MAPPING_TABLE);
		// A new database already has the current schema, so the legacy renames never apply to it.
		Utils.insertSharedPreferenceBooleanValue(mContext, "app_kitaboo_db_updated", false);
	}

	/**
	 * Runs in the same kind of transaction as onCreate: if any statement throws, the schema
	 * changes roll back and the stored version stays old, so the next open calls onUpgrade again.
	 * The database-updated flag defaults to true when never written, so a database made before
	 * onCreate wrote that flag gets the renames, while one made by this onCreate skips them.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Written on every upgrade, before any rename and outside the database transaction, so it
		// stays true even when the renames below fail and roll back.
		Utils.insertSharedPreferenceBooleanValue(mContext, "app_copy_data_needed", true);
		// Legacy tables and columns are renamed to the current schema only once; the flag is
		// cleared after the last rename, so an upgrade that fails is tried again.
		if (Utils.getSharedPreferenceBooleanValue(mContext, "app_kitaboo_db_updated", true)) {
			// The five legacy tables are renamed before any column rename, because the later
			// statements address Identity, BooksMapping, settingsTable, partnerMappingTable and
			// ActivityInput by their new names and would fail while those tables still had the old
			// ones. ALTER TABLE RENAME TO also fails if the target name already exists.
			db.execSQL("ALTER TABLE " + getDecodedString("") + " RENAME TO "+ IDNENTITY_TABLE +" ; ");
			db.execSQL("ALTER TABLE " + getDecodedString("") + " RENAME TO "+ BOOKS_MAPPING_TABLE +" ; ");
			db.execSQL("ALTER TABLE " + getDecodedString("") + " RENAME TO "+ SETTING_TABLE +" ; ");
			db.execSQL("ALTER TABLE " + getDecodedString("") + " RENAME TO "+ PARTNER_MAPPING_TABLE +" ; ");
			db.execSQL("ALTER TABLE " + getDecodedString("") + " RENAME TO "+ ACTIVITY_INPUT_TABLE +" ; ");

			// Renames the legacy Identity columns to the names CREATE_IDENTITY_TABLE declares, so
			// code written against these constants reads an upgraded database the same way as a
			// newly created one.
			db.execSQL("ALTER TABLE "+ IDNENTITY_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");
			db.execSQL("ALTER TABLE "+ IDNENTITY_TABLE +" RENAME COLUMN "+ getDecodedString("") +" TO "+WORD+" ; ");
			db.execSQL("ALTER TABLE "+ IDNENTITY_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ FIRST_IDENTITY +" ; ");
			db.execSQL("ALTER TABLE "+ IDNENTITY_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ LAST_IDENTITY +" ; ");
			db.execSQL("ALTER TABLE "+ IDNENTITY_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY +" ; ");
			db.execSQL("ALTER TABLE "+ IDNENTITY_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ ROLE +" ; ");
			db.execSQL("ALTER TABLE "+ IDNENTITY_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ CLIENT_TOKE +" ; ");
			db.execSQL("ALTER TABLE "+ IDNENTITY_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ CLIENT_TYPE +" ; ");

			// Categories and, below, SubCategories each get the same two renames, to IdentityType
			// and IdentityID.
			db.execSQL("ALTER TABLE "+ CATEGORIES_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_TYPE +" ; ");
			db.execSQL("ALTER TABLE "+ CATEGORIES_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");

			db.execSQL("ALTER TABLE "+ SUB_CATEGORIES_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_TYPE +" ; ");
			db.execSQL("ALTER TABLE "+ SUB_CATEGORIES_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");

			// The only rename whose old column name is written as plain text rather than decoded;
			// String.format puts the table name and the new column name into the statement.
			db.execSQL(String.format("ALTER TABLE %s RENAME COLUMN likeinteger TO %s ; ", BOOKS_MAPPING_TABLE, LIKE));

			// BooksMapping columns are renamed after the table itself got its new name above.
			db.execSQL("ALTER TABLE "+ BOOKS_MAPPING_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ BOOK_CLASS_ASSOCIATION +" ; ");
			db.execSQL("ALTER TABLE "+ BOOKS_MAPPING_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");

			// settingsTable gets its bookshelf text column and its IdentityID key column renamed.
			db.execSQL("ALTER TABLE "+ SETTING_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ THEAM_BOOKSHELF_TEXT +" ; ");
			db.execSQL("ALTER TABLE "+ SETTING_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");

			// JWTokenDetails is not renamed as a table, only its type column.
			db.execSQL("ALTER TABLE "+ JWTOKEN_DETAILS_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ JWTOKEN_TYPE +" ; ");

			// Renamed to pageTrackingIdentityID instead of IdentityID, matching
			// CREATE_PAGE_TRACKING_TABLE.
			db.execSQL("ALTER TABLE "+ PAGE_TRACKING_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ PAGE_TRACKING_IDENTITY_ID +" ; ");

			// ActivityInput has two legacy identity columns, one becoming identityinput and the
			// other IdentityID.
			db.execSQL("ALTER TABLE "+ ACTIVITY_INPUT_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_INPUT +" ; ");
			db.execSQL("ALTER TABLE "+ ACTIVITY_INPUT_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");

			// Hashing and LastVisitedCfiList each get their identity column renamed to IdentityID.
			db.execSQL("ALTER TABLE "+ BOOKPACKAGE_HASING_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");

			db.execSQL("ALTER TABLE "+ LAST_VISITED_CFI_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");

			// A second group of Identity column renames, to identityPartnerID and ServerID.
			db.execSQL("ALTER TABLE "+ IDNENTITY_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_PARTNER_ID +" ; ");
			db.execSQL("ALTER TABLE "+ IDNENTITY_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ SERVER_ID +" ; ");

			// Runs only after the table rename to partnerMappingTable above.
			db.execSQL("ALTER TABLE "+ PARTNER_MAPPING_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_PARTNER_ID +" ; ");
			db.execSQL("ALTER TABLE "+ PARTNER_MAPPING_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");

			// Highlight, Pentool and Bookmark each get one identity column renamed to IdentityID.
			db.execSQL("ALTER TABLE "+ HIGHTLIGHT_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");

			db.execSQL("ALTER TABLE "+ PENTOOL_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");

			db.execSQL("ALTER TABLE "+ BOOKMARK_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");

			db.execSQL("ALTER TABLE "+ BOOKID_COLLECTION_CBM_ID_MAPPING_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_ID +" ; ");
			// Books and, below, CategoriesAndBooksMapping get one column renamed to IdentityType.
			db.execSQL("ALTER TABLE "+ BOOKS_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_TYPE +" ; ");

			db.execSQL("ALTER TABLE "+ CATEGORIES_AND_BOOKS_MAPPING_TABLE +" RENAME COLUMN " + getDecodedString("") + " TO "+ IDENTITY_TYPE +" ; ");
			// Reached only when every statement above succeeded, since execSQL throws on failure;
			// it is written before SQLiteOpenHelper commits the transaction and stores the new
			// version.
			Utils.insertSharedPreferenceBooleanValue(mContext, "app_kitaboo_db_updated", false);
		}
	}

	// Fills the folioID of each row from the page mapping of the downloaded book
	private void manipulateUGCData(SQLiteDatabase db, String tableName) {
		// Distinct ids, so each book's mapping file is read once.
		ArrayList<Integer> downloadedBooks = getDownloadedBooks(db, tableName);

		for (int bookID : downloadedBooks) {
			// For bookID 42 the path is Constants.ALLBOOKROOTPATH, then 42, the separator and
			// assets/xml-bin/xml.sqlite.
			String sqlitePath = Constants.ALLBOOKROOTPATH + bookID + File.separator + "assets/xml-bin/xml.sqlite";
			HashMap<Integer, String> folioIdMapping = DBController.getInstance(mContext).getManager().getFolioAndPageIDMapping(mContext, sqlitePath);

			try {
				// The id is an int, so placing it straight into the SQL needs no quoting.
				Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " WHERE BookId = " + bookID, null);
				// On a new cursor moveToNext moves to the first row and returns false for no rows;
				// the do-while then visits the remaining rows.
				if (cursor.moveToNext()) {
					do {
						try {
							// getColumnIndex gives -1 for a missing column, so getInt then throws
							// and the inner catch skips the row.
							int pageID = cursor.getInt(cursor.getColumnIndex(PAGE_ID));

							// Updates every row of that book on that page, so a page with several
							// rows gets the same update once per row; the result is the same.
							final String update1 = "UPDATE " + tableName + " SET folioID = ? WHERE BookId = " + bookID + " AND pageID = " + pageID + ";";
							// The folio text is bound as a parameter, not spliced into the SQL. A
							// pageID absent from the mapping makes get return null and trim throw,
							// which the inner catch swallows, leaving that row's folioID
							// unchanged; a mapped " 5 " is stored as "5".
							db.execSQL(update1, new Object[]{folioIdMapping.get(pageID).trim()});

						} catch (Exception e) {
						}
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns every distinct BookId in the given table, and an empty list when the table has no
	 * rows or the query fails, since every exception is swallowed.
	 */
	private ArrayList<Integer> getDownloadedBooks(SQLiteDatabase db, String tableName) {

		ArrayList<Integer> downloadedBooks = new ArrayList<Integer>();
		try {
			String selectQuery = "Select distinct " + BOOKID + " from " + tableName;
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToNext()) {
				do {
					try {
						// Index 0 because the query selects only the BookId column.
						int bookID = cursor.getInt(0);
						downloadedBooks.add(bookID);
					} catch (Exception e) {
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		}

		return downloadedBooks;
	}

	/**
	 * Drops every row with the table and leaves it empty under the given schema; when DROP throws,
	 * for example because the table does not exist, the catch just runs the create statement.
	 */
	private void recreateTable(SQLiteDatabase db, String tablename, String createStatement) {
		try {
			db.execSQL("DROP TABLE " + tablename);
			db.execSQL(createStatement);
		} catch (Exception e) {
			db.execSQL(createStatement);
		}
	}

	/**
	 * Any SQLException from the statement is printed and swallowed, so the caller carries on
	 * whether or not the column changed.
	 */
	void alterColumnType(SQLiteDatabase db, String tableName, String columnName, String columnDataType) {
		try {
			db.execSQL("ALTER TABLE " + tableName
					+ " MODIFY COLUMN " + columnName + " "
					+columnDataType+";");

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Probes the column with a SELECT that is closed at once; SQLite rejects an unknown column
	 * when preparing the query, and that exception triggers ADD COLUMN. Names match without regard
	 * to case, so asking Books for language finds the existing column and changes nothing; if the
	 * table itself is missing, the ALTER fails too and its exception leaves the method.
	 */
	void insertColumnIfNotAvailableinTable(SQLiteDatabase db, String tableName,
										   String coloumnName, String coloumntype) {
		try {
			db.rawQuery("SELECT "+coloumnName+" FROM " + tableName+";", null).close();
		} catch (Exception e) {
			e.printStackTrace();
			db.execSQL("ALTER TABLE "+tableName
					+" ADD COLUMN "+coloumnName+" "
					+coloumntype+";");

		}
	}

	// Decodes a Base64 string as UTF-8 text
	private String getDecodedString(String encodedString) {
		// Never returned as null: the assignment below either succeeds or the method throws.
		String decodedString = null;
		try {
			byte[] data = Base64.decode(encodedString, Base64.DEFAULT);
			decodedString = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Java requires every platform to support UTF-8, so this wrap only satisfies the
			// checked exception of the String constructor.
			throw new RuntimeException(e);
		}
		return decodedString;
	}

}
