package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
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
 * unchanged. It also plays the device's Google Play services for Firebase Cloud Messaging: a plain
 * stand-in that answers a token request with a new token for this install.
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
        playServices();
        try {
            FacebookConnections.install();
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        bindable(AudioPlaybackService.class);
        bindable(PlayerService.class);
        super.onCreate();
    }

    /** Stand-in for Play services' registration service: each request gets a token for this install. */
    private void playServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 240000000;
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        shadowOf(getPackageManager()).installPackage(gms);
        String token = UUID.randomUUID() + ":standin";
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), request -> {
            Bundle answer = new Bundle();
            answer.putString("registration_id", token);
            Bundle reply = new Bundle();
            reply.putBundle("data", answer);
            Message message = Message.obtain();
            message.arg1 = request.arg1;
            message.setData(reply);
            try {
                request.replyTo.send(message);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }));
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.c2dm.intent.REGISTER").setPackage(gms.packageName),
                new ComponentName(gms.packageName, "com.google.android.gms.gcm.GcmService"), service.getBinder());
    }

    private void bindable(Class<? extends Service> serviceClass) {
        Intent intent = new Intent(this, serviceClass);
        Service service = Robolectric.buildService(serviceClass, intent).create().get();
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(this, serviceClass), service.onBind(intent));
    }
}
