package com.gz91.ai;

import android.view.MotionEvent;
import android.view.View;

import com.gz91.ai.server.LocalServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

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

/**
 * The start command's launcher: does the host's part, starting the local backend and running
 * MainActivity in Robolectric, and prints what the screen shows: its texts in quotes, descriptions
 * in parentheses, controls marked [control]. -Dpress="A;B" presses the controls showing A, then B;
 * then steps are read from standard input, one a line: a text presses the control that shows it,
 * "N=text" types text into the N-th text field shown, "hold" holds the hold-to-talk bar until the
 * screen is quiet (printing it) and lets go, "swipe down" / "swipe up" draws a finger down or up
 * the screen; an empty line or the end of input ends the run. The screen is printed after
 * each step. A permission the app asks for is allowed, as the user would in the system's dialog;
 * the device's network reaches the internet.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** A step's screen is printed once it has not changed for this long (or after STEP_MILLIS). */
    private static final long QUIET_MILLIS = 800;
    private static final long STEP_MILLIS = 15000;
    private static ShadowActivity.PermissionsRequest answered;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        LocalServer server = LocalServer.start();
        AppDriver.online();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        show(activity.getWindow().getDecorView());
        for (String text : System.getProperty("press", "").split(";")) {
            if (!text.isBlank()) step(activity, text.trim());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.isBlank(); line = in.readLine()) {
            step(activity, line.trim());
        }
        server.stop();
    }

    private static void step(MainActivity activity, String line) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        ComposeContainerView screen = ComposeContainerView.find(decor);
        int eq = line.indexOf('=');
        if (eq > 0 && line.substring(0, eq).chars().allMatch(Character::isDigit)) {
            int index = Integer.parseInt(line.substring(0, eq));
            List<TextFieldElement> fields = AppDriver.fields(screen.getRootNode());
            if (index < fields.size()) {
                fields.get(index).setText(line.substring(eq + 1));
                System.out.println("> typed into field " + index);
            } else {
                System.out.println("> no text field " + index);
            }
        } else if (line.equals("hold")) {
            System.out.println(hold(decor) ? "> released the voice bar" : "> no hold-to-talk bar shown");
        } else if (screen != null && (line.equals("swipe down") || line.equals("swipe up"))) {
            AppDriver.swipe(activity, line.equals("swipe down"));
            System.out.println("> swiped " + line.substring(6));
        } else if (screen != null && screen.press(line)) {
            System.out.println("> pressed \"" + line + "\"");
        } else {
            System.out.println("> no control shows \"" + line + "\"");
        }
        allowAskedPermissions(activity);
        quiet(decor);
        show(decor);
    }

    /** Answers the app's last permission request as the user allowing it in the system's dialog. */
    private static void allowAskedPermissions(MainActivity activity) {
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (asked == null || asked == answered) return;
        answered = asked;
        Shadows.shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        System.out.println("> allowed " + String.join(", ", asked.requestedPermissions));
    }

    /** Holds the hold-to-talk bar (a finger down until the screen is quiet, then up). */
    private static boolean hold(View decor) throws InterruptedException {
        ComposeContainerView screen = ComposeContainerView.find(decor);
        LayoutTreeNode bar = screen == null ? null : AppDriver.holdArea(screen.getRootNode());
        if (bar == null) return false;
        AppDriver.touch(screen, bar, MotionEvent.ACTION_DOWN, android.os.SystemClock.uptimeMillis());
        Thread.sleep(QUIET_MILLIS);
        quiet(decor);
        System.out.println("> holding the voice bar");
        show(decor);
        AppDriver.touch(screen, bar, MotionEvent.ACTION_UP, android.os.SystemClock.uptimeMillis());
        return true;
    }

    /** Runs the main looper (the backend answers on other threads) until the screen stops changing. */
    private static void quiet(View decor) throws InterruptedException {
        String last = null;
        long since = System.currentTimeMillis();
        long end = since + STEP_MILLIS;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            ComposeContainerView screen = ComposeContainerView.find(decor);
            String now = screen == null ? "" : screen.describe();
            if (!now.equals(last)) {
                last = now;
                since = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - since >= QUIET_MILLIS) {
                return;
            }
            Thread.sleep(50);
        }
    }

    static void show(View decor) {
        ComposeContainerView screen = ComposeContainerView.find(decor);
        System.out.print(screen == null ? "(nothing shown)\n" : screen.describe());
        System.out.flush();
    }
}
