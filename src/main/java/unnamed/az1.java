/*
 * Builds the bind-agent page inside jc0.c, which receives the visibility flag and the label
 * "bind". Its content is a padded column of the heading, the steps, the optional title, two
 * optional text lines and a row of two buttons. line shows a non-empty text with a copy button.
 * button builds a padded text button whose label comes from ClawScreenLambda. All callbacks are
 * the ones captured by the constructor.
 */
package unnamed;

import com.gz91.ai.R;
import kotlin.Unit;

/**
 * The content of AppUtils.BindAgentDialogContent's page (scaffold content): while its visibility
 * state is shown, a column of the first commit's heading (创建并绑定智能体: ScreenContent 5, kept as
 * AppUtils2.layoutCache) and how-to steps (ScreenContent 23), the title, the subtitle with a copy
 * button (onCopySupport) and the detail with a copy button (onCopy) where there are any, and the
 * buttons with the first commit's labels 去绑定 (ClawScreenLambda 16: onBind) and 已绑定 (17: onSuccess).
 */
public final class az1 implements qm1 {
    public final k83 state;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final am1 onSuccess;
    public final am1 onBind;
    public final am1 onCopy;
    public final am1 onCopySupport;

    public az1(k83 state, String title, String subtitle, String detail, am1 onSuccess, am1 onBind, am1 onCopy, am1 onCopySupport) {
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.onSuccess = onSuccess;
        this.onBind = onBind;
        this.onCopy = onCopy;
        this.onCopySupport = onCopySupport;
    }

    @Override
    public Object c(Object paddingValues, Object composer, Object changed) {
        // The composer is cast once for jc0.c; the nested lambdas pass along the composers they
        // receive.
        nn1 c = (nn1) composer;
        // state.isVisible() is read during composition, so a change in it recomposes this call.
        jc0.c(state.isVisible(), null, null, null, "bind", new qm1() {
            @Override
            public Object c(Object scope, Object inner, Object innerChanged) {
                // The column has 16 padding on every side and 12 spacing between children.
                AppWidgets.column(UiModifiers.padding(ModifierCompanion.INSTANCE, 16f), null, null, true, 12f, new qm1() {
                    @Override
                    public Object c(Object columnScope, Object composer2, Object changed2) {
                        // Passes the shared AppUtils2.layoutCache lambda as the row's content, so
                        // the heading does not build a new lambda on each composition.
                        AppWidgets.row(null, null, null, false, 0f, AppUtils2.layoutCache, composer2, 0);
                        // Kind 23 receives the column scope, so the steps lay out as children of
                        // this column.
                        FnCalls.call(new ScreenContent(23), columnScope, composer2, 0);
                        // A null or empty title is skipped entirely, so no blank heading takes up
                        // space.
                        if (title != null && !title.isEmpty()) {
                            AppText.simple(title, null, TextTone.PRIMARY, TextRole.TITLE_LARGE, 0L, null, 0, null, composer2);
                        }
                        // line returns early for null or empty text, so a missing subtitle also
                        // hides its copy button; the same holds for detail below.
                        line(subtitle, onCopySupport, composer2);
                        line(detail, onCopy, composer2);
                        // Both buttons sit in one row spaced 12 apart, with the bind button first.
                        AppWidgets.row(null, null, null, false, 12f, new qm1() {
                            @Override
                            public Object c(Object rowScope, Object composer3, Object changed3) {
                                button(16, onBind, composer3);
                                button(17, onSuccess, composer3);
                                return Unit.INSTANCE;
                            }
                        }, composer2, 0);
                        return Unit.INSTANCE;
                    }
                }, inner, 0);
                return Unit.INSTANCE;
            }
        }, c, 0, 2);
        return Unit.INSTANCE;
    }

    /** A text button whose label is the first commit's (ClawScreenLambda kind). */
    static void button(int kind, am1 onClick, Object composer) {
        // All colours are left Unspecified and the padding is 12 horizontally and 8 vertically.
        // The label lambda ignores the row scope and changed flags and invokes ClawScreenLambda
        // with 0.
        UiMaterial.button(onClick, null, true, null, ColorOps.Unspecified, ColorOps.Unspecified, 0f, ColorOps.Unspecified,
                new PaddingValuesImpl(12f, 8f, 12f, 8f), (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (row, c, changed) ->
                        new ClawScreenLambda(kind).invoke(c, 0), composer);
    }

    void line(String text, am1 copy, Object composer) {
        // Returning before the row is created means an empty text leaves no trace on the page.
        if (text == null || text.isEmpty()) {
            return;
        }
        // The text and its copy button share a row spaced 8 apart.
        AppWidgets.row(null, null, null, false, 8f, new qm1() {
            @Override
            public Object c(Object rowScope, Object inner, Object changed) {
                AppText.simple(text, null, TextTone.SECONDARY, TextRole.BODY_MEDIUM, 0L, null, 0, null, inner);
                // The label is read from the string resource on each composition, and pressing the
                // button runs the action supplied for this line.
                AppWidgets.textButton(q32.C(R.string.copy, inner), copy, null, 0L, true, inner);
                return Unit.INSTANCE;
            }
        }, composer, 0);
    }
}
