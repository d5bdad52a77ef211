/*
 * Loads remote word lists into static sets and checks user text against them by case-insensitive
 * substring matching. init fetches the lexicon asynchronously, replaces the five sets and sets
 * sInit only when every list parses. isAllowSearch and isIllegalByText return a permissive result
 * while the server switch is off or sInit is false. doCheck is the core check: forbidden words
 * always count, while sensitive words count only when a length/count rule from ServerConfig.TENSOR
 * applies. startCheck and isIllegalByText wrap doCheck.
 */
package com.prilaria.writing.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.prilaria.callback.Callback;
import com.prilaria.callback.CallbackHelper;
import com.prilaria.utils.GsonUtils;
import com.prilaria.writing.confilg.ServerConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

import okhttp3.Call;

import timber.log.Timber;

public class IllegalHelper {
    private static String TAG = "IllegalHelper";
    /**
     * Each set starts empty and is replaced as a whole by init; matching lowercases both the text
     * and each entry, so the stored case does not matter.
     */
    private static HashSet<String> sCountry = new HashSet<>();//国家国旗
    private static HashSet<String> sNo18 = new HashSet<>();//成人内容
    private static HashSet<String> sSex = new HashSet<>();//性别颜色
    private static HashSet<String> sMinGan = new HashSet<>();//敏感
    private static HashSet<String> sForbid = new HashSet<>();//违禁
    /**
     * Stays false if the request fails, the code is not 200 or any list fails to parse.
     */
    private static boolean sInit = false;//是否初始化成功

    /**
     * Server-side switch; while it is false, isAllowSearch allows everything and isIllegalByText
     * reports clean text, whatever the lists hold.
     */
    public static boolean isStart() {
        return ServerConfig.ILLEGAL_WORD_STATE;
    }

