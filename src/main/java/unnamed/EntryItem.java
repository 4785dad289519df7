package unnamed;

/** The item a SelectableEntry stands for (what a selection is made of). (kt1) */
public interface EntryItem {
}
