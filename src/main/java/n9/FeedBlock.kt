/*
 * FeedBlock is DramaCategory, the enum of lists a content source serves.
 */
package n9

typealias FeedBlock = model.DramaCategory
