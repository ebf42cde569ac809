/*
 * Scans a ready list of addresses in parallel, passing each partial result list to the caller and
 * each progress value to the progress state, then clears the testing flag and writes a range
 * report as the summary.
 */
package com.example.hostextractor

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun runConfigScanner(
    scope: CoroutineScope,
    context: Context,
    addresses: List<String>,
    settings: SettingsManager,
    onResultsChange: (List<DisplayResult>) -> Unit,
    progress: MutableFloatState,
    isTesting: MutableState<Boolean>,
    summary: MutableState<String>
) {
    // The testing flag is cleared only in onComplete, so it stays set while progress updates
    // arrive.
    runUnifiedParallelScan(
        scope = scope,
        context = context,
        addresses = addresses,
        settings = settings,
        onProgress = { results, progressValue ->
            onResultsChange(results)
            setConfigScannerProgress(progress, progressValue)
        },
        onComplete = { results ->
            setConfigScannerTesting(isTesting, false)
            setConfigScannerSummary(summary, generateRangeReport(results))
        }
    )
}
