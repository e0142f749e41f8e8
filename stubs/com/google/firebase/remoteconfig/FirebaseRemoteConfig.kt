// Stand-in for Firebase Remote Config (not served here): no server is reached. A fetch reads the
// JSON object in the file named by the system property "firebase.remoteconfig.file" (none: nothing
// fetched) and activating it lays those values over the in-app defaults.
package com.google.firebase.remoteconfig

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONObject
import java.io.File

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private var fetched: Map<String, String>? = null
    private val active = HashMap<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return done(null)
    }

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        defaults.clear()
        values.forEach { (k, v) -> defaults[k] = v.toString() }
        return done(null)
    }

    /**
     * The file is read on every call here, ignoring the minimum fetch interval and timeout in
     * settings, where the SDK throttles fetches.
     */
    fun fetch(): Task<Void?> {
        val source = TaskCompletionSource<Void?>()
        Handler(Looper.getMainLooper()).post {
            try {
                fetched = readServerFile()
                source.setResult(null)
            } catch (e: Exception) {
                source.setException(FirebaseRemoteConfigException(e.toString()))
            }
        }
        return source.task
    }

    fun activate(): Task<Boolean> {
        val values = fetched ?: return done(false)
        fetched = null
        val changed = values != active
        active.clear()
        active.putAll(values)
        return done(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val source = TaskCompletionSource<Boolean>()
        fetch().addOnCompleteListener { fetch ->
            if (fetch.isSuccessful) activate().addOnCompleteListener { source.setResult(it.result) }
            else source.setException(fetch.exception ?: FirebaseRemoteConfigException("fetch failed"))
        }
        return source.task
    }

    private fun raw(key: String): String? = active[key] ?: defaults[key]

    fun getString(key: String): String = raw(key) ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean =
        raw(key)?.lowercase()?.let { it in TRUE_VALUES } ?: DEFAULT_VALUE_FOR_BOOLEAN

    fun getLong(key: String): Long = raw(key)?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double = raw(key)?.toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    /**
     * Values come back as strings here; the SDK's getAll maps each key to a
     * FirebaseRemoteConfigValue.
     */
    fun getAll(): Map<String, String> = HashMap(defaults).apply { putAll(active) }

    private fun readServerFile(): Map<String, String> {
        val path = System.getProperty("firebase.remoteconfig.file") ?: return emptyMap()
        val json = JSONObject(File(path).readText())
        return json.keys().asSequence().associateWith { json.get(it).toString() }
    }

    private fun <T> done(value: T): Task<T> = TaskCompletionSource<T>().apply { setResult(value) }.task

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig = instance ?: FirebaseRemoteConfig().also { instance = it }
    }
}

class FirebaseRemoteConfigException(message: String) : Exception(message)
