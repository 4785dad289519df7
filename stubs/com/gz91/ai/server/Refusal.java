// Stands in for the app's backend refusing a call (a local test server, not the real one): the
// reply is HTTP 200 with an envelope whose code is not 200 and whose message the app shows;
// errorType tells the app a kind of failure it reacts to (1: the agent needs setting up).
package com.gz91.ai.server;

final class Refusal extends RuntimeException {
    /** Malformed or missing fields. */
    static final int BAD_REQUEST = 400;
    /** A bad signature or stale timestamp, an unknown user, a wrong password. */
    static final int UNAUTHORIZED = 401;
    /** The thing asked for does not exist or is not the user's. */
    static final int NOT_FOUND = 404;
    /** Asked again too soon (an SMS code). */
    static final int TOO_MANY = 429;
    /** The agent cannot take the call. */
    static final int UNAVAILABLE = 503;

    final int code;
    final int errorType;

    Refusal(int code, String message) {
        this(code, message, 0);
    }

    Refusal(int code, String message, int errorType) {
        super(message, null, false, false);
        this.code = code;
        this.errorType = errorType;
    }
}
