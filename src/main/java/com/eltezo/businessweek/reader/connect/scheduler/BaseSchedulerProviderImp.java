/*
 * Names the RxJava schedulers for computation, I/O and UI work, plus applySchedulers, a
 * transformer that leaves the element type unchanged.
 */
package com.eltezo.businessweek.reader.connect.scheduler;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public interface BaseSchedulerProviderImp {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    <T> ObservableTransformer<T, T> applySchedulers();

}
