/*
 * Contributes a members injector for the index container fragment, with no extra modules in its
 * subcomponent.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.index.IndexContainerFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class IndexFragmentProvider {
    @ContributesAndroidInjector
    abstract IndexContainerFragment provideHomeContainerFragmentFactory();
}
