/*
 * Starts the app process: Dagger builds the component graph from an AppModule bound to this
 * Application, and onCreate then loads the SIP accounts into the shared SipAccountManager so
 * screens can read them.
 */
package test.com.carefulsupport;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import test.com.carefulsupport.data.AppModule;
import test.com.carefulsupport.di.component.DaggerAppComponent;
import test.com.carefulsupport.sip.SipAccountManager;

/**
 * Builds the app's Dagger graph and reads the stored SIP accounts.
 */
public class MainApplication extends DaggerApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, which performs the application's own injection.
        SipAccountManager.INSTANCE.init(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).appModule(new AppModule(this)).build();
    }
}
