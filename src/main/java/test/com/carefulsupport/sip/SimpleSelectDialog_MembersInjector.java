/*
 * Fills a SimpleSelectDialog's injectable fields in a fixed order: first the androidInjector from
 * DaggerDialogFragment, then pfm. Providers are held instead of instances, so each injectMembers
 * call fetches values again. Whether pfm is shared depends on its binding.
 */
package test.com.carefulsupport.sip;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

import test.com.carefulsupport.data.preferences.PreferencesManager;

public final class SimpleSelectDialog_MembersInjector implements MembersInjector<SimpleSelectDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesManager> pfmProvider;

  public SimpleSelectDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesManager> pfmProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pfmProvider = pfmProvider;
  }

  public static MembersInjector<SimpleSelectDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesManager> pfmProvider) {
    return new SimpleSelectDialog_MembersInjector(androidInjectorProvider, pfmProvider);
  }

  @Override
  public void injectMembers(SimpleSelectDialog instance) {
    // The base-class field is set before the subclass's own field.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPfm(instance, pfmProvider.get());
  }

  /**
   * Assigns the non-private pfm field directly, which ties this class to SimpleSelectDialog's
   * package; null would be stored unchanged.
   */
  public static void injectPfm(SimpleSelectDialog instance, PreferencesManager pfm) {
    instance.pfm = pfm;
  }
}
