package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.service.AudioPlaybackService;

import lib.chris.mediaplayer.service.PlayerService;

import org.robolectric.Robolectric;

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
