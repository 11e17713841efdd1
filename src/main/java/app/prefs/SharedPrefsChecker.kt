/*
 * Gates the check on a suspend predicate, then tests the lazily opened private preferences for any
 * of the listed keys, or for any entry at all when the exact all-keys marker set was passed.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.handler.PrefsHandler

class SharedPrefsChecker(
    val context: Context,           // 使用 Context 先存个底，后续懒加载。
    val prefsName: String,         // sharePrefs 名
    keys: Set<String>,       // 需要检查的 key
    val predicate: suspend (Any?) -> Boolean,
    val store: PrefsHandler
) {
    // 传入“全部 key”标记集合时为 null，表示检查任意条目
    val keys: Set<String>? = if (keys === SharedPreferencesMigration.MIGRATE_ALL_KEYS) null else keys.toSet()
    val prefs: SharedPreferences by lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    suspend fun hasAnyKey(key: Any?): Boolean {
        if (!predicate(key)) {
            return false
        }
        val keySet = keys
        if (keySet == null) {       // 无 keys 则任意条目即可
            return prefs.all.isNotEmpty()
        }

        val sharedPrefs = prefs
        // An empty key set returns false, though the preferences were already opened by the line
        // above; otherwise any stops at the first key the file contains.
        return if (keySet.isEmpty()) false else keySet.any { sharedPrefs.contains(it) }
    }
}
