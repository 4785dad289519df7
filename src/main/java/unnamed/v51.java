package unnamed;

/**
 * A grab-bag short name that the composer's "nothing remembered yet" value is also typed by
 * (jh0.a; ComposerEmpty implements it). It is an interface so that value can be typed by it and by
 * the other names it goes under; the statics other files read on it (e_3, k ...) are added here
 * as interface constants.
 */
public interface v51 {

    /** The context key of the coroutine exception handler (kotlinx CoroutineExceptionHandler.Key). */
    kotlinx.coroutines.CoroutineExceptionHandler.Key e_3 = kotlinx.coroutines.CoroutineExceptionHandler.Key;

    /** The unset text foreground (Compose's TextForegroundStyle.Unspecified) (uh1). */
    bb5 k = bb5.UNSPECIFIED;
}
