/*
 * Holds the state for parsing network-diagram text. It keeps patterns for network, inet and group
 * block headers, address lines, links and nodes, plus maps of networks, nodes, node ids and edges
 * that fill up as lines are read. parseColor turns a hex or named color token into a color value,
 * and sanitizeId and unquote normalize names. nodeId maps a raw token to a stable id and creates a
 * node entry the first time that id appears. When a current network is set, its name becomes part
 * of each new id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public final class NetworkDiagramBuilder {

    public static final CompiledPattern networkPattern = new CompiledPattern("^network\\s+(\"[^\"]+\"|[A-Za-z0-9_.:-]+)\\s*\\{\\s*$", PatternFlags.IGNORE_CASE);
    public static final CompiledPattern inetPattern = new CompiledPattern("^inet(?:\\s+(\"[^\"]+\"|[A-Za-z0-9_.:-]+))?\\s*\\{\\s*$", PatternFlags.IGNORE_CASE);
    public static final CompiledPattern groupPattern = new CompiledPattern("^group\\s+(\"[^\"]+\"|[A-Za-z0-9_.:-]+)\\s*\\{\\s*$", PatternFlags.IGNORE_CASE);
    public static final CompiledPattern addressPattern = new CompiledPattern("^address\\s*=\\s*(.+)$", PatternFlags.IGNORE_CASE);
    /**
     * A link is two endpoint tokens, each quoted or bare, joined by --, ->, <-> or <-->. An
     * optional label may follow a colon, and a trailing semicolon is optional.
     */
    public static final CompiledPattern linkPattern = new CompiledPattern("^(\"[^\"]+\"|[A-Za-z0-9_.:-]+)\\s*(--|<-->|<->|->)\\s*(\"[^\"]+\"|[A-Za-z0-9_.:-]+)(?:\\s*:\\s*(.+?))?\\s*;?$");
    /**
     * A node is a token that may be followed by bracketed attributes; group 2 captures everything
     * inside the brackets.
     */
    public static final CompiledPattern nodePattern = new CompiledPattern("^(\"[^\"]+\"|[A-Za-z0-9_.:-]+)(?:\\s*\\[(.*)\\])?\\s*;?$");

    public NetworkState network;

    public final MultiHolder buffer = new MultiHolder(22);

    public final LinkedHashMap linkMap = new LinkedHashMap();

    public final LinkedHashMap nodes = new LinkedHashMap();

    public GroupState group;

    public final ArrayList pendingLines = new ArrayList();

    public boolean inBlock;

    public final LinkedHashMap nodeIds = new LinkedHashMap();

    // Added by diagram2: what the nwdiag snapshot reads (links between nodes, the networks by id,
    // the diagnostics = the line bookkeeping above).
    public final ArrayList edges = new ArrayList();

    public final LinkedHashMap networks = new LinkedHashMap();

    /**
     * This field points to the same object as buffer, so any change through one shows through the
     * other.
     */
    public final MultiHolder diagnostics = this.buffer;

    public static ColorValue parseColor(String token) {
        if (token == null) {
            return null;
        }
        String stripped = StringHelpers.stripPrefix(StringHelpers.stripDelimiter(StringHelpers.trim(token).toString(), "\""), "#");

        boolean isHex = true;
        // Only six hex digits in a row are read as a color, and the alpha byte is forced fully
        // opaque, so 336699 becomes 0xFF336699.
        if (stripped.length() == 6) {
            for (int i = 0; i < stripped.length(); i++) {
                char ch = stripped.charAt(i);
                if (('0' <= ch && ch < ':') || ('a' <= ch && ch < 'g') || ('A' <= ch && ch < 'G')) {
                    continue;
                }
                isHex = false;
                break;
            }
            if (isHex) {
                CharHelpers.checkRadix(16);
                return new ColorValue((int) (0xFF000000L | Long.parseLong(stripped, 16)));
            }
        }

        // Other tokens are compared against a few color names without regard to case. Unknown
        // names, including six-character words that are not hex, return null.
        String lowered = stripped.toLowerCase(Locale.ROOT);
        switch (lowered) {
            case "red":
                return new ColorValue(-769226);
            case "green":
                return new ColorValue(-11751600);
            case "blue":
                return new ColorValue(-14575885);
            case "orange":
                return new ColorValue(-26624);
            case "purple":
                return new ColorValue(-6543440);
            case "gray":
            case "grey":
                return new ColorValue(-6381922);
            default:
                return null;
        }
    }

    public static String sanitizeId(String value) {
        String lowered = value.toLowerCase(Locale.ROOT);
        // Each run of characters outside lowercase letters, digits, underscore, dot, colon and
        // hyphen becomes a single underscore. For example, My Host! becomes my_host_ and then
        // my_host once the underscores are trimmed; a name made only of symbols falls back to
        // node.
        String replaced = Pattern.compile("[^a-z0-9_.:-]+").matcher(lowered).replaceAll("_");
        String trimmed = StringHelpers.trimChar(replaced, '_');
        return StringHelpers.isBlank(trimmed) ? "node" : trimmed;
    }

    public static String unquote(String value) {
        return StringHelpers.stripDelimiter(StringHelpers.stripDelimiter(StringHelpers.trim(value).toString(), "\""), "'");
    }

    public final String nodeId(String token) {
        // Ids are cached per raw token, so a token keeps its first id even if the current network
        // changes later.
        NodeId existingKey = (NodeId) this.nodeIds.get(token);
        String existing = existingKey != null ? existingKey.value : null;
        if (existing != null) {
            return existing;
        }

        NetworkState network = this.network;
        String base;
        if (network != null) {
            // Example: network dmz with token web1 gives nw_dmz_web1, and with no network set it
            // gives nw_web1.
            base = "nw_" + sanitizeId(network.name) + "_" + sanitizeId(token);
        } else {
            base = "nw_".concat(sanitizeId(token));
        }

        NodeId.validate(base);
        // A node is added only if its id is new, so two tokens that sanitize to the same id share
        // one node, which keeps the first token's label.
        if (!MapUtils.containsId(this.nodes, base)) {
            this.nodes.put(new NodeId(base), new DeploymentNode(
                base, new TextLabel(token), DefaultShape.INSTANCE, new ElementDecoration(null, null, null, null, 15),
                Collections.singletonMap("plantuml.network.kind", "node"), 16));
        }
        this.nodeIds.put(token, new NodeId(base));
        return base;
    }

}
