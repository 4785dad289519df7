/*
 * Serves two unrelated roles, chosen by constructor. The kind-11 constructor sets up a
 * StringBuilder source and an empty token list; setContent replaces both, and createCache builds
 * the token list once and keeps it until the next setContent. The connectivity constructor stores
 * its manager and listener, then registers a NetworkStateCallback. onNetworkChanged, given an
 * owner, works out whether any network is online and tells the listener. Each constructor leaves
 * the other role's fields null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Multi-role holder selected by kind. Kind 11 (incremental math parsing): buffer is the math
 * source so far, items its tokens (patched around each append), cache the token list a parse
 * reads (made by createCache from items, or by lexing the buffer when there are no items).
 * setContent(s) replaces the source and lexes it from scratch.
 */
public class ItemSupplier {
    public final int kind;
    public Object buffer;
    public Object items;
    public Object cache;

    public ItemSupplier(int kind, byte unused) {
        this.kind = kind;
        // Other kinds leave buffer and items null, so setContent and createCache work only for
        // kind 11.
        if (kind == 11) {
            this.buffer = new StringBuilder();
            this.items = new ArrayList();
        }
    }

    /** Kind 11: the source becomes s, its tokens are lexed anew, the cache is dropped. */
    public void setContent(String s) {
        StringBuilder sb = (StringBuilder) buffer;
        // The buffer is rewritten only when the text differs, but the tokens are lexed again
        // either way.
        if (sb.length() != s.length() || !sb.toString().equals(s)) {
            sb.setLength(0);
            sb.append(s);
        }
        items = new Lexer(s, 0).tokenize();
        // Dropping the cache makes the next createCache rebuild from the new tokens.
        cache = null;
    }

    /** Kind 11: the token list for the first length characters of the source (kept as cache). */
    public Object createCache(int length) {
        if (cache != null) {
            // Once built, the cached list is returned for any length until setContent clears it.
            return cache;
        }
        ArrayList tokens = (ArrayList) items;
        ArrayList result;
        if (tokens == null || tokens.isEmpty()) {
            String s = buffer.toString();
            // With no tokens, only a prefix is lexed, clamped to the source: length 10 on "x+1"
            // lexes "x+1". A negative length makes substring throw.
            result = new Lexer(s.substring(0, Math.min(length, s.length())), 0).tokenize();
        } else {
            // With tokens present, length is not used and a copy of all tokens is cached.
            result = new ArrayList(tokens);
        }
        cache = result;
        return result;
    }

    // ---- Network-observer role (lib): Coil's connectivity observer. ----
    /** The connectivity service watched and the listener told whether any network is online. */
    public android.net.ConnectivityManager connectivityManager;
    public kotlin.jvm.functions.Function1 networkListener;
    public NetworkStateCallback networkCallback;

    /** Starts watching the networks with internet capability; listener gets Boolean online. */
    public ItemSupplier(android.net.ConnectivityManager connectivityManager, kotlin.jvm.functions.Function1 listener) {
        // Kind -1 marks the network role.
        this.kind = -1;
        this.connectivityManager = connectivityManager;
        this.networkListener = listener;
        this.networkCallback = new NetworkStateCallback(this);
        android.net.NetworkRequest request = new android.net.NetworkRequest.Builder()
                .addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        // The fields are set before registering, since the callback may run as soon as
        // registration completes.
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    /** Whether any network is online now (network counted as isOnline, the others as they are). */
    public static void onNetworkChanged(ItemSupplier owner, android.net.Network network, boolean isOnline) {
        android.net.ConnectivityManager manager = owner.connectivityManager;
        boolean anyOnline = false;
        for (android.net.Network each : manager.getAllNetworks()) {
            boolean online;
            if (each.equals(network)) {
                // The reported network uses the given flag, not its queried capabilities.
                online = isOnline;
            } else {
                android.net.NetworkCapabilities caps = manager.getNetworkCapabilities(each);
                // Capabilities can be null for a network that is gone, and such a network counts
                // as offline.
                online = caps != null && caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
            if (online) {
                anyOnline = true;
                // One online network settles the answer, so the loop stops; with no networks the
                // answer is false.
                break;
            }
        }
        // A null listener is skipped.
        if (owner.networkListener != null) {
            owner.networkListener.invoke(Boolean.valueOf(anyOnline));
        }
    }
}
