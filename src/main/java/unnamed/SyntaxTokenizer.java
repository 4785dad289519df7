/*
 * Splits text into typed tokens, each carrying its text and a character range into the input. The
 * mode chosen at construction selects the strategy. Mode 0 tokenizes unified-diff style lines and
 * mode 2 scans JSON-like text. Mode 1 and every other value, including the TEXT_DEFAULT instance,
 * hand the input to FallbackTokenizer. An instance holds nothing but its mode, so the shared
 * instances can be reused freely.
 */
package unnamed;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

public final class SyntaxTokenizer extends Lexer {
   public static final SyntaxTokenizer DIFF = new SyntaxTokenizer(0);
   public static final SyntaxTokenizer TEXT = new SyntaxTokenizer(1);
   public static final SyntaxTokenizer JSON = new SyntaxTokenizer(2);
   public static final SyntaxTokenizer TEXT_DEFAULT = new SyntaxTokenizer(3);
   public final int mode;

   public SyntaxTokenizer(int mode) {
      super();
      this.mode = mode;
   }

   @Override
   public List tokenize(String s) {
      SyntaxTokenType plain = SyntaxTokenType.PLAIN;
      // In modes 0 and 2, empty input returns this empty list without any scanning.
      List result = EmptyList.INSTANCE;
      ArrayList list;
      switch (this.mode) {
         case 0:
            if (s.length() != 0) {
               list = new ArrayList();
               result = list;
               // Lines are split on "\n" only, so a "\r" stays inside the line text; each line's
               // range starts at offset.
               List lines = StringUtils.split(s, new String[]{"\n"}, 0, 6);
               int index = 0;
               int offset = 0;
               for (Object o : lines) {
                  String line = (String)o;
                  int length = line.length();
                  int end = offset + length;
                  // An empty line yields no token of its own but is still followed by a newline
                  // token.
                  if (line.length() > 0) {
                     // Order matters here. "+++" and "---" are tested before a single "+" or "-",
                     // so "+++ b/f" becomes one TYPE token rather than an operator.
                     if (StringChecks.startsWith(line, "diff ", false) || StringChecks.startsWith(line, "index ", false)) {
                        list.add(new Token(SyntaxTokenType.ANNOTATION, line, NumberUtil.rangeUntil(offset, end)));
                     } else if (StringChecks.startsWith(line, "@@", false)) {
                        list.add(new Token(SyntaxTokenType.FUNCTION, line, NumberUtil.rangeUntil(offset, end)));
                     } else if (StringChecks.startsWith(line, "+++", false) || StringChecks.startsWith(line, "---", false)) {
                        list.add(new Token(SyntaxTokenType.TYPE, line, NumberUtil.rangeUntil(offset, end)));
                     } else if (StringChecks.startsWith(line, "+", false) || StringChecks.startsWith(line, "-", false)) {
                        // The leading +/- marker is an operator, the rest of the line stays plain.
                        String marker = line.substring(0, 1);
                        int markerEnd = offset + 1;
                        list.add(new Token(SyntaxTokenType.OPERATOR, marker, NumberUtil.rangeUntil(offset, markerEnd)));
                        // Example: "+a\nb" gives "+" OPERATOR 0..1, "a" plain 1..2, "\n" plain
                        // 2..3 and "b" plain 3..4. A lone "+" yields only the operator.
                        if (length > 1) {
                           String rest = line.substring(1);
                           list.add(new Token(plain, rest, NumberUtil.rangeUntil(markerEnd, end)));
                        }
                     } else {
                        list.add(new Token(plain, line, NumberUtil.rangeUntil(offset, end)));
                     }
                  }
                  // Each line except the last is followed by a one-character newline token. The
                  // offset moves past that newline so that later ranges keep matching positions in
                  // s.
                  if (index < lines.size() - 1) {
                     offset = end + 1;
                     list.add(new Token(plain, "\n", NumberUtil.rangeUntil(end, offset)));
                  } else {
                     offset = end;
                  }
                  index++;
               }
            }
            return result;
         case 1:
            return FallbackTokenizer.tokenize(s);
         case 2:
            if (s.length() != 0) {
               list = new ArrayList();
               result = list;
               int i = 0;
               while (i < s.length()) {
                  char c = s.charAt(i);
                  int end;
                  if (c == '"') {
                     for (end = i + 1; end < s.length() && s.charAt(end) != '"'; end++) {
                        // A backslash skips the next character, so an escaped quote does not end
                        // the string. A trailing backslash can push end one past the length, and
                        // the next check pulls it back.
                        if (s.charAt(end) == '\\') {
                           end++;
                        }
                     }
                     if (end > s.length()) {
                        end = s.length();
                     }
                     // The closing quote belongs to the token when there is one; an unterminated
                     // string runs to the end of the input.
                     if (end < s.length() && s.charAt(end) == '"') {
                        end++;
                     }
                     String text = s.substring(i, end);
                     int next;
                     for (next = end; next < s.length() && CharUtils.isWhitespace(s.charAt(next)); next++) {
                     }
                     // A string followed by ':' is an object key.
                     SyntaxTokenType type = next < s.length() && s.charAt(next) == ':' ? SyntaxTokenType.KEYWORD : SyntaxTokenType.STRING;
                     list.add(new Token(type, text, NumberUtil.rangeUntil(i, end)));
                  } else if (Character.isDigit(c)
                        || (c == '-' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1)))) {
                     // A '-' starts a number only when a digit follows it; otherwise it falls
                     // through to the single-character branch.
                     if (c == '-') {
                        end = i + 1;
                     } else {
                        end = i;
                     }
                     for (; end < s.length() && Character.isDigit(s.charAt(end)); end++) {
                     }
                     // A fraction and then an exponent with an optional sign are taken greedily,
                     // so "-12.5e+3" is one NUMBER token. A '.' or 'e' with no digits after it is
                     // still included, giving "1." or "1e".
                     if (end < s.length() && s.charAt(end) == '.') {
                        do {
                           end++;
                        } while (end < s.length() && Character.isDigit(s.charAt(end)));
                     }
                     if (end < s.length() && (s.charAt(end) == 'e' || s.charAt(end) == 'E')) {
                        int exponent = end + 1;
                        if (exponent < s.length() && (s.charAt(exponent) == '+' || s.charAt(exponent) == '-')) {
                           exponent = end + 2;
                        }
                        for (; exponent < s.length() && Character.isDigit(s.charAt(exponent)); exponent++) {
                        }
                        end = exponent;
                     }
                     String text = s.substring(i, end);
                     list.add(new Token(SyntaxTokenType.NUMBER, text, NumberUtil.rangeUntil(i, end)));
                  } else if (Character.isLetter(c)) {
                     // A run of letters becomes one word. Only exactly "null", "true" and "false"
                     // are BUILTIN; anything else, such as "True", is IDENTIFIER.
                     for (end = i; end < s.length() && Character.isLetter(s.charAt(end)); end++) {
                     }
                     String word = s.substring(i, end);
                     SyntaxTokenType type = word.equals("null") || word.equals("true") || word.equals("false")
                           ? SyntaxTokenType.BUILTIN : SyntaxTokenType.IDENTIFIER;
                     list.add(new Token(type, word, NumberUtil.rangeUntil(i, end)));
                  } else {
                     // Any other character, whitespace included, becomes its own one-character
                     // token: PUNCTUATION for the six structural characters, plain otherwise.
                     String text = String.valueOf(c);
                     int next = i + 1;
                     if (StringUtils.containsChar("{}[],:", c)) {
                        list.add(new Token(SyntaxTokenType.PUNCTUATION, text, NumberUtil.rangeUntil(i, next)));
                     } else {
                        list.add(new Token(plain, text, NumberUtil.rangeUntil(i, next)));
                     }
                     i = next;
                     continue;
                  }
                  // Each branch above leaves end beyond i, so the scan always moves forward.
                  i = end;
               }
            }
            return result;
         default:
            return FallbackTokenizer.tokenize(s);
      }
   }
}
