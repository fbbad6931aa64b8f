package test.com.carefulsupport.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of psms_api.php?act=check: the SMS numbers, with their tariffs, whose status is asked.
 */
public class SMSCheckStatusRequest {
    @SerializedName("numbers")
    private List<SMSNumberInfo> numbers;

    public SMSCheckStatusRequest(List<SMSNumberInfo> numbers) {
        this.numbers = numbers;
    }
}
