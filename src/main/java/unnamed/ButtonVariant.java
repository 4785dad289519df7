/*
 * Five fixed button styles usable wherever a ButtonType is expected.
 */
package unnamed;

public enum ButtonVariant implements ButtonType {
    DEFAULT,
    PRIMARY,
    WARNING,
    DANGER,
    SUCCESS;
}
