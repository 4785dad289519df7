/*
 * Forwards platform network callbacks to ItemSupplier.onNetworkChanged for the owning supplier,
 * passing the Network object and whether it is now usable.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ItemSupplier owner;

    public NetworkStateCallback(ItemSupplier supplier) {
        super();
        this.owner = supplier;
    }

    @Override
    public final void onAvailable(Network network) {
        // true marks a newly available network, and onLost passes false for the same network.
        ItemSupplier.onNetworkChanged(this.owner, network, true);
    }

    @Override
    public final void onLost(Network network) {
        ItemSupplier.onNetworkChanged(this.owner, network, false);
    }
}
