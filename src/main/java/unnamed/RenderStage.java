/*
 * A single two-argument apply over untyped IR and laid-out values lets one interface serve both
 * steps despite their different results.
 */
package unnamed;

/**
 * A step of a diagram's streaming pipeline that takes the IR and the laid-out diagram (LayoutRenderer's
 * pipeline role): the render step (gives draw commands) or the extra step between layout and render
 * (gives the adjusted laid-out diagram). Called through {@link FnCalls}.
 */
public interface RenderStage {
    Object apply(Object ir, Object laidOut);
}
