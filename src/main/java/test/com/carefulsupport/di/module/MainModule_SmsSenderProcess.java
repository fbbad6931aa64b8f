/*
 * Adds injection support for SMSSenderProcess: a subcomponent named SMSSenderProcessSubcomponent
 * plus a class-keyed map entry for its factory. The dispatching injector selects this factory when
 * given an SMSSenderProcess instance.
 */
package test.com.carefulsupport.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import test.com.carefulsupport.helpers.SMSSenderProcess;

@Module(subcomponents = MainModule_SmsSenderProcess.SMSSenderProcessSubcomponent.class)
public abstract class MainModule_SmsSenderProcess
{
    /**
     * Annotation holder only; never constructed.
     */
    private MainModule_SmsSenderProcess() {}

    /**
     * Keyed by SMSSenderProcess.class exactly.
     */
    @Binds
    @IntoMap
    @ClassKey(SMSSenderProcess.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SMSSenderProcessSubcomponent.Factory factory);

    @Subcomponent
    public interface SMSSenderProcessSubcomponent extends AndroidInjector<SMSSenderProcess>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SMSSenderProcess> {}
    }

}
