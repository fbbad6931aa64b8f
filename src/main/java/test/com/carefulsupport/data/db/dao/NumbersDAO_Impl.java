/*
 * Stores, removes, lists and counts NumberEntity rows in the `numbers` table of a Room database.
 * The constructor builds three reusable statement helpers bound to that database. insertAll,
 * delete and deleteAll each run one of these helpers inside a transaction that the method opens
 * and ends itself. getAll and countNumbers run read queries and map the cursor. Both close the
 * cursor and return the query object in a finally block, so these are freed even when mapping
 * throws.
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

import test.com.carefulsupport.data.db.entity.NumberEntity;

public final class NumbersDAO_Impl implements NumbersDAO {
  private final RoomDatabase __db;
  
  /**
   * Writes with INSERT OR REPLACE, so a row whose key matches an existing row replaces that row
   * instead of failing the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNumberEntity;
  
  /**
   * Deletes match on numberID alone, so every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNumberEntity;
  
  /**
   * One shared DELETE statement; each acquire must be paired with a release so the object can be
   * reused by later calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  public NumbersDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNumberEntity = new EntityInsertionAdapter<NumberEntity>(__db) {
      public String createQuery() {
        // nullif(?, 0) turns a numberID of 0 into SQL NULL, so an entity with id 0 is inserted
        // without a literal 0 key. An id of 7 passes through as 7 and, through OR REPLACE,
        // overwrites any existing row 7.
        return "INSERT OR REPLACE INTO `numbers`(`numberID`,`assignedGroup`,`tariff`,`country`,`code`,`currency`,`subAccountRate`,`number`,`isCalled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
      
      // Indexes 1 to 9 follow the column order of the INSERT above; each nullable string is bound
      // as SQL NULL rather than handed to bindString.
      public void bind(SupportSQLiteStatement stmt, NumberEntity value) {
        stmt.bindLong(1, value.getNumberID());
        if (value.getAssignedGroup() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssignedGroup());
        }
        if (value.getTariff() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTariff());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrency());
        }
        if (value.getSubAccountRate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubAccountRate());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNumber());
        } 
        // The boolean is stored as 1 or 0, and getAll turns any nonzero value back into true.
        stmt.bindLong(9, value.isCalled() ? 1L : 0L);
      }
    };
    this.__deletionAdapterOfNumberEntity = new EntityDeletionOrUpdateAdapter<NumberEntity>(__db) {
      public String createQuery() {
        return "DELETE FROM `numbers` WHERE `numberID` = ?";
      }
      
      public void bind(SupportSQLiteStatement stmt, NumberEntity value) {
        stmt.bindLong(1, value.getNumberID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        return "DELETE FROM numbers";
      }
    };
  }
  
  public void insertAll(List<NumberEntity> entities) {
    // The whole list is one unit of work. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already written in this call.
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfNumberEntity.insert(entities);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  public void delete(NumberEntity entity) {
    this.__db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; an id with no matching row removes
      // nothing and raises no error.
      this.__deletionAdapterOfNumberEntity.handle(entity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  public void deleteAll() {
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the statement returns to the shared slot even if the delete throws.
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
  
  public List<NumberEntity> getAll() {
    String _sql = "SELECT * FROM numbers";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = this.__db.query(_statement);
    try {
      // Each lookup throws if the result lacks that column, which stops the mapping instead of
      // reading from a wrong index.
      int _cursorIndexOfNumberID = _cursor.getColumnIndexOrThrow("numberID");
      int _cursorIndexOfAssignedGroup = _cursor.getColumnIndexOrThrow("assignedGroup");
      int _cursorIndexOfTariff = _cursor.getColumnIndexOrThrow("tariff");
      int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
      int _cursorIndexOfSubAccountRate = _cursor.getColumnIndexOrThrow("subAccountRate");
      int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      int _cursorIndexOfIsCalled = _cursor.getColumnIndexOrThrow("isCalled");
      // Sized from the row count; an empty table gives an empty list, not null.
      List<NumberEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        NumberEntity _item = new NumberEntity();
        long _tmpNumberID = _cursor.getLong(_cursorIndexOfNumberID);
        _item.setNumberID(_tmpNumberID);
        String _tmpAssignedGroup = _cursor.getString(_cursorIndexOfAssignedGroup);
        _item.setAssignedGroup(_tmpAssignedGroup);
        String _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
        _item.setTariff(_tmpTariff);
        String _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        String _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        String _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        String _tmpSubAccountRate = _cursor.getString(_cursorIndexOfSubAccountRate);
        _item.setSubAccountRate(_tmpSubAccountRate);
        String _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCalled);
        // For example, a stored 1 becomes true and 0 becomes false.
        boolean _tmpIsCalled = (_tmp != 0);
        _item.setCalled(_tmpIsCalled);
        _result.add(_item);
      } 
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    } 
  }
  
  public int countNumbers() {
    String _sql = "SELECT COUNT(*) FROM numbers";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    Cursor _cursor = this.__db.query(_statement);
    try {
      int _result;
      // COUNT(*) yields one row even for an empty table, holding 0; the else branch returns 0 if
      // the cursor has no row at all.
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
