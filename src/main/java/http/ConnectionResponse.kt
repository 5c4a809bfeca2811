/* An opened GET connection, as AppBootstrap.openGetConnection hands it back. */
package http

import java.net.HttpURLConnection

class ConnectionResponse(val connection: HttpURLConnection)
