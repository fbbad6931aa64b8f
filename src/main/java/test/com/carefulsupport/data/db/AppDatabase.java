/*
 * Declares the Room database as an abstract class with five abstract methods, each handing out one
 * DAO. AppDatabase_Impl supplies the concrete subclass that creates the tables and the DAO
 * objects.
 */
package test.com.carefulsupport.data.db;

import androidx.room.RoomDatabase;

import test.com.carefulsupport.data.db.dao.CallLogDAO;
import test.com.carefulsupport.data.db.dao.GroupsDAO;
import test.com.carefulsupport.data.db.dao.NumberQueueDAO;
import test.com.carefulsupport.data.db.dao.NumbersDAO;
import test.com.carefulsupport.data.db.dao.SMSNumbersDAO;

/**
 * The Room AppDatabase
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract NumbersDAO numbersDAO();
    public abstract GroupsDAO groupsDAO();
    public abstract CallLogDAO callLogDAO();
    public abstract NumberQueueDAO numberQueueDAO();
    public abstract SMSNumbersDAO smsNumbersDAO();
}
