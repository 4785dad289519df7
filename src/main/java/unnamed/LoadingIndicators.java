/*
 * Draws rows of dot indicators through the composer passed in: DrawDots works out one fraction per
 * dot and calls DrawDot for each, DrawDot fills in defaults and calls DrawIndicator, which
 * attaches an IndicatorDrawLambda to the modifier. Each of the three reads a changed mask, with a
 * small bit slot per parameter, plus a defaults mask, and ends by storing a lambda holding its
 * arguments on what composer.u() returns. defaultDotColor gives the dot color when one is
 * defaulted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class LoadingIndicators
{
    static
    {
        jc0.P(new Float[] { 0.42F, 1.0F, 1.0F, 0.64F });
    }

    /**
     * changed has slots 0x6 modifier, 0x30 colorProvider, 0x180 color and 0xC00 enabled; a zero
     * slot makes the composer check that argument and set the slot's upper or lower bit. Bit 0x8
     * of defaults marks enabled as defaulted.
     */
    public static final void DrawIndicator(final j53 modifier, final gp4 colorProvider, final long color, boolean enabled, final nn1 composer, final int changed, final int defaults) {
        composer.e0(-1439276041);
        int bits;
        if ((changed & 0x6) == 0x0) {
            bits = (composer.f(modifier) ? 0x4 : 0x2) | changed;
        }
        else {
            bits = changed;
        }
        if ((changed & 0x30) == 0x0) {
            bits |= composer.f(colorProvider) ? 0x20 : 0x10;
        }
        if ((changed & 0x180) == 0x0) {
            bits |= composer.e(color) ? 0x100 : 0x80;
        }
        final int enabledDefault = defaults & 0x8;
        if (enabledDefault != 0) {
            bits |= 0xC00;
        }
        else if ((changed & 0xC00) == 0x0) {
            bits |= composer.g(enabled) ? 2048 : 1024;
        }
        // The second argument is false only when bit 0 is clear and every slot holds its lower bit
        // (0x2, 0x10, 0x80, 0x400): bits 0x492 give false, but a modifier check that set 0x4 gives
        // 0x494 and true.
        if (composer.T(bits & 0x1, (bits & 0x493) != 0x492)) {
            composer.Y();
            // With bit 0 of changed set and composer.B() false, enabled keeps the passed value;
            // otherwise a defaulted enabled becomes true.
            if ((changed & 0x1) != 0x0 && !composer.B()) {
                composer.W();
            }
            else if (enabledDefault != 0) {
                enabled = true;
            }
            composer.r();
            final oc0 provider = new oc0(color);
            modifier.getClass();
            colorProvider.getClass();
            // The color goes into an oc0, which, with the provider and enabled, forms the
            // IndicatorDrawLambda that v33.B attaches to modifier; a null modifier or
            // colorProvider throws NullPointerException first.
            v42.k(composer, v33.B(modifier, new IndicatorDrawLambda(2, provider, colorProvider, enabled)));
        }
        else {
            composer.W();
        }
        final d74 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new IndicatorLambda(modifier, colorProvider, color, enabled, changed, defaults);
        }
    }
    
    public static final void DrawDots(final j53 modifier, final int dotCount, final List list, float dotHeight, float spacing, float size, long color, final nn1 composer, final int changed) {
        composer.e0(-454322120);
        final int bits = changed | 0x586C06;
        j53 resolvedModifier;
        if (composer.T(bits & 0x1, (bits & 0x2492493) != 0x2492492)) {
            composer.Y();
            final g53 companion = g53.a;
            // With bit 0 of changed clear, or composer.B() true, the caller's color, spacing, size
            // and dotHeight become defaultDotColor, 8, 40 and 16, and the modifier becomes g53.a.
            if ((changed & 0x1) != 0x0 && !composer.B()) {
                composer.W();
                resolvedModifier = modifier;
            }
            else {
                color = defaultDotColor(composer);
                spacing = 8.0F;
                size = 40.0F;
                dotHeight = 16.0F;
                resolvedModifier = companion;
            }
            composer.r();
            final j53 fraction = dt4.c(resolvedModifier, 1.0F);
            final ve4 rowPolicy = te4.a(new ko(12.0F, new k0(2)), zr0.l, composer, 0);
            final int hashCode = Long.hashCode(composer.T);
            final ao3 compositionLocals = composer.l();
            final j53 wrapKeyed = v33.q0(composer, fraction);
            gh0.c0.getClass();
            final zh0 factory = fh0.b;
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.p0();
            }
            final dh setPolicy = fh0.e;
            i42.C(setPolicy, composer, rowPolicy);
            final dh setLocals = fh0.d;
            i42.C(setLocals, composer, compositionLocals);
            final Integer hash = hashCode;
            final dh setHash = fh0.f;
            i42.w(composer, hash, setHash);
            final ka setter = fh0.g;
            i42.z(setter, composer);
            final dh setModifier = fh0.c;
            i42.C(setModifier, composer, wrapKeyed);
            composer.c0(801478950);
            composer.q(false);
            final j53 fraction2 = dt4.c(companion, 1.0F);
            final ld0 columnPolicy = kd0.a(new ko(spacing, new k0(2)), zr0.o, composer, 0);
            final int hashCode2 = Long.hashCode(composer.T);
            final ao3 compositionLocals2 = composer.l();
            final j53 wrapKeyed2 = v33.q0(composer, fraction2);
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            }
            else {
                composer.p0();
            }
            i42.C(setPolicy, composer, columnPolicy);
            i42.C(setLocals, composer, compositionLocals2);
            h2.v(hashCode2, composer, setHash, composer, setter);
            i42.C(setModifier, composer, wrapKeyed2);
            final boolean changedList = composer.f(list);
            Object rememberedValue = composer.O();
            // The list is rebuilt only when composer.f(list) is true or the stored value is jh0.a;
            // otherwise the fractions from an earlier pass are reused.
            if (changedList || rememberedValue == jh0.a) {
                // One fraction per dot: missing entries repeat the last given one, an empty list gives full dots.
                ArrayList values;
                // For dotCount 3 and list [0.2, 0.5, 0.9] every index is in range, giving [0.2,
                // 0.5, 0.9]; an empty list gives [1.0, 1.0, 1.0]. A dotCount of 0 draws nothing,
                // and a negative one makes either ArrayList constructor throw
                // IllegalArgumentException.
                if (!((Collection)list).isEmpty()) {
                    values = new ArrayList<>(dotCount);
                    for (int index = 0; index < dotCount; ++index) {
                        values.add(Float.valueOf(((Number)(index >= 0 && index < list.size() ? list.get(index)
                                : Float.valueOf(((Number)ic0.u0(list)).floatValue()))).floatValue()));
                    }
                }
                else {
                    values = new ArrayList<>(dotCount);
                    for (int index = 0; index < dotCount; ++index) {
                        values.add(Float.valueOf(1.0F));
                    }
                }
                rememberedValue = values;
                composer.m0(rememberedValue);
            }
            final List fractions = (List)rememberedValue;
            composer.c0(-2059259774);
            for (final Number number : (List<Number>)fractions) {
                // 196992 is 0x30180, which fills DrawDot's height (0x180) and enabled (0x30000)
                // slots, so it checks neither; defaults 9 sets none of the bits 0x4, 0x10, 0x20
                // DrawDot reads, and with bit 0 clear DrawDot swaps the null provider for op4.b.
                DrawDot(null, number.floatValue(), dotHeight, null, color, true, composer, 196992, 9);
            }
            composer.q(false);
            composer.q(true);
            composer.q(true);
        }
        else {
            composer.W();
            resolvedModifier = modifier;
        }
        final d74 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DrawDotsLambda(resolvedModifier, dotCount, list, dotHeight, spacing, size, color, changed);
        }
    }
    
    /**
     * changed has slots 0x30 fraction, 0x180 height, 0xC00 colorProvider, 0x6000 color and 0x30000
     * enabled, with 0x6 always forced; in defaults, 0x4 marks height, 0x10 color and 0x20 enabled
     * as defaulted.
     */
    public static final void DrawDot(j53 padded, final float fraction, float height, final gp4 colorProvider, long color, boolean enabled, final nn1 composer, final int changed, final int defaults) {
        composer.e0(1273572895);
        int bits = changed | 0x6;
        if ((changed & 0x30) == 0x0) {
            bits |= composer.c(fraction) ? 0x20 : 0x10;
        }
        final int heightDefault = defaults & 0x4;
        if (heightDefault != 0) {
            bits |= 0x180;
        }
        else if ((changed & 0x180) == 0x0) {
            bits |= composer.c(height) ? 0x100 : 0x80;
        }
        if ((changed & 0xC00) == 0x0) {
            bits |= 0x400;
        }
        if ((changed & 0x6000) == 0x0) {
            if ((defaults & 0x10) == 0x0 && composer.e(color)) {
                bits |= 0x4000;
            }
            else {
                bits |= 0x2000;
            }
        }
        final int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            bits |= 0x30000;
        }
        else if ((0x30000 & changed) == 0x0) {
            bits |= composer.g(enabled) ? 0x20000 : 0x10000;
        }
        gp4 resolvedProvider;
        // 74898 is 0x12492, so the second argument is false only when bit 0 is clear and every
        // slot holds its lower bit.
        if (composer.T(bits & 0x1, (bits & 0x12493) != 74898)) {
            composer.Y();
            int forwarded;
            if ((changed & 0x1) != 0x0 && !composer.B()) {
                composer.W();
                // Clearing 0x1C00 drops the colorProvider slot, so DrawIndicator checks the
                // provider itself; with color defaulted, 0xFC00 drops the color slot too.
                forwarded = bits & ~0x1C00;
                if ((defaults & 0x10) != 0x0) {
                    forwarded = bits & ~0xFC00;
                }
                resolvedProvider = colorProvider;
            }
            else {
                if (heightDefault != 0) {
                    height = 16.0F;
                }
                final ie4 defaultProvider = op4.b;
                forwarded = bits & ~0x1C00;
                if ((defaults & 0x10) != 0x0) {
                    color = defaultDotColor(composer);
                    forwarded = bits & ~0xFC00;
                }
                final g53 companion = g53.a;
                if (enabledDefault != 0) {
                    padded = companion;
                    resolvedProvider = defaultProvider;
                    enabled = true;
                }
                else {
                    padded = companion;
                    resolvedProvider = defaultProvider;
                }
            }
            composer.r();
            // Shifting right by 6 moves slots onto DrawIndicator's layout: 0xC00 becomes 0x30,
            // 0x6000 becomes 0x180, 0x30000 becomes 0xC00; height's 0x180 becomes 0x6, which the
            // 0x1FF0 mask removes.
            DrawIndicator(dt4.d(dt4.c(padded, i42.o(fraction, 0.0F, 1.0F)), height), resolvedProvider, color, enabled, composer, forwarded >> 6 & 0x1FF0, 0);
        }
        else {
            composer.W();
            resolvedProvider = colorProvider;
        }
        final d74 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new DrawDotLambda(padded, fraction, height, resolvedProvider, color, enabled, changed, defaults);
        }
    }
    
    public static final long defaultDotColor(final nn1 composer) {
        final uc0 colorScheme = (uc0)composer.j(wc0.a);
        // Uses 0.14 when of5.K of the scheme's n field is below 0.5, else 0.1, and passes it with
        // field q to oc0.b.
        return oc0.b((of5.K(colorScheme.n) < 0.5F) ? 0.14F : 0.1F, colorScheme.q);
    }
}
