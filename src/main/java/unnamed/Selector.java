/*
 * A single-method contract: takes the previous result, the input and the options, and returns the
 * new result.
 */
package unnamed;

/**
 * The layout step of a diagram's streaming pipeline (LayoutRenderer's pipeline role): lays out ir
 * with options, seeded with the previous laid-out diagram (null on the first step). Called through
 * {@link FnCalls} (PlantUmlPipelines.step), so any one-method function object fits as well.
 */
public interface Selector {
    Object layout(Object previous, Object ir, Object options);
}
