/*
 * Room row for the number table that Gson can also fill from JSON through the @SerializedName
 * keys, holding one dialable number with its tariff, country, code, currency and rate. numberID
 * and isCalled are columns without @SerializedName, and isSelected exists only in memory because
 * Room ignores it. NumberQueueEntity inherits these columns for its own table. equals compares the
 * data columns plus isCalled and skips the ID and selection.
 */
package test.com.carefulsupport.data.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "number")
public class NumberEntity {
    @SerializedName("assigned_group")
    private String assignedGroup;

    @SerializedName("Tariff")
    private String tariff;

    @SerializedName("Country")
    private String country;

    @SerializedName("code")
    private String code;

    @SerializedName("currency")
    private String currency;

    @SerializedName("sub_account_rate")
    private String subAccountRate;

    @SerializedName("Number")
    private String number;

    /**
     * Room generates this on insert when it is 0, the default from the empty constructor; equals
     * never reads it, so two stored rows with the same data compare equal.
     */
    @PrimaryKey(autoGenerate = true)
    private long numberID;

    /**
     * Stored with the row and read by both equals and hashCode, so changing it on an object
     * already held in a HashSet leaves that object under its old hash.
     */
    private boolean isCalled;

    /**
     * Room ignores this field, so it is never saved and is false on every object Room reads back.
     */
    @Ignore
    private boolean isSelected;

    public NumberEntity(){ }

    public long getNumberID() {
        return numberID;
    }

    public void setNumberID(long numberID) {
        this.numberID = numberID;
    }

    public boolean isCalled() {
        return isCalled;
    }

    public void setCalled(boolean called) {
        isCalled = called;
    }

    public String getAssignedGroup() {
        return assignedGroup;
    }

    public void setAssignedGroup(String assignedGroup) {
        this.assignedGroup = assignedGroup;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSubAccountRate() {
        return subAccountRate;
    }

    public void setSubAccountRate(String subAccountRate) {
        this.subAccountRate = subAccountRate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    // Fields that are null on either side are not compared.
    @Override
    public boolean equals(Object object) {
        // Starts false so that null or a non-NumberEntity argument falls through to false; a
        // subclass such as NumberQueueEntity passes the instanceof test.
        boolean isEqual = false;

        if (object instanceof NumberEntity) {
            NumberEntity other = (NumberEntity) object;

            // Example: tariff "A" against null is skipped, but "A" against "B" returns false at
            // once; the same pattern repeats for each string field.
            if(this.assignedGroup != null && other.assignedGroup != null) {
                if (!this.assignedGroup.equals(other.assignedGroup)) {
                    return false;
                }
            }
            if(this.tariff != null && other.tariff != null) {
                if (!this.tariff.equals(other.tariff)) {
                    return false;
                }
            }
            if(this.country != null && other.country != null) {
                if (!this.country.equals(other.country)) {
                    return false;
                }
            }
            if(this.code != null && other.code != null) {
                if (!this.code.equals(other.code)) {
                    return false;
                }
            }
            if(this.currency != null && other.currency != null) {
                if (!this.currency.equals(other.currency)) {
                    return false;
                }
            }
            if(this.subAccountRate != null && other.subAccountRate != null) {
                if (!this.subAccountRate.equals(other.subAccountRate)) {
                    return false;
                }
            }
            if(this.number != null && other.number != null) {
                if (!this.number.equals(other.number)) {
                    return false;
                }
            }
            // Reached only when no string field mismatched, so isCalled alone decides the result
            // from here.
            if(this.isCalled == other.isCalled) {
                isEqual = true;
            }
        }

        return isEqual;
    }

    // Only isCalled is compared whatever the other fields hold, so only it may go into the hash.
    @Override
    public int hashCode() {
        return Boolean.hashCode(isCalled);
    }
}
