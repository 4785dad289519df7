/*
 * One class serves two kinds of function, chosen by kind. Kind 26 answers the no-argument invoke
 * with a new LookupTables, and kind 27 answers the one-argument invoke with
 * PlantUmlPipelines.optionsFor. Every other call, including any call on a kind other than these
 * two, throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Small pipeline functions of the Mermaid class surface by kind: 26 = its initial style side
 * tables (empty); 27 = layout options of a class IR (from its style hints: direction). (s6)
 */
public final class ByteBudget implements Function0, Function1 {
    public final int kind;

    public ByteBudget(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 26) {
            return new LookupTables();
        }
        throw new IllegalStateException("ByteBudget kind " + this.kind + " takes an argument");
    }

    @Override
    public Object invoke(Object ir) {
        if (this.kind == 27) {
            return PlantUmlPipelines.optionsFor(ir);
        }
        throw new IllegalStateException("ByteBudget kind " + this.kind + " takes no argument");
    }
}
