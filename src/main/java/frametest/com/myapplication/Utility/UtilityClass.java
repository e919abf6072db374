/*
 * Wraps a Context for two helpers: a connectivity check, and a modal alert whose retry button
 * hands control back to the caller through AlertInterface.
 */
package frametest.com.myapplication.Utility;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import frametest.com.myapplication.ControllView.AlertInterface;
import frametest.com.myapplication.R;

public class UtilityClass {

    private final Context context;

    public UtilityClass(Context context) {
        this.context = context;
    }

    /**
     * True when the device's active network is connected.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // comes before isConnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows a non-cancelable alert whose retry button calls back alertInterface.
     */
    public void sweetAlert(AlertInterface alertInterface, String message) {
        // Because the alert is not cancelable, neither back nor a tap outside can dismiss it, and
        // retry is the only way forward.
        new AlertDialog.Builder( context )
                .setTitle( R.string.no_connection )
                .setMessage( message )
                .setCancelable( false )
                .setPositiveButton( R.string.retry, (dialog, which) -> alertInterface.alertinterface() )
                .show();
    }
}
