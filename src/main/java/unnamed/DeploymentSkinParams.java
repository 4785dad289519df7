/*
 * Hands every skinparam line to one SkinParamParser that writes into the shared settings map under
 * "plantuml.deployment.style". Before each call it copies the handler's openBlock into the parser,
 * and afterwards copies it back.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The skinparams of a PlantUML deployment diagram, as the {@link SkinParamHandler} the deployment
 * parser drives: a {@link SkinParamParser} with prefix "plantuml.deployment.style" whose open block
 * is kept in step with openBlock.
 */
public final class DeploymentSkinParams extends SkinParamHandler {
    /** The element kinds a setting may name (a longer name before any name it starts with). */
    public static final List KINDS = Collections.unmodifiableList(Arrays.asList("artifact", "database", "storage", "package",
            "actor", "queue", "cloud", "frame", "note", "node"));

    private final SkinParamParser parser;

    public DeploymentSkinParams(Map settings, MultiHolder holder) {
        super(settings, holder);
        // The parser gets the same settings map and holder, so what it writes lands in the map
        // this handler was built with.
        this.parser = new SkinParamParser(settings, holder, "plantuml.deployment.style", KINDS);
    }

    /** A skinparam statement (with or without its leading "skinparam"). */
    @Override
    public DiagramResult handleSkinparam(String line) {
        // Copying openBlock in and back out means a block opened on one line is still known when
        // its inner lines arrive on later calls.
        this.parser.pendingBlock = this.openBlock;
        DiagramResult result = this.parser.parseLine(line);
        this.openBlock = this.parser.pendingBlock;
        return result;
    }

    /** A "Name value" line inside "skinparam block { ... }" ("}" closes the block). */
    @Override
    public DiagramResult handleBlockLine(String block, String line) {
        this.parser.pendingBlock = this.openBlock;
        DiagramResult result = this.parser.parseBlockLine(block, line);
        this.openBlock = this.parser.pendingBlock;
        return result;
    }
}
