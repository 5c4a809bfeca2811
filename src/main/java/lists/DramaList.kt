/*
 * DramaList is an immutable list of DramaDetailData, the stable list type Compose receives.
 */
package lists

typealias DramaList = kotlinx.collections.immutable.ImmutableList<com.android.now.tellato.data.resource.control.DramaDetailData>
