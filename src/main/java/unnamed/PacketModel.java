/*
 * A mutable collector: parsing fills title, fields and diagnostics, with the lists created empty.
 */
package unnamed;

import java.util.*;

/** A Mermaid packet diagram being collected: title, fields and diagnostics. */
public class PacketModel {
    public String title;
    public ArrayList fields = new ArrayList();
    public DiagnosticSink diagnostics = new DiagnosticSink();

    public PacketModel() {
    }
}
