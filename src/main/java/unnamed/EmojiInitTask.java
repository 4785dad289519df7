/*
 * Runnable whose mode picks between doing nothing and loading emoji data inside a named trace
 * section. The no-argument constructor gives the loading mode and the two-argument one the idle
 * mode.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitTask implements Runnable {
    public final int mode;

    public EmojiInitTask() {
        mode = 1;
    }

    private void noop() {
    }

    public EmojiInitTask(DownloadRecordStore self, int mode) {
        this.mode = 0;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                return;
            default:
                try {
                    int level = JapaneseRegex.VALUE;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiLoader.isConfigured()) {
                        EmojiLoader.get().load();
                    }
                } catch (Throwable e) {
                    int level = JapaneseRegex.VALUE;
                    // Ends the section before rethrowing, so beginSection and endSection stay
                    // paired on this thread on the failure path as well as the normal one.
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                return;
        }
    }
}
