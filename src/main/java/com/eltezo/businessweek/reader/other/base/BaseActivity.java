/*
 * Base for the app's activities: it injects Dagger dependencies, can switch to full screen,
 * handles the back key, and lets subclasses run work against the AudioPlaybackService held by
 * MyApplication. Work passed to runWithService runs at once when the service is already available.
 * Otherwise it waits in a per-activity queue until the application's bind listener calls
 * onServiceConnectedSuccess. A static field records which activity last registered that listener,
 * so destroying an older activity does not unhook a newer one. On MainActivity, back must be
 * pressed twice within two seconds to leave; other activities finish on the first press.
 */
package com.eltezo.businessweek.reader.other.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.service.AudioPlaybackService;
import com.eltezo.businessweek.reader.ui.MainActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity extends SupportActivity implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> activityDispatchingAndroidInjector;
    private boolean doubleBackToExitPressedOnce;

    protected Boolean isFullScreenMode() {
        return false;
    }

    private final List<OnServiceReadyListener> mPendingActions = new ArrayList<>();

    /**
     * Static so it is shared across activity instances: it records which activity last set the
     * application's bind listener, so onDestroy can tell whether that listener still belongs to
     * this activity.
     */
    private static BaseActivity sBindListenerOwner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields are ready before the framework
        // restores any fragments that may need them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setFullScreen();

        MyApplication application = (MyApplication) getApplication();
        if (application != null) {
            // The activity registers itself as the application's bind listener and records itself
            // as owner. A service connection then drains this activity's queued actions.
            application.setOnServiceBindListener(service -> {
                this.onServiceConnectedSuccess(service);
            });
            sBindListenerOwner = this;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clean up to avoid Memory Leak
        MyApplication application = (MyApplication) getApplication();
        // Only the current owner clears the listener. If a newer activity has already taken it
        // over, clearing it here would cut that activity off from the service callback.
        if (application != null && sBindListenerOwner == this) {
            application.setOnServiceBindListener(null);
            sBindListenerOwner = null;
        }
        // Actions still queued are dropped without running, so they never touch a destroyed
        // activity.
        mPendingActions.clear();
    }

    public void hideKeyboard() {
        // Find whatever view currently has focus
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A held back key repeats with a count above zero, and those repeats fall through to
        // false, so a long press counts as one press. Returning true consumes the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (this instanceof MainActivity) {
                doubleClickToLeave();
            } else {
                finish();
            }
            return true;
        }
        return false;

    }

    /**
     * Example: a press at 0 s sets the flag and shows the toast, and a second press at 1.5 s
     * finishes the activity. If the second press comes at 2.5 s instead, the delayed reset has
     * already run, so it counts as a first press again.
     */
    private void doubleClickToLeave() {
        // 如果是第二次點選，就直接離開
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }

        // 紀錄已經點過了一次返回
        doubleBackToExitPressedOnce = true;

        // 資訊提示使用者『再次點擊離開』
        String message = getString(R.string.please_click_back_again_to_exit);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        // 2000ms 後 延遲執行背景動作
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return activityDispatchingAndroidInjector;
    }

    private void setFullScreen() {
        try {
            // Subclasses opt in by overriding isFullScreenMode. From API 30 the status bar is
            // hidden through the insets controller and content draws behind the system bars. Older
            // versions use immersive system UI flags, which also hide the navigation bar. Any
            // exception is only printed, so onCreate still completes.
            if (isFullScreenMode()) {
                Window window = getWindow();
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.setDecorFitsSystemWindows(false);
                    Objects.requireNonNull(window.getInsetsController()).hide(WindowInsets.Type.statusBars());
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);

                }
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safely retrieves the AudioPlaybackService instance.
     * Includes extensive logging for debugging the null state.
     */
    protected AudioPlaybackService getAudioService() {
        // 檢查 1：getApplication() 是不是空的？
        Application app = getApplication();
        // Null comes back in three cases, each with its own log line: no Application, an
        // Application that is not MyApplication, or a MyApplication whose service is not set yet.
        if (app == null) {
            Log.e("AudioDebug", "【原因 A】getApplication() 居然是 null！");
            return null;
        }

        // 檢查 2：啟動時是不是抓錯 Application 了？
        if (!(app instanceof MyApplication)) {
            Log.e("AudioDebug", "【原因 B】Application 型態錯誤！系統目前的 Application 類別是: " + app.getClass().getSimpleName() + "（請檢查 Manifest 的 android:name）");
            return null;
        }

        // 檢查 3：Application 正確，但裡面的變數是 null
        AudioPlaybackService service = ((MyApplication) app).getAudioPlaybackService();
        if (service == null) {
            Log.w("AudioDebug", "【原因 C】MyApplication 正確，但是內部的 audioPlaybackService 變數目前是 null！");
        } else {
            Log.d("AudioDebug", "成功取得 Service！");
        }

        return service;
    }

    /**
     * 安全執行 Service 動作
     * 規則：
     * 1. Service 已經連上 -> 立刻執行
     * 2. Service 還沒連上 -> 放進 pendingActions 等它連上
     */
    protected void runWithService(OnServiceReadyListener action) {
        // When the service is present, the action runs synchronously on the caller's thread.
        // Otherwise it waits for onServiceConnectedSuccess, or is discarded in onDestroy.
        AudioPlaybackService service = getAudioService();
        if (service != null) {
            // 情況 1：已經連上，立即執行
            action.onReady(service);
        } else {
            // 情況 2：還沒連上，放進口袋等待
            mPendingActions.add(action);
        }
    }

    /**
     * 當 Service 真的連上後，執行所有積累的動作
     */
    protected void onServiceConnectedSuccess(AudioPlaybackService service) {
        // 取出所有待辦動作並執行
        List<OnServiceReadyListener> actionsToRun = new ArrayList<>(mPendingActions);
        // Working from a copy and clearing first means that an action which calls runWithService
        // again while running adds to the fresh queue, not to the list being iterated.
        mPendingActions.clear(); // 清空口袋

        for (OnServiceReadyListener action : actionsToRun) {
            // Each action is guarded on its own, so a failure is logged and the remaining actions
            // still run.
            try {
                action.onReady(service);
            } catch (Throwable e) {
                Log.e("BaseActivity", "Pending action failed", e);
            }
        }
    }

    public interface OnServiceReadyListener {
        void onReady(AudioPlaybackService service);
    }
}
