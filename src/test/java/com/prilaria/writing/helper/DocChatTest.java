package com.prilaria.writing.helper;

import static com.prilaria.writing.AppTestSupport.launchAndAgree;
import static com.prilaria.writing.AppTestSupport.registerAndLogin;
import static com.prilaria.writing.AppTestSupport.run;
import static com.prilaria.writing.AppTestSupport.until;
import static com.prilaria.writing.ui.fragment.FileManagerTest.find;
import static com.prilaria.writing.ui.fragment.FileManagerTest.rowOf;
import static com.prilaria.writing.ui.fragment.FileManagerTest.tap;
import static com.prilaria.writing.ui.fragment.FileManagerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.prilaria.utils.DocUtils;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.R;
import com.prilaria.writing.chat.ChatModelEnum;
import com.prilaria.writing.chat.MessageConstants;
import com.prilaria.writing.event.RefreshDocFileListEvent;
import com.prilaria.writing.event.SetChatDocFileEvent;
import com.prilaria.writing.event.SetChatDocPageEvent;
import com.prilaria.writing.model.ChatDocChatHistoryModel;
import com.prilaria.writing.model.ChatDocFirstQuestionEvent;
import com.prilaria.writing.model.ChatDocSearchResultModel;
import com.prilaria.writing.model.ChatDocUpdateFileModel;
import com.prilaria.writing.model.message.BaseMessageModel;
import com.prilaria.writing.ui.adapter.MessageAdapter;
import com.prilaria.writing.ui.fragment.ChatDocFileListFragment;
import com.prilaria.writing.user.activity.LoginActivity;
import com.prilaria.writing.user.entity.UserInfo;
import com.prilaria.writing.user.helper.UserHelper;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** Chat over documents: the user's document list on the docs service, and the chat history kept per document. */
@RunWith(AppTestRunner.class)
public class DocChatTest {

    /** Where the document chat page would take the events of the list (no screen of the app hosts it). */
    public static class ChatPage {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onPage(SetChatDocPageEvent e) {
            events.add(e.getIndex());
        }

        @Subscribe
        public void onFile(SetChatDocFileEvent e) {
            events.add(e.getModel());
        }

        @Subscribe
        public void onFirstQuestion(ChatDocFirstQuestionEvent e) {
            events.add(e.getModel().getName());
        }
    }

