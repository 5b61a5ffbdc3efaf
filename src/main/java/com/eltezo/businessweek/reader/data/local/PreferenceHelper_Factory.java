/*
 * Dagger factory for PreferenceHelper. create stores a Context provider and a file-name provider.
 * Each get call reads both and passes them to newInstance, which runs the injected constructor, so
 * every call opens the preferences under the name supplied at that moment.
 */
package com.eltezo.businessweek.reader.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceHelper_Factory implements Factory<PreferenceHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<String> prefFileNameProvider;

    public PreferenceHelper_Factory(
            Provider<Context> contextProvider, Provider<String> prefFileNameProvider) {

        this.contextProvider = contextProvider;
        this.prefFileNameProvider = prefFileNameProvider;
    }

    @Override
    public PreferenceHelper get() {
        // Nothing is cached here: each call yields a new helper instance, built from whatever the
        // two providers return now.
        return newInstance(contextProvider.get(), prefFileNameProvider.get());
    }

    public static PreferenceHelper_Factory create(
            Provider<Context> contextProvider, Provider<String> prefFileNameProvider) {
        return new PreferenceHelper_Factory(contextProvider, prefFileNameProvider);
    }

    public static PreferenceHelper newInstance(Context context, String prefFileName) {
        return new PreferenceHelper(context, prefFileName);
    }
}
