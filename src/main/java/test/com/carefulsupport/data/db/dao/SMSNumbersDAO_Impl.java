/*
 * Persists SMSNumberInfo records in the `SMSNumberInfo` table through a Room database. The
 * constructor prepares an upsert adapter, a delete-by-id adapter and a shared delete-all
 * statement. The write methods wrap each of these in their own transaction. getAll maps every row
 * back into a new SMSNumberInfo through its setters, and countNumbers reads a single COUNT value.
 * Read methods free their cursor and query object in finally blocks.
 */
package test.com.carefulsupport.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import test.com.carefulsupport.data.model.SMSNumberInfo;

public final class SMSNumbersDAO_Impl implements SMSNumbersDAO {
  private final RoomDatabase __db;
  
  /**
   * INSERT OR REPLACE means a record whose `_id` already exists overwrites the stored row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSMSNumberInfo;
  
  /**
   * Removal matches on `_id`, filled from getNumberID, so only the id of the passed record
   * matters.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSMSNumberInfo;
  
  /**
   * Reused DELETE FROM SMSNumberInfo statement; callers must release what they acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  public SMSNumbersDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSMSNumberInfo = new EntityInsertionAdapter<SMSNumberInfo>(__db) {
      public String createQuery() {
        // The entity's numberID goes into the `_id` column; nullif maps an id of 0 to NULL, so
        // such a record is not stored under key 0.
        return "INSERT OR REPLACE INTO `SMSNumberInfo`(`_id`,`tariff_id`,`client_rate`,`number`,`currency_name`,`client_payment_term_name`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
      
      // Binds six parameters in INSERT column order: the id first, then five nullable strings,
      // each bound as NULL when absent.
      public void bind(SupportSQLiteStatement stmt, SMSNumberInfo value) {
        stmt.bindLong(1, value.getNumberID());
        if (value.getTariff_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTariff_id());
        } 
        if (value.getClient_rate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClient_rate());
        } 
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        } 
        if (value.getCurrency_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency_name());
        } 
        if (value.getClient_payment_term_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClient_payment_term_name());
        } 
      }
    };
    this.__deletionAdapterOfSMSNumberInfo = new EntityDeletionOrUpdateAdapter<SMSNumberInfo>(__db) {
      public String createQuery() {
        return "DELETE FROM `SMSNumberInfo` WHERE `_id` = ?";
      }
      
      public void bind(SupportSQLiteStatement stmt, SMSNumberInfo value) {
        stmt.bindLong(1, value.getNumberID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        return "DELETE FROM SMSNumberInfo";
      }
    };
  }
  
  public void insertAll(List<SMSNumberInfo> entities) {
    this.__db.beginTransaction();
    try {
      // Runs inside the transaction, so a failure partway through the list leaves none of that
      // call's rows committed.
      this.__insertionAdapterOfSMSNumberInfo.insert(entities);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  public void delete(SMSNumberInfo entity) {
    this.__db.beginTransaction();
    try {
      // Deleting a record whose id is not in the table changes nothing and does not throw.
      this.__deletionAdapterOfSMSNumberInfo.handle(entity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  public void deleteAll() {
    // The statement is held for the whole transaction and handed back only after endTransaction
    // has run in the finally block.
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
  
  public List<SMSNumberInfo> getAll() {
    String _sql = "SELECT * FROM SMSNumberInfo";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = this.__db.query(_statement);
    try {
      // Column lookups throw if any expected column is missing from the table, before any row is
      // read.
      int _cursorIndexOfNumberID = _cursor.getColumnIndexOrThrow("_id");
      int _cursorIndexOfTariffId = _cursor.getColumnIndexOrThrow("tariff_id");
      int _cursorIndexOfClientRate = _cursor.getColumnIndexOrThrow("client_rate");
      int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      int _cursorIndexOfCurrencyName = _cursor.getColumnIndexOrThrow("currency_name");
      int _cursorIndexOfClientPaymentTermName = _cursor.getColumnIndexOrThrow("client_payment_term_name");
      List<SMSNumberInfo> _result = new ArrayList<>(_cursor.getCount());
      // Every row becomes a fresh SMSNumberInfo; NULL text columns come back as null strings
      // through getString.
      while (_cursor.moveToNext()) {
        SMSNumberInfo _item = new SMSNumberInfo();
        long _tmpNumberID = _cursor.getLong(_cursorIndexOfNumberID);
        _item.setNumberID(_tmpNumberID);
        String _tmpTariff_id = _cursor.getString(_cursorIndexOfTariffId);
        _item.setTariff_id(_tmpTariff_id);
        String _tmpClient_rate = _cursor.getString(_cursorIndexOfClientRate);
        _item.setClient_rate(_tmpClient_rate);
        String _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        String _tmpCurrency_name = _cursor.getString(_cursorIndexOfCurrencyName);
        _item.setCurrency_name(_tmpCurrency_name);
        String _tmpClient_payment_term_name = _cursor.getString(_cursorIndexOfClientPaymentTermName);
        _item.setClient_payment_term_name(_tmpClient_payment_term_name);
        _result.add(_item);
      } 
      // An empty table returns an empty, non-null list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    } 
  }
  
  public int countNumbers() {
    String _sql = "SELECT COUNT(*) FROM SMSNumberInfo";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = this.__db.query(_statement);
    try {
      int _result;
      // The count query always produces one row; 0 is the fallback only for a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      } 
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    } 
  }
}
