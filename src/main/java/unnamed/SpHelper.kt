/*
 * Wraps one SharedPreferences file, private to the app and named after the package, as a single
 * process-wide instance that init creates.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class SpHelper private constructor(private val sp: SharedPreferences) {
    fun getBoolean(key: String, default: Boolean) = sp.getBoolean(key, default)

    /**
     * apply updates the in-memory values at once and writes them to disk in the background.
     */
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    companion object {
        private lateinit var instance: SpHelper

        fun init(context: Context) {
            instance = SpHelper(context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE))
        }

        // Calling this before init throws UninitializedPropertyAccessException;
        // AarApplication.onCreate runs init.
        fun getInstance() = instance
    }
}
