/*
 * Runs quality tests on the successful results concurrently, capped at 20 by the semaphore,
 * reporting completed/total into deepProgress and ending with isDeepTesting false.
 */
package com.example.hostextractor

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

fun CoroutineScope.startDeepTests(
    results: List<DisplayResult>,
    settings: SettingsManager,
    deepProgress: MutableFloatState,
    isDeepTesting: MutableState<Boolean>
) {
    val success = results.filter { it.isSuccess }
    // With no successes nothing is launched, so the flag must be cleared here.
    if (success.isEmpty()) isDeepTesting.value = false
    val sem = Semaphore(20)
    var completed = 0

    success.forEach { res ->
        launch {
            sem.withPermit {
                // Failures are swallowed so a bad host still counts toward progress; cancellation
                // is rethrown to stop the coroutine.
                try { runQualityTest(res, settings) } catch (e: Exception) { if (e is CancellationException) throw e }
            }
            completed++
            deepProgress.floatValue = completed.toFloat() / success.size
            // Only the last finisher clears the flag, also when a test failed.
            if (completed == success.size) {
                isDeepTesting.value = false
            }
        }
    }
}
