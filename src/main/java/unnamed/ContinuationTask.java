/*
 * Composable lambda that stores the arguments of one of two composable calls and replays them when
 * invoked with a Composer. kind, set by whichever constructor ran, picks the branch: 0 calls
 * UiHelpers.IconButtonContent with button text, colors, sizes, Dp values and shape, and any other
 * value calls Interpolation.Content with list source, state, padding, arrangement and fling.
 * Arguments sit in shared untyped slots first to eighth and are cast back in invoke, so each
 * slot's type depends on kind.
 */
package unnamed;

import kotlin.Unit;

public final class ContinuationTask implements ComposableFunction {

    /**
     * 0 from the button constructor, 1 from the list constructor; invoke treats every non-zero
     * value as the list case.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * The only slot typed the same in both layouts, so it is passed through without a cast.
     */
    public final UiModifier scope;

    public final Object third;

    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public final boolean flag;

    public final Object eighth;

    public ContinuationTask(
            String text,
            Provider provider,
            UiModifier scope,
            ButtonColors colors,
            ButtonSizes sizes,
            DpValue firstDp,
            DpValue secondDp,
            ButtonShape shape,
            boolean flag,
            TextStyleSpec style,
            int n) {

        // Button layout: first to eighth hold text, provider, colors, sizes, the two Dp values,
        // shape and style, the order case 0 reads them back in.
        this.kind = 0;

        this.first = text;
        this.second = provider;
        this.scope = scope;
        this.third = colors;
        this.fourth = sizes;
        this.fifth = firstDp;
        this.sixth = secondDp;
        this.seventh = shape;
        this.flag = flag;
        this.eighth = style;
    }

    public ContinuationTask(
            ListSource source,
            UiModifier scope,
            ListState state,
            ContentPadding padding,
            VerticalArrangement arrangement,
            HorizontalAlignment alignment,
            FlingSpec fling,
            boolean flag,
            OverscrollSpec overscroll,
            Disposable content,
            int flags) {

        // List layout: second holds the ListState and third the padding, so a slot's meaning
        // differs from the button layout.
        this.kind = 1;

        this.first = source;
        this.scope = scope;
        this.second = state;
        this.third = padding;
        this.fourth = arrangement;
        this.fifth = alignment;
        this.sixth = fling;
        this.flag = flag;
        this.seventh = overscroll;
        this.eighth = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;

        switch (kind) {

            case 0: {
                final String text = (String) this.first;
                final Provider provider = (Provider) this.second;

                final ButtonColors colors = (ButtonColors) this.third;
                final ButtonSizes sizes = (ButtonSizes) this.fourth;

                final DpValue firstDp = (DpValue) this.fifth;
                final DpValue secondDp = (DpValue) this.sixth;

                final ButtonShape shape = (ButtonShape) this.seventh;
                final TextStyleSpec style = (TextStyleSpec) this.eighth;

                // p0 must be a Composer; p1 is cast to Integer only as a type check, failing with
                // ClassCastException for another type or NullPointerException for null, and its
                // value is not used.
                final Composer composer = (Composer) p0;
                ((Integer) p1).getClass();

                // The trailing int argument comes from mixBits on a fixed constant rather than
                // from p1.
                final int mixedBits = DiagramStyles.mixBits(1769473);

                UiHelpers.IconButtonContent(
                        text, provider, this.scope,
                        colors, sizes, firstDp, secondDp, shape,
                        this.flag, style, composer, mixedBits
                );

                return unit;
            }

            default: {
                final ListSource source = (ListSource) this.first;

                final ListState state = (ListState) this.second;
                final ContentPadding padding = (ContentPadding) this.third;

                final VerticalArrangement arrangement = (VerticalArrangement) this.fourth;
                final HorizontalAlignment alignment = (HorizontalAlignment) this.fifth;

                final FlingSpec fling = (FlingSpec) this.sixth;
                final OverscrollSpec overscroll = (OverscrollSpec) this.seventh;

                final Disposable content = (Disposable) this.eighth;

                final Composer composer = (Composer) p0;
                ((Integer) p1).getClass();

                // Same as the button branch, with this call's own constant.
                final int mixedBits = DiagramStyles.mixBits(3073);

                Interpolation.Content(
                        source, this.scope, state, padding,
                        arrangement, alignment, fling, this.flag,
                        overscroll, content, composer, mixedBits
                );

                return unit;
            }
        }
    }
}
