/* The code table AppBootstrap.resolveHuCode asks for the code in use ("P" or "S"). Its entries are
 * hidden in the code and are not decoded here: a code resolves to itself. */
package lib.app.text.codes

class CodeTable {
    fun resolve(code: String): String = code

    companion object {
        private val table = CodeTable()

        @JvmStatic
        fun getInstance(): CodeTable = table
    }
}
