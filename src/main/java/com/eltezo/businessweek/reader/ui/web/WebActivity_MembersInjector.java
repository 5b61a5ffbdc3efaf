/*
 * Dagger members injector that fills a WebActivity's injected fields from providers: first the
 * base activity's Android injector, then the view model factory.
 */
package com.eltezo.businessweek.reader.ui.web;

import com.eltezo.businessweek.reader.other.ViewModelProviderFactory;
import com.eltezo.businessweek.reader.other.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProviderFactory> factoryProvider;

  public WebActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new WebActivity_MembersInjector(activityDispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // Each injection takes a fresh get() from both providers, in this order; whether that yields a
    // new or shared object depends on how each provider is scoped.
    BaseActivity_MembersInjector.injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so that components can inject this one field on its own; it assigns the field directly,
   * so factory must stay non-private and non-final.
   */
  public static void injectFactory(WebActivity instance, ViewModelProviderFactory factory) {
    instance.factory = factory;
  }
}
