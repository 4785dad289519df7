package unnamed;

/** A horizontal alignment under the name RankUtil.alignedColumn uses; every BiasAlignment is one. */
public interface BiasAlign extends HorizontalAlignment {
}
