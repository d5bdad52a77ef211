/*
 * Holds fixed prompt texts and a keyword filter, and shows a maintenance dialog. filterKeyword
 * strips each listed word from text, ignoring case, one word after another.
 */
package com.prilaria.writing.chat;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ChatGPTConfig {

    public static final String SYSTEM_MAINTENANCE_TIPS = "系统正在维护中，预计5-30分钟左右。请耐心等待";

    //是否替换内容
    public static final boolean IS_REPLACE_MESSAGE_BY_VIP = false;

    // 屏蔽关键字
    private static List<String> filterKeywordList = new ArrayList<>();

    public final static String BIND_PHONE_TEXT = "为响应相关政策要求，软件需要绑定国内有效手机号进行验证，方可正常使用";

    static {
        filterKeywordList.add("openai");
        filterKeywordList.add("chatgpt");
        filterKeywordList.add("gpt");
    }

    public static void showSystemMaintenanceTips(Context context){
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage(ChatGPTConfig.SYSTEM_MAINTENANCE_TIPS)
                .setPositiveButton("确定",null)
                .show();
    }

    /**
     * 过滤关键字（不区分大小写）
     */
    public static String filterKeyword(String content) {
        // Order matters: "chatgpt" goes before "gpt", so for "ChatGPT and GPT-4" the first pass
        // leaves " and GPT-4" and the second leaves " and -4". Each keyword is compiled as a
        // regex, which works here because none has metacharacters.
        for (String k : filterKeywordList) {
            Pattern patternClear = Pattern.compile(k, Pattern.CASE_INSENSITIVE);
            // Pattern.matcher throws NullPointerException on null content, so callers must pass a
            // non-null string.
            content = patternClear.matcher(content).replaceAll("");
        }
        return content;
    }


    public static void main(String[] args) {
    }

}
