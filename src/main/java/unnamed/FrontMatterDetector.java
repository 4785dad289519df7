/*
 * Only at line index 0, a line trimmed by l05.S0 matching "---" or "+++" under q42.o becomes a wl1
 * of type "yaml" or "toml". Every other line returns null.
 */
package unnamed;

public final class FrontMatterDetector implements gw {
    @Override
    public int a() {
        return 10;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public eg3 c(int lineIndex, tm2 line, eg3 state) {
        if (lineIndex != 0) return null;
        String trimmed = l05.S0(line.j()).toString();
        String fenceType;
        if (q42.o(trimmed, "---")) {
            fenceType = "yaml";
        } else if (q42.o(trimmed, "+++")) {
            fenceType = "toml";
        } else {
            return null;
        }
        ub3 fencedCodeNode = new wl1(fenceType);
        fencedCodeNode.b = new dn2(lineIndex, lineIndex + 1);
        eg3 result = new eg3(fencedCodeNode, lineIndex, lineIndex, 4);
        // The result is tagged with this class's simple name.
        result.n = c84.a(FrontMatterDetector.class).getSimpleName();
        return result;
    }
}
