/*
 * Gathers the device facts that reports carry: manufacturer and model joined by a space, "Android"
 * before the OS release, the app's versionName and the last known location. The Application comes
 * through the constructor, but the location manager is a field set after construction, so
 * getLocation needs that injection first.
 */
package test.com.carefulsupport.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import javax.inject.Inject;

import test.com.carefulsupport.location.DeviceLocationManager;

/**
 * What the reports say about the device: model, OS, app version and last location.
 */
public class DeviceInfo {
    /**
     * Package-private so DeviceInfo_MembersInjector can assign it; null until then.
     */
    @Inject
    DeviceLocationManager locationManager;

    private final Application application;

    @Inject
    public DeviceInfo(Application application) {
        this.application = application;
    }

    public String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        try {
            return application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package name the manager does not know gives null rather than an exception.
            return null;
        }
    }

    public Location getLocation() {
        return locationManager.getLastLocation();
    }
}
