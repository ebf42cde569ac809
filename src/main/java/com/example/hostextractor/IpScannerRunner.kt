/*
 * Turns free text into a deduplicated address list and scans it in parallel, reporting partial
 * results and progress, then clears the testing flag and stores a range report as the summary.
 */
package com.example.hostextractor

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun runIpScanner(
    scope: CoroutineScope,
    input: String,
    context: Context,
    settings: SettingsManager,
    onResultsChange: (List<DisplayResult>) -> Unit,
    progress: MutableFloatState,
    isTesting: MutableState<Boolean>,
    summary: MutableState<String>
) {
    val addresses = input.lines()
        .filter { it.isNotBlank() }
        .flatMap { line ->
            if (line.contains("/")) generateFullIpsFromRange(line.trim()) else listOf(line.trim())
        }
        .distinct()

    runUnifiedParallelScan(
        scope = scope,
        context = context,
        addresses = addresses,
        settings = settings,
        onProgress = { results, progressValue ->
            onResultsChange(results)
            setIpScannerProgress(progress, progressValue)
        },
        onComplete = { results ->
            setIpScannerTesting(isTesting, false)
            setIpScannerSummary(summary, generateRangeReport(results))
        }
    )
}
