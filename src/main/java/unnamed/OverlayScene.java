package unnamed;

/** A scene shown over others (a dialog); the navigation display here shows none (NavFailures). */
public interface OverlayScene extends NavScene {
}
