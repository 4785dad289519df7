/*
 * format delegates to NodeId.format, so the id text is produced by NodeId alone and always matches
 * its toString.
 */
package unnamed;

/** Text of a boxed node id as a data class prints it (grab-bag). Members are added by whoever needs one. */
public class IdFormatter {
    public IdFormatter() {
    }

    /** "NodeId(value=id)", the toString of the {@link NodeId} the string stands for. */
    public static String format(String id) {
        return NodeId.format(id);
    }
}
