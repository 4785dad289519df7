/*
 * Packs four different two-argument callbacks into one pm1: each constructor fixes kind and stores
 * two captured objects plus a flag, and m switches on kind to cast those captures and its
 * arguments before calling the matching target. Every branch returns ul5.a.
 */
package unnamed;

public final class LambdaAction implements pm1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public LambdaAction(boolean flag, ChatViewModel viewModel, WssState failedState) {
        this.kind = 1;
        this.flag = flag;
        this.first = viewModel;
        this.second = failedState;
    }

    @Override
    public final Object m(Object arg1, Object arg2) {
        // kind is 0, 1, 2 or 3 depending on the constructor used; 3 is handled by the default
        // branch.
        switch (this.kind) {
            case 0:
                am1 onClick = (am1) this.first;
                j53 modifier = (j53) this.second;
                int changed = s52.J(1);
                ChatPanels.showAnimatedPanel(changed, onClick, (nn1) arg1, modifier, this.flag);
                return ul5.a;
            case 1:
                ChatViewModel viewModel = (ChatViewModel) this.first;
                WssState failedState = (WssState) this.second;
                // arg1 must be a String, appended to the fixed message, and arg2 a Throwable, or
                // the casts throw ClassCastException.
                LogProvider.shared.log("ChatViewModel", "获取龙虾WSS失败: ".concat((String) arg1), (Throwable) arg2);
                // The failed state reaches wssState only when flag is false; with flag true the
                // failure is only logged.
                if (!this.flag) {
                    viewModel.wssState.m(failedState);
                }
                return ul5.a;
            case 2:
                sw2 colors = (sw2) this.first;
                pm1 content = (pm1) this.second;
                nn1 composer = (nn1) arg1;
                int changedFlags = (Integer) arg2;
                // changedFlags 2 gives (2 & 3) == 2 and so false as the second argument, while 3
                // gives true; when T returns false only composer.W() runs.
                if (composer.T(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composer.c0(-884844471);
                    composer.q(false);
                    // flag picks colors.a, otherwise colors.d; the color goes into oc0 and is
                    // supplied through bk0.a along with content wrapped in ro2.
                    long color = this.flag ? colors.a : colors.d;
                    ei0 contentColorLocal = bk0.a;
                    nb4.i(contentColorLocal.a(new oc0(color)), tj5.C(-893579015, new ro2(1, content), composer), composer, 56);
                    composer.c0(-884844471);
                    composer.q(false);
                } else {
                    composer.W();
                }
                return ul5.a;
            default:
                BoundsFactory.render(this.flag, (lm1) this.second, (am1) this.first, (nn1) arg1, s52.J(1));
                return ul5.a;
        }
    }

    public LambdaAction(boolean flag, lm1 onChange, am1 onClick, int marker) {
        this.kind = 3;
        this.flag = flag;
        this.second = onChange;
        this.first = onClick;
    }

    public LambdaAction(sw2 colors, boolean flag, pm1 content) {
        this.kind = 2;
        this.first = colors;
        this.flag = flag;
        this.second = content;
    }

    public LambdaAction(int marker, am1 onClick, j53 modifier, boolean flag) {
        this.kind = 0;
        this.flag = flag;
        this.first = onClick;
        this.second = modifier;
    }
}
