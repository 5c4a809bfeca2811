/*
 * FeedRequestType is QueryType: a list request selects by block, by tags or by ids.
 */
package n9

typealias FeedRequestType = model.QueryType
