/*
 * Checks that LocationManager.INSTANCE returns the network provider's last known fix at once
 * through getLat and getLng, then takes exactly one live fix and removes its listener. The device
 * is a Robolectric location shadow with both location permissions granted and the network provider
 * enabled.
 */
package com.eltezo.businessweek.reader.newarch.utils.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    /**
     * Builds a fix tagged with the network provider that sets only latitude and longitude, so the
     * coordinates are all that the asserts compare.
     */
    private static Location at(double lat, double lng) {
        Location l = new Location(android.location.LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    @Test
    public void lastKnownNetworkFixThenOneLiveUpdate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both permissions are granted before getLocation is called, so the shadow application
        // passes the manager's permission checks.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager device = shadowOf(activity.getSystemService(android.location.LocationManager.class));
        device.setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        // getLocation must return this last known fix synchronously, as 25.03 and 121.56; the
        // later simulated fix shows that a listener was also registered.
        device.setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, at(25.03, 121.56));

        // read at once, as the page's request (WebViewModel.updateGeoLocation) does
        LocationManager.INSTANCE.getLocation(activity);
        assertEquals(25.03, LocationManager.INSTANCE.getLat(), 0);
        assertEquals(121.56, LocationManager.INSTANCE.getLng(), 0);

        // The live fix is delivered through the main looper, so the looper must be idled before
        // getLat reports 22.62 instead of 25.03.
        device.simulateLocation(at(22.62, 120.30));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22.62, LocationManager.INSTANCE.getLat(), 0);
        // one fix is enough: the listener is removed
        assertTrue(device.getLocationUpdateListeners().isEmpty());
    }
}
