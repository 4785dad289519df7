/*
 * Decides which diagram family a PlantUML block belongs to and builds the matching front end.
 * familyOf trusts a specific start tag first. For any other tag it scans the body lines: it
 * returns at once for a few unmistakable markers, otherwise collects one flag per family and picks
 * by a fixed priority, with sequence as the fallback. create maps a family name to a new front
 * end, and the four-argument create chains the two steps.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

/**
 * Picks the PlantUML family front end for a block: by its start tag (@startjson, @startyaml,
 * @startsalt, @startmindmap, @startwbs, @startchart, @startpie ...) and, for @startuml, by the
 * first body lines (nwdiag, salt, class/state/use case ... statements). Answers null for the
 * sequence diagram and anything not recognised (the caller's own front end takes those).
 */
public final class PlantUmlFamilies {
    private PlantUmlFamilies() {
    }

    /** The family a block belongs to ("json", "yaml", "salt", "pie", "chart", "nwdiag", ... or "sequence"). */
    public static String familyOf(String startTag, List<String> firstLines) {
        // A null tag counts as @startuml. The tag is lowercased and cut at the first space, so
        // '@startJSON title' reads as '@startjson'.
        String tag = startTag == null ? "@startuml" : startTag.trim().toLowerCase(Locale.ROOT);
        int space = tag.indexOf(' ');
        if (space > 0) {
            tag = tag.substring(0, space);
        }
        switch (tag) {
            case "@startjson":
                return "json";
            case "@startyaml":
                return "yaml";
            case "@startsalt":
                return "salt";
            case "@startmindmap":
                return "mindmap";
            case "@startwbs":
                return "wbs";
            case "@startgantt":
                return "gantt";
            case "@startditaa":
                return "ditaa";
            case "@startchart":
                return "chart";
            case "@startpie":
                return "pie";
            case "@startchen":
                return "chen";
            default:
                break;
        }
        // One flag per family; once a flag is set no later line can clear it.
        boolean c4 = false, archimate = false, timing = false, gantt = false, activity = false, state = false, classes = false;
        boolean objects = false, usecase = false, component = false, deployment = false, er = false, sequence = false;
        for (String raw : firstLines) {
            String t = raw.trim().toLowerCase(Locale.ROOT);
            if (t.isEmpty() || t.startsWith("'") || t.startsWith("//") || t.startsWith("title ") || t.startsWith("skinparam")) {
                continue;
            }
            // Include and import lines only raise the C4 and ArchiMate flags, by substring:
            // '!include c4_container' sets c4.
            if (t.startsWith("!include") || t.startsWith("!import")) {
                c4 |= t.contains("c4");
                archimate |= t.contains("archimate");
                continue;
            }
            if (t.startsWith("!")) {
                continue;
            }
            // These markers return at once, so the first of them in the body beats every flag
            // gathered so far.
            if (t.startsWith("nwdiag")) {
                return "nwdiag";
            }
            if (t.equals("salt") || t.startsWith("salt ")) {
                return "salt";
            }
            if (t.startsWith("json ") || t.startsWith("yaml ")) {
                // Both prefixes need a trailing space, so a bare 'json' line is not matched here.
                return t.startsWith("json") ? "json" : "yaml";
            }
            if (t.equals("pie") || t.startsWith("pie ")) {
                return "pie";
            }
            if (t.equals("chart") || t.startsWith("bar ") || t.startsWith("line ") || t.startsWith("scatter ") || t.startsWith("x-axis")
                    || t.startsWith("h-axis")) {
                return "chart";
            }
            // Matches C4 macro calls such as 'Rel(a, b, "uses")' or 'Person_Ext(x, "X")', with
            // optional _Ext and direction suffixes before the parenthesis.
            c4 |= t.matches("^(person|system|container|component|rel|birel|system_boundary|container_boundary|enterprise_boundary|boundary"
                    + "|deployment_node|systemdb|containerdb|systemqueue|containerqueue)(_ext)?(_[udlr]|_up|_down|_left|_right)?\\s*\\(.*");
            archimate |= t.startsWith("archimate ") || t.matches("^rel_[a-z]+(_[a-z]+)?\\s*\\(.*");
            // Timing also takes time marks such as '@0' or '@+100'.
            timing |= t.matches("^(robust|concise|clock|binary|analog)\\s+.*") || t.matches("^@\\+?[0-9:]+.*");
            gantt |= t.matches(".*\\]\\s+(lasts|requires|starts|ends|happens)\\b.*") || t.startsWith("project starts")
                    || t.matches("^\\[[^\\]]+\\]\\s+is\\s+.*");
            // 'end' counts as activity only if no sequence marker appeared on an earlier line, so
            // line order matters here.
            activity |= t.equals("start") || t.equals("stop") || (t.equals("end") && !sequence) || t.matches("^:.*[;|<>\\]}/]$") || t.startsWith("if (")
                    || t.startsWith("if(") || t.startsWith("while (") || t.startsWith("while(") || t.equals("repeat") || t.equals("fork")
                    || t.matches("^\\|[^|]+\\|.*") || t.equals("endif");
            state |= t.startsWith("[*]") || t.contains("--> [*]") || t.contains("->[*]") || t.startsWith("state ");
            classes |= t.matches("^(abstract\\s+)?(class|interface|enum|annotation|abstract)\\s+.*") || t.contains("<|--")
                    || t.contains("--|>") || t.contains("<|..") || t.contains("..|>");
            objects |= t.startsWith("object ") || t.startsWith("map ");
            usecase |= t.startsWith("usecase ") || t.matches("^\\([^)]+\\).*") || t.matches("^:[^:]+:.*") || t.startsWith("actor/")
                    || t.matches(".*-->?\\s*\\([^)]+\\).*");
            // A bracketed name such as '[Web]' counts as component, but '[*]' does not, because
            // the first character class excludes '*'.
            component |= t.startsWith("component ") || t.matches("^\\[[^\\]*][^\\]]*\\].*") || t.startsWith("() ") || t.startsWith("port ");
            deployment |= t.matches("^(node|artifact|cloud|folder|frame|storage|file|card|agent|stack|rectangle|package)\\s+.*");
            // Crow's-foot ends such as '||', '}o' or '|{' on a '--' line, or an 'entity X {' line,
            // mark an entity-relationship diagram.
            er |= t.matches("^entity\\s+.*\\{\\s*$") || t.matches(".*(\\|\\||\\}o|\\|o|o\\{|\\|\\{|\\}\\|).*--.*");
            sequence |= t.startsWith("participant ") || t.startsWith("autonumber")
                    || t.startsWith("activate ") || t.matches("^(alt|loop|opt|par|break|critical|group)\\s.*");
        }
        // Priority, highest first: c4, archimate, gantt, timing, activity unless a state marker
        // was seen, state, er, class, object, usecase, component, deployment unless a sequence
        // marker was seen, then sequence. For example, '[*] --> A' together with ':work;' sets
        // both activity and state and gives 'state'.
        if (c4) {
            return "c4";
        }
        if (archimate) {
            return "archimate";
        }
        if (gantt) {
            return "gantt";
        }
        if (timing) {
            return "timing";
        }
        if (activity && !state) {
            return "activity";
        }
        if (state) {
            return "state";
        }
        if (er) {
            return "er";
        }
        if (classes) {
            return "class";
        }
        if (objects) {
            return "object";
        }
        if (usecase) {
            return "usecase";
        }
        if (component) {
            return "component";
        }
        if (deployment && !sequence) {
            return "deployment";
        }
        // Sequence is also the answer for an empty or unrecognised body, so familyOf never returns
        // null.
        return "sequence";
    }

