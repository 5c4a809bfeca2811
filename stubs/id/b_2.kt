/*
 * Stand-in for two obfuscated classes of an outside library (package `id`) that no registry
 * serves under these names; only CredentialsFactory's case 26 builds `b_2(c_2, 0)`, and no app
 * code reaches that case. They hold their values and do nothing else.
 */
package id

class c_2

class b_2(val owner: c_2, val mode: Int)
