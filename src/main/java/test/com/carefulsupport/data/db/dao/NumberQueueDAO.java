/*
 * Keeps the numbers still to be called in number_queue. Entries are added singly or in bulk and
 * deleted one at a time; the two join queries match queue rows to the numbers table on the number
 * text, so a queued number with no row in numbers is left out, while countNumbers counts every
 * queue row.
 */
package test.com.carefulsupport.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import test.com.carefulsupport.data.db.entity.NumberEntity;
import test.com.carefulsupport.data.db.entity.NumberQueueEntity;

/**
 * The numbers still to be called in a run.
 */
@Dao
public interface NumberQueueDAO {
    @Insert
    void insertAll(List<NumberQueueEntity> list);

    @Insert
    void insertAll(NumberQueueEntity... queueEntity);

    @Delete
    void delete(NumberQueueEntity queueEntity);

    @Query("DELETE FROM number_queue")
    void deleteAll();

    @Query("SELECT * FROM number_queue")
    List<NumberQueueEntity> getAll();

    @Query("SELECT * FROM numbers, number_queue WHERE numbers.number = number_queue.number")
    List<NumberEntity> getNumbersInQueue();

    /**
     * LIMIT 1 without ORDER BY returns whichever matching row SQLite yields first; null when no
     * queued number matches.
     */
    @Query("SELECT * FROM numbers, number_queue WHERE numbers.number = number_queue.number LIMIT 1")
    NumberQueueEntity getFirstNumberInQueue();

    @Query("SELECT COUNT(*) FROM number_queue")
    int countNumbers();
}
