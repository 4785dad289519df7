/*
 * Parses nwdiag text line by line into NetworkDiagramBuilder state and draws it through a
 * PlantUmlGraphs drawer. resolveFont handles block structure: the nwdiag header, network, inet and
 * group headers, and closing braces. It also splits lines that hold several statements, then
 * passes each statement to statement, which handles settings, links and node lines.
 * builder.network and builder.group hold whichever blocks are open, and a closing brace clears the
 * innermost one first. serverNodes chains repeated servers across networks with dashed edges, and
 * pendingGroups holds top-level groups until one of their members places them in a network.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The PlantUML nwdiag front end ({@link TextStyleProvider}): reads "nwdiag { ... }" bodies into a
 * {@link NetworkDiagramBuilder} and draws them through the graph pipeline. Understood: network
 * and inet blocks (address, color, description settings; node lines "name [address = ...,
 * description = ...];" and bare "name;"), group blocks (inside a network or at top level; member
 * lines "a; b", color, description), links "a -- b : label" (also ->, <->), and comments. The
 * snapshot is DiagramFactory's nwdiag form: nodes "nw_<network>_<name>", each network a cluster
 * with its groups nested. A server listed in several networks gets one node per network, joined
 * by dashed links.
 */
public final class PlantUmlNetworkDiagram implements TextStyleProvider {
    private static final Pattern ATTR = Pattern.compile("([A-Za-z_]+)\\s*=\\s*(\"[^\"]*\"|[^,\\]]+)");

    public final ComponentFactory host;
    public final DiagramTheme theme;
    /**
     * This field is not final because reset swaps in a fresh builder. Read it through the field
     * rather than keeping an older reference.
     */
    public NetworkDiagramBuilder builder = new NetworkDiagramBuilder();
    public final DiagramDrawer drawer;
    /** The networks a server token appeared in, in order (token -> node ids). */
    private final LinkedHashMap<String, List<String>> serverNodes = new LinkedHashMap<>();
    private int depth;
    /**
     * Counts every group header, so groups with the same name still get distinct ids: the first
     * two start nw_group_0_ and nw_group_1_.
     */
    private int groupCounter;

    public PlantUmlNetworkDiagram(DiagramHost host, DiagramTheme theme) {
        // The host measures text itself when it is a ComponentFactory; measurer supplies the
        // fallbacks otherwise.
        this.host = PlantUmlPipelines.measurer(host);
        this.theme = theme;
        FontSpec font = new FontSpec("sans-serif", 12.0f, 12);
        // The default node size is 120 by 44. The three fonts fill the node, label and cluster
        // font slots of the config, in that order.
        this.drawer = PlantUmlGraphs.drawer(this.host,
                PlantUmlGraphs.config("plantuml", theme, font, new FontSpec("sans-serif", 11.0f, 12), new FontSpec("sans-serif", 12.0f, 8)),
                new Size3(120f, 44f));
    }

    @Override
    public void reset() {
        // The builder, the server map and the group counter all start over, and the drawer's own
        // state is reset too.
        this.builder = new NetworkDiagramBuilder();
        this.serverNodes.clear();
        this.depth = 0;
        this.groupCounter = 0;
        this.drawer.reset();
    }

    private DiagramResult ok() {
        return this.builder.buffer.createSnapshotState();
    }

    /**
     * The warning is added to the builder's buffer so later snapshots keep it. It is also returned
     * at once as a one-item result at the current offset.
     */
    private DiagramResult warn(String message) {
        Diagnostic d = new Diagnostic(Severity.WARNING, message, "PLANTUML-W016");
        this.builder.buffer.add(d);
        List items = new ArrayList();
        items.add(new DiagramNodeResult(d));
        return new DiagramResult(items, ((SourceInfo) this.builder.buffer.primary).offset);
    }

