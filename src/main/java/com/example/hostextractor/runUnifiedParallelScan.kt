package com.example.hostextractor

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

private val CF_PORTS = listOf(443, 2053, 2083, 2087, 2096, 8443)

/** Each address in parallel: every port, the fastest again, then a quality test of each success. */
suspend fun runUnifiedParallelScan(
    scope: CoroutineScope,
    context: Context,
    addresses: List<String>,
    settings: SettingsManager,
    onProgress: (List<DisplayResult>, Float) -> Unit,
    onComplete: (List<DisplayResult>) -> Unit
) {
    val results = mutableListOf<DisplayResult>()
    val semaphore = Semaphore(32)
    addresses.map { address ->
        scope.launch(Dispatchers.Main) {
            val result = semaphore.withPermit {
                withContext(Dispatchers.IO) {
                    val bestPort = CF_PORTS.map { it to latencyHandshake(address, it, settings) }
                        .filter { it.second >= 0 }.minByOrNull { it.second }?.first
                    val latency = if (bestPort == null) -1 else bestPortHandshake(address, bestPort, settings)
                    DisplayResult(address, bestPort ?: CF_PORTS[0], latency, latency >= 0)
                }
            }
            if (result.isSuccess) deepQualityTest(result, settings)
            results += result
            onProgress(results.sortedWith(LatencyComparator()), results.size.toFloat() / addresses.size)
        }
    }.joinAll()
    withContext(Dispatchers.Main) {
        onComplete(results.sortedWith(
            ThenByLatencyComparator(ThenByModerateComparator(StableFirstComparator()))
        ))
    }
}
