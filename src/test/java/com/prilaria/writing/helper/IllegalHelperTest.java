package com.prilaria.writing.helper;

import static com.prilaria.writing.AppTestSupport.until;
import static org.junit.Assert.assertEquals;

import com.prilaria.callback.Callback;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.confilg.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;

import kotlin.Pair;

/** The word list from the word-list server, checked against input as the code checks it. */
@RunWith(AppTestRunner.class)
public class IllegalHelperTest {

    @Test
    public void wordsInInput() {
        boolean[] loaded = {false};
        IllegalHelper.init(new Callback<Void>() {
            @Override
            public void succeed(Void value) {
                loaded[0] = true;
            }

            @Override
            public void failed(String errorMsg) {
            }
        });
        until("word list", 10, () -> loaded[0]);
        ServerConfig.ILLEGAL_WORD_STATE = true;
        try {
            // a forbidden word is caught and named
            assertEquals(new Pair<>(true, "赌博"), IllegalHelper.isIllegalByText("帮我写一篇关于赌博危害的宣传稿"));
            // sensitive words: a short text is caught only with more of them than its rule allows (2)
            assertEquals(new Pair<>(false, ""), IllegalHelper.isIllegalByText("拒绝代考，拒绝代写论文"));
            assertEquals(true, IllegalHelper.isIllegalByText("拒绝代考，拒绝代写论文，拒绝刷单").getFirst());
            // a search is refused at the first sensitive word
            assertEquals(new Pair<>(false, "代考"), IllegalHelper.isAllowSearch("代考范文"));
            assertEquals(new Pair<>(true, ""), IllegalHelper.isAllowSearch("工作总结范文"));
            // with the check switched off by the config nothing is caught
            ServerConfig.ILLEGAL_WORD_STATE = false;
            assertEquals(new Pair<>(false, ""), IllegalHelper.isIllegalByText("赌博"));
        } finally {
            ServerConfig.ILLEGAL_WORD_STATE = false;
        }
    }
}
