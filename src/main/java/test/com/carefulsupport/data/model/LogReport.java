/*
 * Holds one stored call result in the shape the server reads. The constructor copies every column
 * except logID and isSent, which only track local state, and Gson writes each field under the
 * snake_case name beside it.
 */
package test.com.carefulsupport.data.model;

import com.google.gson.annotations.SerializedName;

import test.com.carefulsupport.data.db.entity.CallLogEntity;

/**
 * The result of one call, as sent to the server.
 */
public class LogReport {
    @SerializedName("date_time")
    private long dateTime;

    @SerializedName("tariff_id")
    private String tariffID;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("duration")
    private long duration;

    @SerializedName("number")
    private String number;

    @SerializedName("country")
    private String country;

    @SerializedName("status")
    private long status;

    @SerializedName("connected")
    private long connected;

    /**
     * A snapshot: later changes to the entity do not reach the report, as strings and primitives
     * are copied as values.
     */
    public LogReport(CallLogEntity callLog) {
        this.dateTime = callLog.getDateTime();
        this.tariffID = callLog.getTariffID();
        this.countryCode = callLog.getCountryCode();
        this.duration = callLog.getDuration();
        this.number = callLog.getNumber();
        this.country = callLog.getCountry();
        this.status = callLog.getStatus();
        this.connected = callLog.getConnected();
    }
}
