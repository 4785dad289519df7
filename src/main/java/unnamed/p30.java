/*
 * Declares the one receive-side clause a select needs from a channel.
 */
package unnamed;

/**
 * A channel's receiving side (kotlinx ReceiveChannel) under its short name: b() is its
 * onReceiveCatching select clause.
 */
public interface p30 {
    SelectClause1 b();
}
