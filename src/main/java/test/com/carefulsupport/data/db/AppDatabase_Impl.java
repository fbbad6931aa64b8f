/*
 * Implements the abstract database on the SupportSQLite layer. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and validates five tables at schema version 12, and
 * stores the open connection in the base class. Each of the five DAO getters builds its
 * implementation lazily, once, passing this database so the DAOs share its connection and
 * transactions. createInvalidationTracker names the same five tables for change notification.
 * clearAllTables empties all five in one transaction and then compacts the file.
 */
package test.com.carefulsupport.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import test.com.carefulsupport.data.db.dao.CallLogDAO;
import test.com.carefulsupport.data.db.dao.CallLogDAO_Impl;
import test.com.carefulsupport.data.db.dao.GroupsDAO;
import test.com.carefulsupport.data.db.dao.GroupsDAO_Impl;
import test.com.carefulsupport.data.db.dao.NumberQueueDAO;
import test.com.carefulsupport.data.db.dao.NumberQueueDAO_Impl;
import test.com.carefulsupport.data.db.dao.NumbersDAO;
import test.com.carefulsupport.data.db.dao.NumbersDAO_Impl;
import test.com.carefulsupport.data.db.dao.SMSNumbersDAO;
import test.com.carefulsupport.data.db.dao.SMSNumbersDAO_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set at most once by its getter. Being volatile, it lets a
  // thread that skips the lock see a fully built DAO written by another thread.
  private volatile NumbersDAO numbersDAO;

  private volatile GroupsDAO groupsDAO;

  private volatile CallLogDAO callLogDAO;

  private volatile NumberQueueDAO numberQueueDAO;

  private volatile SMSNumbersDAO smsNumbersDAO;

  // Room calls this while building the database. It returns the helper that opens the named SQLite
  // file and sends create, upgrade and open events through the RoomOpenHelper callback built here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 12 given to the delegate is the schema version. The first string after the delegate must
    // equal the hash that createAllTables writes into room_master_table, because RoomOpenHelper
    // compares the stored value on open to catch a schema that changed without a version change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `numbers` (`numberID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assignedGroup` TEXT, `tariff` TEXT, `country` TEXT, `code` TEXT, `currency` TEXT, `subAccountRate` TEXT, `number` TEXT, `isCalled` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupID` TEXT, `groupName` TEXT)");
        // This is the only index in the schema. It must also appear in the expected TableInfo for
        // groups in validateMigration, or the check there fails.
        _db.execSQL("CREATE  INDEX `groupID_index` ON `groups` (`groupID`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `call_log` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateTime` INTEGER NOT NULL, `tariffID` TEXT, `countryCode` TEXT, `duration` INTEGER NOT NULL, `number` TEXT, `country` TEXT, `status` INTEGER NOT NULL, `connected` INTEGER NOT NULL, `isSent` INTEGER NOT NULL)");
        // number_queue repeats the nine-column layout of numbers, yet validateMigration checks
        // each table separately. A column change to one table therefore needs its own entry in
        // both createAllTables and validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `number_queue` (`numberID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assignedGroup` TEXT, `tariff` TEXT, `country` TEXT, `code` TEXT, `currency` TEXT, `subAccountRate` TEXT, `number` TEXT, `isCalled` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SMSNumberInfo` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariff_id` TEXT, `client_rate` TEXT, `number` TEXT, `currency_name` TEXT, `client_payment_term_name` TEXT)");
        // room_master_table holds one row, id 42. INSERT OR REPLACE keeps it a single row whenever
        // the hash is written again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"daa0c6036200255fee04637349a8a339\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `numbers`");
        _db.execSQL("DROP TABLE IF EXISTS `groups`");
        _db.execSQL("DROP TABLE IF EXISTS `call_log`");
        _db.execSQL("DROP TABLE IF EXISTS `number_queue`");
        _db.execSQL("DROP TABLE IF EXISTS `SMSNumberInfo`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNumbers = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are name, declared type, NOT NULL flag and primary-key position.
        // numberID is NOT NULL and position 1 of the key, while 0 marks a column outside the key.
        // For example, a migration that left isCalled nullable makes equals return false, and the
        // check throws.
        _columnsNumbers.put("numberID", new TableInfo.Column("numberID", "INTEGER", true, 1));
        _columnsNumbers.put("assignedGroup", new TableInfo.Column("assignedGroup", "TEXT", false, 0));
        _columnsNumbers.put("tariff", new TableInfo.Column("tariff", "TEXT", false, 0));
        _columnsNumbers.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsNumbers.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsNumbers.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsNumbers.put("subAccountRate", new TableInfo.Column("subAccountRate", "TEXT", false, 0));
        _columnsNumbers.put("number", new TableInfo.Column("number", "TEXT", false, 0));
        _columnsNumbers.put("isCalled", new TableInfo.Column("isCalled", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNumbers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNumbers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNumbers = new TableInfo("numbers", _columnsNumbers, _foreignKeysNumbers, _indicesNumbers);
        // Reads the numbers table as it exists in the opened file, including its columns, foreign
        // keys and indices, for comparison with the expected description.
        final TableInfo _existingNumbers = TableInfo.read(_db, "numbers");
        if (! _infoNumbers.equals(_existingNumbers)) {
          throw new IllegalStateException("Migration didn't properly handle numbers(test.com.carefulsupport.data.db.entity.NumberEntity).\n"
                  + " Expected:\n" + _infoNumbers + "\n"
                  + " Found:\n" + _existingNumbers);
        }
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(3);
        _columnsGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGroups.put("groupID", new TableInfo.Column("groupID", "TEXT", false, 0));
        _columnsGroups.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(1);
        // The index is described by its name, a unique flag of false, and its one column, groupID.
        // This must match the CREATE INDEX statement in createAllTables exactly.
        _indicesGroups.add(new TableInfo.Index("groupID_index", false, Arrays.asList("groupID")));
        final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(_db, "groups");
        if (! _infoGroups.equals(_existingGroups)) {
          throw new IllegalStateException("Migration didn't properly handle groups(test.com.carefulsupport.data.db.entity.GroupEntity).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        final HashMap<String, TableInfo.Column> _columnsCallLog = new HashMap<String, TableInfo.Column>(10);
        _columnsCallLog.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        // dateTime, duration, status, connected and isSent are INTEGER NOT NULL, matching the
        // call_log CREATE statement. Any mismatch in type or nullability fails validation.
        _columnsCallLog.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0));
        _columnsCallLog.put("tariffID", new TableInfo.Column("tariffID", "TEXT", false, 0));
        _columnsCallLog.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0));
        _columnsCallLog.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsCallLog.put("number", new TableInfo.Column("number", "TEXT", false, 0));
        _columnsCallLog.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsCallLog.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsCallLog.put("connected", new TableInfo.Column("connected", "INTEGER", true, 0));
        _columnsCallLog.put("isSent", new TableInfo.Column("isSent", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallLog = new TableInfo("call_log", _columnsCallLog, _foreignKeysCallLog, _indicesCallLog);
        final TableInfo _existingCallLog = TableInfo.read(_db, "call_log");
        if (! _infoCallLog.equals(_existingCallLog)) {
          throw new IllegalStateException("Migration didn't properly handle call_log(test.com.carefulsupport.data.db.entity.CallLogEntity).\n"
                  + " Expected:\n" + _infoCallLog + "\n"
                  + " Found:\n" + _existingCallLog);
        }
        final HashMap<String, TableInfo.Column> _columnsNumberQueue = new HashMap<String, TableInfo.Column>(9);
        _columnsNumberQueue.put("numberID", new TableInfo.Column("numberID", "INTEGER", true, 1));
        _columnsNumberQueue.put("assignedGroup", new TableInfo.Column("assignedGroup", "TEXT", false, 0));
        _columnsNumberQueue.put("tariff", new TableInfo.Column("tariff", "TEXT", false, 0));
        _columnsNumberQueue.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsNumberQueue.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsNumberQueue.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsNumberQueue.put("subAccountRate", new TableInfo.Column("subAccountRate", "TEXT", false, 0));
        _columnsNumberQueue.put("number", new TableInfo.Column("number", "TEXT", false, 0));
        _columnsNumberQueue.put("isCalled", new TableInfo.Column("isCalled", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNumberQueue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNumberQueue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNumberQueue = new TableInfo("number_queue", _columnsNumberQueue, _foreignKeysNumberQueue, _indicesNumberQueue);
        final TableInfo _existingNumberQueue = TableInfo.read(_db, "number_queue");
        if (! _infoNumberQueue.equals(_existingNumberQueue)) {
          throw new IllegalStateException("Migration didn't properly handle number_queue(test.com.carefulsupport.data.db.entity.NumberQueueEntity).\n"
                  + " Expected:\n" + _infoNumberQueue + "\n"
                  + " Found:\n" + _existingNumberQueue);
        }
        final HashMap<String, TableInfo.Column> _columnsSMSNumberInfo = new HashMap<String, TableInfo.Column>(6);
        // The _id key is primary-key position 1, as in call_log. The other five columns are
        // nullable TEXT, matching the SMSNumberInfo CREATE statement.
        _columnsSMSNumberInfo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsSMSNumberInfo.put("tariff_id", new TableInfo.Column("tariff_id", "TEXT", false, 0));
        _columnsSMSNumberInfo.put("client_rate", new TableInfo.Column("client_rate", "TEXT", false, 0));
        _columnsSMSNumberInfo.put("number", new TableInfo.Column("number", "TEXT", false, 0));
        _columnsSMSNumberInfo.put("currency_name", new TableInfo.Column("currency_name", "TEXT", false, 0));
        _columnsSMSNumberInfo.put("client_payment_term_name", new TableInfo.Column("client_payment_term_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSMSNumberInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSMSNumberInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSMSNumberInfo = new TableInfo("SMSNumberInfo", _columnsSMSNumberInfo, _foreignKeysSMSNumberInfo, _indicesSMSNumberInfo);
        final TableInfo _existingSMSNumberInfo = TableInfo.read(_db, "SMSNumberInfo");
        if (! _infoSMSNumberInfo.equals(_existingSMSNumberInfo)) {
          throw new IllegalStateException("Migration didn't properly handle SMSNumberInfo(test.com.carefulsupport.data.model.SMSNumberInfo).\n"
                  + " Expected:\n" + _infoSMSNumberInfo + "\n"
                  + " Found:\n" + _existingSMSNumberInfo);
        }
      }
    }, "daa0c6036200255fee04637349a8a339", "5bd06792a214832e4a18d26c8b786572");
    // Combines the RoomOpenHelper callback with the context and file name from the builder's
    // configuration. The factory, also taken from configuration, decides which SQLite
    // implementation actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "numbers","groups","call_log","number_queue","SMSNumberInfo");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `numbers`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `call_log`");
      _db.execSQL("DELETE FROM `number_queue`");
      _db.execSQL("DELETE FROM `SMSNumberInfo`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when a DELETE fails. It ends the transaction, rolling back
      // unless it was marked successful, and forces a full WAL checkpoint so the deletions reach
      // the main file. VACUUM runs only outside a transaction, since SQLite refuses it inside one,
      // so an outer transaction still open on this connection skips compaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NumbersDAO numbersDAO() {
    if (numbersDAO != null) {
      return numbersDAO;
    } else {
      synchronized(this) {
        if(numbersDAO == null) {
          numbersDAO = new NumbersDAO_Impl(this);
        }
        return numbersDAO;
      }
    }
  }

  @Override
  public GroupsDAO groupsDAO() {
    if (groupsDAO != null) {
      return groupsDAO;
    } else {
      synchronized(this) {
        if(groupsDAO == null) {
          groupsDAO = new GroupsDAO_Impl(this);
        }
        return groupsDAO;
      }
    }
  }

  @Override
  public CallLogDAO callLogDAO() {
    if (callLogDAO != null) {
      return callLogDAO;
    } else {
      synchronized(this) {
        if(callLogDAO == null) {
          callLogDAO = new CallLogDAO_Impl(this);
        }
        return callLogDAO;
      }
    }
  }

  @Override
  public NumberQueueDAO numberQueueDAO() {
    if (numberQueueDAO != null) {
      return numberQueueDAO;
    } else {
      synchronized(this) {
        if(numberQueueDAO == null) {
          numberQueueDAO = new NumberQueueDAO_Impl(this);
        }
        return numberQueueDAO;
      }
    }
  }

  @Override
  public SMSNumbersDAO smsNumbersDAO() {
    if (smsNumbersDAO != null) {
      return smsNumbersDAO;
    } else {
      synchronized(this) {
        if(smsNumbersDAO == null) {
          smsNumbersDAO = new SMSNumbersDAO_Impl(this);
        }
        return smsNumbersDAO;
      }
    }
  }
}
