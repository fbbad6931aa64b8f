/*
 * Stores groups through Room. insertAll runs the insert once per list element inside one
 * transaction, so either every group is stored or, if one fails, none is; deleteAll empties the
 * table the same way with a shared statement acquired before and released after the transaction.
 */
package test.com.carefulsupport.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import test.com.carefulsupport.data.db.entity.GroupEntity;

/**
 * Room DAO for the groups table. Every write here runs in its own transaction on the shared
 * database.
 */
public final class GroupsDAO_Impl implements GroupsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGroupEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GroupsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
      public String createQuery() {
        // An id of 0 becomes NULL, so each such group gets a fresh key and two of them become two
        // rows; a nonzero id already present replaces the old row.
        return "INSERT OR REPLACE INTO `groups`(`id`,`groupID`,`groupName`) VALUES (nullif(?, 0),?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
        stmt.bindLong(1, value.getId());
        // A null id or name binds SQL NULL, since bindString does not accept null.
        if (value.getGroupID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupID());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        return "DELETE FROM groups";
      }
    };
  }

  public void insertAll(List<GroupEntity> groups) {
    this.__db.beginTransaction();
    try {
      // An empty list inserts nothing and the transaction still commits.
      this.__insertionAdapterOfGroupEntity.insert(groups);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  public void deleteAll() {
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Returned for reuse after the transaction ends, on success or failure.
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
