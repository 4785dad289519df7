/*
 * Turns tokenized class-diagram lines into ClassEntity records stored under NodeId keys in an
 * insertion-ordered map. parseClass reads a header with a name, an optional generic enclosed by
 * kind-69 tokens and an optional style class after a kind-70 token, then passes any body tokens to
 * parseMembers. parseMembers treats its tokens as one annotation, method or field declaration.
 * addElement and addMember store updated copies instead of mutating entities. A body left open on
 * its line pushes a PendingClass onto pendingClasses, and failures go through error(), which both
 * records and returns a diagnostic.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ClassDiagramParser extends ClassModel {

    /**
     * ClassEntity values under NodeId keys; LinkedHashMap keeps first-insertion order, and putting
     * an existing key again replaces the value without moving it.
     */
    public final LinkedHashMap elements = new LinkedHashMap();
    public final ArrayList relations = new ArrayList();
    public final ArrayList errors = new ArrayList();
    public final ArrayList members = new ArrayList();
    public final ArrayList packages = new ArrayList();
    /**
     * Pairs a SourceInfo (primary), whose offset is stamped on every returned DiagramResult, with
     * a DiagnosticSink (secondary) that error() appends to.
     */
    public final MultiHolder diagnostics = new MultiHolder(22);
    public boolean inBlock = false;
    public Direction direction;
    /**
     * Classes whose body was opened but not closed on the header line, appended at the end by
     * parseClass.
     */
    public final Deque pendingClasses = new Deque();

    /**
     * Builds one parameter's TypeRef; parseMembers only passes non-empty lists, and an empty list
     * would reach subList(0, -1) and throw IndexOutOfBoundsException.
     */
    public static TypeRef parseTypeRef(ArrayList tokens) {
        // One token is the name alone, with a null type.
        if (tokens.size() == 1) {
            return new TypeRef(((Token) tokens.get(0)).text.toString(), null);
        }
        // Index of the first separator token (kind 42), or -1
        int separator = 0;
        int position = 0;
        int count = tokens.size();
        while (true) {
            if (position >= count) {
                separator = -1;
                break;
            }
            Token token = (Token) tokens.get(position);
            position++;
            if (token.kind == 42) {
                break;
            }
            separator++;
        }
        // Name-then-type form: tokens before the kind-42 token are joined with spaces into the
        // name and tokens after it into the type, with an empty type stored as null.
        if (separator >= 0) {
            String name = CollectionUtil.joinToString((Iterable) tokens.subList(0, separator), " ", null, null,
                    new TokenJoinLambda(29), 30);
            String type = CollectionUtil.joinToString((Iterable) tokens.subList(separator + 1, tokens.size()), " ",
                    null, null, new TokenTextLambda(0), 30);
            return new TypeRef(name, type.length() != 0 ? type : null);
        }
        // Without a kind-42 token the last token's text is the name and every earlier token joins
        // into the type, so a two-token list gives the second token as the name and the first as
        // the type.
        String type = CollectionUtil.joinToString((Iterable) tokens.subList(0, tokens.size() - 1), " ", null, null,
                new TokenTextLambda(1), 30);
        String name = ((Token) CollectionUtil.last(tokens)).text.toString();
        return new TypeRef(name, type);
    }

    /**
     * Looks up the class, creating a bare entity whose label equals its name if absent, then
     * stores a copy whose member list is the old list plus member, under a new NodeId for
     * className.
     */
    public final void addMember(String className, ClassMember member) {
        LinkedHashMap elements = this.elements;
        ClassEntity entity = (ClassEntity) MathUtils.getValue(elements, className);
        if (entity == null) {
            entity = new ClassEntity(className, className, null, null, null, 60);
        }
        elements.put(new NodeId(className), ClassEntity.copy(entity, null, null, null,
                CollectionUtil.plus((Collection) entity.members, member), null, 47));
    }

    /**
     * Merges a declaration into any existing entity: an empty label keeps the old label, and a
     * null generic or style class keeps the old value, so a repeat declaration overwrites only
     * what it specifies; label must be non-null because its length is read.
     */
    public final void addElement(String id, String label, String generic, String styleClass) {
        LinkedHashMap elements = this.elements;
        ClassEntity existing = (ClassEntity) MathUtils.getValue(elements, id);
        if (existing == null) {
            elements.put(new NodeId(id), new ClassEntity(id, label, generic, null, styleClass, 24));
            return;
        }
        elements.put(new NodeId(id), ClassEntity.copy(existing, label.length() > 0 ? label : existing.label,
                generic == null ? existing.generic : generic, null, null,
                styleClass == null ? existing.styleClass : styleClass, 25));
    }

    /**
     * Adds an ERROR diagnostic with code MMD-C001 to the sink and also returns it as the only node
     * of a DiagramResult carrying the SourceInfo offset, so the failure is both returned and kept
     * in the sink.
     */
    public final DiagramResult error(String message) {
        Diagnostic diagnostic = new Diagnostic(Severity.ERROR, message, "MMD-C001");
        MultiHolder diagnostics = this.diagnostics;
        ((DiagnosticSink) diagnostics.secondary).add(diagnostic);
        long offset = ((SourceInfo) diagnostics.primary).offset;
        List results = CollectionUtils.listOf(new DiagramNodeResult(diagnostic));
        return new DiagramResult(results, offset);
    }

    /**
     * Token 1 must be kind 4 and token 0 is not inspected. Trace for [class, Foo, kind-69, T,
     * kind-69, kind-70, hot(kind-4), kind-65, ...]: generic is "T" and index moves to 5, the style
     * class is "hot" with index 7, and the body starts at 8.
     */
    public final DiagramResult parseClass(ArrayList tokens) {
        int index = 2;
        if (tokens.size() >= 2 && ((Token) tokens.get(1)).kind == 4) {
            String name = ((Token) tokens.get(1)).text.toString();
            NodeId.validate(name);
            String styleClass = null;
            String generic;
            if (2 < tokens.size() && ((Token) tokens.get(2)).kind == 69) {
                StringBuilder builder = new StringBuilder();
                int position;
                // Token texts are concatenated with no separator up to the closing kind-69 token;
                // if none follows, everything to the end becomes the generic and index ends at
                // tokens.size().
                for (position = 3; position < tokens.size() && ((Token) tokens.get(position)).kind != 69; position++) {
                    builder.append(((Token) tokens.get(position)).text);
                }
                index = position < tokens.size() && ((Token) tokens.get(position)).kind == 69 ? position + 1
                        : position;
                generic = builder.toString();
            } else {
                generic = null;
            }
            // A kind-70 token not followed by a kind-4 token is consumed alone and no style class
            // is set.
            if (index < tokens.size() && ((Token) tokens.get(index)).kind == 70) {
                int next = index + 1;
                if (next < tokens.size() && ((Token) tokens.get(next)).kind == 4) {
                    styleClass = ((Token) tokens.get(next)).text.toString();
                    index += 2;
                } else {
                    index = next;
                }
            }
            // Registered before the body is parsed, so members are attached to an entity that
            // already carries the generic and style class.
            addElement(name, name, generic, styleClass);
            MultiHolder diagnostics = this.diagnostics;
            if (index < tokens.size() && ((Token) tokens.get(index)).kind == 65) {
                int bodyStart = index + 1;
                int count = tokens.size();
                int bodyEnd = bodyStart;
                // Finds the first kind-66 token at or after bodyStart; -1 means the body stays
                // open past this line.
                while (true) {
                    if (bodyEnd >= count) {
                        bodyEnd = -1;
                        break;
                    }
                    if (((Token) tokens.get(bodyEnd)).kind == 66) {
                        break;
                    }
                    bodyEnd++;
                }
                if (bodyEnd == -1) {
                    // The class body continues on the following lines
                    PendingClass pending = new PendingClass(name);
                    this.pendingClasses.addLast(pending);
                    // Member tokens that follow the opening token on the same line are parsed now,
                    // and their result, including any error, becomes this call's result.
                    if (bodyStart < tokens.size()) {
                        return parseMembers(name, tokens.subList(bodyStart, tokens.size()));
                    }
                    return diagnostics.success();
                }
                // When the closing token directly follows the opening one, nothing is parsed.
                // Otherwise every token between them forms one declaration, and its result is
                // dropped, so a member error shows only in the diagnostics sink; tokens after the
                // closing token are ignored.
                if (bodyEnd > bodyStart) {
                    parseMembers(name, tokens.subList(bodyStart, bodyEnd));
                }
                return diagnostics.success();
            }
            return diagnostics.success();
        }
        // Reached when there are fewer than two tokens or token 1 is not kind 4.
        return error("Expected identifier after 'class'");
    }

    /**
     * Handles one member declaration for className; an empty list returns success with no change.
     */
    public final DiagramResult parseMembers(String className, List tokens) {
        boolean empty = tokens.isEmpty();
        MultiHolder diagnostics = this.diagnostics;
        if (empty) {
            return diagnostics.success();
        }
        int firstKind = ((Token) tokens.get(0)).kind;
        int index = 1;
        // A leading kind-71 token stores the concatenated texts up to the kind-72 token (or the
        // end) on the entity through copy, creating the entity if needed, and adds no member.
        if (firstKind == 71) {
            StringBuilder builder = new StringBuilder();
            for (; index < tokens.size() && ((Token) tokens.get(index)).kind != 72; index++) {
                builder.append(((Token) tokens.get(index)).text);
            }
            LinkedHashMap elements = this.elements;
            ClassEntity existing = (ClassEntity) MathUtils.getValue(elements, className);
            ClassEntity entity = existing == null ? new ClassEntity(className, className, null, null, null, 60)
                    : existing;
            elements.put(new NodeId(className), ClassEntity.copy(entity, null, null, builder.toString(), null, null,
                    55));
            return diagnostics.success();
        }
        // The first token sets visibility: kind 45 private, 44 public, 84 protected, anything else
        // package. The marker is skipped, and a leading kind-69 token is also skipped under
        // package visibility.
        MemberKind visibility;
        int start;
        if (((Token) tokens.get(0)).kind == 45) {
            visibility = MemberKind.PRIVATE;
            start = 1;
        } else if (((Token) tokens.get(0)).kind == 44) {
            visibility = MemberKind.PUBLIC;
            start = 1;
        } else if (((Token) tokens.get(0)).kind != 84) {
            int kind = ((Token) tokens.get(0)).kind;
            visibility = MemberKind.PACKAGE;
            if (kind == 69) {
                start = 1;
            } else {
                start = 0;
            }
        } else {
            visibility = MemberKind.PROTECTED;
            start = 1;
        }
        // A declaration holding only a visibility marker adds nothing.
        if (start >= tokens.size()) {
            return diagnostics.success();
        }
        // Both scans cover the whole list, marker included, so open and close are absolute
        // indices, with -1 for not found; separator is also reset to -1 here so the field branch
        // starts from not found.
        Iterator iterator = tokens.iterator();
        int open = 0;
        int separator;
        while (true) {
            boolean hasNext = iterator.hasNext();
            separator = -1;
            if (!hasNext) {
                open = -1;
                break;
            }
            if (((Token) iterator.next()).kind == 67) {
                break;
            }
            open++;
        }
        Iterator closeIterator = tokens.iterator();
        int close = 0;
        while (true) {
            if (!closeIterator.hasNext()) {
                close = -1;
                break;
            }
            if (((Token) closeIterator.next()).kind == 68) {
                break;
            }
            close++;
        }
        // Method form needs an open token before a close token, otherwise the tokens are read as a
        // field. E.g. [kind-44, get, kind-67, kind-68, kind-42, int]: start 1, open 2, close 3,
        // name "get", no parameters, the kind-42 token skipped, and return type "int".
        if (open >= 0 && close > open) {
            List nameTokens = tokens.subList(start, open);
            if (nameTokens.isEmpty()) {
                return error("Empty member declaration");
            }
            // Only the last token before the open token names the method; earlier tokens after the
            // marker are dropped.
            String name = ((Token) CollectionUtil.last(nameTokens)).text.toString();
            List parameterTokens = tokens.subList(open + 1, close);
            List parameters;
            if (parameterTokens.isEmpty()) {
                parameters = EmptyListHolder.VALUE;
            } else {
                ArrayList parsed = new ArrayList();
                ArrayList current = new ArrayList();
                // Parameters are split on kind-43 tokens, and repeated or trailing kind-43 tokens
                // create no empty entries.
                for (Token token : (List<Token>) parameterTokens) {
                    if (token.kind == 43) {
                        if (!current.isEmpty()) {
                            parsed.add(parseTypeRef(current));
                            current.clear();
                        }
                        continue;
                    }
                    current.add(token);
                }
                if (!current.isEmpty()) {
                    parsed.add(parseTypeRef(current));
                }
                parameters = parsed;
            }
            int position = close + 1;
            // One kind-42 token right after the close token is skipped before the return type.
            if (position < tokens.size() && ((Token) tokens.get(position)).kind == 42) {
                position = close + 2;
            }
            StringBuilder builder = new StringBuilder();
            boolean isStatic = false;
            boolean isAbstract = false;
            // Kind-73 and kind-74 tokens anywhere after the parameters set isStatic and isAbstract
            // and are left out; the other tokens join with single spaces into the return type,
            // which is null if none remain.
            while (position < tokens.size()) {
                Token token = (Token) tokens.get(position);
                int kind = token.kind;
                if (kind == 73) {
                    position++;
                    isStatic = true;
                    continue;
                }
                if (kind == 74) {
                    position++;
                    isAbstract = true;
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(token.text);
                position++;
            }
            String returnType = builder.length() > 0 ? builder.toString() : null;
            addMember(className, new ClassMember(visibility, name, returnType, parameters, true, isStatic, isAbstract));
            return diagnostics.success();
        }
        // Field form: tokens from start on, minus kind-73 and kind-74 tokens (which only set the
        // flags), are split into name and type.
        Iterable remaining = (Iterable) tokens.subList(start, tokens.size());
        ArrayList filtered = new ArrayList();
        boolean isStatic = false;
        boolean isAbstract = false;
        for (Object item : remaining) {
            int kind = ((Token) item).kind;
            boolean keep;
            if (kind == 73) {
                isStatic = true;
                keep = false;
            } else if (kind != 74) {
                keep = true;
            } else {
                isAbstract = true;
                keep = false;
            }
            if (keep) {
                filtered.add(item);
            }
        }
        // Only flag tokens remained, so no member is added.
        if (filtered.isEmpty()) {
            return diagnostics.success();
        }
        int count = filtered.size();
        int candidate = 0;
        int position = 0;
        while (position < count) {
            Object item = filtered.get(position);
            position++;
            if (((Token) item).kind == 42) {
                separator = candidate;
                break;
            }
            candidate++;
        }
        String name;
        String type;
        // A kind-42 token splits the name before it from the type after it, with an empty type
        // stored as null. A lone token is a name with no type. Otherwise the last token is the
        // name and the earlier ones join into the type.
        if (separator >= 0) {
            name = CollectionUtil.joinToString((Iterable) filtered.subList(0, separator), " ", null, null,
                    new TokenJoinLambda(25), 30);
            String joined = CollectionUtil.joinToString((Iterable) filtered.subList(separator + 1, filtered.size()),
                    " ", null, null, new TokenJoinLambda(26), 30);
            type = joined.length() == 0 ? null : joined;
        } else if (filtered.size() == 1) {
            name = ((Token) filtered.get(0)).text.toString();
            type = null;
        } else {
            type = CollectionUtil.joinToString((Iterable) filtered.subList(0, filtered.size() - 1), " ", null, null,
                    new TokenJoinLambda(27), 30);
            name = ((Token) CollectionUtil.last(filtered)).text.toString();
        }
        addMember(className, new ClassMember(visibility, name, type, isStatic, isAbstract));
        return diagnostics.success();
    }
}
