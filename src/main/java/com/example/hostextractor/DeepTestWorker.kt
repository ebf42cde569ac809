package com.example.hostextractor

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Semaphore

suspend fun runDeepTestWorker(
    semaphore: Semaphore,
    completed: Ref.IntRef,
    successes: List<DisplayResult>,
    result: DisplayResult,
    settings: SettingsManager,
    deepProgress: MutableFloatState,
    isDeepTesting: MutableState<Boolean>
) {
    // The permit is released in finally, so a failing quality test does not shrink the pool for
    // the other workers.
    semaphore.acquire()
    try {
        runQualityTest(result, settings)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
    } finally {
        semaphore.release()
    }
    // Counted only after the permit is released, also when the test failed.
    completed.element++
    setDeepProgress(deepProgress, completed.element.toFloat() / successes.size)
    // The last finished worker clears the deep-testing flag
    if (completed.element == successes.size) {
        setDeepTesting(isDeepTesting, false)
    }
}
