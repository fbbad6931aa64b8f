/*
 * Builds the object graph behind AppComponent and injects the application, two activities, two
 * dialogs and SMSSenderProcess. Builder collects the Application and AppModule, and the
 * constructor stores the application and runs initialize, which creates every provider before any
 * inject call can read them. Four AppModule bindings are wrapped in DoubleCheck, so each object is
 * made once per component and shared by every injection target. Injecting the application hands it
 * a DispatchingAndroidInjector keyed by class. Each later target resolves through that map to a
 * new subcomponent, whose inject fills its fields from the shared providers.
 */
package test.com.carefulsupport.di.component;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import test.com.carefulsupport.MainApplication;
import test.com.carefulsupport.SettingActivity;
import test.com.carefulsupport.SettingActivity_MembersInjector;
import test.com.carefulsupport.data.AppModule;
import test.com.carefulsupport.data.AppModule_ProvideAppDatabaseFactory;
import test.com.carefulsupport.data.AppModule_ProvideDeviceLocationManagerFactory;
import test.com.carefulsupport.data.AppModule_ProvidePreferencesManagerFactory;
import test.com.carefulsupport.data.AppModule_ProvideRestHelperFactory;
import test.com.carefulsupport.data.db.AppDatabase;
import test.com.carefulsupport.data.preferences.PreferencesManager;
import test.com.carefulsupport.data.rest.RestHelper;
import test.com.carefulsupport.di.module.MainModule_MainActivity;
import test.com.carefulsupport.di.module.MainModule_ManualSelectDialog;
import test.com.carefulsupport.di.module.MainModule_SettingActivity;
import test.com.carefulsupport.di.module.MainModule_SimpleSelectDialog;
import test.com.carefulsupport.di.module.MainModule_SmsSenderProcess;
import test.com.carefulsupport.helpers.SMSSenderProcess;
import test.com.carefulsupport.location.DeviceLocationManager;
import test.com.carefulsupport.sip.SimpleSelectDialog;
import test.com.carefulsupport.sip.SimpleSelectDialog_MembersInjector;
import test.com.carefulsupport.manual.ManualSelectDialog;
import test.com.carefulsupport.manual.ManualSelectDialog_MembersInjector;
import test.com.carefulsupport.ui.activity.MainActivity;
import test.com.carefulsupport.ui.activity.MainActivity_MembersInjector;
import test.com.carefulsupport.util.DeviceInfo;
import test.com.carefulsupport.util.DeviceInfo_Factory;
import test.com.carefulsupport.util.DeviceInfo_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Kept after construction because deviceInfo() passes it to each new DeviceInfo; initialize
  // receives it as a parameter but does not use it.
  private final Application application;

  // Each factory provider below returns a new factory on every get, and none are cached; this
  // costs little because the factories hold no fields.
  private Provider<MainModule_MainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ManualSelectDialog.ManualSelectDialogSubcomponent.Factory>
      manualSelectDialogSubcomponentFactoryProvider;

  private Provider<MainModule_SettingActivity.SettingActivitySubcomponent.Factory>
      settingActivitySubcomponentFactoryProvider;

  private Provider<MainModule_SmsSenderProcess.SMSSenderProcessSubcomponent.Factory>
      sMSSenderProcessSubcomponentFactoryProvider;

  private Provider<MainModule_SimpleSelectDialog.SimpleSelectDialogSubcomponent.Factory>
      simpleSelectDialogSubcomponentFactoryProvider;

  // Assigned only in initialize, wrapped in DoubleCheck; this and the next three hold the
  // per-component singletons that the subcomponents read through DaggerAppComponent.this.
  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<DeviceLocationManager> provideDeviceLocationManagerProvider;

  private Provider<RestHelper> provideRestHelperProvider;

  private Provider<PreferencesManager> providePreferencesManagerProvider;

  // Private so that construction goes through Builder, whose build() has already rejected a
  // missing application or module. The field is set before initialize, though only deviceInfo()
  // reads it later.
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    this.application = applicationParam;
    initialize(appModuleParam, applicationParam);
  }

  // Returns a new Builder each time, so two builds give two independent graphs with separate
  // singletons.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Keys are matched against the exact runtime class, so a subclass or an unlisted type finds no
    // factory and injection fails. Adding an injectable class means adding an entry here; the
    // capacity of 5 matches the five entries.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(ManualSelectDialog.class, (Provider) manualSelectDialogSubcomponentFactoryProvider)
        .put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider)
        .put(SMSSenderProcess.class, (Provider) sMSSenderProcessSubcomponentFactoryProvider)
        .put(SimpleSelectDialog.class, (Provider) simpleSelectDialogSubcomponentFactoryProvider)
        .build();
  }

  // Builds a new map and a new dispatcher on every call, so each injected object gets its own
  // dispatcher, though all of them reach the same factory providers. The second map, keyed by
  // class-name strings, is empty, so lookup depends entirely on the class-keyed map.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Must finish before any inject call, since every inject path dereferences these fields; the
  // constructor ensures this by calling it last.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainModule_MainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public MainModule_MainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.manualSelectDialogSubcomponentFactoryProvider = new Provider<MainModule_ManualSelectDialog.ManualSelectDialogSubcomponent.Factory>() {
      @Override
      public MainModule_ManualSelectDialog.ManualSelectDialogSubcomponent.Factory get() {
        return new ManualSelectDialogSubcomponentFactory();
      }
    };
    this.settingActivitySubcomponentFactoryProvider = new Provider<MainModule_SettingActivity.SettingActivitySubcomponent.Factory>() {
      @Override
      public MainModule_SettingActivity.SettingActivitySubcomponent.Factory get() {
        return new SettingActivitySubcomponentFactory();
      }
    };
    this.sMSSenderProcessSubcomponentFactoryProvider = new Provider<MainModule_SmsSenderProcess.SMSSenderProcessSubcomponent.Factory>() {
      @Override
      public MainModule_SmsSenderProcess.SMSSenderProcessSubcomponent.Factory get() {
        return new SMSSenderProcessSubcomponentFactory();
      }
    };
    this.simpleSelectDialogSubcomponentFactoryProvider = new Provider<MainModule_SimpleSelectDialog.SimpleSelectDialogSubcomponent.Factory>() {
      @Override
      public MainModule_SimpleSelectDialog.SimpleSelectDialogSubcomponent.Factory get() {
        return new SimpleSelectDialogSubcomponentFactory();
      }
    };
    // DoubleCheck calls the AppModule method on the first get and returns that same object
    // afterwards. For example, MainActivity and ManualSelectDialog receive one AppDatabase
    // instance, because the module method runs at most once per component.
    this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(appModuleParam));
    this.provideDeviceLocationManagerProvider = DoubleCheck.provider(AppModule_ProvideDeviceLocationManagerFactory.create(appModuleParam));
    this.provideRestHelperProvider = DoubleCheck.provider(AppModule_ProvideRestHelperFactory.create(appModuleParam));
    this.providePreferencesManagerProvider = DoubleCheck.provider(AppModule_ProvidePreferencesManagerFactory.create(appModuleParam));
  }

  // Both inject overloads do the same work: the application receives a dispatcher and nothing
  // else.
  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  // Reached through AndroidInjector or AppComponentDefaults; a MainApplication passed here gets
  // the same result as the overload above.
  @Override
  public void inject(DaggerApplication instance) {
    injectDaggerApplication(instance);
  }

  private MainApplication injectMainApplication(MainApplication instance) {
    // Gives the application a dispatcher covering all five keyed classes, so their own injection
    // can be routed through it.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Each factory rejects a null target with NullPointerException before building a subcomponent;
  // the subcomponent constructors ignore the target, so it is used only for that check.
  private final class MainActivitySubcomponentFactory implements MainModule_MainActivity.MainActivitySubcomponent.Factory {
    @Override
    public MainModule_MainActivity.MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  private final class ManualSelectDialogSubcomponentFactory implements MainModule_ManualSelectDialog.ManualSelectDialogSubcomponent.Factory {
    @Override
    public MainModule_ManualSelectDialog.ManualSelectDialogSubcomponent create(ManualSelectDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new ManualSelectDialogSubcomponentImpl(arg0);
    }
  }

  private final class SettingActivitySubcomponentFactory implements MainModule_SettingActivity.SettingActivitySubcomponent.Factory {
    @Override
    public MainModule_SettingActivity.SettingActivitySubcomponent create(SettingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingActivitySubcomponentImpl(arg0);
    }
  }

  private final class SMSSenderProcessSubcomponentFactory implements MainModule_SmsSenderProcess.SMSSenderProcessSubcomponent.Factory {
    @Override
    public MainModule_SmsSenderProcess.SMSSenderProcessSubcomponent create(SMSSenderProcess arg0) {
      Preconditions.checkNotNull(arg0);
      return new SMSSenderProcessSubcomponentImpl(arg0);
    }
  }

  private final class SimpleSelectDialogSubcomponentFactory implements MainModule_SimpleSelectDialog.SimpleSelectDialogSubcomponent.Factory {
    @Override
    public MainModule_SimpleSelectDialog.SimpleSelectDialogSubcomponent create(SimpleSelectDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new SimpleSelectDialogSubcomponentImpl(arg0);
    }
  }

  // Keeps no state of its own, and every singleton comes from the outer component, so a new
  // instance per activity costs only the object itself.
  private final class MainActivitySubcomponentImpl implements MainModule_MainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity arg0) {
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Sets the location manager after construction, so the DeviceInfo constructor cannot use it.
     */
    private DeviceInfo injectDeviceInfo(DeviceInfo instance) {
      DeviceInfo_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideDeviceLocationManagerProvider.get());
      return instance;
    }

    /**
     * Not cached: every MainActivity injection constructs a new DeviceInfo from the application,
     * while its location manager is the shared singleton, the same object MainActivity itself
     * receives.
     */
    private DeviceInfo deviceInfo() {
      return injectDeviceInfo(DeviceInfo_Factory.newInstance(application));
    }

    /**
     * The base-class dispatcher is set first so the activity can inject its own fragments; the
     * remaining fields come from the four singletons plus a new DeviceInfo. After the first call,
     * each get on a DoubleCheck provider returns the cached object.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectDb(instance, DaggerAppComponent.this.provideAppDatabaseProvider.get());
      MainActivity_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideDeviceLocationManagerProvider.get());
      MainActivity_MembersInjector.injectRestHelper(instance, DaggerAppComponent.this.provideRestHelperProvider.get());
      MainActivity_MembersInjector.injectDeviceInfo(instance, deviceInfo());
      MainActivity_MembersInjector.injectPfm(instance, DaggerAppComponent.this.providePreferencesManagerProvider.get());
      return instance;
    }
  }

  private final class ManualSelectDialogSubcomponentImpl implements MainModule_ManualSelectDialog.ManualSelectDialogSubcomponent {
    private ManualSelectDialogSubcomponentImpl(ManualSelectDialog arg0) {
    }

    @Override
    public void inject(ManualSelectDialog arg0) {
      injectManualSelectDialog(arg0);
    }

    /**
     * Gets a dispatcher for nested injection and the shared AppDatabase, nothing else.
     */
    private ManualSelectDialog injectManualSelectDialog(ManualSelectDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ManualSelectDialog_MembersInjector.injectDb(instance, DaggerAppComponent.this.provideAppDatabaseProvider.get());
      return instance;
    }
  }

  private final class SettingActivitySubcomponentImpl implements MainModule_SettingActivity.SettingActivitySubcomponent {
    private SettingActivitySubcomponentImpl(SettingActivity arg0) {
    }

    @Override
    public void inject(SettingActivity arg0) {
      injectSettingActivity(arg0);
    }

    /**
     * Besides the dispatcher, only the preferences manager is injected; it is the same instance
     * that SimpleSelectDialog and MainActivity receive.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SettingActivity_MembersInjector.injectPfm(instance, DaggerAppComponent.this.providePreferencesManagerProvider.get());
      return instance;
    }
  }

  private final class SMSSenderProcessSubcomponentImpl implements MainModule_SmsSenderProcess.SMSSenderProcessSubcomponent {
    private SMSSenderProcessSubcomponentImpl(SMSSenderProcess arg0) {
    }

    /**
     * Leaves the target untouched; the map entry is still needed so that dispatching for
     * SMSSenderProcess finds a factory instead of failing.
     */
    @Override
    public void inject(SMSSenderProcess arg0) {
    }
  }

  private final class SimpleSelectDialogSubcomponentImpl implements MainModule_SimpleSelectDialog.SimpleSelectDialogSubcomponent {
    private SimpleSelectDialogSubcomponentImpl(SimpleSelectDialog arg0) {
    }

    @Override
    public void inject(SimpleSelectDialog arg0) {
      injectSimpleSelectDialog(arg0);
    }

    /**
     * Receives the dispatcher and the shared PreferencesManager.
     */
    private SimpleSelectDialog injectSimpleSelectDialog(SimpleSelectDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SimpleSelectDialog_MembersInjector.injectPfm(instance, DaggerAppComponent.this.providePreferencesManagerProvider.get());
      return instance;
    }
  }

  // Setters reject null at once with NullPointerException, and calling a setter twice keeps the
  // last value.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private AppModule appModule;

    @Override
    public Builder application(Application applicationParam) {
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public Builder appModule(AppModule appModuleParam) {
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was never called, so
      // no component is built with a null module or application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule, application);
    }
  }
}
