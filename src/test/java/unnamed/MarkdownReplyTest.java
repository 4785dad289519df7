/*
 * Robolectric tests that run chat-reply Markdown through a view model's pre-parse and the message
 * body's Compose rendering, then assert on the recorded draw commands (op, bounds, paint
 * description) and the visible texts. Other tests skip rendering: they dump the parsed node tree
 * to indented text, or list tokenizer output, and match substrings. The helpers chain in a fixed
 * order. viewModel builds a fresh model, reply wraps the text, show pre-parses and waits for it,
 * and render reads the resulting map. Rendering before the parse completes would find no cached
 * entry for the reply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 4: a chat reply's Markdown, pre-parsed by ChatViewModel.preparseMarkdown and shown by the
 * message body (ContentRenderer2); then the parser's rules (blocks, inlines, math, highlighting)
 * and the streamed re-parse.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkdownReplyTest {

    /**
     * Each call builds a separate view model with its own ApiClient and Store on the Robolectric
     * application, so tests share no cached markdown. The AppState flows start at false and the
     * empty string.
     */
    static ChatViewModel viewModel() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        ApiClient api = new ApiClient();
        return new ChatViewModel(api, new Store(ctx, api),
                new AppState(StateFlowKt.MutableStateFlow(false), StateFlowKt.MutableStateFlow("")), new Navigator(), ctx);
    }

    /**
     * Every reply made here carries the same id "msg-1" and session "s1", and only the text
     * differs. The streaming test looks up reply("").key() and expects it to find the entry for a
     * message added with other text.
     */
    static ChatMessage reply(String markdown) {
        return new ChatMessage(0L, "msg-1", "s1", new Message("markdown", markdown, ""), 1, null, true, null, 0);
    }

    /** The message body of the chat list (ContentRenderer2) for message, with the view model's parsed markdown. */
    static ComposeContainerView render(ChatMessage message, Map parsed) {
        // setup() takes the activity through create, start and resume, so the container set as
        // content at 51 is attached before composition starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeContainerView view = new ComposeContainerView(activity);
        activity.setContentView(view);
        // The cast is needed because setContent takes a Kotlin Function2. The lambda ignores the
        // changed flags and always passes 0.
        view.setContent((kotlin.jvm.functions.Function2<Object, Object, Object>) (c, changed) ->
                new ContentRenderer2(message, parsed, null, 0L).invoke(c, 0));
        // Idling the main looper runs the pending composition and layout; without it the returned
        // view could hold no texts or draw commands yet.
        ShadowLooper.idleMainLooper();
        return view;
    }

    /** A reply as the history shows it: pre-parsed by the chat's view model, then its message body. */
    static ComposeContainerView show(String markdown) throws Throwable {
        ChatViewModel vm = viewModel();
        ChatMessage reply = reply(markdown);
        // runBlocking waits until the suspend preparseMarkdown completes, so markdownState already
        // holds the reply's entry when it is read at 64.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> vm.preparseMarkdown(Collections.singletonList(reply), cont));
        Map parsed = vm.markdownState.getValue();
        // A missing key makes get return null and the dereference fails. A present entry must have
        // a ChannelTable root before rendering is attempted.
        assertTrue("the reply's document is cached: " + parsed,
                ((ParsedMarkdown) parsed.get(reply.key())).document instanceof ChannelTable);
        return render(reply, parsed);
    }

    /**
     * The job: a reply from the history is pre-parsed by the view model, turned into render-model blocks
     * (AppUtils.convertNodes), laid out (AppUtils2.layoutBlocks) and drawn: each inline in its style, list
     * numbers, bordered cells, the footnote mark and note, math laid out, code in its tokens' colours
     * and a wide diagram within the bubble.
     */
    @Test
    public void aReplyIsLaidOutAndDrawnInItsStyles() throws Throwable {
        // One input covers a heading, inline styles, inline math with a footnote reference, an
        // ordered list, an aligned table, display math, a Kotlin block, a flowchart and the note
        // definition, so a single draw list checks them all.
        ComposeContainerView view = show("# Report\n\nSome **bold**, *italic* and `code` with $\\sqrt{16}$[^1].\n\n1. first\n2. second\n\n"
                + "| Name | Value |\n|:--|--:|\n| a | **7** |\n\n$$\n\\frac{p+q}{2}\n$$\n\n```kotlin\nval x = 42 // answer\n```\n\n"
                + "```mermaid\nflowchart LR\nA[Start] --> B[Parse the whole input] --> C[Lay it out] --> D[Draw everything]\n```\n\n"
                + "[^1]: the note\n");
        List<RecordedDraw> d = view.getOwner().draw().commands;
        // Styles are read from the paint description. "Some " must not contain "bold", which shows
        // the strong style stays inside its ** span.
        assertTrue(paint(d, "Report").contains("bold") && paint(d, "bold").contains("bold") && !paint(d, "Some ").contains("bold"));
        assertTrue(paint(d, "italic").contains("italic") && paint(d, "code").contains("monospace"));
        RecordedDraw one = text(d, "1."), first = text(d, "first");
        // The number sits left of its item, and "1." sits above "2.", so the items are stacked
        // rather than run together.
        assertTrue(d.toString(), one.left < first.left && one.top < text(d, "2.").top);
        assertTrue(paint(d, "Name").contains("bold") && text(d, "7").left > text(d, "Value").left && paint(d, "7").contains("bold"));
        // The 2-by-2 table has four cells, so at least four stroked rectangles means each cell
        // gets a border.
        assertTrue(d.toString(), d.stream().filter(c -> c.op.equals("rect") && c.paint.startsWith("stroke")).count() >= 4);
        RecordedDraw mark = text(d, "[1]");
        // The footnote mark's top is above the paragraph's final "." top, so it is raised, and it
        // is painted in the theme's link colour.
        assertTrue(d.toString(), mark.top < text(d, ".").top && mark.paint.contains(ColorOps.describe(ThemeLocal.defaultTheme().linkColor)));
        List<String> texts = view.texts();
        // The last two visible texts are the mark and its note, so the note comes after every
        // other block.
        assertEquals(texts.toString(), Arrays.asList("[1]", "the note"), texts.subList(texts.size() - 2, texts.size()));
        RecordedDraw root = text(d, "16"), p = text(d, "p"), two = text(d, "2");
        // The radical's bar is a rect starting at the radicand's left and ending at or above its
        // top, with 1px of slack. The fraction bar is a rect lying strictly between numerator p
        // and denominator 2.
        assertTrue(d.toString(), d.stream().anyMatch(c -> c.op.equals("rect") && c.left == root.left && c.bottom <= root.top + 1f));
        assertTrue(d.toString(), p.top < two.top && d.stream().anyMatch(c -> c.op.equals("rect") && c.top > p.top && c.bottom < two.top));
        assertTrue(paint(d, "val").contains(ColorOps.describe(ColorMapping.colorFor(SyntaxTokenType.KEYWORD))));
        assertTrue(paint(d, "42").contains(ColorOps.describe(ColorMapping.colorFor(SyntaxTokenType.NUMBER))));
        // The flowchart runs left to right, and no command extends past the view's width, so the
        // wide diagram is fitted into the bubble.
        assertTrue(text(d, "Start").left < text(d, "Draw everything").left);
        assertTrue(d.toString(), d.stream().allMatch(c -> c.right <= view.getWidth()));
        String shown = String.join("\n", view.texts());
        // None of the markup characters (**, $, \sqrt, |) may survive into the visible text.
        assertFalse(shown, shown.contains("**") || shown.contains("$") || shown.contains("\\sqrt") || shown.contains("|"));
    }

    /**
     * A figure laid out as a LayoutFigureBlockModel (its caption under the 220px image), a definition list
     * as a DefinitionListBlock (the bold term above its indented definition), an abbreviation (the md
     * LabeledItem) kept in its text, underlined.
     */
    @Test
    public void figuresDefinitionListsAndAbbreviationsAreDrawn() throws Throwable {
        ComposeContainerView view = show("![Cat](http://x/cat.png)\n\nTerm\n: The definition\n\n*[HTML]: Hyper Text Markup Language\n\nHTML is nice\n");
        List<RecordedDraw> d = view.getOwner().draw().commands;
        RecordedDraw caption = text(d, "Cat"), term = text(d, "Term"), definition = text(d, "The definition");
        // A caption top of 220 or more puts it below the image, and it must still be above the
        // definition term.
        assertTrue(d.toString(), caption.top >= 220f && caption.top < term.top);
        assertTrue(d.toString(), term.paint.contains("bold") && term.top < definition.top && term.left < definition.left);
        assertTrue(d.toString(), paint(d, "HTML").contains("underline") && text(d, "HTML").left < text(d, " is nice").left);
        // The list is exactly these four strings, so the abbreviation's definition line is not
        // shown as text.
        assertEquals(Arrays.asList("Cat", "Term", "The definition", "HTML is nice"), view.texts());
    }

    /** The word after inline math or code that reaches the line's end goes whole to the next line. */
    @Test
    public void aWordAfterInlineMathOrCodeWrapsWhole() throws Throwable {
        List<RecordedDraw> d = show("Pythagoras[^1] says $a^2+b^2=c^2$ always. Then both or never, with `hoe()` ready.\n\n[^1]: x\n")
                .getOwner().draw().commands;
        // The draw run found starts with "always.", so the word after the inline math began a
        // later line intact instead of being split.
        assertTrue(d.toString(), text(d, "Pythagoras").top < text(d, "always. Then both or never, with").top);
        // " ready." is drawn to the right of the code span, so it followed on the same line rather
        // than wrapping to the line start.
        assertTrue(d.toString(), text(d, "hoe()").left < text(d, " ready.").left);
    }

    /**
     * Delegates to the diagram test's lookup, so both test classes find a draw command by its text
     * in the same way.
     */
    static RecordedDraw text(List<RecordedDraw> draws, String text) {
        return DiagramReplyTest.text(draws, text);
    }

    static String paint(List<RecordedDraw> draws, String text) {
        return text(draws, text).paint;
    }

    /**
     * Parses without any view model. The assertions below match substrings of this indented dump,
     * including the spaces and newlines that mark nesting depth.
     */
    static String dump(String markdown) {
        return MarkdownModel.dump((Node) ParsedMarkdown.of(markdown).document);
    }

    @Test
    public void blocksFollowTheirRules() {
        // The alignment markers :--, :-: and --: should map to left, center and right. The escaped
        // "\|" stays inside the cell as "a | b" instead of opening a new column.
        String table = dump("| L | C | R |\n|:--|:-:|--:|\n| a \\| b | `x` |\n");
        assertTrue(table, table.contains("y45\n      TableRow\n        TableCell header left\n          TextNode \"L\""));
        assertTrue(table, table.contains("TableCell header center"));
        assertTrue(table, table.contains("TableCell right\n"));
        assertTrue(table, table.contains("TextNode \"a | b\""));

        // An ordered list starting at 3 keeps start=3, and [ ] and [x] set the task flag. The
        // blank line between the * items makes that list loose.
        String lists = dump("3. three\n4. four\n\n- [ ] open\n- [x] done\n\n* a\n\n* b\n");
        assertTrue(lists, lists.contains("start=3"));
        assertTrue(lists, lists.contains("task=false"));
        assertTrue(lists, lists.contains("task=true"));
        assertTrue(lists, lists.contains("bullet * loose"));

        // Indices follow first reference: b is referenced first so gets 1, then a gets 2, and the
        // repeated b keeps 1. The definition c, never referenced, gets index 0.
        String notes = dump("x[^b] y[^a] z[^b]\n\n[^a]: A\n[^b]: B\n[^c]: unused\n");
        assertTrue(notes, notes.contains("FootnoteReference label=b index=1"));
        assertTrue(notes, notes.contains("FootnoteReference label=a index=2"));
        assertTrue(notes, notes.contains("label=a index=2\n    Paragraph"));
        assertTrue(notes, notes.contains("label=c index=0"));

        // A quote starting with [!WARNING] becomes an Admonition with its title, and a plain quote
        // stays a BlockQuote. A "===" underline gives a level-1 heading, and *** a thematic break.
        String quotes = dump("> [!WARNING] Careful\n> text\n\n> plain\n\nTitle\n===\n\n***\n");
        assertTrue(quotes, quotes.contains("Admonition WARNING \"Careful\"\n    Paragraph\n      TextNode \"text\""));
        assertTrue(quotes, quotes.contains("BlockQuote"));
        assertTrue(quotes, quotes.contains("level=1"));
        assertTrue(quotes, quotes.contains("ThematicBreak"));

        // A template-like "{%}" line is kept as plain text.
        String template = dump("{%}\n");
        assertTrue(template, template.contains("TextNode \"{%}\""));
    }

    @Test
    public void inlinesNestAndFallBackToText() {
        // Covers nested emphasis, stars inside a code span kept literal, escaped stars,
        // strikethrough, a reference link resolved with its title, and an unclosed ** left as
        // text.
        Node doc = (Node) ParsedMarkdown.of("*a **b** c* `co *de*` \\*esc\\* ~~del~~ [l][ref] **open\n\n[ref]: http://x.y \"T\"\n").document;
        String d = MarkdownModel.dump(doc);
        assertTrue(d, d.contains("CharHolder\n      TextNode \"a \"\n      NumberedNode\n        TextNode \"b\""));
        assertTrue(d, d.contains("TextContent \"co *de*\""));
        assertTrue(d, d.contains("StrikethroughNode"));
        LinkNode link = MarkdownModel.collect(doc, LinkNode.class).get(0);
        assertEquals("http://x.y", link.url);
        assertEquals("T", link.title);
        assertTrue(d, d.contains("**open"));
        // 99999999999 exceeds the 32-bit int range. The whole image syntax then falls back to one
        // text node instead of becoming an image.
        String huge = dump("![a](u =99999999999x10)\n");
        assertTrue(huge, huge.contains("TextNode \"![a](u =99999999999x10)\""));
    }

    @Test
    public void mathIsParsedWhereDollarsDelimitIt() {
        // The dollar amounts "$5 and $6" must not pair up as math; only $a+b$ yields an InlineMath
        // node, so the count is 1.
        ChannelTable doc = (ChannelTable) ParsedMarkdown.of("It costs $5 and $6.\n\nBut $a+b$ is math.\n\n$$\n\\frac{1}{2}\n$$\n").document;
        List<InlineMath> inline = MarkdownModel.collect(doc, InlineMath.class);
        assertEquals(MarkdownModel.dump(doc), 1, inline.size());
        assertEquals("a+b", inline.get(0).text);
        assertNotNull(inline.get(0).math);
        MathBlock display = MarkdownModel.collect(doc, MathBlock.class).get(0);
        assertNotNull(display.math);
        // With true, the display fraction \frac{1}{2} flattens to the text "1/2".
        assertEquals("1/2", MathModel.text(display.content, true));
        assertTrue(MathModel.errors("\\frac{1}{2}").isEmpty());
        // An unmatched closing brace produces at least one error, while the balanced fraction
        // produces none.
        assertFalse(MathModel.errors("x}").isEmpty());
        // A user-defined environment expands to its begin and end text around the body, giving
        // "(x)".
        assertEquals("(x)", MathModel.text("\\newenvironment{pm}{(}{)}\\begin{pm}x\\end{pm}", false));
        assertEquals("_a^b\u2211 _c^d", MathModel.text("\\sideset{_a^b}{_c^d}\\sum", false));
    }

    /** Display math in boxes: scripts above and below their base, an array's \\hline a rule between its rows. */
    @Test
    public void displayMathIsLaidOutInBoxes() throws Throwable {
        List<RecordedDraw> d = show("$$\nx^{2}_{i}\n$$\n\n$$\n\\begin{array}{cc} a & b \\\\ \\hline c & d \\end{array}\n$$\n")
                .getOwner().draw().commands;
        // The superscript's top is above the base's top and the subscript's is below, so the
        // scripts are stacked rather than inline.
        assertTrue(d.toString(), text(d, "2").top < text(d, "x").top && text(d, "x").top < text(d, "i").top);
        RecordedDraw a = text(d, "a"), b = text(d, "b"), c = text(d, "c");
        // Cells in one row share a top and cells in one column share a left. The \hline rule must
        // lie between the rows and span from the first column past the second column's start.
        assertTrue(d.toString(), a.top == b.top && a.left == c.left && d.stream().anyMatch(r -> r.op.equals("rect") && r.top > a.top
                && r.bottom < c.top && r.left <= a.left && r.right > b.left));
    }

    /** Framed math drawn by ShapeDrawer: \\boxed a box around x, \\cancel a strike across y, \\enclose{circle} an oval round z. */
    @Test
    public void boxedCancelledAndEnclosedMathIsFramed() throws Throwable {
        List<RecordedDraw> d = show("So $\\boxed{x}$, $\\cancel{y}$ and $\\enclose{circle}{z}$.\n").getOwner().draw().commands;
        RecordedDraw x = text(d, "x"), y = text(d, "y"), z = text(d, "z");
        // The margins of 5 and 10 pixels require each frame to reach beyond the glyph's drawing
        // origin, not just touch it.
        assertTrue(d.toString(), d.stream().anyMatch(c -> c.op.equals("rect") && c.paint.startsWith("stroke") && c.left < x.left
                && c.right > x.left + 5f && c.top < x.top && c.bottom > x.top + 10f));
        assertTrue(d.toString(), d.stream().anyMatch(c -> c.op.equals("line") && c.left <= y.left + 1f && c.right > y.left + 5f
                && c.top <= y.top + 1f && c.bottom > y.top + 10f));
        assertTrue(d.toString(), d.stream().anyMatch(c -> c.op.equals("oval") && c.left < z.left && c.right > z.left + 5f && c.top < z.top));
    }

    /**
     * Formats each token as "TYPE:text" so the tests can check with a plain contains on the list.
     */
    static List<String> tokens(CodeBlock code) {
        List<String> out = new ArrayList<>();
        for (Object o : code.tokens) {
            out.add(((Token) o).syntaxType + ":" + ((Token) o).text);
        }
        return out;
    }

    @Test
    public void codeBlocksAreHighlightedByLanguage() {
        ChannelTable doc = (ChannelTable) ParsedMarkdown.of("```java\nif (n) return \"s\"; // c\n```\n\n```json\n{\"k\": 1, \"b\": true}\n```\n\n"
                + "```js\nconst s = `t ${x}`; // c\n```\n\n```yaml\nkey: &a [1, true] # c\n```\n\n```kotlin\nfun f() = println(\"s\")\n```\n").document;
        List<CodeBlock> code = MarkdownModel.collect(doc, CodeBlock.class);
        List<String> java = tokens(code.get(0)), json = tokens(code.get(1)), js = tokens(code.get(2)), yaml = tokens(code.get(3));
        List<String> kotlin = tokens(code.get(4));
        assertTrue(java.toString(), java.contains("KEYWORD:return") && java.contains("STRING:\"s\"") && java.contains("COMMENT:// c"));
        assertTrue(json.toString(), json.contains("NUMBER:1") && json.contains("BUILTIN:true"));
        assertTrue(js.toString(), js.contains("STRING:`t ${x}`") && js.contains("COMMENT:// c"));
        assertTrue(yaml.toString(), yaml.contains("ANNOTATION:&a") && yaml.contains("BUILTIN:true") && yaml.contains("COMMENT:# c"));
        assertTrue(kotlin.toString(), kotlin.contains("KEYWORD:fun") && kotlin.contains("BUILTIN:println"));
        // A streamed frame can end right after a backslash inside a string.
        List cut = JavaScriptTokenizer.INSTANCE.tokenize("const s = \"a\\");
        assertEquals("\"a\\", ((Token) cut.get(cut.size() - 1)).text);
    }

    /**
     * Reply frames carry the whole text so far; the view model parses a message once, the body shown
     * recomposes with the latest frame.
     */
    @Test
    public void aStreamedReplyShowsItsLatestText() throws Throwable {
        // addMessage parses off the test thread. The loop polls up to 500 times at 10ms (about 5
        // s), idling the looper each time, until the reply's key appears.
        ChatViewModel vm = viewModel();
        vm.addMessage(reply("# H\n\nSome **bo"));
        for (int i = 0; i < 500 && !vm.markdownState.getValue().containsKey(reply("").key()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(vm.markdownState.getValue().containsKey(reply("").key()));
        ComposeContainerView view = render(vm.messageState.getValue().get(0), vm.markdownState.getValue());
        // Same key, longer text. The test then reads element 0 as the latest frame and the map
        // without further waiting, so the body must show the new text straight away.
        vm.addMessage(reply("# H\n\nSome **bold** end\n\n- item\n"));
        ChatMessage latest = vm.messageState.getValue().get(0);
        Map parsed = vm.markdownState.getValue();
        view.setContent((kotlin.jvm.functions.Function2<Object, Object, Object>) (c, changed) ->
                new ContentRenderer2(latest, parsed, null, 0L).invoke(c, 0));
        ShadowLooper.idleMainLooper();
        // The list item is drawn as a separate "•" bullet followed by its text.
        assertEquals(view.describe(), Arrays.asList("H", "Some bold end", "\u2022", "item"), view.texts());
        assertTrue(paint(view.getOwner().draw().commands, "bold").contains("bold"));
    }

    /**
     * Returns the first MathBlock among the document's top-level children, or null if there is
     * none.
     */
    static MathBlock math(Object document) {
        for (Object child : ((ChannelTable) document).getChildren()) {
            if (child instanceof MathBlock) return (MathBlock) child;
        }
        return null;
    }

    /**
     * MarkdownStreamJob (mode 0) over a reply's frames: an open "**" shows as strong, display math is
     * parsed by its IncrementalTextParser as it grows, and the end is a full parse.
     */
    @Test
    public void aStreamedReplyIsParsedAsItGrowsAndEndsAsAFullParse() throws Throwable {
        String full = "# H\n\nSome **bold** end\n\n- a\n- b\n\n| a |\n|---|\n| 1 |\n\n```kotlin\nval x = 1\n```\n\n$$\n\\frac{a}{b}+c\n$$\n";
        // The second frame ends just after "{b" 's opening brace, giving "...\frac{a}{". The full
        // text is sent twice, so the last frame repeats the third's text as the final one.
        String[] frames = {"# H\n\nSome **bo", full.substring(0, full.indexOf("{b}") + 1), full, full};
        // The shared state starts with mode 0 and a null document. Each job reads and replaces it,
        // so the jobs must run in frame order.
        SnapshotMutableState state = StateFactory.mutableStateOf(new StreamingDocumentState(0, null, "", false));
        List<Object> documents = new ArrayList<>();
        List<String> mathParsed = new ArrayList<>();
        List<Object> parsers = new ArrayList<>();
        StreamingDocumentSink sink = new StreamingDocumentSink();
        for (int i = 0; i < frames.length; i++) {
            // The second argument is true for every frame but the last, making those streaming
            // parses; the last frame runs as a full parse.
            Object job = new MarkdownStreamJob(frames[i], i < frames.length - 1, sink, state, () -> { });
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    ((kotlin.jvm.functions.Function2<Object, Object, Object>) job).invoke(CoroutineHandle.of(scope), cont));
            documents.add(((StreamingDocumentState) state.getValue()).document);
            // Takes the sink's first math parser, or null when no display math has been seen yet,
            // as in frame 0.
            IncrementalTextParser parser = sink.math.isEmpty() ? null : sink.math.get(0);
            parsers.add(parser);
            // Records the buffer and parsedLength. "\frac{a}" is 8 characters, and the complete
            // "\frac{a}{b}+c" is 5+3+3+2 = 13.
            mathParsed.add(parser == null ? null : parser.supplier.buffer + " " + parser.parsedLength);
        }
        assertEquals(4, documents.size());
        String partial = MarkdownModel.dump((Node) documents.get(0));
        assertTrue(partial, partial.contains("NumberedNode\n      TextNode \"bo\""));
        // The math so far is parsed as far as its groups are closed (\frac{a}); the next frame appends to the same block's parser.
        assertEquals(Arrays.asList(null, "\\frac{a}{ 8", "\\frac{a}{b}+c 13", "\\frac{a}{b}+c 13"), mathParsed);
        // The same parser instance serves frames 1 and 2, so the grown text was appended rather
        // than parsed from scratch.
        assertSame(parsers.get(1), parsers.get(2));
        // The last frame's tree must match a direct Markdown.parse of the full text exactly.
        assertEquals(MarkdownModel.dump(Markdown.parse(full)), MarkdownModel.dump((Node) documents.get(3)));
        assertEquals(MathModel.parse("\\frac{a}{b}+c").render(RenderContext.DISPLAY), math(documents.get(3)).math.render(RenderContext.DISPLAY));
    }
}
