/*
 * Contributes a members injector for the web fragment whose subcomponent also installs the
 * login-for-web module, adding its bindings to that fragment's graph.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.di.module.LoginForWebModule;
import com.eltezo.businessweek.reader.ui.web.WebFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class WebFragmentProvider {
    @ContributesAndroidInjector(modules = {LoginForWebModule.class})
    abstract WebFragment provideWebFragmentFactory();
}
