/*
 * Stand-in for two obfuscated classes of an outside library (package `jb`) that no registry
 * serves under these names; only CredentialsFactory's case 27 builds `a_2(b_2)`, and no app code
 * reaches that case. They hold their values and do nothing else.
 */
package jb

class b_2

class a_2(val owner: b_2)
