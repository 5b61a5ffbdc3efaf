/*
 * Contributes a members injector for the operation fragment, with no extra modules in its
 * subcomponent.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.operation.OperationFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class OperationFragmentProvider {
    @ContributesAndroidInjector
    abstract OperationFragment provideOperationFactory();
}
