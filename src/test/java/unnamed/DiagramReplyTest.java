/*
 * Renders chat replies that hold a diagram fence (mermaid, plantuml or dot) through
 * MarkdownReplyTest.show, then checks one pass of recorded draw commands instead of pixels. The
 * helpers render a fence, find a drawn text and count commands by operation name. Tests assert
 * layout through relative positions: a smaller top is higher and a smaller left is further left.
 * Tests for broken input read the view's shown texts for diagnostic codes instead. Tests under the
 * w2400dp qualifier run on a wide screen, so the diagram keeps its own size and is not scaled
 * down.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 5: a diagram fence in a chat reply goes from its text to laid-out draw commands on the
 * message body: the reply is pre-parsed by the chat's view model and drawn by ContentRenderer2
 * (see MarkdownReplyTest.show); what is drawn is read from the recorded draw calls.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagramReplyTest {

    /**
     * The fence follows a short paragraph and a blank line, so it is parsed as a block of its own;
     * the result is the command list of a single draw of the view's owner.
     */
    static List<RecordedDraw> drawn(String fence) throws Throwable {
        ComposeContainerView view = MarkdownReplyTest.show("Here:\n\n" + fence + "\n");
        return view.getOwner().draw().commands;
    }

    /**
     * Returns the first draw whose text matches exactly, with no trimming or case folding. Because
     * it throws an AssertionError that lists every draw when nothing matches, a bare call also
     * works as an assertion that the text was drawn. Draws without text are passed over, since
     * equals(null) is false.
     */
    static RecordedDraw text(List<RecordedDraw> draws, String text) {
        for (RecordedDraw d : draws) {
            if (text.equals(d.text)) return d;
        }
        throw new AssertionError("no text " + text + " drawn in " + draws);
    }

    /**
     * Counts draws whose op name matches exactly, such as "path" or "roundRect"; returns 0 when
     * none match.
     */
    static int count(List<RecordedDraw> draws, String op) {
        int n = 0;
        for (RecordedDraw d : draws) {
            if (d.op.equals(op)) n++;
        }
        return n;
    }

    @Test
    public void mermaidFlowchartIsRankedInItsDirection() throws Throwable {
        // With graph TD the source node must lie above its target; the path count requires at
        // least two path commands without saying which shapes they are.
        List<RecordedDraw> down = drawn("```mermaid\ngraph TD\nA[Alpha] --> B(Beta)\n```");
        assertTrue(down.toString(), text(down, "Alpha").top < text(down, "Beta").top);
        assertTrue(down.toString(), count(down, "path") >= 2);
        // With LR the edge label "go" must fall strictly between the two nodes in x, so the label
        // sits on the edge and not beside a node.
        List<RecordedDraw> across = drawn("```mermaid\nflowchart LR\nA[Alpha] -->|go| B(Beta)\n```");
        assertTrue(across.toString(), text(across, "Alpha").left < text(across, "go").left);
        assertTrue(across.toString(), text(across, "go").left < text(across, "Beta").left);
    }

    @Test
    public void plantUmlSequenceMessageRunsBetweenItsParticipants() throws Throwable {
        // Both messages join the same two participants, first one way and then back.
        List<RecordedDraw> d = drawn("```plantuml\n@startuml\nAlice -> Bob: hello\nBob --> Alice: hi\n@enduml\n```");
        RecordedDraw alice = text(d, "Alice"), bob = text(d, "Bob"), hello = text(d, "hello"), hi = text(d, "hi");
        // The message label must lie horizontally between its sender and receiver.
        assertTrue(d.toString(), alice.left < hello.left && hello.left < bob.left);
        // The later message must be drawn lower, so messages stack down in source order.
        assertTrue(d.toString(), hello.top < hi.top);
    }

    @Test
    public void aPlantUmlBodyOfDeclarationsIsDrawnByItsFamily() throws Throwable {
        // The body in braces holds one attribute, which must appear below the entity's name.
        List<RecordedDraw> d = drawn("```plantuml\n@startuml\nentity Car {\n  id\n}\n@enduml\n```");
        assertTrue(d.toString(), text(d, "Car").top < text(d, "id").top);
    }

    @Test
    public void eachFamilyIsDrawnByItsOwnFrontEnd() throws Throwable {
        // Each row is a fence followed by two texts that must both be drawn. In the requirement
        // row the same text is given twice, so only that one label is checked.
        String[][] cases = {
            {"```plantuml\n@startuml\nactor User\nUser --> (Buy)\n@enduml\n```", "User", "Buy"},
            {"```plantuml\n@startuml\n[Web] --> [Db]\n@enduml\n```", "Web", "Db"},
            {"```plantuml\n@startuml\nnode Server\ndatabase Store\nServer --> Store\n@enduml\n```", "Server", "Store"},
            {"```plantuml\n@startuml\nobject Order {\n  total = 3\n}\n@enduml\n```", "Order", "total = 3"},
            {"```plantuml\n@startditaa\n+-----+    +----+\n| Web |--->| Db |\n+-----+    +----+\n@endditaa\n```", "Web", "Db"},
            {"```plantuml\n@startwbs\n* Plan\n** Build\n@endwbs\n```", "Plan", "Build"},
            {"```plantuml\n@startgantt\n[Design] lasts 5 days\n[Code] lasts 3 days\n[Code] starts at [Design]'s end\n@endgantt\n```", "Design", "Code"},
            {"```plantuml\n@startuml\nrobust \"Web\" as W\n@0\nW is Idle\n@5\nW is Busy\n@enduml\n```", "Idle", "Busy"},
            {"```mermaid\nkanban\n  Todo\n    Write\n  Done\n```", "Todo", "Write"},
            {"```mermaid\nclassDiagram\n  Animal <|-- Duck\n```", "Animal", "Duck"},
            {"```mermaid\nmindmap\n  Root\n    Leaf\n```", "Root", "Leaf"},
            {"```mermaid\nblock-beta\n  columns 2\n  Left Right\n```", "Left", "Right"},
            {"```mermaid\nsequenceDiagram\n  Ann->>Ben: ping\n```", "Ann", "ping"},
            {"```mermaid\nstateDiagram-v2\n  Idle --> Busy\n```", "Idle", "Busy"},
            {"```mermaid\nerDiagram\n  USER ||--o{ POST : writes\n```", "USER", "POST"},
            {"```mermaid\npie title Pets\n  \"Dogs\" : 3\n  \"Cats\" : 2\n```", "Pets", "Dogs"},
            {"```mermaid\ntimeline\n  title Story\n  2020 : Start\n```", "Story", "Start"},
            {"```mermaid\nrequirementDiagram\n  requirement Speed {\n    id: 1\n  }\n```", "Speed", "Speed"},
            {"```mermaid\nxychart-beta\n  title Sales\n  x-axis [jan, feb]\n  bar [1, 2]\n```", "Sales", "jan"},
            {"```mermaid\nC4Context\n  Person(u, \"Customer\")\n  System(s, \"Shop\")\n```", "Customer", "Shop"},
            {"```mermaid\narchitecture-beta\n  service api(server)[Api]\n  service db(database)[Db]\n  api:R --> L:db\n```", "Api", "Db"},
            {"```mermaid\npacket-beta\n  0-15: \"Source\"\n  16-31: \"Dest\"\n```", "Source", "Dest"},
            {"```mermaid\ngantt\n  dateFormat YYYY-MM-DD\n  section S\n  Alpha : a1, 2024-01-01, 3d\n  Beta : after a1, 2d\n```", "Alpha", "Beta"},
            {"```plantuml\n@startuml\n!include <C4/C4_Container>\nPerson(u, \"Customer\")\nSystem(s, \"Web Shop\")\nRel(u, s, \"Buys from\")\n@enduml\n```",
                "Customer", "Buys from"},
            {"```plantuml\n@startuml\ngroup \"Front\" {\narchimate #Business \"Customer\" as c <<business-actor>>\n}\n"
                + "archimate #Application \"CRM\" as crm <<application-component>>\nRel_Serving(crm, c, \"serves\")\n@enduml\n```", "Front", "serves"},
            {"```plantuml\n@startmindmap\n* Root\n** Branch\n-- Other side\n@endmindmap\n```", "Branch", "Other side"},
            {"```plantuml\n@startuml\nclass Duck {\n  + quack() : void\n}\nAnimal <|-- Duck : is\n@enduml\n```", "+quack() : void", "is"},
            {"```plantuml\n@startuml\nnwdiag {\n  network dmz {\n    web01 [address = \"10.0.0.1\"];\n  }\n}\n@enduml\n```", "dmz", "web01"},
            {"```plantuml\n@startsalt\n{\n  Login | \"user\"\n  [OK]\n}\n@endsalt\n```", "Login", "OK"},
            {"```mermaid\njourney\n  title My day\n  section Morning\n    Make tea: 5: Me\n```", "My day", "Make tea"},
            {"```mermaid\ngauge\n  title Load\n  value 42\n```", "Load", "42"},
            {"```mermaid\nclassDiagram\n  namespace Shapes {\n    class Square\n  }\n```", "Shapes", "Square"},
            {"```mermaid\n---\ntitle: Front\n---\nflowchart TD\n  X[One] --> Y[Two]\n```", "One", "Two"},
            {"```mermaid\ngitGraph\n  commit id: \"init\"\n  branch dev\n  commit id: \"feat\"\n```", "init", "feat"},
            {"```mermaid\nquadrantChart\n  title Reach\n  A: [0.3, 0.6]\n```", "Reach", "A"},
            {"```plantuml\n@startjson\n{\"name\": \"Ann\", \"age\": 3}\n@endjson\n```", "name: Ann", "age: 3"},
        };
        // Each case is rendered on its own. The first missing text stops the test with a message
        // naming that text and listing the case's draws.
        for (String[] c : cases) {
            List<RecordedDraw> d = drawn(c[0]);
            text(d, c[1]);
            text(d, c[2]);
        }
    }

    /** A diagram or formula wider than its place is scaled down to it: in a list item, to the item's width. */
    @Test
    public void wideBlocksAreFittedToTheirPlace() throws Throwable {
        // The fence is indented two spaces under "- step", so it belongs to the list item. The $$
        // formula that follows is a long block of its own, placed after the list.
        ComposeContainerView view = MarkdownReplyTest.show("- step\n\n  ```mermaid\n  flowchart LR\n  A[Start here] --> B[Parse the whole input]"
                + " --> C[Lay it all out] --> D[Draw everything]\n  ```\n\n$$\n\\sum_{i=1}^{n} a_i b_i c_i d_i e_i f_i g_i h_i j_i k_i l_i m_i"
                + " + p_i q_i r_i s_i t_i u_i v_i w_i\n$$\n");
        List<RecordedDraw> d = view.getOwner().draw().commands;
        // No command may extend past the view's right edge, which covers both the flowchart and
        // the formula.
        assertTrue(d.toString(), d.stream().allMatch(c -> c.right <= view.getWidth()));
        // The flowchart must start no further left than the item text (with 1f of slack for
        // rounding). The formula's "w" must still start inside the view.
        assertTrue(d.toString(), text(d, "Start here").left > text(d, "step").left - 1f && text(d, "w").left < view.getWidth());
    }

    /** A mind map node's shape and icon, as its source sets them, are drawn: the icon (with its initials) in place of the label. */
    @Test
    public void mermaidMindmapDrawsItsNodesShapesAndIcons() throws Throwable {
        // The source gives Boom a bang shape and gives Tools an icon line.
        List<RecordedDraw> d = drawn("```mermaid\nmindmap\n  Root\n    b))Boom((\n    Tools\n    ::icon(fa fa-book)\n```");
        RecordedDraw boom = text(d, "Boom");
        // Some filled path must enclose Boom's top-left corner, which is the node's shape drawn
        // around its label.
        assertTrue(d.toString(), d.stream().anyMatch(r -> r.op.equals("path") && r.paint.startsWith("fill")
                && r.left < boom.left && boom.left < r.right && r.top < boom.top && boom.top < r.bottom));
        // "FB" is the icon's initials, drawn in place of Tools' label; the next assertion checks
        // that "Tools" itself is never drawn.
        text(d, "FB");
        assertFalse(d.toString(), d.stream().anyMatch(r -> "Tools".equals(r.text)));
    }

    @Test
    public void plantUmlActivityRunsDownItsBranches() throws Throwable {
        // One action comes before an if whose two branches each hold one action, labelled yes and
        // no.
        List<RecordedDraw> d = drawn("```plantuml\n@startuml\nstart\n:Hello;\nif (ok?) then (yes)\n  :Do it;\nelse (no)\n  :Skip;\nendif\nstop\n@enduml\n```");
        RecordedDraw hello = text(d, "Hello"), ok = text(d, "ok?"), doIt = text(d, "Do it"), skip = text(d, "Skip");
        // The flow runs down from Hello to the condition to the branches. The two branches must
        // share one top but sit at different lefts, side by side.
        assertTrue(d.toString(), hello.top < ok.top && ok.top < doIt.top && doIt.top == skip.top && doIt.left != skip.left);
        text(d, "yes");
        text(d, "no");
    }

    /** An entity's attributes are rows of its card, laid out with it; @startchen draws them (and a relationship's diamond) apart. */
    @Test
    public void plantUmlErDrawsEntityCardsAndTheChenForm() throws Throwable {
        // The "--" line inside Ticket divides its rows; the relation between the cards carries the
        // label "handles".
        List<RecordedDraw> cards = drawn("```plantuml\n@startuml\nentity Ticket {\n  * id : number\n  --\n  title : text\n}\n"
                + "entity Agent {\n  name : text\n}\nTicket }o--|| Agent : handles\n@enduml\n```");
        // Attributes are drawn as "name: type", so "id : number" in the source is looked up as
        // "id: number".
        RecordedDraw ticket = text(cards, "Ticket"), id = text(cards, "id: number"), title = text(cards, "title: text");
        assertTrue(cards.toString(), ticket.top < id.top && id.top < title.top);
        text(cards, "handles");
        // Only what is drawn is laid out: the cards keep their own size (140 wide at least), not scaled down.
        assertTrue(cards.toString(), cards.stream().anyMatch(r -> r.op.equals("roundRect") && r.left < ticket.left
                && ticket.left < r.right && r.right - r.left >= 140f));
        // The same family under @startchen: a relationship joined to one entity with cardinality N
        // and to another with 1.
        List<RecordedDraw> chen = drawn("```plantuml\n@startchen\nentity Student {\n  Name\n}\nrelationship Takes {\n}\nentity Course\n"
                + "Takes -N- Student\nTakes =1= Course\n@endchen\n```");
        RecordedDraw student = text(chen, "Student"), name = text(chen, "Name");
        // In the Chen form an attribute is drawn apart from its entity, so Name must not share
        // Student's top-left.
        assertTrue(chen.toString(), student.top != name.top || student.left != name.left);
        text(chen, "Takes");
        text(chen, "N");
        text(chen, "1");
        // No diagnostic text may appear, which shows that this valid source rendered without
        // errors.
        assertFalse(chen.toString(), chen.stream().anyMatch(r -> r.text != null && r.text.startsWith("PLANTUML-")));
    }

    @Test
    public void plantUmlStateNestsCompositesAndReportsAnOpenOne() throws Throwable {
        // Busy is a composite state with an inner start; a note is attached to Idle.
        List<RecordedDraw> d = drawn("```plantuml\n@startuml\n[*] --> Idle\nIdle --> Busy : start\nstate Busy {\n  [*] --> Working\n}\n"
                + "note right of Idle : resting\n@enduml\n```");
        // The inner state must be drawn below its composite's name.
        assertTrue(d.toString(), text(d, "Busy").top < text(d, "Working").top);
        text(d, "start");
        text(d, "resting");
        // The brace of Busy is never closed. The test reads the view's shown texts and expects a
        // diagnostic beginning with PLANTUML-E019.
        ComposeContainerView open = MarkdownReplyTest.show("```plantuml\n@startuml\nstate Busy {\n  Working --> Done\n@enduml\n```\n");
        assertTrue(open.texts().toString(), open.texts().stream().anyMatch(t -> t.startsWith("PLANTUML-E019")));
    }

    /**
     * A short plan's axis: each date once, no closer than a label's width; the first at the plan's start.
     * On a wide screen, where the diagram is drawn at its own size.
     */
    @Test
    @Config(qualifiers = "w2400dp")
    public void ganttAxisShowsEachDateOnceAtItsPlace() throws Throwable {
        // Plans of 3 and 30 days, each written in mermaid and in plantuml, all starting on the
        // same date.
        String[] plans = {"```mermaid\ngantt\n  dateFormat YYYY-MM-DD\n  Alpha : a1, 2024-01-01, 3d\n```",
            "```mermaid\ngantt\n  dateFormat YYYY-MM-DD\n  Alpha : a1, 2024-01-01, 30d\n```",
            "```plantuml\n@startgantt\nProject starts 2024-01-01\n[Alpha] lasts 3 days\n@endgantt\n```",
            "```plantuml\n@startgantt\nProject starts 2024-01-01\n[Alpha] lasts 30 days\n@endgantt\n```"};
        for (String plan : plans) {
            List<RecordedDraw> d = drawn(plan);
            List<RecordedDraw> dates = new ArrayList<>();
            for (RecordedDraw r : d) {
                // Only texts shaped like a yyyy-mm-dd date are axis labels; any other text is
                // ignored.
                if (r.text != null && r.text.matches("\\d{4}-\\d\\d-\\d\\d")) {
                    dates.add(r);
                }
            }
            LinkedHashSet<String> distinct = new LinkedHashSet<>();
            dates.forEach(r -> distinct.add(r.text));
            // A LinkedHashSet drops repeats, so the two sizes agree only when no date is drawn
            // twice.
            assertEquals(d.toString(), dates.size(), distinct.size());
            // The first date drawn must be the plan's start date.
            assertEquals(d.toString(), "2024-01-01", dates.get(0).text);
            for (int i = 1; i < dates.size(); i++) {
                // Each label must start at least 60f to the right of the one before it. This
                // checks both their order and their spacing.
                assertTrue(d.toString(), dates.get(i).left - dates.get(i - 1).left >= 60f);
            }
        }
    }

    @Test
    @Config(qualifiers = "w2400dp")
    public void mermaidC4RelationTakesItsUpdatedStyle() throws Throwable {
        // The closing fence is left off so that each variant can append its own ending.
        String c4 = "```mermaid\nC4Context\n  Person(u, \"Customer\")\n  System(s, \"Shop\")\n  Rel(u, s, \"Buys\")\n";
        RecordedDraw plain = text(drawn(c4 + "```"), "Buys");
        RecordedDraw styled = text(drawn(c4 + "  UpdateRelStyle(u, s, $textColor=\"red\", $offsetY=\"-20\")\n```"), "Buys");
        // $offsetY="-20" must move the label exactly 20 up from its unstyled place, within 0.01f.
        assertEquals(plain.top - 20f, styled.top, 0.01f);
        // The label's paint must carry FFFF0000, which is opaque red in ARGB hex.
        assertTrue(styled.toString(), styled.paint.contains("FFFF0000"));
    }

    @Test
    public void plantUmlPieLegendShowsTheLabelsWithoutQuotes() throws Throwable {
        // The slice labels are quoted in the source and must be drawn without their quotes.
        List<RecordedDraw> d = drawn("```plantuml\n@startpie\n\"Tea\" : 3\n\"Coffee\" : 5\n@endpie\n```");
        text(d, "Tea");
        text(d, "Coffee");
        // No drawn text may contain a double quote anywhere, whether in the legend or elsewhere.
        assertFalse(d.toString(), d.stream().anyMatch(r -> r.text != null && r.text.contains("\"")));
    }

    @Test
    public void graphvizDotFollowsRankdir() throws Throwable {
        // Cat has two targets and rankdir=LR is set, so ranks run left to right.
        List<RecordedDraw> d = drawn("```dot\ndigraph G { rankdir=LR; Cat->Dog; Cat -> Emu }\n```");
        RecordedDraw cat = text(d, "Cat"), dog = text(d, "Dog"), emu = text(d, "Emu");
        assertTrue(d.toString(), cat.left < dog.left && cat.left < emu.left);
        // Dog and Emu share a rank, so they must be stacked at different tops.
        assertTrue(d.toString(), dog.top != emu.top);
    }

    /** A self-loop takes no part in ranking: its node stays on the first rank beside the other source. */
    @Test
    public void graphvizDotSelfLoopKeepsItsNodesRank() throws Throwable {
        // If Cat -> Cat counted as an edge, Cat would be pushed below itself. Instead Cat and Emu,
        // both sources, must share the top rank within 1, with Dog below.
        List<RecordedDraw> d = drawn("```dot\ndigraph G { Cat -> Cat; Cat -> Dog; Emu -> Dog }\n```");
        RecordedDraw cat = text(d, "Cat"), dog = text(d, "Dog"), emu = text(d, "Emu");
        assertTrue(d.toString(), Math.abs(cat.top - emu.top) < 1 && cat.top < dog.top);
    }

    /**
     * An xychart's bars rise from the smallest value: the axis runs from the data's minimum up to its maximum. On a
     * linear x axis each value still gets its bar (with the background and the legend swatch, five boxes).
     */
    @Test
    public void mermaidXyChartAxisRunsUpFromTheSmallestValue() throws Throwable {
        List<RecordedDraw> d = drawn("```mermaid\nxychart-beta\n  x-axis [a, b]\n  bar [10, 30]\n```");
        // The label of the smaller value is drawn lower, so the axis rises from 10 to 30.
        assertTrue(d.toString(), text(d, "10").top > text(d, "30").top);
        List<RecordedDraw> linear = drawn("```mermaid\nxychart-beta\n  x-axis 0 --> 10\n  bar [5, 8, 9]\n```");
        // Three bars plus the background and the legend swatch make five roundRect commands.
        assertEquals(linear.toString(), 5, count(linear, "roundRect"));
    }

    /** Lines that only begin like a keyword are messages, and autonumber counts by its step. */
    @Test
    public void plantUmlSequenceKeepsMessagesOfParticipantsNamedLikeKeywords() throws Throwable {
        // The participant names begin like the keywords header and box. With autonumber 10 10,
        // message a is numbered 10 and b is numbered 20.
        List<RecordedDraw> d = drawn("```plantuml\n@startuml\nHeaderBot -> Boxer: hello\nautonumber 10 10\nBoxer -> HeaderBot: a\n"
                + "HeaderBot -> Boxer: b\n@enduml\n```");
        text(d, "hello");
        // Some drawn text must contain both the number 20 and the message b.
        assertTrue(d.toString(), d.stream().anyMatch(r -> r.text != null && r.text.contains("20") && r.text.contains("b")));
    }

    /** A relation to a package is not routed, and the relations after it keep their own labels. */
    @Test
    public void plantUmlComponentRelationsKeepTheirLabelsAfterOneToAPackage() throws Throwable {
        // The first relation targets package P; the label of the next relation must still be
        // drawn.
        List<RecordedDraw> d = drawn("```plantuml\n@startuml\npackage P {\n[A]\n}\n[B] --> P : one\n[B] --> [A] : two\n@enduml\n```");
        text(d, "two");
    }

    /** A ditaa line joins only the two boxes at its ends: no line runs across the box between A and B. */
    @Test
    public void plantUmlDitaaLinksOnlyTheBoxesALineJoins() throws Throwable {
        // Three boxes in a row, with arrows from A to C and from C to B.
        List<RecordedDraw> d = drawn("```plantuml\n@startditaa\n+---+    +---+    +---+\n| A |--->| C |--->| B |\n+---+    +---+    +---+\n@endditaa\n```");
        RecordedDraw c = text(d, "C");
        // A horizontal path (top equal to bottom) that crosses C's left edge would be a line drawn
        // through C.
        assertFalse(d.toString(), d.stream().anyMatch(r -> r.op.equals("path") && r.top == r.bottom && r.left < c.left && r.right > c.left));
    }

    /** A class package's frame, with its name, lies inside the diagram as other diagrams' boxes do. */
    @Test
    public void mermaidClassPackageFrameLiesInsideItsDiagram() throws Throwable {
        List<RecordedDraw> d = drawn("```mermaid\nclassDiagram\n  namespace Shapes {\n    class Square\n  }\n```");
        // The top of the first roundRect in a one-node flowchart is the reference for where boxes
        // begin.
        float top = drawn("```mermaid\ngraph TD\nA\n```").stream().filter(r -> r.op.equals("roundRect")).findFirst().get().top;
        // The package frame's first roundRect may not start above that reference, so it stays
        // inside the diagram.
        assertTrue(d.toString(), d.stream().filter(r -> r.op.equals("roundRect")).findFirst().get().top >= top);
    }

    @Test
    public void aBrokenDiagramShowsItsDiagnostics() throws Throwable {
        // The edge has no target, so the source is broken and a diagnostic beginning with DOT-E
        // must be shown.
        ComposeContainerView view = MarkdownReplyTest.show("```dot\ndigraph G { Cat -> }\n```\n");
        List<String> shown = view.texts();
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("DOT-E")));
        // A flow sequence closed by the wrong bracket is an error, not a parse that never ends.
        shown = MarkdownReplyTest.show("```plantuml\n@startyaml\nkey: [a, b}\n@endyaml\n```\n").texts();
        // The flow sequence opens with "[" but closes with "}", and a PLANTUML-E diagnostic must
        // be shown for it.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("PLANTUML-E")));
    }
}
