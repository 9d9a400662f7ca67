// Stand-in for the app's own server (the address in the SERVER_URL meta-data, hidden in the product): a small
// HTTP server on this machine (loopback, a port the system picks) that answers every request with [body] (by default
// "{}": the clean-db answer carries nothing the app reads) and keeps the request lines it got.
package app.server

import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Collections
import kotlin.concurrent.thread

class LocalServer(private val body: String = "{}") : Closeable {

    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    /** The base URL to point the app at, ending in "/". */
    val url: String = "http://${socket.inetAddress.hostAddress}:${socket.localPort}/"

    /** The request lines received so far ("GET /get/cleandb?values=... HTTP/1.1"). */
    val requests: MutableList<String> = Collections.synchronizedList(ArrayList())

    init {
        thread(isDaemon = true, name = "LocalServer") {
            while (!socket.isClosed) {
                val client = try {
                    socket.accept()
                } catch (e: Exception) {
                    break
                }
                client.use {
                    val reader = it.getInputStream().bufferedReader()
                    val line = reader.readLine() ?: return@use
                    while (!reader.readLine().isNullOrEmpty()) Unit
                    requests.add(line)
                    it.getOutputStream().write(
                        ("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.length}\r\n" +
                            "Connection: close\r\n\r\n$body").toByteArray()
                    )
                }
            }
        }
    }

    override fun close() = socket.close()
}
