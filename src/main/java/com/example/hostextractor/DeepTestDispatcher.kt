package com.example.hostextractor

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

suspend fun dispatchDeepTests(
    scope: CoroutineScope,
    results: List<DisplayResult>,
    settings: SettingsManager,
    deepProgress: MutableFloatState,
    isDeepTesting: MutableState<Boolean>
) {
    // Only successful results are deep-tested. With none, the deep-testing flag is cleared here.
    val successes = results.filter { it.isSuccess }
    if (successes.isEmpty()) setDeepTesting(isDeepTesting, false)
    // Limits how many quality tests run at the same time
    val semaphore = Semaphore(20)
    // One counter shared by every worker, compared against successes.size to find the last one.
    val completed = Ref.IntRef()
    // Each test is launched without waiting, so this returns before the tests finish.
    successes.forEach { result ->
        scope.launch {
            runDeepTestWorker(
                semaphore = semaphore,
                completed = completed,
                successes = successes,
                result = result,
                settings = settings,
                deepProgress = deepProgress,
                isDeepTesting = isDeepTesting
            )
        }
    }
}
