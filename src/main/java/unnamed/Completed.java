/*
 * A download status holding the saved file's path, with equality and hash code based on that path
 * alone; the constructor is package-private, so only this package creates instances.
 */
package unnamed;

/** The whole file has been received and saved at filePath. */
public class Completed extends DownloadStatus {
    public final String filePath;

    Completed(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Completed && java.util.Objects.equals(filePath, ((Completed) other).filePath);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(filePath);
    }

    @Override
    public String toString() {
        return "Complete(filePath=" + filePath + ")";
    }
}
