package com.example.hostextractor

data class V2Config(val host: String, val port: Int, val path: String, val sni: String)
