package messages

/** Log line of the indices an exposure step goes on with; kind tells the step. */
class ShowBatchEvent(private val kind: Int, private val indices: List<Int>) : () -> Any {
    override fun invoke(): Any = "step $kind: indices $indices"
}
