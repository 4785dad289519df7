/*
 * Turns Mermaid diagram text that arrives in pieces into rendered layouts, taking styling
 * statements and front-matter theme settings out of the text before lexing. parseChunk joins
 * held-back text with new text, reads front matter once at offset 0, moves classDef, class, style,
 * linkStyle and ::: shorthands into DiagramData maps, and lexes the rest as offset-tagged
 * segments. Tokens are cut into newline-delimited blocks, a backend is chosen, and its renderer
 * gets style tables plus buildConfigMap output; applyConfig then restyles the diagram and merges
 * diagnostics. The Object fields hold different types per constructor, and each method expects one
 * configuration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Implements StreamParser through parseChunk and reset; successive parseChunk calls share the
 * token buffer, the renderer holder and DiagramData, so one instance follows one document until
 * reset.
 */
public final class MermaidStreamParser implements StreamParser {
    /**
     * TokenBuffer whose lexer and scan state carry from one parseChunk call to the next; under the
     * other constructors it holds an InputProvider or a ClearableTable.
     */
    public final Object lexState;
    /**
     * Not final because flushPending replaces it on each call; under the two-argument constructor
     * it pairs the diagnostic context (source) with the deduper used by applyConfig (buffer).
     */
    public Object lexerContext;
    /**
     * Holder pairing the newline test used to split blocks (source) with the lexed tokens not yet
     * closed by a newline (buffer).
     */
    public final Object newlineFilter;
    /**
     * Blocks lexed while no renderer is chosen; once one is, they are sent ahead of newer blocks.
     */
    public final Object pendingTokens;
    public final Object tokenSink;
    /**
     * Its current field is the selected renderer, read by getRenderer; it stays null until a
     * diagram type is detected or a final call forces the default.
     */
    public final Object layoutHolder;
    /**
     * Detected from the first line that yields a type and kept until reset; it decides which
     * styling statements are taken out of the text.
     */
    public Object activeDiagramType;
    /**
     * DiagramData with the held-back text, header flag, front-matter settings, style maps,
     * accumulated diagnostics and cached config map.
     */
    public final Object streamState;
    public final Object stateTable;

    /**
     * Streaming configuration used by parseChunk, reset, buildConfigMap and applyConfig.
     * stateTable is built over the same DiagramData as streamState, and layoutHolder over
     * tokenSink, so reset reaches the objects parseChunk works on.
     */
    public MermaidStreamParser(DiagnosticContext context, ParserConfig config) {
        this.lexState = new TokenBuffer(25);
        this.lexerContext = new Holder(context);
        // Block splitting calls StatementParser.isNewlineToken through this reference on every
        // buffered token.
        this.newlineFilter = new Holder(new MethodRef(1, StatementParser.INSTANCE, StatementParser.class, "isNewlineToken",
                "isNewlineToken(Lcom/hrm/diagram/core/streaming/Token;)Z", 0, 0, 3));
        this.pendingTokens = new ArrayList<>();
        this.tokenSink = new LayoutState(context, config);
        this.layoutHolder = new LayoutState(7, this.tokenSink);
        this.streamState = new DiagramData();
        this.stateTable = new WrapperHelper(12, this.streamState);
    }

    /**
     * Pipeline configuration for runPipeline only: each stage goes into one of the shared fields,
     * and activeDiagramType holds a check stage rather than a detected type.
     */
    public MermaidStreamParser(InputProvider sourceFactory,
                               InputProvider selector,
                               StageTransform renderer,
                               FiveArgFunction blockProcessor,
                               Renderer nodeProcessor,
                               StageTransform edgeProcessor,
                               CheckStage keywordPatterns,
                               CheckStage themeExtractor,
                               FiveArgFunction tokenProducer) {
        this.lexState = sourceFactory;
        this.lexerContext = selector;
        this.newlineFilter = renderer;
        this.pendingTokens = blockProcessor;
        this.tokenSink = nodeProcessor;
        this.layoutHolder = edgeProcessor;
        this.activeDiagramType = keywordPatterns;
        this.streamState = themeExtractor;
        this.stateTable = tokenProducer;
    }

    /**
     * Layout-table configuration for flushPending, clearTable, checkRemoved and firstValue;
     * lexerContext is left null, so the first flushPending call has no previous key index.
     */
    public MermaidStreamParser() {
        long[] emptyGroup = ScatterDefaults.EMPTY_GROUP;
        this.lexState = new ClearableTable();
        KeySet emptySet = SetDefaults.EMPTY;
        this.newlineFilter = new KeySet();
        this.pendingTokens = new ArrayList<>();
        this.tokenSink = new ArrayList<>();
        this.layoutHolder = new ArrayList<>();
        this.activeDiagramType = new ArrayList<>();
        this.streamState = new ArrayList<>();
        this.stateTable = new LookupHolder(this);
    }

    /**
     * Finds {@code node:::class1,class2} shorthands before any {@code %%} comment, blanks them out of the line
     * and returns the cleaned line with the class assignments, or null when the line has none.
     */
    public static InlineClassResult parseInlineClasses(String line) {
        // Only text before the first %% counts; with none the whole line does. Nothing past this
        // point is read or blanked.
        int mermaidEnd = StringUtils.indexOf(line, "%%", 0, false, 6);
        if (mermaidEnd < 0) {
            mermaidEnd = line.length();
        }
        int startChar = StringUtils.indexOf(line, ":::", 0, false, 4);
        // A line whose first ::: sits inside the %% comment has nothing to parse.
        if (startChar < 0 || startChar >= mermaidEnd) return null;

        ArrayList diagnostics = new ArrayList();
        StringBuilder cleaned = new StringBuilder(line);
        ArrayList appliedClasses = new ArrayList();
        int searchFrom = 0;

        // Each pass handles one ::: and moves searchFrom past what it consumed, so the loop stops
        // after the last ::: before mermaidEnd.
        while (true) {
            int idx = StringUtils.indexOf(line, ":::", searchFrom, false, 4);
            if (idx < 0 || idx >= mermaidEnd) break;

            // Walk back over spaces, then over id characters (letters, digits, _ and -), so 'A
            // :::x' still binds to A; nodeStop is one past the id's last character.
            int nodeStart = idx - 1;
            while (nodeStart >= 0 && CharUtils.isWhitespace(line.charAt(nodeStart))) nodeStart--;
            int nodeStop = nodeStart + 1;
            while (nodeStart >= 0) {
                char c = line.charAt(nodeStart);
                if (Character.isLetterOrDigit(c) || c == '_' || c == '-') nodeStart--; else break;
            }
            nodeStart++;

            // No id before the ::: (for example a line starting with ':::x'): skip the three
            // colons and keep searching.
            if (nodeStart >= nodeStop) { searchFrom = idx + 3; continue; }
            String nodeId = line.substring(nodeStart, nodeStop);

            // The class list is the run of id characters and commas right after the :::, never
            // crossing mermaidEnd.
            int classStart = idx + 3;
            int classEnd = classStart;
            while (classEnd < mermaidEnd) {
                char c = line.charAt(classEnd);
                if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == ',') classEnd++; else break;
            }
            // Nothing follows the :::, so resume at classStart to find the next occurrence.
            if (classEnd <= classStart) { searchFrom = classStart; continue; }

            String classListStr = line.substring(classStart, classEnd);
            // Split on commas, trim, and drop empty names, so 'a,,b' gives [a, b] and ',' gives
            // nothing.
            Iterable classItems = (Iterable) StringUtils.split(classListStr, new char[]{','}, 6);
            ArrayList classes = new ArrayList(CollectionUtils.sizeOrDefault(classItems, 10));
            for (String raw : (Iterable<String>) classItems) FormatUtils.addTrimmed(raw, classes);
            ArrayList cleanedClasses = new ArrayList();
            int classCount = classes.size();
            for (int k = 0; k < classCount; k++) {
                Object raw = classes.get(k);
                if (((String) raw).length() > 0) cleanedClasses.add(raw);
            }

            // A list made only of separators adds no assignment but records a MERMAID-W012 warning
            // naming the node.
            if (!cleanedClasses.isEmpty()) {
                NodeId resolvedNodeId = FormatUtils.toNodeId(nodeId, nodeId);
                appliedClasses.add(new KeyValue(resolvedNodeId, cleanedClasses));
            } else {
                String warnMsg = MathUtils.concat("Invalid ::: class list for '", nodeId, "' ignored");
                Severity warnSev = Severity.WARNING;
                diagnostics.add(new Diagnostic(warnSev, warnMsg, "MERMAID-W012"));
            }

            // Blank the ::: and its class list but keep the node id, so the cleaned line keeps its
            // length and lexer offsets after it stay valid. Example: 'A:::hot,cold --> B' becomes
            // 'A', eleven spaces, ' --> B', with assignment (A, [hot, cold]).
            for (; idx < classEnd; idx++) { cleaned.setCharAt(idx, ' '); }
            searchFrom = classEnd;
        }

