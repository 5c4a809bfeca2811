package kotlinx.coroutines

typealias e2_2 = Job
