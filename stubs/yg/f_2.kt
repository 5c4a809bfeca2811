/* Stand-in for an obfuscated class of an outside library that no registry serves under this name:
 * the type of what h7.g_2 provides in an unreached kind of app/core2/TaggedHolder. */
package yg

class f_2
