/*
 * Supplies MainActivity's injected fields from two providers. It holds one provider for the
 * dispatching Android injector and one for the view-model factory. The static create method builds
 * an instance from both providers. injectMembers first hands the dispatching injector to the base
 * activity's static injector, and only then assigns the factory field. The base-class field is
 * therefore set before the subclass field.
 */
package com.eltezo.businessweek.reader.ui;

import com.eltezo.businessweek.reader.other.ViewModelProviderFactory;
import com.eltezo.businessweek.reader.other.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      activityDispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProviderFactory> factoryProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider,
      Provider<ViewModelProviderFactory> factoryProvider) {
    return new MainActivity_MembersInjector(
        activityDispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider's get() is called on every injection, so the provider alone decides whether
    // instances are shared.
    BaseActivity_MembersInjector.injectActivityDispatchingAndroidInjector(
        instance, activityDispatchingAndroidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(
      MainActivity instance, ViewModelProviderFactory factory) {
    // Writes the field directly, so it cannot be private; callers may use this static method
    // without building an injector.
    instance.factory = factory;
  }
}
