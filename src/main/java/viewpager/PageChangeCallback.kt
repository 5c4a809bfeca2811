/*
 * ViewPager2's OnPageChangeCallback, under the name PageChangeCallback in this package.
 */
package viewpager

typealias PageChangeCallback = androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
