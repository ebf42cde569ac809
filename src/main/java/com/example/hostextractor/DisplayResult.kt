package com.example.hostextractor

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** One scanned address; status is state so its row changes when a quality test ends. */
class DisplayResult(val host: String, val port: Int, val latency: Long, val isSuccess: Boolean) {
    var status by mutableStateOf("")
}
