/*
 * Builds a static HashMap from LaTeX command names to the text they render as, filled once at
 * class load from a flat array of name/value pairs. The two helpers decide how big operators are
 * shown. operatorText picks the display text, reading the same map. limitsInDisplay decides
 * whether limits stack above and below. All state is static and is complete before any method can
 * run, because class initialization finishes first.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * LaTeX symbol commands and the characters they stand for (Greek letters, operators, relations,
 * arrows, delimiters, dots, big operators and other symbols). A command found here becomes a
 * SymbolNode when no handler or macro of that name exists.
 */
public final class SymbolTable {
    /**
     * Filled only by the static block below. Because the map is public and mutable, any later put
     * or remove changes every lookup, including what operatorText returns.
     */
    public static final Map<String, String> symbols = new HashMap<>();

    /**
     * A flat array read two at a time: the even index is the command name and the next index is
     * its text. Several names share one value, as le and leq, gets and leftarrow, or lor and vee
     * do. A value is not always one char: some are surrogate pairs of length 2, and some are plain
     * ASCII, like ldotp's "." or textdollar's "$". Keys also include bare punctuation: {, }, $, %,
     * &, # and _ map to themselves, while | gives the same text as Vert, not as vert.
     */
    static final String[] TABLE = {
        "alpha", "\u03b1", "beta", "\u03b2", "gamma", "\u03b3", "delta", "\u03b4",
        "epsilon", "\u03f5", "varepsilon", "\u03b5", "zeta", "\u03b6", "eta", "\u03b7",
        "theta", "\u03b8", "vartheta", "\u03d1", "iota", "\u03b9", "kappa", "\u03ba",
        "varkappa", "\u03f0", "lambda", "\u03bb", "mu", "\u03bc", "nu", "\u03bd",
        "xi", "\u03be", "omicron", "\u03bf", "pi", "\u03c0", "varpi", "\u03d6",
        "rho", "\u03c1", "varrho", "\u03f1", "sigma", "\u03c3", "varsigma", "\u03c2",
        "tau", "\u03c4", "upsilon", "\u03c5", "phi", "\u03d5", "varphi", "\u03c6",
        "chi", "\u03c7", "psi", "\u03c8", "omega", "\u03c9", "digamma", "\u03dd",
        "Gamma", "\u0393", "Delta", "\u0394", "Theta", "\u0398", "Lambda", "\u039b",
        "Xi", "\u039e", "Pi", "\u03a0", "Sigma", "\u03a3", "Upsilon", "\u03a5",
        "Phi", "\u03a6", "Psi", "\u03a8", "Omega", "\u03a9", "varGamma", "\ud835\udee4",
        "varDelta", "\ud835\udee5", "varTheta", "\ud835\udee9", "varLambda", "\ud835\udeec", "varXi", "\ud835\udeef",
        "varPi", "\ud835\udef1", "varSigma", "\ud835\udef4", "varUpsilon", "\ud835\udef6", "varPhi", "\ud835\udef7",
        "varPsi", "\ud835\udef9", "varOmega", "\ud835\udefa", "aleph", "\u2135", "beth", "\u2136",
        "gimel", "\u2137", "daleth", "\u2138", "hbar", "\u210f", "hslash", "\u210f",
        "ell", "\u2113", "wp", "\u2118", "Re", "\u211c", "Im", "\u2111",
        "partial", "\u2202", "nabla", "\u2207", "infty", "\u221e", "imath", "\u0131",
        "jmath", "\u0237", "eth", "\u00f0", "mho", "\u2127", "Finv", "\u2132",
        "Game", "\u2141", "complement", "\u2201", "Bbbk", "\ud835\udd5c", "pm", "\u00b1",
        "mp", "\u2213", "times", "\u00d7", "div", "\u00f7", "cdot", "\u22c5",
        "ast", "\u2217", "star", "\u22c6", "circ", "\u2218", "bullet", "\u2219",
        "oplus", "\u2295", "ominus", "\u2296", "otimes", "\u2297", "oslash", "\u2298",
        "odot", "\u2299", "cap", "\u2229", "cup", "\u222a", "uplus", "\u228e",
        "sqcap", "\u2293", "sqcup", "\u2294", "vee", "\u2228", "lor", "\u2228",
        "wedge", "\u2227", "land", "\u2227", "setminus", "\u2216", "smallsetminus", "\u2216",
        "wr", "\u2240", "diamond", "\u22c4", "bigtriangleup", "\u25b3", "bigtriangledown", "\u25bd",
        "triangleleft", "\u25c3", "triangleright", "\u25b9", "lhd", "\u22b2", "rhd", "\u22b3",
        "unlhd", "\u22b4", "unrhd", "\u22b5", "amalg", "\u2a3f", "dagger", "\u2020",
        "ddagger", "\u2021", "ltimes", "\u22c9", "rtimes", "\u22ca", "boxplus", "\u229e",
        "boxminus", "\u229f", "boxtimes", "\u22a0", "boxdot", "\u22a1", "dotplus", "\u2214",
        "divideontimes", "\u22c7", "centerdot", "\u22c5", "intercal", "\u22ba", "barwedge", "\u2305",
        "veebar", "\u22bb", "curlyvee", "\u22ce", "curlywedge", "\u22cf", "Cap", "\u22d2",
        "Cup", "\u22d3", "circledast", "\u229b", "circledcirc", "\u229a", "circleddash", "\u229d",
        "cdotp", "\u22c5", "ldotp", ".", "leq", "\u2264", "le", "\u2264",
        "geq", "\u2265", "ge", "\u2265", "neq", "\u2260", "ne", "\u2260",
        "equiv", "\u2261", "approx", "\u2248", "sim", "\u223c", "simeq", "\u2243",
        "cong", "\u2245", "propto", "\u221d", "ll", "\u226a", "gg", "\u226b",
        "lll", "\u22d8", "ggg", "\u22d9", "subset", "\u2282", "supset", "\u2283",
        "subseteq", "\u2286", "supseteq", "\u2287", "subsetneq", "\u228a", "supsetneq", "\u228b",
        "nsubseteq", "\u2288", "nsupseteq", "\u2289", "sqsubset", "\u228f", "sqsupset", "\u2290",
        "sqsubseteq", "\u2291", "sqsupseteq", "\u2292", "in", "\u2208", "ni", "\u220b",
        "owns", "\u220b", "notin", "\u2209", "vdash", "\u22a2", "dashv", "\u22a3",
        "models", "\u22a8", "perp", "\u22a5", "mid", "\u2223", "nmid", "\u2224",
        "parallel", "\u2225", "nparallel", "\u2226", "asymp", "\u224d", "bowtie", "\u22c8",
        "smile", "\u2323", "frown", "\u2322", "doteq", "\u2250", "prec", "\u227a",
        "succ", "\u227b", "preceq", "\u2aaf", "succeq", "\u2ab0", "nless", "\u226e",
        "ngtr", "\u226f", "nleq", "\u2270", "ngeq", "\u2271", "lesssim", "\u2272",
        "gtrsim", "\u2273", "lessgtr", "\u2276", "gtrless", "\u2277", "leqslant", "\u2a7d",
        "geqslant", "\u2a7e", "approxeq", "\u224a", "thicksim", "\u223c", "thickapprox", "\u2248",
        "nsim", "\u2241", "ncong", "\u2247", "triangleq", "\u225c", "coloneqq", "\u2254",
        "eqqcolon", "\u2255", "coloneq", "\u2254", "Vdash", "\u22a9", "vDash", "\u22a8",
        "Vvdash", "\u22aa", "therefore", "\u2234", "because", "\u2235", "varpropto", "\u221d",
        "between", "\u226c", "pitchfork", "\u22d4", "backsim", "\u223d", "risingdotseq", "\u2253",
        "fallingdotseq", "\u2252", "eqcirc", "\u2256", "circeq", "\u2257", "bumpeq", "\u224f",
        "Bumpeq", "\u224e", "leftarrow", "\u2190", "gets", "\u2190", "rightarrow", "\u2192",
        "to", "\u2192", "leftrightarrow", "\u2194", "Leftarrow", "\u21d0", "Rightarrow", "\u21d2",
        "Leftrightarrow", "\u21d4", "implies", "\u27f9", "impliedby", "\u27f8", "iff", "\u27fa",
        "longleftarrow", "\u27f5", "longrightarrow", "\u27f6", "longleftrightarrow", "\u27f7", "Longleftarrow", "\u27f8",
        "Longrightarrow", "\u27f9", "Longleftrightarrow", "\u27fa", "uparrow", "\u2191", "downarrow", "\u2193",
        "updownarrow", "\u2195", "Uparrow", "\u21d1", "Downarrow", "\u21d3", "Updownarrow", "\u21d5",
        "mapsto", "\u21a6", "longmapsto", "\u27fc", "hookleftarrow", "\u21a9", "hookrightarrow", "\u21aa",
        "leftharpoonup", "\u21bc", "leftharpoondown", "\u21bd", "rightharpoonup", "\u21c0", "rightharpoondown", "\u21c1",
        "rightleftharpoons", "\u21cc", "leftrightharpoons", "\u21cb", "nearrow", "\u2197", "searrow", "\u2198",
        "swarrow", "\u2199", "nwarrow", "\u2196", "leadsto", "\u21dd", "rightsquigarrow", "\u21dd",
        "leftleftarrows", "\u21c7", "rightrightarrows", "\u21c9", "leftrightarrows", "\u21c6", "rightleftarrows", "\u21c4",
        "twoheadrightarrow", "\u21a0", "twoheadleftarrow", "\u219e", "circlearrowleft", "\u21ba", "circlearrowright", "\u21bb",
        "curvearrowleft", "\u21b6", "curvearrowright", "\u21b7", "nleftarrow", "\u219a", "nrightarrow", "\u219b",
        "nLeftarrow", "\u21cd", "nRightarrow", "\u21cf", "Lsh", "\u21b0", "Rsh", "\u21b1",
        "upuparrows", "\u21c8", "downdownarrows", "\u21ca", "multimap", "\u22b8", "forall", "\u2200",
        "exists", "\u2203", "nexists", "\u2204", "neg", "\u00ac", "lnot", "\u00ac",
        "emptyset", "\u2205", "varnothing", "\u2205", "angle", "\u2220", "measuredangle", "\u2221",
        "sphericalangle", "\u2222", "triangle", "\u25b3", "square", "\u25a1", "Box", "\u25a1",
        "blacksquare", "\u25a0", "blacktriangle", "\u25b2", "lozenge", "\u25ca", "blacklozenge", "\u29eb",
        "top", "\u22a4", "bot", "\u22a5", "prime", "\u2032", "backprime", "\u2035",
        "surd", "\u221a", "flat", "\u266d", "natural", "\u266e", "sharp", "\u266f",
        "clubsuit", "\u2663", "diamondsuit", "\u2662", "heartsuit", "\u2661", "spadesuit", "\u2660",
        "checkmark", "\u2713", "maltese", "\u2720", "degree", "\u00b0", "copyright", "\u00a9",
        "S", "\u00a7", "P", "\u00b6", "dag", "\u2020", "ddag", "\u2021",
        "pounds", "\u00a3", "yen", "\u00a5", "euro", "\u20ac", "textdollar", "$",
        "ldots", "\u2026", "cdots", "\u22ef", "vdots", "\u22ee", "ddots", "\u22f1",
        "dotsb", "\u22ef", "dotsc", "\u2026", "dotsi", "\u22ef", "dotsm", "\u22ef",
        "dotso", "\u2026", "iddots", "\u22f0", "langle", "\u27e8", "rangle", "\u27e9",
        "lceil", "\u2308", "rceil", "\u2309", "lfloor", "\u230a", "rfloor", "\u230b",
        "lbrace", "{", "rbrace", "}", "lbrack", "[", "rbrack", "]",
        "vert", "|", "Vert", "\u2016", "lvert", "|", "rvert", "|",
        "lVert", "\u2016", "rVert", "\u2016", "backslash", "\\", "ulcorner", "\u231c",
        "urcorner", "\u231d", "llcorner", "\u231e", "lrcorner", "\u231f", "lgroup", "\u27ee",
        "rgroup", "\u27ef", "lmoustache", "\u23b0", "rmoustache", "\u23b1", "{", "{",
        "}", "}", "|", "\u2016", "$", "$", "%", "%",
        "&", "&", "#", "#", "_", "_", "sum", "\u2211",
        "prod", "\u220f", "coprod", "\u2210", "int", "\u222b", "iint", "\u222c",
        "iiint", "\u222d", "iiiint", "\u2a0c", "oint", "\u222e", "oiint", "\u222f",
        "oiiint", "\u2230", "bigcup", "\u22c3", "bigcap", "\u22c2", "bigvee", "\u22c1",
        "bigwedge", "\u22c0", "bigoplus", "\u2a01", "bigotimes", "\u2a02", "bigodot", "\u2a00",
        "biguplus", "\u2a04", "bigsqcup", "\u2a06",
    };

