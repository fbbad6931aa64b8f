/*
 * Request body for RestAPI.pushCallResult: act is always "set", and the given log and header
 * reports are sent under the keys log and header.
 */
package test.com.carefulsupport.data.model;

import com.google.gson.annotations.SerializedName;

public class SetWrapper {
    @SerializedName("act")
    private String act;

    @SerializedName("log")
    private LogReport logReport;

    @SerializedName("header")
    private HeaderReport headerReport;

    public SetWrapper(LogReport logReport, HeaderReport headerReport) {
        this.act = "set";
        this.logReport = logReport;
        this.headerReport = headerReport;
    }
}
