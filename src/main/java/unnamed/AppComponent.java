/*
 * Holds the app's singletons and builds each one lazily on the first call to its getter. Every
 * getter is synchronized on this component, so concurrent first calls make only one instance.
 * Getters that call others, such as loginRepository calling authApi, re-enter the same lock. The
 * shared TypedJson feeds both local sources, the single AuthApi backs the login repository and the
 * request config, and the single ApiClient backs the task, quick-word and contact repositories.
 */
package unnamed;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app's object graph, made once by com.gz91.ai.Application: the singletons the view models
 * are built from, each made on first use. ViewModelComponent builds the view models from it.
 */
public final class AppComponent implements AppEntryPoint, GeneratedComponent {
    public final Application application;
    /** This component (generated components keep a reference to themselves; the view-model path reads it). */
    public final AppComponent component = this;
    /** The app-wide scope (outlives every screen). */
    public final CoroutineHandle appScope = new ContextScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    private TypedJson json;
    private AuthApi authApi;
    private JPushManager jPushManager;
    private AuthSessionManager authSessionManager;
    private LoginRepository loginRepository;
    private RequestConfig requestConfig;
    private ApiClient apiClient;
    private TaskRepository taskRepository;
    private QuickWordRepository quickWordRepository;
    private ContactRepository contactRepository;

    public AppComponent(Application application) {
        this.application = application;
    }

    public synchronized TypedJson json() {
        if (json == null) {
            json = new TypedJson((JsonCodec) ParseContext2.DEFAULT);
        }
        return json;
    }

    public synchronized AuthApi authApi() {
        if (authApi == null) {
            authApi = new AuthApi();
        }
        return authApi;
    }

    public synchronized JPushManager jPushManager() {
        if (jPushManager == null) {
            jPushManager = new JPushManager(application);
        }
        return jPushManager;
    }

    /** The session, restored from MMKV when it is made (before any view model reads it). */
    public synchronized AuthSessionManager authSessionManager() {
        if (authSessionManager == null) {
            AuthSessionManager session = new AuthSessionManager(
                    new AuthRepository(new AuthLocalSource(json())),
                    new UserRepository(new UserLocalSource(json())),
                    new SessionSource(MMKV.defaultMMKV()),
                    appScope);
            try {
                // runBlocking holds the calling thread, and this component's lock, until
                // restoreSession finishes, so any other getter waits meanwhile.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> session.restoreSession(continuation));
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so callers further up still see the
                // interruption.
                Thread.currentThread().interrupt();
                throw new IllegalStateException("session restore interrupted", e);
            }
            // Assigned only after a completed restore. If the restore throws, the field stays null
            // and the next call builds and restores a new session.
            authSessionManager = session;
        }
        return authSessionManager;
    }

    public synchronized LoginRepository loginRepository() {
        if (loginRepository == null) {
            loginRepository = new LoginRepository(authApi());
        }
        return loginRepository;
    }

    public synchronized RequestConfig requestConfig() {
        if (requestConfig == null) {
            requestConfig = new RequestConfig(authApi());
        }
        return requestConfig;
    }

    /** The backend's HTTP calls of the chat and of jobs 7 and 8 (rest). */
    public synchronized ApiClient apiClient() {
        if (apiClient == null) {
            // ApiClient holds no per-instance state, so one instance serves all three repositories
            // below.
            apiClient = new ApiClient();
        }
        return apiClient;
    }

    /** Timed tasks (rest). */
    public synchronized TaskRepository taskRepository() {
        if (taskRepository == null) {
            taskRepository = new TaskRepository(apiClient());
        }
        return taskRepository;
    }

    /** Quick words, with the shared list of the user's words (rest). */
    public synchronized QuickWordRepository quickWordRepository() {
        if (quickWordRepository == null) {
            quickWordRepository = new QuickWordRepository(apiClient());
        }
        return quickWordRepository;
    }

    /** Feedback and the account (rest). */
    public synchronized ContactRepository contactRepository() {
        if (contactRepository == null) {
            contactRepository = new ContactRepository(apiClient());
        }
        return contactRepository;
    }
}
