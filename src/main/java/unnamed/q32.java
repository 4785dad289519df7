/*
 * Groups unrelated static forwarders to resource, result, index-check and unit helpers; none of
 * them keeps state. The two range checks throw rather than return, so a call that comes back
 * normally means the indexes passed.
 */
package unnamed;

/** Short-named helpers; {@code C} is stringResource. Members are added by whoever needs one. */
public final class q32 {
    private q32() {
    }

    /** stringResource(id). */
    public static String C(int id, Object composer) {
        return UiImages.stringResource(id, composer);
    }

    /** Rethrows the failure a coroutine was resumed with (Kotlin's ResultKt.throwOnFailure; added by media). */
    public static void D(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Checks 0 <= fromIndex <= toIndex <= size (Kotlin's AbstractList.checkRangeIndexes). (lib) */
    public static void k(int fromIndex, int toIndex, int size) {
        // Bounds are tested before order: (3, 5, size 4) throws IndexOutOfBoundsException, while
        // (3, 1, size 4) passes this test and throws IllegalArgumentException below.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /** Checks 0 <= index < size (Kotlin's AbstractList.checkElementIndex). (lib) */
    public static void i(int index, int size) {
        // An index equal to size is rejected, so for size 3 only 0, 1 and 2 pass; any negative
        // index fails too.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
    /** TransformOrigin(pivotFractionX, pivotFractionY), packed like an Offset. (lib2) */
    public static long e(float pivotFractionX, float pivotFractionY) {
        // The two pivot fractions fill the x and y slots of one packed long, the way an Offset is
        // packed; 0.5f, 0.5f is the centre.
        return OffsetValues.pack(pivotFractionX, pivotFractionY);
    }

    /** IntSize.toSize: the packed IntSize as a packed float Size. (lib2) */
    public static long F(long intSize) {
        return IntSizes.toSize(intSize);
    }
}
