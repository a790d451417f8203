/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** Supplies the network facts (connection type, carrier, operator); the rest comes from the delegate. */
public final class NetworkInfoProvider extends DelegatingPlacementInfo {

    private final Context context;

    public NetworkInfoProvider(Context context, DeviceInfoSource delegate) {
        super(delegate);
        this.context = context.getApplicationContext();
    }

    @Override
    public ConnectionType getConnectionType() {
        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null) {
                return ConnectionType.ConnectionTypeUnknown;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? ConnectionType.ConnectionTypeWifi : ConnectionType.ConnectionTypeCellular;
        } catch (SecurityException e) {
            return ConnectionType.ConnectionTypeUnknown;
        }
    }

    @Override
    public String getCarrier() {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getNetworkOperatorName();
    }

    @Override
    public String getNetworkOperator() {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getNetworkOperator();
    }
}
