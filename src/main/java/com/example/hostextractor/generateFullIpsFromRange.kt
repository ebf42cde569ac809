package com.example.hostextractor

fun generateFullIpsFromRange(cidr: String): List<String> {
    val (ip, bits) = cidr.split("/")
    val size = 1L shl (32 - bits.toInt())
    val first = ip.split(".").fold(0L) { acc, part -> acc * 256 + part.toInt() } and (size - 1).inv()
    return (first until first + size).map { n -> (3 downTo 0).joinToString(".") { (n shr (it * 8) and 255).toString() } }
}
