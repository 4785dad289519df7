/*
 * Stores the subscript, superscript and limit mode twice, once in the jj5 base and once in named
 * fields, so both views hold the same references.
 */
package unnamed;

/** A big operator's subscript, superscript and limits mode (a = sub, b = sup, c = mode). */
public class ScriptLimits extends jj5<MathNode, MathNode, LimitMode> {
    public final MathNode sub;
    public final MathNode sup;
    public final LimitMode limitMode;

    public ScriptLimits(MathNode sub, MathNode sup, LimitMode limitMode) {
        super(sub, sup, limitMode);
        this.sub = sub;
        this.sup = sup;
        this.limitMode = limitMode;
    }
}
