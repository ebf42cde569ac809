package com.example.hostextractor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** STABLE when every round answered within a small spread, MODERATE when most answered, else UNSTABLE. */
suspend fun runQualityTest(result: DisplayResult, settings: SettingsManager, quick: Boolean = false) {
    val rounds = withContext(Dispatchers.IO) { List(if (quick) 3 else 6) { batchHandshake(result, result.port, settings) } }
    val answered = rounds.filter { it >= 0 }
    result.status = when {
        answered.size == rounds.size && answered.max() - answered.min() <= 300 -> "STABLE"
        answered.size * 2 > rounds.size -> "MODERATE"
        else -> "UNSTABLE"
    }
}
