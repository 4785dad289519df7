/*
 * Empty abstract base that implements IListener without adding members.
 */
package unnamed;

public abstract class AbstractListener implements IListener {
}
