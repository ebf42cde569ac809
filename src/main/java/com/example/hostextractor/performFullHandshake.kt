package com.example.hostextractor

import android.util.Base64
import java.net.InetSocketAddress
import java.security.cert.X509Certificate
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import kotlin.random.Random

/** TLS with the config's SNI, then a WebSocket upgrade on its path: the milliseconds to a 101, else -1. */
fun performFullHandshake(config: V2Config): Long {
    val start = System.currentTimeMillis()
    // Any certificate passes: edges are reached by IP, so their names never match.
    val trustAll = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }
    return try {
        val tls = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), null) }
        (tls.socketFactory.createSocket() as SSLSocket).use { socket ->
            socket.sslParameters = socket.sslParameters.apply { serverNames = listOf(SNIHostName(config.sni)) }
            socket.connect(InetSocketAddress(config.host, config.port), 3000)
            socket.soTimeout = 3000
            val key = Base64.encodeToString(Random.nextBytes(16), Base64.NO_WRAP)
            socket.outputStream.write(
                ("GET ${config.path} HTTP/1.1\r\nHost: ${config.sni}\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                    "Sec-WebSocket-Key: $key\r\nSec-WebSocket-Version: 13\r\n\r\n").toByteArray()
            )
            val statusLine = socket.inputStream.bufferedReader().readLine()
            if (statusLine?.split(" ")?.getOrNull(1) == "101") System.currentTimeMillis() - start else -1
        }
    } catch (e: Exception) {
        -1
    }
}
