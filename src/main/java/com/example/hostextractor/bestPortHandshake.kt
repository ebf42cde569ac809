package com.example.hostextractor

/** Run a full handshake on the best port */
fun bestPortHandshake(ip: String, bestPort: Int, settings: SettingsManager): Long {
    // Same settings-derived path and SNI as the other handshakes.
    return performFullHandshake(V2Config(ip, bestPort, settings.path, settings.sni))
}
