package com.example.hostextractor

/**
 * Run a single quality test on a DisplayResult.
 */
suspend fun runRowQualityTest(result: DisplayResult, settings: SettingsManager) {
    // Leaves the optional third argument at its default, unlike deepQualityTest.
    runQualityTest(result, settings)
}
