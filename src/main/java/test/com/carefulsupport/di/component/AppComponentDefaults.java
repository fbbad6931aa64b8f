/*
 * Casts the object to DaggerApplication, so other types throw ClassCastException.
 */
package test.com.carefulsupport.di.component;

import dagger.android.support.DaggerApplication;

public final class AppComponentDefaults {
    public static void inject(AppComponent component, Object object) {
        component.inject((DaggerApplication) object);
    }
}
