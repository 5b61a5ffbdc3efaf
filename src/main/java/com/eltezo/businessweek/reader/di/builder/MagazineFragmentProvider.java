/*
 * Contributes a members injector for the magazine container fragment, with no extra modules in its
 * subcomponent.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.magazine.MagazineContainerFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MagazineFragmentProvider {
    @ContributesAndroidInjector
    abstract MagazineContainerFragment provideHotContainerFactory();
}
