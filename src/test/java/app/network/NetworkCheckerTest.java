/*
 * Builds fake device networks under Robolectric and checks NetworkChecker.isOnline against them.
 * Other test classes call setNetworks and network before opening screens that check the
 * connection, so both helpers are public and static.
 */
package app.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NetworkCheckerTest {
    /**
     * Robolectric's default networks have no type names, which a device's always have: tests set
     * the device's networks with this.
     */
    public static void setNetworks(NetworkInfo... networks) {
        Context context = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager manager = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Clears the shadow's static map of networks by type first, so only the networks passed
        // now exist; with no arguments the device has none.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(ShadowConnectivityManager.class, "networkTypeToNetworkInfo").clear();
        for (NetworkInfo network : networks) {
            // Networks are keyed by type, so two networks of one type leave only the later one.
            manager.setNetworkInfo(network.getType(), network);
        }
    }

    public static NetworkInfo network(int type, String typeName, boolean connected) {
        // The arguments after the state are the type, a subtype of 0, availability and
        // connectedness; connected picks both the detailed state and the flag.
        NetworkInfo network = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected);
        ReflectionHelpers.setField(network, "mTypeName", typeName);
        return network;
    }

    boolean online() {
        return new NetworkChecker(RuntimeEnvironment.getApplication()).isOnline();
    }

    @Test
    public void onlineOnlyForAConnectedWifiOrMobileNetwork() {
        setNetworks(network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        assertTrue(online());
        // One connected network is enough: a disconnected wifi beside a connected mobile network
        // still counts as online.
        setNetworks(network(ConnectivityManager.TYPE_WIFI, "WIFI", false), network(ConnectivityManager.TYPE_MOBILE, "MOBILE", true));
        assertTrue(online());
        setNetworks(network(ConnectivityManager.TYPE_WIFI, "WIFI", false), network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        assertFalse(online());
        // A connected ethernet network on its own is expected to count as offline.
        setNetworks(network(ConnectivityManager.TYPE_ETHERNET, "ETHERNET", true));
        assertFalse(online());
        setNetworks();
        assertFalse(online());
    }
}
