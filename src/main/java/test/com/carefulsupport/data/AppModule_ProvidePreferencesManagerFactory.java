/*
 * Each get asks the module for a PreferencesManager, and the module creates a new one per call
 * over the same "settings" preferences file; the @Singleton scope is what keeps one. A null return
 * throws a NullPointerException.
 */
package test.com.carefulsupport.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import test.com.carefulsupport.data.preferences.PreferencesManager;

public final class AppModule_ProvidePreferencesManagerFactory implements Factory<PreferencesManager> {
  private final AppModule module;

  public AppModule_ProvidePreferencesManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferencesManager get() {
    return providePreferencesManager(module);
  }

  public static AppModule_ProvidePreferencesManagerFactory create(AppModule module) {
    return new AppModule_ProvidePreferencesManagerFactory(module);
  }

  public static PreferencesManager providePreferencesManager(AppModule instance) {
    // The message names the rule broken, so a null from the module is easy to trace.
    return Preconditions.checkNotNull(instance.providePreferencesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
