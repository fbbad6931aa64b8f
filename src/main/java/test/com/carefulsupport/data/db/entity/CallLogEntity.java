/*
 * Room row for the call_log table recording one call attempt: the number dialled, its tariff and
 * country data, a creation timestamp, counters for duration, status and connection, and a sent
 * flag. Room builds rows through the no-argument constructor. The three constructors marked
 * @Ignore let callers start a record from a NumberEntity or from plain strings. Every constructor
 * stamps the current time, zeroes the counters and clears the sent flag.
 */
package test.com.carefulsupport.data.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Calendar;

@Entity(tableName = "call_log")
public class CallLogEntity {
    /**
     * Every constructor leaves this at 0, so Room treats it as unset and generates the ID on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long logID;

    /**
     * Epoch milliseconds taken when the object is constructed, not when the row is inserted or the
     * call ends.
     */
    private long dateTime;

    private String tariffID;

    private String countryCode;

    private long duration;

    private String number;

    private String country;

    private long status;

    private long connected;

    private boolean isSent;

    /**
     * Room uses this constructor and then fills each column through the setters; for objects made
     * by app code the strings start empty rather than null.
     */
    public CallLogEntity() {
        this.logID = 0L;
        Calendar cal = Calendar.getInstance();
        this.dateTime = cal.getTimeInMillis();
        this.tariffID = "";
        this.countryCode = "";
        this.duration = 0L;
        this.number = "";
        this.country = "";
        this.status = 0L;
        this.connected = 0L;
        this.isSent = false;
    }

    /**
     * Copies tariff, code, number and country from the given NumberEntity, so a null argument
     * throws NullPointerException, while null fields on it are stored as null.
     */
    @Ignore
    public CallLogEntity(NumberEntity numberSt) {
        this.logID = 0L;
        Calendar cal = Calendar.getInstance();
        this.dateTime = cal.getTimeInMillis();
        this.tariffID = numberSt.getTariff();
        this.countryCode = numberSt.getCode();
        this.duration = 0L;
        this.number = numberSt.getNumber();
        this.country = numberSt.getCountry();
        this.status = 0L;
        this.connected = 0L;
        this.isSent = false;
    }

    /**
     * Joins the prefix straight onto the number with no separator, e.g. "+" and "4412" give
     * "+4412"; a null prefix gives "null4412" by Java string concatenation.
     */
    @Ignore
    public CallLogEntity(NumberEntity numberSt, String countryPrefix) {
        this.logID = 0L;
        Calendar cal = Calendar.getInstance();
        this.dateTime = cal.getTimeInMillis();
        this.tariffID = numberSt.getTariff();
        this.countryCode = numberSt.getCode();
        this.duration = 0L;
        this.number = countryPrefix + numberSt.getNumber();
        this.country = numberSt.getCountry();
        this.status = 0L;
        this.connected = 0L;
        this.isSent = false;
    }

    /**
     * Stores the four strings exactly as given, nulls included.
     */
    @Ignore
    public CallLogEntity(String tariff, String countryCode, String number, String country) {
        this.logID = 0L;
        Calendar cal = Calendar.getInstance();
        this.dateTime = cal.getTimeInMillis();
        this.tariffID = tariff;
        this.countryCode = countryCode;
        this.duration = 0L;
        this.number = number;
        this.country = country;
        this.status = 0;
        this.connected = 0;
        this.isSent = false;
    }

     public long getLogID() {
        return logID;
    }

    public void setLogID(long logID) {
        this.logID = logID;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getTariffID() {
        return tariffID;
    }

    public void setTariffID(String tariffID) {
        this.tariffID = tariffID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getConnected() {
        return connected;
    }

    public void setConnected(long connected) {
        this.connected = connected;
    }

    public boolean isSent() {
        return isSent;
    }

    public void setSent(boolean sent) {
        isSent = sent;
    }
}
