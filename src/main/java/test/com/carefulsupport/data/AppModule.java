/*
 * Provides the app-wide objects, all built from the Application passed to the constructor. Every
 * provider is @Singleton, so the component calls each at most once: the Room database file is
 * opened under DATABASE_NAME, and RestHelper takes its base URL from the server_url string
 * resource.
 */
package test.com.carefulsupport.data;

import android.app.Application;

import androidx.room.Room;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import test.com.carefulsupport.R;
import test.com.carefulsupport.data.db.AppDatabase;
import test.com.carefulsupport.data.preferences.PreferencesManager;
import test.com.carefulsupport.data.rest.RestHelper;
import test.com.carefulsupport.location.DeviceLocationManager;

/**
 * The app-wide singletons: database, location, REST access and preferences.
 */
@Module
public class AppModule {
    /**
     * Changing the name makes Room open a different, empty file; rows stored under the old name
     * are no longer read.
     */
    public static final String DATABASE_NAME = "careful_support.db";

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase() {
        return Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME).build();
    }

    @Provides
    @Singleton
    DeviceLocationManager provideDeviceLocationManager() {
        return new DeviceLocationManager(application);
    }

    @Provides
    @Singleton
    RestHelper provideRestHelper() {
        // The resource must be a URL Retrofit accepts as a base, or RestHelper's constructor
        // throws.
        return new RestHelper(application.getString(R.string.server_url));
    }

    @Provides
    @Singleton
    PreferencesManager providePreferencesManager() {
        return new PreferencesManager(application);
    }
}
