/*
 * Declares a subcomponent that injects MainActivity and places its factory in the AndroidInjector
 * factory map under the key MainActivity.class. DispatchingAndroidInjector looks up that key when
 * an instance asks to be injected.
 */
package test.com.carefulsupport.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import test.com.carefulsupport.ui.activity.MainActivity;

@Module(subcomponents = MainModule_MainActivity.MainActivitySubcomponent.class)
public abstract class MainModule_MainActivity
{
    /**
     * Never instantiated; only the annotations are read.
     */
    private MainModule_MainActivity() {}

    /**
     * The key is matched against the instance's exact class, so a subclass would not find this
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MainActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {}
    }

}
