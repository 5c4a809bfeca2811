/* Stand-in for Google's data-transport event store that the grab-bag `MultiTypeHolder`'s scheduler kind hands on. */
package store

interface EventStore
