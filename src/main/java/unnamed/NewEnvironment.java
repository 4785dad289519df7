/*
 * Holds one environment definition as a syntax node: a name, an argument count, an optional
 * default argument, and node lists for its begin and end parts. Its children are the begin nodes
 * followed by the end nodes. withChildren splits a replacement list back at the old begin size, so
 * callers must keep that order and count. render always returns an empty string. The copy helper
 * always carries over name, argument count and default argument while swapping the lists or the
 * source range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NewEnvironment extends Node {
    public final String envName;
    public final int numArgs;
    public final List beginDef;
    public final List endDef;
    public final String defaultArg;
    public final SourceRange2 sourceRange;

    public NewEnvironment(String envName, int numArgs, List beginDef, List endDef, String defaultArg, SourceRange2 sourceRange) {
        this.envName = envName;
        this.numArgs = numArgs;
        this.beginDef = beginDef;
        this.endDef = endDef;
        this.defaultArg = defaultArg;
        this.sourceRange = sourceRange;
    }

    @Override // unnamed.Node
    public final List children() {
        return CollectionKt.concat(this.beginDef, this.endDef);
    }

    @Override // unnamed.Node
    public final String render(RenderContext context) {
        context.getClass();
        return "";
    }

    @Override // unnamed.Node
    public final SourceRange2 getSourceRange() {
        return this.sourceRange;
    }

    @Override // unnamed.Node
    public final Node withChildren(ArrayList newChildren) {
        // For example, with 2 begin nodes and 5 new children, items 0 and 1 become beginDef and
        // items 2 to 4 become endDef; a list shorter than 2 throws IndexOutOfBoundsException.
        int beginChildCount = this.beginDef.size();
        // Mask 51 has bits 4 and 8 clear, so both new lists are used, and bit 32 set, so the
        // current range is kept.
        return copyWith$default(this, newChildren.subList(0, beginChildCount), newChildren.subList(beginChildCount, newChildren.size()), null, 51);
    }

    @Override // unnamed.Node
    public final Node withSourceRange(SourceRange2 newSourceRange) {
        // Mask 31 has bits 4 and 8 set, so both lists are kept, and bit 32 clear, so the new range
        // is taken.
        return copyWith$default(this, null, null, newSourceRange, 31);
    }

    public static NewEnvironment copyWith$default(NewEnvironment newEnvironment, List list, List list2, SourceRange2 range, int mask) {
        String envName = newEnvironment.envName;
        int numArgs = newEnvironment.numArgs;
        List beginDef = (mask & 4) != 0 ? newEnvironment.beginDef : list;
        List endDef = (mask & 8) != 0 ? newEnvironment.endDef : list2;
        String defaultArg = newEnvironment.defaultArg;
        SourceRange2 range2 = (mask & 32) != 0 ? newEnvironment.sourceRange : range;
        // Throws NullPointerException if either chosen list is null.
        beginDef.getClass();
        endDef.getClass();
        return new NewEnvironment(envName, numArgs, beginDef, endDef, defaultArg, range2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewEnvironment)) {
            return false;
        }
        var nearest = (NewEnvironment) other;
        // All six fields must match; defaultArg and sourceRange may be null and go through
        // areEqual.
        if (this.envName.equals(nearest.envName) && this.numArgs == nearest.numArgs && this.beginDef.equals(nearest.beginDef) && this.endDef.equals(nearest.endDef) && CoroutineUtils.areEqual(this.defaultArg, nearest.defaultArg) && CoroutineUtils.areEqual(this.sourceRange, nearest.sourceRange)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null defaultArg or sourceRange adds 0, so instances that are equal with nulls still
        // hash alike.
        int result = (MapUtils.hashObject(MapUtils.hashObject(FormatUtils.hashInt(this.numArgs, this.envName.hashCode() * 31, 31), this.beginDef, 31), this.endDef, 31) + ((this.defaultArg == null) ? 0 : this.defaultArg.hashCode())) * 31;
        SourceRange2 range = this.sourceRange;
        return result + ((range != null) ? range.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return LogHelper.builder("NewEnvironment(envName=", this.envName, ", numArgs=", this.numArgs, ", beginDef=") + this.beginDef + ", endDef=" + this.endDef + ", defaultArg=" + this.defaultArg + ", sourceRange=" + this.sourceRange + ")";
    }
}
