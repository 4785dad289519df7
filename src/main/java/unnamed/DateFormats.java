package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Shared date formats: timeFormat "HH:mm:ss" (the status lines' time); confine each use to one thread. */
public final class DateFormats {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    private DateFormats() {
    }
}
