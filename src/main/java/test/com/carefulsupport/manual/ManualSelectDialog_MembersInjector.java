/*
 * Fills a ManualSelectDialog's injectable fields: first the androidInjector inherited from
 * DaggerDialogFragment, then its db field. It holds Providers rather than values, so each
 * injectMembers call asks the providers again; whether that yields a shared AppDatabase depends on
 * how it is bound.
 */
package test.com.carefulsupport.manual;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

import test.com.carefulsupport.data.db.AppDatabase;

public final class ManualSelectDialog_MembersInjector implements MembersInjector<ManualSelectDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppDatabase> dbProvider;

  public ManualSelectDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppDatabase> dbProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<ManualSelectDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppDatabase> dbProvider) {
    return new ManualSelectDialog_MembersInjector(androidInjectorProvider, dbProvider);
  }

  @Override
  public void injectMembers(ManualSelectDialog instance) {
    // The superclass field is set before the subclass field.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDb(instance, dbProvider.get());
  }

  /**
   * Writes the non-private db field directly, so this class must stay in ManualSelectDialog's
   * package; the value is stored as given, null included.
   */
  public static void injectDb(ManualSelectDialog instance, AppDatabase db) {
    instance.db = db;
  }
}
