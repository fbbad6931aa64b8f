/*
 * Serves as both the Room entity and the Gson model for an SMS test number. The key is held in
 * column _id and read from the JSON key _id; every other field keeps its snake_case name in both
 * the JSON and the table, since no annotation renames it. Rate, currency and payment term stay
 * text, as received.
 */
package test.com.carefulsupport.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A number to send a test SMS to, as psms_api.php returns it and the SMSNumberInfo table stores
 * it.
 */
@Entity(tableName = "SMSNumberInfo")
public class SMSNumberInfo {
    /**
     * With autoGenerate, a value of 0 on insert lets SQLite choose the key; a nonzero value from
     * the server is kept as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    private long numberID;

    /**
     * Accessor names follow the field names exactly, which is how Room pairs each getter and
     * setter with its column.
     */
    private String tariff_id;

    /**
     * Kept as text, so the rate is passed on exactly as received, with no rounding.
     */
    private String client_rate;

    private String number;

    private String currency_name;

    private String client_payment_term_name;

    public long getNumberID() {
        return numberID;
    }

    public void setNumberID(long numberID) {
        this.numberID = numberID;
    }

    public String getTariff_id() {
        return tariff_id;
    }

    public void setTariff_id(String tariff_id) {
        this.tariff_id = tariff_id;
    }

    public String getClient_rate() {
        return client_rate;
    }

    public void setClient_rate(String client_rate) {
        this.client_rate = client_rate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getClient_payment_term_name() {
        return client_payment_term_name;
    }

    public void setClient_payment_term_name(String client_payment_term_name) {
        this.client_payment_term_name = client_payment_term_name;
    }
}
