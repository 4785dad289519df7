/*
 * Renders one list entry for a composer. It settles the change flags for the item and index slots,
 * then either draws the ItemModel at that position with a separator below it, or tells the
 * composer to skip. items is read by position; itemSpacings is used only for its size.
 */
package unnamed;

import java.util.List;

public final class ComposableItemRenderer implements rm1 {
    public final List items;
    public final lm1 listState;
    public final List itemSpacings;

    public ComposableItemRenderer(List items, lm1 listState, List spacingList) {
        this.items = items;
        this.listState = listState;
        this.itemSpacings = spacingList;
    }

    @Override
    public final Object k(Object itemSpacing, Object index, Object composer, Object changedFlags) {
        dj2 item = (dj2) itemSpacing;
        int position = ((Number) index).intValue();
        nn1 currentComposer = (nn1) composer;
        int changed = ((Number) changedFlags).intValue();

        // If bits 6 are clear, the composer's f check on the item adds 4 or 2. Likewise, d on the
        // position adds 32 or 16. Example: flags 0 with f true and d false become 20; 20 & 147 is
        // 16, not 146, so the body runs.
        if ((changed & 6) == 0) {
            changed |= (currentComposer.f(item)) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= (currentComposer.d(position)) ? 32 : 16;
        }

        if (currentComposer.T(changed & 1, (changed & 147) != 146)) {
            ItemModel currentItem = (ItemModel) items.get(position);
            long separatorColor;

            currentComposer.c0(-1197052806);

            ItemRows.renderItem(currentItem, listState, currentComposer, 0);

            // The last position, judged by the itemSpacings size, gets oc0.k. Earlier positions
            // read A from the composer's wc0.a value. Each branch opens and closes its own c0
            // group; the final q(false) closes the outer one.
            if (position >= this.itemSpacings.size() - 1) {
                currentComposer.c0(-315703054);
                currentComposer.q(false);
                separatorColor = oc0.k;
            } else {
                currentComposer.c0(-315701682);
                separatorColor = ((uc0) currentComposer.j(wc0.a)).A;
                currentComposer.q(false);
            }

            o01.k(mn3.d0(g53.a, 0.0f, 12.0f, 1), separatorColor, currentComposer, 0, 0);

            currentComposer.q(false);
        } else {
            currentComposer.W();
        }

        return ul5.a;
    }
}
