// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which the registry does not serve.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Requests runtime permissions through the activity's result registry when subscribed.
 */
public class RxPermissions {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits once: true when every permission is granted (asking the user for the missing ones, if any). */
    @SuppressWarnings("unchecked")
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity host = activity != null ? activity : fragment.requireActivity();
            // permissions already held are answered at once, without asking
            boolean held = true;
            for (String permission : permissions) {
                held &= ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (held) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = host.getActivityResultRegistry().register(
                    "RxPermissions#" + sNextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher[0].unregister();
                        emitter.onNext(!result.isEmpty() && !result.containsValue(false));
                        emitter.onComplete();
                    });
            launcher[0].launch(permissions);
        });
    }
}
