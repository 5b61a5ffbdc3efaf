/*
 * Adapts AppModule.provideContext into a Provider of Context. Nothing is cached in this factory,
 * so any single-instance scoping has to come from whatever wraps it.
 */
package com.eltezo.businessweek.reader.di.module;

import android.content.Context;

import com.eltezo.businessweek.reader.other.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for AppModule.provideContext. Every get() asks the application provider and hands the
 * application out as the Context.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<MyApplication> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      Provider<MyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The application is fetched from its provider on each call and then passed, with the module,
    // to the static helper.
    return provideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<MyApplication> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule instance, MyApplication application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
