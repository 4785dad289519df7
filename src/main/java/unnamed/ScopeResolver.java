/*
 * A function that maps a pipeline IR to layout options by delegating to
 * PlantUmlPipelines.optionsFor. kind is stored but never read, so every kind behaves the same.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The layout-options step of a PlantUML pipeline (kind 9: the ditaa renderer's): an IR to the
 * options its layout runs with, taken from the IR's own style hints
 * ({@link PlantUmlPipelines#optionsFor}).
 */
public class ScopeResolver implements Function1 {
    public final int kind;

    public ScopeResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ir) {
        return PlantUmlPipelines.optionsFor(ir);
    }
}
