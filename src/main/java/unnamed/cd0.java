/*
 * Hands the selector's XML parser straight to ColorStateList.createFromXml, so the platform builds
 * the colour state list and the given theme resolves theme attributes; parse and read errors reach
 * the caller unchanged.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Colour state list inflation (core's ColorStateListInflaterCompat): a reads a selector from XML. */
public final class cd0 {
    private cd0() {
    }

    /** The colour state list of the &lt;selector&gt; in parser, themed by theme (the platform's inflater). */
    public static ColorStateList a(Resources resources, XmlPullParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        return ColorStateList.createFromXml(resources, parser, theme);
    }
}
