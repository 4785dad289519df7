/*
 * Parses PlantUML class diagram text one line at a time into shared parse state, and hands that
 * state to a pipeline that snapshots it, lays it out and draws it. resolveFont reads each line; an
 * open member body or package changes how later lines are read, so lines must arrive in source
 * order. resolveDefault reports anything still open at the end, and resolveSpan asks the pipeline
 * for the current drawing. A class is created the first time anything names it: a declaration,
 * relation, note or member line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function2;

/**
 * The PlantUML class diagram front end ({@link TextStyleProvider}): the lines go into the first
 * commit's class parse state ({@link ClassDiagramData}: classes, relations, packages, notes), whose
 * snapshot and diagnostics are DiagramFactory kinds 15/16; {@link ClassDiagramLayout} lays the
 * class IR out and the class drawing of {@link ClassDiagramRenderer} draws it. Statements:
 * "class|abstract class|interface|enum|annotation|struct|record|exception Name" (or ""Long name"
 * as Name), an optional &lt;T&gt;, &lt;&lt;stereotype&gt;&gt; and "{" opening its members (up to "}");
 * "Name : member"; relations "A &lt;|-- B", "A "1" *-- "many" B : label" (heads &lt;| |&gt; * o &lt; &gt;,
 * "--" solid, ".." dashed, a direction word or [hint] inside); "package|namespace Name {" ... "}";
 * "note left|right|top|bottom of A : text" and "note "text" as N"; titles, skinparams and
 * hide/show lines are accepted and ignored.
 */
public final class PlantUmlClassDiagram implements TextStyleProvider {
    /**
     * The identifier pattern shared by the statement patterns: letters, digits, underscore, dot
     * and dollar, so a dotted name such as a.b.C is one name.
     */
    private static final String NAME = "([\\p{L}\\p{N}_.$]+)";
    /**
     * Groups: 1 keyword, 2 quoted label before 'as', 3 id, 4 quoted label after 'as', 5 generic
     * with its angle brackets, 6 stereotype, 7 opening brace, 8 closing brace on the same line. A
     * trailing #color is matched and dropped.
     */
    private static final Pattern DECLARATION = Pattern.compile("^(abstract\\s+class|abstract|class|interface|enum|annotation|struct|record"
            + "|exception|protocol|dataclass|entity)\\s+(?:\"([^\"]+)\"\\s+as\\s+)?" + NAME + "(?:\\s+as\\s+\"([^\"]+)\")?\\s*(<[^<>]+>)?\\s*"
            + "(?:<<\\s*([^>]+?)\\s*>>)?\\s*(?:#\\S+)?\\s*(\\{)?\\s*(\\})?$", Pattern.CASE_INSENSITIVE);
    /**
     * Groups: 1 left id, 2 left quoted multiplicity, 3 left head, 4 line characters, 5 right head,
     * 6 right quoted multiplicity, 7 right id, 8 label after the colon. A direction word or [hint]
     * between the dashes is matched but not kept.
     */
    private static final Pattern RELATION = Pattern.compile("^" + NAME + "\\s*(?:\"([^\"]*)\")?\\s*(<\\||\\*|o|<|\\+|#)?([-.]+)"
            + "(?:\\[[^\\]]*\\]|up|down|left|right|u|d|l|r)?[-.]*(\\|>|\\*|o|>|\\+|#)?\\s*(?:\"([^\"]*)\")?\\s*" + NAME + "\\s*(?::\\s*(.*))?$");
    private static final Pattern MEMBER_OF = Pattern.compile("^" + NAME + "\\s*:\\s*(.+)$");
    /**
     * Exactly one of group 1 (quoted name) and group 2 (bare name) is set. The line must end with
     * '{', so a package line without a brace does not match.
     */
    private static final Pattern CONTAINER = Pattern.compile("^(?:package|namespace)\\s+(?:\"([^\"]+)\"|([^\\s{]+))[^{]*\\{$", Pattern.CASE_INSENSITIVE);
    private static final Pattern NOTE_OF = Pattern.compile("^note\\s+(left|right|top|bottom)\\s+of\\s+" + NAME + "\\s*:\\s*(.*)$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern NOTE_AS = Pattern.compile("^note\\s+\"([^\"]*)\"\\s+as\\s+\\S+$", Pattern.CASE_INSENSITIVE);
    private static final Pattern METHOD = Pattern.compile("^(.*?)\\(([^)]*)\\)\\s*(?::\\s*(.*))?$");

    public final ClassDiagramData data = new ClassDiagramData();
    public final ClassDiagramRenderer drawing;
    public final WrapperHelper pipeline;
    /** The class whose "{ ... }" member body is open, or null. */
    private String body;
    /** The open packages, innermost last. */
    private final ArrayList<String> packages = new ArrayList<>();

