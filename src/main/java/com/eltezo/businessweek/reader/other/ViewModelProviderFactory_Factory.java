/*
 * Dagger Factory that builds a ViewModelProviderFactory from the DataManager its provider
 * supplies. get creates a new instance on every call. The static create builds the factory itself,
 * and newInstance builds the object directly without going through a provider.
 */
package com.eltezo.businessweek.reader.other;

import com.eltezo.businessweek.reader.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelProviderFactory_Factory implements Factory<ViewModelProviderFactory> {
  private final Provider<DataManager> dataManagerProvider;

  public ViewModelProviderFactory_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ViewModelProviderFactory get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ViewModelProviderFactory_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ViewModelProviderFactory_Factory(dataManagerProvider);
  }

  public static ViewModelProviderFactory newInstance(DataManager dataManager) {
    return new ViewModelProviderFactory(dataManager);
  }
}
