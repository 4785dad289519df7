/*
 * Interface exposing an Android IBinder and a release method for its holder.
 */
package unnamed;

import android.os.IBinder;

public interface BinderConnection {
    void release();

    IBinder getBinder();
}
