package unnamed;

/**
 * Declaration order fixes each ordinal, so reordering changes any ordinal that is stored or
 * compared.
 */
public enum ButtonVariant {
    DEFAULT,
    PRIMARY,
    WARNING,
    DANGER,
    SUCCESS;
}
