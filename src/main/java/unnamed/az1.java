package unnamed;

import com.gz91.ai.R;
import kotlin.Unit;

/**
 * The content of AppUtils.BindAgentDialogContent's page (scaffold content): while its visibility
 * state is shown, a column of the title, the subtitle with a copy button (onCopySupport), the detail
 * with a copy button (onCopy), and the buttons "去绑定" (onBind) and "已绑定" (onSuccess).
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
        nn1 c = (nn1) composer;
        jc0.c(state.isVisible(), null, null, null, "bind", new qm1() {
            @Override
            public Object c(Object scope, Object inner, Object innerChanged) {
                AppWidgets.column(UiModifiers.padding(ModifierCompanion.INSTANCE, 16f), null, null, true, 12f, new qm1() {
                    @Override
                    public Object c(Object columnScope, Object composer2, Object changed2) {
                        AppText.simple(title, null, TextTone.PRIMARY, TextRole.TITLE_LARGE, 0L, null, 0, null, composer2);
                        line(subtitle, onCopySupport, composer2);
                        line(detail, onCopy, composer2);
                        AppWidgets.row(null, null, null, false, 12f, new qm1() {
                            @Override
                            public Object c(Object rowScope, Object composer3, Object changed3) {
                                AppWidgets.textButton(q32.C(R.string.go_bind, composer3), onBind, null, 0L, true, composer3);
                                AppWidgets.textButton(q32.C(R.string.bound, composer3), onSuccess, null, 0L, true, composer3);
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

    void line(String text, am1 copy, Object composer) {
        if (text == null || text.isEmpty()) {
            return;
        }
        AppWidgets.row(null, null, null, false, 8f, new qm1() {
            @Override
            public Object c(Object rowScope, Object inner, Object changed) {
                AppText.simple(text, null, TextTone.SECONDARY, TextRole.BODY_MEDIUM, 0L, null, 0, null, inner);
                AppWidgets.textButton(q32.C(R.string.copy, inner), copy, null, 0L, true, inner);
                return Unit.INSTANCE;
            }
        }, composer, 0);
    }
}
