package unnamed;

/** Part of the file has been received: fraction is 0..1. */
public class Progress extends DownloadStatus {
    public final Float fraction;

    Progress(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Progress && fraction.equals(((Progress) other).fraction);
    }

    @Override
    public int hashCode() {
        return fraction.hashCode();
    }

    @Override
    public String toString() {
        return "Progress(progress=" + fraction + ")";
    }
}