    @Override
    public DiagramResult resolveFont(String line) {
        NetworkDiagramBuilder b = this.builder;
        // The buffer counter moves for every line, including skipped ones.
        b.buffer.incrementCounter();
        String t = line.trim();
        if (t.isEmpty() || t.startsWith("'") || t.startsWith("//")) {
            return ok();
        }
        String lower = t.toLowerCase(Locale.ROOT);
        // Title lines are accepted but not stored anywhere.
        if (lower.startsWith("title ")) {
            return ok();
        }
        // The header must make up the whole line, case ignored, with or without a space before the
        // brace.
        if (lower.equals("nwdiag {") || lower.equals("nwdiag{")) {
            b.inBlock = true;
            this.depth = 1;
            return ok();
        }
        // A brace closes the innermost open scope. A group inside a network closes before the
        // network, and only a brace with neither open ends the nwdiag block.
        if (t.equals("}")) {
            if (b.group != null) {
                b.group = null;
            } else if (b.network != null) {
                b.network = null;
            } else {
                b.inBlock = false;
            }
            this.depth = Math.max(0, this.depth - 1);
            return ok();
        }
        // Network and inet headers share one path, and an inet header without a name becomes the
        // network "internet".
        Match m = NetworkDiagramBuilder.networkPattern.matchEntire(t);
        if (m != null || NetworkDiagramBuilder.inetPattern.matchEntire(t) != null) {
            String name;
            if (m != null) {
                name = NetworkDiagramBuilder.unquote((String) m.groups().get(1));
            } else {
                Object g = NetworkDiagramBuilder.inetPattern.matchEntire(t).groups().get(1);
                name = g != null ? NetworkDiagramBuilder.unquote((String) g) : "internet";
            }
            String id = "nw_net_" + NetworkDiagramBuilder.sanitizeId(name);
            // A header whose sanitised name matches an earlier network reuses that state, so
            // members and settings from both blocks merge.
            NetworkState net = (NetworkState) b.networks.get(id);
            if (net == null) {
                net = new NetworkState(id, name);
                b.networks.put(id, net);
            }
            b.network = net;
            this.depth++;
            return ok();
        }
        Match gm = NetworkDiagramBuilder.groupPattern.matchEntire(t);
        if (gm != null) {
            String name = NetworkDiagramBuilder.unquote((String) gm.groups().get(1));
            GroupState group = new GroupState("nw_group_" + (this.groupCounter++) + "_" + NetworkDiagramBuilder.sanitizeId(name), name);
            b.group = group;
            // A group opened inside a network belongs to that network at once. A top-level group
            // waits in pendingGroups instead.
            if (b.network != null) {
                b.network.groups.add(group);
            } else {
                // a top-level group joins the network of its first member (see addGroupMember)
                this.pendingGroups.add(group);
            }
            this.depth++;
            return ok();
        }
        // statements may share a line: "web01; web02"
        if (t.contains(";") && !t.contains("[")) {
            DiagramResult last = ok();
            for (String part : t.split(";")) {
                if (!part.trim().isEmpty()) {
                    last = statement(part.trim());
                }
            }
            return last;
        }
        return statement(t);
    }

    /**
     * Holds top-level groups that have no network yet. addGroupMember moves a group into the first
     * network that holds one of its members.
     */
    private final ArrayList<GroupState> pendingGroups = new ArrayList<>();

