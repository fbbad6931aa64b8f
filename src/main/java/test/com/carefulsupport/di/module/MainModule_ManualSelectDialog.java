/*
 * Supplies injection for ManualSelectDialog by declaring a one-purpose subcomponent and adding its
 * factory to the class-keyed injector map. When the dialog attaches, the dispatching injector
 * finds this factory by class and creates the subcomponent.
 */
package test.com.carefulsupport.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import test.com.carefulsupport.manual.ManualSelectDialog;

@Module(subcomponents = MainModule_ManualSelectDialog.ManualSelectDialogSubcomponent.class)
public abstract class MainModule_ManualSelectDialog
{
    /**
     * Holds only annotations, so it is never constructed.
     */
    private MainModule_ManualSelectDialog() {}

    /**
     * Map entry keyed by the exact ManualSelectDialog class.
     */
    @Binds
    @IntoMap
    @ClassKey(ManualSelectDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ManualSelectDialogSubcomponent.Factory factory);

    @Subcomponent
    public interface ManualSelectDialogSubcomponent extends AndroidInjector<ManualSelectDialog>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ManualSelectDialog> {}
    }

}
