/*
 * Describes the device in each report: the constructor copies model, OS version, app version and,
 * when known, the last location from DeviceInfo. Gson writes the fields under the names given;
 * with its default settings, null fields such as missing coordinates are left out.
 */
package test.com.carefulsupport.data.model;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import test.com.carefulsupport.util.DeviceInfo;

/**
 * The device that made the calls, sent with each report. The coordinates stay null while no
 * location is known.
 */
public class HeaderReport {
    @SerializedName("device_model")
    private String deviceModel;

    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("app_version")
    private String appVersion;

    /**
     * Boxed so that no location stays distinct from 0.0, which is a real coordinate.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    public HeaderReport(DeviceInfo deviceInfo) {
        this.deviceModel = deviceInfo.getDeviceModel();
        this.osVersion = deviceInfo.getOsVersion();
        this.appVersion = deviceInfo.getAppVersion();
        Location location = deviceInfo.getLocation();
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
        }
    }
}
