/*
 * Runnable that passes its stored client to the static c method of com.hihonor.push.sdk.c when
 * variant is 0, and to the static d method for any other variant.
 */
package unnamed;

public final class PushTaskRunnable implements Runnable {
    public final int variant;
    public final com.hihonor.push.sdk.c client;

    public PushTaskRunnable(com.hihonor.push.sdk.c client, int i2) {
        this.variant = i2;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                com.hihonor.push.sdk.c.c(this.client);
                return;
            default:
                com.hihonor.push.sdk.c.d(this.client);
                return;
        }
    }
}
