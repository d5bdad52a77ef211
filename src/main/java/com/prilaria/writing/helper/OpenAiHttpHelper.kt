package com.prilaria.writing.helper

/**
 * The headers for the count service (CountHelper) and the API host that the server config names
 * (openAiApiHost).
 */
object OpenAiHttpHelper {

    @Volatile
    private var host: String = ""

    @JvmStatic
    fun setHost(host: String?) {
        this.host = host ?: ""
    }

    /**
     * The app's signature headers together with the user's (see HttpRequestHelper).
     */
    @JvmStatic
    fun getHeaders(): Map<String, String> {
        return HttpRequestHelper.getAppHeaders() + HttpRequestHelper.getUserHeaders()
    }
}
