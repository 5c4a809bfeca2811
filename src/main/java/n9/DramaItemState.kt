package n9

/** The badge a drama card shows. */
enum class DramaItemState { Hot, New, Free, Dubbed }
