/*
 * Looks up a highlighting language by a linear scan of LanguageSpec entries, returning the first
 * one whose matches accepts the requested name. DEFAULT is built once at class load from builtIn,
 * which chains LanguageSpec setters per language and wraps the result so it cannot be modified. A
 * registry made with the public constructor stores the given list as is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The languages code can be highlighted in (LanguageSpec each). DEFAULT holds the built-in ones. */
public class LanguageRegistry {
    public static final LanguageRegistry DEFAULT = new LanguageRegistry(builtIn());

    public final List languages;

    public LanguageRegistry(List languages) {
        this.languages = languages;
    }

    /** The language named {@code language} (name or alias), or null. */
    public LanguageSpec find(String language) {
        // The first match wins, so if two specs share a name or alias, the earlier one in the list
        // hides the later.
        for (Object spec : languages) {
            if (((LanguageSpec) spec).matches(language)) {
                return (LanguageSpec) spec;
            }
        }
        // Null is returned both for unknown names and for a null argument, since matches rejects
        // null.
        return null;
    }

    private static List builtIn() {
        // Operator list shared by Kotlin and Java. The operators setter splits it on whitespace,
        // so each space-separated run becomes one entry; for example ?. and ?: are two separate
        // operators.
        String cOps = "== != <= >= && || ++ -- += -= *= /= -> => :: ?. ?: !! = < > + - * / % ! & | ^ ~ ? :";
        List list = new ArrayList();
        // Kotlin uses the $ variable prefix, and capitalizedTypes sets capitalizedAreTypes so
        // capitalised words can count as types beyond the listed set.
        list.add(LanguageSpec.named("kotlin", "kt", "kts")
                .keywords("package import class interface object fun val var if else when for while do return break "
                        + "continue throw try catch finally in is as by this super null true false typealias constructor "
                        + "init companion data sealed enum open abstract override private protected public internal "
                        + "inline suspend operator infix lateinit const vararg reified crossinline noinline out")
                .builtins("println print listOf mapOf setOf mutableListOf mutableMapOf arrayOf require check error lazy")
                .types("Int Long Short Byte Float Double Boolean Char String Unit Any Nothing List Map Set Array")
                .lineComments("//").blockComment("/*", "*/").quotes("\"'").rawStrings("\"\"\"")
                .operators(cOps).variables("$").annotations('@').capitalizedTypes());
        // Java reuses cOps and the triple-quote delimiter but calls no builtins setter, so its
        // builtin set stays empty.
        list.add(LanguageSpec.named("java")
                .keywords("package import class interface enum extends implements new return if else for while do "
                        + "switch case default break continue throw throws try catch finally this super null true false "
                        + "static final abstract public private protected synchronized volatile transient native "
                        + "instanceof var record yield")
                .types("int long short byte float double boolean char void String Object Integer Long List Map Set")
                .lineComments("//").blockComment("/*", "*/").quotes("\"'").rawStrings("\"\"\"")
                .operators(cOps).annotations('@').capitalizedTypes());
        // One spec serves JavaScript, TypeScript and the JSX variants through aliases.
        // identifierChars puts $ in both the start and part sets so a name like $el stays one
        // identifier, and the backtick is a quote character.
        list.add(LanguageSpec.named("javascript", "js", "typescript", "ts", "jsx", "tsx")
                .keywords("var let const function return if else for while do switch case default break continue new "
                        + "delete typeof instanceof in of class extends super this null undefined true false try catch "
                        + "finally throw async await yield import export from as interface type enum implements")
                .builtins("console document window Math JSON Promise Array Object String Number Boolean")
                .lineComments("//").blockComment("/*", "*/").quotes("\"'`")
                .operators("=== !== == != <= >= && || ?? ?. => ++ -- += -= = < > + - * / % ! & | ^ ~ ? :")
                .identifierChars("$", "$").annotations('@').capitalizedTypes());
        // Python sets no block comment, so blockCommentDelimiters stays empty. Both triple-quote
        // styles are raw-string delimiters, and // appears as an operator because # starts
        // comments.
        list.add(LanguageSpec.named("python", "py")
                .keywords("def class return if elif else for while in not and or is None True False import from as "
                        + "try except finally raise with lambda pass break continue global nonlocal yield async await")
                .builtins("print len range str int float list dict set tuple open super self isinstance enumerate zip")
                .lineComments("#").quotes("\"'").rawStrings("\"\"\"", "'''")
                .operators("** // == != <= >= -> = < > + - * / % & | ^ ~").annotations('@'));
        // JSON gets only literal keywords, the double quote and the colon; no comments are
        // defined.
        list.add(LanguageSpec.named("json")
                .keywords("true false null").quotes("\"").operators(":"));
        // Shell words prefixed with $ are variables; no block comment or types are set.
        list.add(LanguageSpec.named("bash", "sh", "shell", "zsh")
                .keywords("if then else elif fi for while do done case esac function in return export local")
                .builtins("echo cd ls cat grep sed awk cp mv rm mkdir chmod sudo curl git")
                .lineComments("#").quotes("\"'").variables("$")
                .operators("&& || | > >> < = ;"));
        // The list is wrapped as unmodifiable, so callers cannot change DEFAULT's list.
        return Collections.unmodifiableList(list);
    }
}
