/*
 * Property accessor that reads and writes the Integer hourOfAmPm field of a HourHolder receiver,
 * casting the receiver and the value on every call.
 */
package unnamed;

public final class HourOfAmPmProperty extends SyntheticJavaProperty {
    public static final int FLAGS;

    static {
        FLAGS = 0;
        new HourOfAmPmProperty(HourHolder.class, "hourOfAmPm", "getHourOfAmPm()Ljava/lang/Integer;", 0);
    }

    public HourOfAmPmProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        return ((HourHolder) receiver).hourOfAmPm;
    }

    @Override
    public void set(Object receiver, Object value) {
        ((HourHolder) receiver).hourOfAmPm = (Integer) value;
    }
}
