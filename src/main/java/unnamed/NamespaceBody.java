/*
 * Namespace node identified by a name and a members list. equals, hashCode and toString use
 * exactly these two fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NamespaceBody extends ClassPackage implements NamespaceNode {
    public final String name;
    public final List members;

    /**
     * Every instance starts with its own empty, mutable members list (the class ids, which the
     * class layout reads as the package's entityIds).
     */
    public NamespaceBody(String s) {
        super(s, new ArrayList());
        this.name = s;
        // members refers to the same list object as the inherited entityIds field, not a copy, so
        // changes made through either field show in both.
        this.members = this.entityIds;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(!(object instanceof NamespaceBody)) {
            return false;
        }

        if(!CoroutineUtils.areEqual(this.name, ((NamespaceBody)object).name)) {
            return false;
        }

        // Two namespaces with the same name but different members are not equal.
        if(!CoroutineUtils.areEqual(this.members, ((NamespaceBody)object).members)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Both name and members must be non-null here, or hashCode throws NullPointerException.
        return this.members.hashCode() + (this.name.hashCode() * 0x1F);
    }

    @Override
    public String toString() {
        return "NamespaceBody(name=" + this.name + ", members=" + this.members + ")";
    }
}
