package kotlinx.coroutines

typealias c0_2 = CoroutineScope
