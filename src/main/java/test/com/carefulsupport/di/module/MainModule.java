/*
 * Dagger module that binds Context to the Application and declares injectors for MainActivity,
 * SettingActivity, ManualSelectDialog, SimpleSelectDialog and SMSSenderProcess, so each can have
 * its fields filled through the dagger.android dispatching injector.
 */
package test.com.carefulsupport.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import test.com.carefulsupport.SettingActivity;
import test.com.carefulsupport.helpers.SMSSenderProcess;
import test.com.carefulsupport.manual.ManualSelectDialog;
import test.com.carefulsupport.sip.SimpleSelectDialog;
import test.com.carefulsupport.ui.activity.MainActivity;

@Module
public abstract class MainModule
{

    /**
     * Any binding that asks for Context gets the Application object itself, not a screen's
     * context.
     */
    @Binds
    abstract Context provideContext(Application provider);

    /**
     * These methods only name a type; the MainModule_* modules below hold each matching
     * subcomponent and its factory entry.
     */
    @ContributesAndroidInjector()
    public abstract ManualSelectDialog manualSelectDialog();

    @ContributesAndroidInjector()
    public abstract MainActivity mainActivity();

    @ContributesAndroidInjector()
    public abstract SMSSenderProcess smsSenderProcess();

    @ContributesAndroidInjector()
    public abstract SettingActivity settingActivity();

    @ContributesAndroidInjector()
    public abstract SimpleSelectDialog simpleSelectDialog();
}
