/*
 * Supplies ApiClientImp values to the graph by calling the module's provideApiClient with an
 * ApiClient taken from apiClientProvider. get() repeats this on every call, with no caching in
 * this class, and a null result ends in an exception rather than being passed on.
 */
package com.eltezo.businessweek.reader.di.module;

import com.eltezo.businessweek.reader.connect.ApiClient;
import com.eltezo.businessweek.reader.connect.ApiClientImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiClientFactory implements Factory<ApiClientImp> {
  private final AppModule module;

  private final Provider<ApiClient> apiClientProvider;

  public AppModule_ProvideApiClientFactory(AppModule module,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ApiClientImp get() {
    return provideApiClient(module, apiClientProvider.get());
  }

  public static AppModule_ProvideApiClientFactory create(AppModule module,
      Provider<ApiClient> apiClientProvider) {
    return new AppModule_ProvideApiClientFactory(module, apiClientProvider);
  }

  public static ApiClientImp provideApiClient(AppModule instance, ApiClient apiClient) {
    // checkNotNullFromProvides throws NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient(apiClient));
  }
}
