/*
 * Packs many two-argument callbacks into one class: `kind` picks the branch in `invoke`, and
 * `target` holds the object that branch works on, cast to the type it expects. Branches cover
 * recomposition change tracking, flow context checks, scrolling, pointer capture, selection menus,
 * ordering nodes by layout position, composable rendering, snapshot observers, text search,
 * drag-and-drop of text, and size calculation. Each call is independent: the only state is the two
 * final fields, and any other shared state lives in the target objects. Any `kind` above 18, or
 * negative, falls to the default sizing branch.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.ClipData;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class SwitchCallback implements ComposableFunction {
    public final int kind;
    public final Object target;

    /**
     * The first argument is not stored; this constructor sets the same two fields as the
     * two-argument one.
     */
    public SwitchCallback(int ignored, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The cast types of `target`, `first` and `second` depend on `kind`; a mismatch throws
        // `ClassCastException`.
        int mode = this.kind;
        switch (mode) {
            case 0:
                GroupLayout layout = (GroupLayout) this.target;
                DeploymentDiagram diagram = (DeploymentDiagram) first;
                LayoutResult layoutResult = (LayoutResult) second;
                diagram.getClass();
                layoutResult.getClass();
                // Both arguments are only null-checked; the result comes from the layout's config
                // value.
                return new ColorFormat(layout.config.value);
            case 1:
                // Records changed objects into the scheduler's pending set, then may wake a
                // suspended waiter.
                RecomposeScheduler scheduler = (RecomposeScheduler) this.target;
                Set changedSet = (Set) first;
                EditorHost snapshot = (EditorHost) second;
                Object continuation = null;
                synchronized (scheduler.stateLock) {
                    // Changes are recorded only while the scheduler state is at or after Idle in
                    // enum order; otherwise the whole set is ignored.
                    if (((WorkerState) scheduler.stateFlow.getValue()).compareTo(WorkerState.Idle) >= 0) {
                        ObjectHashSet pendingChanges = scheduler.pendingChanges;
                        // A `SetWrapper` is scanned through its backing hash table directly
                        // instead of through an iterator.
                        if (changedSet instanceof SetWrapper) {
                            ObjectHashSet backing = ((SetWrapper) changedSet).backing;
                            Object[] elements = backing.elements;
                            long[] metadata = backing.metadata;
                            // For metadata of length 3, `lastGroup` is 1: group 0 is read, then
                            // group 1.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // Skip groups whose slots are all empty or deleted
                                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // The expression is 0 for earlier groups and 1 for the
                                        // last one, so every group reads 8 slots except the last,
                                        // which reads 7.
                                        int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // Only a slot whose low metadata byte is below 128 is
                                            // read as holding an element; `word >>= 8` then moves
                                            // to the next slot's byte.
                                            if ((255 & word) < 128) {
                                                // Slot `slot` of group `group` maps to element index
                                                // `group*8 + slot`; group 1, slot 2 gives 10.
                                                Object element = elements[(group << 3) + slot];
                                                // `AtomicFlagSet` elements are kept only when flag 1
                                                // is set; all other elements are always kept.
                                                if (!(element instanceof AtomicFlagSet) || ((AtomicFlagSet) element).isFlagSet(1)) {
                                                    pendingChanges.add(element);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        // A group of fewer than 8 slots can only be the last, so
                                        // the scan ends there.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object element : changedSet) {
                                if (!(element instanceof AtomicFlagSet) || ((AtomicFlagSet) element).isFlagSet(1)) {
                                    pendingChanges.add(element);
                                }
                            }
                        }
                        // Taken inside the lock so that only one caller takes a given
                        // continuation.
                        continuation = scheduler.takePendingContinuation();
                    }
                }
                // Resumed after leaving the synchronized block, so the resumed code does not run
                // while `stateLock` is held.
                if (continuation != null) {
                    UnitValue unit = UnitValue.INSTANCE;
                    ((SuspendedContinuation) continuation).resume(unit);
                }
                return UnitValue.INSTANCE;
            case 2:
                // Folds over the emission context's elements and counts those that match the
                // collector's context; `Integer.MIN_VALUE` marks a mismatch.
                CheckedCollector collector = (CheckedCollector) this.target;
                int count = ((Integer) first).intValue();
                ContextElement contextElement = (ContextElement) second;
                CoroutineContext.Key key = contextElement.getKey();
                ContextElement collectElement = collector.collectContext.lookup(key);
                // Every non-job element must be the identical instance in both contexts; otherwise
                // the mismatch marker is returned at once.
                if (key != ContextKeys.JOB) {
                    if (contextElement != collectElement) {
                        return Integer.MIN_VALUE;
                    }
                    count++;
                } else {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) contextElement;
                    // Walk up the scoped parents until the collecting job or a non-scoped job is reached
                    while (true) {
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        }
                        // Stops at the collecting job or at any job that is not a `ScopedTask`,
                        // whose parent cannot be followed.
                        if (emissionJob == collectJob || !(emissionJob instanceof ScopedTask)) {
                            break;
                        }
                        ScopedTask scopedTask = (ScopedTask) emissionJob;
                        // A missing parent link ends the walk with null, which only matches a null
                        // collecting job.
                        ParentLink parentLink = (ParentLink) AbstractContext.parentRef.get(scopedTask);
                        if (parentLink != null) {
                            emissionJob = parentLink.getParent();
                        } else {
                            emissionJob = null;
                        }
                    }
                    // After the walk, the emitting job must reach exactly the collecting job;
                    // otherwise emission from another coroutine is reported.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // The job element counts only when the collector actually has a job.
                    if (collectJob != null) {
                        return count + 1;
                    }
                }
                return count;
            case 3:
                // Reports the scroll as handled at once; the actual scroll by (dx, dy) runs later
                // in a coroutine on the node's scope.
                ScrollNode scrollNode = (ScrollNode) this.target;
                float dx = ((Float) first).floatValue();
                float dy = ((Float) second).floatValue();
                CoroutineUtils.launch(scrollNode.getScope(), null, new ScrollByTask(scrollNode, dx, dy, null), 3);
                return Boolean.TRUE;
            case 4:
                MutableLong counter = (MutableLong) this.target;
                PointerInputChange change = (PointerInputChange) first;
                Offset point = (Offset) second;
                // Consumes the pointer change and stores the packed offset in the shared counter,
                // so the last position wins.
                change.consume();
                counter.value = point.packed;
                return UnitValue.INSTANCE;
            case 5:
                SelectionMenuState menuState = (SelectionMenuState) this.target;
                MenuBuilderScope menuScope = (MenuBuilderScope) first;
                Context context = (Context) second;
                // A missing selection passes null for both the layout and the range to the menu
                // builder.
                ValuePair selectionPair = menuState.currentSelection();
                Layout2 menuLayout = selectionPair != null ? (Layout2) selectionPair.first : null;
                SelectionRange selection = null;
                if (selectionPair != null) {
                    selection = (SelectionRange) selectionPair.second;
                }
                SelectionMenu.addItems(menuScope, context, false, menuLayout, selection, menuState.menuActions, new ContextAction(16, menuState, context));
                return UnitValue.INSTANCE;
            case 6:
                // Comparator that orders two text nodes by their bounds in `root`'s coordinate
                // space: left to right within a row, otherwise top to bottom.
                NodeCoordinates root = (NodeCoordinates) this.target;
                TextOffsetResolver left = (TextOffsetResolver) first;
                TextOffsetResolver right = (TextOffsetResolver) second;
                // A node without coordinates is treated as a zero rectangle at the origin.
                NodeCoordinates leftCoords = left.coordinates();
                NodeCoordinates rightCoords = right.coordinates();
                long rightOffset = 0L;
                long leftCorner;
                long leftOffset;
                if (leftCoords != null) {
                    leftOffset = root.positionOf(leftCoords, 0L);
                    // Offsets pack x as float bits in the high 32 bits and y in the low 32. Sizes
                    // pack integer width high and height low; the corner is offset plus size,
                    // repacked the same way.
                    float endX = Float.intBitsToFloat((int) (leftOffset >> 32)) + ((int) (leftCoords.size() >> 32));
                    float endY = Float.intBitsToFloat((int) (leftOffset & 4294967295L)) + ((int) (leftCoords.size() & 4294967295L));
                    leftCorner = (Float.floatToRawIntBits(endY) & 4294967295L) | (((long) Float.floatToRawIntBits(endX)) << 32);
                } else {
                    leftCorner = 0L;
                    leftOffset = 0L;
                }
                long rightCorner;
                if (rightCoords != null) {
                    rightOffset = root.positionOf(rightCoords, 0L);
                    float endX = Float.intBitsToFloat((int) (rightOffset >> 32)) + ((int) (rightCoords.size() >> 32));
                    float endY = Float.intBitsToFloat((int) (rightOffset & 4294967295L)) + ((int) (rightCoords.size() & 4294967295L));
                    rightCorner = (Float.floatToRawIntBits(endY) & 4294967295L) | (((long) Float.floatToRawIntBits(endX)) << 32);
                } else {
                    rightCorner = 0L;
                }
                float leftMaxY = Float.intBitsToFloat((int) (leftCorner & 4294967295L));
                float leftMinY = Float.intBitsToFloat((int) (leftOffset & 4294967295L));
                float leftHeight = leftMaxY - leftMinY;
                float leftMaxX = Float.intBitsToFloat((int) (leftCorner >> 32));
                float leftMinX = Float.intBitsToFloat((int) (leftOffset >> 32));
                float leftWidth = leftMaxX - leftMinX;
                float rightMaxY = Float.intBitsToFloat((int) (rightCorner & 4294967295L));
                float rightMinY = Float.intBitsToFloat((int) (rightOffset & 4294967295L));
                float rightHeight = rightMaxY - rightMinY;
                float rightMaxX = Float.intBitsToFloat((int) (rightCorner >> 32));
                float rightMinX = Float.intBitsToFloat((int) (rightOffset >> 32));
                float rightWidth = rightMaxX - rightMinX;
                // Overlaps are clamped at 0, so disjoint rectangles give 0 rather than a negative
                // length.
                float verticalOverlap = Math.max(0.0f, Math.min(leftMaxY, rightMaxY) - Math.max(leftMinY, rightMinY));
                float horizontalOverlap = Math.max(0.0f, Math.min(leftMaxX, rightMaxX) - Math.max(leftMinX, rightMinX));
                // Items on the same row that barely overlap horizontally are ordered by x, others by y
                boolean sameRow = verticalOverlap >= leftHeight * 0.5f || verticalOverlap >= rightHeight * 0.5f;
                boolean apart = horizontalOverlap < leftWidth * 0.5f && horizontalOverlap < rightWidth * 0.5f;
                // Example: left at (0,0) sized 100x20 and right at (120,5) sized 100x20. The
                // vertical overlap is 15, at least half of 20, so they share a row; the horizontal
                // overlap is 0, below 50, so they are apart; comparing x values 0 and 120 puts
                // left first.
                if (sameRow && apart) {
                    return ArrayUtil.compare(Float.valueOf(leftMinX), Float.valueOf(rightMinX));
                }
                return ArrayUtil.compare(Float.valueOf(leftMinY), Float.valueOf(rightMinY));
            case 7:
                IndicatorStyle indicatorStyle = (IndicatorStyle) this.target;
                CompositionRecorder composer = (CompositionRecorder) first;
                int changed = ((Integer) second).intValue();
                // The low two bits of `changed` decide whether this group must run or can be
                // skipped.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // Draws a 20-high box in the default shape, filled with the indicator style's
                    // color.
                    BoxLayout.draw(ModifierOps.background(ModifierOps.withShape(SizeModifiers.height(ModifierChain.EMPTY, 20.0f), DefaultShape.INSTANCE), AppUtils2.toColor(indicatorStyle.color), CollectionUtils.DEFAULT_STYLE), composer, 0);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            case 8:
                ScreenContent screenContent = (ScreenContent) this.target;
                CompositionRecorder screenComposer = (CompositionRecorder) first;
                ((Integer) second).intValue();
                // The incoming change bits are ignored; fixed flags are passed instead.
                EditorRegistry.show(screenContent, screenComposer, DiagramStyles.changedFlags(1));
                return UnitValue.INSTANCE;
            case 9:
                SlotHolder slotHolder = (SlotHolder) this.target;
                CompositionRecorder slotComposer = (CompositionRecorder) first;
                int slotChanged = ((Integer) second).intValue();
                if (slotComposer.shouldRun(slotChanged & 1, (slotChanged & 3) != 2)) {
                    slotHolder.content.render(0, slotComposer);
                } else {
                    slotComposer.skipGroup();
                }
                return UnitValue.INSTANCE;
            case 10:
                ObservedReadSet readObserver = (ObservedReadSet) this.target;
                Set readChanges = (Set) first;
                EditorHost snapshot2 = (EditorHost) second;
                SignalChannel changes = null;
                // Both the set reads and the choice of channel happen under `lock`; the signal is
                // offered after it is released.
                synchronized (readObserver.lock) {
                    ObjectHashSet readSet = readObserver.readSet;
                    // Without a read set, any overlap between the changes and `observedKeys`
                    // triggers the signal.
                    if (readSet == null) {
                        if (CollectionKt.anyIn(readChanges, readObserver.observedKeys)) {
                            changes = readObserver.changes;
                        }
                    } else {
                        Object[] readElements = readSet.elements;
                        long[] readMetadata = readSet.metadata;
                        int lastReadGroup = readMetadata.length - 2;
                        if (lastReadGroup >= 0) {
                            int readGroup = 0;
                            scan: while (true) {
                                long readWord = readMetadata[readGroup];
                                if ((((~readWord) << 7) & readWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int readSlots = 8 - ((~(readGroup - lastReadGroup)) >>> 31);
                                    for (int readSlot = 0; readSlot < readSlots; readSlot++) {
                                        // The first recorded read that appears in the applied
                                        // changes selects the channel and stops the labelled scan.
                                        // Slot handling matches the scan in kind 1.
                                        if ((readWord & 255) < 128 && readChanges.contains(readElements[(readGroup << 3) + readSlot])) {
                                            changes = readObserver.changes;
                                            break scan;
                                        }
                                        readWord >>= 8;
                                    }
                                    if (readSlots != 8) {
                                        break;
                                    }
                                }
                                if (readGroup == lastReadGroup) {
                                    break;
                                }
                                readGroup++;
                            }
                        }
                    }
                }
                if (changes != null) {
                    changes.offer(UnitValue.INSTANCE);
                }
                return UnitValue.INSTANCE;
            case 11:
                ApplyObserverState applyState = (ApplyObserverState) this.target;
                Set applied = (Set) first;
                EditorHost snapshot3 = (EditorHost) second;
                AtomicReference pendingRef = applyState.pendingChanges;
                // Lock-free merge of the applied set into `pendingChanges`. null takes the new set
                // as is, a Set becomes a union, and a List gets the new elements appended.
                retry: while (true) {
                    Object currentValue = pendingRef.get();
                    Collection merged;
                    if (currentValue == null) {
                        merged = (Collection) applied;
                    } else if (currentValue instanceof Set) {
                        merged = (Collection) CollectionUtils.unionOf(new Set[]{(Set) currentValue, applied});
                    } else if (currentValue instanceof List) {
                        merged = CollectionKt.plusAll((Collection) currentValue, (Iterable) CollectionUtils.toIterable(applied));
                    } else {
                        // Any other stored type is reported and treated as unreachable.
                        ErrorReporter.report("Unexpected notification");
                        Failures.unreachable();
                        return null;
                    }
                    // If the CAS fails but the reference still equals `currentValue`, the CAS is
                    // retried. If another thread changed it, the merge restarts from the new
                    // value.
                    while (!pendingRef.compareAndSet(currentValue, merged)) {
                        if (pendingRef.get() != currentValue) {
                            continue retry;
                        }
                    }
                    // Posts the observer task only when `tryMarkScheduled` succeeds, so calls that
                    // find it already scheduled only merge their changes.
                    if (applyState.tryMarkScheduled()) {
                        applyState.executor.post(new ObserverTask(2, applyState));
                    }
                    return UnitValue.INSTANCE;
                }
            case 12:
                ReportingViewModel reportingModel = (ReportingViewModel) this.target;
                String message = (String) first;
                Throwable error = (Throwable) second;
                // The message is only null-checked; the launched block is built from the model
                // alone.
                message.getClass();
                CoroutineUtils.launch(ScopeUtils.scopeOf(reportingModel), null, new SuspendBlock(reportingModel, null, 24), 3);
                return UnitValue.INSTANCE;
            case 13:
                char[] chars = (char[]) this.target;
                CharSequence sequence = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                sequence.getClass();
                // Searches from `startIndex` for any of the target characters. For example, with
                // chars {',', ';'} in "a;b" from 0 the result is (1, 1): index 1, match length
                // one. Returns null when nothing is found.
                int index = StringUtils.indexOfAny(sequence, chars, startIndex, false);
                if (index < 0) {
                    return null;
                }
                return new ValuePair(Integer.valueOf(index), 1);
            case 14:
                TextClassification classification = (TextClassification) this.target;
                CompositionRecorder labelComposer = (CompositionRecorder) first;
                ((Integer) second).intValue();
                // Reading the label is wrapped in a composition group with this fixed key; the
                // change argument is only unboxed.
                labelComposer.startGroup(950061013);
                String label = String.valueOf(classification.getLabel());
                labelComposer.endGroup(false);
                return label;
            case 15:
                RemoteAction remoteAction = (RemoteAction) this.target;
                CompositionRecorder titleComposer = (CompositionRecorder) first;
                ((Integer) second).intValue();
                // Same pattern as kind 14, with its own group key, returning the action's title as
                // a string.
                titleComposer.startGroup(-1376593684);
                String title = remoteAction.getTitle().toString();
                titleComposer.endGroup(false);
                return title;
            case 16:
                TextFieldNode fieldNode = (TextFieldNode) this.target;
                TransferData transfer = (TransferData) first;
                DropMeta dropMeta = (DropMeta) second;
                // Focuses the field and resets its drag state before any text is read from the
                // drop.
                fieldNode.ensureFocused();
                fieldNode.dragState.reset();
                ClipData clipData = transfer.clipData;
                String pasted = null;
                int itemCount = clipData.getItemCount();
                boolean hasText = false;
                for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                    // First pass: `hasText` becomes true if any clip item has text, so an
                    // all-empty clip leaves `pasted` null.
                    hasText = (hasText || clipData.getItemAt(itemIndex).getText() != null) ? true : hasText;
                }
                if (hasText) {
                    StringBuilder sb = new StringBuilder();
                    int itemCount2 = clipData.getItemCount();
                    boolean needsBreak = false;
                    for (int itemIndex = 0; itemIndex < itemCount2; itemIndex++) {
                        CharSequence text = clipData.getItemAt(itemIndex).getText();
                        if (text != null) {
                            // Text items are joined with newlines and items without text are
                            // skipped; "a", none, "b" gives "a\nb".
                            if (needsBreak) {
                                sb.append("\n");
                            }
                            needsBreak = true;
                            sb.append(text);
                        }
                    }
                    pasted = sb.toString();
                }
                FocusUtils.requestFocus(fieldNode);
                // Focus is requested in every case, but the field's text is replaced only when
                // some text was dropped; the drop is reported as handled either way.
                if (pasted != null) {
                    TextEditing.replaceText(fieldNode.textState, pasted, false, 14);
                }
                return Boolean.TRUE;
            case 17:
                ContentSlot contentSlot = (ContentSlot) this.target;
                CompositionRecorder contentComposer = (CompositionRecorder) first;
                ((Integer) second).intValue();
                // Renders the slot with fixed change flags, ignoring the incoming value.
                contentSlot.render(DiagramStyles.changedFlags(1), contentComposer);
                return UnitValue.INSTANCE;
            case 18:
                AxisSizer axisSizer = (AxisSizer) this.target;
                SizeSpec spec = (SizeSpec) first;
                ScaleInfo scale = (ScaleInfo) second;
                // Uses the low 32 bits of the packed spec as the input, and keeps only the low 32
                // bits of the computed size.
                return new SizeResult(axisSizer.sizeFor(0, (int) (spec.packed & 4294967295L)) & 4294967295L);
            default:
                // Reached for any `kind` not matched above; computes the size from the full packed
                // spec and scale, with 0 as the first argument.
                ConstraintSizer sizer = (ConstraintSizer) this.target;
                SizeSpec spec2 = (SizeSpec) first;
                ScaleInfo scale2 = (ScaleInfo) second;
                return new SizeResult(sizer.compute(0L, spec2.packed, scale2));
        }
    }

    /**
     * Main constructor; `kind` must match the type stored in `target`, because `invoke` casts by
     * `kind`.
     */
    public SwitchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
