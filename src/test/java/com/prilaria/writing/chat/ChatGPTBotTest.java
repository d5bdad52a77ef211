package com.prilaria.writing.chat;

import static com.prilaria.writing.AppTestSupport.*;
import static org.junit.Assert.*;

import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.chat.helper.ChatHostHelper;
import com.prilaria.writing.helper.NoCountHelper;
import com.prilaria.writing.model.ChatModelV2Data;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The chat stream as the writing tools read it: each answer of the chat server reaches its callback. */
@RunWith(AppTestRunner.class)
public class ChatGPTBotTest {

    /** What one request reported: the chunks while streaming, then how it ended and with what text. */
    static final class Outcome implements ChatGPTBotCallBack {
        final List<String> chunks = new CopyOnWriteArrayList<>();
        final CountDownLatch ended = new CountDownLatch(1);
        volatile String how;
        volatile String text;

        private void end(String how, String text) {
            this.how = how;
            this.text = text;
            ended.countDown();
        }

        @Override public void call(boolean isSucceed, boolean done, String content) {
            if (isSucceed && !done) chunks.add(content);
            else end(isSucceed ? "done" : "failed", content);
        }
        @Override public void noCount(String tips) { end("noCount", tips); }
        @Override public void systemMaintenance() { end("maintenance", null); }
        @Override public void timeout() { end("timeout", null); }
        @Override public void bindPhone() { end("bindPhone", null); }
    }

    /** Asks as ArticleActivity does and waits for the end of the answer. */
    private static Outcome ask(String ask, String prompt) throws InterruptedException {
        ChatGPTBot bot = new ChatGPTBot();
        Outcome o = new Outcome();
        ChatModelV2Data model = new ChatModelV2Data("文本改写", prompt, null);
        bot.completionsV35(bot.createNewAsk(ask, 10, model), model, o, false, false, "APP-gwxz-文本改写");
        assertTrue("no end of the answer", o.ended.await(20, TimeUnit.SECONDS));
        return o;
    }

    @Test
    public void eachAnswerOfTheServerReachesItsCallback() throws Exception {
        launchAndAgree();
        until("chat host", 10, ChatHostHelper::isSucceed);
        registerAndLogin();

        // [SUCCESS]: the lines add up, \n becomes a line break, the model's names are filtered out
        Outcome ok = ask("改写内容:ChatGPT写作课", "请改写下面的文字，保持原意：ChatGPT写作课");
        assertEquals("done", ok.how);
        assertTrue(ok.text, ok.text.contains("写作课\n") && !ok.text.toLowerCase().contains("gpt"));
        assertEquals(ok.text, ok.chunks.get(ok.chunks.size() - 1));
        assertTrue(ok.text.startsWith(ok.chunks.get(0)));
        assertFalse(NoCountHelper.getNoCount());

        // [ERROR]: its message line ends the answer as a failure
        Outcome error = ask("", "");
        assertEquals("failed", error.how);
        assertEquals("请输入要生成的内容", error.text);

        // HTTP 500: system maintenance
        StubServer.setChatMaintenance(true);
        try {
            assertEquals("maintenance", ask("改写内容:春天", "春天").how);
        } finally {
            StubServer.setChatMaintenance(false);
        }

        // [NO_COUNT] once the user's calls of the day are used up: its message, and the flag set
        Outcome last = null;
        for (int i = 0; i < 60 && (last == null || !"noCount".equals(last.how)); i++) last = ask("", "");
        assertEquals("noCount", last.how);
        assertTrue(last.text, last.text.startsWith("今日AI写作次数已用完"));
        assertTrue(NoCountHelper.getNoCount());
        registerAndLogin(); // the next [SUCCESS] clears it
        assertEquals("done", ask("改写内容:夏天", "夏天").how);
        assertFalse(NoCountHelper.getNoCount());
    }
}
