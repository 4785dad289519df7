/*
 * Lists the four selection edge values: Start, End, Inner and NotByUser.
 */
package unnamed;

public enum SelectionEdge {
	Start, End, Inner, NotByUser
}
