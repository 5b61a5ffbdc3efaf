/*
 * Contributes a members injector for the my container fragment, with no extra modules.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.my.MyContainerFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MyFragmentProvider {
    @ContributesAndroidInjector
    abstract MyContainerFragment provideMyContainerFactory();
}
