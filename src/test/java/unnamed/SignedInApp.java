/*
 * Base for tests that run the app signed in against a LocalServer. Before each test it starts the
 * server, creates a user, empties the back stack and the stored chats c1 to c3, sets the privacy
 * consent flag and saves the user's login through the app component. startChat must come next: it
 * builds MainActivity and waits until the chat view model is connected. The helpers then read the
 * screen, press by text, type into the one field and poll with await until a condition holds.
 * After each test the activity, if still alive, and the server are stopped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.gz91.ai.AppDriver;
import com.gz91.ai.MainActivity;
import com.gz91.ai.server.LocalServer;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app started signed in against the local backend (a MockWebServer on this machine): consent
 * given, the session saved through the app's component, MainActivity up on the chat screen; the
 * view models come from the activity's store through the app's factory (HiltViewModelFactory).
 */
abstract class SignedInApp {
    LocalServer server;
    String userId;
    MainActivity activity;
    ActivityController<MainActivity> controller;

    @Before
    public void signIn() throws Exception {
        server = LocalServer.start();
        // A 5ms frame delay keeps streamed replies quick while still arriving in separate frames.
        server.setFrameDelayMillis(5);
        userId = server.createUser("13800000001");
        // The app's database and back stack are one per process: an earlier test's are emptied.
        Navigator.backStack.setValue(java.util.Collections.emptyList());
        // Stored chats c1 to c3 are cleared through the shared database, so no earlier test's
        // messages remain.
        Store store = new Store(RuntimeEnvironment.getApplication(), component().apiClient());
        for (int i = 1; i <= 3; i++) {
            store.clear("c" + i);
        }
        MMKV.defaultMMKV().encode("privacy_agree", true);
        LoginInfo account = new LoginInfo(userId, server.password(userId));
        // The login is saved and runBlocking waits for it, so the activity starts already signed
        // in.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> component().authSessionManager().saveAuthInfo(account, continuation));
    }

    @After
    public void stopApp() {
        // Skipped when startChat never ran, or when the test already left the app.
        if (controller != null && !activity.isDestroyed()) {
            leaveApp();
        }
        server.stop();
    }

    /** The user leaves the app: its window goes (its composition with it) and the activity ends. */
    void leaveApp() {
        ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).removeAllViews();
        // The lifecycle runs in order pause, stop, destroy.
        controller.pause().stop().destroy();
    }

    static AppComponent component() {
        return (AppComponent) ((com.gz91.ai.Application) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls every 20ms, idling the main looper each time so posted work runs, and fails after
        // 15 seconds with what was awaited.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    <T> T viewModel(Class<T> type, c73 extras) {
        // The view model comes from the activity's store through the Hilt factory, so it is the
        // same instance the screen uses.
        return type.cast(ModelProvider.get(activity, type,
                HiltViewModelFactory.create(activity, activity.getDefaultViewModelProviderFactory()), extras));
    }

    /** Starts the app; its chat view model once the first session is open and connected. */
    ChatViewModel startChat() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ChatViewModel vm = viewModel(ChatViewModel.class, activity.e());
        awaitConnected(vm);
        return vm;
    }

    static void awaitConnected(ChatViewModel vm) throws InterruptedException {
        // Connected means a current session exists, the socket state is ConnectedState and
        // historyState is false.
        await("the session open and connected", () -> vm.currentSessionState.getValue() != null
                && vm.socketManager.state.getValue() == ConnectedState.INSTANCE && !vm.historyState.getValue());
    }

    String screen() {
        ShadowLooper.idleMainLooper();
        // settle is called before the screen is described.
        ComposeContainerView view = ComposeContainerView.find(activity.getWindow().getDecorView());
        view.settle();
        return view.describe();
    }

    void press(String text) {
        AppDriver.press(activity, text);
    }

    /** Types text into the screen's one text field, as the keyboard would. */
    void type(String text) {
        List<TextFieldElement> fields = AppDriver.fields(AppDriver.screen(activity).getRootNode());
        // Fails with the screen's description unless exactly one text field is present.
        assertEquals("text fields in\n" + screen(), 1, fields.size());
        fields.get(0).setText(text);
        screen();
    }

    static Contact contact(ChatViewModel vm, String id) {
        // Returns the contact whose id matches, or null when none does.
        for (Contact c : vm.contactsState.getValue()) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    static List<ChatMessage> shown(ChatViewModel vm) {
        return vm.messageState.getValue();
    }
}