        // Warnings alone are not returned: a line whose every class list was empty gives null and
        // is treated as plain text by parseChunk.
        if (appliedClasses.isEmpty()) return null;
        String modifiedLine = cleaned.toString();
        return new InlineClassResult(modifiedLine, appliedClasses, diagnostics);
    }

    /**
     * Adds the item's size with spacing to every lane in [lane, lane + span) and returns the
     * largest new total among those lanes only. Example: sizes {10, 4, 7}, lane 1, span 2, size 5
     * gives {10, 9, 12} and returns 12. A span of 0 returns 0; lanes past the array end throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int fillMaxLevel(int[] sizes, StaggeredItem node) {
        int start = node.lane();
        int end = start + node.span();
        int max = 0;
        for (int idx = start; idx < end; idx++) {
            sizes[idx] += node.sizeWithSpacing();
            max = Math.max(max, sizes[idx]);
        }
        return max;
    }

    /**
     * Returns the two-argument configuration to its state before the first chunk, so the next
     * parseChunk at offset 0 reads front matter again, re-detects the diagram type and picks a
     * renderer anew.
     */
    @Override
    public void reset() {
        ((DiagnosticDeduper) ((Holder) this.lexerContext).buffer).seen.clear();
        ((ArrayList) ((Holder) this.newlineFilter).buffer).clear();
        ((ArrayList) this.pendingTokens).clear();
        // The chosen renderer is reset before being dropped, then the holder's cache is cleared
        // too.
        LayoutState holder = (LayoutState) this.layoutHolder;
        Resettable current = (Resettable) holder.current;
        if (current != null) {
            current.reset();
        }
        holder.current = null;
        holder.cache = null;
        // stateTable was built over streamState in the constructor, so these writes are what
        // parseChunk reads next.
        DiagramData diagramData = (DiagramData) ((WrapperHelper) this.stateTable).get();
        diagramData.pendingText = "";
        diagramData.headerParsed = false;
        diagramData.styleConfig = null;
        diagramData.classDefs.clear();
        diagramData.classAssignments.clear();
        diagramData.nodeStyles.clear();
        diagramData.defaultLinkStyle = null;
        diagramData.linkStyles.clear();
        // Tables already handed to a renderer are pointed at the shared empty map rather than
        // cleared in place.
        LookupTables lookupTables = diagramData.styleTables;
        BlankMap emptyMap = BlankMap.INSTANCE;
        lookupTables.classDefs = emptyMap;
        lookupTables.classes = emptyMap;
        lookupTables.styles = emptyMap;
        lookupTables.defaultLinkStyle = null;
        lookupTables.linkStyles = emptyMap;
        diagramData.diagnostics.clear();
        // An empty configCache tells buildConfigMap to rebuild.
        diagramData.configCache = emptyMap;
        this.activeDiagramType = null;
    }

    /**
     * Handles one piece of text. Offsets are computed as combined index plus highWatermark minus
     * the held-back length, so highWatermark must be the absolute offset where addedText begins.
     * Example: 5 held-back characters and highWatermark 20 give oldLength 15, so a run at combined
     * index 3 starts at 18. Returns a stub layout while no renderer is chosen, otherwise the
     * renderer's output passed through applyConfig.
     */
    @Override
    public ScopeLayout parseChunk(ScopeInput previous,
                                  String addedText,
                                  int highWatermark,
                                  long seed,
                                  boolean isFinal) {
        TokenBuffer sourceFactory = (TokenBuffer) this.lexState;
        LayoutState selector = (LayoutState) this.layoutHolder;
        Holder blockProcessor = (Holder) this.newlineFilter;
        ArrayList nodeProcessor = (ArrayList) this.pendingTokens;
        StringBuilder sb = new StringBuilder();
        DiagramData diagramData = (DiagramData) this.streamState;
        String pendingText = diagramData.pendingText;
        LookupTables lookupTables = diagramData.styleTables;
        Map linkStyles = diagramData.linkStyles;
        Map nodeStyles = diagramData.nodeStyles;
        Map classDefs = diagramData.classDefs;
        LinkedHashMap classAssignments = diagramData.classAssignments;
        // Held-back text from the last call (an unfinished line or unclosed front matter) goes
        // ahead of the new text and is cleared; whatever is still unfinished is stored again
        // below.
        String combinedDiagramText = sb.append(pendingText).append((CharSequence) addedText).toString();
        int oldLength = highWatermark - diagramData.pendingText.length();
        diagramData.pendingText = "";

        ArrayList collected = new ArrayList();
        boolean headerParsed = diagramData.headerParsed;
        BlankList emptyList = BlankList.INSTANCE;
        BlankMap emptyMap = BlankMap.INSTANCE;
        int scanPos = 0;
        ParsedLines parsedLines;

        // The labeled block lets the unclosed-front-matter case leave with empty segments while
        // still running the diagnostic and lexer steps after it.
        parse: {
            int pos;
            // Front matter is looked for only until headerParsed is set, and only when this text
            // starts the document.
            if (!headerParsed && oldLength == 0) {
                // Front matter runs from the leading "---" to the next "---" line.
                FrontmatterStrip strippedFm;
                frontmatter: {
                    if (StringSearch.startsWith(combinedDiagramText, "---", false)) {
                        while (true) {
                            int nl = StringUtils.indexOfChar(combinedDiagramText, '\n', scanPos, 4);
                            // No closing line among the complete lines yet, so strippedFm ends up
                            // null.
                            if (nl < 0) {
                                break;
                            }
                            String line = StringUtils.trim(combinedDiagramText.substring(scanPos, nl)).toString();
                            // scanPos != 0 skips the opening line, so the first later line
                            // trimming to '---' closes the block; the closing newline is included
                            // so pos lands on the next line.
                            if (scanPos != 0 && CoroutineUtils.equal(line, "---")) {
                                nl++;
                                String frontmatterText = combinedDiagramText.substring(0, nl);
                                strippedFm = new FrontmatterStrip(frontmatterText, nl);
                                break frontmatter;
                            }
                            scanPos = nl + 1;
                        }
                    }
                    strippedFm = null;
                }
                if (strippedFm != null) {
                    // Set even when the block holds nothing usable, so front matter is never read
                    // twice.
                    diagramData.headerParsed = true;
                    pos = strippedFm.endIndex;
                    // Lines are trimmed at the end and blank ones dropped; the rest must still
                    // begin and end with '---' for any setting to be read.
                    Iterable configLines = (Iterable) StringUtils.lines(strippedFm.text);
                    int capacity = CollectionUtils.sizeOrDefault(configLines, 10);
                    ArrayList lines = new ArrayList(capacity);
                    for (String line : (Iterable<String>) configLines) {
                        lines.add(StringUtils.trimEnd(line).toString());
                    }
                    ArrayList validLines = new ArrayList();
                    int lineCount = lines.size();
                    for (int k = 0; k < lineCount; k++) {
                        Object line = lines.get(k);
                        if (!StringUtils.isBlank((String) line)) {
                            validLines.add(line);
                        }
                    }
                    ConfigResult result;
                    // With front matter found but no valid delimiters, result stays null and pos
                    // still skips the block.
                    if (!validLines.isEmpty() && CoroutineUtils.equal(StringUtils.trim((String) CollectionKt.first(validLines)).toString(), "---") && CoroutineUtils.equal(StringUtils.trim((String) CollectionKt.last(validLines)).toString(), "---")) {
                        LinkedHashMap configMap = new LinkedHashMap();
                        LinkedHashMap configMapTop = new LinkedHashMap();
                        String selectedTheme = null;
                        String section = null;
                        String currentParentKey = null;
                        int configIndent = -1;
                        int themeVarsIndent = -1;
                        int currentParentIndent = -1;
                        int sectionIndent = -1;
                        boolean insideThemeVars = false;
                        boolean insideConfig = false;
                        // Only lines between the delimiters are scanned; remembered indents tell
                        // whether a key sits under config, themeVariables, a parent key inside
                        // themeVariables, or one of five named sections.
                        for (String lineStr : (List<String>) CollectionKt.withoutLast(CollectionKt.drop(validLines, 1))) {
                            int len = lineStr.length();
                            // Leading whitespace count, compared against the remembered indents of
                            // config, themeVariables, the parent key and the section.
                            int indent = 0;
                            while (true) {
                                if (indent >= len) {
                                    indent = -1;
                                    break;
                                }
                                if (!CharUtils.isWhitespace(lineStr.charAt(indent))) {
                                    break;
                                }
                                indent++;
                            }
                            if (indent < 0) indent = 0;
                            String trimmed = StringUtils.trim(lineStr).toString();

                            // Lines starting with # are comments.
                            if (StringSearch.startsWith(trimmed, "#", false)) { continue; }
                            // Until config: is seen, a displayMode key at any indent becomes
                            // gantt.displayMode in the top-level map.
                            if (!insideConfig) {
                                KeyValue kv = LayoutMetricsFactory.parseKeyValue(trimmed);
                                if (kv != null) {
                                    String k = (String) kv.first;
                                    String v = LayoutMetricsFactory.unquote((String) kv.second);
                                    if (CoroutineUtils.equal(k, "displayMode")) { configMapTop.put("gantt.displayMode", v); }
                                }
                            }
                            // A later config: at the same or smaller indent starts a new config
                            // scope; one nested deeper is not treated as a header.
                            if (trimmed.equals("config:") && (configIndent < 0 || indent <= configIndent)) {
                                configIndent = indent; insideThemeVars = false; insideConfig = true; continue;
                            }
                            if (!insideConfig) { continue; }
                            // themeVariables: under config switches to collecting theme values and
                            // drops any open section or parent key.
                            if (trimmed.equals("themeVariables:") && indent > configIndent) { themeVarsIndent = indent; section = null; currentParentKey = null; insideThemeVars = true; continue; }
                            // A line no deeper than the open parent inside themeVariables closes
                            // that parent.
                            if (insideThemeVars && currentParentKey != null && indent <= currentParentIndent) { currentParentKey = null; }
                            // Inside themeVariables a key ending in ':' opens a parent; its
                            // children are stored flat under their own names, without the parent's
                            // name.
                            if (insideThemeVars && indent > themeVarsIndent && StringSearch.endsWith(trimmed, ":", false)) { String stripped = FormatUtils.stripSuffix(trimmed, ":"); currentParentKey = stripped.length() > 0 ? stripped : null; currentParentIndent = indent; continue; }
                            // A header naming timeline, xyChart, kanban, quadrantChart or gantt
                            // opens a section whose keys are stored as section.key; any other
                            // header goes on to parseKeyValue below.
                            if (indent > configIndent && StringSearch.endsWith(trimmed, ":", false)) { String b = FormatUtils.stripSuffix(trimmed, ":"); if (ArrayUtil.toSet(new String[]{"timeline", "xyChart", "kanban", "quadrantChart", "gantt"}).contains(b)) { sectionIndent = indent; section = b; insideThemeVars = false; continue; } }
                            KeyValue kv = LayoutMetricsFactory.parseKeyValue(trimmed);
                            if (kv == null) { continue; }
                            String k = (String) kv.first; String v = LayoutMetricsFactory.unquote((String) kv.second);
                            // Example: with config: at indent 0, '  theme: dark' sets
                            // selectedTheme, '    primaryColor: x' under '  themeVariables:' goes
                            // to configMap, and '    barHeight: 20' under '  gantt:' becomes
                            // gantt.barHeight in configMapTop.
                            if (!insideThemeVars && section == null && indent > configIndent) {
                                if (CoroutineUtils.equal(k, "theme")) { selectedTheme = v; }
                            } else if (insideThemeVars && indent > themeVarsIndent) {
                                if (currentParentKey != null && indent > currentParentIndent) configMap.put(k, v);
                                else if (currentParentKey == null) configMap.put(k, v);
                            } else {
                                // A key at or above the themeVariables indent ends that scope; if
                                // it is theme it still selects the theme.
                                if (insideThemeVars && indent <= themeVarsIndent) { if (CoroutineUtils.equal(k, "theme")) { selectedTheme = v; } currentParentKey = null; insideThemeVars = false; continue; }
                                // Keys deeper than the section go in as section.key; a key at or
                                // above its indent closes the section and counts only if it is
                                // theme.
                                if (section != null && indent > sectionIndent) configMapTop.put(section + "." + k, v);
                                else if (section != null && indent <= sectionIndent) { if (CoroutineUtils.equal(k, "theme")) { selectedTheme = v; } section = null; }
                            }
                        }

                        ArrayList cfgDiagnostics = new ArrayList();
                        MermaidTheme mermaidTheme = null;
                        // Theme names match case-insensitively after trailing space and
                        // surrounding quotes are removed; an unknown name adds a warning and
                        // leaves the theme unset.
                        if (selectedTheme != null) {
                            String stripped = StringUtils.trimChars(StringUtils.trimEnd(selectedTheme).toString(), '\'', '"').toLowerCase(Locale.ROOT);
                            switch (stripped) {
                                case "forest": mermaidTheme = MermaidTheme.Forest; break;
                                case "base": mermaidTheme = MermaidTheme.Base; break;
                                case "dark": mermaidTheme = MermaidTheme.Dark; break;
                                case "default": mermaidTheme = MermaidTheme.Default; break;
                                case "neutral": mermaidTheme = MermaidTheme.Neutral; break;
                                default: cfgDiagnostics.add(LayoutMetricsFactory.warning("Unknown Mermaid theme '" + selectedTheme + "' (ignored)", "MERMAID-W012")); break;
                            }
                        }
                        ThemeConfig themeConfig = null;
                        // Typed fields are read from themeVariables while the whole map is also
                        // kept as raw entries; parseColor and parseFontSize receive cfgDiagnostics
                        // for their messages.
                        if (!configMap.isEmpty()) {
                            Map cfg = MapUtil.copyOf(configMap);
                            Boolean darkMode = null;
                            String darkModeRaw = (String) configMap.get("darkMode");
                            // darkMode accepts only true or false (quotes stripped, any case);
                            // anything else leaves it null.
                            if (darkModeRaw != null) { String n = StringUtils.trimChars(StringUtils.trimEnd(darkModeRaw).toString(), '\'', '"').toLowerCase(Locale.ROOT); switch (n) { case "true": darkMode = Boolean.TRUE; break; case "false": darkMode = Boolean.FALSE; break; } }
                            ColorValue background = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "background");
                            String fontFamily = null;
                            String ffRaw = (String) configMap.get("fontFamily");
                            // A font family that is empty after stripping quotes counts as unset.
                            if (ffRaw != null) { String ff = StringUtils.trimEnd(ffRaw).toString(); if (ff != null) { String unquoted = StringUtils.trimChars(ff, '\'', '"'); if (unquoted != null && unquoted.length() > 0) { fontFamily = unquoted; } } }
                            Float fontSizePx = null;
                            String fsRaw = (String) configMap.get("fontSize");
                            if (fsRaw != null) fontSizePx = LayoutMetricsFactory.parseFontSize(fsRaw, cfgDiagnostics);
                            ColorValue primaryColor = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "primaryColor");
                            ColorValue primaryTextColor = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "primaryTextColor");
                            ColorValue primaryBorderColor = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "primaryBorderColor");
                            ColorValue lineColor = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "lineColor");
                            ColorValue textColor = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "textColor");
                            ColorValue nodeBorder = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "nodeBorder");
                            ColorValue clusterBkg = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "clusterBkg");
                            ColorValue clusterBorder = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "clusterBorder");
                            ColorValue defaultLinkColor = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "defaultLinkColor");
                            ColorValue titleColor = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "titleColor");
                            ColorValue edgeLabelBackground = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "edgeLabelBackground");
                            ColorValue nodeTextColor = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "nodeTextColor");
                            ColorValue actorBkg = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "actorBkg");
                            ColorValue actorBorder = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "actorBorder");
                            ColorValue actorTextColor = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "actorTextColor");
                            ColorValue signalColor = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "signalColor");
                            ColorValue signalTextColor = LayoutMetricsFactory.parseColor(configMap, cfgDiagnostics, "signalTextColor");
                            themeConfig = new ThemeConfig(cfg, darkMode, background, fontFamily, fontSizePx, primaryColor, primaryTextColor, primaryBorderColor, lineColor, textColor, nodeBorder, clusterBkg, clusterBorder, defaultLinkColor, titleColor, edgeLabelBackground, nodeTextColor, actorBkg, actorBorder, actorTextColor, signalColor, signalTextColor);
                        }
                        // Front matter that sets nothing known gives no result, so styleConfig and
                        // the cache stay as they were.
                        if (mermaidTheme != null || themeConfig != null || !configMapTop.isEmpty()) {
                            Map modeConfigs = MapUtil.copyOf(configMapTop);
                            ThemeSettings themeSettings = new ThemeSettings(mermaidTheme, themeConfig, modeConfigs);
                            result = new ConfigResult(themeSettings, cfgDiagnostics);
                        } else {
                            result = null;
                        }
                    } else { result = null; }

                    // Front-matter diagnostics join this call's list, and the cache is emptied so
                    // buildConfigMap picks up the new settings.
                    if (result != null) {
                        diagramData.styleConfig = result.settings;
                        CollectionKt.addAll(collected, result.diagnostics);
                        diagramData.configCache = emptyMap;
                    }
                } else {
                    // An opening '---' without its closing line keeps the whole text for the next
                    // call and lexes nothing. On the final call the text is instead read as plain
                    // diagram text from position 0.
                    if (StringSearch.startsWith(combinedDiagramText, "---", false) && !isFinal) {
                        // Wait for the rest of the front matter.
                        diagramData.pendingText = combinedDiagramText;
                        parsedLines = new ParsedLines(emptyList, emptyList);
                        break parse;
                    }
                    diagramData.headerParsed = true;
                    pos = 0;
                }
            } else {
                // Later chunks, or a first chunk once headerParsed is set, start at the beginning
                // of the combined text.
                pos = 0;
            }

            // pendingMermaidStart marks where the current run of ordinary lines began; a run
            // becomes one LineToken when a styling statement interrupts it or at the end.
            ArrayList tokens = new ArrayList();
            Integer pendingMermaidStart = null;
            int nlIdx;

            // Only lines ending in a newline are handled here; pos stops at the start of the
            // unfinished last line, if any.
            for (; pos < combinedDiagramText.length(); pos = nlIdx) {
                nlIdx = StringUtils.indexOfChar(combinedDiagramText, '\n', pos, 4);
                if (nlIdx < 0) break;
                nlIdx++;
                String lineWithNl = combinedDiagramText.substring(pos, nlIdx);
                String lineTrimmed = StringUtils.trimStart(lineWithNl).toString();

                // The diagram type is set by the first line that yields one; until then each line
                // is tried in turn.
                if ((DiagramBackend) this.activeDiagramType == null) {
                    String lf = StringUtils.trimEnd(lineTrimmed).toString();
                    this.activeDiagramType = LayoutState.detectDiagramType(lf);
                }

                DiagramBackend diagramTypeForLine = (DiagramBackend) this.activeDiagramType;
                // The backend decides which statements are taken out: classDef, style and
                // linkStyle need supportsStyleStatements, while class and ::: need
                // supportsClassStatements.
                boolean isFlowChartDiagram = WrapperHelper.supportsStyleStatements(diagramTypeForLine);
                boolean isClassDiagramLine = WrapperHelper.supportsClassStatements((DiagramBackend) this.activeDiagramType);
                boolean isContentLine = WrapperHelper.supportsClassStatements((DiagramBackend) this.activeDiagramType);

                // Statement lines never reach the lexer, even when parsing returns null; ordinary
                // lines before them are flushed as one segment. Example for a style-capable
                // backend: 'A-->B', 'classDef x ...', 'B-->C' gives segments 'A-->B' and, later,
                // 'B-->C', each with its newline.
                if (isFlowChartDiagram && StringSearch.startsWith(lineTrimmed, "classDef ", false)) {
                    if (pendingMermaidStart != null && pendingMermaidStart < pos) {
                        String chunk = combinedDiagramText.substring(pendingMermaidStart, pos);
                        tokens.add(new LineToken(chunk, pendingMermaidStart + oldLength, pos + oldLength));
                    }
                    pendingMermaidStart = null;
                    ClassDefBlock parsed = StatementParser.parseClassDef(StringUtils.trim(lineTrimmed).toString());
                    if (parsed != null) {
                        // A later definition with the same class name replaces the earlier one.
                        for (ClassDefEntry style : (List<ClassDefEntry>) parsed.entries) classDefs.put(style.name, style.style);
                        CollectionKt.addAll(collected, (Iterable) parsed.diagnostics);
                        diagramData.configCache = emptyMap;
                    }
                } else if (isClassDiagramLine && StringSearch.startsWith(lineTrimmed, "class ", false)) {
                    if (pendingMermaidStart != null && pendingMermaidStart < pos) {
                        String chunk = combinedDiagramText.substring(pendingMermaidStart, pos);
                        tokens.add(new LineToken(chunk, pendingMermaidStart + oldLength, pos + oldLength));
                    }
                    pendingMermaidStart = null;
                    ClassBlock parsed = StatementParser.parseClass(StringUtils.trim(lineTrimmed).toString());
                    if (parsed != null) {
                        // Class names are appended, so repeated class statements for a node
                        // accumulate, duplicates included.
                        for (String id : (List<String>) parsed.ids) {
                            NodeId nodeId = FormatUtils.toNodeId(id, id);
                            Object existing = classAssignments.get(nodeId);
                            if (existing == null) { existing = new ArrayList(); classAssignments.put(nodeId, existing); }
                            ((List) existing).addAll((Collection) parsed.classNames);
                        }
                        CollectionKt.addAll(collected, (Iterable) parsed.diagnostics);
                        diagramData.configCache = emptyMap;
                    }
                } else if (isFlowChartDiagram && StringSearch.startsWith(lineTrimmed, "style ", false)) {
                    if (pendingMermaidStart != null && pendingMermaidStart < pos) {
                        String chunk = combinedDiagramText.substring(pendingMermaidStart, pos);
                        tokens.add(new LineToken(chunk, pendingMermaidStart + oldLength, pos + oldLength));
                    }
                    pendingMermaidStart = null;
                    StyleBlock parsed = StatementParser.parseStyle(StringUtils.trim(lineTrimmed).toString());
                    if (parsed != null) {
                        // A later style statement for the same node replaces its earlier style.
                        for (String id : (List<String>) parsed.ids) { NodeId nodeId = FormatUtils.toNodeId(id, id); nodeStyles.put(nodeId, parsed.style); }
                        CollectionKt.addAll(collected, (Iterable) parsed.diagnostics);
                        diagramData.configCache = emptyMap;
                    }
                } else if (isFlowChartDiagram && StringSearch.startsWith(lineTrimmed, "linkStyle ", false)) {
                    if (pendingMermaidStart != null && pendingMermaidStart < pos) {
                        String chunk = combinedDiagramText.substring(pendingMermaidStart, pos);
                        tokens.add(new LineToken(chunk, pendingMermaidStart + oldLength, pos + oldLength));
                    }
                    pendingMermaidStart = null;
                    LinkStyleBlock parsed = StatementParser.parseLinkStyle(StringUtils.trim(lineTrimmed).toString());
                    if (parsed != null) {
                        ClassDefValue style = parsed.style;
                        // linkStyle default sets the fallback link style; numbered forms set each
                        // listed index, later statements replacing earlier ones.
                        if (parsed.isDefault) {
                            diagramData.defaultLinkStyle = style;
                        } else {
                            for (Number rawNum : (List<Number>) parsed.indices) linkStyles.put(rawNum.intValue(), style);
                        }
                        CollectionKt.addAll(collected, (Iterable) parsed.diagnostics);
                        diagramData.configCache = emptyMap;
                    }
                } else if (isContentLine && StringUtils.contains(lineTrimmed, ":::", false)) {
                    InlineClassResult parsed = parseInlineClasses(lineWithNl);
                    if (parsed != null) {
                        if (pendingMermaidStart != null && pendingMermaidStart < pos) {
                            String chunk = combinedDiagramText.substring(pendingMermaidStart, pos);
                            tokens.add(new LineToken(chunk, pendingMermaidStart + oldLength, pos + oldLength));
                        }
                        ArrayList localClassApps = parsed.assignments;
                        int appCount = localClassApps.size();
                        for (int k = 0; k < appCount; k++) {
                            KeyValue pair = (KeyValue) localClassApps.get(k);
                            String key = ((NodeId) pair.first).value;
                            List refs = (List) pair.second;
                            NodeId nodeRef = new NodeId(key);
                            Object existing = classAssignments.get(nodeRef);
                            if (existing == null) { existing = new ArrayList(); classAssignments.put(nodeRef, existing); }
                            ((List) existing).addAll((Collection) refs);
                        }
                        String modified = parsed.text;
                        tokens.add(new LineToken(modified, pos + oldLength, nlIdx + oldLength));
                        CollectionKt.addAll(collected, parsed.diagnostics);
                        diagramData.configCache = emptyMap;
                        // The next run starts after this line; the check pendingMermaidStart < pos
                        // keeps an empty segment from being emitted when another special line
                        // follows at once.
                        pendingMermaidStart = nlIdx;
                        continue;
                    }
                    // A ::: that gave no assignment, such as one inside a %% comment, leaves the
                    // line as ordinary text.
                    if (pendingMermaidStart == null) { pendingMermaidStart = pos; }
                } else {
                    if (pendingMermaidStart == null) pendingMermaidStart = pos;
                }
            }

            // The last line without a newline, or empty when the text ended with one.
            String remaining = combinedDiagramText.substring(pos);
            // On the final call the last line gets the same statement handling; otherwise it is
            // held back whole, so no statement is judged from half a line.
            if (isFinal) {
                if (remaining.length() > 0) {
                    String trimmedRem = StringUtils.trimStart(remaining).toString();
                    DiagramBackend fileType = (DiagramBackend) this.activeDiagramType;
                    boolean isFlowChartDiagram2 = WrapperHelper.supportsStyleStatements(fileType);
                    boolean isClassDiagramLine2 = WrapperHelper.supportsClassStatements((DiagramBackend) this.activeDiagramType);
                    boolean isContentLine2 = WrapperHelper.supportsClassStatements((DiagramBackend) this.activeDiagramType);
                    if (isFlowChartDiagram2 && StringSearch.startsWith(trimmedRem, "classDef ", false)) {
                        if (pendingMermaidStart != null && pendingMermaidStart < pos) tokens.add(new LineToken(combinedDiagramText.substring(pendingMermaidStart, pos), pendingMermaidStart + oldLength, pos + oldLength));
                        pendingMermaidStart = null;
                        ClassDefBlock parsed = StatementParser.parseClassDef(StringUtils.trim(trimmedRem).toString());
                        if (parsed != null) {
                            for (ClassDefEntry style : (List<ClassDefEntry>) parsed.entries) classDefs.put(style.name, style.style);
                            CollectionKt.addAll(collected, (Iterable) parsed.diagnostics);
                            diagramData.configCache = emptyMap;
                        }
                    } else if (isClassDiagramLine2 && StringSearch.startsWith(trimmedRem, "class ", false)) {
                        if (pendingMermaidStart != null && pendingMermaidStart < pos) tokens.add(new LineToken(combinedDiagramText.substring(pendingMermaidStart, pos), pendingMermaidStart + oldLength, pos + oldLength));
                        pendingMermaidStart = null;
                        ClassBlock parsed = StatementParser.parseClass(StringUtils.trim(trimmedRem).toString());
                        if (parsed != null) {
                            for (String id : (List<String>) parsed.ids) {
                                NodeId nodeId = FormatUtils.toNodeId(id, id);
                                Object existing = classAssignments.get(nodeId);
                                if (existing == null) { existing = new ArrayList(); classAssignments.put(nodeId, existing); }
                                ((List) existing).addAll((Collection) parsed.classNames);
                            }
                            CollectionKt.addAll(collected, (Iterable) parsed.diagnostics);
                            diagramData.configCache = emptyMap;
                        }
                    } else if (isFlowChartDiagram2 && StringSearch.startsWith(trimmedRem, "style ", false)) {
                        if (pendingMermaidStart != null && pendingMermaidStart < pos) tokens.add(new LineToken(combinedDiagramText.substring(pendingMermaidStart, pos), pendingMermaidStart + oldLength, pos + oldLength));
                        pendingMermaidStart = null;
                        StyleBlock parsed = StatementParser.parseStyle(StringUtils.trim(trimmedRem).toString());
                        if (parsed != null) {
                            for (String id : (List<String>) parsed.ids) { NodeId nodeId = FormatUtils.toNodeId(id, id); nodeStyles.put(nodeId, parsed.style); }
                            CollectionKt.addAll(collected, (Iterable) parsed.diagnostics);
                            diagramData.configCache = emptyMap;
                        }
                    } else if (isFlowChartDiagram2 && StringSearch.startsWith(trimmedRem, "linkStyle ", false)) {
                        if (pendingMermaidStart != null && pendingMermaidStart < pos) tokens.add(new LineToken(combinedDiagramText.substring(pendingMermaidStart, pos), pendingMermaidStart + oldLength, pos + oldLength));
                        pendingMermaidStart = null;
                        LinkStyleBlock parsed = StatementParser.parseLinkStyle(StringUtils.trim(trimmedRem).toString());
                        if (parsed != null) {
                            ClassDefValue style = parsed.style;
                            if (parsed.isDefault) {
                                diagramData.defaultLinkStyle = style;
                            } else {
                                for (Number rawNum : (List<Number>) parsed.indices) linkStyles.put(rawNum.intValue(), style);
                            }
                            CollectionKt.addAll(collected, (Iterable) parsed.diagnostics);
                            diagramData.configCache = emptyMap;
                        }
                    } else if (isContentLine2 && StringUtils.contains(trimmedRem, ":::", false)) {
                        InlineClassResult parsed = parseInlineClasses(remaining);
                        if (parsed != null) {
                            if (pendingMermaidStart != null && pendingMermaidStart < pos) tokens.add(new LineToken(combinedDiagramText.substring(pendingMermaidStart, pos), pendingMermaidStart + oldLength, pos + oldLength));
                            pendingMermaidStart = null;
                            ArrayList localClassApps = parsed.assignments;
                            int appCount = localClassApps.size();
                            for (int k = 0; k < appCount; k++) {
                                KeyValue pair = (KeyValue) localClassApps.get(k);
                                String key = ((NodeId) pair.first).value;
                                List refs = (List) pair.second;
                                NodeId nodeRef = new NodeId(key);
                                Object existing = classAssignments.get(nodeRef);
                                if (existing == null) { existing = new ArrayList(); classAssignments.put(nodeRef, existing); }
                                ((List) existing).addAll((Collection) refs);
                            }
                            String modifiedRem = parsed.text;
                            // The last line has no newline, so the segment ends at its start plus
                            // the cleaned length, which equals the original length.
                            int remOffset = oldLength + pos;
                            int remEnd = modifiedRem.length() + remOffset;
                            tokens.add(new LineToken(modifiedRem, remOffset, remEnd));
                            CollectionKt.addAll(collected, parsed.diagnostics);
                            diagramData.configCache = emptyMap;
                        } else {
                            if (pendingMermaidStart == null) pendingMermaidStart = pos;
                        }
                    } else {
                        if (pendingMermaidStart == null) pendingMermaidStart = pos;
                    }
                }
            } else {
                // Held back for the next call and not lexed now.
                diagramData.pendingText = remaining;
            }

            // Close the open run: on the final call it reaches the end of the text, otherwise it
            // stops before the held-back line. Example: 'A-->B', newline, 'B-->' when not final
            // gives the segment 'A-->B' with its newline and holds 'B-->'.
            if (pendingMermaidStart != null) {
                int mermaidEnd;
                if (isFinal) {
                    mermaidEnd = combinedDiagramText.length();
                } else {
                    mermaidEnd = pos;
                }
                if (mermaidEnd > pendingMermaidStart) {
                    String chunk = combinedDiagramText.substring(pendingMermaidStart, mermaidEnd);
                    int startOffset = pendingMermaidStart + oldLength;
                    int endOffset = oldLength + mermaidEnd;
                    tokens.add(new LineToken(chunk, startOffset, endOffset));
                }
            }

            parsedLines = new ParsedLines(tokens, collected);
        }

        // Diagnostics pile up in DiagramData until reset; configDiagnostics holds only this call's
        // and goes to applyConfig separately.
        ArrayList allDiagnostics = diagramData.diagnostics;
        List configDiagnostics = parsedLines.diagnostics;
        CollectionKt.addAll(allDiagnostics, (Iterable) configDiagnostics);
        List lineTokens = parsedLines.segments;
        // With no segment the lexer is still called with empty text at highWatermark, so it still
        // receives this call's isFinal flag.
        if (lineTokens.isEmpty()) {
            DiagramKind diagramKind = (DiagramKind) sourceFactory.lexer;
            DiagramKindState state = (DiagramKindState) sourceFactory.state;
            ScanResult scanResult = DiagramKind.scan(state, "", highWatermark, isFinal);
            sourceFactory.state = scanResult.state;
            ArrayList scanned = scanResult.tokens;
            CollectionKt.addAll((ArrayList) blockProcessor.buffer, scanned);
        } else {
            // Each segment is scanned at its absolute start offset, carrying the lexer state
            // across segments; only the last segment of a final call is scanned as final.
            Iterator it = ((Iterable) lineTokens).iterator();
            int idx = 0;
            while (it.hasNext()) {
                int next = idx + 1;
                LineToken v = (LineToken) it.next();
                String chunk = v.text;
                int offset = v.start;
                boolean fin = isFinal && idx == lineTokens.size() - 1;
                DiagramKind diagramKind = (DiagramKind) sourceFactory.lexer;
                DiagramKindState state = (DiagramKindState) sourceFactory.state;
                ScanResult scanResult = DiagramKind.scan(state, chunk, offset, fin);
                sourceFactory.state = scanResult.state;
                ArrayList scanned = scanResult.tokens;
                CollectionKt.addAll((ArrayList) blockProcessor.buffer, scanned);
                idx = next;
            }
        }

        // Split the token stream into blocks at newline tokens; the unfinished tail stays buffered.
        ArrayList incomplete = new ArrayList();
        ArrayList streamTokens = (ArrayList) blockProcessor.buffer;
        int tokenCount = streamTokens.size();
        int from = 0;
        for (int idx = 0; idx < tokenCount; idx++) {
            if ((Boolean) ((MethodRef) blockProcessor.source).call(streamTokens.get(idx))) {
                // Tokens between two newline tokens form one block; adjacent newlines make no
                // empty block. Example: [a, NL, NL, b, c] gives block [a] and leaves [b, c]
                // buffered.
                if (idx > from) incomplete.add(CollectionKt.toList((Iterable) streamTokens.subList(from, idx)));
                from = idx + 1;
            }
        }
        // On the final call trailing tokens become the last block; otherwise they are kept as the
        // start of the next block. residual is taken before clear() because subList is a view of
        // the same buffer.
        if (isFinal && from < streamTokens.size()) { incomplete.add(CollectionKt.toList((Iterable) streamTokens.subList(from, streamTokens.size()))); streamTokens.clear(); }
        else { List residual = from < streamTokens.size() ? CollectionKt.toList((Iterable) streamTokens.subList(from, streamTokens.size())) : emptyList; streamTokens.clear(); streamTokens.addAll((Collection) residual); }

        // The renderer is chosen first from the detected diagram type, then below from the first
        // token with kind other than 7 in each buffered or new block; the first block whose token
        // yields a type wins.
        if (getRenderer() == null) {
            DiagramBackend type = (DiagramBackend) this.activeDiagramType;
            if (type != null) selector.select(type);
        }

        if (getRenderer() == null) {
            ArrayList newBlocks = CollectionKt.plus(nodeProcessor, incomplete);
            int blockCount = newBlocks.size();
            for (int b = 0; b < blockCount; b++) {
                List refList = (List) newBlocks.get(b);
                Iterator refIt = ((Iterable) refList).iterator();
                DiagramBackendRef fallbackRef = null;
                while (refIt.hasNext()) {
                    DiagramBackendRef cand = (DiagramBackendRef) refIt.next();
                    if (cand.kind != 7) { fallbackRef = cand; break; }
                }
                if (fallbackRef != null) {
                    String typeStr = fallbackRef.text.toString();
                    DiagramBackend diagramType = LayoutState.detectDiagramType(typeStr);
                    if (diagramType != null) { selector.select(diagramType); break; }
                }
            }
            // Still no renderer: blocks wait in pendingTokens. A final call falls back to the
            // default type and renders everything buffered at once; earlier calls return an empty
            // layout carrying the seed and final flag.
            if (getRenderer() == null) {
                CollectionKt.addAll(nodeProcessor, incomplete);
                if (isFinal) {
                    DiagramSurface finalRenderer = (DiagramSurface) selector.select(((ValueSource) selector.defaultType).get());
                    // The block list is taken before the buffer is cleared, then config is set so
                    // the render call sees it.
                    List allBlocks = CollectionKt.toList(nodeProcessor);
                    nodeProcessor.clear();
                    finalRenderer.setConfig(buildConfigMap());
                    return applyConfig(finalRenderer.render(previous, allBlocks, seed, isFinal), configDiagnostics);
                }
                ScopeInput updatedScope = ScopeInput.copy(previous, null, null, null, seed, isFinal, 79);
                LayoutOptions streamOptions = new LayoutOptions(seed, emptyList, emptyList, emptyList, emptyList, isFinal);
                ScopedResult lookupContext = new ScopedResult(emptyList, updatedScope.seed);
                ScopeLayout stubResult = new ScopeLayout(updatedScope, streamOptions, lookupContext);
                return applyConfig(stubResult, configDiagnostics);
            }
        }
        ArrayList pendingBlocks;
        // Once a renderer exists, buffered blocks are sent ahead of this call's blocks and the
        // buffer is emptied.
        if (!nodeProcessor.isEmpty()) {
            pendingBlocks = new ArrayList(nodeProcessor);
            pendingBlocks.addAll(incomplete);
            nodeProcessor.clear();
        } else {
            pendingBlocks = incomplete;
        }
        // Style tables are refreshed from the current maps on every call that reaches the
        // renderer, so every statement seen so far applies to these blocks.
        lookupTables.classDefs = MapUtil.copyOf(classDefs);
        int capacity = MapUtil.capacityFor(classAssignments.size());
        // Each node's class list passes through toList, so the renderer's map is separate from the
        // map statements keep appending to.
        Map classNodeMap = new LinkedHashMap(capacity);
        for (Map.Entry classEntry : (Set<Map.Entry>) classAssignments.entrySet()) {
            classNodeMap.put(classEntry.getKey(), CollectionKt.toList((Iterable) classEntry.getValue()));
        }
        lookupTables.classes = classNodeMap;
        lookupTables.styles = MapUtil.copyOf(nodeStyles);
        lookupTables.defaultLinkStyle = diagramData.defaultLinkStyle;
        lookupTables.linkStyles = MapUtil.copyOf(linkStyles);
        // Style tables and config are set before render so this render call sees them.
        DiagramSurface renderer = getRenderer();
        renderer.setStyleTables(lookupTables);
        DiagramSurface renderer2 = getRenderer();
        renderer2.setConfig(buildConfigMap());
        DiagramSurface renderer3 = getRenderer();
        return applyConfig(renderer3.render(previous, pendingBlocks, seed, isFinal), configDiagnostics);
    }

    /**
     * Flattens front-matter settings and class definitions into string keys for renderers and
     * applyConfig, caching the map in configCache. Statement handling and new front matter reset
     * the cache to the empty map; an empty cache, including one whose rebuild came out empty, is
     * rebuilt on each call.
     */
    public Map buildConfigMap() {
        DiagramData diagramData = (DiagramData) this.streamState;
        Map existing = diagramData.configCache;
        LinkedHashMap classDefs = diagramData.classDefs;
        if (!existing.isEmpty()) {
            return diagramData.configCache;
        }
        Map flat = new LinkedHashMap();
        ThemeSettings settings = diagramData.styleConfig;
        if (settings != null) {
            // Written whenever front matter produced settings, even with no theme or theme values.
            flat.put("mermaid.styleModelVersion", "1");
            MermaidTheme theme = settings.theme;
            if (theme != null) { String t = theme.name().toLowerCase(Locale.ROOT); flat.put("mermaid.theme", t); }
            ThemeConfig tc = settings.themeConfig;
            if (tc != null) {
                Map raw = tc.raw;
                // Theme values become name=value lines joined by newlines under
                // mermaid.themeTokens; unset fields are skipped, and raw themeVariables entries
                // follow as raw.<key> lines in sorted key order so the text is stable.
                ArrayList lines = new ArrayList();
                Boolean dm = tc.darkMode; if (dm != null) lines.add("darkMode=" + dm.booleanValue());
                ColorValue bg = tc.background; if (bg != null) { FormatUtils.addColor(bg.value, "background=", lines); }
                String ff = tc.fontFamily; if (ff != null) lines.add("fontFamily=".concat(StringFormat.escape(ff)));
                Number fs = tc.fontSize; if (fs != null) lines.add("fontSizePx=".concat(StringFormat.formatFloat(fs.floatValue())));
                ColorValue pc = tc.primaryColor; if (pc != null) { FormatUtils.addColor(pc.value, "primaryColor=", lines); }
                ColorValue ptc = tc.primaryTextColor; if (ptc != null) { FormatUtils.addColor(ptc.value, "primaryTextColor=", lines); }
                ColorValue pbc = tc.primaryBorderColor; if (pbc != null) { FormatUtils.addColor(pbc.value, "primaryBorderColor=", lines); }
                ColorValue lc = tc.lineColor; if (lc != null) { FormatUtils.addColor(lc.value, "lineColor=", lines); }
                ColorValue tcolor = tc.textColor; if (tcolor != null) { FormatUtils.addColor(tcolor.value, "textColor=", lines); }
                ColorValue nb = tc.nodeBorder; if (nb != null) { FormatUtils.addColor(nb.value, "nodeBorder=", lines); }
                ColorValue cb = tc.clusterBkg; if (cb != null) { FormatUtils.addColor(cb.value, "clusterBkg=", lines); }
                ColorValue clb = tc.clusterBorder; if (clb != null) { FormatUtils.addColor(clb.value, "clusterBorder=", lines); }
                ColorValue dlc = tc.defaultLinkColor; if (dlc != null) { FormatUtils.addColor(dlc.value, "defaultLinkColor=", lines); }
                ColorValue tc2 = tc.titleColor; if (tc2 != null) { FormatUtils.addColor(tc2.value, "titleColor=", lines); }
                ColorValue elb = tc.edgeLabelBackground; if (elb != null) { FormatUtils.addColor(elb.value, "edgeLabelBackground=", lines); }
                ColorValue ntc = tc.nodeTextColor; if (ntc != null) { FormatUtils.addColor(ntc.value, "nodeTextColor=", lines); }
                ColorValue ab = tc.actorBkg; if (ab != null) { FormatUtils.addColor(ab.value, "actorBkg=", lines); }
                ColorValue abc = tc.actorBorder; if (abc != null) { FormatUtils.addColor(abc.value, "actorBorder=", lines); }
                ColorValue atc = tc.actorTextColor; if (atc != null) { FormatUtils.addColor(atc.value, "actorTextColor=", lines); }
                ColorValue sc = tc.signalColor; if (sc != null) { FormatUtils.addColor(sc.value, "signalColor=", lines); }
                ColorValue stc = tc.signalTextColor; if (stc != null) { FormatUtils.addColor(stc.value, "signalTextColor=", lines); }
                for (String k : (List<String>) CollectionKt.sorted((Iterable) raw.keySet())) { String kv = (String) raw.get(k); if (kv != null) lines.add("raw." + StringFormat.escape(k) + "=" + StringFormat.escape(kv)); }
                flat.put("mermaid.themeTokens", CollectionKt.joinToString(lines, "\n", null, null, null, 62));
            }
            // Section and displayMode settings are copied as mermaid.config.<key>, for example
            // mermaid.config.gantt.barHeight.
            for (Map.Entry e : (Set<Map.Entry>) settings.config.entrySet()) {
                String key = (String) e.getKey();
                String value = (String) e.getValue();
                flat.put("mermaid.config." + key, value);
            }
        }
        // Each class definition becomes 'name|k=v;k=v', one per line in sorted name order, listing
        // only set fields and then extra entries sorted by key; a class hot with only italic set
        // gives 'hot|italic=true'.
        if (!classDefs.isEmpty()) {
            ArrayList defLines = new ArrayList(classDefs.size());
            for (String k : (List<String>) CollectionKt.sorted((Iterable) classDefs.keySet())) {
                ClassDefValue v = (ClassDefValue) classDefs.get(k);
                if (v == null) continue;
                StringBuilder line = new StringBuilder().append(StringFormat.escape(k)).append('|');
                ArrayList parts = new ArrayList();
                ColorValue fill = v.fill;
                Map extra = v.extra;
                if (fill != null) { FormatUtils.addColor(fill.value, "fill=", parts); }
                ColorValue stroke = v.stroke; if (stroke != null) { FormatUtils.addColor(stroke.value, "stroke=", parts); }
                Number sw = v.strokeWidth; if (sw != null) parts.add("strokeWidthPx=".concat(StringFormat.formatFloat(sw.floatValue())));
                // Dash lengths are each formatted with formatFloat and joined with commas.
                List dash = v.dashArray; if (dash != null) parts.add("strokeDashArrayPx=".concat(CollectionKt.joinToString((Iterable) dash, ",", null, null, new MethodRef(1, StringFormat.INSTANCE, StringFormat.class, "formatFloat", "formatFloat(F)Ljava/lang/String;", 0, 0, 4), 30)));
                ColorValue tc = v.textColor; if (tc != null) { FormatUtils.addColor(tc.value, "textColor=", parts); }
                String cff = v.fontFamily; if (cff != null) parts.add("fontFamily=".concat(StringFormat.escape(cff)));
                Number cfs = v.fontSize; if (cfs != null) parts.add("fontSizePx=".concat(StringFormat.formatFloat(cfs.floatValue())));
                Number cfw = v.fontWeight; if (cfw != null) parts.add("fontWeight=" + cfw.intValue());
                Boolean ci = v.italic; if (ci != null) parts.add("italic=" + ci.booleanValue());
                for (String ek : (List<String>) CollectionKt.sorted((Iterable) extra.keySet())) { String ev = (String) extra.get(ek); if (ev != null) parts.add("extra." + StringFormat.escape(ek) + "=" + StringFormat.escape(ev)); }
                defLines.add(line.append(CollectionKt.joinToString(parts, ";", null, null, null, 62)).toString());
            }
            flat.put("mermaid.classDefs", CollectionKt.joinToString(defLines, "\n", null, null, null, 62));
        }
        // Stored even when empty, which buildConfigMap then treats as needing a rebuild.
        diagramData.configCache = flat;
        return flat;
    }

    public void checkRemoved(int slot, Object reason) {
        FormatUtils.failCast(((ClearableTable) this.lexState).get(reason));
    }

    public long firstValue() {
        ArrayList sequence = (ArrayList) this.streamState;
        if (sequence.size() > 0) {
            FormatUtils.failCast(sequence.get(0));
            throw null;
        }
        return 0L;
    }

    /**
     * Current renderer from layoutHolder, or null until one is selected.
     */
    public DiagramSurface getRenderer() {
        return (DiagramSurface) ((LayoutState) this.layoutHolder).current;
    }

    /**
     * Returns a copy of the style in which the lowercased front-matter theme name, when set,
     * replaces the style's theme, and the style's properties are merged with config; a style
     * without properties takes config as it is.
     */
    public DiagramStyle withThemeFont(DiagramStyle style, Map config) {
        ThemeSettings themeSettings = ((DiagramData) this.streamState).styleConfig;
        MermaidTheme theme;
        String name;
        String fontFamily;
        if (themeSettings != null && (theme = themeSettings.theme) != null && (name = theme.name()) != null) {
            fontFamily = name.toLowerCase(Locale.ROOT);
        } else {
            fontFamily = null;
        }
        Map merged = !style.properties.isEmpty() ? MapUtil.merge(style.properties, config) : config;
        return DiagramStyle.copy(style, fontFamily == null ? style.theme : fontFamily, merged, 1);
    }

    /**
     * Works on the no-argument configuration's scratch lists and tables. keyIndex replaces
     * lexerContext, and the previous value, with anchor and depth, decides whether the first
     * re-sort steps run. An empty owner table is cleared and the method returns early.
     */
    public void flushPending(int index,
                             int state,
                             ArrayList pending,
                             NodeKey keyIndex,
                             ChildHandler handler,
                             boolean anchor,
                             int keyHash,
                             boolean depth,
                             int skipStatic,
                             int reserved) {
        ArrayList keys = (ArrayList) this.tokenSink;
        ArrayList anchors = (ArrayList) this.pendingTokens;
        KeySet listeners = (KeySet) this.newlineFilter;
        Object sink = this.lexState;
        ClearableTable owner = (ClearableTable) sink;
        ArrayList badges = (ArrayList) this.activeDiagramType;
        ArrayList offsets = (ArrayList) this.layoutHolder;
        NodeKey processed = (NodeKey) this.lexerContext;
        // The previous key index is kept in processed; it is null on the first call, which skips
        // the relayout block below.
        this.lexerContext = keyIndex;
        int pendingCount = pending.size();
        for (int i = 0; i < pendingCount; i++) {
            StaggeredItem value = (StaggeredItem) pending.get(i);
            int placeables = value.placeableCount();
            for (int p = 0; p < placeables; p++) {
                value.parentDataAt(p);
            }
        }
        if (owner.isEmpty()) {
            clearTable();
            return;
        }
        StaggeredItem primary = (StaggeredItem) CollectionKt.firstOrNull(pending);
        // relayout holds when anchor is set or depth is false.
        boolean relayout = anchor || !depth;

        // Visit every occupied slot of the open-addressing table: a control byte below 0x80 marks a full slot.
        Object[] tableKeys = owner.keys;
        long[] tableMeta = owner.metadata;
        int lastGroup = tableMeta.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slot = tableMeta[group];
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // used is 8 for groups before the last and 7 for the last: group - lastGroup
                    // is negative before it, so its complement shifts to 0, while at the last
                    // group the complement is -1 and shifts to 1. Scanning stops there.
                    int used = 8 - (~(group - lastGroup) >>> 31);
                    for (int lane = 0; lane < used; lane++) {
                        if ((slot & 0xffL) < 128L) {
                            listeners.add(tableKeys[(group << 3) + lane]);
                        }
                        // Each lane reads the next byte of the control word, lowest first.
                        slot >>= 8;
                    }
                    if (used != 8) break;
                }
                if (group == lastGroup) break;
                group++;
            }
        }
        // Keys found in pending are removed from listeners and from the owner table, leaving
        // listeners with keys in the table that are not pending.
        int pendingCount2 = pending.size();
        for (int i = 0; i < pendingCount2; i++) {
            StaggeredItem value = (StaggeredItem) pending.get(i);
            listeners.remove(value.getKey());
            int placeables = value.placeableCount();
            for (int p = 0; p < placeables; p++) {
                value.parentDataAt(p);
            }
            Object key = value.getKey();
            FormatUtils.failCast(((ClearableTable) sink).remove(key));
        }

        int[] heightBuffer = new int[keyHash];
        if (relayout && processed != null) {
            if (!anchors.isEmpty()) {
                if (anchors.size() > 1) {
                    ListSorting.sortWith(anchors, new SortComparator(processed, 2));
                }
                if (anchors.size() > 0) {
                    StaggeredItem refreshedLayout = (StaggeredItem) anchors.get(0);
                    fillMaxLevel(heightBuffer, refreshedLayout);
                    Object entry = owner.get(refreshedLayout.getKey());
                    FormatUtils.failCast(entry);
                    refreshedLayout.position(0);
                    throw null;
                }
                Arrays.fill(heightBuffer, 0, keyHash, 0);
            }
            if (!keys.isEmpty()) {
                if (keys.size() > 1) {
                    ListSorting.sortWith(keys, new SortComparator(processed, 0));
                }
                if (keys.size() > 0) {
                    StaggeredItem refreshedLayout = (StaggeredItem) keys.get(0);
                    fillMaxLevel(heightBuffer, refreshedLayout);
                    Object entry = owner.get(refreshedLayout.getKey());
                    FormatUtils.failCast(entry);
                    refreshedLayout.position(0);
                    throw null;
                }
                Arrays.fill(heightBuffer, 0, keyHash, 0);
            }
        }

        // Same group scan over the listeners set, looking each remaining key up in the owner
        // table.
        Object[] activeKeys = listeners.elements;
        long[] activeMeta = listeners.metadata;
        int lastIndex2 = activeMeta.length - 2;
        if (lastIndex2 >= 0) {
            int group = 0;
            while (true) {
                long slot = activeMeta[group];
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    int used = 8 - (~(group - lastIndex2) >>> 31);
                    for (int lane = 0; lane < used; lane++) {
                        if ((slot & 0xffL) < 128L) {
                            FormatUtils.failCast(owner.get(activeKeys[(group << 3) + lane]));
                        }
                        slot >>= 8;
                    }
                    if (used != 8) break;
                }
                if (group == lastIndex2) break;
                group++;
            }
        }

        if (!offsets.isEmpty()) {
            if (offsets.size() > 1) {
                ListSorting.sortWith(offsets, new SortComparator(keyIndex, 3));
            }
            if (offsets.size() > 0) {
                StaggeredItem refreshedLayout3 = (StaggeredItem) offsets.get(0);
                Object entry = owner.get(refreshedLayout3.getKey());
                FormatUtils.failCast(entry);
                fillMaxLevel(heightBuffer, refreshedLayout3);
                if (anchor) {
                    ((StaggeredItem) CollectionKt.first(pending)).position(0);
                }
                throw null;
            }
            Arrays.fill(heightBuffer, 0, keyHash, 0);
        }

        if (!badges.isEmpty()) {
            if (badges.size() > 1) {
                ListSorting.sortWith(badges, new SortComparator(keyIndex, 1));
            }
            if (badges.size() > 0) {
                StaggeredItem refreshedLayout4 = (StaggeredItem) badges.get(0);
                Object entry = owner.get(refreshedLayout4.getKey());
                FormatUtils.failCast(entry);
                fillMaxLevel(heightBuffer, refreshedLayout4);
                throw null;
            }
        }

        // Offsets go in front of pending in reverse order and badges after it; every scratch
        // collection is then emptied for the next call.
        Collections.reverse(offsets);
        pending.addAll(0, offsets);
        pending.addAll(badges);
        anchors.clear();
        keys.clear();
        offsets.clear();
        badges.clear();
        listeners.clear();
    }

    /**
     * Empties the owner table, scanning its slots only when it holds entries.
     */
    public void clearTable() {
        ClearableTable table = (ClearableTable) this.lexState;
        if (table.isNotEmpty()) {
            Object[] values = table.values;
            long[] tableMeta = table.metadata;
            int lastGroup = tableMeta.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slot = tableMeta[group];
                    if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                        int used = 8 - (~(group - lastGroup) >>> 31);
                        for (int lane = 0; lane < used; lane++) {
                            if ((0xffL & slot) < 128L) {
                                FormatUtils.failCast(values[(group << 3) + lane]);
                                throw null;
                            }
                            slot >>= 8;
                        }
                        if (used != 8) break;
                    }
                    if (group == lastGroup) break;
                    group++;
                }
            }
            table.clear();
        }
    }

    /**
     * Runs the nine-argument configuration's stages in order: provide input, transform it
     * (layoutHolder), normalize it (newlineFilter), check both (streamState), lay out from the
     * previous layout, adjust (stateTable), render outputs (tokenSink), then gather extras
     * (lexerContext).
     */
    public PipelineResult runPipeline(ScopeInput previous, long seed, boolean isFinal) {
        DiagramBase source = (DiagramBase) ((StageTransform) this.layoutHolder).transform(((InputProvider) this.lexState).provide());
        DiagramBase normalized = (DiagramBase) ((StageTransform) this.newlineFilter).transform(source);
        ((CheckStage) this.streamState).check(source, normalized, isFinal);
        // The activeDiagramType check runs as an argument, so it comes after the streamState check
        // and before layout.
        LayoutResult layout = (LayoutResult) ((FiveArgFunction) this.pendingTokens).process(previous.layout, normalized,
                ((CheckStage) this.activeDiagramType).check(source, normalized, isFinal), seed, isFinal);
        LayoutResult adjusted = (LayoutResult) ((FiveArgFunction) this.stateTable).process(source, normalized, layout, seed, isFinal);
        List outputs = (List) ((Renderer) this.tokenSink).render(source, normalized, adjusted, isFinal);
        List extras = (List) ((InputProvider) this.lexerContext).provide();
        return new PipelineResult(source, adjusted, extras, outputs);
    }

    /**
     * Finishes a result: applies theme and config to the diagram's style, then merges renderer
     * warnings, accumulated diagnostics and this call's config diagnostics into a new ScopeLayout.
     */
    public ScopeLayout applyConfig(ScopeLayout result, List configErrors) {
        DiagramData diagramData = (DiagramData) this.streamState;
        ScopeInput scope = result.scope;
        DiagramBase diagram = scope.diagram;
        if (diagram != null) {
            Map config = buildConfigMap();
            // An empty config leaves the diagram as it is.
            if (!config.isEmpty()) {
                DiagramBase newDiagram;
                // Only the listed diagram classes get a rewritten style; any other diagram is
                // kept, and the scope is copied only when a new diagram was built.
                if (diagram instanceof DeploymentDiagram) {
                    DeploymentDiagram d = (DeploymentDiagram) diagram;
                    newDiagram = DeploymentDiagram.copy(d, null, null, null, withThemeFont(d.style, config), 31);
                } else if (diagram instanceof ImageAction) {
                    ImageAction d = (ImageAction) diagram;
                    newDiagram = ImageAction.copy(d, withThemeFont(d.style, config));
                } else if (diagram instanceof KanbanData) {
                    KanbanData d = (KanbanData) diagram;
                    DiagramStyle newStyle = withThemeFont(d.style, config);
                    List list = d.items;
                    String title = d.title;
                    DiagramType type = d.type;
                    newDiagram = new KanbanData(list, title, type, newStyle);
                } else if (diagram instanceof MediaData) {
                    MediaData d = (MediaData) diagram;
                    DiagramStyle newStyle = withThemeFont(d.style, config);
                    Anchor header = d.first;
                    Anchor footer = d.second;
                    List rows = d.items;
                    String title = d.title;
                    DiagramType type = d.type;
                    newDiagram = new MediaData(header, footer, rows, title, type, newStyle);
                } else if (diagram instanceof PieData) {
                    PieData d = (PieData) diagram;
                    DiagramStyle newStyle = withThemeFont(d.style, config);
                    Decoration strokeWidth = d.first;
                    Decoration strokeColor = d.second;
                    Decoration position = d.third;
                    Decoration fillColor = d.fourth;
                    Map slices = d.entries;
                    List keys = d.items;
                    String title = d.title;
                    DiagramType type = d.type;
                    newDiagram = new PieData(strokeWidth, strokeColor, position, fillColor, slices, keys, title, type, newStyle);
                } else if (diagram instanceof PanelSource) {
                    PanelSource d = (PanelSource) diagram;
                    DiagramStyle newStyle = withThemeFont(d.style, config);
                    PanelTitle chartType = d.content;
                    String title = d.title;
                    DiagramType type = d.type;
                    newDiagram = new PanelSource(chartType, title, type, newStyle);
                } else if (diagram instanceof JourneyIr) {
                    JourneyIr d = (JourneyIr) diagram;
                    DiagramStyle newStyle = withThemeFont(d.style, config);
                    List seriesTitle = d.items;
                    String legendTitle = d.title;
                    DiagramType type = d.type;
                    newDiagram = new JourneyIr(seriesTitle, legendTitle, type, newStyle);
                } else if (diagram instanceof GridData) {
                    GridData d = (GridData) diagram;
                    DiagramStyle newStyle = withThemeFont(d.style, config);
                    List columns = d.columns;
                    List data = d.rows;
                    String title = d.title;
                    DiagramType type = d.type;
                    newDiagram = new GridData(columns, data, title, type, newStyle);
                } else if (diagram instanceof TextBlock) {
                    TextBlock d = (TextBlock) diagram;
                    DiagramStyle newStyle = withThemeFont(d.style, config);
                    List columns = d.columns;
                    List rows = d.rows;
                    String title = d.title;
                    DiagramType type = d.type;
                    newDiagram = new TextBlock(columns, rows, title, type, newStyle);
                } else {
                    newDiagram = diagram;
                }
                if (newDiagram != diagram) {
                    scope = ScopeInput.copy(scope, newDiagram, null, null, 0L, false, 126);
                }
            }
        }
        DiagramSurface activeRenderer = getRenderer();
        // Warnings come from the active renderer for the possibly restyled scope; with no renderer
        // there are none.
        List layoutWarnings = activeRenderer != null ? activeRenderer.collectWarnings(scope) : null;
        List warnings = layoutWarnings == null ? BlankList.INSTANCE : layoutWarnings;
        // Scope diagnostics are followed by every diagnostic accumulated since the last reset.
        List diagnostics = diagramData.diagnostics.isEmpty()
                ? scope.diagnostics
                : CollectionKt.plus((Collection) scope.diagnostics, diagramData.diagnostics);
        Holder lexer = (Holder) this.lexerContext;
        ScopeLayout layout = ScopeLayout.copy(result, scope, null, 6);
        // Mapped warnings pass through the deduper, whose seen set is cleared only by reset;
        // newItems goes to the options and items to the scope.
        DedupResult dedup = ((DiagnosticDeduper) lexer.buffer).process(LayoutRenderer.mapWarnings(warnings, (DiagnosticContext) lexer.source));
        ArrayList entries = dedup.newItems;
        ArrayList errors = dedup.items;
        LayoutOptions options = layout.options;
        // This call's config diagnostics are appended to the notes.
        List mergedConfigErrors = configErrors.isEmpty()
                ? options.notes
                : CollectionKt.plus((Collection) options.notes, (Iterable) configErrors);
        ScopeInput layoutScope = layout.scope;
        DiagramBase resolvedDiagram = layoutScope.diagram;
        // Without a diagram only errors, diagnostics, entries and notes are replaced.
        if (resolvedDiagram == null) {
            ScopeInput updatedScope = ScopeInput.copy(layoutScope, null, errors, diagnostics, 0L, false, 115);
            LayoutOptions layoutOptions = new LayoutOptions(options.seed, options.inserted, options.changed, entries, mergedConfigErrors, options.isFinal);
            return ScopeLayout.copy(layout, updatedScope, layoutOptions, 4);
        }
        long limit = layoutScope.seed;
        boolean included = layoutScope.isFinal;
        DiagramType type = layoutScope.type;
        LayoutResult layoutResult = layoutScope.layout;
        List inserted = options.inserted;
        List comparators = options.changed;
        List orderedIds = layout.context.items;
        // With a diagram the result is rebuilt so the lookup context pairs the layout's item ids
        // with the scope seed.
        ScopeInput updatedScope = new ScopeInput(resolvedDiagram, layoutResult, errors, diagnostics, limit, included, type);
        LayoutOptions layoutOptions = new LayoutOptions(limit, inserted, comparators, entries, mergedConfigErrors, included);
        ScopedResult lookupContext = new ScopedResult(orderedIds, limit);
        return new ScopeLayout(updatedScope, layoutOptions, lookupContext);
    }
}
