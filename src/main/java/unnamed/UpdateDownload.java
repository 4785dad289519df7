/*
 * Downloads a file over OkHttp into a part file next to target. On success it deletes any old
 * target and renames the part over it. start posts the started event, adds a Range header from the
 * part file's length and enqueues the call. OkHttp then calls onFailure or onResponse on its own
 * thread. Every event goes through emit, which posts to the main looper and drops the event if
 * cancel has run by then. The volatile flags are shared between the caller's thread, OkHttp's
 * thread and the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One download of an update APK over OkHttp (UpdateHelper.startDownload makes and starts it; it is
 * the view models' downloadTask). The bytes go to target + ".part"; a part left by an earlier try is
 * continued with a Range request when the server answers 206 (a 200 starts over). When all bytes are
 * in, the part becomes target. The callback gets, on the main thread: DownloadStarted, then
 * DownloadProgress(0..1) at each whole percent (when the size is known), then DownloadComplete(path)
 * or DownloadFailed(error). cancel() stops it; nothing more is reported after that.
 */
public final class UpdateDownload implements okhttp3.Callback {
    private static final String TAG = "UpdateDownload";

    public final String url;
    public final File target;
    private final Function1 callback;
    /**
     * A handler on the main looper, so every callback invocation happens on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * call stays null until start assigns it, so a cancel before then only sets the flag.
     */
    private volatile Call call;
    private volatile boolean cancelled;
    private volatile boolean finished;

    UpdateDownload(String url, File target, Function1 callback) {
        this.url = url;
        this.target = target;
        this.callback = callback;
    }

    private File partFile() {
        return new File(target.getPath() + ".part");
    }

    void start(OkHttpClient client) {
        emit(DownloadStarted.INSTANCE);
        Request request;
        try {
            // Accept-Encoding identity asks for the raw bytes, so contentLength and the Range
            // offset both count bytes of the file as stored.
            Request.Builder builder = new Request.Builder().url(url).header("Accept-Encoding", "identity");
            long have = partFile().length();
            // File.length is 0 for a missing file, so a fresh download sends no Range header.
            if (have > 0) {
                builder.header("Range", "bytes=" + have + "-");
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            fail(new IOException("bad download url: " + url, e));
            return;
        }
        Call started = client.newCall(request);
        // call is stored before enqueue, so cancel from another thread can reach the running call.
        call = started;
        started.enqueue(this);
    }

    /** Stops the download; the part received so far is kept for a later try. */
    public void cancel() {
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    /** Neither finished nor cancelled. */
    public boolean isActive() {
        return !finished && !cancelled;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Call.cancel makes OkHttp report an IOException, which is not passed on once cancelled is
        // set.
        if (!cancelled) {
            fail(e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // try-with-resources closes the response on every path, including the early returns.
        try (Response closing = response) {
            int code = response.code();
            if (code != 200 && code != 206) {
                fail(new IOException("download refused: HTTP " + code + " " + response.message()));
                return;
            }
            ResponseBody body = response.body();
            if (body == null) {
                fail(new IOException("download has no body"));
                return;
            }
            File part = partFile();
            long have = part.length();
            // Appending needs all three: a 206, an existing part, and a Content-Range start equal
            // to the part's length. Example: with a 1000-byte part, "bytes 1000-4999/5000"
            // appends. A 200, or a 206 starting elsewhere, rewrites the part from byte 0.
            boolean append = code == 206 && have > 0 && rangeStart(response.header("Content-Range")) == have;
            long offset = append ? have : 0;
            long length = body.contentLength();
            // total is the full file size, counting bytes already on disk, and -1 when the server
            // gives no length. Example: offset 1000 and contentLength 4000 give total 5000.
            long total = length >= 0 ? offset + length : -1;
            long received = offset;
            int lastPercent = -1;
            File dir = part.getParentFile();
            // A missing parent directory is created. If that fails, the IOException ends in the
            // catch below as a download failure.
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Cancel is checked between reads. Returning here leaves the part with what
                    // was written, and the outer try still closes the response.
                    if (cancelled) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    received += n;
                    // Progress is only reported when the total is known and positive. An event is
                    // emitted only when the whole percent changes, so at most 101 are posted.
                    // Example: total 5000 and received 1050 give percent 21 and progress 0.21.
                    if (total > 0) {
                        int percent = (int) (received * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            emit(new DownloadProgress(received / (float) total));
                        }
                    }
                }
            }
            // A short body with a known total fails and leaves the part file in place. The next
            // start reads its length for a Range request.
            if (total >= 0 && received != total) {
                throw new IOException("download incomplete: " + received + " of " + total + " bytes");
            }
            // The old target is deleted first because File.renameTo is not guaranteed to replace
            // an existing file on every platform.
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot move the download to " + target);
            }
            // finished is set before the event is posted, so isActive already reports false when
            // the completion is handled.
            finished = true;
            emit(new DownloadComplete(target.getAbsolutePath()));
        } catch (IOException e) {
            // Errors after cancel are dropped, as in onFailure. The file-system failures thrown
            // above also land here.
            if (!cancelled) {
                fail(e);
            }
        }
    }

    /** The first byte position of a "bytes a-b/total" Content-Range, or -1. */
    private static long rangeStart(String contentRange) {
        if (contentRange == null || !contentRange.startsWith("bytes ")) {
            return -1;
        }
        int dash = contentRange.indexOf('-', 6);
        try {
            return dash > 6 ? Long.parseLong(contentRange.substring(6, dash).trim()) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void fail(IOException error) {
        // Marks the download finished, logs the error and posts DownloadFailed. It is called from
        // start's thread or from OkHttp's thread.
        finished = true;
        Log.w(TAG, "update download failed: " + url, error);
        emit(new DownloadFailed(error));
    }

    private void emit(DownloadStatus event) {
        // cancelled is checked on the main thread when the posted task runs, so events queued just
        // before cancel are still dropped.
        main.post(() -> {
            if (!cancelled) {
                callback.invoke(event);
            }
        });
    }
}
