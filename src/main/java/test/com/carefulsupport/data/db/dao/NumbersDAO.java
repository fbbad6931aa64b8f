/*
 * Declares the Room operations on the numbers table: bulk insert, single delete, clearing, listing
 * and counting.
 */
package test.com.carefulsupport.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import test.com.carefulsupport.data.db.entity.NumberEntity;

@Dao
public interface NumbersDAO {

    /**
     * A row whose key clashes replaces the stored row instead of aborting the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll (List<NumberEntity> numbers);

    @Delete
    void delete(NumberEntity number);

    @Query("DELETE FROM numbers")
    void deleteAll();

    @Query("SELECT * FROM numbers")
    List<NumberEntity> getAll();


    @Query("SELECT COUNT(*) FROM numbers")
    int countNumbers();
}
