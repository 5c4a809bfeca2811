/* Stand-in for the component container that Firebase's registrars' factories take (obfuscated, no
 * registry serves it): only unreached kinds of com/android/now/tellato/utils/SwitchDispatcher pass it. */
package d4

interface k_2
