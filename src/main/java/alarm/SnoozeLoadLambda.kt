/*
 * Runs the repository's execute with fixed params as a suspend block.
 */
package alarm

class SnoozeLoadLambda(
    private val deps: RingtoneDependencies,
    private val params: Map<*, *>
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return deps.repository.execute(params)
    }
}
