/*
 * Declares inserting, deleting one, deleting all, listing and counting SMSNumberInfo records;
 * SMSNumbersDAO_Impl implements it.
 */
package test.com.carefulsupport.data.db.dao;

import androidx.room.Dao;

import java.util.List;

import test.com.carefulsupport.data.model.SMSNumberInfo;

@Dao
public interface SMSNumbersDAO {
    public void insertAll(List<SMSNumberInfo> entities);

    public void delete(SMSNumberInfo entity);

    public void deleteAll();

    public List<SMSNumberInfo> getAll();

    public int countNumbers();
}