    /** The front end for a family, or null when this class has none for it (sequence, unknown). */
    public static TextStyleProvider create(String family, DiagramHost host, DiagramTheme theme) {
        // Most front ends get the measurer built from the host; object and the two ER variants
        // take the host itself.
        ComponentFactory m = PlantUmlPipelines.measurer(host);
        switch (family) {
            case "json":
                // JSON and YAML share one front end, told apart by the source format.
                return new StructDiagram(SourceFormat.JSON, m, theme);
            case "yaml":
                return new StructDiagram(SourceFormat.YAML, m, theme);
            case "salt":
                return new WireframeRenderer(m, theme);
            case "pie":
                return new PieParser(m, theme);
            case "chart":
                // A chart block always starts as a bar chart here.
                return new ChartParser(ChartKind.Bar, m, theme);
            case "nwdiag":
                return new PlantUmlNetworkDiagram(m, theme);
            case "mindmap":
                return new PlantUmlMindmap(m, theme);
            case "wbs":
                // s7: the first-commit WBS front end (WbsParser, PanelRenderer's WBS layout, its own drawing).
                return new WbsRenderer(m, theme != null ? theme : DiagramTheme.LIGHT);
            case "component":
                return new ComponentDiagram(m, theme);
            case "deployment":
                return new PlantUmlDeploymentParser(m, theme);
            case "usecase":
                return new UseCaseDiagram(m, theme);
            case "object":
                return new ObjectDiagram(host, theme);
            case "class":
                return new PlantUmlClassDiagram(m, theme);
            case "state":
                return new PlantUmlStateDiagram(m, theme);
            case "er":
                return new ErdParser(host, theme != null ? theme : DiagramTheme.LIGHT);
            case "chen": {
                // Chen notation is the ER front end with its pipeline's chen switch turned on.
                ErdParser chen = new ErdParser(host, theme != null ? theme : DiagramTheme.LIGHT);
                chen.pipeline.chen = true;
                return chen;
            }
            case "c4":
                return new C4Diagram(m, theme != null ? theme : DiagramTheme.LIGHT);
            case "archimate":
                return new ArchimateDiagram(m, theme != null ? theme : DiagramTheme.LIGHT);
            case "activity":
                return new ActivityDiagramBuilder(m, theme != null ? theme : DiagramTheme.LIGHT);
            case "ditaa":
                return new PlantUmlDiagramRenderer(m, theme);
            case "gantt":
                // s7: the first-commit gantt/timing front end (GanttBuilder/TimingBuilder, RenderCallback snapshot,
                // the time layout, TimelineLayoutStructural drawing).
                return new TimelineRenderer(DiagramType.Gantt, m, theme != null ? theme : DiagramTheme.LIGHT);
            case "timing":
                return new TimelineRenderer(DiagramType.Timing, m, theme != null ? theme : DiagramTheme.LIGHT);
            // 'sequence' and unknown names fall through to here and give null; the engine builds
            // the sequence front end itself.
            default:
                return null;
        }
    }

    /** The front end for a block (start tag and first body lines), or null. */
    public static TextStyleProvider create(String startTag, List<String> firstLines, DiagramHost host, DiagramTheme theme) {
        // '@startjson' gives 'json' and a new StructDiagram; a plain sequence body gives null.
        return create(familyOf(startTag, firstLines), host, theme);
    }
}
