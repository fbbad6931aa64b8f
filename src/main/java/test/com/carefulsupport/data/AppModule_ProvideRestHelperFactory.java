/*
 * Each get asks the module for a RestHelper, which builds a fresh Retrofit proxy per call; only
 * the @Singleton scope makes it shared. A null return throws a NullPointerException.
 */
package test.com.carefulsupport.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import test.com.carefulsupport.data.rest.RestHelper;

public final class AppModule_ProvideRestHelperFactory implements Factory<RestHelper> {
  private final AppModule module;

  public AppModule_ProvideRestHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RestHelper get() {
    return provideRestHelper(module);
  }

  public static AppModule_ProvideRestHelperFactory create(AppModule module) {
    return new AppModule_ProvideRestHelperFactory(module);
  }

  public static RestHelper provideRestHelper(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRestHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
