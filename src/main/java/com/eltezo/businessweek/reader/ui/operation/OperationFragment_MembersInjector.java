/*
 * Assigns a ViewModelProviderFactory to OperationFragment's package-visible factory field, taking
 * a fresh value from the provider on each injectMembers call.
 */
package com.eltezo.businessweek.reader.ui.operation;

import com.eltezo.businessweek.reader.other.ViewModelProviderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperationFragment_MembersInjector implements MembersInjector<OperationFragment> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  public OperationFragment_MembersInjector(Provider<ViewModelProviderFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<OperationFragment> create(
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new OperationFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(OperationFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, which is why factory in OperationFragment must stay non-private and
   * in this package.
   */
  public static void injectFactory(OperationFragment instance, ViewModelProviderFactory factory) {
    instance.factory = factory;
  }
}
