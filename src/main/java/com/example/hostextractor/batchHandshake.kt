package com.example.hostextractor

/** Run a full handshake against the result's host on the given port */
fun batchHandshake(result: DisplayResult, port: Int, settings: SettingsManager): Long {
    // Path and SNI come from settings; only host and port vary.
    return performFullHandshake(V2Config(result.host, port, settings.path, settings.sni))
}
