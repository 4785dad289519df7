/*
 * Parses one timeline statement per call into the shared DiagnosticsBuilder. Its issues list holds
 * TimelineSection objects in source order, and rawText and direction hold the title and direction.
 * Each call bumps lineNumber, strips a leading "timeline " keyword and then dispatches on the
 * statement prefix. Period lines go to the last section, and continuation lines extend the most
 * recent period, which lastItem finds by scanning backwards. Only a period line sets valid, so a
 * timeline of titles and sections alone stays invalid.
 */
package unnamed;

import java.util.List;

/**
 * The statements of a Mermaid timeline, read into the first-commit timeline parse state
 * {@link DiagnosticsBuilder} (issues = its sections, rawText = its title, direction): "title T",
 * "direction LR|TD", "section S", periods "period : event [: event ...]" and continuation lines
 * ": event" adding events to the latest period. Periods before the first section go to a section
 * without a title.
 */
public final class MermaidTimelineReader {
    private MermaidTimelineReader() {
    }

    public static void accept(DiagnosticsBuilder state, List tokens) {
        String text = DiagramBackendRef.joinText(tokens).trim();
        // Counted before any early return, so skipped lines such as accTitle still advance
        // lineNumber.
        state.lineNumber++;
        if (text.isEmpty() || text.equals("timeline") || text.startsWith("accTitle") || text.startsWith("accDescr")) {
            return;
        }
        // A header carrying a statement on the same line, e.g. "timeline title History", keeps
        // "title History" after the 9-character prefix.
        if (text.startsWith("timeline ")) {
            text = text.substring(9).trim();
        }
        if (text.startsWith("title ")) {
            state.rawText = text.substring(6).trim();
            return;
        }
        if (text.startsWith("direction ")) {
            String d = text.substring(10).trim();
            // TD is mapped to TB before parsing; a direction Direction.parse rejects leaves the
            // previous one in place.
            Direction dir = Direction.parse(d.equals("TD") ? "TB" : d);
            if (dir != null) {
                state.direction = dir;
            }
            return;
        }
        if (text.startsWith("section ")) {
            state.issues.add(new TimelineSection(text.substring(8).trim()));
            return;
        }
        // Every colon splits, so "2004 : Facebook : Google" gives parts [2004, Facebook, Google],
        // with the period first and events after it.
        String[] parts = text.split(":");
        // For a continuation ": event" parts[0] is empty, so events start at index 1 and go to the
        // latest period in any section.
        if (text.startsWith(":")) {
            TimelineItem last = lastItem(state);
            if (last == null) {
                state.error("Event without a time period: " + text);
                return;
            }
            addEvents(last, parts, 1);
            return;
        }
        if (parts.length < 1 || parts[0].trim().isEmpty()) {
            state.error("Unrecognised timeline statement: " + text);
            return;
        }
        // Periods before any section statement get an untitled section, so the cast below always
        // finds one.
        if (state.issues.isEmpty()) {
            state.issues.add(new TimelineSection(""));
        }
        TimelineSection section = (TimelineSection) state.issues.get(state.issues.size() - 1);
        TimelineItem item = new TimelineItem(parts[0].trim());
        addEvents(item, parts, 1);
        section.items.add(item);
        state.valid = true;
    }

    private static void addEvents(TimelineItem item, String[] parts, int from) {
        for (int i = from; i < parts.length; i++) {
            // Both <br> spellings become newlines; empty pieces, such as the one between the
            // colons of "a :: b", are dropped.
            String event = parts[i].trim().replace("<br>", "\n").replace("<br/>", "\n");
            if (!event.isEmpty()) {
                item.events.add(event);
            }
        }
    }

    private static TimelineItem lastItem(DiagnosticsBuilder state) {
        // Scans from the newest section back past sections with no periods yet, so ": event" right
        // after a section header attaches to the previous section's last period.
        for (int i = state.issues.size() - 1; i >= 0; i--) {
            List items = ((TimelineSection) state.issues.get(i)).items;
            if (!items.isEmpty()) {
                return (TimelineItem) items.get(items.size() - 1);
            }
        }
        return null;
    }
}
