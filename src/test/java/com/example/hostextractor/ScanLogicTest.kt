package com.example.hostextractor

import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanLogicTest {
    @Test
    fun handshakeFailsOnWrongPathBlankSniAndClosedPort() {
        val closedPort = ServerSocket(0).use { it.localPort }
        listOf(V2Config("127.0.0.1", 8443, "/wrong", "example.test"), V2Config("127.0.0.1", 8443, "/ws", ""),
            V2Config("127.0.0.1", closedPort, "/ws", "example.test")).forEach { assertEquals(-1L, performFullHandshake(it)) }
    }

    @Test
    fun rangesExpandInOrderAndTheReportCountsEachRangeBestFirst() {
        assertEquals(listOf("10.1.2.4", "10.1.2.5", "10.1.2.6", "10.1.2.7"), generateFullIpsFromRange("10.1.2.5/30"))
        val results = listOf("10.0.1.7" to 90L, "10.0.1.9" to 40L, "10.0.2.1" to 20L, "10.0.3.1" to -1L)
            .map { (host, latency) -> DisplayResult(host, 443, latency, latency >= 0) }
        assertEquals("3 of 4 working\n10.0.2.0/24: 1 working, best 20 ms\n10.0.1.0/24: 2 working, best 40 ms", generateRangeReport(results))
    }
}