    private DiagramResult statement(String t) {
        NetworkDiagramBuilder b = this.builder;
        // Settings are recognised by the address pattern or by a color or description prefix, then
        // split at the first '='.
        Match am = NetworkDiagramBuilder.addressPattern.matchEntire(t);
        String setting = t.toLowerCase(Locale.ROOT);
        if (am != null || setting.startsWith("color") || setting.startsWith("description")) {
            int eq = t.indexOf('=');
            // For example, "color red" looks like a setting but has no '=', so it gets a warning
            // instead of being tried as a node.
            if (eq < 0) {
                return warn("Invalid nwdiag setting '" + t + "'");
            }
            String key = t.substring(0, eq).trim().toLowerCase(Locale.ROOT);
            // Trailing semicolons are removed before the quotes, so description = "web"; yields
            // web.
            String value = NetworkDiagramBuilder.unquote(stripSemicolon(t.substring(eq + 1)));
            // An open group takes the setting first and uses only color and description. Inside a
            // network, any key other than address or color sets the description. With neither
            // open, the setting is dropped without a warning.
            if (b.group != null) {
                if (key.equals("color")) {
                    b.group.color = value;
                } else if (key.equals("description")) {
                    b.group.description = value;
                }
            } else if (b.network != null) {
                if (key.equals("address")) {
                    b.network.address = value;
                } else if (key.equals("color")) {
                    b.network.color = value;
                } else {
                    b.network.description = value;
                }
            }
            return ok();
        }
        Match lm = NetworkDiagramBuilder.linkPattern.matchEntire(t);
        if (lm != null) {
            // Both ends are turned into node ids from their unquoted names by b.nodeId, the same
            // mapping that node lines use.
            String from = b.nodeId(NetworkDiagramBuilder.unquote((String) lm.groups().get(1)));
            String arrow = (String) lm.groups().get(2);
            String to = b.nodeId(NetworkDiagramBuilder.unquote((String) lm.groups().get(3)));
            Object label = lm.groups().get(4);
            // -- gives no arrow heads and -> gives one at the target. Any other arrow the pattern
            // accepts, such as <->, gets heads at both ends.
            ArrowDirection dir = arrow.equals("--") ? ArrowDirection.None : arrow.equals("->") ? ArrowDirection.ToOnly : ArrowDirection.Both;
            b.edges.add(new DeploymentRelation(from, to, label != null ? new TextLabel(NetworkDiagramBuilder.unquote((String) label)) : null,
                    LineStyleKind.Solid, dir, null, null, null, null));
            return ok();
        }
        // Node lines are matched after trailing semicolons are removed, so "web01;" and "web01"
        // are the same.
        Match nm = NetworkDiagramBuilder.nodePattern.matchEntire(stripSemicolon(t));
        if (nm != null) {
            String token = NetworkDiagramBuilder.unquote((String) nm.groups().get(1));
            // Inside a top-level group, a node line only names a member: it creates no node and
            // its attributes are not read.
            if (b.group != null && b.network == null) {
                addGroupMember(b.group, token);
                return ok();
            }
            String id = b.nodeId(token);
            Object attrs = nm.groups().get(2);
            // Only a bracketed list builds or replaces a node entry, through applyAttributes.
            if (attrs != null) {
                applyAttributes(id, token, (String) attrs);
            }
            // Outside a network, a node line joins no network, group or server chain.
            if (b.network != null) {
                b.network.members.add(new NodeId(id));
                if (b.group != null) {
                    b.group.members.add(new NodeId(id));
                }
                // When a server's id differs from the ids already seen for it, a dashed edge with
                // no arrow heads joins the most recent id to the new one. A server listed in three
                // networks therefore forms a chain of two edges, while repeating an id adds
                // nothing.
                List<String> seen = this.serverNodes.computeIfAbsent(token, k -> new ArrayList<>());
                if (!seen.contains(id)) {
                    if (!seen.isEmpty()) {
                        // the same server on another network
                        b.edges.add(new DeploymentRelation(seen.get(seen.size() - 1), id, null, LineStyleKind.Dashed, ArrowDirection.None,
                                null, null, null, null));
                    }
                    seen.add(id);
                }
            }
            return ok();
        }
        return warn("Invalid nwdiag line '" + t + "'");
    }

    private static String stripSemicolon(String s) {
        String t = s.trim();
        // Repeated semicolons are all removed, so "a ; ;" becomes "a".
        while (t.endsWith(";")) {
            t = t.substring(0, t.length() - 1).trim();
        }
        return t;
    }

