// Stands in for an internal message type of the Xiaomi MiPush SDK (com.xiaomi.push.iq, a push
// protocol structure the SDK reports in its errors). Called members only: its text.
package com.xiaomi.push;

public class iq {
    public final String text;

    public iq(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "iq(" + text + ")";
    }
}
