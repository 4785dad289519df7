/*
 * Describes an enum-like type of kind zn4.d with a fixed element count. Element descriptors come
 * from a d45 wrapping a b71 built from the count, the name and this descriptor.
 */
package unnamed;

public final class EnumSerialDescriptor extends pz3 {
	public final zn4 kind = zn4.d;
	public final d45 elementDescriptors;

	public EnumSerialDescriptor(final String name, final int elementsCount) {
		super(name, null, elementsCount);
		this.elementDescriptors = new d45(new b71(elementsCount, name, this));
	}

	@Override
	public final r02 e() {
		return this.kind;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof vn4)) {
				return false;
			}
			else {
				vn4 vn = (vn4) other;
				if (vn.e() != zn4.d || !this.a.equals(vn.a()) || !q42.o(kt0.y(this), kt0.y(vn))) {
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// Combines a's hash with a 31-based hash of the strings t1 yields, counting null as 0.
		// With no elements, the element part stays 1.
		int nameHash = this.a.hashCode();
		int result = 1;

		String s;
		for (t1 t = new t1(this); t.hasNext(); result = 31 * result + (s != null ? s.hashCode() : 0)) {
			s = (String) t.next();
		}

		return nameHash * 31 + result;
	}

	@Override
	public final vn4 j(final int index) {
		final vn4[] descriptors = (vn4[]) this.elementDescriptors.getValue();
		return descriptors[index];
	}

	@Override
	public final String toString() {
		return ic0.t0(new cy1(2, this), ", ", this.a.concat("("), ")", null, 56);
	}
}
