package unnamed;

public final class DotNodeSettings {

    public boolean enabled;

    public String name;

    public double minimum;

    public double value;

    public final MultiHolder values = new MultiHolder(22);

    public double maximum = 100.0d;

    /**
     * Only node types 4 and 131 are parsed as numbers. Any other type, or text that does not
     * parse, gives null.
     */
    public static Double toDouble(ValueNode node) {
        String text = node.text.toString();
        int type = node.type;
        if (type == 4 || type == 131) {
            return NumberParsing.toDoubleOrNull(text);
        }
        return null;
    }
}
