package unnamed;

/** Something that delivers results by key (ResultCallback2 extends it). Declares no members. */
public interface ResultSource {
}
