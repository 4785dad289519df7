/*
 * Draws chat header content for a contact through the composer given as the second argument.
 * Variant 0 renders the title area. It shows the contact name, or the app_name_cs string when
 * there is no contact or no name. For a contact with a status, it adds a colored badge holding the
 * status text. Any other variant renders t02.a with a variant-0 instance of this class as content,
 * followed by the ai_tag label when the contact has a tag. Each conditional piece brackets its
 * composer calls with c0 and a fixed key, then q(false).
 */
package unnamed;

import com.gz91.ai.R;

public final class ChatHeaderContent implements qm1 {
    /**
     * 0 selects the title content; any other value selects the header wrapper.
     */
    public final int variant;
    public final Contact contact;

    public ChatHeaderContent(int variant, Contact contact) {
        this.variant = variant;
        this.contact = contact;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                we4 TopAppBar = (we4) obj;
                nn1 composer = (nn1) obj2;
                int intValue = (Integer) obj3;
                // When the bits in mask 6 are clear, 4 or 2 is added depending on
                // composer.f(TopAppBar). Example: flags 0 with f true give 4. Since 4 & 19 is 4,
                // not 18, the block is drawn. Flags of 18 lead to W instead.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(TopAppBar) ? 4 : 2;
                }
                if (composer.T(intValue & 1, (intValue & 19) != 18)) {
                    Contact contact = this.contact;
                    String title;
                    if (contact != null) {
                        title = contact.name;
                    } else {
                        title = null;
                    }
                    // Each branch passes its own key to c0, and both are closed by the q(false)
                    // after the if.
                    if (title == null) {
                        composer.c0(-960117304);
                        title = q32.C(R.string.app_name_cs, composer);
                    } else {
                        composer.c0(-960119505);
                    }
                    composer.q(false);
                    ob5.c(title, TopAppBar.a(false), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241660);
                    // The badge is drawn only for a contact whose statusText gives false from
                    // l05.s0. Otherwise control reaches the c0(303236574) and q(false) pair below.
                    if (contact != null) {
                        String status = contact.statusText();
                        if (!l05.s0(status)) {
                            composer.c0(301660317);
                            yu alignment = zr0.g;
                            j53 modifier = p42.w(mn3.f0(g53.a, 8.0f, 0.0f, 0.0f, 0.0f, 14), op4.a);
                            long dotColor;
                            // The dot color is palette field a from composer.j(wc0.a) when the
                            // status equals "在线", and field r for any other status.
                            if (status.equals("在线")) {
                                composer.c0(302058605);
                                dotColor = ((uc0) composer.j(wc0.a)).a;
                                composer.q(false);
                            } else {
                                composer.c0(302208614);
                                dotColor = ((uc0) composer.j(wc0.a)).r;
                                composer.q(false);
                            }
                            j53 badgeModifier = mn3.c0(p42.t(modifier, dotColor, jc0.i), 5.0f, 2.0f);
                            cw2 measurePolicy = xx.d(alignment, false);
                            // From here the code emits a box node. The factory goes to k when
                            // composer.S is true, and p0 is called otherwise. The measure policy,
                            // locals, hash and modifier are then set through i42, in that order.
                            int hashCode = Long.hashCode(composer.T);
                            ao3 locals = composer.l();
                            j53 materialized = v33.q0(composer, badgeModifier);
                            gh0.c0.getClass();
                            zh0 factory = fh0.b;
                            composer.g0();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.p0();
                            }
                            i42.C(fh0.e, composer, measurePolicy);
                            i42.C(fh0.d, composer, locals);
                            i42.w(composer, hashCode, fh0.f);
                            i42.z(fh0.g, composer);
                            i42.C(fh0.c, composer, materialized);
                            // statusText() is called a second time for the label. The text color
                            // is oc0.d for "在线" and palette field s otherwise.
                            String statusText = contact.statusText();
                            long textColor;
                            if (q42.o(statusText, "在线")) {
                                composer.c0(1934123340);
                                composer.q(false);
                                textColor = oc0.d;
                            } else {
                                composer.c0(1934244333);
                                textColor = ((uc0) composer.j(wc0.a)).s;
                                composer.q(false);
                            }
                            ob5.c(statusText, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((lk5) composer.j(nk5.a)).o, composer, 0, 0, 131066);
                            // q(true) closes the box node and q(false) closes the badge group. The
                            // return skips the empty-status pair below.
                            composer.q(true);
                            composer.q(false);
                            return ul5.a;
                        }
                    }
                    composer.c0(303236574);
                    composer.q(false);
                } else {
                    composer.W();
                }
                return ul5.a;
            }
            default: {
                nn1 composer2 = (nn1) obj2;
                int intValue2 = (Integer) obj3;
                // Same skip test as variant 0, but with mask 17 and value 16. The nested title
                // reaches t02.a through tj5.C with key 1049279076.
                if (composer2.T(1 & intValue2, (intValue2 & 17) != 16)) {
                    t02.a(null, null, null, false, 0.0f, tj5.C(1049279076, new ChatHeaderContent(0, this.contact), composer2), composer2, 199680, 23);
                    Contact contact2 = this.contact;
                    String tag;
                    // The label is added only when the contact and its tag are non-null and
                    // l05.s0(tag) is false. Its text is the ai_tag string, not the tag itself.
                    if (contact2 == null || (tag = contact2.tag) == null || l05.s0(tag)) {
                        composer2.c0(-123603375);
                        composer2.q(false);
                    } else {
                        composer2.c0(-123921466);
                        i42.b(q32.C(R.string.ai_tag, composer2), null, rc5.TERTIARY, ic5.BODY_SMALL, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 1048562);
                        composer2.q(false);
                    }
                } else {
                    composer2.W();
                }
                return ul5.a;
            }
        }
    }
}
