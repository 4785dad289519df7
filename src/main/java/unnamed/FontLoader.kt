package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Loads the custom font bytes and resolves which font to use in Compose.
 */
object FontLoader {

    val fontState = g32.C<AppFont?>(null)
    @Volatile var loading = false

    suspend fun loadFont(font: FontDescriptor) {
        // Returns at once if a load has already set the flag, so the font is not fetched a second
        // time.
        if (loading) return
        loading = true
        try {
            val context = Services.fontStore.get() as FontStore
            val fontBytes = FontFetcher.fetch(FontSettings.selection.value as oi1, context)
            // An empty result leaves fontState unchanged, so callers keep getting the fallback.
            if (fontBytes.isNotEmpty()) {
                fontState.value = CustomFont(fontBytes, font)
            }
        } catch (_: Exception) {
            // Font load failed — keep fallback
        }
    }

    /**
     * Resolve the font.
     * For the default font, returns the loaded custom font if there is one;
     * otherwise starts loading it (once) and returns the fallback font meanwhile.
     */
    @Composable
    fun resolveFont(default: AppFont): AppFont {
        return when (default) {
            is DefaultFont -> {
                fontState.value ?: run {
                    val currentWeight = jx.q(ip1.g(FontSettings.selection.value as oi1))
                    // LaunchedEffect keyed on Unit starts once for this call site, and the flag
                    // skips launching after a load has begun elsewhere.
                    if (!loading) {
                        LaunchedEffect(Unit) {
                            loadFont(currentWeight)
                        }
                    }
                    // Returned while fontState is still null.
                    FallbackFont
                }
            }
            is CustomFont -> default
            else -> default
        }
    }
}
