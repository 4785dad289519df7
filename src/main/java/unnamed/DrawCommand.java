/*
 * Declares the common type of all draw commands; the only thing it requires is the layer value
 * that orders drawing.
 */
package unnamed;

/**
 * One laid-out drawing step a diagram renders to: {@link FillRectCommand},
 * {@link StrokeRectCommand}, {@link FillPathCommand}, {@link StrokePathCommand},
 * {@link TextShape}, {@link IconCommand}, {@link DrawLabel}. Commands are drawn in ascending
 * {@link #getZ()} order, ties in list order.
 */
public interface DrawCommand {
    int getZ();
}
