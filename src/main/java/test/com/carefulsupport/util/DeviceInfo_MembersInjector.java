/*
 * Sets DeviceInfo's locationManager field on an instance that already exists. injectMembers takes
 * a fresh value from the provider each time. The static injectLocationManager assigns a given
 * value, and DeviceInfo_Factory calls it too. The direct assignment compiles because this class
 * shares DeviceInfo's package and the field is package-private.
 */
package test.com.carefulsupport.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import test.com.carefulsupport.location.DeviceLocationManager;

public final class DeviceInfo_MembersInjector implements MembersInjector<DeviceInfo> {
  private final Provider<DeviceLocationManager> locationManagerProvider;

  public DeviceInfo_MembersInjector(Provider<DeviceLocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<DeviceInfo> create(
      Provider<DeviceLocationManager> locationManagerProvider) {
    return new DeviceInfo_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(DeviceInfo instance) {
    injectLocationManager(instance, locationManagerProvider.get());
  }

  public static void injectLocationManager(DeviceInfo instance,
      DeviceLocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
