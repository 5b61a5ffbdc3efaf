/*
 * Registers the web activity's injector factory in the class-keyed map and defines its
 * subcomponent. Injection looks the factory up by the activity's class, builds the subcomponent,
 * and injects the instance.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.web.WebActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilder_BindWebActivity.WebActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindWebActivity {
  private ActivityBuilder_BindWebActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WebActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebActivitySubcomponent.Factory builder);

  /**
   * Only the web fragment provider is installed, so fragment injection under this activity covers
   * the web fragment.
   */
  @Subcomponent(modules = WebFragmentProvider.class)
  public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebActivity> {}
  }
}
