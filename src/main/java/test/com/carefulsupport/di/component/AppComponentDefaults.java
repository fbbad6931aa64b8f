package test.com.carefulsupport.di.component;

import dagger.android.support.DaggerApplication;

public final class AppComponent$_CC {
    /**
     * Casts to DaggerApplication; any other argument type throws ClassCastException.
     */
    public static void $default$inject(AppComponent $this, Object object) {
        $this.inject((DaggerApplication) object);
    }
}
