/*
 * Fetches one page for query, page and pageSize through the repository request cast to GoRequest,
 * then passes the result to collector.i.
 */
package unnamed

class PageLoader(
    private val repo: RepoHolder,
    private val query: String,
    private val page: Int,
    private val pageSize: Int,
) : suspend (ef1) -> Unit {

    override suspend fun invoke(collector: ef1) {
        val request = repo.request as GoRequest
        val result = request.fetch(query, page, pageSize)
        collector.i(result)
    }
}
