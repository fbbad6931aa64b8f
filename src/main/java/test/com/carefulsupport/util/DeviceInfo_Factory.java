/*
 * Creates DeviceInfo objects for Dagger. create only stores the two providers. Each get call
 * builds a new DeviceInfo from the application, then sets its location manager through
 * DeviceInfo_MembersInjector. An instance from newInstance alone has only run the constructor, so
 * its locationManager stays null until something injects it.
 */
package test.com.carefulsupport.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import test.com.carefulsupport.location.DeviceLocationManager;

public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceLocationManager> locationManagerProvider;

  public DeviceInfo_Factory(Provider<Application> applicationProvider,
      Provider<DeviceLocationManager> locationManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public DeviceInfo get() {
    DeviceInfo instance = newInstance(applicationProvider.get());
    // Field injection must follow construction, because it writes into the instance just built.
    DeviceInfo_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }

  public static DeviceInfo_Factory create(Provider<Application> applicationProvider,
      Provider<DeviceLocationManager> locationManagerProvider) {
    return new DeviceInfo_Factory(applicationProvider, locationManagerProvider);
  }

  public static DeviceInfo newInstance(Application application) {
    return new DeviceInfo(application);
  }
}
