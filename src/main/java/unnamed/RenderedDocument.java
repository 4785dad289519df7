/*
 * Groups three references handed in by the caller: an ArrayList of lines, an untyped image loader
 * that may be null, and an insertion-ordered map of widget payloads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A laid-out document whose images and inline widgets ComposeUtilKt.SeriesLegend composes: its lines
 * (RenderedLine), the image loader to load images with (an ImageLoaderRef, or null for the
 * composition's), and each widget's paint payload by WidgetKey (InlineWidgetPaintPayload).
 */
public final class RenderedDocument {
    public final ArrayList lines;
    public final Object imageLoader;
    /**
     * LinkedHashMap keeps the widgets in insertion order when iterated.
     */
    public final LinkedHashMap widgetContents;

    public RenderedDocument(ArrayList lines, Object imageLoader, LinkedHashMap widgetContents) {
        this.lines = lines;
        this.imageLoader = imageLoader;
        this.widgetContents = widgetContents;
    }
}
