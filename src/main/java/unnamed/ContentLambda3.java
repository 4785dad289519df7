/*
 * Captures a large set of UI values and, when the composer invokes it with a scope and change
 * flags, renders one of two branches. If theme is not the ComposeMarker.INSTANCE marker, it
 * renders through CopyMap.render. Otherwise it calls EdgeRouter.route with a remembered
 * ContentLambda2 built from most of the captured fields. A skipped invocation jumps to the group
 * end, and every call returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContentLambda3 implements ComposeLambda {
    public final boolean enabled;
    public final ColorSet colors;
    public final TypographySet typography;
    public final Set keys;
    public final List entries;
    public final Map labels;
    public final boolean expanded;
    public final ShapeSet shape;
    public final String title;
    public final Thunk icon;
    public final Thunk subtitle;
    public final Thunk action;
    public final Callback leading;
    public final Callback secondary;
    public final Thunk badge;
    public final Callback tooltip;
    public final ComposableFunction scrollState;
    public final ComposableFunction dragState;
    public final Callback hint;
    public final Callback helper;
    public final StyleSet style;
    public final ThemeConfig theme;
    public final Thunk modifier;
    public final HostContainer host;
    public final Thunk trailing;
    public final List items;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must follow
     * this parameter order rather than the field order.
     */
    public ContentLambda3(ThemeConfig theme, Thunk modifier, HostContainer host, Thunk trailing, List items,
            boolean enabled, ColorSet colors, TypographySet typography, Set keys, List entries, Map labels,
            boolean expanded, ShapeSet shape, String title, Thunk icon, Thunk subtitle, Thunk action,
            Callback leading, Callback secondary, Thunk badge, Callback tooltip, ComposableFunction scrollState,
            ComposableFunction dragState, Callback hint, Callback helper, StyleSet style) {
        this.theme = theme;
        this.modifier = modifier;
        this.host = host;
        this.trailing = trailing;
        this.items = items;
        this.enabled = enabled;
        this.colors = colors;
        this.typography = typography;
        this.keys = keys;
        this.entries = entries;
        this.labels = labels;
        this.expanded = expanded;
        this.shape = shape;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.action = action;
        this.leading = leading;
        this.secondary = secondary;
        this.badge = badge;
        this.tooltip = tooltip;
        this.scrollState = scrollState;
        this.dragState = dragState;
        this.hint = hint;
        this.helper = helper;
        this.style = style;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ContentScope scope = (ContentScope) p1;
        UiComposer composer = (UiComposer) p2;
        int flags = (Integer) p3;
        // When neither bit 2 nor bit 4 is already set, this records whether the scope changed: it
        // sets 4 if composer.changed reports a change and 2 otherwise. For example, incoming flags
        // 0 become 2 for an unchanged scope.
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        // The second argument is false only when flags masked with 0x13 equal 18, meaning bits
        // 0x10 and 0x2 are set and bit 0x1 is clear. Flags 0x12 give false, while 0x13 gives true.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            ComposeMarker marker = ComposeMarker.INSTANCE;
            ThemeConfig theme = this.theme;
            // An identity check against the marker selects the branch, and each branch opens and
            // closes its own replaceable group under a distinct key.
            if (!Coroutines.isSame(theme, marker)) {
                composer.startReplaceableGroup(-393174056);
                // The local value is read through the scope before rendering and is passed to
                // CopyMap.render together with theme and modifier.
                ComposeState state = CharUtils.collectLocal(LocalKeys.DEFAULT, scope);
                CopyMap.render(theme, this.modifier, state, composer, 0);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-392855159);
                LambdaHolder router = EdgeRouter.DEFAULT;
                // Wraps a new ContentLambda2 that carries every captured field except theme,
                // modifier, host and trailing, passing it through ComposableLambdas.rememberLambda
                // with this composer.
                LambdaHolder content = ComposableLambdas.rememberLambda(113615921,
                        new ContentLambda2(this.items, this.enabled, this.colors, this.typography, this.keys,
                                this.entries, this.labels, this.expanded, this.shape, this.title, this.icon,
                                this.subtitle, this.action, this.leading, this.secondary, this.badge, this.tooltip,
                                this.scrollState, this.dragState, this.hint, this.helper, this.style),
                        composer);
                // flags << 6 & 0x380 moves bits 1 to 3 of flags up to bits 7 to 9 before OR-ing in
                // 0x186000. For flags 4 this yields 0x100 | 0x186000 = 0x186100.
                EdgeRouter.route(this.host, null, scope, this.trailing, router, content, composer,
                        flags << 6 & 0x380 | 0x186000, 34);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
