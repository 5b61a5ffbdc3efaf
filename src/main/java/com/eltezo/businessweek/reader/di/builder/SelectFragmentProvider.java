/*
 * Contributes a members injector for the select container fragment, with no extra modules in its
 * subcomponent.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.select.SelectContainerFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SelectFragmentProvider {
    @ContributesAndroidInjector
    abstract SelectContainerFragment provideHotContainerFactory();
}
