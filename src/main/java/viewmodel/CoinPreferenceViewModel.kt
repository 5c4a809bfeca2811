/*
 * Glide's engine Resource of any type, given the name CoinPreferenceViewModel.
 */
package viewmodel

typealias CoinPreferenceViewModel = com.bumptech.glide.load.engine.Resource<*>
