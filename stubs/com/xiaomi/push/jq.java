// Stands in for the Xiaomi MiPush SDK's protocol exception (com.xiaomi.push.jq, a checked
// exception raised when a push message does not validate).
package com.xiaomi.push;

public class jq extends Exception {
    public jq(String message) {
        super(message);
    }
}
