/*
 * Calls AppModule.provideAppDatabase on every get and turns a null result into a
 * NullPointerException with the message below. Keeping a single database per app comes from the
 * @Singleton scope, not from this class.
 */
package test.com.carefulsupport.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import test.com.carefulsupport.data.db.AppDatabase;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  public AppModule_ProvideAppDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module);
  }

  public static AppModule_ProvideAppDatabaseFactory create(AppModule module) {
    return new AppModule_ProvideAppDatabaseFactory(module);
  }

  public static AppDatabase provideAppDatabase(AppModule instance) {
    // A null here fails at injection time instead of later at first use.
    return Preconditions.checkNotNull(instance.provideAppDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
