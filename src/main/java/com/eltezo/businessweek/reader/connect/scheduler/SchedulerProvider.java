/*
 * Hands out RxJava schedulers from one lazily created instance behind BaseSchedulerProviderImp.
 * applySchedulers bundles the io and main-thread pair into one transformer for compose().
 */
package com.eltezo.businessweek.reader.connect.scheduler;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One shared provider: work runs on the io scheduler and results arrive on the main thread.
 */
public class SchedulerProvider implements BaseSchedulerProviderImp {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private static volatile SchedulerProvider INSTANCE;

    private SchedulerProvider() {
    }

    public static SchedulerProvider getInstance() {
        if (INSTANCE == null) {
            synchronized (SchedulerProvider.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SchedulerProvider();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public <T> ObservableTransformer<T, T> applySchedulers() {
        // observeOn moves only the operators added after this transformer to the main thread; the
        // ones before it stay on the io thread.
        return upstream -> upstream.subscribeOn(io()).observeOn(ui());
    }
}
