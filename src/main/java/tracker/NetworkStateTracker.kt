/*
 * WorkManager's constraint tracker for NetworkState values, named NetworkStateTracker in this
 * package.
 */
package tracker

typealias NetworkStateTracker = androidx.work.impl.constraints.trackers.ConstraintTracker<androidx.work.impl.constraints.NetworkState>
