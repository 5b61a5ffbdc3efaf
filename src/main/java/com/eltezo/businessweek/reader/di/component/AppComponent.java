/*
 * Root object graph for the app: the Builder must receive the MyApplication instance before
 * build() creates the singleton-scoped component from AppModule, ActivityBuilder and
 * AndroidInjectionModule, and inject() then fills the application's injected members.
 */
package com.eltezo.businessweek.reader.di.component;

import com.eltezo.businessweek.reader.di.builder.ActivityBuilder;
import com.eltezo.businessweek.reader.di.module.AppModule;
import com.eltezo.businessweek.reader.other.MyApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Component(modules = {AppModule.class, ActivityBuilder.class, AndroidInjectionModule.class})
@Singleton
public interface AppComponent {

    void inject(MyApplication app);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(MyApplication application);

        AppComponent build();
    }

}
