/*
 * Supplies Line login helpers by combining the stored module with the WebFragment obtained from
 * fragmentProvider on each get(); nothing is cached, so each call yields a new Line.
 */
package com.eltezo.businessweek.reader.di.module;

import com.eltezo.businessweek.reader.other.login.Line;
import com.eltezo.businessweek.reader.ui.web.WebFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginForWebModule_ProvideLineFactory implements Factory<Line> {
  private final LoginForWebModule module;

  private final Provider<WebFragment> fragmentProvider;

  public LoginForWebModule_ProvideLineFactory(LoginForWebModule module,
      Provider<WebFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Line get() {
    return provideLine(module, fragmentProvider.get());
  }

  public static LoginForWebModule_ProvideLineFactory create(LoginForWebModule module,
      Provider<WebFragment> fragmentProvider) {
    return new LoginForWebModule_ProvideLineFactory(module, fragmentProvider);
  }

  public static Line provideLine(LoginForWebModule instance, WebFragment fragment) {
    // A null return from LoginForWebModule.provideLine is turned into a NullPointerException here
    // rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLine(fragment));
  }
}
