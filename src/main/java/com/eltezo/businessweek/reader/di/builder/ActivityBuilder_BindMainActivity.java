/*
 * Registers the main activity's injector factory in a map keyed by class and defines the
 * subcomponent that factory builds. Injecting the activity looks the factory up by its class,
 * creates the subcomponent with the seven fragment modules, and injects the instance.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindMainActivity {
  /**
   * Private constructor: the module holds only abstract declarations and is never instantiated.
   */
  private ActivityBuilder_BindMainActivity() {}

  /**
   * A second binding for the same class key would fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {
          IndexFragmentProvider.class,
          PodcastFragmentProvider.class,
          MagazineFragmentProvider.class,
          SelectFragmentProvider.class,
          MyFragmentProvider.class,
          WebFragmentProvider.class,
          OperationFragmentProvider.class})
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
