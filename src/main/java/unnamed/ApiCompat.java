/*
 * Thin static wrappers over Android framework calls that exist only on newer API levels, plus a
 * few runtime version checks. Most methods pass their arguments to one platform method and return
 * its result unchanged. isPhotoPickerAvailable and supportsHapticPrimitives decide from
 * Build.VERSION.SDK_INT and SDK extension levels. setSystemBarsLayout combines the legacy system
 * UI flags with setDecorFitsSystemWindows. No state is kept, so the methods can be called in any
 * order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.os.Vibrator;
import android.os.ext.SdkExtensions;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

public abstract class ApiCompat {
    /**
     * Queries the version of the given SDK extension and discards the result.
     */
    public static void ensureSdkExtension(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        CharSequence stateDescription;
        stateDescription = accessibilityNodeInfo.getStateDescription();
        return stateDescription;
    }

    public static String mediaTypeFor(VisualMediaType mediaType) {
        if (mediaType instanceof ImageOnlyType) {
            return "image/*";
        }
        if (mediaType instanceof AnyMediaType) {
            return null;
        }
        ErrorHandler.unreachable();
        return null;
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        Insets waterfallInsets;
        waterfallInsets = displayCutout.getWaterfallInsets();
        return waterfallInsets;
    }

    /**
     * Returns false below API 31 without touching the system service. Otherwise it asks the
     * Vibrator whether all three listed primitives are supported, so one missing primitive gives
     * false.
     */
    public static boolean supportsHapticPrimitives(Context context) {
        Vibrator vibrator;
        boolean areAllPrimitivesSupported;
        if (Build.VERSION.SDK_INT < 31) {
            return false;
        }
        vibrator = (Vibrator) context.getSystemService(Vibrator.class);
        areAllPrimitivesSupported = vibrator.areAllPrimitivesSupported(1, 7, 2);
        return areAllPrimitivesSupported;
    }

    /**
     * API 33 and up always gives true, and below 30 always gives false. In between, the answer
     * depends on extension 30 being at version 2 or higher; for example, API 31 with extension
     * version 1 gives false.
     */
    public static boolean isPhotoPickerAvailable() {
        int extensionVersion;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            return true;
        }
        if (sdkInt < 30) {
            return false;
        }
        extensionVersion = SdkExtensions.getExtensionVersion(30);
        return extensionVersion >= 2;
    }

    public static boolean quickRejectRect(Canvas canvas, float left, float top, float right, float bottom) {
        boolean quickReject;
        quickReject = canvas.quickReject(left, top, right, bottom);
        return quickReject;
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        boolean quickReject;
        quickReject = canvas.quickReject(path);
        return quickReject;
    }

    public static boolean quickRejectRectF(Canvas canvas, RectF rectF) {
        boolean quickReject;
        quickReject = canvas.quickReject(rectF);
        return quickReject;
    }

    /**
     * Sets the stable-layout flag when content should draw behind the system bars and clears it
     * when the window fits them. It then applies the same choice through setDecorFits.
     */
    public static void setSystemBarsLayout(Window window, boolean decorFits) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // 256 is View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (decorFits) {
            // -257 equals ~256, so this clears only the stable-layout bit and keeps every other
            // flag.
            systemUiVisibility &= -257;
        } else {
            systemUiVisibility |= 256;
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
        setDecorFits(window, decorFits);
    }

    public static void setDecorFits(Window window, boolean decorFits) {
        window.setDecorFitsSystemWindows(decorFits);
    }

    public static void setContentCaptureImportant(View view) {
        view.setImportantForContentCapture(1);
    }

    public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
        // The 0 marks the sub-text as starting at the very beginning of the editor's content.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    /**
     * Hands the wrapped android.graphics.Path to the outline; the else branch throws an
     * unsupported-operation error through ExceptionThrowers.
     */
    public static void setOutlinePath(Outline outline, PathWrapper pathWrapper) {
        if (pathWrapper instanceof PathWrapper) {
            outline.setPath(pathWrapper.path);
        } else {
            ExceptionThrowers.throwUnsupported("Unable to obtain android.graphics.Path");
        }
    }

    public static void setStateDescriptionText(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }


    /** The cutout's waterfall insets (API 30+), the insets CutoutWrapper reports. */
    public static Insets cutoutInsets(DisplayCutout displayCutout) {
        return getWaterfallInsets(displayCutout);
    }
}
