/* Stand-in for the scope type that the grab-bag `MultiTypeHolder`'s kind 26 keeps. */
package sync

class SyncScope
