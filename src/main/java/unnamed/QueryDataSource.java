/*
 * Pairs a content uri, kept by DataSource, with a selection; a null query becomes the empty
 * QueryHolder, so query is never null.
 */
package unnamed;

import android.net.Uri;

/** A content provider's rows as a source: uri and the query (RankUtil.emptyQuery: all rows). */
public class QueryDataSource extends DataSource {
    public final QueryHolder query;

    public QueryDataSource(Uri uri, QueryHolder query) {
        super(uri);
        this.query = query != null ? query : new QueryHolder();
    }
}
