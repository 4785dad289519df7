/*
 * Collects independent helpers: turning picker wheel values into a ClockTime, resolving
 * kotlinx.serialization serializers for collection, map, pair, triple and array types, building
 * style property keys, an array-backed integer heap, rectangle conversions, a semantics-tree walk,
 * text-selection offset mapping, vector-tree conversion, a text-layout key cache and Android
 * system property lookup. Most of the rest are Compose UI functions that share one protocol: open
 * a restart group, pack each parameter's change state into a three-bit slot of a flags word,
 * either emit layout nodes or skip to the group end, then register a restart lambda that holds
 * their arguments. TimePickerContent picks HourMinuteTimePicker or AmPmTimePicker. Each picker
 * draws TimeWheelLabel as a highlight bar behind a row of wheels whose change lambdas receive the
 * Disposable callback. ContentSurfaceDefault, ElevatedContentSurface and ClippedContentSurface all
 * call ContentSurface with fixed arrangements and re-packed flags.
 */
package unnamed;

import kotlin.Unit;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import kotlin.Triple;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Holds only static members; being abstract it cannot be instantiated directly.
 */
public abstract class ComposeUtilKt {
    public static final int DEFAULT_ZERO_A = 0;
    public static final int DEFAULT_ZERO_B = 0;

    /**
     * Reads the hour from the first state and the minute from the second, each cast through
     * Number, and passes the callback a ClockTime whose last two fields are zero; a state whose
     * value is not a Number throws ClassCastException.
     */
    public static final void emitTimeFromSuppliers(PickerState valueProvider, PickerState valueProvider2, Disposable disposable) {
        disposable.invoke(new ClockTime(((Number) valueProvider.getValue()).intValue(), ((Number) valueProvider2.getValue()).intValue(), 0, 0));
    }

    /**
     * Converts a 12-hour wheel reading plus a meridiem label into a 24-hour hour before invoking
     * the callback. The label is matched against the AM and PM labels of the given language, so a
     * label in a different language falls through to the plain-hour case.
     */
    public static final void emitTimeFromAmPm(PickerState valueProvider, PickerState valueProvider2, PickerState valueProvider3, PickerLanguage language, Disposable disposable) {
        String str = (String) valueProvider.getValue();
        int hourValue = ((Number) valueProvider2.getValue()).intValue();
        int minuteValue = ((Number) valueProvider3.getValue()).intValue();
        int ordinal = language.ordinal();
        int hour = 0;
        // Ordinal 0 compares against the English labels and ordinal 1 against the Korean ones; any
        // other ordinal ends in Assertions.unreachable and returns without invoking the callback.
        if (ordinal == 0) {
            PickerLanguage english = PickerLanguage.ENGLISH;
            Meridiem am = Meridiem.AM;
            // 12 AM is midnight, so it becomes hour 0; for example AM with 12 and minute 30 yields
            // 0:30.
            if (Coroutines.areEqual(str, am.label(english)) && hourValue == 12) {
                hour = 0;
            } else if (Coroutines.areEqual(str, Meridiem.PM.label(english)) && hourValue != 12) {
                // PM adds 12 to every hour except 12 itself: PM with 3 gives 15, while PM with 12
                // falls to the last branch and stays 12.
                hour = hourValue + 12;
            } else {
                // Any other combination, such as AM with 5, keeps the wheel hour unchanged.
                hour = hourValue;
            }
        } else if (ordinal != 1) {
            Assertions.unreachable();
            return;
        } else {
            PickerLanguage korean = PickerLanguage.KOREAN;
            Meridiem am = Meridiem.AM;
            if (Coroutines.areEqual(str, am.label(korean)) && hourValue == 12) {
                hour = 0;
            } else if (Coroutines.areEqual(str, Meridiem.PM.label(korean)) && hourValue != 12) {
                hour = hourValue + 12;
            } else {
                hour = hourValue;
            }
        }
        disposable.invoke(new ClockTime(hour, minuteValue, 0, 0));
    }

    /**
     * Maps a class reference to a serializer for the generic standard types, building it from the
     * already resolved type-argument serializers in arrayList. When no case matches, the result
     * comes from the built-in table, which may return null.
     */
    public static final Serializer createSerializerForType(ClassReference classRef, ArrayList arrayList, Provider provider) {
        Serializer serializer;
        // arrayList holds the type-argument serializers in declaration order, so index 0 is the
        // element or key serializer and index 1 the value serializer.
        if (classRef.equals(ClassRefs.of(Collection.class)) || classRef.equals(ClassRefs.of(List.class)) || classRef.equals(ClassRefs.of(List.class)) || classRef.equals(ClassRefs.of(ArrayList.class))) {
            // The trailing int selects the collection variant: 0 for Collection, List and
            // ArrayList, 1 for HashSet, and 2 for Set and LinkedHashSet.
            serializer = new CollectionSerializer((Serializer) arrayList.get(0), 0);
        } else if (classRef.equals(ClassRefs.of(HashSet.class))) {
            serializer = new CollectionSerializer((Serializer) arrayList.get(0), 1);
        } else if (classRef.equals(ClassRefs.of(Set.class)) || classRef.equals(ClassRefs.of(Set.class)) || classRef.equals(ClassRefs.of(LinkedHashSet.class))) {
            serializer = new CollectionSerializer((Serializer) arrayList.get(0), 2);
        } else if (classRef.equals(ClassRefs.of(HashMap.class))) {
            // Maps pass 0 for HashMap and 1 for Map and LinkedHashMap.
            serializer = new MapSerializer((Serializer) arrayList.get(0), (Serializer) arrayList.get(1), 0);
        } else if (classRef.equals(ClassRefs.of(Map.class)) || classRef.equals(ClassRefs.of(Map.class)) || classRef.equals(ClassRefs.of(LinkedHashMap.class))) {
            serializer = new MapSerializer((Serializer) arrayList.get(0), (Serializer) arrayList.get(1), 1);
        } else if (classRef.equals(ClassRefs.of(Map.Entry.class))) {
            Serializer keySerializer = (Serializer) arrayList.get(0);
            Serializer valueSerializer = (Serializer) arrayList.get(1);
            // Calling getClass() on each serializer works as a null check, throwing
            // NullPointerException before any serializer is built from a null entry.
            keySerializer.getClass();
            valueSerializer.getClass();
            serializer = new PairSerializer(keySerializer, valueSerializer, 0);
        } else if (classRef.equals(ClassRefs.of(Pair.class))) {
            Serializer firstSerializer = (Serializer) arrayList.get(0);
            Serializer secondSerializer = (Serializer) arrayList.get(1);
            firstSerializer.getClass();
            secondSerializer.getClass();
            serializer = new PairSerializer(firstSerializer, secondSerializer, 1);
        } else if (classRef.equals(ClassRefs.of(Triple.class))) {
            Serializer firstSerializer = (Serializer) arrayList.get(0);
            Serializer secondSerializer = (Serializer) arrayList.get(1);
            Serializer thirdSerializer = (Serializer) arrayList.get(2);
            firstSerializer.getClass();
            secondSerializer.getClass();
            thirdSerializer.getClass();
            serializer = new TripleSerializer(firstSerializer, secondSerializer, thirdSerializer);
        } else if (EditorRegistry.javaClass(classRef).isArray()) {
            ClassReference elementClass = (ClassReference) provider.get();
            elementClass.getClass();
            Serializer elementSerializer = (Serializer) arrayList.get(0);
            elementSerializer.getClass();
            serializer = new ArraySerializer(elementClass, elementSerializer);
        } else {
            serializer = null;
        }
        // The fallback passes the same arguments as an array to builtinSerializerOrNull, so it
        // also covers classes that no branch above matches.
        return serializer == null ? Interpolation.builtinSerializerOrNull(EditorRegistry.javaClass(classRef), (Serializer[]) arrayList.toArray(new Serializer[0])) : serializer;
    }

    /**
     * Strict lookup: passes true to serializerOrNull, and turns a null result into a
     * SerializerNotFoundException whose message names the type's class.
     */
    public static final Serializer requireSerializer(SerializersModule module, TypeReference type) {
        Serializer serializer = UtilityHelpers.serializerOrNull(module, type, true);
        if (serializer != null) {
            return serializer;
        }
        throw new SerializerNotFoundException(FileRenderer.notFoundMessage(FileRenderer.classOf(type)));
    }

    /**
     * Same as requireSerializer but for a java.lang.reflect.Type; on failure the message is built
     * from the type's raw class.
     */
    public static final Serializer requireSerializerForType(SerializersModule module, Type type) {
        Serializer serializer = BoundsFactory.javaTypeSerializerOrNull(module, type, true);
        if (serializer != null) {
            return serializer;
        }
        Class rawClass = BoundsFactory.rawClassOf(type);
        // Null-checks the raw class before it is wrapped into a class reference for the message.
        rawClass.getClass();
        throw new SerializerNotFoundException(FileRenderer.notFoundMessage(ClassRefs.of(rawClass)));
    }

