/*
 * Single-method interface through which layout code asks a placed widget for its rectangle.
 */
package unnamed;

/** An inline widget placed in a laid-out line: getFrame is where. */
public interface WidgetRun {
    WidgetFrame getFrame();
}
