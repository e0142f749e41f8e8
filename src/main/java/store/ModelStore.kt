/*
 * Persists the TVs connected before and a vibrate flag in a private SharedPreferences file. The
 * list is saved as one SaveRemoteModel written into a Parcel, marshalled to bytes and stored as
 * base64 text. Reading reverses those steps. init must run before any other member is used.
 */
package store

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.util.Base64
import m2.b1.remote.model.SaveRemoteModel
import m2.b1.remote.model.TvRemoteModel

/**
 * The TVs connected before (one TvRemoteModel per address, kept as a parcelled SaveRemoteModel)
 * and the vibrate setting, in the app's shared preferences.
 */
object ModelStore {
    private const val KEY_MODELS = "tv_remote_models"
    private const val KEY_VIBRATE = "tv_remote_vibrate"

    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("tv_remote", Context.MODE_PRIVATE)
    }

    /**
     * Defaults to true when nothing has been saved yet. apply writes the value asynchronously.
     */
    var isVibrate: Boolean
        get() = prefs.getBoolean(KEY_VIBRATE, true)
        set(value) = prefs.edit().putBoolean(KEY_VIBRATE, value).apply()

    fun getListModel(): List<TvRemoteModel> {
        // When nothing has been saved yet, the result is an empty list.
        val saved = prefs.getString(KEY_MODELS, null) ?: return emptyList()
        // NO_WRAP matches the flag that save encodes with.
        val bytes = Base64.decode(saved, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end of the data. Without rewinding,
            // readParcelable would find nothing to read.
            parcel.setDataPosition(0)
            parcel.readParcelable<SaveRemoteModel>(SaveRemoteModel::class.java.classLoader)?.data ?: emptyList()
        } finally {
            // Recycled in finally so the parcel goes back to the pool even when reading throws.
            parcel.recycle()
        }
    }

    /** Replaces the model stored for the same address and returns the one saved. */
    fun save(model: TvRemoteModel): TvRemoteModel {
        // Drops any model with the same ip, then appends the new one last. Example: saving C(ip1)
        // to [A(ip1), B(ip2)] gives [B, C].
        val models = getListModel().filter { it.ip != model.ip } + model
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(SaveRemoteModel(models), 0)
            prefs.edit().putString(KEY_MODELS, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).apply()
        } finally {
            parcel.recycle()
        }
        return model
    }
}
