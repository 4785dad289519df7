/*
 * Smoke test: MainActivity builds through Robolectric's full setup lifecycle, the process runs the
 * app's own Application class, and the activity is not finishing right after setup; it is then
 * destroyed.
 */
package com.gz91.ai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launches() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        assertFalse(app.get().isFinishing());
        app.pause().stop().destroy();
    }
}
