package app.net.client

// The request is fire-and-forget; its failure is discarded.
object ErrorIgnorer : (Throwable) -> Unit {
    /**
     * The empty body means failures are neither logged nor rethrown.
     */
    override fun invoke(error: Throwable) {
    }
}
