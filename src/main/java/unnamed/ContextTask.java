/*
 * Provider that passes its stored Context to EditorRegistry.ensureAvailable and returns
 * VoidResult.INSTANCE; classId picks a switch branch, but both branches run the same steps.
 */
package unnamed;

import android.content.Context;

public final class ContextTask implements Provider {

    public final int classId;

    public final Context context;

    public ContextTask(ViewModelBase viewModelBase, Context context, int i10) {
        this.classId = i10;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i10 = this.classId;
        VoidResult unit = VoidResult.INSTANCE;
        Context context = this.context;
        switch (i10) {
            case 0:
                // getClass() throws NullPointerException on a null context before the registry is
                // reached.
                context.getClass();
                EditorRegistry.ensureAvailable(context);
                return unit;
            default:
                context.getClass();
                EditorRegistry.ensureAvailable(context);
                return unit;
        }
    }
}