    /**
     * Runs asynchronously; the callback gets success with null, or failure with the exception or
     * the server's msg field. A later successful call replaces the sets again.
     */
    public static void init(Callback<Void> callback) {
        OkHttpUtils.get()
                .url("http://api.wordlist.example/lexicon/")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CallbackHelper.failed(callback, e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Expects {"code":200,"data":{"country":{"list":[...]},...}}; a
                            // missing group makes getJSONObject return null, and the resulting
                            // exception reaches the catch and a failure callback.
                            JSONObject jsonObject = (JSONObject) JSONObject.parse(response);
                            int code = jsonObject.getIntValue("code");
                            if (code == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The sets are assigned one after another, so a failure partway
                                // leaves the earlier sets already replaced while sInit keeps its
                                // old value.
                                sCountry = GsonUtils.stringToHashSet(data.getJSONObject("country").getJSONArray("list").toJSONString(), String.class);
                                sNo18 = GsonUtils.stringToHashSet(data.getJSONObject("no18").getJSONArray("list").toJSONString(), String.class);
                                sSex = GsonUtils.stringToHashSet(data.getJSONObject("sex").getJSONArray("list").toJSONString(), String.class);
                                sMinGan = GsonUtils.stringToHashSet(data.getJSONObject("mingan").getJSONArray("list").toJSONString(), String.class);
                                sForbid = GsonUtils.stringToHashSet(data.getJSONObject("forbid").getJSONArray("list").toJSONString(), String.class);
                                sInit = true;
                                CallbackHelper.succeed(callback, null);
                            } else {
                                CallbackHelper.failed(callback, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CallbackHelper.failed(callback, e);
                        }
                    }
                });
    }

    /**
     * 是否允许搜索
     */
    public static Pair<Boolean, String> isAllowSearch(String keyword) {

        // Returns the first hit as stored, for example "Foo bar" with sForbid {"BAR"} gives
        // (false, "BAR"); with several hits, HashSet iteration order decides which one is
        // reported.
        if (!isStart()) return new Pair<Boolean, String>(true, "");
        if (!sInit) return new Pair<>(true, "");

        if (sForbid != null && sForbid.size() != 0) {
            //禁用词
            for (String key : sForbid) {
                if (keyword.toLowerCase().contains(key.toLowerCase())) {
                    return new Pair<Boolean, String>(false, key);
                }
            }
        }

        if (sMinGan != null && sMinGan.size() != 0) {
            // 不允许敏感词搜索
            for (String key : sMinGan) {
                if (keyword.toLowerCase().contains(key.toLowerCase())) {
                    return new Pair<Boolean, String>(false, key);
                }
            }
            return new Pair<Boolean, String>(true, "");
        }
        return new Pair<Boolean, String>(true, "");
    }

    /**
     * Runs synchronously on the caller's thread; isLegal is false exactly when doCheck found at
     * least one key.
     */
    public static void startCheck(String content, CheckResult checkResult) {
        List<String> keys = doCheck(content);
        boolean isLegal = true;
        if (keys.size() != 0) {
            isLegal = false;
        }
        checkResult.result(isLegal, keys);

    }

    /**
     * Does not consult isStart or sInit, so it relies on the sets being empty before init.
     * Example: rule {"length":100,"count":2}, a 60-character text and 3 sensitive hits gives 60 <=
     * 100 and 3 > 2, so all three are added. Each rule that matches adds the full hit list again.
     * A text longer than every rule's length never gets sensitive hits.
     */
    public static List<String> doCheck(String keyword) {
        List<String> keys = new ArrayList<>();
        if (sForbid != null && sForbid.size() != 0) {
            //禁用词
            for (String key : sForbid) {
                if (keyword.toLowerCase().contains(key.toLowerCase())) {
                    keys.add(key);
                }
            }
        }

        if (sMinGan != null && sMinGan.size() > 0) {
            // 根据设置的规则判断是否允许敏感词出现
            for (int i = 0; i < ServerConfig.TENSOR.size(); i++) {
                JSONObject jsonObject = ServerConfig.TENSOR.getJSONObject(i);
                // getIntValue yields 0 for a missing field, so a rule without count adds sensitive
                // hits as soon as one is found.
                int length = jsonObject.getIntValue("length");
                int count = jsonObject.getIntValue("count");
                if (keyword.length() <= length) {
                    List<String> temp = checkMinGan(keyword);
                    if (temp.size() > count) {
                        keys.addAll(temp);
                    }
                }
            }
        }
        return keys;
    }

    /**
     * Collects every sensitive word contained in the text, with no threshold applied.
     */
    private static List<String> checkMinGan(String keywords) {
        List<String> strings = new ArrayList<>();
        for (String key : sMinGan) {
            if (keywords.toLowerCase().contains(key.toLowerCase())) {
                strings.add(key);
            }
        }
        return strings;
    }


    private static int getIllegalCount(String content) {
        int illegalLength = 0;
        if (TextUtils.isEmpty(content)) {
            return illegalLength;
        }
        if (content.length() <= 100) {
            illegalLength = 2;
        } else if (content.length() > 100 && content.length() <= 200) {
            illegalLength = 3;
        } else if (content.length() > 200 && content.length() <= 300) {
            illegalLength = 5;
        } else if (content.length() > 300 && content.length() <= 400) {
            illegalLength = 6;
        } else if (content.length() > 400 && content.length() <= 500) {
            illegalLength = 8;
        }
        return illegalLength;
    }


    /**
     * The first value true means illegal; the second joins the hits with commas, for example
     * ["a","b"] gives "a,b".
     */
    public static Pair<Boolean, String> isIllegalByText(String keyword) {
        if (!isStart()) return new Pair<Boolean, String>(false, "");
        if (!sInit) return new Pair<>(false, "");
        //违禁语检测
        List<String> key = doCheck(keyword);
        if (key.size() > 0) {
            String keywords = "";
            for (String s : key) {
                Timber.d("isIllegalByText key %s", key);
                keywords += s + ",";
            }
            // Drops the comma left after the last key.
            if (keywords.endsWith(",")) {
                keywords = keywords.substring(0, keywords.length() - 1);
            }
            Timber.d("isIllegalByText keywords %s", keywords);
            return new Pair<>(true, keywords);
        } else {
            return new Pair<>(false, "");
        }
    }


    /**
     * Counts how many entries of hashSet occur in txt; from only labels the log line, and any
     * exception, such as a null txt or set, is printed and yields 0.
     */
    public static int illegalContainsCount(String txt, HashSet<String> hashSet, String from) {
        try {
            int result = 0;
            for (String key : hashSet) {
                if (txt.toLowerCase().contains(key.toLowerCase())) {
                    Timber.d("illegalContainsCount %s by %s", key, from);
                    result += 1;
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Called once by startCheck, synchronously, with the list of hits.
     */
    public interface CheckResult {
        void result(boolean isLegal, List<String> keys);
    }
}
