// Stand-in for the Net library (com.drake.net): a cookie jar that keeps cookies with an expiry
// in the platform's SharedPreferences, so they outlive the process, and session cookies in
// memory.
package com.drake.net.cookie

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PersistentCookieJar(context: Context) : CookieJar {

    private val prefs = (context.applicationContext ?: context)
        .getSharedPreferences("net_cookies", Context.MODE_PRIVATE)

    private val session = LinkedHashMap<String, Cookie>()

    private fun key(cookie: Cookie) = "${cookie.domain}|${cookie.path}|${cookie.name}"

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val now = System.currentTimeMillis()
        val editor = prefs.edit()
        for (cookie in cookies) {
            val key = key(cookie)
            session.remove(key)
            editor.remove(key)
            when {
                cookie.expiresAt <= now -> Unit
                // The URL is kept so that a host-only cookie reads back as host-only.
                cookie.persistent -> editor.putString(key, "$url\n$cookie")
                else -> session[key] = cookie
            }
        }
        editor.apply()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val result = ArrayList<Cookie>()
        val editor = prefs.edit()
        for ((key, value) in prefs.all) {
            val text = value as? String ?: continue
            val origin = text.substringBefore('\n').toHttpUrlOrNull()
            val cookie = origin?.let { Cookie.parse(it, text.substringAfter('\n')) }
            if (cookie == null || cookie.expiresAt <= now) {
                editor.remove(key)
            } else if (cookie.matches(url)) {
                result.add(cookie)
            }
        }
        editor.apply()
        session.values.filterTo(result) { it.matches(url) }
        return result
    }
}
