/*
 * Places the web fragment's subcomponent factory into the class-keyed injector map. Injecting the
 * fragment finds the factory by class, builds a subcomponent that adds the login-for-web module's
 * bindings, and injects the fragment from it.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.di.module.LoginForWebModule;
import com.eltezo.businessweek.reader.ui.web.WebFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent.class
)
public abstract class WebFragmentProvider_ProvideWebFragmentFactory {
  /**
   * Never instantiated; only the abstract declarations matter.
   */
  private WebFragmentProvider_ProvideWebFragmentFactory() {}

  @Binds
  @IntoMap
  @ClassKey(WebFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebFragmentSubcomponent.Factory builder);

  /**
   * Bindings from this module exist only inside this fragment's subcomponent, not in the parent
   * activity's graph.
   */
  @Subcomponent(modules = LoginForWebModule.class)
  public interface WebFragmentSubcomponent extends AndroidInjector<WebFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebFragment> {}
  }
}
