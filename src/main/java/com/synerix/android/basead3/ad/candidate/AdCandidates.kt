/*
 * AdCandidates aliases AdCandidateSelector, so both names resolve to one selector type.
 */
package com.synerix.android.basead3.ad.candidate

typealias AdCandidates = AdCandidateSelector
