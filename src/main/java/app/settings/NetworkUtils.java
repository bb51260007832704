/*
 * Reports whether the device has a Wi-Fi or cellular connection. On Android M and later it reads
 * the active network's capabilities; on older versions it queries each network type's info. Any
 * other transport, such as Ethernet or VPN-only, counts as not connected.
 */
package app.settings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        boolean connected = false;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(connMgr.getActiveNetwork());
                // getNetworkCapabilities returns null when there is no active network, so the null
                // check covers the offline case.
                if (networkCapabilities != null
                        && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)))
                {
                    connected = true;
                }
            } else {
                NetworkInfo wifiNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // This checks isAvailable, not isConnected, so a network that could be used counts
                // even before it is connected.
                if((wifiNetwork != null && wifiNetwork.isAvailable() )|| (mobileNetwork != null && mobileNetwork.isAvailable())){
                    connected = true;
                }
            }
        }catch (Exception ex){
            // Any exception is logged and connected stays false, so a failure reads as offline.
            ex.printStackTrace();
        }
        return connected;
    }
}
