/*
 * A mutable holder for a list of meta-data entries; metaData stays null until assigned, and
 * toString prints it as is.
 */
package unnamed;

import java.util.List;

/** The manifest's application element: its meta-data entries (MetaEntry), made when first needed. */
public class AppMetaData {
    public List metaData;

    public AppMetaData() {
    }

    @Override
    public String toString() {
        return "AppMetaData(metaData=" + metaData + ")";
    }
}
