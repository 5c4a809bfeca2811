package lifecycle.extras

class MutableCreationExtras : CreationExtras {
    constructor() : this(Empty)

    /**
     * The current entries are copied once, so later changes to either map stay separate.
     */
    constructor(initialExtras: CreationExtras) {
        extras.putAll(initialExtras.extras)
    }

    public operator fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST") // we only put values that match the key types into map
        return extras[key] as T?
    }

    /**
     * Setting null keeps the key with a null value instead of removing it.
     */
    public operator fun <T> set(key: Key<T>, t: T?) {
        extras[key] = t
    }
}
