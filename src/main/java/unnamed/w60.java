package unnamed;

/** Kind 0: a finished reply's actions row (copy, play, share, delete and the time), as ShareDeleteActionsLambda kind 0 draws it. */
public final class w60 implements qm1 {
    public final int kind;
    public final pm1 onItemOperate;
    public final bo0 message;
    public final boolean isLast;

    public w60(int kind, pm1 onItemOperate, bo0 message, boolean isLast) {
        this.kind = kind;
        this.onItemOperate = onItemOperate;
        this.message = message;
        this.isLast = isLast;
    }

    @Override
    public Object c(Object scope, Object composer, Object changed) {
        return new ShareDeleteActionsLambda(kind, onItemOperate, message, isLast).invoke(scope, composer, changed);
    }
}
