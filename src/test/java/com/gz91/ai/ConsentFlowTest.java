/*
 * Robolectric tests of the first run with no stored consent. Each test builds MainActivity and
 * reads the settled screen through local copies of the screen and press helpers. The consent page
 * is recognised by AppRoot's title and the login page by the welcome_login string. Each test
 * destroys its own activities.
 */
package com.gz91.ai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppRoot;
import unnamed.ComposeContainerView;

/** The first screens from the start: the privacy consent, its refusal prompt, then the login page. */
@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest {

    /**
     * As in AppDriver: idling first lets posted work land before the tree is settled and read.
     */
    private static ComposeContainerView screen(Activity activity) {
        ShadowLooper.idleMainLooper();
        ComposeContainerView view = ComposeContainerView.find(activity.getWindow().getDecorView());
        view.settle();
        return view;
    }

    private static void press(Activity activity, String text) {
        // Unlike AppDriver.press, the failure message holds only the text, not the screen.
        assertTrue("no control shows " + text, screen(activity).press(text));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startsToConsentAndAgreeingLeadsToLoginKeptAcrossRestart() {
        // The consent screen shows because nothing has stored an agreement in this test's process.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        String shown = screen(first.get()).describe();
        assertTrue(shown, shown.contains(AppRoot.CONSENT_TITLE));
        press(first.get(), AppRoot.AGREE);
        shown = screen(first.get()).describe();
        assertFalse(shown, shown.contains(AppRoot.CONSENT_TITLE));
        assertTrue(shown, shown.contains(first.get().getString(R.string.welcome_login)));
        // The first activity is destroyed before the second is built, so the second can only skip
        // consent if the agreement was stored beyond the first activity's lifetime.
        first.pause().stop().destroy();

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity again = second.get();
        shown = screen(again).describe();
        assertFalse(shown, shown.contains(AppRoot.CONSENT_TITLE));
        assertTrue(shown, shown.contains(again.getString(R.string.welcome_login)));
        second.pause().stop().destroy();
    }

    @Test
    public void theConsentsLinkOpensTheAgreementAndBackReturnsToTheConsent() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();
        // The link is pressed by its own text, and the agreement page is recognised by its quoted
        // title. The back control then returns to the consent page.
        press(activity, "《用户协议》");
        String shown = screen(activity).describe();
        assertFalse(shown, shown.contains(AppRoot.CONSENT_TITLE));
        assertTrue(shown, shown.contains("\"用户协议\""));
        press(activity, "‹");
        shown = screen(activity).describe();
        assertTrue(shown, shown.contains(AppRoot.CONSENT_TITLE));
        app.pause().stop().destroy();
    }

    @Test
    public void refusingShowsThePromptThatLeadsBackToTheConsent() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();
        // Refusing replaces the consent page with the refusal prompt, and the view-again control
        // brings the consent page back.
        press(activity, AppRoot.DISAGREE);
        String shown = screen(activity).describe();
        assertTrue(shown, shown.contains(AppRoot.REFUSED_TEXT));
        press(activity, AppRoot.VIEW_AGAIN);
        shown = screen(activity).describe();
        assertTrue(shown, shown.contains(AppRoot.CONSENT_TITLE));
        app.pause().stop().destroy();
    }
}
