package standin.uid

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test

class UidApiServerTest {
    private lateinit var server: UidApiServer

    @Before
    fun start() {
        server = UidApiServer(0).start()
    }

    @After
    fun stop() = server.stop()

    private fun report(androidId: String): JSONObject {
        val connection = URL(server.url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write(JSONObject().put("appPackage", "app").put("androidId", androidId).put("appClientUserId", "u").toString().toByteArray())
        }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    @Test
    fun theSameDeviceKeepsItsUid() {
        val first = report("a1")
        assertEquals(0, first.getInt("code"))
        val uid = first.getJSONObject("data").getString("uid")
        assertEquals(uid, report("a1").getJSONObject("data").getString("uid"))
        assertNotEquals(uid, report("b2").getJSONObject("data").getString("uid"))
    }
}
