/*
 * Exposes SkinParamHandler's handle and handleBlockLine under the names parseSkinparam and
 * parseBlockLine. The settings map and the open-block state stay those of the superclass.
 */
package unnamed;

import java.util.Map;

/** The skinparam statements of a PlantUML chart under the names the pie parser calls (see {@link SkinParamHandler}). */
public class SkinParser extends SkinParamHandler {
    public SkinParser(Map settings, MultiHolder holder) {
        super(settings, holder);
    }

    /** A whole "skinparam ..." line. */
    public final DiagramResult parseSkinparam(String line) {
        // Also routes lines inside an open block, because handle checks openBlock first.
        return handle(line);
    }

    /** A line inside an open "skinparam block {". */
    public final DiagramResult parseBlockLine(String block, String line) {
        return handleBlockLine(block, line);
    }
}
