/*
 * Sets up app-wide services when the process starts and keeps the single Application instance
 * reachable through static getters. onCreate runs its setup in a fixed order: Firebase,
 * preferences and device id, logging, the fragment stack, Dagger injection, notifications, the
 * WebView pool, the TLS provider and the RxJava error handler, then the Facebook SDK. Last, it
 * binds AudioPlaybackService. The binding completes later: the ServiceConnection stores the
 * service and hands it to the one registered OnServiceBindListener, and setOnServiceBindListener
 * replays it to a listener that registers after the connection. The static block installs default
 * pull-to-refresh header and footer factories when the class is loaded.
 */
package com.eltezo.businessweek.reader.other;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.connect.api.ApiInterface;
import com.eltezo.businessweek.reader.data.local.PreferenceUtility;
import com.eltezo.businessweek.reader.di.component.DaggerAppComponent;
import com.eltezo.businessweek.reader.newarch.utils.FirebaseUtil;
import com.eltezo.businessweek.reader.newarch.utils.web.WebViewPool;
import com.eltezo.businessweek.reader.service.AudioPlaybackService;
import com.eltezo.businessweek.reader.utils.DeviceUtil;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.plugins.RxJavaPlugins;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;

import me.yokeyword.fragmentation.Fragmentation;

public class MyApplication extends Application implements HasAndroidInjector {

    static {
        // Registered once at class load, so refresh layouts created afterwards get this header and
        // footer by default; each factory call also sets that layout's primary colors.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//global modification of color
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//global modification of color
            ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20);
            return footer;
        });
    }

    /**
     * Static and assigned only in onCreate, so it is null for any code that runs before that.
     */
    public static PreferenceUtility prefUtil;
    @Inject
    DispatchingAndroidInjector<Object> activityDispatchingAndroidInjector;
    private static MyApplication mInstance;
    private AudioPlaybackService audioPlaybackService;
    private OnServiceBindListener mBindListener;
    /**
     * Set only after onServiceConnected, so onTerminate leaves alone a binding that never
     * connected.
     */
    private boolean isBound = false;
    // Interface 定義用來接收回調的資料
    public interface OnServiceBindListener {
        void onBindSuccess(AudioPlaybackService service);
    }
    private final ServiceConnection audioPlaybackServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only for the binder of the in-process service. The service is stored
            // before the listener runs, so getAudioPlaybackService already returns it inside the
            // callback.
            AudioPlaybackService.LocalBinder myBinder = (AudioPlaybackService.LocalBinder) service;
            audioPlaybackService = myBinder.getService();
            isBound = true;
            Log.d("MyApplication", "Service 連線成功");
            if (mBindListener != null) {
                mBindListener.onBindSuccess(audioPlaybackService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("MyApplication", "onServiceDisconnected: " + name.toString());
            // The listener is not told about a disconnect, so a caller that got the service from
            // onBindSuccess keeps its own reference.
            audioPlaybackService = null;
            isBound = false;
        }
    };

    /**
     * Returns null until onCreate has assigned mInstance.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }
    public static Context getContext() {
        // Throws NullPointerException if called before onCreate, because mInstance is still null
        // then.
        return mInstance.getApplicationContext();
    }


    /**
     * 註冊監聽器
     */
    public void setOnServiceBindListener(OnServiceBindListener listener) {
        // Only one listener is kept, so a new call replaces the old one. If the service is already
        // connected, the listener is called at once, so registering after the bind still delivers
        // the service; passing null just clears the listener.
        this.mBindListener = listener;
        // 如果服務已經連上，立即回調
        if (audioPlaybackService != null && listener != null) {
            listener.onBindSuccess(audioPlaybackService);
        }
    }

    public AudioPlaybackService getAudioPlaybackService() {
        return audioPlaybackService;
    }


    @Override
    public void onTerminate() {
        if (isBound) {
            unbindService(audioPlaybackServiceConnection);
            isBound = false;
        }
        super.onTerminate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance and getContext work for the setup calls below.
        mInstance = this;
        // Firebase gets its own try, so a failure there still lets the rest of setup run.
        try {
            FirebaseUtil.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These steps share one try, so if one throws, all the steps after it are skipped; for
        // example, a failing PreferenceUtility leaves Dagger injection undone, and androidInjector
        // then returns null.
        try {
            prefUtil = new PreferenceUtility(this);
            prefUtil.setUuid(DeviceUtil.getUUID(this));
            Logger.addLogAdapter(new AndroidLogAdapter());

            fragmentationBuilder();
            daggerAppComponentBuilder();

            NotificationHelper.getInstance().init(this);

            WebViewPool.init();

            initNetworkCertConfig();

            configRxPluginsErrorHandler();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FacebookSdk.fullyInitialize();
            Log.e("FacebookSdk","Facebook SDK initialized successfully");
        } catch (Exception e) {
            Log.e("FacebookSdk", "Error initializing Facebook SDK", e);
        }

        try {
            Intent intent = new Intent(this, AudioPlaybackService.class);
            // BIND_AUTO_CREATE creates the service if needed. The connection arrives later in
            // onServiceConnected, so getAudioPlaybackService returns null until then.
            bindService(intent, audioPlaybackServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.d("audio","onCreate: "+e.toString());
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return activityDispatchingAndroidInjector;
    }


    private void findNonSDK() {
    }

    private void fragmentationBuilder() {
        // With debug off, the library passes its exceptions to this handler, which only prints
        // them.
        Fragmentation.builder()
                //不显示栈视图
                .stackViewMode(Fragmentation.NONE)
                .debug(false)
                .handleException(e -> e.printStackTrace())
                .install();
    }

    private void daggerAppComponentBuilder() {
        // Builds the component with this application and fills activityDispatchingAndroidInjector
        // through the members injector.
        DaggerAppComponent.builder()
                .application(this)
                .build()
                .inject(this);
    }

    /* 安裝最新的安全提供者並初始化 TLSv1.2 */
    private void initNetworkCertConfig() {
        try {
            // Updates the security provider through Google Play services; if the services are
            // missing or need repair it throws, and the exception is only printed.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            // Null arguments select the default key managers, trust managers and random source.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException
                | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    private void configRxPluginsErrorHandler() {
        // Receives errors that RxJava cannot deliver to a subscriber, so they are not rethrown on
        // the calling thread; each one calls ApiInterface.clear() and is then logged.
        RxJavaPlugins.setErrorHandler(e -> {
            ApiInterface.clear();
            e.printStackTrace();
            Logger.d("RxJavaPlugins, Error = " + e.getMessage());
        });
    }

}
