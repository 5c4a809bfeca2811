/* Stand-in for ByteDance's pglcrypt (com.bytedance.sdk.component.pglcrypt), the ShortPlay SDK's v4
 * body cipher, which no registry serves. It does not encrypt: bodies pass through as they are,
 * with status 0. */
package com.bytedance.sdk.component.pglcrypt

import android.util.Pair
import org.json.JSONObject

class MVCryptUtils private constructor() {
    fun cypher4Encrypt(body: JSONObject): Pair<Int, Any?> = Pair(0, JSONObject(body.toString()))

    fun cypher4Decrypt(content: String): Pair<Int, Any?> = Pair(0, content)

    companion object {
        private val instance = MVCryptUtils()

        @JvmStatic fun getInstance() = instance
    }
}
