/*
 * Bases read-only lists on AbstractList; size is final and forwards to a(), so subclasses define
 * the size only through a().
 */
package unnamed;

/**
 * A read-only list base (Kotlin's AbstractList) under its short name: a() is the size; subclasses
 * give a() and get(i). kind tags the subclass (0 for sub-list views).
 */
public abstract class w1 extends java.util.AbstractList {
    public final int kind;

    protected w1(int kind) {
        this.kind = kind;
    }

    public abstract int a();

    @Override
    public final int size() {
        return a();
    }
}
