/*
 * Checks InternetStatus.getConnectivity against Robolectric's connectivity shadow. The active
 * network counts as connected over cellular, Wi-Fi or Ethernet. It does not count as connected
 * over Bluetooth, or at all when there is no active network.
 */
package com.priviro.myelectrician;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class InternetStatusTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    private boolean connectedOver(int transport) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        // Each call replaces the capabilities of the current active network and then builds a new
        // InternetStatus, so the result reflects only the transport just added.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        return new InternetStatus(context).getConnectivity();
    }

    @Test
    public void connectedOverCellularWifiOrEthernet() {
        assertTrue(connectedOver(NetworkCapabilities.TRANSPORT_CELLULAR));
        assertTrue(connectedOver(NetworkCapabilities.TRANSPORT_WIFI));
        assertTrue(connectedOver(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    @Test
    public void notConnectedOverOtherTransportOrWithoutNetwork() {
        assertFalse(connectedOver(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        // Clearing the active network info stands for having no connection at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(new InternetStatus(context).getConnectivity());
    }
}
