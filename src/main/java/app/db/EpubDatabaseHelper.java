/*
 * Creates and migrates the reader's SQLite database. The constructor reads pairs of table name and
 * column list from string resources. When the framework first creates the file, onCreate turns
 * each pair into a CREATE TABLE statement. It then adds fixed tables and a "dual" table holding
 * two-digit row numbers 01 to 99. onUpgrade renames older tables and columns, but only while a
 * shared-preference flag is set; onCreate clears that flag, and onUpgrade clears it after its last
 * rename. getDatabase returns the handle, and opening it is what triggers the framework to run
 * these schema steps.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.rentalio.commons.utils.Utils;
import com.rentalio.epubreader.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Database helper for the Epub Reader database.
 */
public class EpubDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Each entry maps "TABLE_NAME" to a table name and "FIELD_NAME" to the column list placed
	 * between the parentheses of CREATE TABLE; onCreate creates the tables in list order.
	 */
	private List<Map<String, String>> tableDefinitions = new ArrayList<Map<String, String>>();
	private List<Map<String, String>> ugcTableDefinitions = new ArrayList<Map<String, String>>();
	/**
	 * Kept so that onCreate and onUpgrade, which receive only the database, can read and write the
	 * shared-preference flag.
	 */
	private Context context;

    public EpubDatabaseHelper(Context context) {
        // Raising the version number makes the framework call onUpgrade on the next open; a lower
        // number than the stored one goes to onDowngrade.
        super(context, "epubreader.db", null, 59);
        this.context = context;
        
        // The definitions must be filled before the first getDatabase call, because onCreate reads
        // them and the framework may run it on that first open.
        loadTableDefinitions(context);
    }

    /**
     * Every resource string is read once here, so a missing resource fails in the constructor
     * rather than later during table creation.
     */
    private void loadTableDefinitions(Context context) {
    	Map<String, String> definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.BOOK_TBL_NAME));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.BOOK_TBL_FIELDS));
        tableDefinitions.add(definition);
       
        definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.TOC_TBL_NAME));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.TOC_TBL_FIELDS));
        tableDefinitions.add(definition);
        
        definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.BM_TBL_NAME));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.BM_TBL_FIELDS));
        tableDefinitions.add(definition);
        
        definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.OVERLAY_TBL_NAME));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.OVERLAY_TBL_FIELDS));
        tableDefinitions.add(definition);
        
        definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.RESOURCES_TBL_NAME));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.RESOURCES_TBL_FIELDS));
        tableDefinitions.add(definition);
        
        definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.GLOSSARY_TBL_NAME));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.GLOSSARY_TBL_FIELDS));
        tableDefinitions.add(definition);
        
        definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.HIGHLIGHT_TBL_NAME));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.HIGHLIGHT_TBL_FIELDS));
        tableDefinitions.add(definition);
        
        definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.PAGE_TRACKING_TABLE));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.PAGE_TRACKING_DATA_FIELDS));
        tableDefinitions.add(definition);
        
        definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.SPINE_TABLE));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.SPINE_DATA_FIELDS));
        tableDefinitions.add(definition);
        
        definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.SEARCH_TBL_NAME));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.SEARCH_TBL_FIELDS));
        tableDefinitions.add(definition);
        
		definition = new HashMap<String, String>();
		definition.put("TABLE_NAME", context.getResources().getString(R.string.PENTOOL_TABLE));
		definition.put("FIELD_NAME", context.getResources().getString(R.string.PENTOOL_TBL_FIELDS));
		tableDefinitions.add(definition);
		
		definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.UGCDATA_TABLE));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.UGCDATA_TBL_FIELDS));
        tableDefinitions.add(definition);
        
        definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.ANALYTICS_TABLE));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.ANALYTICS_TBL_FIELDS));
        tableDefinitions.add(definition);
        
        definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.USER_SETTING_TABLE));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.USER_SETTING_TBL_FIELDS));
        tableDefinitions.add(definition);
        
      // TABLE FOR UGC DATA STORE
        definition = new HashMap<String, String>();
        definition.put("TABLE_NAME", context.getResources().getString(R.string.UGCDATA_TABLE));
        definition.put("FIELD_NAME", context.getResources().getString(R.string.UGCDATA_TBL_FIELDS));
        ugcTableDefinitions.add(definition);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {    	
    	//Create the tables in the Database.
		for(int i=0;i<tableDefinitions.size();i++)
		{
			// IF NOT EXISTS lets a table that already exists be skipped instead of aborting
			// creation of the rest; the FIELD_NAME text is inserted unchanged as the column
			// definitions.
			db.execSQL("CREATE TABLE IF NOT EXISTS "+tableDefinitions.get(i).get("TABLE_NAME")+" ( "+
			tableDefinitions.get(i).get("FIELD_NAME")+" );");	
		}
	
    	//Creating a dual table holding the row numbers 1 to 99
    	db.execSQL("DROP TABLE IF EXISTS dual;");
    	// The table is dropped first so that the plain CREATE TABLE and the unique index on rownum
    	// cannot collide with an earlier copy.
    	db.execSQL("CREATE TABLE dual (" + 
    			"idx INTEGER PRIMARY KEY, " +
    			"rownum TEXT);");
    	// Because rownum is unique, inserting the same two-digit string twice would fail, which
    	// keeps each row number present once.
    	db.execSQL("CREATE UNIQUE INDEX idx_rownum ON " + 
    			"dual (rownum);");
    	
        // Unlike the resource-defined tables, this and the next two CREATE statements have no IF
        // NOT EXISTS, so they throw if the table is already there.
        db.execSQL("CREATE TABLE Books (BookId integer PRIMARY KEY NOT NULL, ISBN varchar(50), Title varchar(255), Description varchar(455), Author varchar(255), PreviewUrl varchar(255), Prepacked bool, PreviousVersion varchar(10) DEFAULT ('0.0'), UpdatedVersion varchar(10) DEFAULT ('0.0'), BookType varchar(10) DEFAULT ('default'), BookDictID varchar(255), BookReadItemID varchar(255), BookFileSize varchar(10), BookAssetType varchar(50), Source varchar(50), mode varchar(50), filepath varchar(255),bookPageCount integer, bookCollectionType varchar(100), bookCollectionId integer, bookCollectionTitle varchar(255), bookCollectionThumbnail varchar(100), bookThumbnail varchar(255) ,MaxNumOfHighlights integer ,MaxNumWords integer ,isEncrypt bool ,CopyrightYear varchar(255) , SeriesTitle varchar(255) , direction varchar(255) , locale varchar(255) , ARLevel varchar(255) , LexileMeasure varchar(255) , showFolio bool , InterestLevel varchar(255) , PublisherName varchar(255) , metaDataPages varchar(255) );");
        
        // BooksMapping is created before Pseudonym, which its foreign key names; SQLite accepts
        // this because it only resolves foreign-key targets when a statement is checked against
        // them.
        db.execSQL("CREATE TABLE BooksMapping (UBid integer PRIMARY KEY AUTOINCREMENT NOT NULL,rollNo integer,BookId integer,issubmitted integer DEFAULT(0),timestamp varchar(20),BookVisitCount integer,BookLastVisitedPage text,BookUserClassAssociated bool,BookDownloaded bool,BookUgcChangedStatus bool,BookClassLIST text,BookChapterAccessList text,BookPenToolSize text,bookState text,FOREIGN KEY (BookId)" +
        			"REFERENCES Books(BookId) ON DELETE NO ACTION ON UPDATE NO ACTION," +
				    "FOREIGN KEY (rollNo)" +
				    "REFERENCES Pseudonym(rollNo) ON DELETE NO ACTION ON UPDATE NO ACTION);");
        
        db.execSQL("CREATE TABLE Pseudonym (rollNo integer PRIMARY KEY NOT NULL,IdentityName varchar(50),SOBRIQUET varchar(50),EMail varchar(255),Identity varchar(255),watchword varchar(50),RoleName varchar(50),ClientID varchar(20),ColorCode varchar(20),LogoURL varchar(50),ProfilePic varchar(50),Token TEXT,IsLogin bool,SettingsData TEXT,clientAuth TEXT,IsBookShelfSeen bool, IsBookPlayerSeen bool, IsBookReadAloudSeen bool );");

        // The remaining tables use IF NOT EXISTS, so running this part twice leaves them
        // untouched.
        db.execSQL("CREATE TABLE if not exists ActivityScorm (" +
    			"scoid integer primary key autoincrement, " +
    			"scormId String, " +
    			"bookId String, " +
    			"deviceType String, " +
    			"deviceID String, " +
    			"classID String, " +
    			"cmicore String, " +
    			"isSynced boolean );");
        
        db.execSQL("CREATE TABLE if not exists CFIDReadingTime (" +
				"BookID String, " +
				"UserID String, " +
				"CFID String, " +
				"StartTime String, " +
				"EndTime String, " +
				"TotalTime String );");
        
        db.execSQL("CREATE TABLE if not exists CFIDDetails (" +
				"CFIDCount integer primary key autoincrement, " +
				"Idref String, " +
				"Href String, " +
				"BookID String, " +
				"Node String, " +
				"UserID String, " +
				"CFID String );");

		db.execSQL("CREATE TABLE if not exists CFIDsDAverageTime (" +
				"ServerAverageTime String, " +
				"LocalAverageTime String, " +
				"BookID String, " +
				"UserID String );");
        
        // Wrapping all 99 inserts in one transaction writes them in a single commit, and any
        // failure rolls every one of them back.
        db.beginTransaction();
        try {
        	// The loop runs i from 1 to 99 and uses it both as the integer key and as the source
        	// of the text row number.
        	for (int i = 1; i < 100; i++) {
        		// Every value first gets a leading zero. For example, i=5 gives "05" and keeps it,
        		// while i=12 gives "012", and the check below cuts it to "12".
        		String rowNum = "0" + i;
        		if (i > 9) {
        			rowNum = rowNum.substring(1);
        		}
        		db.execSQL("INSERT INTO dual (" + 
            			"idx, rownum) VALUES (" + 
            			i + ",'" + rowNum + "');");
        	}
			// This is reached only if all inserts succeeded; otherwise endTransaction rolls them
			// back.
			db.setTransactionSuccessful();
        } catch (Exception e) {
        	// The failure is only printed, so onCreate goes on and still clears the preference
        	// flag, leaving dual empty.
        	e.printStackTrace();
        } finally {
        	db.endTransaction();
        }
        // A new database already has the current schema, so the legacy renames never apply to it.
        Utils.insertSharedPreferenceBooleanValue(context, "epubreader_db_updated", false);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The base SQLiteOpenHelper implementation throws an SQLiteException, so opening a
		// database stored under a higher version fails.
		super.onDowngrade(db, oldVersion, newVersion);
	}

	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    	// true is passed as the default value, so the renames run both when the flag is stored as
    	// true and when it has never been written.
    	if (Utils.getSharedPreferenceBooleanValue(context, "epubreader_db_updated", true)) {
    		// Every old table and column name is produced by decodeBase64 and spliced into the SQL
    		// text as it stands; a string that is not valid Base64 makes decodeBase64 throw before
    		// any ALTER runs.
    		String userTbl = decodeBase64("");
    		String stdIdCol0 = decodeBase64("");
    		String collName = decodeBase64("");
    		String stdIdCol = decodeBase64("");
    		String colDFN = decodeBase64("");
    		String clmPWD = decodeBase64("");
    		String bmUserIDCol = decodeBase64("");
    		String hlStickyFlag = decodeBase64("");
    		String hlusrCol = decodeBase64("");
    		String ptUserIDCol = decodeBase64("");
    		String pentoolUserIDCol = decodeBase64("");
    		
			String ugcUserIDCol = decodeBase64("");
			String ugcUserIDCol1 = decodeBase64("");
    			
			String analyticsUserIDCol = decodeBase64("");
			String userSettingsUserIDCol = decodeBase64("");
    		
    		// The two table renames come first so that the following column renames can address
    		// BooksMapping and Pseudonym by their new names.
    		db.execSQL("ALTER TABLE " + userTbl + " RENAME TO BooksMapping ; ");
    		db.execSQL("ALTER TABLE " + stdIdCol0 + " RENAME TO Pseudonym ; ");
    		// RENAME COLUMN needs SQLite 3.25 or later, and an exception from any of these
    		// statements leaves onUpgrade without clearing the flag.
    		db.execSQL("ALTER TABLE BooksMapping RENAME COLUMN " + collName + " TO rollNo ; ");
    		db.execSQL("ALTER TABLE Pseudonym RENAME COLUMN " + stdIdCol + " TO rollNo ; ");
    		db.execSQL("ALTER TABLE Pseudonym RENAME COLUMN " + colDFN + " TO IdentityName ; ");
    		db.execSQL("ALTER TABLE Pseudonym RENAME COLUMN " + clmPWD + " TO SOBRIQUET ; ");
    		db.execSQL("ALTER TABLE Pseudonym RENAME COLUMN " + stdIdCol0 + " TO Identity ; ");
    		db.execSQL("ALTER TABLE Pseudonym RENAME COLUMN " + stdIdCol + " TO watchword ; ");
    		// From here on, each statement renames a column in a table that onCreate builds from
    		// the resource definitions, so these table names must match the resource names.
    		db.execSQL("ALTER TABLE Bookmark RENAME COLUMN " + bmUserIDCol + " TO IdentityID ; ");
    		db.execSQL("ALTER TABLE Highlight RENAME COLUMN " + hlStickyFlag + " TO identity_id ; ");
    		db.execSQL("ALTER TABLE Highlight RENAME COLUMN " + hlusrCol + " TO hl_note_data ; ");
    		db.execSQL("ALTER TABLE PageTrackingTable RENAME COLUMN " + ptUserIDCol + " TO pageTrackingIdentityID ; ");
    		db.execSQL("ALTER TABLE Pentool RENAME COLUMN " + pentoolUserIDCol + " TO IdentityID ; ");
    		
			// UGCData has two columns renamed in a row, each from its own decoded name.
			db.execSQL("ALTER TABLE UGCData RENAME COLUMN " + ugcUserIDCol + " TO IdentityID ; ");
    		db.execSQL("ALTER TABLE UGCData RENAME COLUMN " + ugcUserIDCol1 + " TO identityInput ; ");
    		
    		db.execSQL("ALTER TABLE ANALYTICS RENAME COLUMN " + analyticsUserIDCol + " TO IdentityID ; ");
    		db.execSQL("ALTER TABLE UsersSettings RENAME COLUMN " + userSettingsUserIDCol + " TO IdentityID ; ");
    		// Cleared only after the last rename, so an upgrade that fails is tried again.
    		Utils.insertSharedPreferenceBooleanValue(context, "epubreader_db_updated", false);
    	}
    	
    }

    // Mode 1 opens the database for writing, any other mode for reading.
    public synchronized SQLiteDatabase getDatabase(int databaseMode) {
		// With any value other than 1, the handle may still be writable, because
		// getReadableDatabase normally returns the same writable database when it can open one.
		return databaseMode == 1 ? getWritableDatabase() : getReadableDatabase();
	}

	/**
	 * Decodes Base64 text with the platform decoder and reads the bytes as UTF-8; malformed input
	 * raises IllegalArgumentException from Base64.decode, which this method does not catch.
	 */
	private String decodeBase64(String encoded) {
		try {
			byte[] data = Base64.decode(encoded, Base64.DEFAULT);
			return new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 support is required on every Java platform, so the checked exception is only
			// rethrown unchecked to keep callers free of a throws clause.
			throw new RuntimeException(e);
		} 
	}
}
