/*
 * Broadcast receiver that checks the active network on each broadcast and shows a short toast when
 * there is none or it is not connected; regaining a connection shows nothing.
 */
package com.belvavia.xiyan.reveiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Tells the user when the network connection is lost.
 */
public class NetWorkChangReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which the check below treats as disconnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, "网络连接已断开", Toast.LENGTH_SHORT).show();
        }
    }
}
