/*
 * Builds the app's Dagger object graph and hands out its objects to the application, its
 * activities and their fragments. A builder takes the MyApplication instance and creates a root
 * component. The root holds four app-wide single instances (context, API client, data manager,
 * view-model factory) and child components for MainActivity and WebActivity. Each activity child
 * in turn creates children for the fragments it hosts. Injection runs top-down: the application
 * receives a dispatching injector keyed by activity class, and each injected activity receives one
 * keyed by activity and fragment class. All children reach the shared instances through a
 * back-reference to the root.
 */
package com.eltezo.businessweek.reader.di.component;

import android.content.Context;

import com.eltezo.businessweek.reader.connect.ApiClient;
import com.eltezo.businessweek.reader.connect.ApiClientImp;
import com.eltezo.businessweek.reader.connect.ApiClient_Factory;
import com.eltezo.businessweek.reader.data.DataManager;
import com.eltezo.businessweek.reader.data.DataManager_Factory;
import com.eltezo.businessweek.reader.di.builder.ActivityBuilder_BindMainActivity;
import com.eltezo.businessweek.reader.di.builder.ActivityBuilder_BindWebActivity;
import com.eltezo.businessweek.reader.di.builder.IndexFragmentProvider_ProvideHomeContainerFragmentFactory;
import com.eltezo.businessweek.reader.di.builder.MagazineFragmentProvider_ProvideHotContainerFactory;
import com.eltezo.businessweek.reader.di.builder.MyFragmentProvider_ProvideMyContainerFactory;
import com.eltezo.businessweek.reader.di.builder.OperationFragmentProvider_ProvideOperationFactory;
import com.eltezo.businessweek.reader.di.builder.PodcastFragmentProvider_ProvideChannelContainerFactory;
import com.eltezo.businessweek.reader.di.builder.SelectFragmentProvider_ProvideHotContainerFactory;
import com.eltezo.businessweek.reader.di.builder.WebFragmentProvider_ProvideWebFragmentFactory;
import com.eltezo.businessweek.reader.di.module.AppModule;
import com.eltezo.businessweek.reader.di.module.AppModule_ProvideApiClientFactory;
import com.eltezo.businessweek.reader.di.module.AppModule_ProvideContextFactory;
import com.eltezo.businessweek.reader.di.module.LoginForWebModule;
import com.eltezo.businessweek.reader.di.module.LoginForWebModule_ProvideFacebookFactory;
import com.eltezo.businessweek.reader.di.module.LoginForWebModule_ProvideGoogleFactory;
import com.eltezo.businessweek.reader.di.module.LoginForWebModule_ProvideLineFactory;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.other.MyApplication_MembersInjector;
import com.eltezo.businessweek.reader.other.ViewModelProviderFactory;
import com.eltezo.businessweek.reader.other.ViewModelProviderFactory_Factory;
import com.eltezo.businessweek.reader.other.base.BaseActivity_MembersInjector;
import com.eltezo.businessweek.reader.other.login.Facebook;
import com.eltezo.businessweek.reader.other.login.Google;
import com.eltezo.businessweek.reader.other.login.Line;
import com.eltezo.businessweek.reader.ui.MainActivity;
import com.eltezo.businessweek.reader.ui.MainActivity_MembersInjector;
import com.eltezo.businessweek.reader.ui.index.IndexContainerFragment;
import com.eltezo.businessweek.reader.ui.magazine.MagazineContainerFragment;
import com.eltezo.businessweek.reader.ui.my.MyContainerFragment;
import com.eltezo.businessweek.reader.ui.operation.OperationFragment;
import com.eltezo.businessweek.reader.ui.operation.OperationFragment_MembersInjector;
import com.eltezo.businessweek.reader.ui.podcast.PodcastContainerFragment;
import com.eltezo.businessweek.reader.ui.select.SelectContainerFragment;
import com.eltezo.businessweek.reader.ui.web.WebActivity;
import com.eltezo.businessweek.reader.ui.web.WebActivity_MembersInjector;
import com.eltezo.businessweek.reader.ui.web.WebFragment;
import com.eltezo.businessweek.reader.ui.web.WebFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Public entry point: it cannot be instantiated, and callers obtain a component only through
 * builder(). The class-level unchecked suppression covers the raw Provider casts used when filling
 * the dispatching maps.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent {
  /**
   * Private so the only way to get a component is builder().build().
   */
  private DaggerAppComponent() {}

  /**
   * Returns a new, independent Builder on each call, so two builders never share an application or
   * a graph.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the required MyApplication until build() is called. It has no other settings, because
   * AppModule is always created internally.
   */
  private static final class Builder implements AppComponent.Builder {
    private MyApplication application;

    /**
     * Rejects null at once (checkNotNull throws NullPointerException) instead of failing later in
     * build(). It returns this for chaining, and a second call replaces the stored application.
     */
    @Override
    public Builder application(MyApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Each call creates a new AppModule and a new root, so calling build() twice yields two graphs
     * whose single instances are not shared.
     */
    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called, so a root can never be
      // built without its application.
      Preconditions.checkBuilderRequirement(application, MyApplication.class);
      return new AppComponentImpl(new AppModule(), application);
    }
  }

  /**
   * Root component; it owns every app-wide provider and is passed by reference into every child
   * component and factory.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference used by the anonymous providers in initialize, so each activity factory they
     * create receives this root.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Assigned in initialize, not in a field initializer, so it cannot be final. Each get() on the
     * provider creates a new factory object, which keeps no state beyond the root reference.
     */
    private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilder_BindWebActivity.WebActivitySubcomponent.Factory> webActivitySubcomponentFactoryProvider;

    /**
     * Wrapped in DoubleCheck, so AppModule's context provision runs at most once per root and
     * every caller gets the same Context.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Wraps the exact MyApplication given to the builder. It is assigned inside the
     * context-provider expression in initialize.
     */
    private Provider<MyApplication> applicationProvider;

    /**
     * ApiClientImp produced by AppModule from the scoped ApiClient below, and cached so it is
     * created once per root.
     */
    private Provider<ApiClientImp> provideApiClientProvider;

    /**
     * Scoped ApiClient that feeds AppModule's ApiClientImp provision; assigned inline in
     * initialize.
     */
    private Provider<ApiClient> apiClientProvider;

    /**
     * Single DataManager built from the cached context and ApiClientImp providers.
     */
    private Provider<DataManager> dataManagerProvider;

    /**
     * Single view-model factory; every activity and fragment injection in this graph reads it
     * through this field, so they all share one instance.
     */
    private Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

    /**
     * All provider wiring happens in initialize; the module and application are not kept as
     * fields.
     */
    private AppComponentImpl(AppModule appModuleParam, MyApplication applicationParam) {

      initialize(appModuleParam, applicationParam);

    }

    /**
     * Maps each activity class to the provider of its child-component factory. Only MainActivity
     * and WebActivity appear, so the dispatching injector built from this map throws
     * IllegalArgumentException for any other activity class. The raw (Provider) casts are needed
     * because the concrete factory types do not match the wildcard value type.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider, WebActivity.class, (Provider) webActivitySubcomponentFactoryProvider);
    }

    /**
     * Builds a new dispatching injector on each call from the class-keyed map above. The
     * string-keyed map passed second is empty, so lookup relies on class keys alone.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Order matters: the context and ApiClientImp providers must be assigned before the
     * DataManager factory reads them. If that line moved up, DataManager_Factory would capture
     * null providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final MyApplication applicationParam) {
      // Lazy: no MainActivity factory exists until the dispatching injector calls get(), and each
      // call creates a new one.
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.webActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindWebActivity.WebActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindWebActivity.WebActivitySubcomponent.Factory get() {
          return new WebActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Reads inside-out: the application is wrapped in an InstanceFactory (also stored in
      // applicationProvider), passed to AppModule's context provision, then cached by DoubleCheck.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider = InstanceFactory.<MyApplication>create(applicationParam)));
      // ApiClient_Factory is cached first and stored in apiClientProvider, then fed to AppModule's
      // provideApiClient. The resulting ApiClientImp is cached as well.
      this.provideApiClientProvider = DoubleCheck.provider(AppModule_ProvideApiClientFactory.create(appModuleParam, apiClientProvider = DoubleCheck.provider(ApiClient_Factory.create())));
      // Chain for the view-model factory: context plus ApiClientImp go into DataManager, which is
      // cached and stored in dataManagerProvider. That DataManager goes into
      // ViewModelProviderFactory, which is cached again. The first get() on
      // viewModelProviderFactoryProvider creates all four in turn.
      this.viewModelProviderFactoryProvider = DoubleCheck.provider(ViewModelProviderFactory_Factory.create(dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(provideContextProvider, provideApiClientProvider))));
    }

    @Override
    public void inject(MyApplication app) {
      injectMyApplication(app);
    }

    /**
     * Sets only the application's activity dispatching injector; each call supplies a newly built
     * injector over the same shared providers.
     */
    private MyApplication injectMyApplication(MyApplication instance) {
      MyApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Captures the root so every MainActivity child it creates can reach the shared single
     * instances.
     */
    private static final class MainActivitySubcomponentFactory implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityBuilder_BindMainActivity.MainActivitySubcomponent create(MainActivity instance) {
        // Null check first: a null activity throws NullPointerException before any child component
        // is built.
        Preconditions.checkNotNull(instance);
        return new MainActivitySubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Child component for one MainActivity instance; it holds factory providers for the seven
     * fragment types this activity can host.
     */
    private static final class MainActivitySubcomponentImpl implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      /**
       * Self-reference passed into fragment factories, so each fragment child knows its parent
       * activity component.
       */
      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

      /**
       * Like the six provider fields after it, this is assigned in initialize and hands out a new
       * fragment factory on each get().
       */
      private Provider<IndexFragmentProvider_ProvideHomeContainerFragmentFactory.IndexContainerFragmentSubcomponent.Factory> indexContainerFragmentSubcomponentFactoryProvider;

      private Provider<PodcastFragmentProvider_ProvideChannelContainerFactory.PodcastContainerFragmentSubcomponent.Factory> podcastContainerFragmentSubcomponentFactoryProvider;

      private Provider<MagazineFragmentProvider_ProvideHotContainerFactory.MagazineContainerFragmentSubcomponent.Factory> magazineContainerFragmentSubcomponentFactoryProvider;

      private Provider<SelectFragmentProvider_ProvideHotContainerFactory.SelectContainerFragmentSubcomponent.Factory> selectContainerFragmentSubcomponentFactoryProvider;

      private Provider<MyFragmentProvider_ProvideMyContainerFactory.MyContainerFragmentSubcomponent.Factory> myContainerFragmentSubcomponentFactoryProvider;

      private Provider<WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent.Factory> webFragmentSubcomponentFactoryProvider;

      private Provider<OperationFragmentProvider_ProvideOperationFactory.OperationFragmentSubcomponent.Factory> operationFragmentSubcomponentFactoryProvider;

      /**
       * The activity instance is passed to initialize but not stored; the fragment factories do
       * not need it.
       */
      private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity instance) {
        this.appComponentImpl = appComponentImpl;

        initialize(instance);

      }

      /**
       * Nine entries: the two activity factories taken from the root plus the seven fragment
       * factories of this child, matching the expected size of 9. Injecting a fragment class not
       * listed here through this activity's injector throws IllegalArgumentException.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(9).put(MainActivity.class, (Provider) appComponentImpl.mainActivitySubcomponentFactoryProvider).put(WebActivity.class, (Provider) appComponentImpl.webActivitySubcomponentFactoryProvider).put(IndexContainerFragment.class, (Provider) indexContainerFragmentSubcomponentFactoryProvider).put(PodcastContainerFragment.class, (Provider) podcastContainerFragmentSubcomponentFactoryProvider).put(MagazineContainerFragment.class, (Provider) magazineContainerFragmentSubcomponentFactoryProvider).put(SelectContainerFragment.class, (Provider) selectContainerFragmentSubcomponentFactoryProvider).put(MyContainerFragment.class, (Provider) myContainerFragmentSubcomponentFactoryProvider).put(WebFragment.class, (Provider) webFragmentSubcomponentFactoryProvider).put(OperationFragment.class, (Provider) operationFragmentSubcomponentFactoryProvider).build();
      }

      /**
       * New injector on each call, as in the root; it is built only when this activity is
       * injected.
       */
      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
      }

      /**
       * Each provider below captures both the root and this child, so fragment children can reach
       * app-wide and activity-level state.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final MainActivity instance) {
        this.indexContainerFragmentSubcomponentFactoryProvider = new Provider<IndexFragmentProvider_ProvideHomeContainerFragmentFactory.IndexContainerFragmentSubcomponent.Factory>() {
          @Override
          public IndexFragmentProvider_ProvideHomeContainerFragmentFactory.IndexContainerFragmentSubcomponent.Factory get() {
            return new IndexContainerFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.podcastContainerFragmentSubcomponentFactoryProvider = new Provider<PodcastFragmentProvider_ProvideChannelContainerFactory.PodcastContainerFragmentSubcomponent.Factory>() {
          @Override
          public PodcastFragmentProvider_ProvideChannelContainerFactory.PodcastContainerFragmentSubcomponent.Factory get() {
            return new PodcastContainerFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.magazineContainerFragmentSubcomponentFactoryProvider = new Provider<MagazineFragmentProvider_ProvideHotContainerFactory.MagazineContainerFragmentSubcomponent.Factory>() {
          @Override
          public MagazineFragmentProvider_ProvideHotContainerFactory.MagazineContainerFragmentSubcomponent.Factory get() {
            return new MagazineContainerFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.selectContainerFragmentSubcomponentFactoryProvider = new Provider<SelectFragmentProvider_ProvideHotContainerFactory.SelectContainerFragmentSubcomponent.Factory>() {
          @Override
          public SelectFragmentProvider_ProvideHotContainerFactory.SelectContainerFragmentSubcomponent.Factory get() {
            return new SelectContainerFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.myContainerFragmentSubcomponentFactoryProvider = new Provider<MyFragmentProvider_ProvideMyContainerFactory.MyContainerFragmentSubcomponent.Factory>() {
          @Override
          public MyFragmentProvider_ProvideMyContainerFactory.MyContainerFragmentSubcomponent.Factory get() {
            return new MyContainerFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.webFragmentSubcomponentFactoryProvider = new Provider<WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent.Factory>() {
          @Override
          public WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent.Factory get() {
            // Uses the MainActivity-specific WebFragment factory. A WebFragment injected from
            // WebActivity goes through WebActivity's separate factory instead.
            return new MainActivityWebFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
        this.operationFragmentSubcomponentFactoryProvider = new Provider<OperationFragmentProvider_ProvideOperationFactory.OperationFragmentSubcomponent.Factory>() {
          @Override
          public OperationFragmentProvider_ProvideOperationFactory.OperationFragmentSubcomponent.Factory get() {
            return new OperationFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
          }
        };
      }

      @Override
      public void inject(MainActivity instance) {
        injectMainActivity(instance);
      }

      /**
       * Sets the fragment dispatching injector first and then the shared view-model factory.
       * Calling get() here may create the whole DataManager chain on first use.
       */
      private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        MainActivity_MembersInjector.injectFactory(instance, appComponentImpl.viewModelProviderFactoryProvider.get());
        return instance;
      }

      /**
       * Factory for the index container fragment's child component; it only carries the root and
       * parent references forward.
       */
      private static final class IndexContainerFragmentSubcomponentFactory implements IndexFragmentProvider_ProvideHomeContainerFragmentFactory.IndexContainerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private IndexContainerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public IndexFragmentProvider_ProvideHomeContainerFragmentFactory.IndexContainerFragmentSubcomponent create(IndexContainerFragment instance) {
          // A null fragment throws NullPointerException before the child is created.
          Preconditions.checkNotNull(instance);
          return new IndexContainerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
        }
      }

      /**
       * Child component for one index container fragment; it keeps its parent references, but its
       * inject sets nothing.
       */
      private static final class IndexContainerFragmentSubcomponentImpl implements IndexFragmentProvider_ProvideHomeContainerFragmentFactory.IndexContainerFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final IndexContainerFragmentSubcomponentImpl indexContainerFragmentSubcomponentImpl = this;

        private IndexContainerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, IndexContainerFragment instance) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

        }

        /**
         * Does nothing to the fragment. The child exists so that the class-keyed lookup for this
         * fragment resolves and does not throw.
         */
        @Override
        public void inject(IndexContainerFragment instance) {
        }
      }

      /**
       * Factory for the podcast container fragment's child; same shape as the index one.
       */
      private static final class PodcastContainerFragmentSubcomponentFactory implements PodcastFragmentProvider_ProvideChannelContainerFactory.PodcastContainerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private PodcastContainerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public PodcastFragmentProvider_ProvideChannelContainerFactory.PodcastContainerFragmentSubcomponent create(PodcastContainerFragment instance) {
          // Throws NullPointerException on a null fragment.
          Preconditions.checkNotNull(instance);
          return new PodcastContainerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
        }
      }

      /**
       * Child for one podcast container fragment; it stores the parent references only.
       */
      private static final class PodcastContainerFragmentSubcomponentImpl implements PodcastFragmentProvider_ProvideChannelContainerFactory.PodcastContainerFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final PodcastContainerFragmentSubcomponentImpl podcastContainerFragmentSubcomponentImpl = this;

        private PodcastContainerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PodcastContainerFragment instance) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

        }

        /**
         * Leaves the fragment unchanged; registration in the activity map is what lets its
         * injection call succeed.
         */
        @Override
        public void inject(PodcastContainerFragment instance) {
        }
      }

      /**
       * Factory for the magazine container fragment's child component.
       */
      private static final class MagazineContainerFragmentSubcomponentFactory implements MagazineFragmentProvider_ProvideHotContainerFactory.MagazineContainerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private MagazineContainerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MagazineFragmentProvider_ProvideHotContainerFactory.MagazineContainerFragmentSubcomponent create(MagazineContainerFragment instance) {
          // Throws NullPointerException on a null fragment.
          Preconditions.checkNotNull(instance);
          return new MagazineContainerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
        }
      }

      /**
       * Child for one magazine container fragment; holds parent references only.
       */
      private static final class MagazineContainerFragmentSubcomponentImpl implements MagazineFragmentProvider_ProvideHotContainerFactory.MagazineContainerFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final MagazineContainerFragmentSubcomponentImpl magazineContainerFragmentSubcomponentImpl = this;

        private MagazineContainerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MagazineContainerFragment instance) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

        }

        /**
         * Leaves the fragment unchanged.
         */
        @Override
        public void inject(MagazineContainerFragment instance) {
        }
      }

      /**
       * Factory for the select container fragment's child component.
       */
      private static final class SelectContainerFragmentSubcomponentFactory implements SelectFragmentProvider_ProvideHotContainerFactory.SelectContainerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private SelectContainerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public SelectFragmentProvider_ProvideHotContainerFactory.SelectContainerFragmentSubcomponent create(SelectContainerFragment instance) {
          // Throws NullPointerException on a null fragment.
          Preconditions.checkNotNull(instance);
          return new SelectContainerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
        }
      }

      /**
       * Child for one select container fragment; holds parent references only.
       */
      private static final class SelectContainerFragmentSubcomponentImpl implements SelectFragmentProvider_ProvideHotContainerFactory.SelectContainerFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final SelectContainerFragmentSubcomponentImpl selectContainerFragmentSubcomponentImpl = this;

        private SelectContainerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SelectContainerFragment instance) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

        }

        /**
         * Leaves the fragment unchanged.
         */
        @Override
        public void inject(SelectContainerFragment instance) {
        }
      }

      /**
       * Factory for the "My" container fragment's child component.
       */
      private static final class MyContainerFragmentSubcomponentFactory implements MyFragmentProvider_ProvideMyContainerFactory.MyContainerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private MyContainerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public MyFragmentProvider_ProvideMyContainerFactory.MyContainerFragmentSubcomponent create(MyContainerFragment instance) {
          // Throws NullPointerException on a null fragment.
          Preconditions.checkNotNull(instance);
          return new MyContainerFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
        }
      }

      /**
       * Child for one "My" container fragment; holds parent references only.
       */
      private static final class MyContainerFragmentSubcomponentImpl implements MyFragmentProvider_ProvideMyContainerFactory.MyContainerFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final MyContainerFragmentSubcomponentImpl myContainerFragmentSubcomponentImpl = this;

        private MyContainerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MyContainerFragment instance) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

        }

        /**
         * Leaves the fragment unchanged.
         */
        @Override
        public void inject(MyContainerFragment instance) {
        }
      }

      /**
       * WebFragment factory used when the fragment lives in MainActivity. It creates a new
       * LoginForWebModule for each fragment child.
       */
      private static final class MainActivityWebFragmentSubcomponentFactory implements WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private MainActivityWebFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent create(WebFragment instance) {
          Preconditions.checkNotNull(instance);
          // A new module per create call means login helpers are never shared between two
          // WebFragment instances.
          return new MainActivityWebFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, new LoginForWebModule(), instance);
        }
      }

      /**
       * Child for one WebFragment under MainActivity. It keeps the login module and the fragment,
       * because the Google, Facebook and Line provisions take the fragment as an argument.
       */
      private static final class MainActivityWebFragmentSubcomponentImpl implements WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final MainActivityWebFragmentSubcomponentImpl webFragmentSubcomponentImpl = this;

        private final LoginForWebModule loginForWebModule;

        private final WebFragment instance;

        private MainActivityWebFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, LoginForWebModule loginForWebModuleParam, WebFragment instanceParam) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
          this.loginForWebModule = loginForWebModuleParam;
          this.instance = instanceParam;

        }

        /**
         * Not cached: each call asks the module for a new Google helper built with the stored
         * fragment.
         */
        private Google getGoogle() {
          return LoginForWebModule_ProvideGoogleFactory.provideGoogle(loginForWebModule, instance);
        }

        /**
         * Not cached; each call gets a Facebook helper built from the stored fragment.
         */
        private Facebook getFacebook() {
          return LoginForWebModule_ProvideFacebookFactory.provideFacebook(loginForWebModule, instance);
        }

        /**
         * Not cached; each call gets a Line helper built from the stored fragment.
         */
        private Line getLine() {
          return LoginForWebModule_ProvideLineFactory.provideLine(loginForWebModule, instance);
        }

        @Override
        public void inject(WebFragment instance) {
          injectWebFragment(instance);
        }

        /**
         * Sets the shared view-model factory, then one Google, one Facebook and one Line helper,
         * in that order. The helpers are built from the fragment stored at creation, not from the
         * parameter, which is the same object when called through the dispatcher.
         */
        private WebFragment injectWebFragment(WebFragment instance) {
          WebFragment_MembersInjector.injectFactory(instance, appComponentImpl.viewModelProviderFactoryProvider.get());
          WebFragment_MembersInjector.injectGoogle(instance, getGoogle());
          WebFragment_MembersInjector.injectFacebook(instance, getFacebook());
          WebFragment_MembersInjector.injectLine(instance, getLine());
          return instance;
        }
      }

      /**
       * Factory for the operation fragment's child component.
       */
      private static final class OperationFragmentSubcomponentFactory implements OperationFragmentProvider_ProvideOperationFactory.OperationFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private OperationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }

        @Override
        public OperationFragmentProvider_ProvideOperationFactory.OperationFragmentSubcomponent create(OperationFragment instance) {
          // Throws NullPointerException on a null fragment.
          Preconditions.checkNotNull(instance);
          return new OperationFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
        }
      }

      /**
       * Child for one operation fragment; unlike the container children, its inject does set a
       * member.
       */
      private static final class OperationFragmentSubcomponentImpl implements OperationFragmentProvider_ProvideOperationFactory.OperationFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        private final OperationFragmentSubcomponentImpl operationFragmentSubcomponentImpl = this;

        private OperationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OperationFragment instance) {
          this.appComponentImpl = appComponentImpl;
          this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

        }

        @Override
        public void inject(OperationFragment instance) {
          injectOperationFragment(instance);
        }

        /**
         * Only the shared view-model factory is set on this fragment.
         */
        private OperationFragment injectOperationFragment(OperationFragment instance) {
          OperationFragment_MembersInjector.injectFactory(instance, appComponentImpl.viewModelProviderFactoryProvider.get());
          return instance;
        }
      }
    }

    /**
     * Captures the root so each WebActivity child can reach the shared single instances.
     */
    private static final class WebActivitySubcomponentFactory implements ActivityBuilder_BindWebActivity.WebActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private WebActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityBuilder_BindWebActivity.WebActivitySubcomponent create(WebActivity instance) {
        // Throws NullPointerException on a null activity before a child is built.
        Preconditions.checkNotNull(instance);
        return new WebActivitySubcomponentImpl(appComponentImpl, instance);
      }
    }

    /**
     * Child component for one WebActivity; it can host only WebFragment children.
     */
    private static final class WebActivitySubcomponentImpl implements ActivityBuilder_BindWebActivity.WebActivitySubcomponent {
      private final AppComponentImpl appComponentImpl;

      private final WebActivitySubcomponentImpl webActivitySubcomponentImpl = this;

      /**
       * Assigned in initialize; each get() returns a new WebActivity-specific WebFragment factory.
       */
      private Provider<WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent.Factory> webFragmentSubcomponentFactoryProvider;

      private WebActivitySubcomponentImpl(AppComponentImpl appComponentImpl, WebActivity instance) {
        this.appComponentImpl = appComponentImpl;

        initialize(instance);

      }

      /**
       * Three entries: the two root activity factories plus WebFragment. Any other fragment
       * injected through this activity's injector throws IllegalArgumentException.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MainActivity.class, (Provider) appComponentImpl.mainActivitySubcomponentFactoryProvider, WebActivity.class, (Provider) appComponentImpl.webActivitySubcomponentFactoryProvider, WebFragment.class, (Provider) webFragmentSubcomponentFactoryProvider);
      }

      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
      }

      /**
       * Wires the single fragment provider, passing this child so the fragment child can reference
       * its parent.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final WebActivity instance) {
        this.webFragmentSubcomponentFactoryProvider = new Provider<WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent.Factory>() {
          @Override
          public WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent.Factory get() {
            return new WebActivityWebFragmentSubcomponentFactory(appComponentImpl, webActivitySubcomponentImpl);
          }
        };
      }

      @Override
      public void inject(WebActivity instance) {
        injectWebActivity(instance);
      }

      /**
       * Same order as MainActivity: the dispatching injector first, then the shared view-model
       * factory.
       */
      private WebActivity injectWebActivity(WebActivity instance) {
        BaseActivity_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        WebActivity_MembersInjector.injectFactory(instance, appComponentImpl.viewModelProviderFactoryProvider.get());
        return instance;
      }

      /**
       * Mirrors the MainActivity WebFragment factory but records a WebActivity parent; it also
       * creates a new LoginForWebModule per fragment.
       */
      private static final class WebActivityWebFragmentSubcomponentFactory implements WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private final WebActivitySubcomponentImpl webActivitySubcomponentImpl;

        private WebActivityWebFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, WebActivitySubcomponentImpl webActivitySubcomponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.webActivitySubcomponentImpl = webActivitySubcomponentImpl;
        }

        @Override
        public WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent create(WebFragment instance) {
          // Throws NullPointerException on a null fragment.
          Preconditions.checkNotNull(instance);
          return new WebActivityWebFragmentSubcomponentImpl(appComponentImpl, webActivitySubcomponentImpl, new LoginForWebModule(), instance);
        }
      }

      /**
       * Child for one WebFragment under WebActivity; it stores the module and fragment for the
       * login provisions.
       */
      private static final class WebActivityWebFragmentSubcomponentImpl implements WebFragmentProvider_ProvideWebFragmentFactory.WebFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final WebActivitySubcomponentImpl webActivitySubcomponentImpl;

        private final WebActivityWebFragmentSubcomponentImpl webFragmentSubcomponentImpl = this;

        private final LoginForWebModule loginForWebModule;

        private final WebFragment instance;

        private WebActivityWebFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, WebActivitySubcomponentImpl webActivitySubcomponentImpl, LoginForWebModule loginForWebModuleParam, WebFragment instanceParam) {
          this.appComponentImpl = appComponentImpl;
          this.webActivitySubcomponentImpl = webActivitySubcomponentImpl;
          this.loginForWebModule = loginForWebModuleParam;
          this.instance = instanceParam;

        }

        /**
         * Not cached; each call builds a Google helper from the stored fragment.
         */
        private Google getGoogle() {
          return LoginForWebModule_ProvideGoogleFactory.provideGoogle(loginForWebModule, instance);
        }

        /**
         * Not cached; each call builds a Facebook helper from the stored fragment.
         */
        private Facebook getFacebook() {
          return LoginForWebModule_ProvideFacebookFactory.provideFacebook(loginForWebModule, instance);
        }

        /**
         * Not cached; each call builds a Line helper from the stored fragment.
         */
        private Line getLine() {
          return LoginForWebModule_ProvideLineFactory.provideLine(loginForWebModule, instance);
        }

        @Override
        public void inject(WebFragment instance) {
          injectWebFragment(instance);
        }

        /**
         * Same members and order as the MainActivity variant: view-model factory, then Google,
         * Facebook and Line helpers, each helper new for this fragment.
         */
        private WebFragment injectWebFragment(WebFragment instance) {
          WebFragment_MembersInjector.injectFactory(instance, appComponentImpl.viewModelProviderFactoryProvider.get());
          WebFragment_MembersInjector.injectGoogle(instance, getGoogle());
          WebFragment_MembersInjector.injectFacebook(instance, getFacebook());
          WebFragment_MembersInjector.injectLine(instance, getLine());
          return instance;
        }
      }
    }
  }
}
