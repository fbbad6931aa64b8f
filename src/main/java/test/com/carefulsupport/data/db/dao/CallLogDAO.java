package test.com.carefulsupport.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import test.com.carefulsupport.data.db.entity.CallLogEntity;

/**
 * The results of the calls made, and whether the server has them yet.
 */
@Dao
public interface CallLogDAO {
    /**
     * Returns the key the row was given.
     */
    @Insert
    long insert(CallLogEntity callLog);

    @Query("UPDATE call_log SET isSent = 1 WHERE _id = :logID")
    void markSent(long logID);

    @Query("SELECT * FROM call_log WHERE isSent = 0")
    List<CallLogEntity> getUnsent();

    @Query("DELETE FROM call_log")
    void deleteAll();
}
