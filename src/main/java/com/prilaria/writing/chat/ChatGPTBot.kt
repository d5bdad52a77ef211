/*
 * Streams chat completions from a remote service on background threads and hands the text to a
 * ChatGPTBotCallBack as it arrives. Each public entry point either hands off to completionsModel,
 * when the model data carries a model id, or opens its own POST connection with the signed headers
 * t, app and m. getData builds every request body: a JSON object of user fields, encrypted and
 * URL-encoded. The response is read line by line until a marker line chooses the outcome. The
 * volatile fields isStop and result are shared between the worker threads and whatever thread
 * calls stopTalk, so only one streaming request per instance should be active at a time.
 */
package com.prilaria.writing.chat

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.prilaria.writing.chat.helper.ChatHostHelper
import com.prilaria.writing.confilg.ServerConfig
import com.prilaria.writing.helper.NoCountHelper
import com.prilaria.writing.model.ChatModelV2Data
import com.prilaria.writing.user.config.Config
import com.prilaria.writing.user.helper.UserHelper
import com.belnofen.security.Security
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException
import timber.log.Timber

/**
 * One instance holds the stop flag and the accumulated answer, so a new request on the same
 * instance resets or extends the text of the previous one.
 */
class ChatGPTBot {

    /**
     * Cleared at the start of each request and set by stopTalk. The reading loops check it before
     * each line, so a stop takes effect at the next line boundary and no final callback is sent.
     */
    @Volatile
    var isStop = false

    /**
     * Accumulated answer text. Worker threads append to it chunk by chunk, and it is cleared
     * before a request unless isContinue is true, in which case new chunks are appended to the
     * previous answer.
     */
    @Volatile
    var result = ""

    @Volatile
    var isQueryWithGlmStop = false


    /**
     * Builds the form body as "data=<url-encoded encrypted JSON>" followed by any raw "&key=value"
     * pairs from params. Fields are written in order, so a later step overwrites an earlier key of
     * the same name.
     */
    fun getData(ask: String, chatModelV2Data: ChatModelV2Data? = null, params: Map<String, String>? = null, dataParams: Map<String, String>? = null): String {
        val jsonObject = JSONObject()
        val uid = UserHelper.getUid()
        // An empty ask leaves the key out entirely instead of sending an empty string.
        if (ask.isNotEmpty()) {
            jsonObject["ask"] = ask
        }
        jsonObject["uid"] = uid
        jsonObject["appId"] = Config.getAppId()
        jsonObject["vt"] = UserHelper.getVipId()
        // The token field is added only when user info exists, so logged-out requests carry uid,
        // appId and vt but no token.
        if (UserHelper.getUserInfo() != null) jsonObject["token"] =
            UserHelper.getUserInfo().access_token
        // Because these entries are written after uid, appId, vt and token, a dataParams key with
        // one of those names replaces the value set above. The Baidu model wrappers use this map
        // to pass "model" and related fields inside the encrypted payload.
        dataParams?.let {
            for ((key, value) in it) {
                Timber.d("getData dataParams %s %s", key, value)
                jsonObject[key] = value
            }
        }
        // Written last, so prompt and model_id from the model data override any same-named entries
        // from dataParams.
        chatModelV2Data?.let {
            jsonObject["prompt"] = it.prompt
            jsonObject["model_id"] = it.modelId
        }
        // The access token is left out of the log
        Timber.d("getData param %s", JSONObject(jsonObject.filterKeys { it != "token" }).toJSONString())
        // The whole JSON string is encrypted first and the result is URL-encoded, so characters in
        // the ciphertext such as '+' or '=' survive the form encoding.
        var data = ("data=" + URLEncoder.encode(Security.getInstance().encrypt.encrypt(
            jsonObject.toJSONString()
        )))
        // These pairs are appended without encoding and outside the encrypted part. For params
        // {"a":"1"} the body ends with "&a=1". Within this class no caller passes params.
        params?.let {
            for ((key, value) in it) {
                data += ("&$key=$value")
            }
        }
        Timber.d("getData data %s", data)
        return data
    }

    /**
     * Setting isStop makes the worker's loop exit at the next line without a final callback.
     * Clearing result means a following request with isContinue starts from empty text.
     */
    fun stopTalk() {
        Timber.d("stopTalk")
        isStop = true
        result = ""
    }


