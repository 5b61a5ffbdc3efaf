/*
 * Supplies DataManagerImp values by passing a DataManager from dataManagerProvider to the module's
 * provideDataManager. Each get() fetches the dependency again and calls the module again, because
 * nothing is cached here.
 */
package com.eltezo.businessweek.reader.di.module;

import com.eltezo.businessweek.reader.data.DataManager;
import com.eltezo.businessweek.reader.data.DataManagerImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManagerImp> {
  private final AppModule module;

  private final Provider<DataManager> dataManagerProvider;

  public AppModule_ProvideDataManagerFactory(AppModule module,
      Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DataManagerImp get() {
    return provideDataManager(module, dataManagerProvider.get());
  }

  /**
   * create() and the constructor are interchangeable. The static provideDataManager lets a caller
   * skip the Provider when it already holds a DataManager, and it still rejects a null result.
   */
  public static AppModule_ProvideDataManagerFactory create(AppModule module,
      Provider<DataManager> dataManagerProvider) {
    return new AppModule_ProvideDataManagerFactory(module, dataManagerProvider);
  }

  public static DataManagerImp provideDataManager(AppModule instance, DataManager dataManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager(dataManager));
  }
}
