/*
 * Sets SettingActivity's injected fields from two providers. injectMembers asks each provider for
 * a value on every call and hands the Android injector to the base class before assigning pfm, so
 * each injection gets whatever the provider returns at that moment. The static create and the
 * constructor build the same object.
 */
package test.com.carefulsupport;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import test.com.carefulsupport.data.preferences.PreferencesManager;

/**
 * Sets SettingActivity's injected fields: the base class's Android injector first, then the
 * preferences manager.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  /**
   * Supplies the injector that the activity passes on to inject its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesManager> pfmProvider;

  public SettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesManager> pfmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pfmProvider = pfmProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesManager> pfmProvider) {
    return new SettingActivity_MembersInjector(androidInjectorProvider, pfmProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Base class field first, then the subclass's own field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPfm(instance, pfmProvider.get());
  }

  /**
   * Assigns the field directly, so pfm must stay non-private in SettingActivity.
   */
  public static void injectPfm(SettingActivity instance, PreferencesManager pfm) {
    instance.pfm = pfm;
  }
}
