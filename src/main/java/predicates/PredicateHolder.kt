package predicates

import java.util.function.Predicate

/** An optional test on values; f2_2's kind 26 accepts every value while [predicate] is null. */
class PredicateHolder(@JvmField var predicate: Predicate<Any?>? = null)
