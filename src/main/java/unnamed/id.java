/*
 * Builds a colour holder from an Android colour resource. f opens the resource's XML, skips to the
 * root element and branches on its tag. A selector is handed back to Resources.getColorStateList.
 * A gradient is parsed here: gradient reads the element's attributes through floatAttr, intAttr
 * and colorAttr, collects its item children, and builds a linear, radial or sweep shader. The
 * parser is closed whether f returns or throws.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A colour that is a plain colour, a colour state list or a gradient shader (core's
 * ComplexColorCompat); f(resources, id, theme) inflates one from a &lt;selector&gt; or
 * &lt;gradient&gt; colour resource.
 */
public final class id {
    /**
     * Every attribute is looked up in this namespace only, so attributes without it are not read.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * f sets exactly one of shader and colorStateList. color holds the list's default colour for
     * selectors and 0 for gradients, and it is the one mutable field.
     */
    public final Shader shader;
    public final ColorStateList colorStateList;
    public int color;

    public id(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    public boolean isGradient() {
        return shader != null;
    }

    /** Inflates the colour resource resourceId: a &lt;selector&gt; or a &lt;gradient&gt;; any other root tag is an error. */
    public static id f(Resources resources, int resourceId, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser parser = resources.getXml(resourceId);
        try {
            int type;
            // Skips the prolog, comments and whitespace until the first element or the end of the
            // document.
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            // A file with no element at all ends the loop at END_DOCUMENT and is rejected here.
            if (type != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            String tag = parser.getName();
            switch (tag) {
                case "selector": {
                    // The selector is inflated again by the platform with theme, not read from
                    // this parser.
                    ColorStateList list = resources.getColorStateList(resourceId, theme);
                    return new id(null, list, list.getDefaultColor());
                }
                case "gradient":
                    // The parser is still on the gradient start tag, which gradient needs in order
                    // to read its attributes and depth.
                    return new id(gradient(resources, parser, theme), null, 0);
                default:
                    throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + tag);
            }
        } finally {
            parser.close();
        }
    }

    /** The shader of the &lt;gradient&gt; element the parser is on (linear, radial or sweep). */
    private static Shader gradient(Resources resources, XmlPullParser parser, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        float startX = floatAttr(parser, "startX", 0f);
        float startY = floatAttr(parser, "startY", 0f);
        float endX = floatAttr(parser, "endX", 0f);
        float endY = floatAttr(parser, "endY", 0f);
        float centerX = floatAttr(parser, "centerX", 0f);
        float centerY = floatAttr(parser, "centerY", 0f);
        float radius = floatAttr(parser, "gradientRadius", 0f);
        int type = intAttr(parser, "type", 0);
        int tileMode = intAttr(parser, "tileMode", 0);
        Integer startColor = colorAttr(resources, parser, "startColor", theme);
        Integer centerColor = colorAttr(resources, parser, "centerColor", theme);
        Integer endColor = colorAttr(resources, parser, "endColor", theme);

        List<Integer> colors = new ArrayList<>();
        List<Float> offsets = new ArrayList<>();
        // Items sit one level below the gradient element. The loop ends at the first end tag whose
        // depth drops below that level, which is the gradient's own closing tag.
        int depth = parser.getDepth() + 1;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT
                && (parser.getDepth() >= depth || event != XmlPullParser.END_TAG)) {
            // Only direct item children count; deeper or differently named tags are passed over.
            if (event == XmlPullParser.START_TAG && parser.getDepth() <= depth && "item".equals(parser.getName())) {
                Integer color = colorAttr(resources, parser, "color", theme);
                String offset = parser.getAttributeValue(ANDROID_NS, "offset");
                if (color == null || offset == null) {
                    throw new XmlPullParserException(parser.getPositionDescription()
                            + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                colors.add(color);
                // The offset string is parsed as given and throws NumberFormatException when it is
                // not a number.
                offsets.add(Float.parseFloat(offset));
            }
        }

        int[] colorArray;
        float[] offsetArray;
        // Items take precedence over the attributes. Without items, centerColor adds a middle stop
        // at 0.5, and a missing start or end colour becomes 0. Example: start and end alone give
        // two stops, at 0 and 1.
        if (!colors.isEmpty()) {
            colorArray = new int[colors.size()];
            offsetArray = new float[offsets.size()];
            for (int i = 0; i < colorArray.length; i++) {
                colorArray[i] = colors.get(i);
                offsetArray[i] = offsets.get(i);
            }
        } else if (centerColor != null) {
            colorArray = new int[] {orZero(startColor), centerColor, orZero(endColor)};
            offsetArray = new float[] {0f, 0.5f, 1f};
        } else {
            colorArray = new int[] {orZero(startColor), orZero(endColor)};
            offsetArray = new float[] {0f, 1f};
        }
        // Tile mode 1 repeats, 2 mirrors and anything else clamps; the sweep shader takes no tile
        // mode.
        Shader.TileMode mode = tileMode == 1 ? Shader.TileMode.REPEAT : tileMode == 2 ? Shader.TileMode.MIRROR
                : Shader.TileMode.CLAMP;
        switch (type) {
            case 1:
                // A radial gradient needs a positive radius; zero, the default when the attribute
                // is absent, is rejected.
                if (radius <= 0f) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }
                return new RadialGradient(centerX, centerY, radius, colorArray, offsetArray, mode);
            case 2:
                return new SweepGradient(centerX, centerY, colorArray, offsetArray);
            default:
                return new LinearGradient(startX, startY, endX, endY, colorArray, offsetArray, mode);
        }
    }

    private static int orZero(Integer color) {
        return color == null ? 0 : color;
    }

    private static float floatAttr(XmlPullParser parser, String name, float fallback) {
        String value = parser.getAttributeValue(ANDROID_NS, name);
        if (value == null) return fallback;
        // Drops a trailing percent sign, then trailing lowercase unit letters, without scaling:
        // "50%" reads as 50 and "12dp" as 12.
        String number = value.endsWith("%") ? value.substring(0, value.length() - 1) : value;
        return Float.parseFloat(number.replaceAll("[a-z]+$", ""));
    }

    private static int intAttr(XmlPullParser parser, String name, int fallback) {
        String value = parser.getAttributeValue(ANDROID_NS, name);
        if (value == null) return fallback;
        // Type names and tile-mode names share one mapping, so "radial" and "repeat" both give 1.
        // Other text goes to Integer.decode, which also accepts hex such as "0x2" and throws on
        // non-numbers.
        switch (value) {
            case "linear": case "clamp": return 0;
            case "radial": case "repeat": return 1;
            case "sweep": case "mirror": return 2;
            default: return Integer.decode(value);
        }
    }

    /** A colour attribute: a literal (#rgb, #argb, #rrggbb, #aarrggbb) or a colour resource reference. */
    private static Integer colorAttr(Resources resources, XmlPullParser parser, String name, Resources.Theme theme) {
        if (parser instanceof XmlResourceParser) {
            // A resource reference takes precedence over a literal and is resolved with theme; 0
            // means the attribute is not a reference.
            int ref = ((XmlResourceParser) parser).getAttributeResourceValue(ANDROID_NS, name, 0);
            if (ref != 0) {
                return resources.getColor(ref, theme);
            }
        }
        String value = parser.getAttributeValue(ANDROID_NS, name);
        // An absent attribute yields null, which lets callers tell a missing colour from colour 0.
        if (value == null) return null;
        // Four or five characters mean the short #rgb or #argb form, which is expanded before
        // Color.parseColor sees it.
        return android.graphics.Color.parseColor(value.length() == 4 || value.length() == 5 ? expand(value) : value);
    }

    /** #rgb / #argb as #rrggbb / #aarrggbb. */
    private static String expand(String shortColor) {
        StringBuilder out = new StringBuilder("#");
        for (int i = 1; i < shortColor.length(); i++) {
            // Doubles every digit after '#', so "#abc" becomes "#aabbcc".
            out.append(shortColor.charAt(i)).append(shortColor.charAt(i));
        }
        return out.toString();
    }
}
