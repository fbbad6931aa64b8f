/*
 * Reads and writes the number_queue table and joins it with the numbers table, moving data between
 * rows and NumberQueueEntity or NumberEntity objects through the RoomDatabase given to the
 * constructor. The constructor builds three reusable statements: an insert, a delete by numberID
 * and a delete of every row. The write methods run these statements inside a database transaction
 * that commits only if setTransactionSuccessful is reached before endTransaction. Each read method
 * acquires a RoomSQLiteQuery, walks its cursor and copies each named column into a setter. It then
 * closes the cursor and releases the query in a finally block, so both are freed even when mapping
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
import test.com.carefulsupport.data.db.entity.NumberQueueEntity;

@SuppressWarnings("unchecked")
public final class NumberQueueDAO_Impl implements NumberQueueDAO {
  /**
   * Database that every statement and query here runs on; the begin, success and end calls in the
   * write methods all go through it.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR ABORT statement once for each entity, filling its placeholders through the
   * bind method below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNumberQueueEntity;

  /**
   * Removes rows matched by numberID alone, so the other fields of the entity passed in have no
   * effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNumberQueueEntity;

  /**
   * A single compiled delete of the whole queue table, borrowed with acquire and handed back with
   * release in deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NumberQueueDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNumberQueueEntity = new EntityInsertionAdapter<NumberQueueEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound numberID of 0 into NULL, so an entity whose ID is still 0 is not
        // written as 0. For example, ID 0 binds NULL and ID 7 binds 7. OR ABORT makes a clashing
        // row throw instead of being replaced or skipped.
        return "INSERT OR ABORT INTO `number_queue`(`numberID`,`assignedGroup`,`tariff`,`country`,`code`,`currency`,`subAccountRate`,`number`,`isCalled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NumberQueueEntity value) {
        stmt.bindLong(1, value.getNumberID());
        // Each string field is bound as SQL NULL when its getter returns null. Positions 2 to 8
        // follow the column order in createQuery, so reordering either side would put values into
        // the wrong columns.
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
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false; the read methods turn any nonzero
        // value back into true.
        _tmp = value.isCalled() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__deletionAdapterOfNumberQueueEntity = new EntityDeletionOrUpdateAdapter<NumberQueueEntity>(__db) {
      @Override
      public String createQuery() {
        // A single placeholder, filled by bind below with the entity's numberID.
        return "DELETE FROM `number_queue` WHERE `numberID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NumberQueueEntity value) {
        stmt.bindLong(1, value.getNumberID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM number_queue";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<NumberQueueEntity> list) {
    // The whole list goes into one transaction. If the third of three rows aborts on a clash, the
    // exception skips setTransactionSuccessful and endTransaction rolls back the first two,
    // leaving none of them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNumberQueueEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(NumberQueueEntity... queueEntity) {
    // Same all-or-nothing rule as the list version. Passing no entities inserts nothing and
    // commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNumberQueueEntity.insert(queueEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NumberQueueEntity queueEntity) {
    // A numberID with no matching row is not an error; the count that handle returns is dropped
    // here.
    __db.beginTransaction();
    try {
      __deletionAdapterOfNumberQueueEntity.handle(queueEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction starts and released in finally after
    // endTransaction, so it goes back for reuse even if executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<NumberQueueEntity> getAll() {
    final String _sql = "SELECT * FROM number_queue";
    // No bind arguments, so the query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before any row is read. A missing column
      // throws IllegalArgumentException before the list is built.
      final int _cursorIndexOfNumberID = _cursor.getColumnIndexOrThrow("numberID");
      final int _cursorIndexOfAssignedGroup = _cursor.getColumnIndexOrThrow("assignedGroup");
      final int _cursorIndexOfTariff = _cursor.getColumnIndexOrThrow("tariff");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfSubAccountRate = _cursor.getColumnIndexOrThrow("subAccountRate");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfCalled = _cursor.getColumnIndexOrThrow("isCalled");
      // The list is sized to the cursor's row count to avoid regrowth while filling it.
      final List<NumberQueueEntity> _result = new ArrayList<NumberQueueEntity>(_cursor.getCount());
      // The cursor starts before the first row, so an empty table skips the loop and returns an
      // empty list, never null.
      while(_cursor.moveToNext()) {
        final NumberQueueEntity _item;
        _item = new NumberQueueEntity();
        final long _tmpNumberID;
        _tmpNumberID = _cursor.getLong(_cursorIndexOfNumberID);
        _item.setNumberID(_tmpNumberID);
        final String _tmpAssignedGroup;
        _tmpAssignedGroup = _cursor.getString(_cursorIndexOfAssignedGroup);
        _item.setAssignedGroup(_tmpAssignedGroup);
        final String _tmpTariff;
        _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
        _item.setTariff(_tmpTariff);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final String _tmpSubAccountRate;
        _tmpSubAccountRate = _cursor.getString(_cursorIndexOfSubAccountRate);
        _item.setSubAccountRate(_tmpSubAccountRate);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final boolean _tmpCalled;
        final int _tmp;
        // isCalled is read as an int; 0 gives false and any other value gives true, matching the 1
        // or 0 written by bind.
        _tmp = _cursor.getInt(_cursorIndexOfCalled);
        _tmpCalled = _tmp != 0;
        _item.setCalled(_tmpCalled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released; both steps run on success and on any
      // exception thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NumberEntity> getNumbersInQueue() {
    // Inner join on the number string. A numbers row with no queue entry is left out, and a number
    // that matches two queue rows comes back twice.
    final String _sql = "SELECT * FROM numbers, number_queue WHERE numbers.number = number_queue.number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Both tables carry these column names, so each name is looked up twice, once for the
      // unsuffixed indices and once for the _1 indices.
      final int _cursorIndexOfNumberID = _cursor.getColumnIndexOrThrow("numberID");
      final int _cursorIndexOfAssignedGroup = _cursor.getColumnIndexOrThrow("assignedGroup");
      final int _cursorIndexOfTariff = _cursor.getColumnIndexOrThrow("tariff");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfSubAccountRate = _cursor.getColumnIndexOrThrow("subAccountRate");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfCalled = _cursor.getColumnIndexOrThrow("isCalled");
      final int _cursorIndexOfNumberID_1 = _cursor.getColumnIndexOrThrow("numberID");
      final int _cursorIndexOfAssignedGroup_1 = _cursor.getColumnIndexOrThrow("assignedGroup");
      final int _cursorIndexOfTariff_1 = _cursor.getColumnIndexOrThrow("tariff");
      final int _cursorIndexOfCountry_1 = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCode_1 = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCurrency_1 = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfSubAccountRate_1 = _cursor.getColumnIndexOrThrow("subAccountRate");
      final int _cursorIndexOfNumber_1 = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfCalled_1 = _cursor.getColumnIndexOrThrow("isCalled");
      // Rows from the join are mapped into NumberEntity, not NumberQueueEntity, using the same
      // setters as getAll.
      final List<NumberEntity> _result = new ArrayList<NumberEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NumberEntity _item;
        _item = new NumberEntity();
        final long _tmpNumberID;
        _tmpNumberID = _cursor.getLong(_cursorIndexOfNumberID);
        _item.setNumberID(_tmpNumberID);
        final String _tmpAssignedGroup;
        _tmpAssignedGroup = _cursor.getString(_cursorIndexOfAssignedGroup);
        _item.setAssignedGroup(_tmpAssignedGroup);
        final String _tmpTariff;
        _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
        _item.setTariff(_tmpTariff);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final String _tmpSubAccountRate;
        _tmpSubAccountRate = _cursor.getString(_cursorIndexOfSubAccountRate);
        _item.setSubAccountRate(_tmpSubAccountRate);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final boolean _tmpCalled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCalled);
        _tmpCalled = _tmp != 0;
        _item.setCalled(_tmpCalled);
        // The same setters run again with the values read through the _1 indices, so the entity
        // keeps whatever those indices hold.
        final long _tmpNumberID_1;
        _tmpNumberID_1 = _cursor.getLong(_cursorIndexOfNumberID_1);
        _item.setNumberID(_tmpNumberID_1);
        final String _tmpAssignedGroup_1;
        _tmpAssignedGroup_1 = _cursor.getString(_cursorIndexOfAssignedGroup_1);
        _item.setAssignedGroup(_tmpAssignedGroup_1);
        final String _tmpTariff_1;
        _tmpTariff_1 = _cursor.getString(_cursorIndexOfTariff_1);
        _item.setTariff(_tmpTariff_1);
        final String _tmpCountry_1;
        _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
        _item.setCountry(_tmpCountry_1);
        final String _tmpCode_1;
        _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1);
        _item.setCode(_tmpCode_1);
        final String _tmpCurrency_1;
        _tmpCurrency_1 = _cursor.getString(_cursorIndexOfCurrency_1);
        _item.setCurrency(_tmpCurrency_1);
        final String _tmpSubAccountRate_1;
        _tmpSubAccountRate_1 = _cursor.getString(_cursorIndexOfSubAccountRate_1);
        _item.setSubAccountRate(_tmpSubAccountRate_1);
        final String _tmpNumber_1;
        _tmpNumber_1 = _cursor.getString(_cursorIndexOfNumber_1);
        _item.setNumber(_tmpNumber_1);
        final boolean _tmpCalled_1;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCalled_1);
        _tmpCalled_1 = _tmp_1 != 0;
        _item.setCalled(_tmpCalled_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NumberQueueEntity getFirstNumberInQueue() {
    // Same join as getNumbersInQueue, cut to one row by LIMIT 1 and mapped into a
    // NumberQueueEntity.
    final String _sql = "SELECT * FROM numbers, number_queue WHERE numbers.number = number_queue.number LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNumberID = _cursor.getColumnIndexOrThrow("numberID");
      final int _cursorIndexOfAssignedGroup = _cursor.getColumnIndexOrThrow("assignedGroup");
      final int _cursorIndexOfTariff = _cursor.getColumnIndexOrThrow("tariff");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfSubAccountRate = _cursor.getColumnIndexOrThrow("subAccountRate");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfCalled = _cursor.getColumnIndexOrThrow("isCalled");
      final int _cursorIndexOfNumberID_1 = _cursor.getColumnIndexOrThrow("numberID");
      final int _cursorIndexOfAssignedGroup_1 = _cursor.getColumnIndexOrThrow("assignedGroup");
      final int _cursorIndexOfTariff_1 = _cursor.getColumnIndexOrThrow("tariff");
      final int _cursorIndexOfCountry_1 = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfCode_1 = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCurrency_1 = _cursor.getColumnIndexOrThrow("currency");
      final int _cursorIndexOfSubAccountRate_1 = _cursor.getColumnIndexOrThrow("subAccountRate");
      final int _cursorIndexOfNumber_1 = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfCalled_1 = _cursor.getColumnIndexOrThrow("isCalled");
      final NumberQueueEntity _result;
      // If the join yields no row, the result is null, so callers must check for null before using
      // it.
      if(_cursor.moveToFirst()) {
        _result = new NumberQueueEntity();
        final long _tmpNumberID;
        _tmpNumberID = _cursor.getLong(_cursorIndexOfNumberID);
        _result.setNumberID(_tmpNumberID);
        final String _tmpAssignedGroup;
        _tmpAssignedGroup = _cursor.getString(_cursorIndexOfAssignedGroup);
        _result.setAssignedGroup(_tmpAssignedGroup);
        final String _tmpTariff;
        _tmpTariff = _cursor.getString(_cursorIndexOfTariff);
        _result.setTariff(_tmpTariff);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _result.setCurrency(_tmpCurrency);
        final String _tmpSubAccountRate;
        _tmpSubAccountRate = _cursor.getString(_cursorIndexOfSubAccountRate);
        _result.setSubAccountRate(_tmpSubAccountRate);
        final String _tmpNumber;
        _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        _result.setNumber(_tmpNumber);
        final boolean _tmpCalled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCalled);
        _tmpCalled = _tmp != 0;
        _result.setCalled(_tmpCalled);
        final long _tmpNumberID_1;
        _tmpNumberID_1 = _cursor.getLong(_cursorIndexOfNumberID_1);
        _result.setNumberID(_tmpNumberID_1);
        final String _tmpAssignedGroup_1;
        _tmpAssignedGroup_1 = _cursor.getString(_cursorIndexOfAssignedGroup_1);
        _result.setAssignedGroup(_tmpAssignedGroup_1);
        final String _tmpTariff_1;
        _tmpTariff_1 = _cursor.getString(_cursorIndexOfTariff_1);
        _result.setTariff(_tmpTariff_1);
        final String _tmpCountry_1;
        _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry_1);
        _result.setCountry(_tmpCountry_1);
        final String _tmpCode_1;
        _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1);
        _result.setCode(_tmpCode_1);
        final String _tmpCurrency_1;
        _tmpCurrency_1 = _cursor.getString(_cursorIndexOfCurrency_1);
        _result.setCurrency(_tmpCurrency_1);
        final String _tmpSubAccountRate_1;
        _tmpSubAccountRate_1 = _cursor.getString(_cursorIndexOfSubAccountRate_1);
        _result.setSubAccountRate(_tmpSubAccountRate_1);
        final String _tmpNumber_1;
        _tmpNumber_1 = _cursor.getString(_cursorIndexOfNumber_1);
        _result.setNumber(_tmpNumber_1);
        final boolean _tmpCalled_1;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCalled_1);
        _tmpCalled_1 = _tmp_1 != 0;
        _result.setCalled(_tmpCalled_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countNumbers() {
    // Counts rows of number_queue only; the numbers table is not consulted.
    final String _sql = "SELECT COUNT(*) FROM number_queue";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) returns one row even for an empty table, giving 0. The else branch only covers a
      // cursor that has no row at all.
      if(_cursor.moveToFirst()) {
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
