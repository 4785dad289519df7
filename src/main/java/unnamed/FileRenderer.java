package unnamed;

import java.util.List;

/**
 * Static helpers of several areas. For descriptors: wrap turns a list of descriptors into an
 * array, an empty one for null or empty (kotlinx compactArray).
 */
public final class FileRenderer {

    private FileRenderer() {
    }

    public static TreeNode2[] wrap(List descriptors) {
        if (descriptors == null || descriptors.isEmpty()) {
            return SerialBridge.NO_DESCRIPTORS;
        }
        return (TreeNode2[]) descriptors.toArray(new TreeNode2[0]);
    }

    /** The lock snapshot state records are changed under (compose). */
    public static final Object lock = SnapshotState.LOCK;

    /** kotlinx's message for a class without a serializer (classRef: a KClass or ClassRefs). (grab2) */
    public static String notFoundMessage(Object classRef) {
        String name = classRef instanceof kotlin.reflect.KClass ? ((kotlin.reflect.KClass) classRef).getSimpleName()
                : classRef instanceof ClassRefs ? ((ClassRefs) classRef).getName() : String.valueOf(classRef);
        return "Serializer for class '" + name + "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n";
    }

    /** The class of a Kotlin type (its classifier). (grab2) */
    public static Object classOf(kotlin.reflect.KType type) {
        return type.getClassifier();
    }

    /** A collapsed selection at offset with its affinity (-1 in the low 32 bits: Start, -2: End). (grab2) */
    public static long packSelection(int offset, Affinity affinity) {
        return (long) offset << 32 | (affinity == Affinity.Start ? 0xffffffffL : 0xfffffffeL);
    }

    /** Modifier.border(width, color, shape) (scr). */
    public static Modifier border(UiModifier m, float width, long color, Object shape) {
        return UiModifiers.border(m, width, color, shape);
    }

