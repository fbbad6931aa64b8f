/*
 * Writes the groups table: insertAll stores a list and replaces any row whose primary key is
 * already present, and deleteAll empties the table.
 */
package test.com.carefulsupport.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import test.com.carefulsupport.data.db.entity.GroupEntity;

@Dao
public interface GroupsDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<GroupEntity> groups);

    @Query("DELETE FROM groups")
    void deleteAll();
}
