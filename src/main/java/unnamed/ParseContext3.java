/*
 * Mutable record for one graph or cluster scope during parsing. The parser appends to the children
 * and clusters lists after construction, while the cluster id, the graph, node and edge attribute
 * maps and the optional label are fixed. equals and hashCode cover all seven fields, including the
 * growing lists, so an instance's hash changes as content is appended.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ParseContext3 {
   public final String clusterId;
   public final List children = new ArrayList<>();
   public final List clusters = new ArrayList<>();
   public final Map graphAttrs;
   public final Map nodeAttrs;
   public final Map edgeAttrs;
   public final String label;

   public ParseContext3(String clusterId, Map graphAttrs, Map nodeAttrs, Map edgeAttrs, String label, int defaultMask) {
      // bit 0x40 of the mask selects the default (null) label
      if ((defaultMask & 0x40) != 0) {
         label = null;
      }

      // Only bit 0x40 of defaultMask is consulted; every other bit is ignored.
      this.clusterId = clusterId;
      this.graphAttrs = graphAttrs;
      this.nodeAttrs = nodeAttrs;
      this.edgeAttrs = edgeAttrs;
      this.label = label;
   }

   @Override
   public final String toString() {
      // A null id prints as "null"; any other id goes through NodeId.quote2.
      String id = this.clusterId == null ? "null" : NodeId.quote2(this.clusterId);
      return FormatTemplates.closeWith(new StringBuilder("ParseContext(clusterId=").append(id).append(", children=").append(this.children)
              .append(", clusters=").append(this.clusters).append(", graphAttrs=").append(this.graphAttrs).append(", nodeAttrs=").append(this.nodeAttrs)
              .append(", edgeAttrs=").append(this.edgeAttrs).append(", label="), this.label, ")");
   }

   @Override
   public final int hashCode() {
      String id = this.clusterId;
      // Combines fields in declaration order with multiplier 31. Null id and null label each
      // contribute 0.
      int hash = HashUtils.mix(HashUtils.mix((id == null ? 0 : id.hashCode()) * 31, this.children, 31), this.clusters, 31);
      hash = HashUtils.mixValueFirst(this.graphAttrs, hash, 31);
      hash = HashUtils.mixValueFirst(this.nodeAttrs, hash, 31);
      hash = HashUtils.mixValueFirst(this.edgeAttrs, hash, 31);
      String label = this.label;
      return hash + (label != null ? label.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParseContext3)) {
         return false;
      } else {
         ParseContext3 context = (ParseContext3) other;
         // Fields are compared in the same order as in hashCode, and the first mismatch returns
         // false.
         if (!CoroutineUtils.areEqual(this.clusterId, context.clusterId)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.children, context.children)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.clusters, context.clusters)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.graphAttrs, context.graphAttrs)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.nodeAttrs, context.nodeAttrs)) {
            return false;
         } else if (!CoroutineUtils.areEqual(this.edgeAttrs, context.edgeAttrs)) {
            return false;
         } else {
            return CoroutineUtils.areEqual(this.label, context.label);
         }
      }
   }
}
