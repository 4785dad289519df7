/*
 * Composable content block with two variants that draws content only when darkTheme is set. Each
 * call reads a flags integer and skips the group when the composer reports nothing to compose.
 * Otherwise it opens a group whose key is unique to its variant and branch. Variant 0 styles the
 * content with MathUtil.primaryContent, and any other variant uses ContentStyles.secondaryContent.
 */
package unnamed;

public final class ThemedContentLambda implements LayoutStage {

    public final ImageStore content;
    public final int variant;
    public final boolean darkTheme;

    public ThemedContentLambda(boolean darkTheme, ImageStore content, int variant) {
        this.variant = variant;
        this.darkTheme = darkTheme;
        this.content = content;
    }

    @Override // unnamed.LayoutStage
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        Composer composer = (Composer) obj;
        boolean darkTheme = this.darkTheme;
        switch (this.variant) {
            case 0:
                int flags = ((Integer) obj2).intValue();
                // Bit 0 of flags, and whether the low two bits equal 2, are passed to the
                // composer, which decides whether this pass runs.
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    if (darkTheme) {
                        composer.startGroup(-1310082653);
                        CollectionUtils.renderContent(1572864, MathUtil.primaryContent, this.content, composer, null, null, null, false);
                        composer.endGroup(false);
                    } else {
                        // The light theme still opens and closes an empty group with its own key,
                        // so the two branches occupy distinct groups.
                        composer.startGroup(-1309966372);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipGroup();
                }
                break;
            default:
                int otherFlags = ((Integer) obj2).intValue();
                if (composer.shouldCompose(otherFlags & 1, (otherFlags & 3) != 2)) {
                    if (darkTheme) {
                        composer.startGroup(747897650);
                        CollectionUtils.renderContent(1572864, ContentStyles.secondaryContent, this.content, composer, null, null, null, false);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(748013931);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipGroup();
                }
                break;
        }
        return unitValue;
    }
}
