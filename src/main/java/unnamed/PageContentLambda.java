/*
 * Composable lambda that holds every value a page needs and lays the page out in `invoke`. It
 * builds window insets from the composer's four edge values, then calls
 * `LayoutMetricsFactory.updateOffsetState` with a full-size modifier, a header lambda and a
 * content lambda. The header gets the repository, dispatcher, density, source id, colors, back and
 * open callbacks, and state. The content lambda gets the colors and all the remaining fields. The
 * instance keeps no mutable state of its own and only forwards references.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PageContentLambda implements ComposableFunction {
    public final PageContext context;
    public final String title;
    public final boolean visible;
    public final boolean enabled;
    public final TextInputState shape;
    public final int sourceId;
    public final Map cache;
    public final Contact repository;
    public final CoroutineHandle dispatcher;
    public final MutableValue state;
    public final List items;
    public final List entries;
    public final Timeline timeline;
    public final ColorPalette colors;
    public final Callback0 onOpen;
    public final Callback0 onBack;
    public final Callback0 onEdit;
    public final Callback0 onSave;
    public final Callback0 onClose;
    public final Callback0 onDelete;
    public final Callback0 onShare;
    public final Callback0 onRetry;
    public final ValueListener onSelect;
    public final ValueListener onDone;
    public final ValueListener onCancel;
    public final ThemeSpec theme;
    public final ComposableFunction parent;
    public final ValueListener onRefresh;
    public final Set tags;
    public final ScreenDensity density;
    public final Options options;
    public final ValueListener onCopy;
    public final Config config;
    public final ComposableFunction child;

    /**
     * Parameter order differs from field order, and many parameters share a type (`Callback0`,
     * `ValueListener`), so a swapped argument still compiles. `z` is `enabled`, `z2` is `visible`,
     * `str` is `title`, and `i` is `sourceId`.
     */
    public PageContentLambda(MutablePageContext pageContext, Contact contact, CoroutineHandle coroutineScope, ScreenDensity density, int i, ColorPalette colorScheme, Callback0 onBack, Callback0 onOpen, MutableValue mutableState, Callback0 onClose, Options options, Callback0 onRetry, List items, boolean z, Config config, TextInputState shape, Set tags, List entries, Map cache, boolean z2, Timeline timeline, String str, Callback0 onSave, Callback0 onEdit, Callback0 onDelete, ValueListener onCancel, ValueListener onDone, Callback0 onShare, ValueListener onCopy, ComposableFunction parent, ComposableFunction child, ValueListener onRefresh, ValueListener onSelect, ThemeSpec theme) {
        this.context = pageContext;
        this.repository = contact;
        this.dispatcher = coroutineScope;
        this.density = density;
        this.sourceId = i;
        this.colors = colorScheme;
        this.onBack = onBack;
        this.onOpen = onOpen;
        this.state = mutableState;
        this.onClose = onClose;
        this.options = options;
        this.onRetry = onRetry;
        this.items = items;
        this.enabled = z;
        this.config = config;
        this.shape = shape;
        this.tags = tags;
        this.entries = entries;
        this.cache = cache;
        this.visible = z2;
        this.timeline = timeline;
        this.title = str;
        this.onSave = onSave;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.parent = parent;
        this.child = child;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.theme = theme;
    }

    @Override // unnamed.ComposableFunction
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            WeakHashMap weakHashMap = WeakMapHolder.map;
            // The four edges are read with separate lookups and nested pairwise as ((start, top),
            // end), then bottom.
            EdgeValues start = Defaults2.getValueOrNull(composer).start;
            EdgeValues top = Defaults2.getValueOrNull(composer).top;
            EdgePair pair = new EdgePair(start, top);
            EdgeValues end = Defaults2.getValueOrNull(composer).end;
            EdgeInsets insets = new EdgeInsets(pair, end);
            EdgeValues bottom = Defaults2.getValueOrNull(composer).bottom;
            EdgeInsets windowInsets = new EdgeInsets(insets, bottom);
            ColorPalette colorScheme = this.colors;
            // Each lambda is remembered under its own fixed integer key. The two trailing integers
            // are passed through unchanged.
            LayoutMetricsFactory.updateOffsetState(MathUtil.withContext(Modifiers.fullSize, this.context.get(), null), TextTable.rememberComposableLambda(548850051, new PageHeaderContent(this.repository, this.dispatcher, this.density, this.sourceId, colorScheme, this.onBack, this.onOpen, this.state), composer), null, null, null, 0, 0L, 0L, windowInsets, TextTable.rememberComposableLambda(-674728616, new ContentLambda3(colorScheme, this.onClose, this.options, this.onRetry, this.items, this.enabled, this.config, this.shape, this.tags, this.entries, this.cache, this.visible, this.timeline, this.title, this.onSave, this.onEdit, this.onDelete, this.onCancel, this.onDone, this.onShare, this.onCopy, this.parent, this.child, this.onRefresh, this.onSelect, this.theme), composer), composer, 805306416, 252);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
