/*
 * Base for singly linked nodes holding a long value; obtain takes a fresh node from the subclass's
 * newInstance and sets only its value, leaving next as newInstance returned it.
 */
package unnamed;

public abstract class PooledNode {
    public PooledNode next;
    public long value;

    public PooledNode(long j2) {
        this.value = j2;
    }

    public abstract PooledNode newInstance();

    public abstract void recycle(PooledNode pooledNode);

    public PooledNode obtain(long value) {
        PooledNode pooledNodeNewInstance = newInstance();
        pooledNodeNewInstance.value = value;
        return pooledNodeNewInstance;
    }
}
