package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.service.AudioPlaybackService;

import lib.chris.mediaplayer.service.PlayerService;

import org.robolectric.Robolectric;

import java.util.UUID;

/**
 * Stand-in for the platform's start of the app process, used by the tests and the start command
 * (robolectric.properties names it). Like ActivityThread, it creates the manifest's content
 * providers (androidx.startup, Firebase, FileProvider) before Application.onCreate, and it answers
 * bindService for the services the app binds with the service's real binder, creating the service
 * as BIND_AUTO_CREATE does; Robolectric itself leaves both out. The app's own onCreate then runs
 * unchanged.
 */
public class HostApplication extends MyApplication {

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        // a device has an ANDROID_ID, Robolectric none: the app sends it to the server (badges, statistics)
        if (Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        }
        // Robolectric would answer the bind of Firebase Sessions' service with no binder; a Firebase thread then
        // throws and Crashlytics' handler ends the JVM. Unbindable, Firebase carries on without it.
        shadowOf(this).declareComponentUnbindable(
                new ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"));
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        bindable(AudioPlaybackService.class);
        bindable(PlayerService.class);
        super.onCreate();
    }

    private void bindable(Class<? extends Service> serviceClass) {
        Intent intent = new Intent(this, serviceClass);
        Service service = Robolectric.buildService(serviceClass, intent).create().get();
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(this, serviceClass), service.onBind(intent));
    }
}