    /** A top-level group's member: the server's node in the first network it appears in. */
    private void addGroupMember(GroupState group, String token) {
        NetworkDiagramBuilder b = this.builder;
        // A server already seen in a network resolves to its first node id; otherwise the id comes
        // from its name.
        List<String> ids = this.serverNodes.get(token);
        String id = ids != null && !ids.isEmpty() ? ids.get(0) : b.nodeId(token);
        group.members.add(new NodeId(id));
        // The first member found in some network's member list settles which network a pending
        // group belongs to. If no network holds this member yet, the group stays pending and the
        // next member line tries again.
        if (this.pendingGroups.contains(group)) {
            for (Object o : b.networks.values()) {
                NetworkState net = (NetworkState) o;
                if (net.members.contains(new NodeId(id))) {
                    net.groups.add(group);
                    this.pendingGroups.remove(group);
                    break;
                }
            }
        }
    }

    /** "address = "1.2.3.4", description = "web"" on a node: its label shows the description (or name) and the address. */
    private void applyAttributes(String id, String token, String attrs) {
        String address = null;
        String description = null;
        String color = null;
        Matcher m = ATTR.matcher(attrs);
        // Unknown keys are read and ignored, and when a key repeats the later value wins.
        while (m.find()) {
            String key = m.group(1).toLowerCase(Locale.ROOT);
            String value = NetworkDiagramBuilder.unquote(m.group(2).trim());
            if (key.equals("address")) {
                address = value;
            } else if (key.equals("description")) {
                description = value;
            } else if (key.equals("color")) {
                color = value;
            }
        }
        // a server on several networks shows each of its addresses
        DeploymentNode existing = (DeploymentNode) this.builder.nodes.get(new NodeId(id));
        Object before = existing != null ? existing.payload.get("plantuml.network.address") : null;
        if (before != null && address != null && !before.equals(address)) {
            address = before + ", " + address;
        } else if (address == null && before != null) {
            address = before.toString();
        }
        // The label shows the description, or the raw name if there is none, with the address on a
        // second line.
        String text = (description != null ? description : token) + (address != null ? "\n" + address : "");
        // Only this list's values and the merged address make up the new payload and decoration,
        // which replace the earlier entry.
        Map payload = new LinkedHashMap();
        payload.put("plantuml.network.kind", "node");
        if (address != null) {
            payload.put("plantuml.network.address", address);
        }
        ColorValue fill = NetworkDiagramBuilder.parseColor(color);
        this.builder.nodes.put(new NodeId(id), new DeploymentNode(id, new TextLabel(text), DefaultShape.INSTANCE,
                new ElementDecoration(fill, null, null, null), null, payload));
    }

    @Override
    public DiagramResult resolveDefault(boolean closed) {
        MultiHolder h = this.builder.buffer;
        // A missing @enduml is checked before an open nwdiag block, so at most one of the two
        // errors is produced.
        if (!closed) {
            DiagramNodeResult err = h.createError("Missing @enduml closing delimiter for nwdiag", "PLANTUML-E016");
            return ((SourceInfo) h.primary).report(err);
        }
        if (this.builder.inBlock) {
            DiagramNodeResult err = h.createError("Unclosed nwdiag block before end of PlantUML block", "PLANTUML-E016");
            return ((SourceInfo) h.primary).report(err);
        }
        return h.createSnapshotState();
    }

    /**
     * The graph IR so far: DiagramFactory's nwdiag snapshot (kind 23): every node, every link,
     * each network a cluster labelled with its name, description and address, its groups nested.
     */
    public DeploymentDiagram snapshot() {
        // A new factory is built on each call and reads the builder that is current at that
        // moment.
        return (DeploymentDiagram) new DiagramFactory(0, this.builder, NetworkDiagramBuilder.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/GraphIR;", 0, 0, 23).provide();
    }

    @Override
    public ScopedResult resolveSpan(ScopeInput previous, long seq, boolean isFinal) {
        // Every step draws from a fresh snapshot plus the buffer's report, and the drawer compares
        // the result with the previous scope.
        return this.drawer.buildResult(previous, seq, isFinal, snapshot(), this.builder.buffer.report());
    }
}