    @Test
    public void aUserUploadsTwoDocumentsSearchesOneOpensItAndDeletesTheOtherWithItsHistory() throws Exception {
        launchAndAgree();
        UserHelper.setUserInfo(null); // logged out (the app's settings outlive a test in this JVM)
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatDocFileListFragment list = ChatDocFileListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rows = host.findViewById(R.id.rv);
        run(200);
        assertEquals("未登录\n重试\n", text(rows));
        tap(host, "重试");
        assertEquals("请先登录\n", text(ShadowToast.getLatestToast().getView()));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        registerAndLogin();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        XWPFDocument minutes = new XWPFDocument();
        minutes.createParagraph().createRun().setText("会议决定：下周一发布新版本。");
        minutes.createParagraph().createRun().setText("预算另议。");
        File docx = new File(dir, "会议纪要.docx");
        try (FileOutputStream out = new FileOutputStream(docx)) {
            minutes.write(out);
        }
        File txt = new File(dir, "采购清单.txt");
        Files.write(txt.toPath(), "办公桌十张，椅子二十把。".getBytes(StandardCharsets.UTF_8));
        List<ChatDocUpdateFileModel> uploaded = new ArrayList<>();
        for (File f : new File[]{docx, txt}) {
            DocChatHttpHelper.upload(list, f.getName(), DocUtils.docFileToString(f.getPath()).getResult(),
                    String.valueOf(f.length()), "", r -> {
                        uploaded.add(r.getData());
                        return Unit.INSTANCE;
                    });
            until("the upload of " + f.getName(), 10, () -> uploaded.size() == Arrays.asList(docx, txt).indexOf(f) + 1);
        }
        EventBus.getDefault().post(new RefreshDocFileListEvent());
        until("both listed", 10, () -> list.getAdapter().getData().size() == 2);
        String shown = text(rows);
        rows.scrollToPosition(2);
        run(100);
        shown += text(rows);
        assertTrue(shown, shown.contains("会议纪要.docx\n已就绪，点击开始对话\n") && shown.contains("采购清单.txt\n已就绪，点击开始对话\n"));

        // the minutes are opened for chat: the page, the file and its first question go to the chat page
        ChatPage page = new ChatPage();
        EventBus.getDefault().register(page);
        rows.scrollToPosition(0);
        run(100);
        rowOf(find(rows, "会议纪要.docx")).performClick();
        EventBus.getDefault().unregister(page);
        assertEquals(Arrays.asList(1, list.getAdapter().getData().get(0), "会议纪要.docx"), page.events);
        String fileId = list.getAdapter().getData().get(0).getFileId();
        List<String> found = new ArrayList<>();
        DocChatHttpHelper.fileSearch(list, fileId, "新版本什么时候发布", r -> {
            for (ChatDocSearchResultModel m : r.getData()) found.add(m.getAnswer());
            DocChatHttpHelper.fileContent(list, fileId, c -> {
                found.add(c.getData().trim());
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        until("the search and the content", 10, () -> found.size() == 2);
        assertEquals(Arrays.asList("会议决定：下周一发布新版本。", "会议决定：下周一发布新版本。\n预算另议。"), found);

        // the list is deleted after confirmation, with the chat held about it
        ChatDocUpdateFileModel other = list.getAdapter().getData().get(1);
        MessageAdapter chat = new MessageAdapter(null);
        chat.setList(Arrays.asList(new BaseMessageModel(MessageConstants.TYPE_SEND).setMsg("有多少椅子？"),
                new BaseMessageModel(MessageConstants.TYPE_RECEIVED_DYNAMIC_MESSAGE).setMsg("二十把。")));
        DocChatHistoryHelper.INSTANCE.saveChatHistory(chat, other.getId(), ChatModelEnum.ONE_TO_ONE);
        assertEquals(2, DocChatHistoryHelper.INSTANCE.loadChatList(other.getId()).size());
        rows.scrollToPosition(2);
        run(100);
        rowOf(find(rows, "采购清单.txt")).findViewById(R.id.delete).performClick();
        run(100);
        tap(host, "确定");
        until("the deletion", 10, () -> list.getAdapter().getData().size() == 1);
        assertEquals("会议纪要.docx", list.getAdapter().getData().get(0).getName());
        assertTrue(DocChatHistoryHelper.INSTANCE.loadChatList(other.getId()).isEmpty());
        assertTrue(LitePal.where("chatid = ?", String.valueOf(other.getId())).find(ChatDocChatHistoryModel.class).isEmpty());
        list.fileList();
        until("the list from the server", 10, () -> list.getAdapter().getData().size() == 1);
    }

    @Test
    public void aChatIsKeptOnlyForItsInitialInfoOrAnsweredQuestionsAndDeletedPerDocument() {
        DocChatHistoryHelper history = DocChatHistoryHelper.INSTANCE;
        save(0, MessageConstants.TYPE_SEND, "q", MessageConstants.TYPE_RECEIVED_DYNAMIC_MESSAGE, "a");
        save(7, MessageConstants.TYPE_RECEIVED, "hello", MessageConstants.TYPE_RECEIVED_DYNAMIC_MESSAGE, "a");
        save(7, MessageConstants.TYPE_SEND, "q", MessageConstants.TYPE_RECEIVED, "plain");
        save(7, MessageConstants.TYPE_RECEIVED_DYNAMIC_MESSAGE, "a");
        assertTrue(history.loadChatList(7).isEmpty());
        assertTrue(history.loadChatList(0).isEmpty());

        save(7, MessageConstants.TYPE_RECEIVED_DOC_CHAT_FIRST, "这份文档讲了什么？");
        save(7, MessageConstants.TYPE_SEND, "预算呢？", MessageConstants.TYPE_RECEIVED_DYNAMIC_MESSAGE_BY_QUICKNESS, "另议。");
        save(8, MessageConstants.TYPE_SEND, "几张桌子？", MessageConstants.TYPE_RECEIVED_SINGLE_IMAGE, "十张。");
        List<String> seven = new ArrayList<>();
        for (BaseMessageModel m : history.loadChatList(7)) seven.add(m.getChatId() + ":" + m.getMsg());
        assertEquals(Arrays.asList("7:这份文档讲了什么？", "7:预算呢？", "7:另议。"), seven);
        assertEquals(1, LitePal.where("chatid = ?", "7").find(ChatDocChatHistoryModel.class).size());

        assertTrue(history.deleteChatList("7"));
        assertFalse(history.deleteChatList("7"));
        assertTrue(LitePal.where("chatid = ?", "7").find(ChatDocChatHistoryModel.class).isEmpty());
        assertEquals(2, history.loadChatList(8).size());
    }

    /** Saves the chat as the document chat page holds it: the given (type, message) rows. */
    private static void save(long chatId, Object... rows) {
        MessageAdapter chat = new MessageAdapter(null);
        List<BaseMessageModel> list = new ArrayList<>();
        for (int i = 0; i < rows.length; i += 2) list.add(new BaseMessageModel((Integer) rows[i]).setMsg((String) rows[i + 1]));
        chat.setList(list);
        DocChatHistoryHelper.INSTANCE.saveChatHistory(chat, chatId, ChatModelEnum.ONE_TO_ONE);
    }

    @Test
    public void thePostDataCarriesWhoAsksAndTheRequestsFields() {
        launchAndAgree();
        UserHelper.setUserInfo(null);
        JSONObject guest = JSONObject.parseObject(HttpRequestHelper.getPostDataByJson("", null));
        assertEquals(DeviceUtils.getUniqueDeviceId(), guest.getString("uid"));
        assertNull(guest.get("token"));
        assertNull(guest.get("ask"));

        UserInfo me = registerAndLogin();
        JSONObject fields = new JSONObject();
        fields.put("file_id", "f1");
        JSONObject user = JSONObject.parseObject(HttpRequestHelper.getPostDataByJson("预算呢？", fields));
        assertEquals(String.valueOf(me.getId()), user.getString("uid"));
        assertEquals(me.getAccess_token(), user.getString("token"));
        assertEquals("预算呢？", user.getString("ask"));
        assertEquals("f1", user.getString("file_id"));
        assertEquals(String.valueOf(UserHelper.getVipId()), user.getString("vt"));
    }
}
