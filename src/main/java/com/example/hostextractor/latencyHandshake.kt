package com.example.hostextractor

/** Run a full handshake on a specific port for latency measurement */
fun latencyHandshake(ip: String, port: Int, settings: SettingsManager): Long {
    // Returns whatever performFullHandshake measures for this host and port.
    return performFullHandshake(V2Config(ip, port, settings.path, settings.sni))
}
