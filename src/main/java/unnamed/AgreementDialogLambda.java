/*
 * Draws the login agreement dialog as composable content, with the branch picked by
 * switching_field. Branch 0 lays out a full-width, horizontally centered column with 16-unit
 * spacing. It fills that column with a second instance of this class built with selector 1, so the
 * same captures reach the default branch. The default branch shows a title and a paragraph whose
 * second and fourth pieces are tappable link spans. Below them it places a confirm button wired to
 * onAgree and a text button wired to onDismiss. Both branches skip their body through
 * skipToGroupEnd when shouldExecute returns false.
 */
package unnamed;

import com.gz91.ai.R;

import kotlin.Unit;

public final class AgreementDialogLambda implements ComposeLambda {
    /**
     * Selects the branch in invoke: 0 builds the column wrapper, and any other value builds the
     * dialog body.
     */
    public final int switching_field;
    /**
     * Read only in the default branch, where GET_CODE switches the confirm label to the send
     * variant.
     */
    public final LoginMode loginMode;
    public final Action onAgree;
    public final Action onDismiss;

    public AgreementDialogLambda(LoginMode loginMode, Action onAgree, Action onDismiss, int i) {
        this.switching_field = i;
        this.loginMode = loginMode;
        this.onAgree = onAgree;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object composer, Object i) {
        int changed = this.switching_field;
        Unit unit = Unit.INSTANCE;
        Modifier modifier18 = Modifier.INSTANCE;
        LoginMode loginMode = this.loginMode;
        switch (changed) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer currentComposer = (Composer) composer;
                int changedFlags = (Integer) i;
                columnScope.getClass();
                // Bit 0 of the flags and whether bits 0x11 differ from 16 are both passed to
                // shouldExecute; when it returns false, skipToGroupEnd runs instead.
                if (currentComposer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    HorizontalAlignment alignment = Alignments.centerHorizontally;
                    SpacedArrangement arrangement = new SpacedArrangement(16.0F, new AlignmentLambda(2));
                    // The inner lambda is remembered under a fixed key, and selector 1 makes it
                    // run the default branch as the column's content.
                    ColumnLayout.column(SizeModifiers.fillMaxWidth(modifier18, 1.0F), arrangement, alignment, false, 16.0F,
                            ComposableLambdas.rememberLambda(-1887234830,
                                    new AgreementDialogLambda(loginMode, this.onAgree, onDismiss, 1), currentComposer),
                            currentComposer, 221574, 8);
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer currentComposer = (Composer) composer;
                int changedFlags = (Integer) i;
                columnScope.getClass();
                if (currentComposer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    // The dialog colors are read once here and reused for the body text color and
                    // for the dismiss button content.
                    DialogColors colors = DialogDefaults.colors(currentComposer);
                    TextViews.text(ComposeUtils.stringResource(R.string.login_need_agree_tip, currentComposer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, DialogDefaults.titleStyle, currentComposer, 0, 0,
                            131070);
                    // This group stays open until the annotated string is finished, so it brackets
                    // all string building, including both nested link groups.
                    currentComposer.startReplaceGroup(-1156463771);
                    AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                    builder.append(ComposeUtils.stringResource(R.string.login_need_agree_content_1, currentComposer));
                    CompositionLocal colorsLocal = ThemeLocals.colorScheme;
                    // The first span style uses the theme primary color and the second uses the
                    // same color at 50% alpha; the privacy link below is styled identically.
                    LinkStyles agreementStyles = new LinkStyles(
                            new TextSpanStyle(((AppColors) currentComposer.consume(colorsLocal)).primary, 0L, null, null,
                                    null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                            new TextSpanStyle(ColorValue.withAlpha(0.5F, ((AppColors) currentComposer.consume(colorsLocal)).primary),
                                    0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), 6);
                    // The listener is cached in the composer slot and rebuilt only when the
                    // builder instance changed or nothing is cached yet; selector 0 goes with the
                    // agreement link and 1 with the privacy link.
                    boolean changed2 = currentComposer.changedInstance(builder);
                    Object object = currentComposer.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.EMPTY;
                    if (changed2 || object == empty) {
                        object = new LinkListenerLambda(0);
                        currentComposer.updateRememberedValue(object);
                    }
                    LinkListener agreementListener = (LinkListener) object;
                    UrlLink agreementLink = new UrlLink("https://app.example/index/index/userxy", agreementStyles,
                            agreementListener);
                    currentComposer.startReplaceGroup(-1156437848);
                    // pushLink returns a marker, and pop in finally closes exactly this span even
                    // if the string lookup throws, so the following text is never part of the
                    // link.
                    int pushLink = builder.pushLink(agreementLink);
                    try {
                        builder.append(ComposeUtils.stringResource(R.string.login_need_agree_content_2, currentComposer));
                    } finally {
                        builder.pop(pushLink);
                    }
                    currentComposer.endGroup(false);
                    // This plain text sits between the two links, outside both spans.
                    builder.append(ComposeUtils.stringResource(R.string.login_need_agree_content_3, currentComposer));
                    LinkStyles privacyStyles = new LinkStyles(
                            new TextSpanStyle(((AppColors) currentComposer.consume(colorsLocal)).primary, 0L, null, null,
                                    null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                            new TextSpanStyle(ColorValue.withAlpha(0.5F, ((AppColors) currentComposer.consume(colorsLocal)).primary),
                                    0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), 6);
                    boolean changed3 = currentComposer.changedInstance(builder);
                    Object object2 = currentComposer.rememberedValue();
                    if (changed3 || object2 == empty) {
                        object2 = new LinkListenerLambda(1);
                        currentComposer.updateRememberedValue(object2);
                    }
                    LinkListener privacyListener = (LinkListener) object2;
                    UrlLink privacyLink = new UrlLink("https://app.example/index/index/userys", privacyStyles,
                            privacyListener);
                    currentComposer.startReplaceGroup(-1156406869);
                    // Same push, append and pop pattern as the agreement link, so only the fourth
                    // piece of text carries the privacy link.
                    int pushLink2 = builder.pushLink(privacyLink);
                    try {
                        builder.append(ComposeUtils.stringResource(R.string.login_need_agree_content_4, currentComposer));
                    } finally {
                        builder.pop(pushLink2);
                    }
                    currentComposer.endGroup(false);
                    // Built only after both spans are popped, so the string holds four text pieces
                    // with links on the second and fourth.
                    StyledText annotatedString = builder.toAnnotatedString();
                    currentComposer.endGroup(false);
                    // The paragraph gets padding arguments 0 and 8, an 18 sp font with a 28 sp
                    // line height, and the dialog's content color.
                    ModifierChain textModifier = ComposeHelpers.paddingWithDefaults(modifier18, 0.0F, 8.0F, 1);
                    long fontSize = TextUnits.sp(18);
                    long lineHeight = TextUnits.sp(28);
                    long contentColor = colors.contentColor;
                    TextViews.annotatedText(annotatedString, textModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                            new TextStyleSpec(contentColor, fontSize, null, null, null, 0L, 0, 0, lineHeight, 16646140),
                            currentComposer, 48, 262140);
                    // The label is the send variant when loginMode is GET_CODE and the plain yes
                    // label otherwise; a press goes straight to onAgree.
                    UiHelpers.primaryButton(ComposeUtils.stringResource(loginMode == LoginMode.GET_CODE
                                    ? R.string.login_need_agree_yes_send
                                    : R.string.login_need_agree_yes, currentComposer), this.onAgree, null, ButtonType.DEFAULT,
                            null, null, ButtonShape.SQUARE, false, false, currentComposer, 1575936, 948);
                    // The dismiss button's content is a remembered lambda built from the dialog
                    // colors with selector 1, and its press calls onDismiss.
                    CachedLambda dismissContent = ComposableLambdas.rememberLambda(-519206443, new DialogButtonContent(1, colors),
                            currentComposer);
                    CollectionUtils.textButton(onDismiss, null, false, null, null, null, dismissContent, currentComposer,
                            805306368, 510);
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
