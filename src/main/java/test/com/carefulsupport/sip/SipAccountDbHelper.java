/*
 * Stores SIP accounts in one SQLite table in the database somedb, with transport type, DTMF type
 * and the verification flag saved as integers. addUser inserts one row, readData loads all rows
 * into a map keyed by each rebuilt account's id, and remove deletes rows by id. Each method opens
 * the database through getWritableDatabase and closes the helper before returning, so no
 * connection stays open between calls.
 */
package test.com.carefulsupport.sip;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

import test.com.carefulsupport.sip.type.DTFMType;
import test.com.carefulsupport.sip.type.TransportType;

class SipAccountDbHelper extends SQLiteOpenHelper {
    private static final String ID = "id";
    private String USERNAME = "username";
    private String PASSWORD = "password";
    private String DOMAIN = "domain";
    private String CALLERNAME = "callername";
    private String TRANSPORT = "transport";
    private String DTFM = "dtfm";
    private String VERIFY = "veryfy";
    private String TABLE_NAME = "userssql";

    SipAccountDbHelper(Context context) {
        // onCreate builds the table the first time this version-1 database is opened.
        super(context, "somedb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createDatabase(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void createDatabase(SQLiteDatabase db) {
        // There is no primary key or unique constraint, so adding the same id twice gives two
        // rows.
        db.execSQL("create table " + TABLE_NAME + " ("
                + ID + "  TEXT,"
                + USERNAME + " TEXT,"
                + PASSWORD + " TEXT,"
                + DOMAIN + " TEXT,"
                + CALLERNAME + " TEXT,"
                + TRANSPORT + " INTEGER,"
                + DTFM + " INTEGER,"
                + VERIFY + " INTEGER" + ");");
    }

    void addUser(SipAccount user) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(ID, user.getId());
        cv.put(USERNAME, user.getUsername());
        cv.put(PASSWORD, user.getPassword());
        cv.put(DOMAIN, user.getDomain());
        cv.put(CALLERNAME, user.getName());
        // Enums are stored by ordinal and read back with values()[n], so reordering TransportType
        // or DTFMType constants changes what stored rows mean.
        cv.put(TRANSPORT, user.getTransportType().ordinal());
        cv.put(DTFM, user.getDtfm().ordinal());
        // true is stored as 1 and false as 0; readData treats only 1 as true.
        cv.put(VERIFY, user.isVerification() ? 1 : 0);
        db.insert(TABLE_NAME, null, cv);
        // Closing the helper closes the database; the next call reopens it.
        this.close();
    }

    /**
     * Returns an empty map when the table has no rows, because moveToFirst is false and the loop
     * is skipped. Rows that yield the same id collapse into the last one read.
     */
    HashMap<String, SipAccount> readData() {

        HashMap<String, SipAccount> userMap = new HashMap<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.query(TABLE_NAME, null, null, null, null, null, null);


        if (c.moveToFirst()) {
            // Column indexes are looked up once and reused for every row; the ID column is not
            // read, and the map key comes from the rebuilt SipAccount.
            int usernameColIndex = c.getColumnIndex(USERNAME);
            int passwordColIndex = c.getColumnIndex(PASSWORD);
            int domainColIndex = c.getColumnIndex(DOMAIN);
            int callerNameColIndex = c.getColumnIndex(CALLERNAME);
            int transportColIndex = c.getColumnIndex(TRANSPORT);
            int dtfmColIndex = c.getColumnIndex(DTFM);
            int verifyColIndex = c.getColumnIndex(VERIFY);


            SipAccount sipAccount;


            do {
                String usr = c.getString(usernameColIndex);
                String pwd = c.getString(passwordColIndex);
                String domain = c.getString(domainColIndex);
                String name = c.getString(callerNameColIndex);
                // A stored ordinal outside the enum's range throws ArrayIndexOutOfBoundsException;
                // for example, stored 3 fails when only three constants exist.
                TransportType transportType = TransportType.values()[c.getInt(transportColIndex)];
                DTFMType dtfm = DTFMType.values()[c.getInt(dtfmColIndex)];
                boolean verification = c.getInt(verifyColIndex) == 1;
                Log.d("SipDomain: ", domain);

                // Verification is not a constructor argument, so it is set afterwards.
                sipAccount = new SipAccount(usr, pwd, domain, name, transportType, dtfm);
                sipAccount.setVerification(verification);

                userMap.put(sipAccount.getId(), sipAccount);
            }
            while (c.moveToNext());
        }

        c.close();
        this.close();
        return userMap;
    }

    void remove(SipAccount user) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is bound as a query argument, and every row with that id is deleted.
        db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + ID + " = ?", new Object[]{user.getId()});
        this.close();
    }
}
