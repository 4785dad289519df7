/*
 * Runs the app outside a device as an interactive session: main runs the start test through
 * JUnitCore, prints each failure's trace and exits with 0 on success, 1 otherwise. The test starts
 * the local server, brings the device online, builds MainActivity, registers PickedFiles and
 * prints the first screen. Each -Dpress entry and then each input line goes through step, which
 * acts, grants any permission the app asked for, waits in quiet until the screen settles, prints
 * it with the new toasts and announces a newly opened file picker. The static answered and picker
 * remember the request already handled, so none is answered or announced twice.
 */
package com.gz91.ai;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;

import com.gz91.ai.server.LocalServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ComposeContainerView;
import unnamed.LayoutTreeNode;
import unnamed.TextFieldElement;
import unnamed.Toasts;

/**
 * The start command's launcher: does the host's part, starting the local backend and running
 * MainActivity in Robolectric, and prints what the screen shows: its texts in quotes, descriptions
 * in parentheses, controls marked [control] ([control on] / [control off] for a switch).
 * -Dpress="A;B" presses the controls showing A, then B; then steps are read from standard input, one
 * a line: a text presses the control that shows it ("text #N" the N-th of them, "after text" the first
 * control printed after it), "N=text" types text
 * into the N-th text field shown, "hold" holds the hold-to-talk bar until the screen is quiet
 * (printing it) and lets go, "swipe down" / "swipe up" draws a finger down or up the screen, "pick
 * FILE" answers the open file picker with a file of this machine and "cancel pick" cancels it; an
 * empty line or the end of input ends the run. The screen is printed after each step, with the
 * toasts shown during it. A permission the app asks for is allowed, as the user would in the
 * system's dialog; the device's network reaches the internet.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** A step's screen is printed once it has not changed for this long (or after STEP_MILLIS). */
    private static final long QUIET_MILLIS = 800;
    /**
     * The upper bound on one quiet wait, so a screen that keeps changing is still printed after 15
     * seconds.
     */
    private static final long STEP_MILLIS = 15000;
    /**
     * The permission request answered last; getLastRequestedPermission keeps returning the same
     * request, so comparing by identity keeps it from being granted again after every step.
     */
    private static ShadowActivity.PermissionsRequest answered;
    /**
     * The file picker request already announced, kept so an open picker is announced only once
     * even though peeking keeps returning it.
     */
    private static ShadowActivity.IntentForResult picker;

    public static void main(String[] args) {
        // Running through JUnitCore honours @RunWith, so the Robolectric runner sets up the
        // Android environment for a plain main.
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit code tells a calling script whether the run failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        LocalServer server = LocalServer.start();
        AppDriver.online();
        // setup() takes the activity through create, start and resume, so its window has a decor
        // view to print.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Registers PickedFiles under its authority so the content addresses made by
        // PickedFiles.uri resolve through it.
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        // Runs the work posted during startup so the first print shows a laid-out screen.
        ShadowLooper.idleMainLooper();
        show(activity.getWindow().getDecorView());
        toasts();
        // An absent property splits to one empty string, which isBlank skips; each other entry is
        // trimmed and run as a step, e.g. -Dpress="A; B" runs A, then B.
        for (String text : System.getProperty("press", "").split(";")) {
            if (!text.isBlank()) step(activity, text.trim());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reading stops at the end of input (null) or at the first blank line; each line is
        // trimmed before it runs.
        for (String line = in.readLine(); line != null && !line.isBlank(); line = in.readLine()) {
            step(activity, line.trim());
        }
        server.stop();
    }

    /**
     * Commands are tried in a fixed order: picker commands, N=text, after, text #N, hold, swipes,
     * and last a plain press; the first that fits wins, so a control whose text looks like a
     * command, such as hold or 2=x, can't be pressed by typing its text.
     */
    private static void step(MainActivity activity, String line) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        // screen is null when the window holds no Compose content; the pressing forms then fall
        // through to the last branch's message.
        ComposeContainerView screen = ComposeContainerView.find(decor);
        // eq > 0 needs at least one character before the =, and that prefix must be all digits, so
        // "a=b" is pressed as text and "=b" is never typing.
        int eq = line.indexOf('=');
        // Matches text, a space, # and digits: "Send #2" gives text Send and number 2; the greedy
        // (.+) makes "a #1 #2" give "a #1" and 2.
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+) #(\\d+)").matcher(line);
        if (line.startsWith("pick ") || line.equals("cancel pick")) {
            // pick takes the rest of the line, trimmed, as a path on this machine; cancel pick
            // passes null.
            System.out.println(answerPicker(activity, line.startsWith("pick ") ? new File(line.substring(5).trim()) : null));
        } else if (eq > 0 && line.substring(0, eq).chars().allMatch(Character::isDigit)) {
            int index = Integer.parseInt(line.substring(0, eq));
            // Fields are counted in the order AppDriver.fields lists them from the root node; an
            // index past the end only prints a message.
            List<TextFieldElement> fields = AppDriver.fields(screen.getRootNode());
            if (index < fields.size()) {
                fields.get(index).setText(line.substring(eq + 1));
                System.out.println("> typed into field " + index);
            } else {
                System.out.println("> no text field " + index);
            }
        } else if (line.startsWith("after ") && screen != null) {
            String text = line.substring(6).trim();
            System.out.println(screen.pressAfter(text) ? "> pressed the control after \"" + text + "\"" : "> no control follows \"" + text + "\"");
        } else if (nth.matches() && screen != null) {
            // The text and the number after # are handed to ComposeContainerView.press, which
            // reports whether such a control was pressed.
            boolean pressed = screen.press(nth.group(1), Integer.parseInt(nth.group(2)));
            System.out.println(pressed ? "> pressed " + line : "> no control " + line + " shows");
        } else if (line.equals("hold")) {
            System.out.println(hold(decor) ? "> released the voice bar" : "> no hold-to-talk bar shown");
        } else if (screen != null && (line.equals("swipe down") || line.equals("swipe up"))) {
            // true swipes down, false up; the message reuses the word after "swipe ", e.g. "swipe
            // down" prints swiped down.
            AppDriver.swipe(activity, line.equals("swipe down"));
            System.out.println("> swiped " + line.substring(6));
        } else if (screen != null && screen.press(line)) {
            System.out.println("> pressed \"" + line + "\"");
        } else {
            System.out.println("> no control shows \"" + line + "\"");
        }
        // Granted before waiting, so a permission asked for by this step is answered while the
        // screen settles and its effect shows in the print.
        allowAskedPermissions(activity);
        quiet(decor);
        show(decor);
        toasts();
        // peek leaves the request queued, so a later pick or cancel pick can still answer it.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).peekNextStartedActivityForResult();
        // Only GET_CONTENT requests count as the file picker, and the one already announced is
        // skipped.
        if (asked != null && asked != picker && Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction())) {
            picker = asked;
            System.out.println("> the system's file picker is open (" + asked.intent.getType() + "): pick FILE or cancel pick");
        }
    }

    /** Prints the toasts shown since the last print (the app's Toasts keeps their texts). */
    private static void toasts() {
        synchronized (Toasts.shown) {
            for (String text : Toasts.shown) System.out.println("> toast \"" + text + "\"");
            // Clearing right after printing means each toast appears in exactly one step's output.
            Toasts.shown.clear();
        }
    }

    /** Answers the open file picker as the user would: with file (its content: address), or cancelled when null. */
    private static String answerPicker(MainActivity activity, File file) {
        // Peeked, not taken: when no picker is open or the file is missing, the request stays for
        // a later answer.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).peekNextStartedActivityForResult();
        if (asked == null || !Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction())) return "> no file picker is open";
        if (file != null && !file.isFile()) return "> no file " + file;
        // Only once the answer is certain is the request taken off the queue.
        Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // A cancel carries no data, as the system's picker returns none.
        Intent data = file == null ? null : new Intent().setData(PickedFiles.uri(file));
        if (file != null) {
            // The address is backed by a supplier that opens the file anew on every read, so each
            // stream the app opens gets the file's bytes from the start.
            Shadows.shadowOf(activity.getContentResolver()).registerInputStreamSupplier(data.getData(), () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    // A file gone at read time surfaces as UncheckedIOException, since the
                    // supplier can't throw a checked exception.
                    throw new UncheckedIOException(e);
                }
            });
        }
        // The result goes back under the request's own code, so the activity matches it to the
        // request it made.
        Shadows.shadowOf(activity).callOnActivityResult(asked.requestCode, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        return file == null ? "> cancelled the picker" : "> picked " + file;
    }

    /**
     * The system's documents provider, as a picker hands a file on: content://AUTHORITY/path gives
     * the file's name and size (query) and its type (from its name); its bytes are the file's,
     * registered with the content resolver when it is picked.
     */
    public static class PickedFiles extends ContentProvider {
        static final String AUTHORITY = "com.gz91.ai.start.files";

        static Uri uri(File file) {
            return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(AUTHORITY).path(file.getAbsolutePath()).build();
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider loaded; it holds no state to set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The address path is taken as a local file path; projection, selection and order are
            // not read, so the cursor always has the name and size columns and one row.
            File file = new File(uri.getPath());
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // Name and size are read when queried, so they are the file's at that moment.
            cursor.addRow(new Object[] {file.getName(), file.length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The type is guessed from the last segment's extension, e.g. a.png gives image/png;
            // names with no known extension fall back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
            return type != null ? type : "application/octet-stream";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider serves reads only: writes change nothing and report no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Answers the app's last permission request as the user allowing it in the system's dialog,
     * handed on as the system does (so the activity can ask again).
     */
    private static void allowAskedPermissions(MainActivity activity) {
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        // Nothing asked, or the request answered last time, leaves nothing to do.
        if (asked == null || asked == answered) return;
        answered = asked;
        // The grant makes later permission checks pass, which the dispatched result alone would
        // not.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[n] is all zeros, which is PERMISSION_GRANTED for every name asked.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.requestedPermissions.length]);
        // Dispatched under the platform's request-permissions key with the request's code, so the
        // activity's permission callback receives it as it would from the system dialog.
        Shadows.shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode,
                Activity.RESULT_OK, answer);
        System.out.println("> allowed " + String.join(", ", asked.requestedPermissions));
    }

    /** Holds the hold-to-talk bar (a finger down until the screen is quiet, then up). */
    private static boolean hold(View decor) throws InterruptedException {
        ComposeContainerView screen = ComposeContainerView.find(decor);
        // Without a screen or a hold area, nothing is touched and false is returned.
        LayoutTreeNode bar = screen == null ? null : AppDriver.holdArea(screen.getRootNode());
        if (bar == null) return false;
        // Down and up carry the current uptime, so the gesture lasts as long as the real time
        // waited between them.
        AppDriver.touch(screen, bar, MotionEvent.ACTION_DOWN, android.os.SystemClock.uptimeMillis());
        // The first sleep makes the hold last at least QUIET_MILLIS even when the screen is
        // already still.
        Thread.sleep(QUIET_MILLIS);
        quiet(decor);
        System.out.println("> holding the voice bar");
        // The held screen is printed before letting go; step prints it again after release.
        show(decor);
        AppDriver.touch(screen, bar, MotionEvent.ACTION_UP, android.os.SystemClock.uptimeMillis());
        return true;
    }

    /**
     * Runs the main looper (the backend answers on other threads), its clock going on with the
     * real one (so delayed work runs: toasts, countdowns), until the screen stops changing.
     */
    private static void quiet(View decor) throws InterruptedException {
        // last starts null, so the first description always counts as a change and starts the
        // quiet timer.
        String last = null;
        long since = System.currentTimeMillis();
        long end = since + STEP_MILLIS;
        // clock is the time the main looper was last advanced to; each pass advances it by the
        // real time since, so delayed work comes due as it would on a device.
        long clock = since;
        while (System.currentTimeMillis() < end) {
            long time = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(time - clock, TimeUnit.MILLISECONDS);
            clock = time;
            ComposeContainerView screen = ComposeContainerView.find(decor);
            // No screen counts as the empty description, which must also hold still to be quiet.
            String now = screen == null ? "" : screen.describe();
            if (!now.equals(last)) {
                last = now;
                since = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - since >= QUIET_MILLIS) {
                return;
            }
            // The 50 ms pause lets the backend's threads answer between passes over the looper.
            Thread.sleep(50);
        }
    }

    static void show(View decor) {
        ComposeContainerView screen = ComposeContainerView.find(decor);
        // flush pushes each screen out at once, for a reader on the other end of a pipe.
        System.out.print(screen == null ? "(nothing shown)\n" : screen.describe());
        System.out.flush();
    }
}
