package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The three shared instances all use mode 0.
 */
public final class DigitCountConstraint implements TimedSelection, DigitRequirement, ViewSupplier {
    public static final DigitCountConstraint AT_MOST_ONE;
    public static final DigitCountConstraint AT_MOST_TWO;
    public static final DigitCountConstraint AT_LEAST_THREE;
    public final int mode;
    public final int digitCount;

    static {
        AT_MOST_ONE = new DigitCountConstraint(1, 0);
        AT_MOST_TWO = new DigitCountConstraint(2, 0);
        AT_LEAST_THREE = new DigitCountConstraint(3, 0);
    }

    public DigitCountConstraint(int digitCount, int mode) {
        this.mode = mode;
        this.digitCount = digitCount;
    }

    @Override
    public ValueVector selectByTime(long dt, ValueVector beforeImage, ValueVector afterImage, final ValueVector baseImage) {
        // digitCount milliseconds expressed in nanoseconds
        if (dt < this.digitCount * 1000000L) {
            return beforeImage;
        }
        return afterImage;
    }

    @Override
    public int getGravity() {
        return 17;
    }

    @Override
    public float getOffset() {
        return 0.0f;
    }

    @Override
    public String getErrorMessage() {
        String msg;
        switch (this.mode) {
            // Only mode 3 reads "at least", and any other mode reads "at most". For example,
            // digitCount 2 with mode 0 gives "expected at most 2 digits".
            case 3:
                msg = "expected at least ";
                break;
            default:
                msg = "expected at most ";
                break;
        }
        StringBuilder sb = new StringBuilder(msg);
        sb.append(this.digitCount);
        sb.append(" digits");
        return sb.toString();
    }

    @Override
    public View createView(Context context) {
        // digitCount is passed as the layout resource ID. It is inflated without a parent, so no
        // parent layout params apply.
        return LayoutInflater.from(context).inflate(digitCount, null);
    }

    @Override
    public float getRatio() {
        return 0.0f;
    }

    @Override
    public ValueVector selectFallback(long dt, ValueVector beforeImage, ValueVector afterImage, ValueVector baseImage) {
        // Returns baseImage whatever dt is.
        return baseImage;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String toString() {
        // Named strings exist only for mode 0 with digitCount 1 to 3; anything else falls back to
        // the default Object string.
        switch (this.mode) {
            case 0:
                switch (this.digitCount) {
                    case 1:
                        return "OverzoomEffect.RubberBanding";
                    case 2:
                        return "OverzoomEffect.NoLimits";
                    case 3:
                        return "OverzoomEffect.Disabled";
                    default:
                        return super.toString();
                }
            default:
                return super.toString();
        }
    }

    @Override
    public int getDigitCount() {
        return this.digitCount;
    }

    @Override
    public int getPadding() {
        return 0;
    }
}
