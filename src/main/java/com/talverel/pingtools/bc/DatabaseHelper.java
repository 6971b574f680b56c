/*
 * Manages one SQLite database file through Android's SQLiteOpenHelper. Six tables are created
 * together in onCreate and are dropped and recreated together in onUpgrade. Each insert, update
 * and delete method opens the writable database, builds a ContentValues or a parameterized where
 * clause, and runs a single statement. The two query methods read matching wifi rows into
 * WiFiGetSet objects. The id-based update, delete and query methods close the database afterwards,
 * while the inserts and the two name-based updates leave it open.
 */
package com.talverel.pingtools.bc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Name of the database file handed to SQLiteOpenHelper; every table below lives in this one
     * file.
     */
    private static final String DATABASE_NAME = "database_ping";

    // Table Name
    private static final String DB_TABLE1 = "table_book_date";

    /**
     * Several methods write this table and each fills a different subset of its columns.
     * addwifidata sets name, ip and ssid; addEntry and updatecard set name, images and card;
     * updatedateentrynew sets the book columns. On insert, any column not set stays NULL.
     */
    private static final String DB_TABLE_WIFI = "table_wifi";

    private static final String DB_TABLE_SAVE = "table_book_save";

    /**
     * Stores a name, one image and a card text per row; addpanEntry, updatepancard and
     * deletepancard are the methods here that touch it.
     */
    private static final String DB_TABLE_Pan = "table_card_pan";

    private static final String DB_TABLE_CATEGORY = "table_category";
    /**
     * The CREATE strings below are built from these column names once, when the class is
     * initialized.
     */
    private static String KEY_ID_CAT = "id";
    private static String KEY_NAME_CAT = "name";

    /**
     * In this class, only deletescan touches this table.
     */
    private static final String DB_TABLE_SCAN = "table_sacn";
    private static String KEY_ID_SCAN = "id";
    private static String KEY_NAME_SCAN = "name";
    private static String KEY_DESC_SCAN = "description";
    private static String KEY_DATASCAN = "data";

    /**
     * Used as a column in both the wifi table and the pan table; the methods that write it store
     * their desc argument in it.
     */
    private static final String KEY_CARD = "card";

    private static String KEY_ID_PAN = "id";
    private static String KEY_NAME_PAN = "name";
    private static final String KEY_IMAGE_PAN = "image";

    /**
     * Primary key column for the wifi, book date and save tables; updatewifidata, updatecard,
     * updatepancard and deletecard match rows against it.
     */
    private static String KEY_ID = "id";
    // field names
    private static final String KEY_NAME = "book_name";
    private static final String KEY_TEXT = "text";
    private static final String KEY_TITLE = "text_title";
    private static final String KEY_DESC = "book_desc";
    private static final String KEY_SSID = "ssid";
    private static final String KEY_IP = "ip";
    private static final String KEY_BOOK = "book";
    private static final String KEY_DATE = "book_date";
    private static final String KEY_CURRENT_DATE = "date";
    private static final String KEY_IMAGE = "image_front";
    private static final String KEY_IMAGE1 = "image_back";
    private static final String KEY_PHOTO = "photo";
    private static final String KEY_PAGES = "book_pages";
    private static final String KEY_BOOKMARK = "book_bookmark";

    /**
     * Raising this makes onUpgrade run on existing installs, which drops every table and loses
     * their rows.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Holds the union of the columns used by its writers, which mixes wifi fields, card images and
     * book fields in one row layout.
     */
    private static final String CREATE_TABLE_WIFI = "CREATE TABLE " + DB_TABLE_WIFI + "("
            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_NAME + " TEXT,"
            + KEY_SSID + " TEXT,"
            + KEY_IP + " TEXT,"
            + KEY_IMAGE + " BLOB,"
            + KEY_IMAGE1 + " BLOB,"
            + KEY_CARD + " TEXT,"
            + KEY_DESC + " TEXT,"
            + KEY_PAGES + " TEXT,"
            + KEY_DATE + " TEXT,"
            + KEY_BOOKMARK + " TEXT);";

    /**
     * The AUTOINCREMENT id means a deleted id is never handed out again in this table.
     */
    private static final String CREATE_TABLE_BOOK_DATE = "CREATE TABLE " + DB_TABLE1 + "("
            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_NAME + " TEXT,"
            + KEY_DESC + " TEXT,"
            + KEY_PAGES + " TEXT,"
            + KEY_DATE + " TEXT,"
            + KEY_IMAGE + " BLOB,"
            + KEY_BOOKMARK + " TEXT);";

    /**
     * Written only by savepagecontent; the date column holds whatever string the caller passes,
     * with no date type or check.
     */
    private static final String CREATE_TABLE_SAVE = "CREATE TABLE " + DB_TABLE_SAVE + "("
            + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_TITLE + " TEXT,"
            + KEY_TEXT + " TEXT,"
            + KEY_BOOK + " TEXT,"
            + KEY_CURRENT_DATE + " TEXT,"
            + KEY_PHOTO + " BLOB);";

    /**
     * Column names are inlined from the PAN keys. updatepancard matches on KEY_ID, which has the
     * same text "id", so it still hits this primary key.
     */
    private static final String CREATE_TABLE_CARD_PAN = "CREATE TABLE " + DB_TABLE_Pan + "("
            + KEY_ID_PAN + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_NAME_PAN + " TEXT,"
            + KEY_IMAGE_PAN + " BLOB,"
            + KEY_CARD  + " TEXT);";

    /**
     * There is no UNIQUE constraint on name, so repeated addcategory calls with the same name
     * create separate rows.
     */
    private static final String CREATE_TABLE_CATEGORY = "CREATE TABLE " + DB_TABLE_CATEGORY + "("
            + KEY_ID_CAT + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_NAME_CAT + " TEXT);";

    private static final String CREATE_TABLE_SCAN = "CREATE TABLE " + DB_TABLE_SCAN + "("
            + KEY_ID_SCAN + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + KEY_NAME_SCAN + " TEXT,"
            + KEY_DESC_SCAN + " TEXT,"
            + KEY_DATASCAN  + " TEXT);";

    Context con;

    /**
     * The null factory selects the default cursor. The file is not opened here: onCreate or
     * onUpgrade run on the first getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.con=context;
    }

    /**
     * Runs once, when the file has no schema yet. No table references another, so the order of
     * these statements does not matter.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_TABLE_WIFI);
        db.execSQL(CREATE_TABLE_CARD_PAN);
        db.execSQL(CREATE_TABLE_CATEGORY);
        db.execSQL(CREATE_TABLE_SCAN);
        db.execSQL(CREATE_TABLE_BOOK_DATE);
        db.execSQL(CREATE_TABLE_SAVE);
    }


    /**
     * The ip and ssid columns stay NULL for this row. Any exception, including one from opening
     * the database, is caught and discarded, so the declared SQLiteException never reaches callers
     * and a failed insert goes unnoticed.
     */
    public void addEntry(String name,byte[] image,byte[] image1,String desc) throws SQLiteException
    {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(KEY_NAME, name);
            cv.put(KEY_IMAGE, image);
            cv.put(KEY_IMAGE1, image1);
            cv.put(KEY_CARD,desc);

            db.insert(DB_TABLE_WIFI, null, cv);
        }catch (Exception e){

        }
    }

    /**
     * Failures are swallowed the same way as in addEntry, and the returned row id is not kept, so
     * callers cannot learn the new id from this method.
     */
    public void addpanEntry(String name,byte[] image,String desc) throws SQLiteException
    {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(KEY_NAME_PAN, name);
            cv.put(KEY_IMAGE_PAN, image);
            cv.put(KEY_CARD,desc);

            db.insert(DB_TABLE_Pan, null, cv);
        }catch (Exception e){

        }
    }

    public void addcategory(String name) throws SQLiteException
    {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(KEY_NAME_CAT, name);
            db.insert(DB_TABLE_CATEGORY, null, cv);
        }catch (Exception e){

        }
    }

    /**
     * Unlike the other inserts, nothing is caught here, so an exception from getWritableDatabase
     * propagates. SQLiteDatabase.insert itself reports a failed insert by returning -1, which is
     * ignored.
     */
    public void adddateEntry(String book_name,String book_desc,String book_pages,String book_date,byte[] image,String book_bookmark) throws SQLiteException
    {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME, book_name);
        cv.put(KEY_DESC, book_desc);
        cv.put(KEY_BOOKMARK, book_bookmark);
        cv.put(KEY_PAGES, book_pages);
        cv.put(KEY_IMAGE, image);
        cv.put(KEY_DATE, book_date);

        db.insert(DB_TABLE1, null, cv);
    }

    /**
     * Duplicates are allowed: calling this twice with the same ip and ssid stores two rows, and
     * getwifi then returns both.
     */
    public void addwifidata(String name,String ip,String ssid) throws SQLiteException
    {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(KEY_NAME, name);
            cv.put(KEY_IP, ip);
            cv.put(KEY_SSID, ssid);

            db.insert(DB_TABLE_WIFI, null, cv);
        }catch (Exception e){

        }
    }

    /**
     * The string id is bound to "?" and compared with the integer primary key; SQLite converts "5"
     * to 5 before the match. An unknown id updates zero rows with no error, and the log line runs
     * either way.
     */
    public void updatewifidata(String ip,String name,String ssid,String id)
    {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME, name);
        cv.put(KEY_IP, ip);
        cv.put(KEY_SSID, ssid);

        db.update(DB_TABLE_WIFI, cv,KEY_ID+ "= ?",
                new String[] { id });
        Log.e("db.info","record updated");
        db.close();
    }

    /**
     * All three columns are replaced. Passing a null image writes NULL and clears the stored
     * image.
     */
    public void updatepancard(String id,String name,byte[] image,String desc)
    {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME_PAN, name);
        cv.put(KEY_IMAGE_PAN, image);
        cv.put(KEY_CARD,desc);

        db.update(DB_TABLE_Pan, cv,KEY_ID+ "= ?",
                new String[] { id });
        Log.e("db.info","record updated");
        db.close();
    }

    /**
     * ip and ssid are not in the ContentValues, so their existing values survive this update.
     */
    public void updatecard(String id,String name,byte[] image,byte[] image1,String desc)
    {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME, name);
        cv.put(KEY_IMAGE, image);
        cv.put(KEY_IMAGE1, image1);
        cv.put(KEY_CARD,desc);

        db.update(DB_TABLE_WIFI, cv,KEY_ID+ "= ?",
                new String[] { id });
        Log.e("db.info","record updated");
        db.close();
    }

    /**
     * Errors are only logged. A missing id deletes nothing and raises nothing.
     */
    public void deletecategory(String id_delete) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete(DB_TABLE_CATEGORY, KEY_ID_CAT + "=?", new String[]{id_delete});
            db.close();

        } catch (Exception e) {

            Log.e("Exception", "" + e);
        }
    }

    /**
     * Deletes by primary key from the wifi table. This removes the row whatever subset of columns
     * was filled in, wifi or card.
     */
    public void deletecard(String id_delete) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete(DB_TABLE_WIFI, KEY_ID + "=?", new String[]{id_delete});
            db.close();

        } catch (Exception e) {

            Log.e("Exception", "" + e);
        }
    }

    /**
     * Matches on KEY_ID_PAN, the pan table's own id column.
     */
    public void deletepancard(String id_delete) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete(DB_TABLE_Pan, KEY_ID_PAN + "=?", new String[]{id_delete});
            db.close();

        } catch (Exception e) {

            Log.e("Exception", "" + e);
        }
    }

    public void deletescan(String id_delete) {

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete(DB_TABLE_SCAN, KEY_ID_SCAN + "=?", new String[]{id_delete});
            db.close();

        } catch (Exception e) {

            Log.e("Exception", "" + e);
        }
    }

    /**
     * Returns the rows whose ip and ssid both equal the arguments exactly, or an empty list if
     * none match.
     */
    public ArrayList<WiFiGetSet> getwifi(String ip,String ssid) {

        ArrayList<WiFiGetSet> arrayList = new ArrayList<WiFiGetSet>();
        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf on a null String yields the text "null", so a null argument matches only
        // rows storing that literal text, never rows whose column is NULL.
        Cursor cursor = db.rawQuery("SELECT * FROM "+ DB_TABLE_WIFI +" where ip = ? and ssid = ?",
                new String[] { String.valueOf(ip), String.valueOf(ssid) });
        // Only the row loop is guarded. An exception there keeps the rows read so far, and the
        // count log and the closes below still run.
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                String name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
                String IP = cursor.getString(cursor.getColumnIndex(KEY_IP));
                String SSID = cursor.getString(cursor.getColumnIndex(KEY_SSID));
                WiFiGetSet stu = new WiFiGetSet();
                stu.setId(id);
                stu.setName(name);
                stu.setIp(IP);
                stu.setSsid(SSID);
                arrayList.add(stu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getCount reports all rows the query matched, which can exceed the list size if the loop
        // stopped early.
        Log.e("Records", "" + cursor.getCount());
        cursor.close();
        // This closes the helper's shared database instance; the next get*Database call reopens
        // it.
        db.close();
        return arrayList;
    }

    /**
     * Same steps as getwifi but filters on ssid alone. For example, two rows with ssid "Lab" and
     * different ips are both returned.
     */
    public ArrayList<WiFiGetSet> getwifilist(String ssid) {

        ArrayList<WiFiGetSet> arrayList = new ArrayList<WiFiGetSet>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM "+ DB_TABLE_WIFI +" where ssid = ?",
                new String[] { String.valueOf(ssid) });
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                String name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
                String IP = cursor.getString(cursor.getColumnIndex(KEY_IP));
                String SSID = cursor.getString(cursor.getColumnIndex(KEY_SSID));
                WiFiGetSet stu = new WiFiGetSet();
                stu.setId(id);
                stu.setName(name);
                stu.setIp(IP);
                stu.setSsid(SSID);
                arrayList.add(stu);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("Records", "" + cursor.getCount());
        cursor.close();
        db.close();
        return arrayList;
    }


    /*SAVING PAGE CONTENTS*/

    public void savepagecontent(String text_title,String text,String book,String date,byte[] photo) throws SQLiteException
    {
        // Inserts one row into the save table. Errors are swallowed as in the other try-wrapped
        // inserts, and the database stays open.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(KEY_TITLE, text_title);
            cv.put(KEY_TEXT, text);
            cv.put(KEY_BOOK, book);
            cv.put(KEY_CURRENT_DATE, date);
            cv.put(KEY_PHOTO, photo);

            db.insert(DB_TABLE_SAVE, null, cv);
        }catch (Exception e){

        }
    }

    /**
     * book_name is both the match key and a new value, so the name itself never changes. Every row
     * with that name is overwritten: two rows named "A" would both receive the same desc, pages,
     * date, image and bookmark.
     */
    public void updatedateentry(String book_name,String book_desc,String book_pages,String book_date,byte[] image,String book_bookmark) throws SQLiteException
    {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME, book_name);
        cv.put(KEY_DESC, book_desc);
        cv.put(KEY_BOOKMARK, book_bookmark);
        cv.put(KEY_PAGES, book_pages);
        cv.put(KEY_IMAGE, image);
        cv.put(KEY_DATE, book_date);


        // Zero matching rows is not an error; nothing is inserted when the name is absent.
        db.update(DB_TABLE1, cv, KEY_NAME + "=?", new String[] { String.valueOf(book_name) });
    }

    /**
     * Same update applied to the wifi table. The name column is shared with addwifidata and
     * addEntry, so a wifi row saved under "Home" is also matched. Its book columns are set and its
     * ip and ssid are left unchanged.
     */
    public void updatedateentrynew(String book_name,String book_desc,String book_pages,String book_date,byte[] image,String book_bookmark) throws SQLiteException
    {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME, book_name);
        cv.put(KEY_DESC, book_desc);
        cv.put(KEY_BOOKMARK, book_bookmark);
        cv.put(KEY_PAGES, book_pages);
        cv.put(KEY_IMAGE, image);
        cv.put(KEY_DATE, book_date);


        db.update(DB_TABLE_WIFI, cv, KEY_NAME + "=?", new String[] { String.valueOf(book_name) });
    }



    /*UPGRADE DATABASE*/

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Log.e("version_old",""+oldVersion);
        Log.e("version_new",""+newVersion);

        // IF EXISTS lets each drop succeed even when a table is absent, so the upgrade does not
        // fail part way on a schema missing some table.
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_WIFI);
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_Pan);
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_CATEGORY);
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_SCAN);
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE1);
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_SAVE);

        // Recreates all six tables, empty, through the same statements a fresh install uses.
        onCreate(db);
    }
}
