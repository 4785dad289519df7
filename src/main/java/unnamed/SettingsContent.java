/*
 * One composable function class serving three content branches, chosen by variant and all sized by
 * size; every branch returns UnitValue.INSTANCE. Branch 0 shows the settings title string as text,
 * styled from Palette.DEFAULT and size with the colors of the AppTheme read from LocalAppTheme.
 * Branch 1 delegates to SizedContent.Content, and any other variant to ScaledContent.Content.
 */
package unnamed;

import com.gz91.ai.R;

public final class SettingsContent implements ComposableFunction {

    /**
     * This constructor always selects branch 0.
     */
    public SettingsContent(float size) {
        this.variant = 0;
        this.size = size;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        float size = this.size;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // The text is emitted only when shouldExecute agrees, given bit 0 of changed and
                // whether its low two bits differ from 2; otherwise the composer skips to the end
                // of the group.
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    TextComposables.text(ColorSpace.stringResource(R.string.settings_title, composer),
                            Dimens.of(Palette.DEFAULT, size),
                            ((AppTheme) composer.consume(LocalAppTheme.DEFAULT)).colors, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262136);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) first;
                SizedContent.Content(size, composer, ChangedFlags.update(1));
                return unit;
            }
            default: {
                Composer composer = (Composer) first;
                ScaledContent.Content(size, composer, ChangedFlags.update(55));
                return unit;
            }
        }
    }

    /**
     * variant picks the branch in invoke, with every value other than 0 and 1 going to the default
     * branch.
     */
    public SettingsContent(float size, int marker, int variant) {
        this.variant = variant;
        this.size = size;
    }

    public final int variant;
    public final float size;
}
