/*
 * Pairs a back stack of routes with the function that turns a route into content; the top route is
 * the list's last element.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The app's routes: a back stack of route keys (its last entry shows) and the entry provider that
 * gives each route its composable content (a 2-arg function (composer, changed)). Shown by
 * {@link ComposeUtils#appRoutes(NavGraph, Composer, int)}.
 */
public class NavGraph {
    public final List backStack;
    public final Function1 entryProvider;

    public NavGraph(List backStack, Function1 entryProvider) {
        this.backStack = backStack;
        this.entryProvider = entryProvider;
    }

    /** The route on top of the back stack, or null when it is empty. */
    public Object currentRoute() {
        // For a back stack [home, detail] this returns detail; an empty stack gives null instead
        // of throwing.
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }
}
