/*
 * Reports whether the device's active network runs over cellular, Wi-Fi or ethernet, returning the
 * answer and also storing it in a static field shared by every instance.
 */
package com.priviro.myelectrician;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class InternetStatus {

    private Context context;
    /**
     * Shared across instances and overwritten on each getConnectivity call; it holds null until
     * the first call.
     */
    public static Boolean isConnectedStatus;

    public InternetStatus(Context context) {
        this.context = context;
    }


    public Boolean getConnectivity() {

        // Reset first so a true from an earlier call cannot survive when no transport matches.
        isConnectedStatus = false;

        ConnectivityManager connectivityMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network activeNetwork = connectivityMgr.getActiveNetwork();
        NetworkCapabilities networkCapabilities = connectivityMgr.getNetworkCapabilities(activeNetwork);
        if (activeNetwork == null || networkCapabilities == null) {
            isConnectedStatus = false;
        } else {
            // Connected when the active network runs over cellular, Wi-Fi or ethernet
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                isConnectedStatus = true;
        }
        return isConnectedStatus;
    }

}
