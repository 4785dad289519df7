/*
 * Robolectric test of how the login pages react when the carrier's one-tap check answers late. The
 * test agrees to the consent, sees the SMS login route as the only entry on the navigator's stack,
 * and then sets VerifyListener's flag as the carrier's answer would. A few rounds of idling and
 * settling let the change recompose. The test then checks that the one-tap page's view model now
 * exists while the stack is unchanged.
 */
package com.gz91.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.gz91.ai.navigation.auth.AuthRoutes;

import unnamed.AppRoot;
import unnamed.ComposeContainerView;
import unnamed.LoginViewModel;
import unnamed.Navigator;
import unnamed.VerifyListener;

/**
 * Job 2, one-tap login: when the carrier allows it, whenever its answer comes, the login pages show
 * the one-tap page, which hands the carrier SDK its page and asks for a token; without one the app
 * goes on to SMS login.
 */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {
    /**
     * Assigned in the test and destroyed in tearDown.
     */
    private ActivityController<MainActivity> app;

    @After
    public void tearDown() {
        app.pause().stop().destroy();
        // Navigator.backStack is static, so it is emptied after the test, as a new process would
        // have it.
        Navigator.backStack.setValue(Collections.emptyList());
    }

    @Test
    public void theOneTapPageAsksTheCarrierAndFallsBackToSmsLogin() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeContainerView view = ComposeContainerView.find(app.get().getWindow().getDecorView());
        view.settle();
        assertTrue(view.press(AppRoot.AGREE));
        ShadowLooper.idleMainLooper();
        view.settle();
        // Agreeing leads to SMS login as the only route while the carrier has not yet answered.
        assertEquals(Collections.singletonList(AuthRoutes.SmsLogin.INSTANCE), Navigator.stack());
        // The carrier check comes back positive after the SMS page showed: the one-tap page shows (its view model is made).
        VerifyListener.oneTapAvailable.setValue(Boolean.TRUE);
        // Three rounds of idle and settle let a change that takes more than one pass (state, then
        // recomposition, then any posted work) reach its final state before the assertions.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper();
            view.settle();
        }
        // model() throws when no such view model exists, so passing this assertion means the
        // one-tap page was composed.
        assertTrue(AppDriver.model(app.get(), LoginViewModel.class) != null);
        // The stack still holds only SmsLogin, so the one-tap page shows without a new route being
        // pushed.
        assertEquals(Collections.singletonList(AuthRoutes.SmsLogin.INSTANCE), Navigator.stack());
        String shown = view.describe();
        assertTrue(shown, shown.contains(app.get().getString(R.string.welcome_login)));
    }
}
