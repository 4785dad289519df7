/*
 * Gives each download message a one-byte status code to read.
 */
package unnamed;

/**
 * A download-state message of the file downloader (its MessageSnapshot): status() is the state
 * (4 = a block of the file completed).
 */
public interface BlockMessage {
    byte status();
}
