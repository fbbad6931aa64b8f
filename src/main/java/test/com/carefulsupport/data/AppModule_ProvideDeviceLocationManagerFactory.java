/*
 * Calls the module's provider on each get, and the module builds a new DeviceLocationManager each
 * time; sharing one instance relies on the @Singleton scope around this factory. A null result
 * throws a NullPointerException carrying the message below.
 */
package test.com.carefulsupport.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import test.com.carefulsupport.location.DeviceLocationManager;

public final class AppModule_ProvideDeviceLocationManagerFactory implements Factory<DeviceLocationManager> {
  private final AppModule module;

  public AppModule_ProvideDeviceLocationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DeviceLocationManager get() {
    return provideDeviceLocationManager(module);
  }

  public static AppModule_ProvideDeviceLocationManagerFactory create(AppModule module) {
    return new AppModule_ProvideDeviceLocationManagerFactory(module);
  }

  public static DeviceLocationManager provideDeviceLocationManager(AppModule instance) {
    // Static so callers can build the value without a factory instance.
    return Preconditions.checkNotNull(instance.provideDeviceLocationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
