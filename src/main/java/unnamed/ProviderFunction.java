package unnamed;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;

/**
 * Statement functions of the Mermaid surfaces, by kind (the argument is one statement: its tokens).
 * 21: a pie chart statement into the surface's model ({@link PieDiagramRenderer}): "pie [showData]
 * [title T]", "title T", "showData", "accTitle: T", "accDescr: T" and slices "\"label\" : value"
 * (a value that is not a non-negative number is reported as an error).
 */
public final class ProviderFunction implements Function1 {
    private static final Pattern SLICE = Pattern.compile("^\\s*\"?(.*?)\"?\\s*:\\s*(\\S+)\\s*$");

    public final int kind;
    public final Object owner;

    public ProviderFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object statement) {
        if (this.kind == 21) {
            return pieStatement(((PieDiagramRenderer) this.owner).model, statement);
        }
        return kotlin.Unit.INSTANCE;
    }

    private static Object pieStatement(PieModel model, Object statement) {
        String text = statement instanceof List ? DiagramBackendRef.joinText((List) statement) : String.valueOf(statement);
        text = text.trim();
        if (text.isEmpty()) {
            return kotlin.Unit.INSTANCE;
        }
        if (text.startsWith("pie")) {
            text = text.substring(3).trim();
            if (text.startsWith("showData")) {
                model.attributes.put("mermaid.pie.showData", "true");
                text = text.substring(8).trim();
            }
            if (text.startsWith("title")) {
                model.title = text.substring(5).trim();
            }
            return kotlin.Unit.INSTANCE;
        }
        if (text.equals("showData")) {
            model.attributes.put("mermaid.pie.showData", "true");
            return kotlin.Unit.INSTANCE;
        }
        if (text.startsWith("title")) {
            model.title = text.substring(5).trim();
            return kotlin.Unit.INSTANCE;
        }
        if (text.startsWith("accTitle") || text.startsWith("accDescr")) {
            int colon = text.indexOf(':');
            model.attributes.put(text.startsWith("accTitle") ? "mermaid.accTitle" : "mermaid.accDescr",
                    colon >= 0 ? text.substring(colon + 1).trim() : "");
            return kotlin.Unit.INSTANCE;
        }
        Matcher m = SLICE.matcher(text);
        Double value = null;
        if (m.matches()) {
            try {
                value = Double.valueOf(m.group(2));
            } catch (NumberFormatException e) {
                value = null;
            }
        }
        if (value == null || value < 0 || value.isNaN()) {
            model.diagnostics.add(new Diagnostic(Severity.ERROR, "Invalid pie slice: " + text, "MERMAID-E301"));
            return kotlin.Unit.INSTANCE;
        }
        model.slices.add(new PieEntry(new TextLabel(m.group(1)), value));
        return kotlin.Unit.INSTANCE;
    }
}
