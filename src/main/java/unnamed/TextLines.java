package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Text split into lines ("\n", "\r\n" or "\r" end a line; "" is one empty line). */
public final class TextLines {
    private TextLines() {
    }

    public static List<String> of(String text) {
        List<String> lines = new ArrayList<>();
        int start = 0;
        int n = text.length();
        for (int i = 0; i < n; i++) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') {
                lines.add(text.substring(start, i));
                if (c == '\r' && i + 1 < n && text.charAt(i + 1) == '\n') {
                    i++;
                }
                start = i + 1;
            }
        }
        lines.add(text.substring(start));
        return lines;
    }
}
