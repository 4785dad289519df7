/*
 * Draws a connection status row for a ConnectionState. Variant 0 builds an outer container through
 * t02.a. Its content is a new instance of this class with variant 1, so both variants share one
 * state and provider. Variant 1 lays out an error icon and a status label chosen from the state.
 * When the connection is down or has failed, it also adds an nb4.d call that gets the retry label
 * and the provider.
 */
package unnamed;

import com.gz91.ai.R;

public final class ConnectionErrorView implements qm1 {
    /**
     * Selects the branch in c: 0 builds the outer container, and any other value builds the row
     * content.
     */
    public final int variant;
    public final ConnectionState state;
    public final am1 provider;

    public ConnectionErrorView(ConnectionState connectionState, am1 provider, int i) {
        this.variant = i;
        this.state = connectionState;
        this.provider = provider;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        String str;
        switch (this.variant) {
            case 0:
                nn1 composer = (nn1) obj2;
                ((Integer) obj3).getClass();
                // The content lambda is registered through tj5.C under a fixed key and wraps a
                // variant-1 copy holding this state and provider.
                t02.a(mn3.c0(p42.t(dt4.b(dt4.c(g53.a, 1.0f), 0.0f, 40.0f, 1), ((uc0) composer.j(wc0.a)).y, jc0.i), 12.0f, 8.0f), null, null, false, 0.0f, tj5.C(-105503109, new ConnectionErrorView(this.state, this.provider, 1), composer), composer, 196608, 30);
                break;
            default:
                we4 rowScope = (we4) obj;
                nn1 composer2 = (nn1) obj2;
                int intValue = ((Integer) obj3).intValue();
                // When the bits under mask 6 of the flags are clear, they are set from
                // composer2.f(rowScope): 4 if it returns true, otherwise 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.f(rowScope) ? 4 : 2;
                }
                // The body runs only when T accepts, and W is called otherwise. For example, flags
                // of 18 give (18 & 19) == 18, so the second argument to T is false.
                if (composer2.T(intValue & 1, (intValue & 19) != 18)) {
                    nr0.n(r02.J(R.drawable.ic_connect_error, 0, composer2), q32.C(R.string.connection_error_icon, composer2), dt4.j(g53.a, 16.0f), null, null, 0.0f, composer2, 392, 120);
                    s52.f(0, composer2);
                    ConnectionState connectionState = this.state;
                    BasicConnectionState disconnected = BasicConnectionState.DISCONNECTED;
                    // Each branch is bracketed by c0 with its own key and q(false). Any state
                    // other than the three checked here, such as a FailedConnectionState, shows
                    // the disconnected text.
                    if (q42.o(connectionState, BasicConnectionState.CONNECTING)) {
                        composer2.c0(1690740464);
                        str = q32.C(R.string.connection_status_connecting, composer2);
                        composer2.q(false);
                    } else if (q42.o(connectionState, disconnected)) {
                        composer2.c0(1690744146);
                        str = q32.C(R.string.connection_status_disconnected, composer2);
                        composer2.q(false);
                    } else if (q42.o(connectionState, ConnectedState.INSTANCE)) {
                        composer2.c0(1690747791);
                        str = q32.C(R.string.connection_status_connected, composer2);
                        composer2.q(false);
                    } else {
                        composer2.c0(1690750386);
                        str = q32.C(R.string.connection_status_disconnected, composer2);
                        composer2.q(false);
                    }
                    i42.b(str, we4.b(rowScope), rc5.ERROR, null, ((uc0) composer2.j(wc0.a)).z, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 384, 0, 1048552);
                    s52.f(0, composer2);
                    // Only DISCONNECTED or a FailedConnectionState adds the retry call, with sizes
                    // 75 and 30. CONNECTING and connected states open and close an empty group.
                    if (q42.o(this.state, disconnected) || (this.state instanceof FailedConnectionState)) {
                        composer2.c0(874079364);
                        String retryText = q32.C(R.string.connection_retry, composer2);
                        u01 MIN_HEIGHT = new u01(75.0f);
                        u01 d = new u01(30.0f);
                        nb4.d(retryText, this.provider, null, null, null, MIN_HEIGHT, d, null, false, null, composer2, 1769472);
                        composer2.q(false);
                    } else {
                        composer2.c0(874311399);
                        composer2.q(false);
                    }
                } else {
                    composer2.W();
                }
                break;
        }
        return ul5.a;
    }
}
