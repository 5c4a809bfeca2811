package w

/** throwIllegalArgumentException under the name lowered code calls it by. */
object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
