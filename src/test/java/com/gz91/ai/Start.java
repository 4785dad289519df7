package com.gz91.ai;

import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ComposeContainerView;

/**
 * The start command's launcher: does the host's part, running MainActivity in Robolectric, and
 * prints what the screen shows: its texts in quotes, descriptions in parentheses, controls marked
 * [control]. -Dpress="A;B" presses the controls showing A, then B, printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        show(activity.getWindow().getDecorView());
        String press = System.getProperty("press", "");
        for (String text : press.split(";")) {
            if (text.isBlank()) continue;
            ComposeContainerView screen = ComposeContainerView.find(activity.getWindow().getDecorView());
            boolean pressed = screen != null && screen.press(text.trim());
            ShadowLooper.idleMainLooper();
            System.out.println(pressed ? "> pressed \"" + text.trim() + "\"" : "> no control shows \"" + text.trim() + "\"");
            show(activity.getWindow().getDecorView());
        }
    }

    static void show(View decor) {
        ComposeContainerView screen = ComposeContainerView.find(decor);
        System.out.print(screen == null ? "(nothing shown)\n" : screen.describe());
    }
}
