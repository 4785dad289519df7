/*
 * Builds a short, bottom-centred toast whose view is a Compose container drawing DiagramRenderer3
 * with this prompt as its argument. Every show also reveals the arrow image and schedules it to
 * hide again. The text colour is chosen once, from the night-mode flag at construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

/**
 * The one-tap login page's hint when its login button is pressed before the agreement box is
 * ticked: a toast reading login_need_agree_no (composed by DiagramRenderer3 kind 1 in textColor),
 * while the arrow image beside the box shows for the same time.
 */
public final class AgreementPrompt extends LifecycleOwner {
    /** How long the hint stays (Toast.LENGTH_SHORT). */
    public static final long SHOW_MILLIS = 2000L;
    public final ImageView promptView;
    /** The text colour (a Compose colour): light grey on dark pages, dark grey on light ones. */
    public final long textColor;
    /**
     * Bound to the main looper, so the delayed hide changes the view on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AgreementPrompt(Context context, ImageView promptView) {
        super(context);
        this.promptView = promptView;
        boolean dark = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        // The int colour is sign-extended to a long, but the shift pushes those bits out. That
        // leaves the ARGB in the upper 32 bits and zeros below, as in a packed Compose sRGB
        // colour.
        this.textColor = ((long) (dark ? 0xFFE6E6E6 : 0xFF333333)) << 32;
        ComposeContainerView content = new ComposeContainerView(context);
        DiagramRenderer3 text = new DiagramRenderer3(1, (Object) this);
        content.setContent(new ComposableFunction() {
            @Override
            public Object invoke(Object composer, Object changed) {
                return text.invoke(null, composer, changed);
            }
        });
        setView(content);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setDuration(LENGTH_SHORT);
    }

    @Override
    public void show() {
        promptView.setVisibility(View.VISIBLE);
        // Cancels any pending hide, so a second press restarts the timer. Example: presses at 0 s
        // and 1.5 s hide the arrow at 3.5 s, not at 2 s.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> promptView.setVisibility(View.GONE), SHOW_MILLIS);
        super.show();
    }
}
