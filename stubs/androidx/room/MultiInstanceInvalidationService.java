// Stands in for androidx.room.MultiInstanceInvalidationService (room-runtime, served only as an
// AAR): the service that relays table invalidations between processes. Only what the app's code
// reaches is here: `b`, the names of the registered clients by client id, from which a client is
// dropped when its callback dies (unnamed.InvalidationCallbackList). The app's database lives in
// one process, so nothing binds this service; it stays abstract.
package androidx.room;

import android.app.Service;

import java.util.HashMap;
import java.util.Map;

public abstract class MultiInstanceInvalidationService extends Service {
    /** Database name of each registered client, by client id. */
    public final Map<Integer, String> b = new HashMap<>();
}
