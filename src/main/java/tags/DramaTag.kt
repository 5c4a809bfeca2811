/*
 * DramaTag is another name for n9.DramaItemState in this package.
 */
package tags

typealias DramaTag = n9.DramaItemState
