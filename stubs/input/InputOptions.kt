/* Stand-in for the options type that the grab-bag `MultiTypeHolder`'s kind 26 keeps. */
package input

class InputOptions
