package unnamed;

/**
 * Short name for an arrangement type; see {@link ArrangementSpec}. Both horizontal (jo) and
 * vertical (lo), as Compose's Arrangement.HorizontalOrVertical. (uh2)
 */
public interface io extends jo, lo {
}