    /**
     * The Markdown render model's blocks as text nodes, one after another in the current layout
     * (ScreenContent 3 puts them in a spaced column): headings in a title style by level,
     * paragraphs and other leaf blocks as body text, quotes indented with their blocks, lists as
     * their entries ({@link #RenderEntry}), thematic breaks as a divider; of a parsed document
     * (the chat's), paragraphs as their plain text, quotes and admonitions (under their title, else
     * type) indented with their blocks, lists as entries, tables a line a row (cells
     * between bars), code and display math as their text, diagram code blocks as the drawn diagram
     * (CharUtils.renderDiagram). A plain rendering of
     * the text; the drawn layout (AppUtils2.layoutBlocks) is the markdown renderer's. (app)
     */
    public static void RenderBlocks(List blocks, Object composer, int changed) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x3e11d0);
        for (Object block : blocks) {
            c.startMovableGroup(0x3e11d1, block instanceof MarkdownBlock ? ((MarkdownBlock) block).getId() : block);
            renderBlock(block, c);
            c.endMovableGroup();
        }
        c.endReplaceGroup();
    }

    /** One list entry: its marker ("•", or a task box ☐ / ☑) beside its child blocks. (app) */
    public static void RenderEntry(ListEntry entry, Object composer, int changed) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x3e11d2);
        String marker = entry.isTask ? (entry.checked ? "☑" : "☐") : "•";
        UiLayouts.row(ModifierCompanion.INSTANCE, ArrangementSpec.spacedBy(6f), AlignmentValues.Top,
                (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (row, rc, rch) -> {
                    AppText.simple(marker, null, null, TextRole.BODY_LARGE, 0L, null, 1, null, rc);
                    UiLayouts.column(UiModifiers.weight(ModifierCompanion.INSTANCE, 1f, true), ArrangementSpec.spacedBy(4f),
                            AlignmentValues.Start, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (col, cc, cch) -> {
                                RenderBlocks(entry.children, cc, 0);
                                return kotlin.Unit.INSTANCE;
                            }, rc);
                    return kotlin.Unit.INSTANCE;
                }, c);
        c.endReplaceGroup();
    }

    private static void renderBlock(Object block, Composer c) {
        if (block instanceof CodeBlock && ((CodeBlock) block).isDiagram()) {
            CodeBlock code = (CodeBlock) block;
            CharUtils.renderDiagram(code.content, null, null, null, DiagramEngine.typeOf(code.language), block, c, 0);
        } else if (block instanceof CodeBlock || block instanceof MathBlock) {
            String text = block instanceof CodeBlock ? ((CodeBlock) block).content.stripTrailing() : MathModel.text(((MathBlock) block).content, true);
            AppText.simple(text, null, null, TextRole.BODY_LARGE, 0L, null, 0, null, c);
        } else if (block instanceof ParserOptions) {
            for (Node item : ((ParserOptions) block).children) {
                Boolean task = item instanceof ListItem ? ((ListItem) item).task : null;
                RenderEntry(new ListEntry(null, ((ParentNode) item).children, task != null, Boolean.TRUE.equals(task)), c, 0);
            }
        } else if (block instanceof TableBlock && ((TableBlock) block).headerRow() != null) {
            List<TableRow> rows = new java.util.ArrayList<>(((TableBlock) block).bodyRows());
            rows.add(0, ((TableBlock) block).headerRow());
            for (TableRow row : rows) {
                StringBuilder line = new StringBuilder();
                for (Node cell : row.children) {
                    line.append(line.length() > 0 ? " | " : "").append(MarkdownModel.plainText(cell));
                }
                AppText.simple(line.toString(), null, null, TextRole.BODY_LARGE, 0L, null, 0, null, c);
            }
        } else if (block instanceof xc5) {
            s52.b(0L, c, 0);
        } else if (block instanceof BlockQuote || block instanceof Admonition) {
            List children = block instanceof cw ? ((cw) block).blocks : ((ParentNode) block).children;
            UiLayouts.column(UiModifiers.padding(ModifierCompanion.INSTANCE, 12f, 0f, 0f, 0f), ArrangementSpec.spacedBy(4f),
                    AlignmentValues.Start, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (col, cc, cch) -> {
                        if (block instanceof Admonition) {
                            Admonition note = (Admonition) block;
                            AppText.simple(note.title.isEmpty() ? note.type : note.title, null, null, TextRole.TITLE_MEDIUM, 0L, null, 0, null, cc);
                        }
                        RenderBlocks(children, cc, 0);
                        return kotlin.Unit.INSTANCE;
                    }, c);
        } else if (block instanceof ListBlock) {
            ListBlock list = (ListBlock) block;
            for (Object item : list.items) {
                if (item instanceof ListEntry) {
                    RenderEntry((ListEntry) item, c, 0);
                }
            }
        } else if (block instanceof HeadingBlock) {
            String text = ((HeadingBlock) block).content;
            AppText.simple(text != null ? text : "", null, null, ((HeadingBlock) block).level <= 2 ? TextRole.TITLE_LARGE : TextRole.TITLE_MEDIUM,
                    0L, null, 0, null, c);
        } else if (block instanceof ParagraphBlock && !(block instanceof Paragraph) && ((ParagraphBlock) block).text != null) {
            AppText.simple(((ParagraphBlock) block).text, null, null, TextRole.BODY_LARGE, 0L, null, 0, null, c);
        } else if (block instanceof Node) {
            AppText.simple(MarkdownModel.plainText((Node) block), null, null, TextRole.BODY_LARGE, 0L, null, 0, null, c);
        }
    }

    /**
     * The default decoration of a text field (Compose's {@code { innerTextField -> innerTextField() }}):
     * invoke(innerField, composer, changed) composes the inner field as it is. (diag5)
     */
    public static final kotlin.jvm.functions.Function3 handler = new kotlin.jvm.functions.Function3() {
        @Override
        public Object invoke(Object innerField, Object composer, Object changed) {
            FnCalls.call(innerField, composer, 0);
            return kotlin.Unit.INSTANCE;
        }
    };

    /**
     * Shows one message's content. Restartable: a recomposition of this scope runs it again
     * (as {@code new DiagramRenderer(10, messageRenderer)} does). (diag5)
     */
    public static void render(MessageRenderer messageRenderer, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1702137466);
        if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
            messageRenderer.render(0, c);
        } else {
            c.skipToGroupEnd();
        }
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Restart(c2 -> render(messageRenderer, c2, ChangedFlags.update(changed | 1))));
        }
    }

    /** A restart block for RestartScope.updateScope: runs the composable again at the given composer. (diag5) */
    public static final class Restart implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> {
        private final java.util.function.Consumer<Composer> body;

        public Restart(java.util.function.Consumer<Composer> body) {
            this.body = body;
        }

        @Override
        public kotlin.Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
            body.accept((Composer) composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * A file message's body (ContentRenderer2): the file's name (the message text) behind a file
     * mark, one line; a tap hands (message, "open") to the message action callback. (spine1)
     */
    public static void render(ChatMessage message, LayoutStage onItemOperate, UiModifier modifier, Composer composer, int changed) {
        UiModifier m = UiModifiers.padding(modifier != null ? modifier : ModifierCompanion.INSTANCE, 16f, 12f);
        kotlin.jvm.functions.Function0<kotlin.Unit> onClick = () -> {
            onItemOperate.invoke(message, "open");
            return kotlin.Unit.INSTANCE;
        };
        AppText.simple("\uD83D\uDCC4 " + message.message.content, m, null, TextRole.BODY_LARGE, 0L, null, 1, onClick, composer);
    }
}
