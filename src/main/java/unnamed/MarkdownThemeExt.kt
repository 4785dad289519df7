package unnamed

// The Markdown theme under the names UtilityHelpers' tabbed panel reads (lines 1150-end): each is
// one of the theme's own values (the first-commit MarkdownTheme stays as it is). (uh3)

/** The colour of the selected tab's title: the theme's link (accent) colour. */
val MarkdownTheme.accentColor: Long get() = linkColor

/** The background of a tabbed panel: a code block's background. */
val MarkdownTheme.panelColor: Long get() = codeBlockBackground

/** The background of a tabbed panel's title row: a code block's title background. */
val MarkdownTheme.tabBarColor: Long get() = codeBlockTitleBackground

/** The body text style (a TextStyleSpec). */
val MarkdownTheme.textStyle: SpanStyle get() = bodyStyle