    static {
        // Walks the pairs with i += 2. The test i + 1 < length stops before a trailing name with
        // no value, so such a name would be dropped rather than throw. A name listed twice keeps
        // its last value, since HashMap.put overwrites. The block must stay after both field
        // declarations, because static initializers run in textual order.
        for (int i = 0; i + 1 < TABLE.length; i += 2) {
            symbols.put(TABLE[i], TABLE[i + 1]);
        }
    }

    private SymbolTable() {
    }

    /** The text shown for a big operator or limit-like operator name (\sum gives its symbol, \lim "lim"). */
    public static String operatorText(String name) {
        // Names in the case list get their table text, and every other name comes back unchanged.
        // Example: "sum" returns the map's value for sum, and "lim" returns "lim". "oiint" is in
        // the table but not in the list, so it also comes back as "oiint". A null name throws
        // NullPointerException from the string switch.
        switch (name) {
            case "sum": case "prod": case "coprod": case "int": case "iint": case "iiint": case "oint":
            case "bigcup": case "bigcap": case "bigvee": case "bigwedge": case "bigoplus": case "bigotimes":
            case "bigodot": case "biguplus": case "bigsqcup":
                // Every listed name is in TABLE, so this is non-null unless symbols was changed
                // after loading.
                return symbols.get(name);
            default:
                // No map lookup happens here, so unlisted limit-like names such as lim or max keep
                // their plain command text.
                return name;
        }
    }

    /** True for operators whose limits go under and over them in display style (\sum, \lim, ...), not beside (\int). */
    public static boolean limitsInDisplay(String name) {
        // Only int, iint, iiint and oint give false. Every other string gives true, including
        // oiint, iiiint and names not in the table. Null throws NullPointerException from equals.
        return !(name.equals("int") || name.equals("iint") || name.equals("iiint") || name.equals("oint"));
    }
}
