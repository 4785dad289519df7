/*
 * A single-argument function that casts its input and forwards it to a receiver held by the j6
 * base class, with variant choosing the target.
 */
package unnamed;

/**
 * 通过委托给实现类来执行功能
 */
public final class DelegatingFunction extends j6 implements lm1 {
    public final int variant;

    /**
     * All arguments except i3 go to the j6 constructor; i3 selects the branch in f.
     */
    public DelegatingFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.variant = i3;
    }

    @Override
    public final Object f(Object obj) {
        int i = this.variant;
        ul5 unit = ul5.a;
        // obj2 is the bound receiver, and every branch returns the unit value ul5.a.
        Object obj2 = this.a;
        switch (i) {
            case 0:
                Contact contact = (Contact) obj;
                contact.getClass();
                ((ChatViewModel) obj2).switchSession(contact, true, false);
                return unit;
            case 1:
                li4 item = (li4) obj;
                ((l83) obj2).b(item);
                return unit;
            default:
                int i2 = ((ax1) obj).a;
                ((w85) obj2).e1(i2);
                return unit;
        }
    }
}
