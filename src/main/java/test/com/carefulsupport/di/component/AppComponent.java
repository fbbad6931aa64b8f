/*
 * Declares the app-wide singleton injection graph from MainModule, AppModule and the support
 * injection module. The application is bound as an instance. DaggerAppComponent's builder throws
 * unless both the Application and the AppModule are set before build().
 */
package test.com.carefulsupport.di.component;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.support.DaggerApplication;

import javax.inject.Singleton;

import test.com.carefulsupport.MainApplication;
import test.com.carefulsupport.data.AppModule;
import test.com.carefulsupport.di.module.MainModule;

@Singleton
@Component(modules = {MainModule.class, AppModule.class, AndroidSupportInjectionModule.class})
public interface AppComponent extends AndroidInjector<DaggerApplication> {

    // Injects MainApplication directly, alongside the inherited DaggerApplication entry point.
    void inject(MainApplication app);

    @Override
    void inject(DaggerApplication instance);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance is used to add a binding to the dependency graph.
         */
        @BindsInstance
        Builder application(Application application);
        Builder appModule(AppModule module);
        AppComponent build();
    }
}
