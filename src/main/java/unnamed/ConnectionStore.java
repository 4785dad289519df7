/*
 * Declares the two calls a connection finder offers: take the next connection, and reach its
 * holder.
 */
package unnamed;

import okhttp3.Connection;

/**
 * Finds a connection for an exchange by trying route plans one after another (OkHttp's
 * SequentialExchangeFinder): takeNext() = find(), getHolder() = its route planner.
 */
public interface ConnectionStore {
    Connection takeNext();

    DownloadQueue getHolder();
}
