/*
 * Produces Facebook login helpers: get() reads the current WebFragment from fragmentProvider and
 * passes it, together with the stored module, to provideFacebook. No result is cached, so each
 * call builds a new helper.
 */
package com.eltezo.businessweek.reader.di.module;

import com.eltezo.businessweek.reader.other.login.Facebook;
import com.eltezo.businessweek.reader.ui.web.WebFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginForWebModule_ProvideFacebookFactory implements Factory<Facebook> {
  private final LoginForWebModule module;

  private final Provider<WebFragment> fragmentProvider;

  public LoginForWebModule_ProvideFacebookFactory(LoginForWebModule module,
      Provider<WebFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Facebook get() {
    return provideFacebook(module, fragmentProvider.get());
  }

  public static LoginForWebModule_ProvideFacebookFactory create(LoginForWebModule module,
      Provider<WebFragment> fragmentProvider) {
    return new LoginForWebModule_ProvideFacebookFactory(module, fragmentProvider);
  }

  /**
   * Also callable directly when the fragment is already at hand; a null result from the module
   * method makes checkNotNullFromProvides throw NullPointerException instead of returning null.
   */
  public static Facebook provideFacebook(LoginForWebModule instance, WebFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideFacebook(fragment));
  }
}