    public PlantUmlClassDiagram(ComponentFactory host, DiagramTheme theme) {
        this.drawing = new ClassDiagramRenderer(host, theme != null ? theme : DiagramTheme.LIGHT);
        ClassDiagramRenderer classes = this.drawing;
        this.pipeline = new WrapperHelper(
                new DiagramFactory(0, this.data, ClassDiagramData.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/ClassIR;", 0, 0, 15),
                new DiagramFactory(0, this.data, ClassDiagramData.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 16),
                new LayoutDispatcher(3, new ClassDiagramLayout(host), ClassDiagramLayout.class, "layout",
                        "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/ClassIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;",
                        0, 0, 3),
                (Function2) (ir, laid) -> {
                    classes.prepareRenderMeasurements((ClassDiagram) ir);
                    return classes.renderClass((ClassDiagram) ir, (LaidOutDiagram) laid);
                }, null, 112);
    }

    @Override
    public void reset() {
    }

    private MultiHolder holder() {
        return this.data.diagnostics;
    }

    private DiagramResult ok() {
        return holder().createSnapshotState();
    }

    /** The class, made (and put in the open package) when first named; a declaration may give it a label, generic and annotation. */
    private ClassEntity declare(String id, String label, String generic, String annotation) {
        ClassEntity entity = (ClassEntity) this.data.classes.get(new NodeId(id));
        if (entity == null) {
            entity = new ClassEntity(id, label != null ? label : id, generic, annotation, Collections.emptyList(), null);
            // Only a newly made class joins the innermost open package. A class already known
            // stays where it was, even if it is named again inside another package.
            if (!this.packages.isEmpty()) {
                String pkg = this.packages.get(this.packages.size() - 1);
                ((LinkedHashSet) this.data.packages.get(pkg)).add(new NodeId(id));
            }
        } else if (label != null || generic != null || annotation != null) {
            // A re-declaration copies the entity with the new values. The mask gets a bit for each
            // of label, generic and annotation that arrived as null, plus two bits that are always
            // set.
            entity = ClassEntity.copy(entity, label, generic, annotation, null, null, (label == null ? 2 : 0) | (generic == null ? 4 : 0)
                    | (annotation == null ? 8 : 0) | 16 | 32);
        }
        this.data.classes.put(new NodeId(id), entity);
        return entity;
    }

    /** A member line: "[+-#~]{static}{abstract} name(params) : type" (a method) or "name : type" / "type name" (a field). */
    private void member(String className, String text) {
        ClassEntity entity = declare(className, null, null, null);
        String t = text.trim();
        MemberKind kind = MemberKind.PACKAGE;
        if (!t.isEmpty() && "+-#~".indexOf(t.charAt(0)) >= 0) {
            // The prefix's position in "+-#~" picks the MemberKind constant, so the enum's first
            // four constants must stay in that order. A line with no prefix is PACKAGE.
            kind = MemberKind.values()["+-#~".indexOf(t.charAt(0))];
            t = t.substring(1).trim();
        }
        boolean isStatic = t.contains("{static}") || t.contains("{classifier}");
        boolean isAbstract = t.contains("{abstract}");
        // Modifiers are found anywhere in the text and then removed, so '{static} count : int'
        // leaves 'count : int' to parse.
        t = t.replace("{static}", "").replace("{classifier}", "").replace("{abstract}", "").trim();
        ClassMember member;
        Matcher m = METHOD.matcher(t);
        if (m.matches()) {
            ArrayList params = new ArrayList();
            for (String p : m.group(2).split(",")) {
                if (!p.trim().isEmpty()) {
                    params.add(typeRef(p.trim()));
                }
            }
            TypeRef name = typeRef(m.group(1).trim());
            // Without ': type', the type comes from the name part: '+int size()' gives name 'size'
            // and type 'int', while '+getName() : String' gives 'getName' and 'String'.
            String type = m.group(3) != null ? m.group(3).trim() : name.type;
            member = new ClassMember(kind, name.name, type, params, true, isStatic, isAbstract);
        } else {
            TypeRef field = typeRef(t);
            member = new ClassMember(kind, field.name, field.type, isStatic, isAbstract);
        }
        ArrayList members = new ArrayList(entity.members);
        members.add(member);
        this.data.classes.put(new NodeId(className), ClassEntity.copy(entity, null, null, null, members, null, 47));
    }

    /** "name : type", "type name" or "name". */
    private static TypeRef typeRef(String text) {
        // Examples: 'id : int' gives name 'id' and type 'int'; 'id :' gives a null type; 'String
        // id' splits at the last space into type 'String' and name 'id'; a bare 'id' has no type.
        int colon = text.indexOf(':');
        if (colon >= 0) {
            String type = text.substring(colon + 1).trim();
            return new TypeRef(text.substring(0, colon).trim(), type.isEmpty() ? null : type);
        }
        int space = text.lastIndexOf(' ');
        return space > 0 ? new TypeRef(text.substring(space + 1), text.substring(0, space).trim()) : new TypeRef(text, null);
    }

    @Override
    public DiagramResult resolveFont(String line) {
        holder().incrementCounter();
        String t = line.trim();
        // While a member body is open, every line is read as a member of that class, so '}' closes
        // the body and never a package. Comments and separator lines starting with --, ==, .. or
        // __ are skipped.
        if (this.body != null) {
            if (t.equals("}")) {
                this.body = null;
            } else if (!t.isEmpty() && !t.startsWith("'") && !t.matches("^(--|==|\\.\\.|__).*")) {
                member(this.body, t);
            }
            return ok();
        }
        String lower = t.toLowerCase(Locale.ROOT);
        // Blank lines, comments, skinparam, title, hide and show lines, preprocessor lines and any
        // 'direction' line are accepted without touching the data.
        if (t.isEmpty() || t.startsWith("'") || t.startsWith("//") || lower.startsWith("skinparam") || lower.startsWith("title ")
                || lower.startsWith("hide ") || lower.startsWith("show ") || lower.startsWith("!") || lower.endsWith(" direction")) {
            return ok();
        }
        if (t.equals("}")) {
            if (this.packages.isEmpty()) {
                return ((SourceInfo) holder().primary).report(holder().createError("Unexpected '}' in PlantUML class diagram", "PLANTUML-E020"));
            }
            this.packages.remove(this.packages.size() - 1);
            return ok();
        }
        Matcher m = CONTAINER.matcher(t);
        if (m.matches()) {
            String name = m.group(1) != null ? m.group(1) : m.group(2);
            // putIfAbsent lets a package be reopened later without losing the classes already in
            // it. The name is pushed so that '}' pops it.
            this.data.packages.putIfAbsent(name, new LinkedHashSet());
            this.packages.add(name);
            return ok();
        }
        // Statements are tried in a fixed order: package, note, declaration, relation, then 'Name
        // : member'. The first match wins.
        if ((m = NOTE_OF.matcher(t)).matches()) {
            declare(m.group(2), null, null, null);
            this.data.notes.add(new ClassNote(new TextLabel(m.group(3).trim()), m.group(2),
                    NotePosition.valueOf(Character.toUpperCase(m.group(1).charAt(0)) + m.group(1).substring(1).toLowerCase(Locale.ROOT))));
            return ok();
        }
        if ((m = NOTE_AS.matcher(t)).matches()) {
            // A free-standing note has no target and is placed Right; its alias is matched but not
            // stored.
            this.data.notes.add(new ClassNote(new TextLabel(m.group(1)), null, NotePosition.Right));
            return ok();
        }
        if ((m = DECLARATION.matcher(t)).matches()) {
            String keyword = m.group(1).toLowerCase(Locale.ROOT);
            // A stereotype wins. Otherwise 'abstract' or 'abstract class' gives 'abstract', 'enum'
            // gives 'enumeration', plain 'class' gives none, and any other keyword is used as it
            // is, e.g. 'interface'.
            String annotation = m.group(6) != null ? m.group(6) : keyword.startsWith("abstract") ? "abstract"
                    : keyword.equals("enum") ? "enumeration" : keyword.equals("class") ? null : keyword;
            String generic = m.group(5) != null ? m.group(5).substring(1, m.group(5).length() - 1).trim() : null;
            declare(m.group(3), m.group(2) != null ? m.group(2) : m.group(4), generic, annotation);
            // A body opens only for '{' without '}' on the same line, so 'class Foo {}' opens
            // nothing. 'class Foo<T> <<entity>> {' gives generic 'T' and annotation 'entity', and
            // opens Foo's body.
            if (m.group(7) != null && m.group(8) == null) {
                this.body = m.group(3);
            }
            return ok();
        }
        if ((m = RELATION.matcher(t)).matches()) {
            declare(m.group(1), null, null, null);
            declare(m.group(7), null, null, null);
            String label = m.group(8) != null && !m.group(8).trim().isEmpty() ? m.group(8).trim() : null;
            // Example: 'A "1" *-- "many" B : has' links A to B with label 'has' and multiplicities
            // '1' and 'many'. It puts a '*' head on A's side and none on B's. Any '.' in the line
            // characters makes the link dashed.
            this.data.relations.add(new ClassLink(m.group(1), m.group(7), label != null ? new TextLabel(label) : null, m.group(2), m.group(6),
                    ClassStatements.headOf(m.group(3)), ClassStatements.headOf(m.group(5)), m.group(4).contains(".")));
            return ok();
        }
        if ((m = MEMBER_OF.matcher(t)).matches()) {
            member(m.group(1), m.group(2));
            return ok();
        }
        return ((SourceInfo) holder().primary).report(holder().createError("Unsupported PlantUML class statement: " + t, "PLANTUML-E020"));
    }

    @Override
    public DiagramResult resolveDefault(boolean closed) {
        ArrayList items = new ArrayList();
        // An open body or package at the end gives a single error. Both are then cleared so
        // nothing stays open for later input.
        if (this.body != null || !this.packages.isEmpty()) {
            items.add(holder().createError("Unclosed block before end of PlantUML block", "PLANTUML-E020"));
            this.body = null;
            this.packages.clear();
        }
        if (!closed) {
            items.add(holder().createError("Missing '@enduml' terminator", "PLANTUML-E001"));
        }
        return new DiagramResult(items, ((SourceInfo) holder().primary).offset);
    }

    @Override
    public ScopedResult resolveSpan(ScopeInput previous, long seq, boolean isFinal) {
        return this.pipeline.loadBitmap(previous, seq, isFinal);
    }
}
