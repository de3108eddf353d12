/*
 * Reports whether any Wi-Fi or mobile network is connected, using ConnectivityManager's list of
 * all networks.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    public Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        NetworkInfo[] allNetworkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
        // For example, a disconnected Wi-Fi entry followed by a connected mobile entry returns
        // true on the second entry, and other types such as Ethernet are ignored.
        for (NetworkInfo networkInfo : allNetworkInfo) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && allNetworkInfo.length > 0 && networkInfo.isConnected()) {
                return true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) {
                return true;
            }
        }
        // An empty array, or no connected Wi-Fi or mobile entry, gives false.
        return false;
    }
}
