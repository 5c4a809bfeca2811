package model

/** The lists a content source serves; n9.FeedBlock is this enum under the name its callers use. */
enum class DramaCategory { FORYOU, HOT, NEW, MALE, FEMALE, RANK, CATEGORY }
