/*
 * A resettable source of resolution results: a default one that can be forced to plain text, one
 * per font query, and one for a span.
 */
package unnamed;

public interface TextStyleProvider extends Resettable {
   DiagramResult resolveDefault(boolean forcePlainText);

   DiagramResult resolveFont(String query);

   ScopedResult resolveSpan(ScopeInput input, long value, boolean useCache);
}
