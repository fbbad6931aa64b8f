/*
 * Stores call results in call_log through Room. Each write method opens a transaction, runs one
 * statement, marks success and ends the transaction in finally, so an exception rolls the change
 * back and leaves the table as it was. insert returns the row key that markSent later takes, and
 * getUnsent reads every row still flagged 0 into new entities, column by column. Shared statements
 * are acquired before use and released after the transaction ends.
 */
package test.com.carefulsupport.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import test.com.carefulsupport.data.db.entity.CallLogEntity;

/**
 * Room DAO for the call_log table, whose key column `_id` holds CallLogEntity's logID. Every
 * write here runs in its own transaction on the shared database.
 */
public final class CallLogDAO_Impl implements CallLogDAO {
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds one entity per call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCallLogEntity;

  /**
   * Reused compiled statements; every acquire must be matched by release in finally so the next
   * call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkSent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CallLogDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallLogEntity = new EntityInsertionAdapter<CallLogEntity>(__db) {
      public String createQuery() {
        // nullif(?, 0) turns a logID of 0 into NULL, so SQLite picks the next key; a nonzero logID
        // is stored as given and, with OR ABORT, one already in the table makes the insert fail
        // with a constraint error.
        return "INSERT OR ABORT INTO `call_log`(`_id`,`dateTime`,`tariffID`,`countryCode`,`duration`,`number`,`country`,`status`,`connected`,`isSent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, CallLogEntity value) {
        // Positions 1 to 10 must follow the column list of the query above, one by one.
        stmt.bindLong(1, value.getLogID());
        stmt.bindLong(2, value.getDateTime());
        // A null string binds SQL NULL, since bindString does not accept null.
        if (value.getTariffID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTariffID());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountryCode());
        }
        stmt.bindLong(5, value.getDuration());
        if (value.getNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumber());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getConnected());
        // Stores the boolean as 1 or 0, the values markSent writes and getUnsent compares against.
        stmt.bindLong(10, value.isSent() ? 1L : 0L);
      }
    };
    this.__preparedStmtOfMarkSent = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        return "UPDATE call_log SET isSent = 1 WHERE _id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        return "DELETE FROM call_log";
      }
    };
  }

  public long insert(CallLogEntity callLog) {
    this.__db.beginTransaction();
    try {
      // Returns the key SQLite assigned: a new entity with logID 0 gets the next free _id, the
      // value to pass to markSent later.
      long _result = this.__insertionAdapterOfCallLogEntity.insertAndReturnId(callLog);
      // Without this call endTransaction would roll the insert back.
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  public void markSent(long logID) {
    SupportSQLiteStatement _stmt = this.__preparedStmtOfMarkSent.acquire();
    // The id is bound before the transaction, but the statement runs only at executeUpdateDelete;
    // an id with no row updates nothing and raises no error.
    _stmt.bindLong(1, logID);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Released after the transaction ends, whether the update succeeded or threw.
      this.__preparedStmtOfMarkSent.release(_stmt);
    }
  }

  public List<CallLogEntity> getUnsent() {
    String _sql = "SELECT * FROM call_log WHERE isSent = 0";
    // The query has no parameters, so it takes zero bind slots; release in finally returns it to
    // Room's pool.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = this.__db.query(_statement);
    try {
      // Fails at once if the table lacks a column the entity expects.
      int _cursorIndexOfLogID = _cursor.getColumnIndexOrThrow("_id");
      int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      int _cursorIndexOfTariffID = _cursor.getColumnIndexOrThrow("tariffID");
      int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("countryCode");
      int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      int _cursorIndexOfConnected = _cursor.getColumnIndexOrThrow("connected");
      int _cursorIndexOfIsSent = _cursor.getColumnIndexOrThrow("isSent");
      // Sized to the row count; an empty table gives an empty list, never null.
      List<CallLogEntity> _result = new ArrayList<CallLogEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        CallLogEntity _item = new CallLogEntity();
        _item.setLogID(_cursor.getLong(_cursorIndexOfLogID));
        _item.setDateTime(_cursor.getLong(_cursorIndexOfDateTime));
        _item.setTariffID(_cursor.getString(_cursorIndexOfTariffID));
        _item.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
        _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setStatus(_cursor.getLong(_cursorIndexOfStatus));
        _item.setConnected(_cursor.getLong(_cursorIndexOfConnected));
        // Any nonzero value reads as sent, matching the 1 or 0 written by bind.
        _item.setSent(_cursor.getInt(_cursorIndexOfIsSent) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public void deleteAll() {
    // Removes every row in one transaction, unsent results included.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