    /**
     * Streams from the completionsBaidu40 endpoint. When isUseModel is true and the model data has
     * a non-empty modelId, the request goes to completionsModel instead, and the type header is
     * not sent.
     */
    fun completionsBaidu40(message: String, chatModelV2Data: ChatModelV2Data?, callBack: ChatGPTBotCallBack, isContinue: Boolean = false, isUseModel: Boolean = true, type: String) {
        Timber.d("completionsBaidu40 message->%s", message)
        if (isUseModel && chatModelV2Data != null && !TextUtils.isEmpty(chatModelV2Data.modelId)) {
            completionsModel(message, chatModelV2Data, callBack, isContinue)
            return
        }
        // A configured timeout of 0 is reported as a timeout at once rather than passed on, since
        // HttpURLConnection reads 0 as no timeout at all.
        if (ServerConfig.ONE_TO_ONE_MODE_TIMEOUT == 0) {
            callBack.timeout()
            return
        }
        // Both fields are reset on the calling thread before the worker starts, so a stopTalk
        // issued after this call returns stops the new request.
        isStop = false
        if (!isContinue) result = ""
        // Network work runs on a new plain thread. Every callback below is invoked on that thread,
        // not on the caller's thread.
        Thread {
            var conn: HttpURLConnection? = null
            try {
                val url = URL(
                    ChatHostHelper.getUrl(
                        "[http]://" + ChatHostHelper.getSubDomain() + ".[host]/api/v2/completionsBaidu40"
                    )
                )
                val connection = url.openConnection() as HttpURLConnection
                conn = connection
                // The config value is in seconds, so a setting of 30 gives 30000 ms for both the
                // connect wait and each blocking read.
                connection.readTimeout = ServerConfig.ONE_TO_ONE_MODE_TIMEOUT * 1000
                connection.connectTimeout = ServerConfig.ONE_TO_ONE_MODE_TIMEOUT * 1000
                connection.doInput = true
                connection.doOutput = true
                // The request time in whole seconds since the epoch, sent as a header and also
                // mixed into the signature below.
                val t = (System.currentTimeMillis() / 1000).toString()
                connection.setRequestProperty("t", t)
                connection.setRequestProperty("app", Config.getAppId())
                // Signature header: the constant salt, "app=", the app id, "t=", the timestamp,
                // the salt again and the timestamp again are concatenated and encrypted. With app
                // id X and t 100 the plain text is salt + "app=Xt=100" + salt + "100".
                connection.setRequestProperty(
                    "m", Security.getInstance().encrypt.encrypt("SIGN_SALT_PLACEHOLDER" + "app=" + Config.getAppId() + "t=" + t + "SIGN_SALT_PLACEHOLDER" + t)
                )
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // The caller's type string goes in a header, not in the encrypted body.
                connection.setRequestProperty("type", type)
                // Getting the output stream sends the headers. The body goes out in the platform
                // default charset of String.toByteArray, which is UTF-8 on Android.
                val outputStream = connection.outputStream
                outputStream.write(
                    getData(
                        message, chatModelV2Data
                    ).toByteArray()
                )
                connection.outputStream.flush()
                // Reading responseCode waits for the server's status line. Only 200 leads into the
                // streaming protocol below.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val bufferedReader = BufferedReader(InputStreamReader(connection.inputStream))
                    // Lines before a recognised marker are logged and skipped. The first marker
                    // line decides the outcome, and every branch then breaks out of the loop.
                    while (!isStop) {
                        if (Thread.currentThread().isInterrupted) break
                        val line: String? = bufferedReader.readLine()
                        Timber.d("completionsBaidu40 line -> %s", line)
                        // End of stream before any marker is reported as a finished failure with
                        // empty text.
                        if (line == null) {
                            callBack.call(false, true, "")
                            break
                        }
                        // The server signals that a phone number must be bound first; no text is
                        // delivered.
                        if ("[BIND_PHONE]" == line) {
                            callBack.bindPhone()
                            break
                        } else if ("[NO_COUNT]" == line) {
                            // The quota flag is set globally, and the line after the marker is
                            // passed on as the message. It may be null if the stream ends there.
                            NoCountHelper.setNoCount(true)
                            callBack.noCount(bufferedReader.readLine())
                            break
                        } else if ("[ERROR]" == line) {
                            // The line after the marker is the error text and is reported as a
                            // finished failure.
                            line.let { callBack.call(false, true, bufferedReader.readLine()) }
                            break
                        } else if ("[SUCCESS]" == line) {
                            // A successful answer clears the global quota flag. Every line after
                            // the marker is answer content until end of stream or a stop.
                            NoCountHelper.setNoCount(false)
                            var line1: String? = bufferedReader.readLine()
                            while (!isStop && line1 != null) {
                                // readLine drops real line breaks, so newlines inside a chunk
                                // arrive as the two characters backslash and n and are turned back
                                // into newlines here. For example "a\nb" becomes two lines of
                                // text.
                                line1 = line1.replace("\\n", "\n")
                                result += line1
                                // Fence markers are stripped from the whole accumulated text, not
                                // from the chunk alone. A fence split as "``" then "`" across two
                                // chunks is still removed once they are joined.
                                result = result.replace("```", "")
                                line1 = bufferedReader.readLine()
                                // Partial update with the flags (true, false). It is sent after
                                // the next line has been read, so each update waits for the
                                // following chunk or the end of stream.
                                callBack.call(true, false, ChatGPTConfig.filterKeyword(result))
                            }
                            // The final (true, true) callback is skipped after a stop, so a
                            // stopped request ends silently.
                            if (!isStop) callBack.call(true, true, ChatGPTConfig.filterKeyword(result))
                            break
                        }
                    }
                    // Reached after the loop ends for any reason. The finally block below
                    // disconnects again on every path.
                    connection.getInputStream().close()
                    connection.disconnect()
                } else if (connection.responseCode == 500) {
                    // Status 500 is reported as maintenance, not as an error code.
                    callBack.systemMaintenance()
                } else {
                    // Any other status, such as 404, is reported as the text "error code 404".
                    callBack.call(
                        false,
                        true,
                        "error code " + connection.responseCode
                    )
                }
            } catch (s: SocketTimeoutException) {
                s.printStackTrace()
                // The config flag chooses between the timeout callback and a finished failure with
                // a fixed retry message.
                if (ServerConfig.TIMEOUT_TRIGGER_QUICKNESS_MODE) {
                    callBack.timeout()
                } else {
                    callBack.call(false, true, "访问超时，请重试")
                }
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                // A host that cannot be resolved is treated like a 500, as maintenance.
                callBack.systemMaintenance()
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
                // Every other failure, including encryption or stream errors, is reported as a
                // finished failure carrying the exception's toString text.
                callBack.call(false, true, ignored.toString())
            } finally {
                // Runs on every path, so the connection is released even when an exception skips
                // the disconnect above.
                conn?.disconnect()
            }
        }.start()
    }

    /**
     * Same request and protocol as completionsBaidu40, against the completionsV35 endpoint. It
     * leaves fence markers in the text and reports an empty successful answer as a failure.
     */
    fun completionsV35(message: String, chatModelV2Data: ChatModelV2Data?, callBack: ChatGPTBotCallBack, isContinue: Boolean = false, isUseModel: Boolean = true, type: String) {
        Timber.d("talkWithV35V2 message->%s", message)
        if (isUseModel && chatModelV2Data != null && !TextUtils.isEmpty(chatModelV2Data.modelId)) {
            completionsModel(message, chatModelV2Data, callBack, isContinue)
            return
        }
        if (ServerConfig.ONE_TO_ONE_MODE_TIMEOUT == 0) {
            callBack.timeout()
            return
        }
        isStop = false
        if (!isContinue) result = ""
        Thread {
            var conn: HttpURLConnection? = null
            try {
                val url = URL(
                    ChatHostHelper.getUrl(
                        "[http]://" + ChatHostHelper.getSubDomain() + ".[host]/api/v2/completionsV35"
                    )
                )
                val connection = url.openConnection() as HttpURLConnection
                conn = connection
                connection.readTimeout = ServerConfig.ONE_TO_ONE_MODE_TIMEOUT * 1000
                connection.connectTimeout = ServerConfig.ONE_TO_ONE_MODE_TIMEOUT * 1000
                connection.doInput = true
                connection.doOutput = true
                val t = (System.currentTimeMillis() / 1000).toString()
                connection.setRequestProperty("t", t)
                connection.setRequestProperty("app", Config.getAppId())
                connection.setRequestProperty(
                    "m", Security.getInstance().encrypt.encrypt("SIGN_SALT_PLACEHOLDER" + "app=" + Config.getAppId() + "t=" + t + "SIGN_SALT_PLACEHOLDER" + t)
                )
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.setRequestProperty("type", type)
                Log.d("v35data", type)
                val outputStream = connection.outputStream
                outputStream.write(
                    getData(
                        message, chatModelV2Data
                    ).toByteArray()
                )
                connection.outputStream.flush()
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val bufferedReader = BufferedReader(InputStreamReader(connection.inputStream))
                    while (!isStop) {
                        if (Thread.currentThread().isInterrupted) break
                        val line: String? = bufferedReader.readLine()
                        Timber.d("talkWithV35V2 line -> %s", line)
                        if (line == null) {
                            callBack.call(false, true, "")
                            break
                        }
                        if ("[BIND_PHONE]" == line) {
                            callBack.bindPhone()
                            break
                        } else if ("[NO_COUNT]" == line) {
                            NoCountHelper.setNoCount(true)
                            callBack.noCount(bufferedReader.readLine())
                            break
                        } else if ("[ERROR]" == line) {
                            line.let { callBack.call(false, true, bufferedReader.readLine()) }
                            break
                        } else if ("[SUCCESS]" == line) {
                            NoCountHelper.setNoCount(false)
                            var line1: String? = bufferedReader.readLine()
                            while (!isStop && line1 != null) {
                                line1 = line1.replace("\\n", "\n")
                                result += line1
                                line1 = bufferedReader.readLine()
                                callBack.call(true, false, ChatGPTConfig.filterKeyword(result))
                            }
                            if (!isStop) {
                                // A [SUCCESS] marker followed by no content leaves result empty.
                                // That case becomes a finished failure with a retry message
                                // instead of an empty answer. With isContinue the earlier text
                                // counts, so this case applies only when nothing was accumulated
                                // at all.
                                if (result.isEmpty()) {
                                    callBack.call(
                                        false,
                                        true,
                                        "访问失败，请重试"
                                    )
                                } else {
                                    callBack.call(true, true, ChatGPTConfig.filterKeyword(result))
                                }
                            }
                            break
                        }
                    }
                    connection.getInputStream().close()
                    connection.disconnect()
                } else if (connection.responseCode == 500) {
                    callBack.systemMaintenance()
                } else {
                    callBack.call(
                        false,
                        true,
                        "error code " + connection.responseCode
                    )
                }
            } catch (s: SocketTimeoutException) {
                s.printStackTrace()
                if (ServerConfig.TIMEOUT_TRIGGER_QUICKNESS_MODE) {
                    callBack.timeout()
                } else {
                    callBack.call(false, true, "访问超时，请重试")
                }
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                callBack.systemMaintenance()
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
                callBack.call(false, true, ignored.toString())
            } finally {
                conn?.disconnect()
            }
        }.start()
    }

    /**
     * Builds one chat message object, for example {"role":"user","content":"hi"}.
     */
    fun createUser(text: String): JSONObject {
        val userJsonObject = JSONObject()
        userJsonObject["role"] = "user"
        userJsonObject["content"] = text
        return userJsonObject
    }

    /**
     * Returns the ask as a one-element JSON array string, for example
     * [{"role":"user","content":"hi"}].
     */
    fun createNewAsk(ask: String, type: Int, chatModelV2Data: ChatModelV2Data? = null): String {
        Timber.d("createNewAsk ask %s", ask)
        val ansArray = JSONArray()
        if (type == TYPE_CHAT) {
            ansArray.add(createUser(ask))
        } else {
            ansArray.add(createUser(ask))
        }
        Timber.d("createNewAsk ask %s", ansArray.toJSONString())
        return ansArray.toJSONString()
    }

    /**
     * Streams from the completionsModel endpoint using the prompt and model_id that getData copies
     * from the model data. Unlike the other entry points it sends no type header, ignores
     * TIMEOUT_TRIGGER_QUICKNESS_MODE and sends the final callback even when the answer is empty.
     */
    fun completionsModel(message: String, chatModelV2Data: ChatModelV2Data?, callBack: ChatGPTBotCallBack, isContinue: Boolean = false) {
        Timber.d("completionsModel message->%s", message)
        if (ServerConfig.ONE_TO_ONE_MODE_TIMEOUT == 0) {
            callBack.timeout()
            return
        }
        isStop = false
        if (!isContinue) result = ""
        Thread {
            var conn: HttpURLConnection? = null
            try {
                val url = URL(
                    ChatHostHelper.getUrl(
                        "[http]://" + ChatHostHelper.getSubDomain() + ".[host]/api/v2/completionsModel"
                    )
                )
                val connection = url.openConnection() as HttpURLConnection
                conn = connection
                connection.readTimeout = ServerConfig.ONE_TO_ONE_MODE_TIMEOUT * 1000
                connection.connectTimeout = ServerConfig.ONE_TO_ONE_MODE_TIMEOUT * 1000
                connection.doInput = true
                connection.doOutput = true
                val t = (System.currentTimeMillis() / 1000).toString()
                connection.setRequestProperty("t", t)
                connection.setRequestProperty("app", Config.getAppId())
                connection.setRequestProperty(
                    "m", Security.getInstance().encrypt.encrypt("SIGN_SALT_PLACEHOLDER" + "app=" + Config.getAppId() + "t=" + t + "SIGN_SALT_PLACEHOLDER" + t)
                )
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                val outputStream = connection.outputStream
                outputStream.write(
                    getData(
                        message, chatModelV2Data
                    ).toByteArray()
                )
                connection.outputStream.flush()
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val bufferedReader = BufferedReader(InputStreamReader(connection.inputStream))
                    while (!isStop) {
                        if (Thread.currentThread().isInterrupted) break
                        val line: String? = bufferedReader.readLine()
                        Timber.d("completionsModel line -> %s", line)
                        if (line == null) {
                            callBack.call(false, true, "")
                            break
                        }
                        if ("[BIND_PHONE]" == line) {
                            callBack.bindPhone()
                            break
                        } else if ("[NO_COUNT]" == line) {
                            NoCountHelper.setNoCount(true)
                            callBack.noCount(bufferedReader.readLine())
                            break
                        } else if ("[ERROR]" == line) {
                            line.let { callBack.call(false, true, bufferedReader.readLine()) }
                            break
                        } else if ("[SUCCESS]" == line) {
                            NoCountHelper.setNoCount(false)
                            var line1: String? = bufferedReader.readLine()
                            while (!isStop && line1 != null) {
                                line1 = line1.replace("\\n", "\n")
                                result += line1
                                line1 = bufferedReader.readLine()
                                callBack.call(true, false, ChatGPTConfig.filterKeyword(result))
                            }
                            if (!isStop) callBack.call(true, true, ChatGPTConfig.filterKeyword(result))
                            break
                        }
                    }
                    connection.getInputStream().close()
                    connection.disconnect()
                } else if (connection.responseCode == 500) {
                    callBack.systemMaintenance()
                } else {
                    callBack.call(
                        false,
                        true,
                        "error code " + connection.responseCode
                    )
                }
            } catch (s: SocketTimeoutException) {
                s.printStackTrace()
                // Timeouts here always end as a finished failure with the retry message, never
                // through callBack.timeout.
                callBack.call(false, true, "访问超时，请重试")
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                callBack.systemMaintenance()
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
                callBack.call(false, true, ignored.toString())
            } finally {
                conn?.disconnect()
            }
        }.start()
    }

    /**
     * Each wrapper below calls completionsBaiduModel with a fixed model name in dataParams. The
     * name travels inside the encrypted JSON body through getData.
     */
    fun completionsBaiduModelByAiApaas(message: String, chatModelV2Data: ChatModelV2Data?, callBack: ChatGPTBotCallBack, isContinue: Boolean = false, isUseModel: Boolean = true, type: String) {
        completionsBaiduModel(message, chatModelV2Data, callBack, isContinue, isUseModel, type, mutableMapOf("model" to "ai_apaas"))
    }

    fun completionsBaiduModelByTiny8k(message: String, chatModelV2Data: ChatModelV2Data?, callBack: ChatGPTBotCallBack, isContinue: Boolean = false, isUseModel: Boolean = true, type: String) {
        completionsBaiduModel(message, chatModelV2Data, callBack, isContinue, isUseModel, type, mutableMapOf("model" to "ernie-tiny-8k"))
    }

    fun completionsBaiduModelByLite8k(message: String, chatModelV2Data: ChatModelV2Data?, callBack: ChatGPTBotCallBack, isContinue: Boolean = false, isUseModel: Boolean = true, type: String) {
        completionsBaiduModel(message, chatModelV2Data, callBack, isContinue, isUseModel, type, mutableMapOf("model" to "ernie-lite-8k"))
    }

    fun completionsBaiduModelBySpeed(message: String, chatModelV2Data: ChatModelV2Data?, callBack: ChatGPTBotCallBack, isContinue: Boolean = false, isUseModel: Boolean = true, type: String) {
        completionsBaiduModel(message, chatModelV2Data, callBack, isContinue, isUseModel, type, mutableMapOf("model" to "ernie_speed"))
    }

    fun completionsBaiduModelBySpeed128K(message: String, chatModelV2Data: ChatModelV2Data?, callBack: ChatGPTBotCallBack, isContinue: Boolean = false, isUseModel: Boolean = true, type: String) {
        completionsBaiduModel(message, chatModelV2Data, callBack, isContinue, isUseModel, type, mutableMapOf("model" to "ernie-speed-128k"))
    }

    fun completionsBaiduModelByLlamaCode(message: String, chatModelV2Data: ChatModelV2Data?, callBack: ChatGPTBotCallBack, isContinue: Boolean = false, isUseModel: Boolean = true, type: String) {
        // Besides the model name, this variant sends url_method, post_message_key and no_context,
        // all as string values inside the encrypted body.
        completionsBaiduModel(message, chatModelV2Data, callBack, isContinue, isUseModel, type, mutableMapOf("model" to "codellama_7b_instruct", "url_method" to "completions", "post_message_key" to "prompt", "no_context" to "true"))
    }

    fun completionsBaiduModelBy8K1222(message: String, chatModelV2Data: ChatModelV2Data?, callBack: ChatGPTBotCallBack, isContinue: Boolean = false, isUseModel: Boolean = true, type: String) {
        completionsBaiduModel(message, chatModelV2Data, callBack, isContinue, isUseModel, type, mutableMapOf("model" to  "ernie-3.5-8k-1222"))
    }

    /**
     * Shared path for the Baidu model wrappers. It follows the same delegation, timeout guard and
     * line protocol as completionsV35, and also passes dataParams into the body and picks the API
     * version from the model name.
     */
    private fun completionsBaiduModel(message: String, chatModelV2Data: ChatModelV2Data?, callBack: ChatGPTBotCallBack, isContinue: Boolean = false, isUseModel: Boolean = true, type: String, dataParams: Map<String, String> = LinkedHashMap()){
        Timber.d("completionsBaiduModel message->%s", message)
        if (isUseModel && chatModelV2Data != null && !TextUtils.isEmpty(chatModelV2Data.modelId)) {
            completionsModel(message, chatModelV2Data, callBack, isContinue)
            return
        }
            if (ServerConfig.ONE_TO_ONE_MODE_TIMEOUT == 0) {
                callBack.timeout()
                return
            }
            isStop = false
            if (!isContinue) result = ""
            Thread {
                var conn: HttpURLConnection? = null
                try {
                    // Only the model "ernie-speed-128k" switches the path to /api/v3/. Every other
                    // model, and a map without "model", uses /api/v2/.
                    val modelUrl = if (dataParams.containsKey("model") && dataParams["model"] == "ernie-speed-128k") "v3" else "v2"
                    val url = URL(
                        ChatHostHelper.getUrl(
                                "[http]://" + ChatHostHelper.getSubDomain() + ".[host]/api/$modelUrl/completionsBaidu_model"
                        )
                    )
                    Timber.d("completionsBaiduModel url->%s", url)
                    val connection = url.openConnection() as HttpURLConnection
                    conn = connection
                    connection.readTimeout = ServerConfig.ONE_TO_ONE_MODE_TIMEOUT * 1000
                    connection.connectTimeout = ServerConfig.ONE_TO_ONE_MODE_TIMEOUT * 1000
                    connection.doInput = true
                    connection.doOutput = true
                    val t = (System.currentTimeMillis() / 1000).toString()
                    connection.setRequestProperty("t", t)
                    connection.setRequestProperty("app", Config.getAppId())
                    connection.setRequestProperty(
                        "m", Security.getInstance().encrypt.encrypt("SIGN_SALT_PLACEHOLDER" + "app=" + Config.getAppId() + "t=" + t + "SIGN_SALT_PLACEHOLDER" + t)
                    )
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.setRequestProperty("type", type)
                    // The body is built before the output stream is opened, so a failure in
                    // encryption happens before any bytes are sent.
                    val data = getData(
                        message, chatModelV2Data, dataParams = dataParams
                    )
                    val outputStream = connection.outputStream
                    outputStream.write(
                        data.toByteArray()
                    )
                    connection.outputStream.flush()
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        val bufferedReader = BufferedReader(InputStreamReader(connection.inputStream))
                        while (!isStop) {
                            if (Thread.currentThread().isInterrupted) break
                            val line: String? = bufferedReader.readLine()
                            Timber.d("completionsBaiduModel line -> %s", line)
                            if (line == null) {
                                callBack.call(false, true, "")
                                break
                            }
                            if ("[BIND_PHONE]" == line) {
                                callBack.bindPhone()
                                break
                            } else if ("[NO_COUNT]" == line) {
                                NoCountHelper.setNoCount(true)
                                callBack.noCount(bufferedReader.readLine())
                                break
                            } else if ("[ERROR]" == line) {
                                line.let { callBack.call(false, true, bufferedReader.readLine()) }
                                break
                            } else if ("[SUCCESS]" == line) {
                                NoCountHelper.setNoCount(false)
                                var line1: String? = bufferedReader.readLine()
                                while (!isStop && line1 != null) {
                                    line1 = line1.replace("\\n", "\n")
                                    result += line1
                                    line1 = bufferedReader.readLine()
                                    callBack.call(true, false, ChatGPTConfig.filterKeyword(result))
                                }
                                if (!isStop) {
                                    // As in completionsV35, an empty accumulated answer after
                                    // [SUCCESS] is reported as a failure with a retry message.
                                    if (result.isEmpty()) {
                                        callBack.call(
                                            false,
                                            true,
                                            "访问失败，请重试"
                                        )
                                    } else {
                                        callBack.call(true, true, ChatGPTConfig.filterKeyword(result))
                                    }
                                }
                                break
                            }
                        }
                        connection.getInputStream().close()
                        connection.disconnect()
                    } else if (connection.responseCode == 500) {
                        callBack.systemMaintenance()
                    } else {
                        callBack.call(
                            false,
                            true,
                            "error code " + connection.responseCode
                        )
                    }
                } catch (s: SocketTimeoutException) {
                    s.printStackTrace()
                    if (ServerConfig.TIMEOUT_TRIGGER_QUICKNESS_MODE) {
                        callBack.timeout()
                    } else {
                        callBack.call(false, true, "访问超时，请重试")
                    }
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                    callBack.systemMaintenance()
                } catch (ignored: Throwable) {
                    ignored.printStackTrace()
                    callBack.call(false, true, ignored.toString())
                } finally {
                    conn?.disconnect()
                }
            }.start()
    }

    /**
     * Integer request kinds. createNewAsk compares its type argument against TYPE_CHAT.
     */
    companion object {
        const val TYPE_CHAT = 1
        const val TYPE_DOC = 2
        const val TYPE_DESCRIPTION_IMAGE = 3
        const val TYPE_DRAWING = 4
        const val TYPE_HTTP = 5
        const val TYPE_AUDIO = 6
        const val TYPE_PPT = 7
        const val TYPE_XMIND = 8
        const val TYPE_TRANSLATE = 9
        const val TYPE_OTHER = 10
    }
}
