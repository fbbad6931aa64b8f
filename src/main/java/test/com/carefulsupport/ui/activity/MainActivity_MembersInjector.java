/*
 * Sets MainActivity's injected fields from providers. Each injectMembers call asks every provider
 * once: first for the Android injector, which goes through the base class's injector, then for the
 * activity's five own fields. The constructor and create take the providers in the same order.
 */
package test.com.carefulsupport.ui.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import test.com.carefulsupport.data.db.AppDatabase;
import test.com.carefulsupport.data.preferences.PreferencesManager;
import test.com.carefulsupport.data.rest.RestHelper;
import test.com.carefulsupport.location.DeviceLocationManager;
import test.com.carefulsupport.util.DeviceInfo;

/**
 * Fills MainActivity's injected fields: the base class's Android injector first, then its own.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the DaggerAppCompatActivity field that the activity offers to the fragments it hosts
   * when they ask for injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<DeviceLocationManager> locationManagerProvider;

  private final Provider<RestHelper> restHelperProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<PreferencesManager> pfmProvider;

  /**
   * Keeps the providers, not their values; get is called at injection time, so the bindings'
   * scopes decide whether each injection gets a new object.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppDatabase> dbProvider, Provider<DeviceLocationManager> locationManagerProvider,
      Provider<RestHelper> restHelperProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<PreferencesManager> pfmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.dbProvider = dbProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.restHelperProvider = restHelperProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.pfmProvider = pfmProvider;
  }

  /**
   * A static factory that takes its parameters in the constructor's order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppDatabase> dbProvider, Provider<DeviceLocationManager> locationManagerProvider,
      Provider<RestHelper> restHelperProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<PreferencesManager> pfmProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, dbProvider,
        locationManagerProvider, restHelperProvider, deviceInfoProvider, pfmProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base class's field is set before any of MainActivity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each provider's get happens here, in the fields' order.
    injectDb(instance, dbProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectRestHelper(instance, restHelperProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectPfm(instance, pfmProvider.get());
  }

  // Each assigns the field directly, so the fields must stay non-private in MainActivity.
  public static void injectDb(MainActivity instance, AppDatabase db) {
    instance.db = db;
  }

  public static void injectLocationManager(MainActivity instance,
      DeviceLocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectRestHelper(MainActivity instance, RestHelper restHelper) {
    instance.restHelper = restHelper;
  }

  public static void injectDeviceInfo(MainActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectPfm(MainActivity instance, PreferencesManager pfm) {
    instance.pfm = pfm;
  }
}
