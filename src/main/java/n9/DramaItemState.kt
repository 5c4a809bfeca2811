package n9

/**
 * The badge shown on a drama cover; DramaSections.TagBadge picks its gradient and label by ordinal.
 */
enum class DramaItemState {
    New,
    Dubbed,
    Free,
    Hot,
}
