package test.com.carefulsupport.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import test.com.carefulsupport.sip.SimpleSelectDialog;

/**
 * Attaches SimpleSelectDialog's injector subcomponent to whichever component installs this module.
 */
@Module(subcomponents = MainModule_SimpleSelectDialog.SimpleSelectDialogSubcomponent.class)
public abstract class MainModule_SimpleSelectDialog
{
    private MainModule_SimpleSelectDialog() {}

    /**
     * The map key must be exactly SimpleSelectDialog.class, because the dispatching injector looks
     * up factories by the runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(SimpleSelectDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SimpleSelectDialogSubcomponent.Factory factory);

    @Subcomponent
    public interface SimpleSelectDialogSubcomponent extends AndroidInjector<SimpleSelectDialog>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SimpleSelectDialog> {}
    }

}
