/*
 * Registers a subcomponent for SettingActivity and contributes its factory to the class-keyed
 * AndroidInjector map. The dispatching injector uses that entry to build the subcomponent and fill
 * the instance's injectable fields.
 */
package test.com.carefulsupport.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import test.com.carefulsupport.SettingActivity;

@Module(subcomponents = MainModule_SettingActivity.SettingActivitySubcomponent.class)
public abstract class MainModule_SettingActivity
{
    /**
     * Never instantiated; Dagger reads only the annotations.
     */
    private MainModule_SettingActivity() {}

    /**
     * Lookup uses the exact runtime class, not superclasses.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingActivity> {}
    }

}
