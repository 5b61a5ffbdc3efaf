/*
 * Dagger members injector that sets a WebFragment's view model factory and its Google, Facebook
 * and Line login helpers, each taken from its own provider.
 */
package com.eltezo.businessweek.reader.ui.web;

import com.eltezo.businessweek.reader.other.ViewModelProviderFactory;
import com.eltezo.businessweek.reader.other.login.Facebook;
import com.eltezo.businessweek.reader.other.login.Google;
import com.eltezo.businessweek.reader.other.login.Line;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<ViewModelProviderFactory> factoryProvider;

  private final Provider<Google> googleProvider;

  private final Provider<Facebook> facebookProvider;

  private final Provider<Line> lineProvider;

  public WebFragment_MembersInjector(Provider<ViewModelProviderFactory> factoryProvider,
      Provider<Google> googleProvider, Provider<Facebook> facebookProvider,
      Provider<Line> lineProvider) {
    this.factoryProvider = factoryProvider;
    this.googleProvider = googleProvider;
    this.facebookProvider = facebookProvider;
    this.lineProvider = lineProvider;
  }

  public static MembersInjector<WebFragment> create(Provider<ViewModelProviderFactory> factoryProvider,
      Provider<Google> googleProvider, Provider<Facebook> facebookProvider,
      Provider<Line> lineProvider) {
    return new WebFragment_MembersInjector(factoryProvider, googleProvider, facebookProvider, lineProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    // Injects the four fields in order: factory, Google, Facebook, Line. get() is called once on
    // each provider per injection, so adding a field means adding a provider, a constructor and
    // create parameter, and a line here.
    injectFactory(instance, factoryProvider.get());
    injectGoogle(instance, googleProvider.get());
    injectFacebook(instance, facebookProvider.get());
    injectLine(instance, lineProvider.get());
  }

  /**
   * These static setters assign the fields directly, so each target field in WebFragment must be
   * non-private and non-final.
   */
  public static void injectFactory(WebFragment instance, ViewModelProviderFactory factory) {
    instance.factory = factory;
  }

  public static void injectGoogle(WebFragment instance, Google google) {
    instance.google = google;
  }

  public static void injectFacebook(WebFragment instance, Facebook facebook) {
    instance.facebook = facebook;
  }

  public static void injectLine(WebFragment instance, Line line) {
    instance.line = line;
  }
}
