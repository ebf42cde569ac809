package com.example.hostextractor

/**
 * Quality test used during the unified parallel scan, with the extra flag enabled.
 */
suspend fun deepQualityTest(result: DisplayResult, settings: SettingsManager) {
    // Passes true as the third argument; row tests use the default.
    runQualityTest(result, settings, true)
}
