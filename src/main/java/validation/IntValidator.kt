package validation

/** The int check LogFormatter.validateInts runs on each of its values: a value must not be negative. */
object IntValidator {
    fun validate(value: Int) {
        require(value >= 0) { "Negative value: $value" }
    }
}
