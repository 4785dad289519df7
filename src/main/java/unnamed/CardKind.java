/*
 * Names the four kinds of card that RankUtil.cardFrame can draw.
 */
package unnamed;

/** What a card frame holds (RankUtil.cardFrame): the frame is the same for each; the kind names the card. */
public enum CardKind {
    DEFAULT, SETTINGS, LIST, DIALOG
}
