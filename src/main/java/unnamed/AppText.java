/*
 * Resolves each defaulted or zero argument to a concrete value and folds the tone into a colour
 * unless an explicit one is given. It wraps the modifier in clickable when there is an onClick and
 * hands everything to UiText.materialText inside one replace group. simple fills in the common
 * defaults and calls text.
 */
package unnamed;

/**
 * The app's body text (the design-system text of the screens; the Kotlin grab-bag's bodyText does
 * the same): a Material text whose colour comes from a {@link TextTone} and whose style from a
 * {@link TextRole} (or a Material {@link TypographyStyle} token), with the usual explicit
 * overrides. The files call it under many names (i42.b, NodeUpdater.text, ComposeOps.text,
 * ComposeUtilsKt.styledText, Updaters.styledText, UiSupport.text, NumberUtil.b ...), all with the
 * same 15 parameters, the composer, two changed words and the defaults mask (bit k = parameter k
 * absent).
 */
public final class AppText {
    private AppText() {
    }

    /**
     * text(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight,
     * overflow, softWrap, maxLines, minLines, onTextLayout, onClick). Defaults: tone PRIMARY (the
     * style's own colour), role BODY_LARGE, colour unspecified, overflow clip, soft wrap, unlimited
     * lines. An explicit colour wins over the tone.
     */
    public static void text(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Object onClick, Object composer, int changed, int changed1, int defaults) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x3a77e7);
        UiModifier m = (defaults & 2) != 0 || modifier == null ? ModifierCompanion.INSTANCE : modifier;
        // Tone and role are looked up even when a colour is given; the tone only matters when the
        // explicit colour ends up unspecified.
        TextTone t = (defaults & 4) != 0 || tone == null ? TextTone.PRIMARY : TextTone.of(tone);
        TextStyleSpec style = TextRole.styleOf((defaults & 8) != 0 ? null : role, c);
        // Colour 0L counts as absent, like the mask bit; e.g. color 0L with tone SECONDARY
        // resolves to the colour that t.color returns for SECONDARY.
        long explicit = (defaults & 0x10) != 0 || color == 0L ? ColorOps.Unspecified : color;
        long resolved = ColorOps.isSpecified(explicit) ? explicit : t.color(c);
        if ((defaults & 0x20) != 0) {
            fontWeight = null;
        }
        if ((defaults & 0x40) != 0 || letterSpacing == 0L) {
            letterSpacing = TextUnit.Unspecified;
        }
        if ((defaults & 0x80) != 0) {
            textAlign = null;
        }
        if ((defaults & 0x100) != 0 || lineHeight == 0L) {
            lineHeight = TextUnit.Unspecified;
        }
        // An overflow of 0 becomes 1, so callers can pass 0 for the default.
        if (overflow == 0) {
            overflow = 1;
        }
        // Defaults bits 0x200 to 0x1000 move up to bits 11 to 14 of the mask materialText
        // receives. A maxLines or minLines of 0 or below also sets its bit; e.g. maxLines 0 sets
        // bit 13.
        int mask = 0;
        if ((defaults & 0x200) != 0) {
            mask |= 1 << 11;
        }
        if ((defaults & 0x400) != 0) {
            mask |= 1 << 12;
        }
        if ((defaults & 0x800) != 0 || maxLines <= 0) {
            mask |= 1 << 13;
        }
        if ((defaults & 0x1000) != 0 || minLines <= 0) {
            mask |= 1 << 14;
        }
        Object click = (defaults & 0x4000) != 0 ? null : onClick;
        if (click != null) {
            // The click is added after tone and style are resolved and wraps the caller's
            // modifier, so the whole text area is the click target.
            m = UiModifiers.clickable(m, true, null, null, click);
        }
        UiText.materialText(text, m, resolved, 0L, null, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, (defaults & 0x2000) != 0 ? null : onTextLayout, style, c, mask);
        c.endReplaceGroup();
    }

    /**
     * The app's body text with only the usual choices: tone, role, colour (0: none), weight (null:
     * the role's), maxLines (0: unlimited; one line ellipsizes) and onClick (null: none); soft wrap.
     */
    public static void simple(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight, int maxLines,
            Object onClick, Object composer) {
        // Always sends defaults 0, so only text's zero-value rules apply: letter spacing and line
        // height 0L become unspecified, and maxLines 0 sets its default bit. E.g. maxLines 1
        // passes overflow 2, and any other value passes 1.
        text(text, modifier, tone, role, color, fontWeight, 0L, null, 0L, maxLines == 1 ? 2 : 1, true, maxLines, 1, null, onClick, composer,
                0, 0, 0);
    }
}
