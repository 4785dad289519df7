/*
 * One candidate way to obtain a connection: isDone reports readiness, outcome and retryOutcome
 * advance the connect steps, and result yields the connection.
 */
package unnamed;

import okhttp3.Connection;

/**
 * One way to get a connection (OkHttp's RoutePlanner.Plan): isDone() when it is ready to use
 * (a pooled connection); outcome() connects TCP, retryOutcome() does TLS and the rest; result()
 * hands over the connection once connected.
 */
public interface RoutePlan {
    boolean isDone();

    Outcome outcome();

    Outcome retryOutcome();

    Connection result();
}
