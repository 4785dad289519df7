/*
 * Contract for judging a range of text under a parse state, plus a collected result.
 */
package unnamed;

public interface TextSegmentFilter {
   boolean accept(CharSequence text, int start, int end, ParseState state);

   Object getResult();
}
