package unnamed;

/** The pointer icon service's state: the icon asked for by stylus hover nodes (icon; null when none). */
public abstract class IconServiceImpl implements IconService {
    /** The stylus hover icon. */
    public Defaults4 icon;
}
