// Stands in for an internal message type of the Xiaomi MiPush SDK (com.xiaomi.push.ip, a push
// protocol structure the SDK reports in its errors). Called members only: its text.
package com.xiaomi.push;

public class ip {
    public final String text;

    public ip(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "ip(" + text + ")";
    }
}
