/* Google's data-transport event store under the name the grab-bag `MultiTypeHolder`'s scheduler kind imports: the stand-in in `storage`. */
package store

typealias EventStore = storage.EventStore
