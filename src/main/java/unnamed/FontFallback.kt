package unnamed

/** The font FontLoader gives while the custom font is not loaded: the platform's sans-serif family. */
val FallbackFont: AppFont = FontFamilies.SANS_SERIF
