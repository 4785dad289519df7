package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5: a diagram fence in a chat reply goes from its text to laid-out draw commands on the
 * message body: the reply is pre-parsed by the chat's view model and drawn by ContentRenderer2
 * (see MarkdownReplyTest.show); what is drawn is read from the recorded draw calls.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagramReplyTest {

    static List<RecordedDraw> drawn(String fence) throws Throwable {
        ComposeContainerView view = MarkdownReplyTest.show("Here:\n\n" + fence + "\n");
        return view.getOwner().draw().commands;
    }

    static RecordedDraw text(List<RecordedDraw> draws, String text) {
        for (RecordedDraw d : draws) {
            if (text.equals(d.text)) return d;
        }
        throw new AssertionError("no text " + text + " drawn in " + draws);
    }

    static int count(List<RecordedDraw> draws, String op) {
        int n = 0;
        for (RecordedDraw d : draws) {
            if (d.op.equals(op)) n++;
        }
        return n;
    }

    @Test
    public void mermaidFlowchartIsRankedInItsDirection() throws Throwable {
        List<RecordedDraw> down = drawn("```mermaid\ngraph TD\nA[Alpha] --> B(Beta)\n```");
        assertTrue(down.toString(), text(down, "Alpha").top < text(down, "Beta").top);
        assertTrue(down.toString(), count(down, "path") >= 2);
        List<RecordedDraw> across = drawn("```mermaid\nflowchart LR\nA[Alpha] -->|go| B(Beta)\n```");
        assertTrue(across.toString(), text(across, "Alpha").left < text(across, "go").left);
        assertTrue(across.toString(), text(across, "go").left < text(across, "Beta").left);
    }

    @Test
    public void plantUmlSequenceMessageRunsBetweenItsParticipants() throws Throwable {
        List<RecordedDraw> d = drawn("```plantuml\n@startuml\nAlice -> Bob: hello\nBob --> Alice: hi\n@enduml\n```");
        RecordedDraw alice = text(d, "Alice"), bob = text(d, "Bob"), hello = text(d, "hello"), hi = text(d, "hi");
        assertTrue(d.toString(), alice.left < hello.left && hello.left < bob.left);
        assertTrue(d.toString(), hello.top < hi.top);
    }

    @Test
    public void aPlantUmlBodyOfDeclarationsIsDrawnByItsFamily() throws Throwable {
        List<RecordedDraw> d = drawn("```plantuml\n@startuml\nentity Car {\n  id\n}\n@enduml\n```");
        assertTrue(d.toString(), text(d, "Car").top < text(d, "id").top);
    }

    @Test
    public void eachFamilyIsDrawnByItsOwnFrontEnd() throws Throwable {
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
        };
        for (String[] c : cases) {
            List<RecordedDraw> d = drawn(c[0]);
            text(d, c[1]);
            text(d, c[2]);
        }
    }

    /** A diagram or formula wider than its place is scaled down to it: in a list item, to the item's width. */
    @Test
    public void wideBlocksAreFittedToTheirPlace() throws Throwable {
        ComposeContainerView view = MarkdownReplyTest.show("- step\n\n  ```mermaid\n  flowchart LR\n  A[Start here] --> B[Parse the whole input]"
                + " --> C[Lay it all out] --> D[Draw everything]\n  ```\n\n$$\n\\sum_{i=1}^{n} a_i b_i c_i d_i e_i f_i g_i h_i j_i k_i l_i m_i"
                + " + p_i q_i r_i s_i t_i u_i v_i w_i\n$$\n");
        List<RecordedDraw> d = view.getOwner().draw().commands;
        assertTrue(d.toString(), d.stream().allMatch(c -> c.right <= view.getWidth()));
        assertTrue(d.toString(), text(d, "Start here").left > text(d, "step").left - 1f && text(d, "w").left < view.getWidth());
    }

    @Test
    public void graphvizDotFollowsRankdir() throws Throwable {
        List<RecordedDraw> d = drawn("```dot\ndigraph G { rankdir=LR; Cat -> Dog; Cat -> Emu }\n```");
        RecordedDraw cat = text(d, "Cat"), dog = text(d, "Dog"), emu = text(d, "Emu");
        assertTrue(d.toString(), cat.left < dog.left && cat.left < emu.left);
        assertTrue(d.toString(), dog.top != emu.top);
    }

    @Test
    public void aBrokenDiagramShowsItsDiagnostics() throws Throwable {
        ComposeContainerView view = MarkdownReplyTest.show("```dot\ndigraph G { Cat -> }\n```\n");
        List<String> shown = view.texts();
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("DOT-E")));
    }
}
