// Stand-in for the server behind ANSWER_URL: answers every request with one text, as the JVM's HTTP proxy.
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class AnswerServer(answer: String) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") {
            it.sendResponseHeaders(200, 0)
            it.responseBody.use { body -> body.write(answer.toByteArray()) }
        }
        server.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
    }

    fun stop() = server.stop(0)
}
