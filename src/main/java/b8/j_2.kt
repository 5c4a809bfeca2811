/*
 * Lottie's parsed animation type, LottieComposition, under the b8 package.
 */
package b8

typealias j_2 = com.airbnb.lottie.LottieComposition
