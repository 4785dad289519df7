package unnamed;

/** Shows pointer icons over a host view (Compose's PointerIconService); {@link PointerIconServiceImpl} is the one implementation. */
public interface IconService {
}
