/*
 * Runs one of three edits on its parameter, chosen by kind. It can replace the selection with text
 * and place a collapsed caret, apply a run of indexed edits to an EditContext, or insert a
 * collection into a list. The shared offset is a caret shift, a first index or an insertion index,
 * respectively.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Single-argument action with three variants: kind 0 inserts text at the
 * selection and moves the caret, kind 1 applies indexed edits to an edit
 * context, kind 2 inserts a collection into a list at an index.
 */
public final class TextEditAction implements Disposable {

	public final int kind;
	public final Object arg;
	public final int offset;

	@Override
	@SuppressWarnings("unchecked")
	public final Object invoke(final Object param) {
		switch (kind) {
			case 0: {
				final String text = (String) arg;
				final int caret = offset;
				final EditorState state = (EditorState) param;
				final Selection selection = state.selection;
				if (selection != null) {
					// The selection bits pack the start in the high 32 bits and the end in the low
					// 32 bits.
					final long bits = selection.bits;
					TextEdits.replace(state, (int) (bits >> 32), (int) (bits & 0xFFFFFFFFL), text);
				} else {
					final long bits = state.selectionBits;
					TextEdits.replace(state, (int) (bits >> 32), (int) (bits & 0xFFFFFFFFL), text);
				}
				final long bits = state.selectionBits;
				final int anchor = (int) (bits >> 32);
				// After the replace, the caret is placed relative to the new anchor. With anchor
				// 10, caret 3 gives 12, and caret 0 with text "ab" gives 8. The result is clamped
				// to 0..content length.
				final int c = NumberUtil.coerceInInt(caret > 0
					? anchor + caret - 1
					: anchor + caret - text.length(), 0, state.content.length());
				state.setSelection(BoundsFactory.at(c, c));
				return UnitValue.INSTANCE;
			}
			case 1: {
				final EditAction edit = (EditAction) arg;
				final EditContext ctx = (EditContext) param;
				final Editor editor = edit.editor;
				final EditorHost host = EditorRegistry.current();
				final Disposable disposable = host != null ? host.getDisposable() : null;
				EditorRegistry.replaceHost(host, EditorRegistry.indexOf(host), disposable);
				// The getClass call throws NullPointerException when editor is null.
				editor.getClass();
				final int triggers = ctx.count;
				// A count of -1 means two edits, so offset 5 applies indices 5 and 6. A count of 0
				// applies none.
				final int total = triggers == -1 ? 2 : triggers;
				for (int i = 0; i < total; i++) {
					ctx.apply(offset + i);
				}
				return UnitValue.INSTANCE;
			}
			default: {
				final Collection c = (Collection) arg;
				// Returns the boxed result of List.addAll rather than the unit value.
				return ((List) param).addAll(offset, c);
			}
		}
	}

	public TextEditAction(final int offset, final Collection arg) {
		this.kind = 2;
		this.offset = offset;
		this.arg = arg;
	}

	public TextEditAction(final int offset, final int kind, final Object arg) {
		this.kind = kind;
		this.arg = arg;
		this.offset = offset;
	}
}
