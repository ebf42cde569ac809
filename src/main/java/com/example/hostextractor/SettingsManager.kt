package com.example.hostextractor

import android.content.Context

class SettingsManager(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    var sni: String
        get() = prefs.getString("sni", "")!!
        set(value) = prefs.edit().putString("sni", value).apply()

    var path: String
        get() = prefs.getString("path", "/")!!
        set(value) = prefs.edit().putString("path", value).apply()

    var uuid: String
        get() = prefs.getString("uuid", "")!!
        set(value) = prefs.edit().putString("uuid", value).apply()
}
