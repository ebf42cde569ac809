package com.example.hostextractor

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

fun setConfigScannerProgress(progress: MutableFloatState, value: Float) { progress.floatValue = value }
fun setConfigScannerTesting(isTesting: MutableState<Boolean>, value: Boolean) { isTesting.value = value }
fun setConfigScannerSummary(summary: MutableState<String>, value: String) { summary.value = value }
fun setIpScannerProgress(progress: MutableFloatState, value: Float) { progress.floatValue = value }
fun setIpScannerTesting(isTesting: MutableState<Boolean>, value: Boolean) { isTesting.value = value }
fun setIpScannerSummary(summary: MutableState<String>, value: String) { summary.value = value }
fun setDeepProgress(deepProgress: MutableFloatState, value: Float) { deepProgress.floatValue = value }
fun setDeepTesting(isDeepTesting: MutableState<Boolean>, value: Boolean) { isDeepTesting.value = value }
