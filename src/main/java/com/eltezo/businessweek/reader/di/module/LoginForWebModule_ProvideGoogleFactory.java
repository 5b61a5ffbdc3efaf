/*
 * Supplies Google login helpers: get() takes the WebFragment currently offered by fragmentProvider
 * and hands it, with the module instance, to provideGoogle, so a new helper is made on every call.
 */
package com.eltezo.businessweek.reader.di.module;

import com.eltezo.businessweek.reader.other.login.Google;
import com.eltezo.businessweek.reader.ui.web.WebFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginForWebModule_ProvideGoogleFactory implements Factory<Google> {
  private final LoginForWebModule module;

  private final Provider<WebFragment> fragmentProvider;

  public LoginForWebModule_ProvideGoogleFactory(LoginForWebModule module,
      Provider<WebFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Google get() {
    return provideGoogle(module, fragmentProvider.get());
  }

  public static LoginForWebModule_ProvideGoogleFactory create(LoginForWebModule module,
      Provider<WebFragment> fragmentProvider) {
    return new LoginForWebModule_ProvideGoogleFactory(module, fragmentProvider);
  }

  public static Google provideGoogle(LoginForWebModule instance, WebFragment fragment) {
    // The static form lets a caller build a helper from a fragment directly; if the module returns
    // null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogle(fragment));
  }
}
