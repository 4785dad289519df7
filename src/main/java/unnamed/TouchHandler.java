package unnamed;

/** The onTouchEvent function of a pointer interop filter under the name its field is typed by. */
public interface TouchHandler extends TouchReceiver {
}
