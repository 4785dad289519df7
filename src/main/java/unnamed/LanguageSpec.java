/*
 * Describes one highlighting language as public fields filled by a fluent builder. named creates
 * the spec with its aliases, and each setter replaces one field (it does not merge) and returns
 * this so calls chain. Fields start as shared immutable empties, except fixedTokens and
 * punctuationChars, which start as mutable collections. LanguageRegistry.find picks a spec through
 * matches.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * How AppUtils2.tokenize splits one language: word sets, comment and string delimiters, operators,
 * punctuation, identifier characters. Built with the chained setters from {@link #named}.
 */
public class LanguageSpec {
    public final String name;
    /**
     * These defaults are immutable, so code must replace them through a setter rather than add to
     * them.
     */
    public List aliases = Collections.emptyList();
    public Set keywords = Collections.emptySet();
    public Set builtins = Collections.emptySet();
    public Set types = Collections.emptySet();
    public boolean ignoreCase;
    public boolean capitalizedAreTypes;
    /** Fixed strings that are always one token of the given type (exact case). */
    public Map fixedTokens = new LinkedHashMap();
    public List lineCommentPrefixes = Collections.emptyList();
    /** PairValue(open, close) each. */
    public List blockCommentDelimiters = Collections.emptyList();
    /** PairValue(open, close) each. */
    public List stringDelimiterPairs = Collections.emptyList();
    /** Delimiters that close the string they open (e.g. a triple quote). */
    public List selfClosingStringDelimiters = Collections.emptyList();
    public Set quoteChars = Collections.emptySet();
    public List variablePrefixes = Collections.emptyList();
    public List operators = Collections.emptyList();
    /**
     * Every language gets these punctuation characters, since no setter changes this field.
     */
    public Set punctuationChars = chars("(){}[];,.");
    public Set identifierStartChars = Collections.emptySet();
    public Set identifierPartChars = Collections.emptySet();
    public Character annotationChar;

    public LanguageSpec(String name) {
        this.name = name;
    }

    public static LanguageSpec named(String name, String... aliases) {
        LanguageSpec spec = new LanguageSpec(name);
        // Arrays.asList gives a fixed-size list backed by the varargs array; with no aliases the
        // list is empty.
        spec.aliases = Arrays.asList(aliases);
        return spec;
    }

    /** True when {@code language} names this language (case-insensitive, aliases too). */
    public boolean matches(String language) {
        if (language == null) {
            return false;
        }
        // The name is checked before the aliases, and both checks ignore case; for example "KT"
        // matches the kotlin alias kt.
        if (name.equalsIgnoreCase(language)) {
            return true;
        }
        for (Object alias : aliases) {
            if (((String) alias).equalsIgnoreCase(language)) {
                return true;
            }
        }
        return false;
    }

    static Set words(String words) {
        // Trimming first avoids an empty leading word, so " a  b " gives {a, b}. A blank string
        // still yields a set holding one empty string.
        return new HashSet(Arrays.asList(words.trim().split("\\s+")));
    }

    static Set chars(String chars) {
        Set set = new HashSet();
        for (int i = 0; i < chars.length(); i++) {
            // Characters are autoboxed, so the set holds Character values and lookups must use
            // Character, not one-character strings.
            set.add(chars.charAt(i));
        }
        return set;
    }

    static List list(String... items) {
        return Arrays.asList(items);
    }

    static PairValue pair(String open, String close) {
        return new PairValue(open, close);
    }

    public LanguageSpec keywords(String words) {
        keywords = words(words);
        return this;
    }

    public LanguageSpec builtins(String words) {
        builtins = words(words);
        return this;
    }

    public LanguageSpec types(String words) {
        types = words(words);
        return this;
    }

    public LanguageSpec lineComments(String... prefixes) {
        lineCommentPrefixes = list(prefixes);
        return this;
    }

    public LanguageSpec blockComment(String open, String close) {
        // This replaces any earlier pair, so a spec built through this setter holds at most one
        // block-comment pair.
        blockCommentDelimiters = Collections.singletonList(pair(open, close));
        return this;
    }

    public LanguageSpec quotes(String chars) {
        quoteChars = chars(chars);
        return this;
    }

    public LanguageSpec rawStrings(String... delimiters) {
        selfClosingStringDelimiters = list(delimiters);
        return this;
    }

    public LanguageSpec operators(String operators) {
        // Unlike words, this keeps a List, so duplicates and the written order are preserved.
        this.operators = Arrays.asList(operators.trim().split("\\s+"));
        return this;
    }

    public LanguageSpec variables(String... prefixes) {
        variablePrefixes = list(prefixes);
        return this;
    }

    public LanguageSpec identifierChars(String start, String part) {
        identifierStartChars = chars(start);
        identifierPartChars = chars(part);
        return this;
    }

    public LanguageSpec annotations(char marker) {
        // The marker is autoboxed into the Character field; while it stays null, the spec has no
        // annotation marker.
        annotationChar = marker;
        return this;
    }

    public LanguageSpec capitalizedTypes() {
        capitalizedAreTypes = true;
        return this;
    }

    public LanguageSpec caseInsensitive() {
        ignoreCase = true;
        return this;
    }

    public LanguageSpec fixed(String text, SyntaxTokenType type) {
        // Calling again with the same text overwrites the type, while the LinkedHashMap keeps the
        // text's first insertion position.
        fixedTokens.put(text, type);
        return this;
    }

    @Override
    public String toString() {
        return "LanguageSpec(" + name + ")";
    }
}