    /**
     * Tries the built-in lookup with no type arguments first; on null it reads the static
     * BuiltinSerializers.byClass map, which may itself return null.
     */
    public static final Serializer serializerOrCached(ClassReference classRef) {
        Serializer serializer = Interpolation.builtinSerializerOrNull(EditorRegistry.javaClass(classRef), Arrays.copyOf(new Serializer[0], 0));
        return serializer == null ? (Serializer) BuiltinSerializers.byClass.get(classRef) : serializer;
    }

    /**
     * Resolves one serializer per type in list order, so the result lines up index for index with
     * the types.
     */
    public static final ArrayList resolveSerializers(SerializersModule module, List list, boolean z) {
        // With z true every type must resolve: requireSerializer throws on the first missing one,
        // so a partial list is never returned.
        if (z) {
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
            for (Object type : list) {
                arrayList.add(requireSerializer(module, (TypeReference) type));
            }
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (Object type : list) {
            Serializer serializer = UtilityHelpers.serializerOrNull(module, (TypeReference) type, false);
            // With z false a single unresolved type makes the whole result null; for example
            // [known, unknown] returns null rather than a one-element list.
            if (serializer == null) {
                return null;
            }
            arrayList2.add(serializer);
        }
        return arrayList2;
    }

    /**
     * Wraps the style name into a property key, e.g. "class" gives
     * "plantuml.object.style.class.fontName"; the next three helpers differ only in the suffix.
     */
    public static String getFontName(String str) {
        return MathUtils.concat("plantuml.object.style.", str, ".fontName");
    }

    public static String getFontSize(String str) {
        return MathUtils.concat("plantuml.object.style.", str, ".fontSize");
    }

    public static String getLineThickness(String str) {
        return MathUtils.concat("plantuml.object.style.", str, ".lineThickness");
    }

    public static String getShadowing(String str) {
        return MathUtils.concat("plantuml.object.style.", str, ".shadowing");
    }

    /**
     * Treats the list as a binary heap with its root at index 0 and children 2i+1 and 2i+2. The
     * sift below moves larger children up, so the root holds the largest value. Reads the root,
     * then keeps removing the root while it still equals that value, so every copy that reaches
     * the root is dropped. The root is read before any size check, so callers must not pass an
     * empty list.
     */
    public static final int popHeapMin(IntArrayList heap) {
        int initialSize = heap.size;
        int top = heap.get(0);
        while (heap.size != 0 && heap.get(0) == top) {
            int size = heap.size;
            if (size == 0) {
                Logger3.error("IntList is empty.");
                return 0;
            }
            // Standard removal: the last element replaces the root, the tail slot is dropped, and
            // the new root is sifted down.
            heap.set(0, heap.content[size - 1]);
            heap.removeAt(heap.size - 1);
            int newSize = heap.size;
            // Only indices below half have a left child; with 5 elements half is 2, so only
            // indices 0 and 1 are sifted.
            int half = newSize >>> 1;
            int index = 0;
            while (index < half) {
                int parentValue = heap.get(index);
                // right is 2i+2 and left is 2i+1; for index 1 they are 4 and 3.
                int right = (index + 1) * 2;
                int left = right - 1;
                int leftValue = heap.get(left);
                // The right child is read only when it exists. If it beats the left one it is the
                // sole candidate, and the sift stops once that candidate is not larger than the
                // parent.
                if (right < newSize) {
                    int rightValue = heap.get(right);
                    if (rightValue > leftValue) {
                        if (rightValue <= parentValue) {
                            break;
                        }
                        heap.set(index, rightValue);
                        heap.set(right, parentValue);
                        index = right;
                        continue;
                    }
                }
                // Otherwise the left child competes; an equal value does not swap, which ends the
                // sift.
                if (leftValue <= parentValue) {
                    break;
                }
                heap.set(index, leftValue);
                heap.set(left, parentValue);
                index = left;
            }
        }
        return top;
    }

    public static final Pair pairOf(Object obj, Object obj2) {
        return new Pair(obj, obj2);
    }

    /**
     * Copies the four edges in the constructor order left, top, right, bottom, with no reordering
     * of inverted edges.
     */
    public static final Rect toAndroidRect(IntBounds bounds) {
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public static final RectF toAndroidRectF(BoundsRect boundsRect) {
        return new RectF(boundsRect.left, boundsRect.top, boundsRect.right, boundsRect.bottom);
    }

    public static final BoundsRect fromAndroidRect(Rect rect) {
        return new BoundsRect(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static final BoundsRect fromAndroidRectF(RectF rectF) {
        return new BoundsRect(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    // Depth-first walk that reports every visible node with a vertical scroll action and a positive range.
    public static final void collectScrollableNodes(SemanticsNodeRef node, int depth, ScrollableNodeSink sink) {
        // The stack is local to each call and starts with a 16-slot backing array; a recursive
        // call for a scrollable node gets its own stack.
        NodeStack stack = new NodeStack(0, new SemanticsNodeRef[16]);
        // Only descendants are examined; the starting node itself is never reported.
        List children = node.children(false, false);
        while (true) {
            // Each pass of the outer loop pushes one node's children, and the inner loop pops
            // until it reaches a node that must be expanded, then breaks out so its children are
            // pushed.
            stack.addAll(stack.size, children);
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return;
                }
                size--;
                // Popping from the end makes the walk depth-first, visiting the last child first.
                SemanticsNodeRef child = (SemanticsNodeRef) stack.removeAt(size);
                boolean skipped = CanvasFactory.isSkippedNode(child);
                SemanticsConfig config = child.config;
                PropertyMap props = config.props;
                // Skipped or hidden nodes are dropped together with their whole subtree, because
                // their children are never pushed.
                if (!skipped && !props.contains(SemanticsProps.hidden)) {
                    LayoutCoordinator coordinator = child.findCoordinator();
                    if (coordinator == null) {
                        // A visible node without a coordinator aborts the walk with
                        // IllegalStateException.
                        throw MathUtils.illegalState("Expected semantics node to have a coordinator.");
                    }
                    IntBounds bounds = WindowInsetsBase.roundOut(DiagramStyles.boundsInRoot(coordinator, true));
                    // Bounds in root are rounded outward to ints; an empty rectangle such as left
                    // 10 and right 10 also drops the node and its subtree.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        SemanticsKey scrollByKey = SemanticsActions.scrollBy;
                        ComposableFunction scrollBy = (ComposableFunction) config.props.get(scrollByKey);
                        ScrollRange range = (ScrollRange) props.get(SemanticsProps.verticalScrollRange);
                        // A node qualifies only if it has both a scrollBy action and a vertical
                        // range whose maximum is above 0; a maximum of 0 means there is nothing to
                        // scroll, so the node is treated as plain content.
                        if (scrollBy != null && range != null && ((Number) range.maxValue.get()).floatValue() > 0.0F) {
                            int childDepth = 1 + depth;
                            // Reported nodes carry depth + 1, and their subtree is walked by a
                            // recursive call with that depth, so nested scrollables report larger
                            // depths. The loop then continues with the remaining stack without
                            // expanding this node here.
                            sink.accept(new ScrollableNode(child, childDepth, bounds, coordinator));
                            collectScrollableNodes(child, childDepth, sink);
                            continue;
                        }
                        // A visible node that does not scroll is expanded at the current depth:
                        // the outer loop pushes its children.
                        children = child.children(false, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Emits one row layout node around content. Slots in flags: modifier uses mask 6, arrangement
     * 0x30, bias 0x180, fill 0xc00, padding 0x6000, content 0x30000. A slot is taken from changed
     * when the caller filled it, otherwise from composer.changed*, setting the higher bit (4, 32,
     * ...) for a change and the lower one (2, 16, ...) for no change. Bits 1, 2, 4, 8 and 16 of
     * defaults mark the first five parameters to replace with defaults.
     */
    public static final void ContentSurface(UiModifier modifier, HorizontalArrangement arrangement, VerticalBias verticalBias, boolean fillWidth, float padding, ComposableLambdaHolder content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1746487003);
        int modifierDefault = defaults & 1;
        int flags;
        UiModifier modifier1;
        if (modifierDefault != 0) {
            // A defaulted parameter gets both bits of its slot (6 here), so it never counts as
            // changed.
            flags = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 6) == 0) {
            modifier1 = modifier;
            flags = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
            flags = changed;
        }
        int arrangementDefault = defaults & 2;
        HorizontalArrangement arrangement1;
        if (arrangementDefault != 0) {
            flags |= 0x30;
            arrangement1 = arrangement;
        } else if ((changed & 0x30) == 0) {
            arrangement1 = arrangement;
            flags |= composer.changed(arrangement) ? 32 : 16;
        } else {
            arrangement1 = arrangement;
        }
        int alignmentDefault = defaults & 4;
        VerticalBias verticalBias1;
        if (alignmentDefault != 0) {
            flags |= 0x180;
            verticalBias1 = verticalBias;
        } else if ((changed & 0x180) == 0) {
            verticalBias1 = verticalBias;
            flags |= composer.changed(verticalBias) ? 256 : 128;
        } else {
            verticalBias1 = verticalBias;
        }
        int fillDefault = defaults & 8;
        if (fillDefault != 0) {
            flags |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            flags |= composer.changedBoolean(fillWidth) ? 2048 : 1024;
        }
        int paddingDefault = defaults & 0x10;
        if (paddingDefault != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= composer.changedFloat(padding) ? 16384 : 8192;
        }
        // content has no default bit; its slot is computed only when the caller left it empty.
        if ((0x30000 & changed) == 0) {
            flags |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 plus the low two bits of every slot. A result of 0x12492 means bit 0
        // is clear and every slot reads unchanged, and only then may the body be skipped. Bit 0 is
        // also passed as the first argument.
        if (composer.shouldExecute(flags & 1, (0x12493 & flags) != 74898)) {
            // Defaults are EmptyModifier, Arrangements.start, centerVertically, fill true and
            // padding 0. They are substituted only when the body runs, so a skipped call hands the
            // caller's own arguments to the restart lambda.
            if (modifierDefault != 0) {
                modifier1 = EmptyModifier.INSTANCE;
            }
            if (arrangementDefault != 0) {
                arrangement1 = Arrangements.start;
            }
            if (alignmentDefault != 0) {
                verticalBias1 = UiDefaults.centerVertically;
            }
            if (fillDefault != 0) {
                fillWidth = true;
            }
            if (paddingDefault != 0) {
                padding = 0.0F;
            }
            UiModifier sized;
            if (fillWidth) {
                sized = SizeModifiers.fillMaxWidth(modifier1, 1.0F);
            } else {
                sized = modifier1;
            }
            // Padding is added only when it compares above zero, so 0 or a negative value leaves
            // the modifier as is. Fill is applied first, so the padding sits inside the full
            // width.
            UiModifier padded = DpMath.compare(padding, 0.0F) > 0 ? PaddingModifiers.padding(sized, padding) : sized;
            // Re-packs slots for the callees: flags & 0x3f0 keeps arrangement and bias in slots 1
            // and 2, and (flags >> 6) & 0x1c00 moves content from slot 5 to slot 3. Then (rowFlags
            // >> 3) & 0x7e hands the measure policy arrangement and bias in slots 0 and 1.
            int rowFlags = flags >> 6 & 0x1c00 | flags & 0x3f0;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(arrangement1, verticalBias1, composer, rowFlags >> 3 & 0x7e);
            // The emission order below must hold: start the reusable node, create or reuse it,
            // apply every setter, invoke content, then end the node with true.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = CanvasFactory.materializeModifier(composer, padded);
            UiNodeDefaults.companion.getClass();
            NodeFactory factory = UiNodeSetters.constructor;
            composer.startReusableNode();
            // On first composition the node is built from the factory; on recomposition the node
            // already at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUiUtilsKt.applySetter(UiNodeSetters.setMeasurePolicy, composer, rowPolicy);
            ComposeUiUtilsKt.applySetter(UiNodeSetters.setLocalMap, composer, localMap);
            ComposeUiUtilsKt.applyKeyHash(composer, keyHash, UiNodeSetters.setKeyHash);
            ComposeUiUtilsKt.applyCheck(UiNodeSetters.onDeactivated, composer);
            ComposeUiUtilsKt.applySetter(UiNodeSetters.setModifier, composer, materialized);
            // (rowFlags >> 6) & 0x70 puts content's state into slot 1 for the lambda, and slot 0,
            // the RowScope receiver, is set to 6 because it never changes.
            Integer contentFlags = rowFlags >> 6 & 0x70 | 6;
            content.invokeScoped(RowScopeImpl.INSTANCE, composer, contentFlags);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means no restart is registered; otherwise the lambda reruns this function
        // with the values captured here and the original changed and defaults.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SurfaceRestartLambda(modifier1, arrangement1, verticalBias1, fillWidth, padding, content, changed, defaults, 2);
        }
    }

    /**
     * Delegates to ContentSurface with centered arrangement, centered vertical alignment, fill
     * true and padding 0. Its own flags hold modifier in slot 0 and content in slot 3, with slots
     * 1 and 2 forced to static by 0x1b0.
     */
    public static final void ContentSurfaceDefault(UiModifier modifier, boolean fillWidth, ComposableLambdaHolder content, Composer composer, int changed) {
        composer.startRestartGroup(-1153231965);
        int flags = ((changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) | 0x1b0;
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // Same skip rule as ContentSurface, limited to the slots of modifier, fill, padding and
        // content.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            CenterArrangement arrangement = Arrangements.center;
            VerticalBias verticalBias = UiDefaults.centerVertically;
            int shifted = flags << 6;
            // shifted is flags << 6, which moves slot n to slot n + 2: fill goes from 1 to 3,
            // padding from 2 to 4 and content from 3 to 5. Modifier stays in slot 0, and 0x1b0
            // marks the fixed arrangement and bias as static.
            ContentSurface(modifier, arrangement, verticalBias, true, 0.0F, content, composer, flags & 0xe | 0x1b0 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000, 0);
            // The restart lambda records fill as true, the value that was passed on.
            fillWidth = true;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SurfaceDefaultRestartLambda(modifier, fillWidth, content, changed);
        }
    }

    /**
     * Builds a saveable holder tied to the PropertyStore read from the local and to the current
     * state registry, provides that holder through the same local, and composes content inside the
     * provision.
     */
    public static final void ProvideContentContext(ComposableLambdaHolder content, Composer composer, int changed) {
        composer.startRestartGroup(-709502251);
        // changed carries only content's slot; (changed & 3) != 2 runs the body unless bit 0 is
        // clear and the slot reads unchanged.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object[] inputs = new Object[1];
            ProvidableLocal local = SaveableLocals.localStore;
            PropertyStore store = (PropertyStore) composer.consume(local);
            inputs[0] = store;
            StateRegistry registry = EditorRegistry.currentStateRegistry(composer);
            SaveLambda save = new SaveLambda(25);
            RestoreLambda restore = new RestoreLambda(25, store, registry);
            ListSaver saver = new ListSaver(1, save, restore);
            // The init lambda is rebuilt whenever the store or registry instance changes;
            // ComposerEmpty.EMPTY marks a position with nothing remembered yet.
            boolean invalid = composer.changedInstance(store) | composer.changedInstance(registry);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerEmpty.EMPTY) {
                remembered = new RegistryInitLambda(25, store, registry);
                composer.updateRememberedValue(remembered);
            }
            // The store is the single input, so a different store yields a fresh holder. The saver
            // saves through SaveLambda and restores with the same store and registry.
            SaveableHolder holder = (SaveableHolder) Flows.rememberSaveable(inputs, saver, (Provider) remembered, composer, 0);
            // content is wrapped in a lambda that also receives the holder, and is remembered
            // under its own group key.
            UiHelpers.provide(local.provides(holder), ComposableLambdas.remember(-412824043, new ProvidedContentLambda(6, content, holder), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentRestartLambda(content, changed, 2);
        }
    }

    /**
     * Renders trimmed text as a code block: full width, clipped to the theme corner radius,
     * painted with the block background and padded. The text sits inside a horizontally scrollable
     * box.
     */
    public static final void TextLabel(String str, UiModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1706388627);
        // Only str's slot is read from the composer; modifier's state is taken from changed as
        // given.
        int flags = (composer.changed(str) ? 4 : 2) | changed;
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            MarkdownTheme theme = (MarkdownTheme) composer.consume(ThemeLocals.markdownTheme);
            // The same trimmed string is both measured and displayed, so leading or trailing
            // whitespace never affects the height.
            String trimmed = StringUtils.trimText(str).toString();
            // The font size is 1.2 times the theme's code font size, e.g. 14 becomes 16.8.
            CodeTextStyle config = new CodeTextStyle(Flows.textUnitOf(theme.codeFontSize * 1.2F, 4294967296L), theme.codeBlockStyle, 508);
            InsetsState measurer = ComposeUiUtilsKt.rememberTextMeasurer(config, composer, 0);
            Density density = (Density) composer.consume(CompositionLocals.localDensity);
            MeasuredText measured = InsetsState.measure(measurer, trimmed, config);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // When measuring yields a result, its pixel height is converted to dp and fixed on the
            // text; a null result leaves the height unconstrained.
            UiModifier textModifier = measured != null ? SizeModifiers.height(empty, density.toDp(measured.height)) : empty;
            // Modifier order matters: the width is filled first, then clipped to the rounded
            // shape, then the background is drawn, and the padding goes inside it.
            UiModifier boxModifier = PaddingModifiers.padding(DrawModifiers.background(DrawModifiers.clip(SizeModifiers.fillMaxWidth(modifier, 1.0F), RoundedShapes.of(theme.codeBlockCornerRadius)), theme.codeBlockBackground, CollectionUtils.rectangleShape), theme.codeBlockPadding);
            MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(UiDefaults.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = CanvasFactory.materializeModifier(composer, boxModifier);
            UiNodeDefaults.companion.getClass();
            NodeFactory factory = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUiUtilsKt.applySetter(UiNodeSetters.setMeasurePolicy, composer, boxPolicy);
            ComposeUiUtilsKt.applySetter(UiNodeSetters.setLocalMap, composer, localMap);
            ComposeUiUtilsKt.applyKeyHash(composer, keyHash, UiNodeSetters.setKeyHash);
            ComposeUiUtilsKt.applyCheck(UiNodeSetters.onDeactivated, composer);
            ComposeUiUtilsKt.applySetter(UiNodeSetters.setModifier, composer, materialized);
            IconColorRole.box(IconColorRole.horizontalScroll(SizeModifiers.fillMaxWidth(empty, 1.0F), IconColorRole.rememberScrollState(0, 1, composer), null, 14), null, false,
                    ComposableLambdas.remember(1353323319, new CodeTextLambda(trimmed, textModifier, config, 4), composer), composer, 3072, 6);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LabelRestartLambda(str, modifier, changed, 1);
        }
    }

    /**
     * Lays out a rendered document through a measure policy built from it, emitting one child per
     * line item. Images are drawn at their box size, and widgets host their registered content in
     * a box of that size.
     */
    public static final void SeriesLegend(RenderedDocument document, UiModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1173735917);
        int flags;
        if ((changed & 6) == 0) {
            flags = changed | (composer.changedInstance(document) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Density density = (Density) composer.consume(CompositionLocals.localDensity);
            // The measure policy is rebuilt only when the document instance changes.
            boolean invalid = composer.changedInstance(document);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerEmpty.EMPTY) {
                remembered = new DocumentMeasurePolicy(0, document);
                composer.updateRememberedValue(remembered);
            }
            MeasurePolicy policy = (MeasurePolicy) remembered;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = CanvasFactory.materializeModifier(composer, modifier);
            UiNodeDefaults.companion.getClass();
            NodeFactory factory = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUiUtilsKt.applySetter(UiNodeSetters.setMeasurePolicy, composer, policy);
            ComposeUiUtilsKt.applySetter(UiNodeSetters.setLocalMap, composer, localMap);
            ComposeUiUtilsKt.applyKeyHash(composer, keyHash, UiNodeSetters.setKeyHash);
            ComposeUiUtilsKt.applyCheck(UiNodeSetters.onDeactivated, composer);
            ComposeUiUtilsKt.applySetter(UiNodeSetters.setModifier, composer, materialized);
            // Replace groups around each line and each item keep the slot table aligned when the
            // counts change between compositions.
            composer.startReplaceGroup(-721827936);
            ArrayList lines = document.lines;
            int lineCount = lines.size();
            for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                RenderedLine line = (RenderedLine) lines.get(lineIndex);
                composer.startReplaceGroup(-721826586);
                ArrayList items = line.items;
                int itemCount = items.size();
                for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                    LineItem item = (LineItem) items.get(itemIndex);
                    boolean isImage = item instanceof DocumentImageItem;
                    EmptyModifier empty = EmptyModifier.INSTANCE;
                    if (isImage) {
                        composer.startReplaceGroup(-902857556);
                        DocumentImageItem image = (DocumentImageItem) item;
                        ItemBox imageBox = image.box;
                        // The movable group keyed by the item's node key lets an image keep its
                        // state when it moves in the list.
                        composer.startMovableGroup(-721824057, image.node.key);
                        // Width and height come from the item box in pixels, converted to dp with
                        // the current density, and drawing is clipped to those bounds.
                        DocumentImages.render(image.image, DrawModifiers.clipToBounds(SizeModifiers.size(empty, density.toDp(imageBox.width), density.toDp(imageBox.height))), document.imageLoader, null, 0, false, 1, 0, null, composer,
                                1769472, 0, 1944);
                        // The two ends close the movable group and the replace group opened for
                        // this image.
                        composer.end(false);
                        composer.end(false);
                        continue;
                    }
                    if (!(item instanceof WidgetItem)) {
                        // Only image and widget items are handled; any other item type throws.
                        throw KeyParser.invalidBranch(composer, -721825209, false);
                    }
                    composer.startReplaceGroup(-902857556);
                    WidgetItem widget = (WidgetItem) item;
                    ItemBox widgetBox = widget.box;
                    composer.startMovableGroup(-721800617, widget.node.key);
                    LinkedHashMap contents = document.widgetContents;
                    long widgetId = widget.widgetId;
                    // Widget content is looked up by wrapping widgetId in WidgetKey; an id with no
                    // entry leaves the box empty.
                    InlineWidgetPaintPayload payload = (InlineWidgetPaintPayload) contents.get(new WidgetKey(widgetId));
                    UiModifier widgetModifier = SizeModifiers.size(empty, density.toDp(widgetBox.width), density.toDp(widgetBox.height));
                    MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(UiDefaults.topStart, false);
                    int widgetKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap widgetLocalMap = composer.currentLocalMap();
                    UiModifier widgetMaterialized = CanvasFactory.materializeModifier(composer, widgetModifier);
                    UiNodeDefaults.companion.getClass();
                    NodeFactory widgetFactory = UiNodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(widgetFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUiUtilsKt.applySetter(UiNodeSetters.setMeasurePolicy, composer, boxPolicy);
                    ComposeUiUtilsKt.applySetter(UiNodeSetters.setLocalMap, composer, widgetLocalMap);
                    ComposeUiUtilsKt.applyKeyHash(composer, widgetKeyHash, UiNodeSetters.setKeyHash);
                    ComposeUiUtilsKt.applyCheck(UiNodeSetters.onDeactivated, composer);
                    ComposeUiUtilsKt.applySetter(UiNodeSetters.setModifier, composer, widgetMaterialized);
                    pm1 widgetContent;
                    if (payload != null) {
                        widgetContent = (pm1) payload.content;
                    } else {
                        widgetContent = null;
                    }
                    // Different group keys for the empty and the filled case keep the slot table
                    // consistent when content appears or disappears.
                    if (widgetContent == null) {
                        composer.startReplaceGroup(558104437);
                    } else {
                        composer.startReplaceGroup(-951827956);
                        widgetContent.invoke(composer, 0);
                    }
                    // Closing order: content group, widget node with true, movable group, then the
                    // item's replace group.
                    composer.end(false);
                    composer.end(true);
                    composer.end(false);
                    composer.end(false);
                }
                composer.end(false);
            }
            // Closes the lines group, then the layout node opened for the whole document.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LegendRestartLambda(document, modifier, changed, 12);
        }
    }

    /**
     * Builds a paragraph layout from the text and style, passing the same empty list for both list
     * arguments, then maxLines, a fixed 1 and the constraints.
     */
    public static ParagraphLayout createTextStyle(String str, TextStyleSpec style, long constraints, Density density, FontResolver fontResolver, int maxLines, int flags) {
        List empty;
        return new ParagraphLayout(new ParagraphSpec(str, style, empty = Empty.INSTANCE, empty, fontResolver, density), maxLines, 1, constraints);
    }

    /**
     * Draws the selection highlight bar behind the wheels: full width, 20 units of horizontal
     * padding, height equal to the wheel font size in dp plus 20, painted in the highlight color
     * and shape. If spToDp maps a 16 sp font to 16, the bar is 36 high.
     */
    public static final void TimeWheelLabel(UiModifier modifier, WheelStyle style, WheelColors colors, Composer composer, int changed) {
        composer.startRestartGroup(1023996787);
        // modifier's slot is forced to 6, so changes to it never prevent skipping.
        int flags = changed | 6;
        if ((changed & 0x70) == 0) {
            flags |= composer.changed(style) ? 32 : 16;
        }
        UiModifier modifier1;
        // The body is skipped only when the masked slots all read unchanged and the composer
        // reports that it is skipping.
        if ((((changed & 0x380) == 0 ? flags | (composer.changed(colors) ? 256 : 128) : flags) & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier1 = modifier;
        } else {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            BoxLayouts.emptyBox(DrawModifiers.background(SizeModifiers.height(PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(empty, 1.0F), 20.0F, 0.0F, 2),
                    ((Density) composer.consume(CompositionLocals.localDensity)).spToDp(style.textStyle.spanStyle.fontSize) + 20.0F), colors.highlightColor,
                    colors.highlightShape).then(empty), composer, 0);
            // The drawn box starts from EmptyModifier, and that value is what the restart lambda
            // records as the modifier.
            modifier1 = empty;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new WheelLabelRestartLambda(modifier1, style, colors, changed, 21);
        }
    }

    /**
     * Calls ContentSurface with end arrangement, centered vertical alignment and fill true. Only
     * modifier and padding take defaults, through bits 1 and 4.
     */
    public static final void ElevatedContentSurface(UiModifier modifier, boolean fillWidth, float padding, ComposableLambdaHolder content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1389300752);
        int modifierDefault = defaults & 1;
        int flags;
        UiModifier modifier1;
        if (modifierDefault != 0) {
            flags = changed | 6;
            modifier1 = modifier;
        } else {
            modifier1 = modifier;
            flags = changed | (composer.changed(modifier) ? 4 : 2);
        }
        // fillWidth's slot is always marked static with 0x30.
        int withFill = flags | 0x30;
        int paddingDefault = defaults & 4;
        int flags1;
        if (paddingDefault != 0) {
            // With padding defaulted, 0x1b0 marks both the fill and padding slots static;
            // otherwise padding's state is read from the composer.
            flags1 = flags | 0x1b0;
        } else {
            flags1 = withFill | (composer.changedFloat(padding) ? 256 : 128);
        }
        if (composer.shouldExecute(flags1 & 1, (flags1 & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                modifier1 = EmptyModifier.INSTANCE;
            }
            if (paddingDefault != 0) {
                padding = 0.0F;
            }
            // flags1 << 6 & 0xe000 moves padding from slot 2 to slot 4; 0xdb0 marks arrangement,
            // bias and fill as static, and 0x30000 does the same for content.
            ContentSurface(modifier1, Arrangements.end, UiDefaults.centerVertically, true, padding, content, composer, flags1 << 6 & 0xe000 | (flags1 & 0xe | 0xdb0) | 0x30000, 0);
            fillWidth = true;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ElevatedSurfaceRestartLambda(modifier1, fillWidth, padding, content, changed, defaults);
        }
    }

    /**
     * Calls ContentSurface with start arrangement and centered vertical alignment, taking defaults
     * for modifier, fill and padding through bits 1, 2 and 4.
     */
    public static final void ClippedContentSurface(UiModifier modifier, boolean fillWidth, float padding, ComposableLambdaHolder content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1896376468);
        int modifierDefault = defaults & 1;
        int flags;
        if (modifierDefault != 0) {
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int fillDefault = defaults & 2;
        if (fillDefault != 0) {
            flags |= 0x30;
        } else if ((changed & 0x30) == 0) {
            flags |= composer.changedBoolean(fillWidth) ? 32 : 16;
        }
        int paddingDefault = defaults & 4;
        if (paddingDefault != 0) {
            flags |= 0x180;
        } else if ((changed & 0x180) == 0) {
            flags |= composer.changedFloat(padding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedInstance(content) ? 2048 : 1024;
        }
        UiModifier modifier1;
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            // Defaults are substituted only when the body runs: EmptyModifier, fill true and
            // padding 0.
            modifier1 = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifier;
            fillWidth = fillDefault != 0 ? true : fillWidth;
            padding = paddingDefault != 0 ? 0.0F : padding;
            StartArrangement arrangement = Arrangements.start;
            VerticalBias verticalBias = UiDefaults.centerVertically;
            int shifted = flags << 6;
            // Slots are re-packed as in ContentSurfaceDefault: fill moves from 1 to 3, padding
            // from 2 to 4 and content from 3 to 5.
            ContentSurface(modifier1, arrangement, verticalBias, fillWidth, padding, content, composer, flags & 0xe | 0x1b0 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000, 0);
        } else {
            composer.skipToGroupEnd();
            modifier1 = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ClippedSurfaceRestartLambda(modifier1, fillWidth, padding, content, changed, defaults);
        }
    }

    /**
     * Resolves defaults for visibleCount and scrollState, then shows the 24-hour picker when
     * config.is24Hour is set, and otherwise the AM/PM picker in config.language.
     */
    public static final void TimePickerContent(UiModifier modifier, ClockTime clockTime, int visibleCount, PickerConfig config, WheelStyle style, WheelColors colors, WheelScrollState scrollState, Disposable disposable, Composer composer, int changed) {
        composer.startRestartGroup(-886988275);
        // The visibleCount slot is marked static, style and colors are read from the composer, and
        // the scrollState slot is preset here and cleared below.
        int flags = changed | 0x180 | (composer.changed(style) ? 16384 : 8192) | (composer.changed(colors) ? 131072 : 65536) | 0x80000;
        composer.startDefaults();
        int flags1;
        WheelScrollState scrollState1;
        // Bit 0 set with valid defaults means the defaults were already resolved earlier, so the
        // passed values are kept. Otherwise visibleCount is always replaced by
        // PickerDefaults.visibleItemCount and a new WheelScrollState is created.
        if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            flags1 = flags & ~0x380000;
            scrollState1 = scrollState;
        } else {
            visibleCount = PickerDefaults.visibleItemCount;
            scrollState1 = new WheelScrollState();
            flags1 = flags & ~0x380000;
        }
        composer.endDefaults();
        if (config.is24Hour) {
            composer.startReplaceGroup(1043065518);
            // flags1 >> 3 moves style from slot 4 to 3 and colors from 5 to 4, because the 24-hour
            // picker has no config parameter.
            int shifted = flags1 >> 3;
            HourMinuteTimePicker(modifier, clockTime, visibleCount, style, colors, scrollState1, disposable, composer, shifted & 0xe000 | (shifted & 0x1c00 | 0x1c6) | 0x180000);
            composer.end(false);
        } else {
            composer.startReplaceGroup(1043377874);
            // The AM/PM picker takes language where config was, so style and colors keep slots 4
            // and 5.
            AmPmTimePicker(modifier, clockTime, visibleCount, config.language, style, colors, scrollState1, disposable, composer, flags1 & 0x70000 | (flags1 & 0xe000 | 0x1c6) | 0xc00000);
            composer.end(false);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TimePickerRestartLambda(modifier, clockTime, visibleCount, config, style, colors, scrollState1, disposable, changed);
        }
    }

    /**
     * Shows three wheels, meridiem, hour 1 to 12 and minute 0 to 59, over a highlight bar. The
     * wheel lists, a last-hour holder and a coroutine scope are remembered at this position, while
     * the picker states start from clockTime.
     */
    public static final void AmPmTimePicker(UiModifier modifier, ClockTime clockTime, int visibleCount, PickerLanguage language, WheelStyle style, WheelColors colors, WheelScrollState scrollState, Disposable disposable, Composer composer, int changed) {
        composer.startRestartGroup(-290484082);
        composer.startReplaceGroup(767330907);
        Object meridiemsValue = composer.rememberedValue();
        StringFormat empty = ComposerEmpty.EMPTY;
        // Remembered without keys, so the labels are computed only on the first composition at
        // this position.
        if (meridiemsValue == empty) {
            meridiemsValue = CollectionUtils.listOf(new String[]{Meridiem.AM.label(language), Meridiem.PM.label(language)});
            composer.updateRememberedValue(meridiemsValue);
        }
        List meridiems = (List) meridiemsValue;
        composer.end(false);
        composer.startReplaceGroup(767336227);
        Object hoursValue = composer.rememberedValue();
        int twelve = 12;
        if (hoursValue == empty) {
            hoursValue = CollectionKt.toList(new IntRangeValue(1, 12));
            composer.updateRememberedValue(hoursValue);
        }
        List hours = (List) hoursValue;
        composer.end(false);
        composer.startReplaceGroup(767337891);
        Object minutesValue = composer.rememberedValue();
        if (minutesValue == empty) {
            minutesValue = CollectionKt.toList(new IntRangeValue(0, 59));
            composer.updateRememberedValue(minutesValue);
        }
        List minutes = (List) minutesValue;
        composer.end(false);
        LocalTime localTime = clockTime.time;
        // The meridiem index is 0 before noon and 1 from 12:00 on.
        PickerState meridiemState = PickerStateKt.rememberPickerState(localTime.getHour() < 12 ? 0 : 1, meridiems, composer, 1);
        // Maps the 24-hour value to 1 to 12 by hour % 12, with 0 shown as 12: hour 0 gives 12 at
        // index 11, 13 gives 1 at index 0, and 12 stays 12.
        PickerState hourState = PickerStateKt.rememberPickerState(hours.indexOf(localTime.getHour() % 12 != 0 ? localTime.getHour() % 12 : twelve), hours, composer, 1);
        // Minutes 0 to 59 sit at their own index, so indexOf returns the minute itself.
        PickerState minuteState = PickerStateKt.rememberPickerState(minutes.indexOf(localTime.getMinute()), minutes, composer, 1);
        composer.startReplaceGroup(767354742);
        Object lastHourValue = composer.rememberedValue();
        if (lastHourValue == empty) {
            int hour = localTime.getHour();
            // Starts at the hour of the first composition and is passed to the hour wheel's change
            // lambda.
            lastHourValue = new IntStateHolder(hour);
            composer.updateRememberedValue(lastHourValue);
        }
        IntStateHolder lastHour = (IntStateHolder) lastHourValue;
        composer.end(false);
        Object scopeValue = composer.rememberedValue();
        if (scopeValue == empty) {
            // The coroutine scope is created once and handed to the hour wheel's change lambda.
            CoroutineHandle created = PaddingModifiers.createCoroutineScope(composer);
            scopeValue = new ScopeHolder(created);
            composer.updateRememberedValue(scopeValue);
        }
        CoroutineHandle coroutineHandle = ((ScopeHolder) scopeValue).scope;
        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(UiDefaults.topCenter, false);
        int keyHash = Coroutines.currentKeyHash(composer);
        LocalMap localMap = composer.currentLocalMap();
        UiModifier materialized = CanvasFactory.materializeModifier(composer, modifier);
        UiNodeDefaults.companion.getClass();
        NodeFactory factory = UiNodeSetters.constructor;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
        ComposeUiUtilsKt.applySetter(setMeasurePolicy, composer, boxPolicy);
        NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
        ComposeUiUtilsKt.applySetter(setLocalMap, composer, localMap);
        NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
        // The key hash is written only when the node is new or the remembered hash differs.
        if (composer.inserting || !Coroutines.areEqual(composer.rememberedValue(), keyHash)) {
            MathUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        NodeSetter setModifier = UiNodeSetters.setModifier;
        ComposeUiUtilsKt.applySetter(setModifier, composer, materialized);
        // The highlight is emitted first in the top-centred box, so the wheel row is drawn over
        // it; changed >> 9 & 0x3f0 moves style and colors from slots 4 and 5 to 1 and 2.
        TimeWheelLabel(null, style, colors, composer, changed >> 9 & 0x3f0);
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        UiModifier rowModifier = PaddingModifiers.paddingSymmetric(emptyModifier, 50.0F, 0.0F, 2);
        VerticalBias verticalBias = UiDefaults.centerVertically;
        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalBias, composer, 48);
        int rowKeyHash = Coroutines.currentKeyHash(composer);
        LocalMap rowLocalMap = composer.currentLocalMap();
        UiModifier rowMaterialized = CanvasFactory.materializeModifier(composer, rowModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeUiUtilsKt.applySetter(setMeasurePolicy, composer, rowPolicy);
        ComposeUiUtilsKt.applySetter(setLocalMap, composer, rowLocalMap);
        if (composer.inserting || !Coroutines.areEqual(composer.rememberedValue(), rowKeyHash)) {
            MathUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        ComposeUiUtilsKt.applySetter(setModifier, composer, rowMaterialized);
        WeightModifier meridiemWeight = new WeightModifier(1.0F, true);
        UiModifier meridiemPadding = PaddingModifiers.padding(emptyModifier, 8.0F);
        // The meridiem and minute wheels share TimeWheelChangeLambda with modes 0 and 1; the hour
        // wheel's lambda also gets the scope, the meridiem list and the last-hour holder.
        TimeWheelChangeLambda meridiemChange = new TimeWheelChangeLambda(meridiemState, hourState, minuteState, language, disposable, 0);
        // Flags for wheelPicker: changed << 3 & 0x1c00 moves visibleCount from slot 2 to slot 3,
        // changed & 0xe000 keeps style in slot 4, and changed << 6 & 0xe000000 moves scrollState
        // from slot 6 to slot 8.
        int styleFlags = changed << 3 & 0x1c00;
        int colorFlags = changed & 0xe000;
        int scrollFlags = changed << 6 & 0xe000000;
        int wheelFlags = 0xc30240 | styleFlags | colorFlags | scrollFlags;
        BodyLambda.wheelPicker(meridiemWeight, meridiems, meridiemState, visibleCount, style, meridiemPadding, null, false, scrollState, meridiemChange, composer, wheelFlags, 64);
        WeightModifier hourWeight = new WeightModifier(1.0F, true);
        UiModifier hourPadding = PaddingModifiers.padding(emptyModifier, 8.0F);
        HourWheelChangeLambda hourChange = new HourWheelChangeLambda(meridiemState, hourState, minuteState, language, disposable, coroutineHandle, meridiems, lastHour);
        BodyLambda.wheelPicker(hourWeight, hours, hourState, visibleCount, style, hourPadding, null, true, scrollState, hourChange, composer, wheelFlags, 64);
        // The minute wheel alone gets a MappingFunction, and the meridiem wheel alone passes false
        // for the boolean argument.
        BodyLambda.wheelPicker(new WeightModifier(1.0F, true), minutes, minuteState, visibleCount, style, PaddingModifiers.padding(emptyModifier, 8.0F), new MappingFunction(14), true, scrollState,
                new TimeWheelChangeLambda(meridiemState, hourState, minuteState, language, disposable, 1), composer, styleFlags | 0xdb0240 | colorFlags | scrollFlags, 0);
        // The two ends close the row node, then the box node.
        composer.end(true);
        composer.end(true);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new AmPmPickerRestartLambda(modifier, clockTime, visibleCount, language, style, colors, scrollState, disposable, changed);
        }
    }

    /**
     * 24-hour variant: an hour wheel 0 to 23 and a minute wheel 0 to 59 separated by a ":" text,
     * over the same highlight bar. Values equal their indexes, so indexOf returns the hour and the
     * minute directly.
     */
    public static final void HourMinuteTimePicker(UiModifier modifier, ClockTime clockTime, int visibleCount, WheelStyle style, WheelColors colors, WheelScrollState scrollState, Disposable disposable, Composer composer, int changed) {
        composer.startRestartGroup(1787759641);
        composer.startReplaceGroup(-9659772);
        Object hoursValue = composer.rememberedValue();
        StringFormat empty = ComposerEmpty.EMPTY;
        if (hoursValue == empty) {
            hoursValue = CollectionKt.toList(new IntRangeValue(0, 23));
            composer.updateRememberedValue(hoursValue);
        }
        List hours = (List) hoursValue;
        composer.end(false);
        composer.startReplaceGroup(-9658108);
        Object minutesValue = composer.rememberedValue();
        if (minutesValue == empty) {
            minutesValue = CollectionKt.toList(new IntRangeValue(0, 59));
            composer.updateRememberedValue(minutesValue);
        }
        List minutes = (List) minutesValue;
        composer.end(false);
        PickerState hourState = PickerStateKt.rememberPickerState(hours.indexOf(clockTime.time.getHour()), hours, composer, 1);
        PickerState minuteState = PickerStateKt.rememberPickerState(minutes.indexOf(clockTime.time.getMinute()), minutes, composer, 1);
        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(UiDefaults.topCenter, false);
        int keyHash = Coroutines.currentKeyHash(composer);
        LocalMap localMap = composer.currentLocalMap();
        UiModifier materialized = CanvasFactory.materializeModifier(composer, modifier);
        UiNodeDefaults.companion.getClass();
        NodeFactory factory = UiNodeSetters.constructor;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
        ComposeUiUtilsKt.applySetter(setMeasurePolicy, composer, boxPolicy);
        NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
        ComposeUiUtilsKt.applySetter(setLocalMap, composer, localMap);
        NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
        if (composer.inserting || !Coroutines.areEqual(composer.rememberedValue(), keyHash)) {
            MathUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        NodeSetter setModifier = UiNodeSetters.setModifier;
        ComposeUiUtilsKt.applySetter(setModifier, composer, materialized);
        // changed >> 6 & 0x3f0 moves style and colors from slots 3 and 4 to 1 and 2 for
        // TimeWheelLabel.
        TimeWheelLabel(null, style, colors, composer, changed >> 6 & 0x3f0);
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        UiModifier rowModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 50.0F, 0.0F, 2);
        VerticalBias verticalBias = UiDefaults.centerVertically;
        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalBias, composer, 48);
        int rowKeyHash = Coroutines.currentKeyHash(composer);
        LocalMap rowLocalMap = composer.currentLocalMap();
        UiModifier rowMaterialized = CanvasFactory.materializeModifier(composer, rowModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeUiUtilsKt.applySetter(setMeasurePolicy, composer, rowPolicy);
        ComposeUiUtilsKt.applySetter(setLocalMap, composer, rowLocalMap);
        if (composer.inserting || !Coroutines.areEqual(composer.rememberedValue(), rowKeyHash)) {
            MathUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        ComposeUiUtilsKt.applySetter(setModifier, composer, rowMaterialized);
        WeightModifier hourWeight = new WeightModifier(1.0F, true);
        UiModifier hourPadding = PaddingModifiers.padding(emptyModifier, 8.0F);
        TimeChangeLambda hourChange = new TimeChangeLambda(hourState, minuteState, disposable, 0);
        // Shifting by 3 moves visibleCount from slot 2 to 3 and style from 3 to 4; changed << 9
        // moves scrollState from slot 5 to 8.
        int shifted = changed << 3;
        int styleFlags = shifted & 0x1c00;
        int colorFlags = shifted & 0xe000;
        int scrollFlags = changed << 9 & 0xe000000;
        BodyLambda.wheelPicker(hourWeight, hours, hourState, visibleCount, style, hourPadding, null, true, scrollState, hourChange, composer, 0xc30240 | styleFlags | colorFlags | scrollFlags, 64);
        TextStyleSpec textStyle = style.textStyle;
        // The separator uses the wheel's text style and text color, so it matches the digits.
        TextRenderer.text(":", null, style.textColor, 0L, 0L, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 65530);
        BodyLambda.wheelPicker(new WeightModifier(1.0F, true), minutes, minuteState, visibleCount, style, PaddingModifiers.padding(emptyModifier, 8.0F), new MappingFunction(15), true, scrollState,
                new TimeChangeLambda(hourState, minuteState, disposable, 1), composer, styleFlags | 0xdb0240 | colorFlags | scrollFlags, 0);
        composer.end(true);
        composer.end(true);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HourMinutePickerRestartLambda(modifier, clockTime, visibleCount, style, colors, scrollState, disposable, changed);
        }
    }

    /**
     * Returns normally only for a JsonOutputEncoder; any other encoder leads to throwIllegalState
     * with the encoder's class and the message. getClass() first throws NullPointerException on
     * null.
     */
    public static final void requireJsonEncoder(CanvasFactory encoder) {
        JsonOutputEncoder jsonEncoder;
        encoder.getClass();
        if (encoder instanceof JsonOutputEncoder) {
            jsonEncoder = (JsonOutputEncoder) encoder;
        } else {
            jsonEncoder = null;
        }
        if (jsonEncoder != null) {
            return;
        }
        ExceptionThrowers.throwIllegalState(ClassRefs.of(encoder.getClass()), "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
    }

    /**
     * Adds value to the heap that popHeapMin reads, unless it equals the current root or the last
     * slot.
     */
    public static final void pushHeapValue(IntArrayList heap, int value) {
        int size = heap.size;
        if (size != 0 && (heap.get(0) == value || heap.get(size - 1) == value)) {
            return;
        }
        int index = heap.size;
        heap.add(value);
        while (index > 0) {
            // (index + 1) >>> 1, minus 1, is the parent (index - 1) / 2; e.g. index 4 gives 1 and
            // index 2 gives 0.
            int parent = (index + 1) >>> 1;
            parent--;
            int parentValue = heap.get(parent);
            // Smaller parents move down one level; the loop stops at the first parent that is at
            // least as large as value.
            if (value <= parentValue) {
                break;
            }
            heap.set(index, parentValue);
            index = parent;
        }
        // The add above only grows the list; the value's final slot is written here once the hole
        // has risen into place.
        heap.set(index, value);
    }

    /**
     * Same check as requireJsonEncoder but for decoders, returning the decoder cast to TreeSource.
     */
    public static final TreeSource requireJsonDecoder(DecoderInput decoder) {
        TreeSource treeSource;
        decoder.getClass();
        if (decoder instanceof TreeSource) {
            treeSource = (TreeSource) decoder;
        } else {
            treeSource = null;
        }
        if (treeSource != null) {
            return treeSource;
        }
        ExceptionThrowers.throwIllegalState(ClassRefs.of(decoder.getClass()), "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
        return null;
    }

    /**
     * Maps a cursor offset in the untransformed text through the field's offset mapping and visual
     * transform, and returns a packed selection whose affinity says which side of the mapped range
     * it leans to. An offset of -1 yields fallback in the high 32 bits with all low bits set.
     */
    public static final long mapOffsetAfterEdit(int offset, int fallback, TextFieldTransform transform) {
        if (offset == -1) {
            return (long) fallback << 32 | 0xffffffffL;
        }
        boolean z;
        // z records whether the offset lies past fallback; it later chooses between Start and End
        // affinity.
        if (offset > fallback) {
            z = true;
        } else {
            z = false;
        }
        StateValue state = transform.transformState;
        TransformResult result;
        OffsetMapping mapping;
        if (state != null && (result = (TransformResult) state.getValue()) != null) {
            mapping = result.offsetMapping;
        } else {
            mapping = null;
        }
        long mapped;
        // Without a mapping the offset becomes the collapsed range offset..offset.
        if (mapping != null) {
            mapped = mapping.map(offset, false);
        } else {
            mapped = BoundsFactory.textRange(offset, offset);
        }
        // Ranges hold their start in the high 32 bits and their end in the low 32 bits, which is
        // how the branches below read them.
        long transformed = transform.mapToTransformed(mapped);
        // The kind depends on whether the range is collapsed before and after transforming:
        // collapsed both times, expanded both times, collapsed to expanded, or expanded to
        // collapsed.
        int ordinal = (SelectionRanges.isCollapsed(mapped) && SelectionRanges.isCollapsed(transformed) ? EditKind.Untransformed
                : !SelectionRanges.isCollapsed(mapped) && !SelectionRanges.isCollapsed(transformed) ? EditKind.Replacement
                : SelectionRanges.isCollapsed(mapped) && !SelectionRanges.isCollapsed(transformed) ? EditKind.Insertion : EditKind.Deletion)
                .ordinal();
        Affinity end = Affinity.End;
        Affinity start = Affinity.Start;
        // Ordinal 0 packs the offset itself, with Start affinity when z is set and End otherwise.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Ordinal 3 returns the offset in the high half with all low bits set, the
                    // same form as the -1 case.
                    if (ordinal == 3) {
                        return (long) offset << 32 | 0xffffffffL;
                    }
                    Assertions.unreachable();
                    return 0L;
                }
                // Ordinal 2: when z is set the result is the transformed end with Start affinity,
                // otherwise the transformed start with End affinity.
                if (z) {
                    return FileRenderer.packSelection((int) (transformed & 0xffffffffL), start);
                }
                return FileRenderer.packSelection((int) (transformed >> 32), end);
            }
            // Ordinal 1 with z set: an offset equal to the transformed start keeps itself with
            // Start; otherwise it jumps to the end with End. For example, offset 5 with a
            // transformed range 3..8 gives 8.
            if (z) {
                if (offset == (int) (transformed >> 32)) {
                    return FileRenderer.packSelection(offset, start);
                }
                return FileRenderer.packSelection((int) (transformed & 0xffffffffL), end);
            }
            // With z clear, an offset equal to the transformed end stays with End; otherwise it
            // jumps to the start with Start.
            if (offset == (int) (transformed & 0xffffffffL)) {
                return FileRenderer.packSelection(offset, end);
            }
            return FileRenderer.packSelection((int) (transformed >> 32), start);
        }
        return FileRenderer.packSelection(offset, z ? start : end);
    }

    /**
     * Returns a new state holding Unit, created with the neverEqualPolicy value.
     */
    public static StateObject createDefaultLayout() {
        UiDefaults policy = UiDefaults.neverEqualPolicy;
        return new ObservableState(Unit.INSTANCE, policy);
    }

    /**
     * Each mask bit selects source's field over the argument: bit 1 for content, bit 2 for stamp
     * (0 when clear) and bit 4 for tag. Mask 5 takes content and tag from source and sets stamp to
     * 0.
     */
    public static TaggedValue copyStyle(TaggedValue source, TaggedContent content, TagImpl tag, int mask) {
        TaggedContent content1 = (mask & 1) != 0 ? source.content : content;
        long stamp = (mask & 2) != 0 ? source.stamp : 0L;
        Tag tag1 = (mask & 4) != 0 ? source.tag : tag;
        source.getClass();
        return new TaggedValue(content1, stamp, tag1);
    }

    /**
     * Converts a vector node tree into component objects recursively. Each path node becomes a
     * PathComponent, and each group node becomes a VectorGroup filled with its own children,
     * inserted into group at the child's index.
     */
    public static final void appendVectorNodes(VectorGroup group, VectorGroupNode groupNode) {
        List list = groupNode.children;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            VectorNode node = (VectorNode) list.get(i);
            if (node instanceof VectorPathNode) {
                PathComponent pathComponent = new PathComponent();
                VectorPathNode pathNode = (VectorPathNode) node;
                pathComponent.pathData = pathNode.pathData;
                // Each assignment is followed by invalidate(), and the dirty flags mark which
                // cached part must be rebuilt: path data, stroke, trim, matrix or clip path.
                pathComponent.isPathDirty = true;
                pathComponent.invalidate();
                int fillType = pathNode.fillType;
                // Fill type 1 selects even-odd filling; any other value uses winding.
                pathComponent.path.androidPath.setFillType(fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                pathComponent.invalidate();
                pathComponent.invalidate();
                pathComponent.fill = pathNode.fill;
                pathComponent.invalidate();
                pathComponent.fillAlpha = pathNode.fillAlpha;
                pathComponent.invalidate();
                pathComponent.stroke = pathNode.stroke;
                pathComponent.invalidate();
                pathComponent.strokeAlpha = pathNode.strokeAlpha;
                pathComponent.invalidate();
                pathComponent.strokeWidth = pathNode.strokeWidth;
                pathComponent.isStrokeDirty = true;
                pathComponent.invalidate();
                pathComponent.strokeCap = pathNode.strokeCap;
                pathComponent.isStrokeDirty = true;
                pathComponent.invalidate();
                pathComponent.strokeJoin = pathNode.strokeJoin;
                pathComponent.isStrokeDirty = true;
                pathComponent.invalidate();
                pathComponent.strokeMiter = pathNode.strokeMiter;
                pathComponent.isStrokeDirty = true;
                pathComponent.invalidate();
                pathComponent.trimStart = pathNode.trimStart;
                pathComponent.isTrimDirty = true;
                pathComponent.invalidate();
                pathComponent.trimEnd = pathNode.trimEnd;
                pathComponent.isTrimDirty = true;
                pathComponent.invalidate();
                pathComponent.trimOffset = pathNode.trimOffset;
                pathComponent.isTrimDirty = true;
                pathComponent.invalidate();
                // Inserting at i keeps the source order in the freshly built group.
                group.insertAt(i, pathComponent);
            } else if (node instanceof VectorGroupNode) {
                VectorGroup childGroup = new VectorGroup();
                VectorGroupNode childNode = (VectorGroupNode) node;
                childGroup.name = childNode.name;
                childGroup.invalidate();
                childGroup.rotation = childNode.rotation;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.scaleX = childNode.scaleX;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.scaleY = childNode.scaleY;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.translationX = childNode.translationX;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.translationY = childNode.translationY;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.pivotX = childNode.pivotX;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.pivotY = childNode.pivotY;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.clipPathData = childNode.clipPathData;
                childGroup.isClipPathDirty = true;
                childGroup.invalidate();
                // The child group is filled completely before it is inserted into its parent.
                appendVectorNodes(childGroup, childNode);
                group.insertAt(i, childGroup);
            }
        }
    }

    /**
     * Two-level reuse: first the caller's cached key, then the static lastInstance. Each must
     * match the direction, the resolved style, the density value and the very same FontResolver
     * instance. A miss builds a new key from the resolved style and the density plus font scale,
     * and stores it as lastInstance.
     */
    public static TextLayoutKey cachedTextLayout(TextLayoutKey cached, LayoutDirection direction, TextStyleSpec style, Density density, FontResolver fontResolver) {
        if (cached != null && direction == cached.direction && Interpolation.resolveDefaults(style, direction).equals(cached.style) && density.getDensity() == cached.density.density && fontResolver == cached.fontResolver) {
            return cached;
        }
        TextLayoutKey last = TextLayoutKey.lastInstance;
        if (last != null && direction == last.direction && Interpolation.resolveDefaults(style, direction).equals(last.style) && density.getDensity() == last.density.density && fontResolver == last.fontResolver) {
            return last;
        }
        TextStyleSpec resolved = Interpolation.resolveDefaults(style, direction);
        DensityValue densityValue = new DensityValue(density.getDensity(), density.getFontScale());
        TextLayoutKey created = new TextLayoutKey(direction, resolved, densityValue, fontResolver);
        TextLayoutKey.lastInstance = created;
        return created;
    }

    /**
     * Climbs from the owner's node while its parent has a lookahead root: a virtual root steps to
     * the parent, otherwise the walk jumps straight to the parent's lookahead root. It stops at
     * the first node whose parent is missing or has no lookahead root, and returns that node's
     * outer coordinator layout.
     */
    public static final MeasuredLayout findRootLayoutNode(MeasuredLayout layout) {
        LookaheadNode node = layout.owner.layoutNode;
        while (true) {
            LookaheadNode parent = node.parent();
            if ((parent != null ? parent.lookaheadRoot : null) != null) {
                LookaheadNode parent2 = node.parent();
                node = (parent2 != null ? parent2.lookaheadRoot : null).isVirtual ? node.parent() : node.parent().lookaheadRoot;
            } else {
                break;
            }
        }
        // The outer chain node is cast to LayoutCoordinator, and getClass() throws
        // NullPointerException if it yields no layout.
        MeasuredLayout result = ((LayoutCoordinator) node.nodeChain.outer).measuredLayout();
        result.getClass();
        return result;
    }

    /**
     * Runs the getprop command with the name appended and returns its first output line, or null
     * when the command prints nothing. The reader is closed on every path with close errors
     * ignored, and an error from exec or reading is rethrown after closing.
     */
    public static String runGetProp(String str) throws IOException {
        BufferedReader bufferedReader = null;
        String line;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + str);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = bufferedReader.readLine();
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            throw th;
        }
        if (line != null) {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
            return line;
        }
        try {
            bufferedReader.close();
        } catch (IOException ignored) {
        }
        return null;
    }

    // Tries SystemProperties via reflection, then the getprop command, then /system/build.prop.
    public static String readSystemProperty(String str) {
        // A null or empty name returns "" without any lookup; an empty result from one source
        // counts as missing and moves on to the next.
        if (str != null && !str.isEmpty()) {
            FileInputStream fileInputStream = null;
            String value = null;
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                // Reflection calls the static get(name, default) with "" as the default; any
                // failure, including a missing class, is swallowed.
                value = (String) cls.getMethod("get", String.class, String.class).invoke(cls, str, "");
            } catch (Exception ignored) {
            }
            if (value != null && !value.isEmpty()) {
                return value;
            }
            try {
                value = runGetProp(str);
            } catch (IOException ignored) {
            }
            if (value != null && !value.isEmpty()) {
                return value;
            }
            try {
                Properties properties = new Properties();
                // The last source parses build.prop under the system root directory as a Java
                // properties file.
                File file = new File(Environment.getRootDirectory(), "build.prop");
                fileInputStream = new FileInputStream(file);
                properties.load(fileInputStream);
                value = properties.getProperty(str, "");
            } catch (IOException ignored) {
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        // "" rather than null is returned when every source fails.
        return "";
    }

    /**
     * True only when the node has a lookahead root and either its parent has none or its delegate
     * is marked as a boundary.
     */
    public static final boolean isLayoutBoundary(LookaheadNode node) {
        if (node.lookaheadRoot != null) {
            LookaheadNode parent = node.parent();
            if ((parent != null ? parent.lookaheadRoot : null) == null || node.delegate.boundary) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first name with a non-empty value; an empty array returns false. Each
     * name may cost up to three lookups, one of which launches a process.
     */
    public static boolean anyPropertyPresent(String[] strArr) {
        for (String str : strArr) {
            if (!TextUtils.isEmpty(readSystemProperty(str))) {
                return true;
            }
        }
        return false;
    }

    /**
     * When focused, reports the cursor rectangle at the selection end, moved into root
     * coordinates, to the input session, and only if that session is still the service's current
     * one.
     */
    public static void updateSelectionCursor(EditorValue value, TextDelegate delegate, TextFieldLayout layout, LayoutCoords coordinates, SessionHandle session, boolean hasFocus, OffsetMapper offsetMapper) {
        if (hasFocus) {
            int offset = offsetMapper.originalToTransformed(SelectionRanges.end(value.selection));
            String emptyText = TextDelegates.EMPTY_TEXT;
            BoundsRect cursorRect;
            // Inside the text the offset's own cursor rectangle is used; at the end of non-empty
            // text the previous offset stands in, so length 4 with offset 4 uses offset 3.
            if (offset < layout.input.text.chars.length()) {
                cursorRect = layout.cursorRect(offset);
            } else if (offset != 0) {
                offset--;
                cursorRect = layout.cursorRect(offset);
            } else {
                // Empty text has no character to measure, so a rectangle 1 wide is built whose
                // height is the low 32 bits of the size computed for the field's style.
                long size = TextDelegates.computeSize(delegate.style, delegate.density, delegate.fontResolver);
                PackedSize packedSize = new PackedSize(size);
                cursorRect = new BoundsRect(0.0F, 0.0F, 1.0F, (int) (packedSize.packed & 0xffffffffL));
            }
            float top = cursorRect.top;
            float left = cursorRect.left;
            // The point is packed as two floats' raw bits, x high and y low, before localToRoot,
            // and unpacked the same way after.
            long rootPosition = coordinates.localToRoot((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
            float x = Float.intBitsToFloat((int) (rootPosition >> 32));
            float y = Float.intBitsToFloat((int) (rootPosition & 0xffffffffL));
            long xBits = Float.floatToRawIntBits(x);
            long position = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
            float width = cursorRect.right - left;
            float height = cursorRect.bottom - top;
            // Only the position is converted to root coordinates; width and height come straight
            // from the local rectangle.
            BoundsRect focusedRect = BoundsFactory.rectOf(position, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
            // Checking against the service's current session drops updates from a session that has
            // been replaced.
            if (Coroutines.areEqual((SessionHandle) session.service.currentSession.get(), session)) {
                session.inputSession.notifyFocusedRect(focusedRect);
            }
        }
    }

    /** The app's Row under the name the reply's progress row calls it by (screens): see {@link AppWidgets#row}. */
    public static void ContentSurface(UiModifier modifier, Object arrangement, Object alignment, boolean scrollable, float spacing, Object content,
            Object composer, int changed, int mask) {
        // Passes the arguments to AppWidgets.row in the same order, with mask in the position that
        // follows composer.
        AppWidgets.row(modifier, arrangement, alignment, scrollable, spacing, content, composer, mask);
    }
}
