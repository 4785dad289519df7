package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.widget.EdgeEffect;

import com.gz91.ai.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AppUtils {
    public static final int ZERO = 0;
    public static final mk5 TITLE_TYPOGRAPHY = mk5.TitleLarge;
    /**
     * Each holder is built once when the class loads. It pairs a fixed integer key and a false
     * flag with a new o3, k0 or gg0 instance, so no two holders share a body object.
     */
    public static final dg0 LAMBDA_1 = new ComposableLambdaHolder(40068513, false, new o3(6));
    public static final dg0 LAMBDA_2 = new ComposableLambdaHolder(1785468528, false, new o3(7));
    public static final dg0 LAMBDA_3 = new ComposableLambdaHolder(2026345238, false, new o3(8));
    public static final dg0 LAMBDA_4 = new ComposableLambdaHolder(-1420710003, false, new o3(9));
    public static final dg0 LAMBDA_5 = new ComposableLambdaHolder(95131445, false, new k0(22));
    public static final dg0 LAMBDA_6 = new ComposableLambdaHolder(1599662231, false, new k0(23));
    public static final dg0 LAMBDA_7 = new ComposableLambdaHolder(-91331245, false, new gg0(15));
    /**
     * findSegment compares a next link against CLOSED by reference, so only this exact instance
     * ends the walk. REMOVED_TASK and CLOSED_EMPTY are built the same way but are separate objects
     * and never match it.
     */
    public static final y61 CLOSED = new y61("CLOSED", 4);
    public static final y61 REMOVED_TASK = new y61("REMOVED_TASK", 4);
    public static final y61 CLOSED_EMPTY = new y61("CLOSED_EMPTY", 4);
    /**
     * Index i holds 10 to the power i for i from 0 to 9. 10^9 is the largest power of ten that
     * fits in an int, so any index of 10 or more throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] POWERS_OF_TEN = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
    /**
     * Shared zero-length array; with no elements there is nothing to change, so one instance can
     * be handed out everywhere.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    /**
     * createSavedStateHandle2 looks these three instances up in the extras map, so whoever fills
     * the extras must use these key objects or ones equal to them.
     */
    public static final f84 SAVED_STATE_REGISTRY_OWNER_KEY = new f84(22);
    public static final w35 VIEW_MODEL_STORE_OWNER_KEY = new w35(22);
    public static final t51 DEFAULT_ARGS_KEY = new t51(22);
    public static final np4 FULL_CORNER_SHAPE = np4.CornerFull;
    public static final float SMALL_DIMENSION = 8.0F;
    public static final float LARGE_DIMENSION = 24.0F;
    /**
     * Shared zero-length byte array; like the stack-trace array above, it has no elements to
     * change, so one instance serves every caller.
     */
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    /** A header button's close icon (MultiActionLambda 23: the button that pops the page) (net2). */
    public static final ComposableFunction SCALE_IN_SPEC = new ResourceIcon(com.gz91.ai.R.drawable.ic_close, com.gz91.ai.R.string.normal_close);

    // Walks the linked segments up to the requested id, creating the missing ones on the way.
    public static final Object findSegment(kk4 segment, long id, pm1 createNext) {
        // The walk ends at the first segment whose c is at least id and for which d() is false.
        // The link is re-read on each pass, so successors installed by other threads are followed.
        // Example: starting at a segment with c 3 and asking for id 5, the walk moves forward one
        // link at a time, asking createNext.m for c + 1 whenever a link is empty, until it stands
        // on a segment with c of 5 or more.
        while (segment.c < id || segment.d()) {
            AtomicReferenceFieldUpdater nextUpdater = li0.a;
            Object next = nextUpdater.get(segment);
            y61 closed = CLOSED;
            // A CLOSED link means no segment can follow, so the marker itself is returned instead
            // of a segment; callers must check for it before casting the result.
            if (next == closed) {
                return closed;
            }
            kk4 nextSegment = (kk4) next;
            created: {
                // An empty link means no successor exists yet. A candidate is created and
                // published with a compare-and-set from null, so two concurrent walkers cannot
                // both install one.
                if (nextSegment == null) {
                    nextSegment = (kk4) createNext.m(segment.c + 1L, segment);
                    do {
                        if (nextUpdater.compareAndSet(segment, null, nextSegment)) {
                            // After a successful publish, e() runs on the old segment if d() holds
                            // for it at that moment.
                            if (segment.d()) {
                                segment.e();
                            }
                            break created;
                        }
                    } while (nextUpdater.get(segment) == null);
                    // Reached only when another thread filled the link first. The candidate
                    // created here is dropped and the outer loop restarts from the same segment,
                    // reading the winner's successor instead. The do-while above retries the
                    // compare-and-set only while the link is still null.
                    continue;
                }
            }
            // Advancing happens only here, one link per pass, so no segment between the start and
            // the result is skipped.
            segment = nextSegment;
        }
        return segment;
    }

    /**
     * Recursively flattens a tree of lb0 nodes. For each node, the collection from jc0.O(node) is
     * combined by ic0.E0 with the flattened result of node.d, and ic0.g0 adds that to result;
     * recursion depth equals the depth of the tree.
     */
    public static ArrayList flattenNodes(List list) {
        Iterable nodes = (Iterable) list;
        ArrayList result = new ArrayList<>();
        for (lb0 node : (Iterable<lb0>) nodes) {
            ic0.g0(result, ic0.E0((Collection) jc0.O(node), flattenNodes(node.d)));
        }
        return result;
    }

    /**
     * Returns node.e1 of the layout coordinates only when node.n is set, node.h is non-null and
     * the coordinates obtained from s52.v report i() as true. Every other case falls through to
     * the shared r74.e value.
     */
    public static final r74 resolveCoordinates(kh1 node) {
        if (node.n) {
            zb3 coordinator = node.h;
            if (coordinator != null) {
                pf2 layoutCoordinates = s52.v(coordinator);
                if (!layoutCoordinates.i()) {
                    layoutCoordinates = null;
                }
                if (layoutCoordinates != null) {
                    return node.e1(layoutCoordinates);
                }
            }
        }
        return r74.e;
    }

    /**
     * An l83 used as a stack (starting capacity 16) replaces recursion, so deep trees do not grow
     * the call stack; a node that is not attached skips the search and gets null.
     */
    public static final kh1 findFocusedChild(kh1 node) {
        boolean attached = node.a.n;
        if (attached) {
            if (!attached) {
                vz1.c("visitChildren called on an unattached node");
            }
            // Searches the child nodes for the first attached focus target in one of the first three states.
            l83 stack = new l83(0, new i53[16]);
            // The search starts from node.a. When it has no f chain, nr0.v seeds the stack from
            // root instead of pushing a single first entry.
            i53 root = (i53) node.a;
            i53 firstChild = (i53) root.f;
            if (firstChild == null) {
                nr0.v(stack, root);
            } else {
                stack.b(firstChild);
            }
            // Each pass takes the last entry pushed; an empty stack means no qualifying target
            // exists below node, and null is returned.
            while (true) {
                int size = stack.c;
                if (size == 0) {
                    return null;
                }
                size--;
                i53 current = (i53) stack.k(size);
                // When bit 0x400 is clear in current.d, the chain starting here is not inspected;
                // nr0.v pushes further entries for current and the loop pops again.
                if ((current.d & 0x400) == 0) {
                    nr0.v(stack, current);
                    continue;
                }
                // Walks the f links to the first entry whose own c has bit 0x400. Only that entry
                // is examined, and the break below returns to the stack, so later entries in the
                // same chain are not searched from here.
                for (; current != null; current = (i53) current.f) {
                    if ((current.c & 0x400) != 0) {
                        l83 pending = null;
                        while (current != null) {
                            if (current instanceof kh1) {
                                kh1 target = (kh1) current;
                                if (target.a.n) {
                                    // Ordinals 0, 1 and 2 of g1() end the search with this target.
                                    // Ordinal 3, or a target whose a.n is false, moves on to the
                                    // next pending entry. Any other ordinal calls o91.a() and
                                    // returns null.
                                    int ordinal = target.g1().ordinal();
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return target;
                                    }
                                    if (ordinal != 3) {
                                        o91.a();
                                        return null;
                                    }
                                }
                            } else if ((current.c & 0x400) != 0 && current instanceof cv0) {
                                // A cv0 delegates through p. The first delegate carrying bit 0x400
                                // replaces current; once a second one appears, current and every
                                // later match are pushed onto a pending stack that is created only
                                // then.
                                i53 delegate = (i53) ((cv0) current).p;
                                int matches = 0;
                                for (; delegate != null; delegate = (i53) delegate.f) {
                                    if ((delegate.c & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new l83(0, new i53[16]);
                                            }
                                            if (current != null) {
                                                pending.b(current);
                                                current = null;
                                            }
                                            pending.b(delegate);
                                        }
                                    }
                                }
                                // Exactly one match continues the inner loop with that delegate
                                // directly, without touching the pending stack; zero or several
                                // matches fall through to nr0.w(pending) for the next entry.
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = nr0.w(pending);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * EdgeEffect.getDistance exists only from API 31, so older versions report 0 instead of
     * calling through f51.b.
     */
    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return f51.b(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * Fetches the shared mg4 through a provider built for owner, always under the same fixed key
     * string, so repeated calls with one owner ask for the same instance. createSavedStateHandle2
     * keeps its per-key handles in that instance's b map.
     */
    public static final mg4 getSavedStateHandlesVM(wq5 owner) {
        sq5 provider = w35.l(owner, new mu0(1), 4);
        u90 viewModelClass = c84.a(mg4.class);
        return (mg4) ((r9) provider.b).x(viewModelClass, "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    // 1469598103934665603L is the 64-bit FNV offset basis used to seed all node hashes.
    public static final long hashContent(ub3 node) {
        // The class name from c84.a(...).c() seeds the hash; a null name is replaced by "inline",
        // so every node without a name shares that seed.
        String className = c84.a(node.getClass()).c();
        long hash = vs2.O(1469598103934665603L, className == null ? "inline" : className);
        // Each branch folds in only the fields that define that node's content, using vs2.O for
        // strings and vs2.Q for numbers and child hashes. A null label or title becomes the empty
        // string, so null and "" hash the same.
        if (node instanceof hr) {
            return vs2.O(hash, ((hr) node).e);
        }
        String empty = "";
        if (node instanceof us5) {
            us5 wikiLink = (us5) node;
            long withTarget = vs2.O(hash, wikiLink.e);
            String label = wikiLink.f;
            return vs2.O(withTarget, label != null ? label : empty);
        }
        if (node instanceof gl2) {
            return vs2.O(hash, ((gl2) node).c());
        }
        if (node instanceof jn2) {
            jn2 link = (jn2) node;
            long withTarget = vs2.O(hash, link.i);
            String title = link.j;
            return vs2.O(withTarget, title != null ? title : empty);
        }
        if (node instanceof pv1) {
            pv1 image = (pv1) node;
            long withSource = vs2.O(hash, image.i);
            String title = image.j;
            long withTitle = vs2.O(withSource, title != null ? title : empty);
            Integer width = image.k;
            // A missing width or height is folded as 0, so an image with no size and one sized 0
            // by 0 hash the same.
            long withWidth = vs2.Q(withTitle, width != null ? width.intValue() : 0L);
            Integer height = image.l;
            return vs2.Q(withWidth, height != null ? height.intValue() : 0L);
        }
        // Children are folded in list order through a recursive call, so swapping two children
        // changes the hash even though the same children are present.
        if (node instanceof wj0) {
            ArrayList children = ((wj0) node).e();
            int size = children.size();
            int index = 0;
            while (index < size) {
                Object child = children.get(index);
                index++;
                hash = vs2.Q(hash, hashContent((ub3) child));
            }
            return hash;
        }
        // Any other node type calls o91.a() and then yields 0.
        o91.a();
        return 0L;
    }

    /**
     * Returns node.d untouched for non-containers, a null child list or an empty one. Otherwise it
     * starts from node.d and folds in, for each child in order, its hashBlock and then its d.
     * Example with two children: Q(Q(Q(Q(seed, block1), d1), block2), d2).
     */
    public static final long hashChildren(ub3 node) {
        wj0 container;
        if (node instanceof wj0) {
            container = (wj0) node;
        } else {
            container = null;
        }
        if (container != null) {
            ArrayList children = container.e();
            if (children != null) {
                if (children.isEmpty()) {
                    return node.d;
                }
                long hash = node.d;
                // A d of 0 is replaced by the FNV offset basis as the starting value, so the fold
                // never starts from zero.
                if (hash == 0L) {
                    hash = 1469598103934665603L;
                }
                int size = children.size();
                int index = 0;
                while (index < size) {
                    Object item = children.get(index);
                    index++;
                    ub3 child = (ub3) item;
                    hash = vs2.Q(vs2.Q(hash, hashBlock(child)), child.d);
                }
                return hash;
            }
        }
        return node.d;
    }

    // Inverts a column-major 3x3 matrix.
    public static final float[] invertMatrix3x3(float[] matrix) {
        // The column-major input is read into row and column names: m01 comes from matrix[3]
        // because column 1 starts at index 3.
        float m00 = matrix[0];
        float m01 = matrix[3];
        float m02 = matrix[6];
        float m10 = matrix[1];
        float m11 = matrix[4];
        float m12 = matrix[7];
        float m20 = matrix[2];
        float m21 = matrix[5];
        float m22 = matrix[8];
        // Cofactors of the first row; the determinant below expands along that row, and the same
        // three values become the first column of the result.
        float cofactor00 = m11 * m22 - m12 * m21;
        float cofactor01 = m12 * m20 - m10 * m22;
        float cofactor02 = m10 * m21 - m11 * m20;
        // A singular matrix gives a determinant of 0, and every float division below then yields
        // infinity or NaN instead of throwing. Example: for the identity the cofactors are 1, 0
        // and 0, the determinant is 1, and the result is the identity again.
        float determinant = m02 * cofactor02 + (m01 * cofactor01 + m00 * cofactor00);
        // The result takes the input's length; only the first nine entries are written, and an
        // input shorter than nine has already failed when matrix[8] was read.
        float[] inverse = new float[matrix.length];
        inverse[0] = cofactor00 / determinant;
        inverse[1] = cofactor01 / determinant;
        inverse[2] = cofactor02 / determinant;
        inverse[3] = (m02 * m21 - m01 * m22) / determinant;
        inverse[4] = (m22 * m00 - m02 * m20) / determinant;
        inverse[5] = (m20 * m01 - m21 * m00) / determinant;
        inverse[6] = (m01 * m12 - m02 * m11) / determinant;
        inverse[7] = (m02 * m10 - m12 * m00) / determinant;
        inverse[8] = (m00 * m11 - m01 * m10) / determinant;
        return inverse;
    }

    /**
     * Both checks read node.h and its o afresh. The result is true only when the first layout node
     * passes I() and the second passes H(); any null on the way gives false.
     */
    public static final boolean hasValidLayout(kh1 node) {
        zb3 coordinator = node.h;
        if (coordinator != null) {
            xg2 layoutNode = coordinator.o;
            if (layoutNode != null && layoutNode.I()) {
                zb3 currentCoordinator = node.h;
                if (currentCoordinator != null) {
                    xg2 currentLayoutNode = currentCoordinator.o;
                    if (currentLayoutNode != null && currentLayoutNode.H()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Works on a copy of map, so neither input changes. Each override replaces the copied value
     * for its key, except "class", whose existing value is combined with the new one through h2.n
     * with a " " argument. A replaced key keeps its position from map; new keys follow in the
     * order of overrides.
     */
    public static LinkedHashMap mergeAttributes(Map map, LinkedHashMap overrides) {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(map);
        for (Map.Entry entry : (Set<Map.Entry>) overrides.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // The "class" test goes through q42.o, while all other keys rely on the map's own
            // equality; a "class" override with no existing class is stored as given.
            if (q42.o(key, "class")) {
                String existing = (String) linkedHashMap.get("class");
                if (existing != null) {
                    value = h2.n(existing, " ", value);
                }
                linkedHashMap.put("class", value);
                continue;
            }
            linkedHashMap.put(key, value);
        }
        return linkedHashMap;
    }

    // Multiplies two column-major 3x3 matrices (lhs * rhs).
    public static final float[] multiplyMatrices3x3(float[] lhs, float[] rhs) {
        float[] result = new float[9];
        // Inputs with fewer than nine entries return the all-zero matrix instead of throwing;
        // entries beyond the ninth are ignored.
        if (lhs.length < 9 || rhs.length < 9) {
            return result;
        }
        float a00 = lhs[0];
        float a10 = lhs[1];
        float a20 = lhs[2];
        float a01 = lhs[3];
        float a11 = lhs[4];
        float a21 = lhs[5];
        float a02 = lhs[6];
        float a12 = lhs[7];
        float a22 = lhs[8];
        float b00 = rhs[0];
        float b10 = rhs[1];
        float b20 = rhs[2];
        float b01 = rhs[3];
        float b11 = rhs[4];
        float b21 = rhs[5];
        float b02 = rhs[6];
        float b12 = rhs[7];
        float b22 = rhs[8];
        // Entry r + 3c is row r of lhs dotted with column c of rhs. Example: when lhs is the
        // identity, only a00, a11 and a22 are 1, so result equals rhs.
        result[0] = a02 * b20 + (a01 * b10 + a00 * b00);
        result[1] = a12 * b20 + (a11 * b10 + a10 * b00);
        result[2] = a22 * b20 + (a21 * b10 + a20 * b00);
        result[3] = a02 * b21 + (a01 * b11 + a00 * b01);
        result[4] = a12 * b21 + (a11 * b11 + a10 * b01);
        result[5] = a22 * b21 + (a21 * b11 + a20 * b01);
        result[6] = a02 * b22 + (a01 * b12 + a00 * b02);
        result[7] = a12 * b22 + (a11 * b12 + a10 * b02);
        result[8] = a22 * b22 + (a21 * b12 + a20 * b02);
        return result;
    }

    // Multiplies the vector in place by a column-major 3x3 matrix.
    public static final float[] transformVector3(float[] matrix, float[] vector) {
        // Short inputs are returned untouched. Because the vector is overwritten, the caller's
        // array changes; adaptColorMatrix passes white-point arrays in and gets those same arrays
        // back.
        if (matrix.length < 9) return vector;
        if (vector.length < 3) return vector;
        // The three components are copied first, since each output row needs all three original
        // values and vector[0] is overwritten before rows 1 and 2 are computed.
        float x = vector[0];
        float y = vector[1];
        float z = vector[2];
        vector[0] = matrix[0] * x + matrix[3] * y + matrix[6] * z;
        vector[1] = matrix[1] * x + matrix[4] * y + matrix[7] * z;
        vector[2] = x * matrix[2] + y * matrix[5] + z * matrix[8];
        return vector;
    }

    /**
     * On API 31 and later the call goes to f51.c and its return value is passed through; older
     * versions call EdgeEffect.onPull and report the whole deltaDistance as the result.
     */
    public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return f51.c(edgeEffect, deltaDistance, displacement);
        }
        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    public static k10 parseCacheControl(jr1 headers) {
        int size = headers.size();
        boolean canUseHeaderValue = true;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        for (int i = 0; i < size; i++) {
            String name = headers.c(i);
            String value = headers.e(i);
            if (name.equalsIgnoreCase("Cache-Control")) {
                // The first Cache-Control value is kept as the raw header text; a second one is
                // still parsed but stops that text from being returned, since one string can no
                // longer stand for all directives.
                if (headerValue == null) {
                    headerValue = value;
                } else {
                    canUseHeaderValue = false;
                }
            } else {
                if (!name.equalsIgnoreCase("Pragma")) {
                    continue;
                }
                canUseHeaderValue = false;
            }
            // pos scans the header value; each directive ends at ',' or ';' or carries a parameter
            // after '='.
            int pos = 0;
            while (pos < value.length()) {
                int length = value.length();
                int tokenEnd = pos;
                // The directive name runs until the first '=', ',' or ';' found through l05.e0, or
                // to the end of the value.
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = value.length();
                        break;
                    }
                    if (l05.e0("=,;", value.charAt(tokenEnd))) {
                        break;
                    }
                    tokenEnd++;
                }
                String directive = h2.j(pos, tokenEnd, value);
                String parameter;
                // Only an '=' delimiter starts a parameter; at ',' or ';' or the end, the
                // parameter is null and pos moves one past the delimiter.
                if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',' && value.charAt(tokenEnd) != ';') {
                    tokenEnd++;
                    byte[] emptyBytes = mx5.a;
                    int valueLength = value.length();
                    // Skip whitespace after '='.
                    while (true) {
                        if (tokenEnd >= valueLength) {
                            tokenEnd = value.length();
                            break;
                        }
                        char current = value.charAt(tokenEnd);
                        if (current != ' ' && current != '\t') {
                            break;
                        }
                        tokenEnd++;
                    }
                    // A quoted parameter runs to the next '"' found by l05.p0 and excludes both
                    // quotes; pos resumes after the closing quote, so a ',' or ';' inside the
                    // quotes belongs to the value.
                    if (tokenEnd < value.length() && value.charAt(tokenEnd) == '"') {
                        tokenEnd++;
                        int closingQuote = l05.p0(value, '"', tokenEnd, 4);
                        parameter = value.substring(tokenEnd, closingQuote);
                        pos = closingQuote + 1;
                    } else {
                        // An unquoted parameter ends at the next ',' or ';' or at the end; pos
                        // stays on that delimiter so the next pass consumes it.
                        int remainingLength = value.length();
                        pos = tokenEnd;
                        while (true) {
                            if (pos >= remainingLength) {
                                pos = value.length();
                                break;
                            }
                            if (l05.e0(",;", value.charAt(pos))) {
                                break;
                            }
                            pos++;
                        }
                        parameter = h2.j(tokenEnd, pos, value);
                    }
                } else {
                    tokenEnd++;
                    pos = tokenEnd;
                    parameter = null;
                }
                // Names compare ignoring case, and unknown directives are skipped without error.
                // Example: "max-age=60" stops the name scan at '=', takes "60" as the parameter,
                // and sets maxAgeSeconds from mx5.n(-1, "60").
                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directive)) {
                    maxAgeSeconds = mx5.n(-1, parameter);
                } else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = mx5.n(-1, parameter);
                } else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directive)) {
                    // max-stale is the one numeric directive whose first argument to mx5.n is
                    // Integer.MAX_VALUE rather than -1.
                    maxStaleSeconds = mx5.n(Integer.MAX_VALUE, parameter);
                } else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFreshSeconds = mx5.n(-1, parameter);
                } else if ("only-if-cached".equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(directive)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(directive)) {
                    immutable = true;
                }
            }
        }
        String resultHeaderValue = !canUseHeaderValue ? null : headerValue;
        return new k10(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, resultHeaderValue);
    }

    // Splits "name key=value 'quoted' ..." into the name and a map; values without a key get "_<n>" keys.
    public static sj3 parseHeaderParams(String input) {
        // First pass cuts input into tokens; the second pass pairs key, "=", value triples.
        ArrayList tokens = new ArrayList<>();
        int positionalIndex = 0;
        int n = 0;
        while (n < input.length()) {
            // Characters accepted by mn3.X separate tokens and are skipped; a bare '=' becomes its
            // own token so the second pass can recognise assignments.
            if (!mn3.X(input.charAt(n))) {
                if (input.charAt(n) != '=') {
                    int end;
                    // Double- and single-quoted runs become one token without their quotes and may
                    // contain separators or '='; an unterminated quote takes the rest of the
                    // input.
                    if (input.charAt(n) == '"') {
                        n++;
                        end = l05.p0(input, '"', n, 4);
                        if (end < 0) {
                            tokens.add(input.substring(n));
                            n = input.length();
                            continue;
                        }
                        tokens.add(input.substring(n, end));
                    } else {
                        if (input.charAt(n) != '\'') {
                            int wordEnd = n;
                            // An unquoted word stops at a separator or '=', so "a=b" yields the
                            // three tokens a, = and b.
                            while (wordEnd < input.length() && !mn3.X(input.charAt(wordEnd)) && input.charAt(wordEnd) != '=') {
                                ++wordEnd;
                            }
                            tokens.add(input.substring(n, wordEnd));
                            n = wordEnd;
                            continue;
                        }
                        n++;
                        end = l05.p0(input, '\'', n, 4);
                        if (end < 0) {
                            tokens.add(input.substring(n));
                            n = input.length();
                            continue;
                        }
                        tokens.add(input.substring(n, end));
                    }
                    n = end + 1;
                    continue;
                }
                tokens.add("=");
            }
            ++n;
        }
        // An empty or all-separator input yields an empty name with the w71.a map.
        if (tokens.isEmpty()) {
            return new sj3("", w71.a);
        }
        // The first token is always the name, even when it is "=" or came from quotes.
        String name = (String) tokens.get(0);
        Map params = new LinkedHashMap<>();
        int i = 1;
        while (i < tokens.size()) {
            String token = (String) tokens.get(i);
            int valueIndex = i + 2;
            // A token followed by "=" and another token becomes a key; otherwise it is stored
            // under "_0", "_1" and so on in order. Example: img src="a b" big gives name img, src
            // mapped to "a b" and _0 mapped to big. A trailing a= with no value stores a under the
            // next positional key and "=" under the one after. A repeated key keeps its first
            // position but takes the later value.
            if (valueIndex < tokens.size() && q42.o(tokens.get(i + 1), "=")) {
                params.put(token, tokens.get(valueIndex));
                i += 3;
                continue;
            }
            params.put("_" + positionalIndex, token);
            ++positionalIndex;
            ++i;
        }
        return new sj3(name, params);
    }

    /**
     * Combines two adjacent chars as first * 128 + second; index + 1 must lie inside the string.
     * Example: "ab" at 0 gives 97 * 128 + 98 = 12514. The pair can be read back from the result
     * only while the second char is below 128.
     */
    public static final int packCharPair(int index, String string) {
        return (string.charAt(index) << 7) + string.charAt(index + 1);
    }

    /**
     * Folds each node's position hash, computed with the FNV offset basis as parent hash and the
     * node's list index, into a running hash; an empty list returns 0, not the offset basis.
     */
    public static final long hashNodeList(List list) {
        if (list.isEmpty()) {
            return 0L;
        }
        int index = 0;
        long hash = 1469598103934665603L;
        for (Object node : list) {
            int next = index + 1;
            // Triggers only if the counter wraps past Integer.MAX_VALUE; jc0.X() runs and a
            // NullPointerException is thrown.
            if (index < 0) {
                jc0.X();
                throw null;
            }
            hash = vs2.Q(hash, hashPosition((ub3) node, 1469598103934665603L, index));
            index = next;
        }
        return hash;
    }

    // Uses the source range when present, otherwise the parent hash and the sibling index.
    public static final long hashPosition(ub3 node, long parentHash, int index) {
        // The type seed matches hashContent's, including the "inline" fallback for a null class
        // name.
        String className = c84.a(node.getClass()).c();
        long typeHash = vs2.O(1469598103934665603L, className == null ? "inline" : className);
        rw4 range = node.a;
        // A node with a range other than rw4.c and a positive length hashes from type, start, end
        // and node.b's a and b, ignoring parentHash and index, so it keeps its hash when siblings
        // are inserted before it.
        if (!q42.o(range, rw4.c)) {
            int end = range.b.c;
            int start = range.a.c;
            if (end - start > 0) {
                dn2 position = node.b;
                return vs2.P(typeHash, start, end, position.a, position.b);
            }
        }
        // Without such a range the hash depends on parentHash and index, so two same-type nodes at
        // indexes 0 and 1 under one parent still differ, but moving a node changes its hash.
        long indexValue = index;
        return vs2.P(parentHash, typeHash, indexValue);
    }

    /**
     * A null prefix gives false and an empty prefix gives true; a null byArray throws
     * NullPointerException. Example: {1, 2, 3} starts with {1, 2} but not with {2}.
     */
    public static boolean bytesStartWith(byte[] byArray, byte[] prefix) {
        if (prefix == null) return false;
        if (byArray.length < prefix.length) {
            return false;
        }
        int n = 0;
        while (n < prefix.length) {
            if (byArray[n] != prefix[n]) {
                return false;
            }
            ++n;
        }
        return true;
    }

    /**
     * Builds the request and painter for source, then lays them out through MessageContent; the
     * object registered on the restart scope at the end captures every argument and both masks, so
     * the same call can run again.
     */
    public static final void SelectableRow(zp source, String contentDescription, j53 modifier, lm1 transform, lm1 onState, o7 alignment, qk0 contentScale, nn1 composer, int changed, int changed1) {
        composer.e0(-421592773);
        boolean sourceChanged = composer.f(source);
        // Each compared argument adds 4 when composer.f (or c and d for the float and int
        // constants) reports a change and 2 otherwise, each in its own bit slot; transform and
        // onState are never compared, so their slots stay as changed passed them.
        int dirty = changed | (sourceChanged ? 4 : 2) | (composer.f(contentDescription) ? 32 : 16) | (composer.f(modifier) ? 256 : 128) | (composer.f(alignment) ? 131072 : 65536)
                | (composer.f(contentScale) ? 1048576 : 524288) | (composer.c(1.0F) ? 8388608 : 4194304) | (composer.f(null) ? 67108864 : 33554432)
                | (composer.d(1) ? 536870912 : 268435456);
        int dirty1;
        // The second mask has one more slot, for the constant true, computed only when the caller
        // left that slot at 0.
        if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (!composer.g(true) ? 2 : 4);
        } else {
            dirty1 = changed1;
        }
        // The body is skipped through composer.W() only when the masked bits match the fixed
        // pattern and composer.D() agrees; otherwise the request and painter are rebuilt.
        if ((0x5b6db6db & dirty) == 306783378 && (dirty1 & 0xb) == 2 && composer.D()) {
            composer.W();
        } else {
            // fn5.b builds the request from source.a and contentScale; fb.K turns it into a
            // painter together with source.c and the two callbacks.
            lw1 request = fn5.b(source.a, contentScale, composer);
            i54 equalityDelegate = source.c;
            int shifted = dirty >> 6;
            xp painter = fb.K(request, equalityDelegate, transform, onState, contentScale, composer, 0);
            // When the request's target is an sj0, it is also chained onto modifier through C,
            // used as a j53.
            ft4 target = request.v;
            // The packed mask moves each slot to the position MessageContent expects:
            // contentDescription shifts left by 3 (a changed 32 becomes 256, MessageContent's
            // third slot); alignment, contentScale and the two constants shift right by 6; the
            // true flag from dirty1 shifts left by 21. The modifier and painter slots are left 0,
            // so MessageContent compares those itself.
            MessageContent(target instanceof sj0 ? modifier.C((j53) target) : modifier, painter, contentDescription, alignment, contentScale, composer,
                    dirty << 3 & 0x380 | shifted & 0x1c00 | shifted & 0xe000 | 0x70000 & shifted | shifted & 0x380000 | dirty1 << 21 & 0x1c00000);
        }
        // composer.u() returns a scope only when one is active; the object stored in its d keeps
        // the original arguments and masks, not the values computed above.
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new t(source, contentDescription, modifier, transform, onState, alignment, contentScale, changed, changed1);
        }
    }

    /**
     * Draws one icon whose image, description and tint follow selected, with onClick attached
     * through jc0.v on a modifier sized by size and shaped by shape.
     */
    public static final void SelectionIndicator(boolean selected, am1 onClick, j53 modifier, int size, gp4 shape, int selectedIcon, int unselectedIcon, nn1 composer, int changed) {
        composer.e0(-15101335);
        // Only selected and onClick are compared; the constant 0x92d80 fills the remaining slots
        // without calling the composer.
        int dirty = changed | (composer.g(selected) ? 4 : 2) | (composer.h(onClick) ? 32 : 16) | 0x92d80;
        j53 modifierValue;
        gp4 shapeValue;
        // composer.T receives bit 0 and whether the masked bits differ from the fixed pattern;
        // when it returns false the body is skipped and the passed values are kept for the restart
        // object.
        if (composer.T(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer.Y();
            // When bit 0 of changed is set and composer.B() is false, the caller's values are used
            // as given; otherwise this branch replaces modifier, shape, size (24) and both icons
            // with the values below.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.W();
                modifierValue = modifier;
                shapeValue = shape;
            } else {
                ie4 defaultShape = op4.d;
                g53 defaultModifier = g53.a;
                shapeValue = defaultShape;
                modifierValue = defaultModifier;
                size = 24;
                selectedIcon = R.drawable.ic_success_circle;
                unselectedIcon = R.drawable.ic_circle;
            }
            composer.r();
            // Icon and string resource both follow selected, so the description read through q32.C
            // matches the drawn state.
            int icon = selected ? selectedIcon : unselectedIcon;
            String description = q32.C(selected ? R.string.selected : R.string.unselected, composer);
            // dt4.j applies size first, p42.w then applies shape, and jc0.v wraps the result with
            // onClick last.
            j53 iconModifier = jc0.v(p42.w(dt4.j(modifierValue, size), shapeValue), false, null, onClick, 15);
            long tint;
            // Each tint branch opens its own group with a distinct key, and both are closed by the
            // single q(false) after them, keeping the two branches' contents apart.
            if (selected) {
                composer.c0(-1627461936);
                tint = qc0.a(composer);
            } else {
                composer.c0(-1627460111);
                // The unselected tint takes the s color from the wc0.a local and passes it with
                // 0.6 to oc0.b.
                tint = oc0.b(0.6F, ((uc0) composer.j(wc0.a)).s);
            }
            composer.q(false);
            tj5.c(icon, description, iconModifier, null, tint, composer, 0, 8);
        } else {
            composer.W();
            modifierValue = modifier;
            shapeValue = shape;
        }
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new r80(selected, onClick, modifierValue, size, shapeValue, selectedIcon, unselectedIcon, changed);
        }
    }

    /**
     * Places painter inside one layout node: the modifier chain carries the optional description
     * and an nk0 built from painter, alignment, contentScale and 1.0F, and the node is created or
     * reused depending on composer.S.
     */
    public static final void MessageContent(j53 modifier, xp painter, String contentDescription, o7 alignment, qk0 contentScale, nn1 composer, int changed) {
        composer.e0(777774312);
        int dirty;
        // A slot is compared here only when the caller left it at 0; callers such as SelectableRow
        // pre-fill slots they already compared, and those bits are used as passed.
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(painter) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.f(contentDescription) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.f(alignment) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composer.f(contentScale) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= composer.c(1.0F) ? 131072 : 65536;
        }
        if ((0x380000 & changed) == 0) {
            dirty |= composer.f(null) ? 1048576 : 524288;
        }
        // The true flag's slot is computed inline inside the skip test; the body is skipped only
        // when the masked bits match the pattern and composer.D() agrees.
        if ((((0x1c00000 & changed) == 0 ? dirty | (composer.g(true) ? 8388608 : 4194304) : dirty) & 0x16db6db) == 4793490 && composer.D()) {
            composer.W();
        } else {
            q54 measurePolicy = fn5.b;
            // A non-null contentDescription adds an om4.a element built from a ju holding the text
            // before p42.x is applied; a null one leaves modifier as is.
            j53 contentModifier = p42.x(contentDescription != null ? om4.a(modifier, false, new ju(contentDescription, 9)) : modifier)
                    .C(new nk0(painter, alignment, contentScale, 1.0F));
            gc layoutPolicy = gc.e;
            composer.d0(544976794);
            // compositeKeyHash, the materialized modifier and the local map are read before g0
            // starts the node, and are written into it below.
            int compositeKeyHash = q42.B(composer);
            j53 materializedModifier = v33.q0(composer, contentModifier);
            ao3 localMap = composer.l();
            gh0.c0.getClass();
            zh0 constructor = fh0.b;
            composer.d0(1405779621);
            composer.g0();
            // composer.S selects between creating the node from the fh0.b constructor wrapped in
            // mp and reusing the existing one through p0.
            if (composer.S) {
                composer.k(new mp(0, constructor));
            } else {
                composer.p0();
            }
            // Policy, locals and modifier are written on every pass; i42.C receives each fh0
            // setter together with its value.
            i42.C(fh0.e, composer, layoutPolicy);
            i42.C(fh0.d, composer, localMap);
            i42.C(fh0.c, composer, materializedModifier);
            dh setCompositeKeyHash = fh0.f;
            // The key hash is written only for a new node or when the stored value differs from
            // the current one.
            if (composer.S || !q42.o(composer.O(), compositeKeyHash)) {
                h2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            // These three closes pair with g0 and the two d0 calls above; dropping or reordering
            // one leaves the composer's groups unbalanced.
            composer.q(true);
            composer.q(false);
            composer.q(false);
        }
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new lp(modifier, painter, contentDescription, alignment, contentScale, changed, 0);
        }
    }

    /**
     * Lays out the three texts and four actions in one jx.v call whose content is a lambda built
     * by tj5.C with a fixed key and a cz1 holding all seven arguments.
     */
    public static final void ActionButtons(String primaryText, String secondaryText, String tertiaryText, am1 primaryAction, am1 secondaryAction, am1 dismissAction, am1 extraAction, nn1 composer, int changed) {
        composer.e0(-1007045091);
        // All seven arguments are compared, strings through composer.f and callbacks through
        // composer.h, each adding 4 when changed and 2 when not.
        int dirty = changed | (composer.f(primaryText) ? 4 : 2) | (composer.f(secondaryText) ? 32 : 16) | (composer.f(tertiaryText) ? 256 : 128) | (composer.h(primaryAction) ? 2048 : 1024)
                | (composer.h(secondaryAction) ? 16384 : 8192) | (composer.h(dismissAction) ? 131072 : 65536) | (composer.h(extraAction) ? 1048576 : 524288);
        if (composer.T(dirty & 1, (0x92493 & dirty) != 599186)) {
            // cz1 takes the arguments in a different order from this method's parameters
            // (dismissAction first, then primaryAction, secondaryAction, tertiaryText,
            // primaryText, secondaryText, extraAction), so a change on either side must keep the
            // two in step.
            jx.v(dt4.c, zr0.p, false, tj5.C(1816054505, new cz1(dismissAction, primaryAction, secondaryAction, tertiaryText, primaryText, secondaryText, extraAction), composer), composer, 24630, 12);
        } else {
            composer.W();
        }
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new ac1(primaryText, secondaryText, tertiaryText, primaryAction, secondaryAction, dismissAction, extraAction, changed);
        }
    }

    /**
     * Obtains the ez1 model when needed, exposes six of its values as state, shows
     * BindAgentDialogContent with callbacks bound to the model, and adds a message dialog and a
     * bind dialog depending on the model's flags.
     */
    public static final void BindAgentSection(po0 host, ez1 viewModel, nn1 composer, int changed) {
        composer.e0(378104854);
        int dirty;
        // host is compared only when the caller left its slot empty; viewModel's slot is set to
        // 0x10 without comparison.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.h(host) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= 0x10;
        }
        ez1 model;
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            composer.Y();
            v51 empty = jh0.a;
            // The passed model is used only when bit 0 of changed is set and composer.B() is
            // false; otherwise a model is fetched from the ViewModelStoreOwner provided to the
            // composition and viewModel is ignored.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.W();
                model = viewModel;
            } else {
                boolean hostChanged = composer.h(host);
                Object rememberedParameters = composer.O();
                // The h1 parameters object is remembered and rebuilt only when host changes or
                // nothing is stored yet, so the extras below see the current host.
                if (hostChanged || rememberedParameters == empty) {
                    rememberedParameters = new h1(27, host);
                    composer.m0(rememberedParameters);
                }
                lm1 parameters = (lm1) rememberedParameters;
                wq5 storeOwner = dq2.a(composer);
                // Without a store owner, the message goes to v9.i and the method returns.
                if (storeOwner == null) {
                    v9.i("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                wr1 scope = mn3.G(storeOwner, composer);
                // Extras start from the owner's e() when it is a br1, otherwise from nn0.b, and
                // carry parameters in both cases; vs2.Y then resolves the ez1 for the owner and
                // scope.
                c73 extras = storeOwner instanceof br1 ? v33.z0(((br1) storeOwner).e(), parameters) : v33.z0(nn0.b, parameters);
                model = (ez1) vs2.Y(c84.a(ez1.class), storeOwner, scope, extras, composer);
            }
            composer.r();
            // The six g32.q states read model fields f, g, i, k, m and o; title, subtitle and
            // detail are read right away, the two flags and the message only where they are
            // needed.
            wy4 titleState = g32.q(model.f, composer);
            wy4 subtitleState = g32.q(model.g, composer);
            wy4 showMessageState = g32.q(model.i, composer);
            wy4 messageState = g32.q(model.k, composer);
            wy4 detailState = g32.q(model.m, composer);
            wy4 showBindDialogState = g32.q(model.o, composer);
            String title = (String) titleState.getValue();
            String subtitle = (String) subtitleState.getValue();
            String detail = (String) detailState.getValue();
            // Each callback is remembered and rebuilt only when composer.h reports a new model, so
            // the dialog receives stable references. Remembered values are read back in call
            // order, so inserting a new one between existing ones shifts the slot each later O()
            // returns.
            boolean successChanged = composer.h(model);
            Object successCallback = composer.O();
            if (successChanged || successCallback == empty) {
                e0 reference = new e0(0, model, ez1.class, "onSuccess", "onSuccess()V", 0, 0, 22);
                composer.m0(reference);
                successCallback = reference;
            }
            am1 onSuccess = (am1) successCallback;
            boolean bindChanged = composer.h(model);
            Object bindCallback = composer.O();
            if (bindChanged || bindCallback == empty) {
                e0 reference = new e0(0, model, ez1.class, "openBindDialog", "openBindDialog()V", 0, 0, 23);
                composer.m0(reference);
                bindCallback = reference;
            }
            am1 onOpenBindDialog = (am1) bindCallback;
            boolean cancelChanged = composer.h(model);
            Object cancelCallback = composer.O();
            if (cancelChanged || cancelCallback == empty) {
                e0 reference = new e0(0, model, ez1.class, "onCancel", "onCancel()V", 0, 0, 24);
                composer.m0(reference);
                cancelCallback = reference;
            }
            am1 onCancel = (am1) cancelCallback;
            boolean copyChanged = composer.h(model);
            Object copyCallback = composer.O();
            if (copyChanged || copyCallback == empty) {
                e0 reference = new e0(0, model, ez1.class, "onCopy", "onCopy()V", 0, 0, 25);
                composer.m0(reference);
                copyCallback = reference;
            }
            am1 onCopy = (am1) copyCallback;
            boolean copySupportChanged = composer.h(model);
            Object copySupportCallback = composer.O();
            if (copySupportChanged || copySupportCallback == empty) {
                e0 reference = new e0(0, model, ez1.class, "onCopySupport", "onCopySupport()V", 0, 0, 26);
                composer.m0(reference);
                copySupportCallback = reference;
            }
            // Zero masks mean BindAgentDialogContent compares every slot itself and applies none
            // of its defaults.
            BindAgentDialogContent(title, subtitle, detail, onSuccess, onOpenBindDialog, onCancel, onCopy, (am1) copySupportCallback, composer, 0, 0);
            // The message dialog shows only when the flag is true and l05.s0 returns false for the
            // message text; each branch opens a group with its own key.
            if ((Boolean) showMessageState.getValue() && !l05.s0((String) messageState.getValue())) {
                composer.c0(-1576473020);
                String message = (String) messageState.getValue();
                boolean confirmChanged = composer.h(model);
                Object confirmCallback = composer.O();
                if (confirmChanged || confirmCallback == empty) {
                    confirmCallback = new dz1(model, 0);
                    composer.m0(confirmCallback);
                }
                am1 onConfirm = (am1) confirmCallback;
                boolean dismissChanged = composer.h(model);
                Object dismissCallback = composer.O();
                if (dismissChanged || dismissCallback == empty) {
                    dismissCallback = new dz1(model, 1);
                    composer.m0(dismissCallback);
                }
                nb4.q(null, message, 0L, null, null, false, false, 0L, onConfirm, null, (am1) dismissCallback, composer, 1769472, 0, 669);
                composer.q(false);
            } else {
                composer.c0(-1576219316);
                composer.q(false);
            }
            // The bind dialog opens with a fixed title string; onSubmit is a zy1 bound to the
            // model, and both dismiss paths call dismissBindDialog through separate references.
            if ((Boolean) showBindDialogState.getValue()) {
                composer.c0(-1576183945);
                boolean submitChanged = composer.h(model);
                Object submitCallback = composer.O();
                if (submitChanged || submitCallback == empty) {
                    submitCallback = new zy1(model, 0);
                    composer.m0(submitCallback);
                }
                lm1 onSubmit = (lm1) submitCallback;
                boolean dismissRequestChanged = composer.h(model);
                Object dismissRequestCallback = composer.O();
                if (dismissRequestChanged || dismissRequestCallback == empty) {
                    // This reference serves as the dismiss request; the one below differs only in
                    // its last argument and serves as the second dismiss callback.
                    e0 reference = new e0(0, model, ez1.class, "dismissBindDialog", "dismissBindDialog()V", 0, 0, 20);
                    composer.m0(reference);
                    dismissRequestCallback = reference;
                }
                am1 onDismissRequest = (am1) dismissRequestCallback;
                boolean dismissClickChanged = composer.h(model);
                Object dismissClickCallback = composer.O();
                if (dismissClickChanged || dismissClickCallback == empty) {
                    e0 reference = new e0(0, model, ez1.class, "dismissBindDialog", "dismissBindDialog()V", 0, 0, 21);
                    composer.m0(reference);
                    dismissClickCallback = reference;
                }
                nb4.m("\u8bf7\u8f93\u5165\u672c\u5730\u751f\u6210\u7684Agent", null, null, null, null, false, false,
                        false, 0L, onSubmit, onDismissRequest, (am1) dismissClickCallback, composer, 6, 0, 510);
                composer.q(false);
            } else {
                composer.c0(-1575886996);
                composer.q(false);
            }
        } else {
            composer.W();
            model = viewModel;
        }
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new ij(host, model, changed, 11);
        }
    }

    /**
     * Resolves defaulted parameters, registers a back handler that runs onCancel, keeps a savable
     * value in a remembered k83 kept in line by an effect, and passes everything to jc0.e with a
     * content lambda built from az1.
     */
    public static final void BindAgentDialogContent(String title, String subtitle, String detail, am1 onSuccess, am1 onBind, am1 onCancel, am1 onCopy, am1 onCopySupport, nn1 composer, int changed, int defaults) {
        composer.e0(1164117742);
        int titleDefault = defaults & 1;
        int dirty;
        // defaults has one bit per parameter, from 1 for title up to 0x80 for onCopySupport; a set
        // bit fills that parameter's slot with both bits set (6 for title, 0x30 for subtitle, and
        // so on) instead of comparing, and the value is replaced below.
        if (titleDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed | (composer.f(title) ? 4 : 2);
        }
        int subtitleDefault = defaults & 2;
        String subtitleValue = subtitle;
        if (subtitleDefault != 0) {
            dirty |= 0x30;
        } else {
            dirty |= composer.f(subtitle) ? 32 : 16;
        }
        int detailDefault = defaults & 4;
        String detailValue = detail;
        if (detailDefault != 0) {
            dirty |= 0x180;
        } else {
            dirty |= composer.f(detail) ? 256 : 128;
        }
        int onSuccessDefault = defaults & 8;
        am1 onSuccessValue = onSuccess;
        if (onSuccessDefault != 0) {
            dirty |= 0xc00;
        } else {
            dirty |= composer.h(onSuccess) ? 2048 : 1024;
        }
        int onBindDefault = defaults & 0x10;
        am1 onBindValue = onBind;
        if (onBindDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.h(onBind) ? 16384 : 8192;
        }
        int onCancelDefault = defaults & 0x20;
        am1 onCancelValue = onCancel;
        if (onCancelDefault != 0) {
            dirty |= 0x30000;
        } else {
            dirty |= composer.h(onCancel) ? 131072 : 65536;
        }
        int onCopyDefault = defaults & 0x40;
        am1 onCopyValue = onCopy;
        if (onCopyDefault != 0) {
            dirty |= 0x180000;
        } else {
            dirty |= composer.h(onCopy) ? 1048576 : 524288;
        }
        int onCopySupportDefault = defaults & 0x80;
        if (onCopySupportDefault != 0) {
            dirty |= 0xc00000;
        } else {
            dirty |= composer.h(onCopySupport) ? 8388608 : 4194304;
        }
        String titleValue;
        am1 onCopySupportValue;
        // In the body, defaulted strings become "" and each defaulted callback becomes a
        // remembered m(27), created only when its slot is still empty.
        if (composer.T(dirty & 1, (dirty & 0x492493) != 4793490)) {
            if (titleDefault != 0) {
                titleValue = "";
            } else {
                titleValue = title;
            }
            if (subtitleDefault != 0) {
                subtitleValue = "";
            }
            if (detailDefault != 0) {
                detailValue = "";
            }
            v51 empty = jh0.a;
            if (onSuccessDefault != 0) {
                Object remembered = composer.O();
                if (remembered == empty) {
                    remembered = new m(27);
                    composer.m0(remembered);
                }
                onSuccessValue = (am1) remembered;
            }
            if (onBindDefault != 0) {
                Object remembered = composer.O();
                if (remembered == empty) {
                    remembered = new m(27);
                    composer.m0(remembered);
                }
                onBindValue = (am1) remembered;
            }
            if (onCancelDefault != 0) {
                Object remembered = composer.O();
                if (remembered == empty) {
                    remembered = new m(27);
                    composer.m0(remembered);
                }
                onCancelValue = (am1) remembered;
            }
            if (onCopyDefault != 0) {
                Object remembered = composer.O();
                if (remembered == empty) {
                    remembered = new m(27);
                    composer.m0(remembered);
                }
                onCopyValue = (am1) remembered;
            }
            if (onCopySupportDefault != 0) {
                Object remembered = composer.O();
                if (remembered == empty) {
                    remembered = new m(27);
                    composer.m0(remembered);
                }
                onCopySupportValue = (am1) remembered;
            } else {
                onCopySupportValue = onCopySupport;
            }
            // The back callback is rebuilt when the onCancel slot reads as changed, meaning its
            // bits equal 131072, or when nothing is stored yet; kt0.a receives it with false.
            boolean cancelChanged = (0x70000 & dirty) == 131072;
            Object backCallback = composer.O();
            if (cancelChanged || backCallback == empty) {
                backCallback = new y(21, onCancelValue);
                composer.m0(backCallback);
            }
            kt0.a(false, (am1) backCallback, composer, 0, 1);
            Object[] inputs = new Object[0];
            Object initializer = composer.O();
            if (initializer == empty) {
                initializer = new th1(9);
                composer.m0(initializer);
            }
            // r12.B with no inputs and th1(9) as initializer yields the savable holder; the
            // remembered k83 starts from its current value and is never rebuilt, while the ln0
            // effect built from both is recreated when either changes and handed to mn3.l with
            // ul5.a.
            h83 savedState = (h83) r12.B(inputs, (am1) initializer, composer);
            Object rememberedState = composer.O();
            if (rememberedState == empty) {
                rememberedState = new k83(savedState.getValue());
                composer.m0(rememberedState);
            }
            k83 state = (k83) rememberedState;
            boolean effectChanged = composer.f(savedState) | composer.h(state);
            Object effect = composer.O();
            if (effectChanged || effect == empty) {
                effect = new ln0(savedState, state, null, 1);
                composer.m0(effect);
            }
            mn3.l((pm1) effect, composer, ul5.a);
            // onCancelValue goes to jc0.e directly, and the color is the p field of the wc0.a
            // local. The mask shifts onCancel's slot left by 6, so a changed onCancel (131072)
            // becomes 8388608 inside 0x1c00000.
            jc0.e(null, null, null, null, null, false, false, onCancelValue, null, ((uc0) composer.j(wc0.a)).p, null, null, false, 0L,
                    0L, tj5.C(1235543455, new az1(state, titleValue, subtitleValue, detailValue, onSuccessValue, onBindValue, onCopyValue, onCopySupportValue), composer), composer, dirty << 6 & 0x1c00000,
                    12582912, 130431);
        } else {
            // When skipped, title and onCopySupport keep the passed values, as the other locals
            // already do, so the restart object captures what the caller sent.
            composer.W();
            titleValue = title;
            onCopySupportValue = onCopySupport;
        }
        d74 scope = composer.u();
        if (scope != null) {
            scope.d = new BlockInvoker(titleValue, subtitleValue, detailValue, onSuccessValue::a, onBindValue::a, onCancelValue::a, onCopyValue::a, onCopySupportValue::a, changed, defaults);
        }
    }

    // Both sizes are packed as two floats: width in the high 32 bits, height in the low 32 bits.
    public static final float computeScale(long srcSize, long dstSize) {
        // Takes the smaller of the width ratio and the height ratio, so the source fits inside the
        // destination keeping its aspect ratio. Example: source 200 by 100 into 100 by 100 gives
        // min(0.5, 1.0) = 0.5. A zero source dimension makes its ratio infinite or NaN.
        return Math.min(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / Float.intBitsToFloat((int) (srcSize & 0xffffffffL)));
    }

    /**
     * Only color spaces passing the tj5.r check against the constant are cast to fd4 and examined;
     * any other input is returned as the same instance.
     */
    public static xc0 convertToSrgb(xc0 colorSpace) {
        rs5 targetWhitePoint = tj5.g;
        if (tj5.r(colorSpace.b, 12884901888L)) {
            fd4 rgb = (fd4) colorSpace;
            rs5 whitePoint = rgb.d;
            // White points within colorEquals' tolerance need no adaptation, and the input is
            // returned unchanged.
            if (!colorEquals(whitePoint, targetWhitePoint)) {
                float[] targetXyz = targetWhitePoint.a();
                // The new transform is the adaptation matrix built from i6.c.b for the two white
                // points, multiplied on the left of the original rgb.i; the other fields are
                // copied and -1 is passed last.
                float[] transform = multiplyMatrices3x3(adaptColorMatrix(i6.c.b, whitePoint.a(), targetXyz), rgb.i);
                return new fd4(rgb.a, rgb.h, targetWhitePoint, transform, rgb.k, rgb.n, rgb.e, rgb.f, rgb.g, -1);
            }
        }
        return colorSpace;
    }

    /**
     * Wraps block in an l6 and chains it onto modifier through C.
     */
    public static final j53 applyDrawing(j53 modifier, pm1 block) {
        return modifier.C(new l6(block));
    }

    /**
     * The key pairs the block's own hash with a content hash; the content hash also reflects
     * children only for the block types listed below.
     */
    public static final d94 computeBounds(ub3 node) {
        long blockHash = hashBlock(node);
        long contentHash;
        // Listed types fold hashChildren into their content hash, so a change deep inside them
        // changes the key; a new container type must be added here, or its key stays the same when
        // only its children change.
        if (!((node instanceof uj3) || (node instanceof lr1) || (node instanceof ro4) || (node instanceof ec1) || (node instanceof yx1) || (node instanceof vu2) || (node instanceof ow0) || (node instanceof ws1) || (node instanceof bw) || (node instanceof vn2) || (node instanceof ao2) || (node instanceof t45) || (node instanceof h55) || (node instanceof w45) || (node instanceof p6) || (node instanceof cp0) || (node instanceof nd0) || (node instanceof gd0) || (node instanceof tu0) || (node instanceof wu0) || (node instanceof qu0) || (node instanceof ij1) || (node instanceof by0) || (node instanceof l45) || (node instanceof q45) || (node instanceof av) || (node instanceof nc1) || (node instanceof rf5))) {
            contentHash = vs2.P(blockHash, node.d);
        } else {
            contentHash = vs2.P(blockHash, node.d, hashChildren(node));
        }
        // The content hash is passed twice, so the second and third fields of the key start equal.
        return new d94(blockHash, contentHash, contentHash);
    }

    public static final long hashBlock(ub3 node) {
        String className = c84.a(node.getClass()).c();
        // Seeds with the type name, using "block" when the name is null, then folds in node.a's
        // start and end offsets and node.b's a and b. Unlike hashPosition there is no empty-range
        // fallback, so two same-type nodes with equal range and position share a hash.
        long hash = vs2.O(1469598103934665603L, className == null ? "block" : className);
        rw4 range = node.a;
        long start = range.a.c;
        long end = range.b.c;
        dn2 position = node.b;
        return vs2.P(hash, start, end, position.a, position.b);
    }

    // Builds a chromatic adaptation matrix from the source white point to the target white point.
    public static final float[] adaptColorMatrix(float[] matrix, float[] sourceWhitePoint, float[] targetWhitePoint) {
        // Both white points are moved into the space of matrix; transformVector3 writes into the
        // passed arrays, so the caller's white-point arrays hold the transformed values
        // afterwards.
        float[] source = AppUtils.transformVector3(matrix, sourceWhitePoint);
        float[] target = AppUtils.transformVector3(matrix, targetWhitePoint);
        // Per-channel ratios of target to source; a zero source component gives infinity or NaN.
        float[] scale = new float[]{target[0] / source[0], target[1] / source[1], target[2] / source[2]};
        float[] inverse = AppUtils.invertMatrix3x3(matrix);
        // The second factor is matrix with row r scaled by scale[r] (indexes 0, 3 and 6 form row 0
        // in column-major order), and the result is the inverse of matrix times that. Example:
        // equal white points give scales of 1, and the result is the identity up to rounding.
        return AppUtils.multiplyMatrices3x3(inverse, new float[]{scale[0] * matrix[0], scale[1] * matrix[1], scale[2] * matrix[2], scale[0] * matrix[3], scale[1] * matrix[4], scale[2] * matrix[5], scale[0] * matrix[6], scale[1] * matrix[7], scale[2] * matrix[8]});
    }

    /**
     * Appends heading entries in document order through a depth-first walk; nodes that are neither
     * headings nor wj0 containers add nothing.
     */
    public static final void collectAnchors(ub3 node, ArrayList arrayList) {
        // An lr1 entry holds its plain text, level i and id j, falling back to l when j is null; a
        // heading's children are not walked, so headings nested inside a heading are not
        // collected.
        if ((node instanceof lr1)) {
            lr1 heading = (lr1) node;
            String id = heading.j;
            arrayList.add(new qf5(AppUtils.extractPlainText(node), heading.i, id == null ? heading.l : id));
            return;
        }
        // ro4 headings pass j as the id directly, even when it is null.
        if ((node instanceof ro4)) {
            ro4 heading = (ro4) node;
            arrayList.add(new qf5(AppUtils.extractPlainText(node), heading.i, heading.j));
            return;
        }
        if ((node instanceof wj0)) {
            ArrayList children = ((wj0) node).e();
            int size = children.size();
            int index = 0;
            while (index < size) {
                Object child = children.get(index);
                index++;
                AppUtils.collectAnchors((ub3) child, arrayList);
            }
        }
    }

    /**
     * After an identity shortcut, compares only a and b, each within 0.001. Example: 0.3127 and
     * 0.3130 differ by 0.0003 and count as equal.
     */
    public static final boolean colorEquals(rs5 first, rs5 second) {
        if (first == second) {
            return true;
        }
        boolean bl = Math.abs(first.a - second.a) < 0.001f;
        if (!bl || Math.abs(first.b - second.b) >= 0.001f) return false;
        return true;
    }

    /**
     * Converts a list of source nodes into render blocks, recursing into containers with the same
     * context; context.a maps nodes to their anchor ids and context.b supplies heading entries for
     * table-of-contents nodes.
     */
    public static final ArrayList convertNodes(ArrayList nodes, bf0 context) {
        Map anchorIds = context.a;
        ArrayList blocks = new ArrayList<>();
        int nodeCount = nodes.size();
        int nodeIndex = 0;
        // All items are cast into a new list before any conversion, so an item that is not a ub3
        // fails before any work is done.
        while (nodeIndex < nodeCount) {
            Object item = nodes.get(nodeIndex);
            nodeIndex++;
            blocks.add((ub3) item);
        }
        ArrayList result = new ArrayList<>();
        int blockCount = blocks.size();
        int blockIndex = 0;
        // Branch order matters: the wj0 case near the end is a fallback for containers, so a more
        // specific type must be tested before it.
        while (blockIndex < blockCount) {
            Object item = blocks.get(blockIndex);
            blockIndex++;
            ub3 node = (ub3) item;
            d94 key = computeBounds(node);
            Object converted;
            // uj3, lr1 and ro4 nodes get their inline children through buildInlineContent, passing
            // hashChildren of the node as the supplied hash.
            if (node instanceof uj3) {
                x02 content = buildInlineContent(((uj3) node).e(), hashChildren(node));
                converted = new vj3(key, content);
            } else if (node instanceof lr1) {
                lr1 heading = (lr1) node;
                int level = heading.i;
                // A heading missing from context.a gets a null anchor.
                String anchor = (String) anchorIds.get(node);
                x02 content = buildInlineContent(heading.e(), hashChildren(node));
                converted = new mr1(key, level, anchor, content);
            } else if (node instanceof ro4) {
                ro4 heading = (ro4) node;
                int level = heading.i;
                String anchor = (String) anchorIds.get(node);
                x02 content = buildInlineContent(heading.e(), hashChildren(node));
                converted = new mr1(key, level, anchor, content);
            } else if (node instanceof wc5) {
                converted = new xc5(key);
            } else if (node instanceof ec1) {
                // The wb0 header repeats the code, the language and the "title" attribute under
                // the same key as the block.
                ec1 codeBlock = (ec1) node;
                String language = codeBlock.f;
                String title = (String) codeBlock.h.c.get("title");
                String code = codeBlock.g;
                boolean flag = codeBlock.j;
                int level = codeBlock.k;
                List ranges = codeBlock.i;
                no4 collected = new no4();
                for (j32 range : (List<j32>) ranges) {
                    ic0.g0(collected, range);
                }
                no4 immutableRanges = m12.m(collected);
                String headerCode = codeBlock.g;
                String headerLanguage = codeBlock.f;
                String headerTitle = (String) codeBlock.h.c.get("title");
                wb0 header = new wb0(key, headerCode, headerLanguage, headerTitle);
                converted = new ub0(key, language, title, code, flag, level, immutableRanges, header);
            } else if (node instanceof yx1) {
                // A yx1 becomes a code block with empty language, no title, a true flag, level 1
                // and the b81.a ranges.
                String code = ((yx1) node).e;
                wb0 header = new wb0(key, code, "", null);
                b81 noRanges = b81.a;
                converted = new ub0(key, "", null, code, true, 1, noRanges, header);
            } else if (node instanceof vu2) {
                String text = ((vu2) node).e;
                yu2 content = new yu2(key, text);
                converted = new wu2(key, text, content);
            } else if (node instanceof ow0) {
                ow0 diagram = (ow0) node;
                String language = diagram.e;
                String source = diagram.f;
                // The host hash combines the "DiagramHost" seed, the lower-cased language and
                // diagram.b.a, so "ABC" and "abc" give the same host hash; Locale.ROOT keeps the
                // lower-casing independent of the device locale.
                long hostHash = vs2.O(1469598103934665603L, "DiagramHost");
                String lowerLanguage = language.toLowerCase(Locale.ROOT);
                long diagramHash = vs2.P(hostHash, vs2.O(1469598103934665603L, lowerLanguage), diagram.b.a);
                String hostLanguage = diagram.e;
                String hostSource = diagram.f;
                qw0 host = new qw0(key, diagramHash, hostLanguage, hostSource);
                converted = new pw0(key, language, source, host);
            } else if (node instanceof ws1) {
                String content = ((ws1) node).f;
                converted = new xs1(key, content);
            } else if (node instanceof bw) {
                ArrayList children = convertNodes(((bw) node).e(), context);
                converted = new cw(key, children);
            } else if (node instanceof vn2) {
                // List items keep only ao2 children, dropping any others; each item gets its own
                // key and converts its children recursively.
                vn2 list = (vn2) node;
                boolean ordered = list.i;
                int startNumber = list.j;
                char bulletChar = list.k;
                char delimiter = list.l;
                boolean tight = list.m;
                ArrayList children = list.e();
                ArrayList items = new ArrayList<>();
                int childCount = children.size();
                int childIndex = 0;
                while (childIndex < childCount) {
                    Object child = children.get(childIndex);
                    childIndex++;
                    if (child instanceof ao2) {
                        items.add(child);
                    }
                }
                int capacity = jc0.w(items, 10);
                ArrayList convertedItems = new ArrayList<>(capacity);
                int itemCount = items.size();
                int itemIndex = 0;
                while (itemIndex < itemCount) {
                    Object child = items.get(itemIndex);
                    itemIndex++;
                    ao2 listItem = (ao2) child;
                    d94 itemKey = computeBounds(listItem);
                    boolean taskItem = listItem.j;
                    boolean checked = listItem.k;
                    ArrayList itemChildren = convertNodes(listItem.e(), context);
                    convertedItems.add(new bo2(itemKey, taskItem, checked, itemChildren));
                }
                converted = new wn2(key, ordered, startNumber, bulletChar, delimiter, tight, convertedItems);
            } else if (node instanceof t45) {
                // Rows come from the y45 head and the v45 body that ic0.p0 selects; head rows are
                // built with true and body rows with false, and head rows come first.
                t45 table = (t45) node;
                List alignments = table.i;
                yn2 rows = jc0.B();
                ArrayList tableChildren = table.e();
                ArrayList heads = new ArrayList<>();
                int childCount = tableChildren.size();
                int childIndex = 0;
                while (childIndex < childCount) {
                    Object child = tableChildren.get(childIndex);
                    childIndex++;
                    if (child instanceof y45) {
                        heads.add(child);
                    }
                }
                wj0 head = (y45) ic0.p0(heads);
                if (head != null) {
                    ArrayList headChildren = head.e();
                    if (headChildren != null) {
                        ArrayList headRows = new ArrayList<>();
                        int headCount = headChildren.size();
                        int headIndex = 0;
                        while (headIndex < headCount) {
                            Object child = headChildren.get(headIndex);
                            headIndex++;
                            if (child instanceof h55) {
                                headRows.add(child);
                            }
                        }
                        int rowCount = headRows.size();
                        int rowIndex = 0;
                        while (rowIndex < rowCount) {
                            Object row = headRows.get(rowIndex);
                            rowIndex++;
                            rows.add(createListItem((h55) row, true));
                        }
                    }
                }
                ArrayList bodyChildren = table.e();
                ArrayList bodies = new ArrayList<>();
                int bodyChildCount = bodyChildren.size();
                int bodyChildIndex = 0;
                while (bodyChildIndex < bodyChildCount) {
                    Object child = bodyChildren.get(bodyChildIndex);
                    bodyChildIndex++;
                    if (child instanceof v45) {
                        bodies.add(child);
                    }
                }
                wj0 body = (v45) ic0.p0(bodies);
                if (body != null) {
                    ArrayList bodyRowsSource = body.e();
                    if (bodyRowsSource != null) {
                        ArrayList bodyRows = new ArrayList<>();
                        int sourceCount = bodyRowsSource.size();
                        int sourceIndex = 0;
                        while (sourceIndex < sourceCount) {
                            Object child = bodyRowsSource.get(sourceIndex);
                            sourceIndex++;
                            if (child instanceof h55) {
                                bodyRows.add(child);
                            }
                        }
                        int rowCount = bodyRows.size();
                        int rowIndex = 0;
                        while (rowIndex < rowCount) {
                            Object row = bodyRows.get(rowIndex);
                            rowIndex++;
                            rows.add(createListItem((h55) row, false));
                        }
                    }
                }
                yn2 builtRows = jc0.s(rows);
                converted = new u45(key, alignments, builtRows);
            } else if (node instanceof p6) {
                p6 block = (p6) node;
                String type = block.i;
                String title = block.j;
                ArrayList children = convertNodes(block.e(), context);
                converted = new q6(key, type, title, children);
            } else if (node instanceof cp0) {
                cp0 block = (cp0) node;
                String kind = block.i;
                String title = block.j;
                List args = block.k;
                String raw = block.l;
                ArrayList children = convertNodes(block.e(), context);
                converted = new dp0(key, kind, title, args, raw, children);
            } else if (node instanceof nd0) {
                ArrayList children = ((nd0) node).e();
                ArrayList groups = new ArrayList<>();
                int childCount = children.size();
                int childIndex = 0;
                while (childIndex < childCount) {
                    Object child = children.get(childIndex);
                    childIndex++;
                    if (child instanceof gd0) {
                        groups.add(child);
                    }
                }
                int capacity = jc0.w(groups, 10);
                ArrayList convertedGroups = new ArrayList<>(capacity);
                int groupCount = groups.size();
                int groupIndex = 0;
                while (groupIndex < groupCount) {
                    Object child = groups.get(groupIndex);
                    groupIndex++;
                    gd0 group = (gd0) child;
                    d94 groupKey = computeBounds(group);
                    String label = group.i;
                    ArrayList groupChildren = convertNodes(group.e(), context);
                    convertedGroups.add(new fd0(groupKey, label, groupChildren));
                }
                converted = new od0(key, convertedGroups);
            } else if (node instanceof tu0) {
                ArrayList children = ((tu0) node).e();
                ArrayList entries = new ArrayList<>();
                int childCount = children.size();
                int childIndex = 0;
                while (childIndex < childCount) {
                    Object child = children.get(childIndex);
                    childIndex++;
                    ub3 entry = (ub3) child;
                    Object convertedEntry;
                    if (entry instanceof wu0) {
                        d94 entryKey = computeBounds(entry);
                        x02 term = buildInlineContent(((wu0) entry).e(), hashChildren(entry));
                        convertedEntry = new xu0(entryKey, term);
                    } else if (entry instanceof qu0) {
                        d94 entryKey = computeBounds(entry);
                        ArrayList definition = convertNodes(((qu0) entry).e(), context);
                        convertedEntry = new ru0(entryKey, definition);
                    } else {
                        convertedEntry = null;
                    }
                    if (convertedEntry != null) {
                        entries.add(convertedEntry);
                    }
                }
                converted = new DefinitionListBlock(key, entries);
            } else if (node instanceof ij1) {
                ij1 block = (ij1) node;
                String label = block.i;
                int number = block.j;
                ArrayList children = convertNodes(block.e(), context);
                converted = new jj1(key, label, number, children);
            } else if (node instanceof rf5) {
                // A table of contents keeps anchors whose level lies within e to f inclusive, then
                // drops those whose id is listed in g when g is non-empty, and reverses the list
                // when h equals "desc". Example: with e 2 and f 3, anchors of levels 1, 2, 3 and 4
                // keep only the 2 and the 3.
                ArrayList anchors = context.b;
                ArrayList inRange = new ArrayList<>();
                int anchorCount = anchors.size();
                int anchorIndex = 0;
                while (anchorIndex < anchorCount) {
                    Object anchorItem = anchors.get(anchorIndex);
                    anchorIndex++;
                    qf5 anchor = (qf5) anchorItem;
                    rf5 toc = (rf5) node;
                    int minLevel = toc.e;
                    int maxLevel = toc.f;
                    int level = anchor.b;
                    if (minLevel <= level && level <= maxLevel) {
                        inRange.add(anchorItem);
                    }
                }
                ArrayList filtered = new ArrayList<>();
                List entries = filtered;
                int rangeCount = inRange.size();
                int rangeIndex = 0;
                while (rangeIndex < rangeCount) {
                    Object anchorItem = inRange.get(rangeIndex);
                    rangeIndex++;
                    qf5 anchor = (qf5) anchorItem;
                    rf5 toc = (rf5) node;
                    if (!toc.g.isEmpty()) {
                        String anchorId = anchor.c;
                        if (anchorId != null && toc.g.contains(anchorId)) {
                            continue;
                        }
                    }
                    filtered.add(anchorItem);
                }
                if (q42.o(((rf5) node).h, "desc")) {
                    entries = ic0.J0(entries);
                }
                converted = new pf5(key, entries);
            } else if (node instanceof lj3) {
                converted = new mj3(key);
            } else if (node instanceof by0) {
                by0 block = (by0) node;
                String name = block.i;
                Map attributes = block.j;
                ArrayList children = convertNodes(block.e(), context);
                converted = new cy0(key, name, attributes, children);
            } else if (node instanceof l45) {
                ArrayList children = ((l45) node).e();
                ArrayList tabs = new ArrayList<>();
                int childCount = children.size();
                int childIndex = 0;
                while (childIndex < childCount) {
                    Object child = children.get(childIndex);
                    childIndex++;
                    if (child instanceof q45) {
                        tabs.add(child);
                    }
                }
                int capacity = jc0.w(tabs, 10);
                ArrayList convertedTabs = new ArrayList<>(capacity);
                int tabCount = tabs.size();
                int tabIndex = 0;
                while (tabIndex < tabCount) {
                    Object child = tabs.get(tabIndex);
                    tabIndex++;
                    q45 tab = (q45) child;
                    d94 tabKey = computeBounds(tab);
                    String title = tab.i;
                    ArrayList tabChildren = convertNodes(tab.e(), context);
                    convertedTabs.add(new r45(tabKey, title, tabChildren));
                }
                converted = new m45(key, convertedTabs);
            } else if (node instanceof av) {
                Iterable values = (Iterable) ((av) node).i.values();
                int capacity = jc0.w(values, 10);
                ArrayList pairs = new ArrayList<>(capacity);
                for (zu value : (Iterable<zu>) values) {
                    String first = value.a;
                    String second = value.b;
                    pairs.add(new cv(first, second));
                }
                converted = new bv(key, pairs);
            } else if (node instanceof nc1) {
                nc1 block = (nc1) node;
                String first = block.e;
                String second = block.f;
                Integer width = block.g;
                Integer height = block.h;
                Map attributes = block.i;
                converted = new oc1(key, first, second, width, height, attributes);
            } else if (!(node instanceof wl1) && !(node instanceof on2) && !(node instanceof i)) {
                if (node instanceof wj0) {
                    ArrayList children = convertNodes(((wj0) node).e(), context);
                    converted = new jb1(key, children);
                } else {
                    // A non-container that is not gl2 calls o91.a() and makes the whole call
                    // return null, dropping the blocks already converted in this list.
                    if (!(node instanceof gl2)) {
                        o91.a();
                        return null;
                    }
                    converted = new kb1(key);
                }
            } else {
                converted = null;
            }
            if (converted != null) {
                result.add(converted);
            }
        }
        return result;
    }

    public static final x02 buildInlineContent(ArrayList arrayList, long l) {
        // The key's first field is the hash of the inline list and the other two are the supplied
        // hash l; the list hash is computed again as the parent hash for appendInlines, starting
        // from the v71.a style list.
        d94 key = new d94(AppUtils.hashNodeList(arrayList), l, l);
        yn2 builder = jc0.B();
        AppUtils.appendInlines(arrayList, v71.a, builder, AppUtils.hashNodeList(arrayList));
        yn2 built = jc0.s(builder);
        return new x02(key, built);
    }

    /**
     * Appends one run or embedded item per leaf to out, carrying the style list down: style nodes
     * recurse with one more vw4 added, so a word inside strong inside emphasis carries both
     * styles, emphasis first.
     */
    public static final void appendInlines(List list, List styles, yn2 out, long parentHash) {
        int n = 0;
        for (Object item : list) {
            int n2 = n + 1;
            // Guards the index against int wrap-around, as in hashNodeList.
            if (n < 0) {
                jc0.X();
                throw null;
            }
            ub3 node = (ub3) item;
            // In recursive calls parentHash is the enclosing node's positionHash, so identical
            // children under different parents get different keys.
            long positionHash = AppUtils.hashPosition(node, parentHash, n);
            long contentHash = node.d;
            // A node with d of 0 gets a content hash derived from its position and hashContent; a
            // non-zero d is used as is.
            if (contentHash == 0L) {
                contentHash = vs2.P(positionHash, AppUtils.hashContent(node));
            }
            d94 key = new d94(positionHash, contentHash, contentHash);
            if ((node instanceof s65)) {
                out.add(new d75(key, ((s65) node).e, styles));
            } else if ((node instanceof fw4)) {
                out.add(new d75(key, " ", styles));
            } else if ((node instanceof rq1)) {
                out.add(new d75(key, "\n", styles));
            } else if ((node instanceof k71)) {
                // These seven style branches differ only in the style name given to vw4.
                AppUtils.appendInlines(((k71) node).e(), ic0.F0((Collection) styles, new vw4("emphasis")), out, positionHash);
            } else if ((node instanceof v05)) {
                AppUtils.appendInlines(((v05) node).e(), ic0.F0((Collection) styles, new vw4("strong")), out, positionHash);
            } else if ((node instanceof g05)) {
                AppUtils.appendInlines(((g05) node).e(), ic0.F0((Collection) styles, new vw4("strikethrough")), out, positionHash);
            } else if ((node instanceof qr1)) {
                AppUtils.appendInlines(((qr1) node).e(), ic0.F0((Collection) styles, new vw4("highlight")), out, positionHash);
            } else if ((node instanceof r25)) {
                AppUtils.appendInlines(((r25) node).e(), ic0.F0((Collection) styles, new vw4("superscript")), out, positionHash);
            } else if ((node instanceof k25)) {
                AppUtils.appendInlines(((k25) node).e(), ic0.F0((Collection) styles, new vw4("subscript")), out, positionHash);
            } else if ((node instanceof f22)) {
                AppUtils.appendInlines(((f22) node).e(), ic0.F0((Collection) styles, new vw4("inserted")), out, positionHash);
            } else if ((node instanceof h15)) {
                // Styled spans record "style" only when present and "class" only when the class
                // list is non-empty, joined with spaces; attributes.c() builds the map before use.
                h15 styled = (h15) node;
                ArrayList children = styled.e();
                ms2 attributes = new ms2();
                String style = (String) styled.i.get("style");
                if (style != null) {
                    attributes.put("style", style);
                }
                if (!((Collection) styled.i()).isEmpty()) {
                    attributes.put("class", ic0.t0((Iterable) styled.i(), " ", null, null, null, 62));
                }
                ms2 builtAttributes = attributes.c();
                AppUtils.appendInlines(children, ic0.F0((Collection) styles, new vw4("styled", builtAttributes)), out, positionHash);
            } else if ((node instanceof jn2)) {
                jn2 link = (jn2) node;
                ArrayList children = link.e();
                sj3[] pairs = new sj3[2];
                pairs[0] = new sj3("target", link.i);
                pairs[1] = new sj3("tag", "link");
                Map attributes = vs2.I(pairs);
                AppUtils.appendInlines(children, ic0.F0((Collection) styles, new vw4("link", attributes)), out, positionHash);
            } else if ((node instanceof hr)) {
                String target = ((hr) node).e;
                Map attributes = vs2.I(new sj3("target", target), new sj3("tag", "link"));
                ArrayList linkStyles = ic0.F0((Collection) styles, new vw4("link", attributes));
                out.add(new d75(key, target, linkStyles));
            } else if ((node instanceof us5)) {
                us5 wikiLink = (us5) node;
                String target = wikiLink.e;
                String label = wikiLink.f;
                if (label == null) {
                    label = target;
                }
                Map attributes = vs2.I(new sj3("target", target), new sj3("tag", "wikilink"));
                ArrayList linkStyles = ic0.F0((Collection) styles, new vw4("link", attributes));
                out.add(new d75(key, label, linkStyles));
            } else if ((node instanceof zz1)) {
                String code = ((zz1) node).e;
                b02 content = new b02(key, code);
                out.add(new ts5(key, content));
            } else if ((node instanceof pv1)) {
                pv1 image = (pv1) node;
                String source = image.i;
                String altText = AppUtils.extractText(node);
                String title = image.j;
                Integer width = image.k;
                Integer height = image.l;
                Map attributes = image.m;
                zw1 content = new zw1(key, source, altText, title, width, height, attributes);
                out.add(new ts5(key, content));
            } else if ((node instanceof v02)) {
                String value = ((v02) node).e;
                w02 content = new w02(key, value);
                out.add(new ts5(key, content));
            } else if ((node instanceof oj1)) {
                // The footnote's visible text comes from ud1.i with its index, "[" and "]", and
                // the style records both the label and the index.
                oj1 footnote = (oj1) node;
                int index = footnote.f;
                String text = ud1.i(index, "[", "]");
                sj3[] pairs = new sj3[2];
                pairs[0] = new sj3("label", footnote.e);
                pairs[1] = new sj3("index", String.valueOf(index));
                Map attributes = vs2.I(pairs);
                ArrayList footnoteStyles = ic0.F0((Collection) styles, new vw4("footnote", attributes));
                out.add(new d75(key, text, footnoteStyles));
            } else if ((node instanceof i90)) {
                String citationKey = ((i90) node).e;
                String text = h2.C("[", citationKey, "]");
                Map attributes = Collections.singletonMap("key", citationKey);
                ArrayList citationStyles = ic0.F0((Collection) styles, new vw4("citation", attributes));
                out.add(new d75(key, text, citationStyles));
            } else if ((node instanceof m02)) {
                String html = ((m02) node).e;
                ArrayList htmlStyles = ic0.F0((Collection) styles, new vw4("inline_html"));
                out.add(new d75(key, html, htmlStyles));
            } else if ((node instanceof at1)) {
                // at1 text falls back from f to e when f is empty.
                at1 textNode = (at1) node;
                String text = textNode.f;
                if (text.length() == 0) {
                    text = textNode.e;
                }
                out.add(new d75(key, text, styles));
            } else if ((node instanceof m91)) {
                String text = ((m91) node).e;
                out.add(new d75(key, text, styles));
            } else if ((node instanceof e61)) {
                // Emoji text prefers g; when g is null it uses f, and when f is empty too it
                // passes ":", e and ":" to h2.C.
                e61 emoji = (e61) node;
                String text = emoji.g;
                if (text == null) {
                    text = emoji.f;
                    if (text.length() == 0) {
                        text = h2.C(":", emoji.e, ":");
                    }
                }
                out.add(new d75(key, text, styles));
            } else if ((node instanceof LabeledItem)) {
                LabeledItem abbreviation = (LabeledItem) node;
                String text = abbreviation.label;
                Map attributes = Collections.singletonMap("fullText", abbreviation.secondaryText);
                ArrayList abbreviationStyles = ic0.F0((Collection) styles, new vw4("abbreviation", attributes));
                out.add(new d75(key, text, abbreviationStyles));
            } else if ((node instanceof k92)) {
                String text = ((k92) node).e;
                ArrayList kbdStyles = ic0.F0((Collection) styles, new vw4("kbd"));
                out.add(new d75(key, text, kbdStyles));
            } else if ((node instanceof ux4)) {
                x02 children = AppUtils.buildInlineContent(((ux4) node).e(), node.d);
                String text = AppUtils.extractText(node);
                vx4 content = new vx4(key, children, text);
                out.add(new ts5(key, content));
            } else if ((node instanceof gy0)) {
                // The source string is assembled from "{% ", the name, a space-prefixed list of
                // entries formatted by nv0(25) when any exist, and " %}".
                gy0 tag = (gy0) node;
                Map attributes = tag.f;
                String name = tag.e;
                String source = qx5.c("{% ", name,
                        !attributes.isEmpty() ? " ".concat(ic0.t0((Iterable) attributes.entrySet(), " ", null, null, new nv0(25), 30))
                        : "", " %}");
                jy0 content = new jy0(key, name, attributes, source);
                out.add(new ts5(key, content));
            } else if ((node instanceof ze4)) {
                ze4 inline = (ze4) node;
                String first = inline.e;
                String second = inline.f;
                af4 content = new af4(key, first, second);
                out.add(new ts5(key, content));
            } else if ((node instanceof wj0)) {
                AppUtils.appendInlines(((wj0) node).e(), styles, out, positionHash);
            }
            n = n2;
        }
    }

    /**
     * Builds a row from its w45 cells only; bl marks the row, and a cell counts as header when bl
     * is true or its own j is set, so every cell of a head row is marked.
     */
    public static final i55 createListItem(h55 row, boolean bl) {
        d94 key = computeBounds(row);
        ArrayList children = row.e();
        ArrayList arrayList = new ArrayList<>();
        int size = children.size();
        int index = 0;
        while (index < size) {
            Object child = children.get(index);
            index++;
            if (child instanceof w45) {
                arrayList.add(child);
            }
        }
        ArrayList arrayList2 = new ArrayList<>(jc0.w(arrayList, 10));
        int cellCount = arrayList.size();
        int cellIndex = 0;
        while (cellIndex < cellCount) {
            Object child = arrayList.get(cellIndex);
            cellIndex++;
            w45 cell = (w45) child;
            arrayList2.add(new x45(computeBounds(cell), cell.i, bl || cell.j, buildInlineContent(cell.e(), hashChildren(cell))));
        }
        return new i55(key, bl, arrayList2);
    }

    /**
     * An int array is widened into a new long array; a long array is returned as the same
     * instance, so writes reach the caller's array; any other input gives null.
     */
    public static long[] toLongArray(Serializable array) {
        if (array instanceof int[]) {
            int[] ints = (int[]) array;
            long[] lArray = new long[ints.length];
            for (int i = 0; i < ints.length; ++i) {
                lArray[i] = ints[i];
            }
            return lArray;
        }
        if (array instanceof long[]) {
            return (long[]) array;
        }
        return null;
    }

    /**
     * Picks the interpolator by case: the same instance gives fj0 with 1; two spaces both passing
     * the tj5.r check against the constant give gj0 over their fd4 forms; everything else gives
     * hj0 with 0.
     */
    public static final hj0 createInterpolator(xc0 source, xc0 destination) {
        if (source == destination) {
            return new fj0(source, source, 1);
        }
        if (tj5.r(source.b, 12884901888L) && tj5.r(destination.b, 12884901888L)) {
            return new gj0((fd4) source, (fd4) destination);
        }
        return new hj0(source, destination, 0);
    }

    /**
     * Needs the registry owner, the store owner and the sq5.c key in the extras, with default args
     * optional; a missing one is reported through v9.g and null is returned.
     */
    public static final jg4 createSavedStateHandle2(c73 extras) {
        LinkedHashMap values = extras.a;
        rg4 registryOwner = (rg4) values.get(SAVED_STATE_REGISTRY_OWNER_KEY);
        Bundle restored = null;
        if (registryOwner != null) {
            wq5 storeOwner = (wq5) values.get(VIEW_MODEL_STORE_OWNER_KEY);
            if (storeOwner != null) {
                Bundle defaultArgs = (Bundle) values.get(DEFAULT_ARGS_KEY);
                String key = (String) values.get(sq5.c);
                if (key != null) {
                    // The provider registered by enableSavedStateHandles2 is found through X();
                    // without it v9.i reports the missing call and null is returned.
                    og4 registeredProvider = registryOwner.z().X();
                    lg4 provider;
                    if (registeredProvider instanceof lg4) {
                        provider = (lg4) registeredProvider;
                    } else {
                        provider = null;
                    }
                    if (provider != null) {
                        LinkedHashMap handles = getSavedStateHandlesVM(storeOwner).b;
                        jg4 handle = (jg4) handles.get(key);
                        // Handles are cached per key in the mg4's b map, so a second call with the
                        // same key returns the first handle and ignores new defaultArgs.
                        if (handle == null) {
                            // provider.b() runs before provider.c is read, and each key's restored
                            // bundle is removed once taken, so restored state is used at most
                            // once; when the last key is taken, c becomes null.
                            provider.b();
                            Bundle restoredState = provider.c;
                            if (restoredState != null && restoredState.containsKey(key)) {
                                restored = restoredState.getBundle(key);
                                // A key present with a null bundle gets the bundle from mn3.w with
                                // no pairs instead.
                                if (restored == null) {
                                    restored = mn3.w(Arrays.copyOf(new sj3[0], 0));
                                }
                                restoredState.remove(key);
                                if (restoredState.isEmpty()) {
                                    provider.c = null;
                                }
                            }
                            jg4 created = vs2.w(restored, defaultArgs);
                            handles.put(key, created);
                            return created;
                        }
                        return handle;
                    }
                    v9.i("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
                    return null;
                }
                v9.g("CreationExtras must have a value by `VIEW_MODEL_KEY`");
                return null;
            }
            v9.g("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }
        v9.g("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        return null;
    }

    /**
     * Draws each paragraph in order with the same brush, alpha, shadow, decoration and style;
     * after each one canvas.o receives 0 and that paragraph's b(), and nothing here undoes those
     * calls.
     */
    public static final void drawChildren(n63 paragraphs, w20 canvas, ez brush, float alpha, cp4 shadow, z75 decoration, nb4 drawStyle) {
        ArrayList infos = paragraphs.h;
        int n = infos.size();
        int i = 0;
        while (i < n) {
            wj3 info = (wj3) infos.get(i);
            info.a.g(canvas, brush, alpha, shadow, decoration, drawStyle);
            canvas.o(0.0f, info.a.b());
            ++i;
        }
    }

    public static final void enableSavedStateHandles2(rg4 owner) {
        zl2 state = owner.I().x();
        // Allowed only while the lifecycle state is INITIALIZED or CREATED; any other state is
        // reported through v9.g and the method returns.
        if (!(state == zl2.INITIALIZED || state == zl2.CREATED)) {
            v9.g("Failed requirement.");
            return;
        }
        // Registers the provider only when X() finds none, so repeated calls add no second
        // provider or observer; the p74 observer is added to the owner's I() lifecycle.
        if (owner.z().X() == null) {
            lg4 provider = new lg4(owner.z(), (wq5) owner);
            owner.z().e0("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
            owner.I().j(new p74(4, provider));
        }
    }

    /**
     * Concatenates text depth-first: s65 contributes e, zz1 contributes its e, pv1 and wj0
     * contribute their children's text in order, and any other node contributes nothing. Example:
     * a container holding text "a" and code "b" gives "ab".
     */
    public static final String extractPlainText(ub3 node) {
        StringBuilder builder = new StringBuilder();
        if ((node instanceof s65)) {
            builder.append(((s65) node).e);
        } else if ((node instanceof zz1)) {
            builder.append(((zz1) node).e);
        } else {
            Iterator children;
            if ((node instanceof pv1)) {
                children = ((pv1) node).e().iterator();
                while (children.hasNext()) {
                    builder.append(AppUtils.extractPlainText((ub3) children.next()));
                }
            } else if ((node instanceof wj0)) {
                children = ((wj0) node).e().iterator();
                while (children.hasNext()) {
                    builder.append(AppUtils.extractPlainText((ub3) children.next()));
                }
            }
        }
        return builder.toString();
    }

    /**
     * Follows the same rules; appendInlines calls this one for pv1 alt text and ux4 text, while
     * collectAnchors uses extractPlainText.
     */
    public static final String extractText(ub3 node) {
        StringBuilder builder = new StringBuilder();
        if ((node instanceof s65)) {
            builder.append(((s65) node).e);
        } else if ((node instanceof zz1)) {
            builder.append(((zz1) node).e);
        } else {
            Iterator children;
            if ((node instanceof pv1)) {
                children = ((pv1) node).e().iterator();
                while (children.hasNext()) {
                    builder.append(AppUtils.extractText((ub3) children.next()));
                }
            } else if ((node instanceof wj0)) {
                children = ((wj0) node).e().iterator();
                while (children.hasNext()) {
                    builder.append(AppUtils.extractText((ub3) children.next()));
                }
            }
        }
        return builder.toString();
    }

    /**
     * node only serves to reach the focus owner through nr0.R; the focused node returned can lie
     * anywhere, and it is returned only when its n is set, otherwise null.
     */
    public static final kh1 getFocusedNode(kh1 node) {
        kh1 focused = ((yg1) ((sa) nr0.R(node)).getFocusOwner()).g();
        if (focused != null && focused.n) {
            return focused;
        }
        return null;
    }
}
