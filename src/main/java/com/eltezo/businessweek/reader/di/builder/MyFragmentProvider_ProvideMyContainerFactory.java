/*
 * Places the my container fragment's subcomponent factory into the class-keyed injector map.
 * Injecting that fragment finds the factory by class, builds a fresh subcomponent, and injects its
 * members from it.
 */
package com.eltezo.businessweek.reader.di.builder;

import com.eltezo.businessweek.reader.ui.my.MyContainerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MyFragmentProvider_ProvideMyContainerFactory.MyContainerFragmentSubcomponent.class
)
public abstract class MyFragmentProvider_ProvideMyContainerFactory {
  /**
   * Never instantiated; only the abstract declarations matter.
   */
  private MyFragmentProvider_ProvideMyContainerFactory() {}

  @Binds
  @IntoMap
  @ClassKey(MyContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyContainerFragmentSubcomponent.Factory builder);

  /**
   * Installs no modules, so the fragment gets only bindings inherited from parent components.
   */
  @Subcomponent
  public interface MyContainerFragmentSubcomponent extends AndroidInjector<MyContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyContainerFragment> {}
  }
}
