/*
 * Holds the theme's CompositionLocals. colorScheme, palette and COLORS are one object, so
 * providing any of them provides all three. The markdownTheme default is produced by a factory
 * that reflectively calls ThemeLocal.defaultTheme.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The app theme's CompositionLocals. The colour scheme has several names here, all the same local
 * (default: {@link Palette#LIGHT}). markdownTheme (also ThemeLocal.THEME) defaults to the built-in
 * Markdown theme, made by ThemeLocal.defaultTheme(); it is looked up by name so that this class (read
 * by many screens) does not need the Markdown theme class to compile.
 */
public final class ThemeLocals {
    public static final CompositionLocal colorScheme = CompositionLocal.withDefault(Palette.LIGHT, "LocalColorScheme");
    public static final CompositionLocal palette = colorScheme;
    public static final CompositionLocal COLORS = colorScheme;
    public static final CompositionLocal markdownTheme = new CompositionLocal(new Function0<Object>() {
        @Override
        public Object invoke() {
            try {
                // The class name is a string literal, so moving or renaming ThemeLocal breaks this
                // only at runtime.
                return Class.forName("unnamed.ThemeLocal").getMethod("defaultTheme").invoke(null);
            } catch (ReflectiveOperationException e) {
                // Any reflective failure, including an exception thrown inside defaultTheme,
                // surfaces as an IllegalStateException.
                throw new IllegalStateException("No default Markdown theme", e);
            }
        }
    }, "LocalMarkdownTheme");

    private ThemeLocals() {
    }
}
