package model

/** How a list request selects its dramas: by block, by tags or by a list of ids. */
enum class QueryType { BLOCK, TAG, VIDS }
