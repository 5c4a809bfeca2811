package n9

/** Where a content source's answers come from. */
enum class ResourceSource { REMOTE }
