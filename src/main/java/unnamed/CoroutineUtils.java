/*
 * Gathers unrelated static helpers. To launch, it merges the scope's context with the given one
 * and puts a BridgeJob between any kotlinx parent job and our coroutine. It then adapts the block
 * to a ComposableFunction and starts an ExceptionHandledNode, or a LazyCoroutine that waits to be
 * started. intercepted chooses a dispatching wrapper from the context's interceptor. Reflection
 * helpers erase types and read type arguments, and the rest are small equality, composition and
 * lookup helpers that hand on to other classes.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Static helpers of many areas (coroutine builders and state flows, reflection on types, ...).
 * Members are added by whoever needs one. Not final, with a public constructor: first-commit
 * classes extend it (ElementState).
 */
public class CoroutineUtils {

    /** Whether kotlin.Unit is on the class path (it always is here, but the check is real). */
    public static final boolean kotlinUnitPresent = classPresent("kotlin.Unit");

    public CoroutineUtils() {
    }

    /**
     * Passing false loads the class without initializing it, through this class's loader, so the
     * check has no side effects; a missing class gives false.
     */
    private static boolean classPresent(String name) {
        try {
            Class.forName(name, false, CoroutineUtils.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Null-safe equality (Kotlin's ==). */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The class a type erases to: List for List<String>, String[] for T[] with T = String, ... */
    public static Class getRawType(Type type) {
        // A null type fails at once with this message and does not reach the instanceof checks.
        Objects.requireNonNull(type, "type == null");
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            // A parameterized type's raw type must itself be a Class; anything else is rejected
            // and not recursed into.
            if (!(rawType instanceof Class)) {
                throw new IllegalArgumentException("Raw type " + rawType + " of " + type + " is not a class");
            }
            return (Class) rawType;
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // An empty array of the erased component yields the array class. Example: a generic
            // array of List<String> becomes List[], and each further dimension adds one level of
            // recursion.
            return Array.newInstance(getRawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // The bound is not looked at: a type variable erases to Object here.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // A bare ? or a ? super X has Object as its first upper bound, so it erases to Object;
            // ? extends Number gives Number.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                + type + "> is of type " + type.getClass().getName());
    }

    /** The index-th type argument of type; for a wildcard (? extends Foo) its upper bound Foo. */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        // Example: for Map<String, ? extends Number>, index 1 gives Number and index 2 is rejected
        // as outside [0,2).
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }

    /** Whether one of annotations is an instance of annotationClass. */
    public static boolean isAnnotationPresent(Annotation[] annotations, Class annotationClass) {
        // isInstance matches annotation proxies against their interface; an empty array gives
        // false.
        for (Annotation annotation : annotations) {
            if (annotationClass.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    // ---- coroutines ----

    /**
     * Starts block in a new coroutine of scope and returns it (kotlinx launch). block is a suspend
     * lambda taking the coroutine as its receiver. defaultMask bit 1 means no context was given.
     * The coroutine runs on the context's dispatcher (Dispatchers.Default when it names none),
     * is a child of the scope's job, and a failure goes to that job or, with no job to take it,
     * to the context's exception handler.
     */
    public static ExceptionHandledNode launch(CoroutineScope scope, CoroutineContext context, Object block, int defaultMask) {
        // The mask bit and a null context are treated alike: an empty context adds nothing when
        // merged with the scope's context.
        if ((defaultMask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // This overload always starts in DEFAULT mode; the start-mode overload is the way to get
        // LAZY.
        return launch(scope, context, StartMode.DEFAULT, block);
    }

    /** launch under another name. */
    public static ExceptionHandledNode launchTask(CoroutineScope scope, CoroutineContext context, Object block, int defaultMask) {
        return launch(scope, context, block, defaultMask);
    }

    /** launch with a start mode (LAZY: the block starts on start() or join()). */
    public static ExceptionHandledNode launch(CoroutineScope scope, CoroutineContext context, StartMode start, Object block) {
        // The given context wins on keys it shares with the scope's context, and
        // Dispatchers.Default is added when neither context names a dispatcher.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        Job job = newContext.get(Job.Key);
        // bridge stays null when the context has no job or its job is already a JobHandle, and
        // then no extra completion link is set up.
        BridgeJob bridge = null;
        if (job != null && !(job instanceof JobHandle)) {
            // A kotlinx job: our coroutine gets one of our jobs as parent, itself a child of it.
            bridge = new BridgeJob();
            // initParentJob places the bridge under the kotlinx job. plus then replaces that job
            // under Job.Key, so the coroutine finds the bridge as its job.
            bridge.initParentJob(job);
            newContext = newContext.plus(bridge);
        }
        ComposableFunction function = asFunction(block);
        // The boolean is false for LAZY and true otherwise; LazyCoroutine keeps the block so that
        // its onStart can run it later.
        ExceptionHandledNode coroutine = start == StartMode.LAZY
                ? new LazyCoroutine(Repository.of(newContext), function)
                : new ExceptionHandledNode(Repository.of(newContext), true);
        if (bridge != null) {
            BridgeJob link = bridge;
            // Whether the coroutine completes or fails, the bridge is completed with Unit, so a
            // kotlinx parent waiting on its children is not held up by the bridge.
            coroutine.invokeOnCompletion(cause -> {
                link.tryMakeCompleting(Unit.INSTANCE);
                return Unit.INSTANCE;
            });
        }
        // The coroutine serves as both the block's receiver and its completion.
        coroutine.start(start, coroutine, function);
        return coroutine;
    }

    private static ComposableFunction asFunction(Object block) {
        // A block that is already a ComposableFunction is used directly; anything else must be a
        // Function2, or the cast throws ClassCastException.
        if (block instanceof ComposableFunction) {
            return (ComposableFunction) block;
        }
        Function2 function = (Function2) block;
        return new ComposableFunction() {
            @Override
            public Object invoke(Object receiver, Object continuation) {
                // The files' suspend lambdas (n35 ...) take the completion as one of our continuations.
                return function.invoke(receiver, CoroutineContinuation.of((kotlin.coroutines.Continuation) continuation));
            }
        };
    }

    /** The coroutine of a LAZY launch: its block starts when the job is started. */
    private static final class LazyCoroutine extends ExceptionHandledNode {
        private final ComposableFunction block;

        LazyCoroutine(Repository context, ComposableFunction block) {
            super(context, false);
            this.block = block;
        }

        @Override
        protected void onStart() {
            // Runs when a LAZY coroutine is first started or joined. It starts the stored block in
            // DEFAULT mode, with this coroutine as receiver and completion.
            start(StartMode.DEFAULT, this, block);
        }
    }

    /**
     * Our job standing between a kotlinx parent job and our coroutine: cancelled with it, passing
     * failures on to it, completed when the coroutine is.
     */
    private static final class BridgeJob extends h62 {

        BridgeJob() {
            super(true);
        }

        @Override
        public boolean I() {
            return true;
        }

        @Override
        public boolean J() {
            return true;
        }
    }

    // ---- state flows ----

    /** A new mutable state flow holding value (kotlinx MutableStateFlow(value)). */
    public static FlowState mutableFlow(Object value) {
        // Each call makes a new, separate FlowState; stateOf below does exactly the same.
        return new FlowState(value);
    }

    /** A new mutable state flow holding value (kotlinx MutableStateFlow(value)). */
    public static FlowState stateOf(Object value) {
        return new FlowState(value);
    }

    /** Compares a and b as unsigned 64-bit numbers (kotlin ULong compareTo) (compose). */
    public static int compareUnsigned(long a, long b) {
        // Example: compareUnsigned(-1, 1) is positive, because -1 read as unsigned is the largest
        // 64-bit value.
        return Long.compareUnsigned(a, b);
    }

    /** True when current is the main looper (ActivityLazyFactory asks before touching the window). */
    public static boolean isMainThread(android.os.Looper current, android.os.Looper main) {
        // Compares references, so a null current matches only a null main.
        return current == main;
    }

    /** The compound key hash of the current group as an int (currentCompositeKeyHash) (compose). */
    public static int currentCompositeKeyHash(Object composer) {
        // Long.hashCode XORs the high and low 32 bits into the int; composer must be a Composer,
        // or the cast throws.
        return Long.hashCode(((Composer) composer).compoundKeyHash);
    }

    /** A request flow's values as RequestResults (see RequestFlows.asResult). */
    public static kotlinx.coroutines.flow.Flow catchErrors(kotlinx.coroutines.flow.Flow flow) {
        return RequestFlows.asResult(flow);
    }

    /** Null-safe equality of two texts (Intrinsics.areEqual), as User.equals uses it. */
    public static boolean coerceInFloat(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * This method and the equality helpers below share areEqual's rule: null equals only null, and
     * otherwise the first value's equals decides.
     */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean matches(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean sameId(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isSameId(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean sameText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean nullSafeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null-safe equality of two strings. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null-safe equality of any two values (s4a). */
    public static boolean isEqual(Object a, Object b) {
        return nullSafeEquals(a, b);
    }

    /** Increments the counter of key in counters and returns its new value (1 for the first). */
    public static int nextIndex(java.util.LinkedHashMap counters, String key) {
        // A missing key or a non-number value counts as 0. Example: with counters {p=2}, key p
        // stores and returns 3, while an absent key h stores and returns 1.
        Object old = counters.get(key);
        int next = (old instanceof Number ? ((Number) old).intValue() : 0) + 1;
        counters.put(key, next);
        return next;
    }

    /** The class names of a document node and its containers, outermost first. */
    public static java.util.List pathOf(DocNode node) {
        java.util.ArrayList path = new java.util.ArrayList();
        // Walks parent links up to the root and inserts each name at the front, so the outermost
        // name ends up first; a null node gives an empty list.
        for (DocNode n = node; n != null; n = n.parent) {
            path.add(0, n.getClass().getSimpleName());
        }
        return path;
    }

    /** A counter key for a node path: the innermost node kind (numbering per kind). */
    public static String keyOf(java.util.List path) {
        // Only the innermost name is used, so numbering is per node kind whatever the nesting; an
        // empty path is handled without indexing.
        return path.isEmpty() ? "" : String.valueOf(path.get(path.size() - 1));
    }

    /** A Spacer with {@code modifier} (Compose's Spacer(modifier)) (grab). */
    public static void spacer(Object composer, UiModifier modifier) {
        // The argument order flips, because UiLayouts.spacer takes the modifier first and the
        // composer second.
        UiLayouts.spacer(modifier, composer);
    }

    /** The block (a suspend function of receiver) as a coroutine not yet started nor intercepted, completing into completion (grab). */
    @SuppressWarnings("unchecked")
    public static kotlin.coroutines.Continuation createCoroutineUnintercepted(Object receiver,
            kotlin.coroutines.Continuation completion, Object block) {
        // block must be a Function2 that takes the receiver and then the completion; nothing runs
        // until the returned continuation is resumed.
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(
                (kotlin.jvm.functions.Function2) block, receiver, completion);
    }

    public static boolean valuesEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Kotlin's lateinit failure: property name was read before it was set (coro2). */
    public static void throwUninitialized(String name) {
        // Always throws; for name token the message reads "lateinit property token has not been
        // initialized".
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    /** currentCompositeKeyHash under the name ComposableLambda uses (coro2). */
    public static int currentKeyHash(Object composer) {
        return currentCompositeKeyHash(composer);
    }

    /** Null-safe equality of two texts (Intrinsics.areEqual) (coro2). */
    public static boolean objectEquals(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Null-safe equality of two boxed floats (Intrinsics.areEqual(Float, Float)). (md) */
    public static boolean coerceInFloat(Float first, Float second) {
        // Boxed floats compare with Float.equals, so NaN equals NaN and 0f differs from -0f,
        // unlike primitive ==.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * A section of a settings page (screens): a column (scrollable or not) whose children are
     * {@code spacing} dp apart, running {@code content} (columnScope, composer, changed); mask bit k:
     * parameter k absent (see AppWidgets.column).
     */
    public static void Section(UiModifier modifier, boolean scrollable, float spacing, Object content, Object composer, int changed) {
        // null always goes to the second and third parameters, and mask bits 2 and 4 are always
        // set; bit 1 is added only for a null modifier. Example: a non-null modifier gives mask 2
        // | 4 = 6, and a null one gives 7.
        AppWidgets.column(modifier, null, null, scrollable, spacing, content, composer, (modifier == null ? 1 : 0) | 2 | 4);
    }

    /** Null-safe equals of any two values (Kotlin's ==). (lib) */
    public static boolean objectEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * The frame bound to its context's dispatcher (kotlin's intercepted()): a DispatchingContinuation
     * when the interceptor is one of our dispatchers (a TaskDispatcher) or a kotlinx dispatcher other
     * than Unconfined (seen through a DefaultScheduler), else the continuation itself. (lib)
     */
    public static ContinuationBase intercepted(kotlin.coroutines.Continuation continuation) {
        // The interceptor is found under ContinuationInterceptor.Key; a context without one falls
        // through to the last return.
        kotlin.coroutines.ContinuationInterceptor interceptor =
                continuation.getContext().get(kotlin.coroutines.ContinuationInterceptor.Key);
        // Our dispatchers are checked first because CoroutineDispatcherBase is also a kotlinx
        // CoroutineDispatcher, and the next branch would otherwise wrap it in a DefaultScheduler.
        if (interceptor instanceof TaskDispatcher) {
            return new DispatchingContinuation((TaskDispatcher) interceptor, continuation);
        }
        if (interceptor instanceof kotlinx.coroutines.CoroutineDispatcher) {
            kotlinx.coroutines.CoroutineDispatcher real = (kotlinx.coroutines.CoroutineDispatcher) interceptor;
            if (real == kotlinx.coroutines.Dispatchers.getUnconfined()) {
                // Unconfined runs everything in place: there is nothing to dispatch to.
                return ContinuationBase.of(continuation);
            }
            // Each call wraps the kotlinx dispatcher in a new DefaultScheduler, named by the
            // dispatcher's toString.
            return new DispatchingContinuation(new DefaultScheduler(real, real.toString()), continuation);
        }
        return ContinuationBase.of(continuation);
    }

    /** Compose's mutableStateOf(value): a snapshot state (readers recompose on writes). (diag) */
    public static SnapshotMutableState mutableStateOf(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    /**
     * The layout node of an attached modifier node (Compose's requireLayoutNode; its field owner is
     * the tree's owner); IllegalStateException when the node is not attached.
     */
    public static LayoutTreeNode requireOwner(InputNodeBase node) {
        // A missing layout node and a layout node without an owner both count as detached and
        // throw the same exception.
        LayoutTreeNode layoutNode = node.layoutNode;
        if (layoutNode == null || layoutNode.owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return layoutNode;
    }

    /** The text-input session handler of an attached modifier node's tree (its owner's). */
    public static TextInputSessionImpl requireSession(InputNodeBase node) {
        // A detached node throws from requireOwner before any session lookup is made.
        return TextInputSessionImpl.forOwner(requireOwner(node).owner);
    }

    /** The int array as a buffer over it (IntBuffer.wrap): reads and writes go to the array (crit). */
    public static java.nio.IntBuffer wrap(int[] array) {
        // The buffer's capacity and limit equal the array's length, and its position starts at 0.
        return java.nio.IntBuffer.wrap(array);
    }

    /** The text of an activity node's label (text or styled label; the id when it has none). (diag4) */
    public static String getTextContent(ActivityNode node) {
        String text = DiagramLabel.textOf(node.label);
        // The node's id is used only when textOf returns null.
        return text != null ? text : node.id;
    }

    /**
     * Material 3's HorizontalDivider(modifier, thickness, color) as a restartable composable (the
     * call ComposableLambda kind 0 replays); hands on to {@link UiMaterial#horizontalDivider}. (s4d)
     */
    public static void drawIndicator(float thickness, int changed, long color, Object composer, UiModifier modifier) {
        Composer c = (Composer) composer;
        // The group key is fixed, so Compose can find this call again and rerun it on
        // recomposition.
        c.startRestartGroup(1562471785);
        UiMaterial.horizontalDivider(modifier, thickness, color, c);
        RestartScope scope = c.endRestartGroup();
        // Compose returns null when nothing read inside the group can change, and then no replay
        // is stored. Otherwise the scope keeps a ComposableLambda with the same arguments, which
        // redraws the divider on recomposition.
        if (scope != null) {
            scope.updateBlock = new ComposableLambda(modifier, thickness, color, changed);
        }
    }
}
