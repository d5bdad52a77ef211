/*
 * Covers chat over documents at three levels: a walk from the home card through login, uploading a
 * .docx and a .txt in the file picker, asking each a question and deleting one; then the rules by
 * which DocChatHistoryHelper saves, loads and deletes a chat per chat id; then the JSON that
 * HttpRequestHelper builds for a request. The walk reuses FileManagerTest's helpers to find views
 * by their text and the rows around them. A document's row is found through the list fragment's
 * adapter data and scrolled into view before its views are read.
 */
package com.prilaria.writing.helper;

import static com.prilaria.writing.AppTestSupport.latestToast;
import static com.prilaria.writing.AppTestSupport.launchAndAgree;
import static com.prilaria.writing.AppTestSupport.registerAndLogin;
import static com.prilaria.writing.AppTestSupport.run;
import static com.prilaria.writing.AppTestSupport.startNext;
import static com.prilaria.writing.AppTestSupport.until;
import static com.prilaria.writing.ui.fragment.FileManagerTest.find;
import static com.prilaria.writing.ui.fragment.FileManagerTest.rowOf;
import static com.prilaria.writing.ui.fragment.FileManagerTest.sharedStorage;
import static com.prilaria.writing.ui.fragment.FileManagerTest.tap;
import static com.prilaria.writing.ui.fragment.FileManagerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.MainActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.chat.ChatModelEnum;
import com.prilaria.writing.chat.MessageConstants;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.model.ChatDocChatHistoryModel;
import com.prilaria.writing.model.ChatDocUpdateFileModel;
import com.prilaria.writing.model.message.BaseMessageModel;
import com.prilaria.writing.ui.activity.ChatDocActivity;
import com.prilaria.writing.ui.activity.FileManagerSelectActivity;
import com.prilaria.writing.ui.adapter.MessageAdapter;
import com.prilaria.writing.ui.fragment.ChatDocFileListFragment;
import com.prilaria.writing.user.activity.LoginActivity;
import com.prilaria.writing.user.entity.UserInfo;
import com.prilaria.writing.user.helper.UserHelper;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Chat over documents: the user's document list on the docs service, and the chat history kept per document. */
@RunWith(AppTestRunner.class)
public class DocChatTest {

    @Test
    public void aUserUploadsTwoDocumentsAsksOneAboutItsContentAndDeletesTheOtherWithItsHistory() throws Exception {
        sharedStorage(true);
        MainActivity main = launchAndAgree();
        // Clears the login, since a user saved by an earlier test would still be present.
        UserHelper.setUserInfo(null); // logged out (the app's settings outlive a test in this JVM)
        File download = new File(LocalConfig.SD_PATH, "Download");
        download.mkdirs();
        // A Word document built with POI, two paragraphs, so the reader has to return both, in
        // order.
        XWPFDocument minutes = new XWPFDocument();
        minutes.createParagraph().createRun().setText("会议决定：下周一发布新版本。");
        minutes.createParagraph().createRun().setText("预算另议。");
        try (FileOutputStream out = new FileOutputStream(new File(download, "会议纪要.docx"))) {
            minutes.write(out);
        }
        // A text file of two lines; the question asked later expects only its second line back as
        // the matching passage.
        Files.write(new File(download, "采购清单.txt").toPath(), "办公桌十张，椅子二十把。\n打印纸五箱，下周送达。".getBytes(StandardCharsets.UTF_8));

        // the home page's card opens the document list; an upload asks for login first
        main.findViewById(R.id.chatDocLayout).performClick();
        ChatDocActivity chat = startNext(ChatDocActivity.class);
        run(200);
        // Without a login the list holds only the not-logged-in row with its retry.
        assertEquals("未登录\n重试\n", text(chat.findViewById(R.id.rv)));
        chat.findViewById(R.id.upload).performClick();
        assertEquals("请先登录", latestToast());
        startNext(LoginActivity.class);

        // logged in, the user uploads both documents, chosen in the file screens
        registerAndLogin();
        for (String name : new String[]{"会议纪要.docx", "采购清单.txt"}) {
            chat.findViewById(R.id.upload).performClick();
            FileManagerSelectActivity picker = startNext(FileManagerSelectActivity.class);
            until(name + " in the picker", 10, () -> find(picker.getWindow().getDecorView(), name) != null);
            rowOf(find(picker.getWindow().getDecorView(), name)).performClick();
            until("the upload of " + name, 10, () -> "上传成功".equals(latestToast()) && row(chat, name) != null);
            // Clears the toasts so the next upload's wait cannot match the previous upload's
            // success toast.
            ShadowToast.reset();
        }
        assertEquals("会议纪要.docx\n已就绪，点击开始对话\n删除\n", text(row(chat, "会议纪要.docx")));
        assertEquals("采购清单.txt\n已就绪，点击开始对话\n删除\n", text(row(chat, "采购清单.txt")));

        // the minutes open with their content; a question finds its passage
        row(chat, "会议纪要.docx").performClick();
        TextView page = chat.findViewById(R.id.content);
        until("the content", 10, () -> page.getText().toString().trim().equals("会议决定：下周一发布新版本。\n预算另议。"));
        assertEquals("会议纪要.docx\n", text(chat.findViewById(R.id.title)));
        ((EditText) chat.findViewById(R.id.inputEdit)).setText("新版本什么时候发布");
        chat.findViewById(R.id.start).performClick();
        // The answer is appended after a blank line: the question, then the passage of the
        // document that holds the answer.
        until("the answer", 10, () -> page.getText().toString().endsWith("\n\n问：新版本什么时候发布\n\n会议决定：下周一发布新版本。"));
        // The first data item is taken as the minutes; its three stored messages are the opening
        // info, the question and the answer.
        long minutesId = list(chat).getAdapter().getData().get(0).getId();
        assertEquals(3, DocChatHistoryHelper.INSTANCE.loadChatList(minutesId).size());

        // the list opened again, the other document is opened, then deleted after confirmation, its history with it
        chat.findViewById(R.id.home).performClick();
        // Going home hides the document's content area and shows the list again.
        assertEquals(View.GONE, chat.findViewById(R.id.docLayout).getVisibility());
        ChatDocUpdateFileModel other = list(chat).getAdapter().getData().get(1);
        row(chat, "采购清单.txt").performClick();
        until("its content", 10, () -> page.getText().toString().trim().equals("办公桌十张，椅子二十把。\n打印纸五箱，下周送达。"));
        ((EditText) chat.findViewById(R.id.inputEdit)).setText("打印纸什么时候送达"); // its lines stay passages of their own
        chat.findViewById(R.id.start).performClick();
        until("the answer", 10, () -> page.getText().toString().endsWith("\n\n问：打印纸什么时候送达\n\n打印纸五箱，下周送达。"));
        // Same rule for the second document: info, question and answer make three messages.
        assertEquals(3, DocChatHistoryHelper.INSTANCE.loadChatList(other.getId()).size());
        chat.onBackPressed();
        row(chat, "采购清单.txt").findViewById(R.id.delete).performClick();
        run(100);
        tap(chat, "确定");
        // The delete waits for the confirm dialog, so the list drops to one entry only after the
        // tap on confirm.
        until("the deletion", 10, () -> list(chat).getAdapter().getData().size() == 1);
        assertTrue(DocChatHistoryHelper.INSTANCE.loadChatList(other.getId()).isEmpty());
        // The rows for that chat id are gone from the table too, not only from what the helper
        // loads.
        assertTrue(LitePal.where("chatid = ?", String.valueOf(other.getId())).find(ChatDocChatHistoryModel.class).isEmpty());
        // The minutes' history is untouched by the other document's delete.
        assertEquals(3, DocChatHistoryHelper.INSTANCE.loadChatList(minutesId).size());
        list(chat).fileList();
        // Reloading from the server still gives one entry, so the delete reached the docs service
        // as well.
        until("the list from the server", 10, () -> list(chat).getAdapter().getData().size() == 1);
    }

    /** The list's row of that document, scrolled into view, or null. */
    private static View row(ChatDocActivity chat, String name) {
        // The list's positions run one ahead of its data, so data index i is scrolled as position
        // i + 1 before its row is looked up; null when no entry has that name.
        List<ChatDocUpdateFileModel> data = list(chat).getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName().equals(name)) {
                ((RecyclerView) chat.findViewById(R.id.rv)).scrollToPosition(i + 1);
                run(100);
                return rowOf(find(chat.findViewById(R.id.rv), name));
            }
        }
        return null;
    }

    private static ChatDocFileListFragment list(ChatDocActivity chat) {
        // The cast assumes the container holds the list fragment, which the walk expects whenever
        // it calls this.
        return (ChatDocFileListFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void aChatIsKeptOnlyForItsInitialInfoOrAnsweredQuestionsAndDeletedPerDocument() {
        DocChatHistoryHelper history = DocChatHistoryHelper.INSTANCE;
        // None of these four is kept: chat id 0, a plain greeting before an answer, a question
        // answered only by a plain message, and an answer with no question; so both loads come
        // back empty.
        save(0, MessageConstants.TYPE_SEND, "q", MessageConstants.TYPE_RECEIVED_DYNAMIC_MESSAGE, "a");
        save(7, MessageConstants.TYPE_RECEIVED, "hello", MessageConstants.TYPE_RECEIVED_DYNAMIC_MESSAGE, "a");
        save(7, MessageConstants.TYPE_SEND, "q", MessageConstants.TYPE_RECEIVED, "plain");
        save(7, MessageConstants.TYPE_RECEIVED_DYNAMIC_MESSAGE, "a");
        assertTrue(history.loadChatList(7).isEmpty());
        assertTrue(history.loadChatList(0).isEmpty());

        // Opening info alone is kept for chat 7.
        save(7, MessageConstants.TYPE_RECEIVED_DOC_CHAT_FIRST, "这份文档讲了什么？");
        save(7, MessageConstants.TYPE_SEND, "预算呢？", MessageConstants.TYPE_RECEIVED_DYNAMIC_MESSAGE_BY_QUICKNESS, "另议。");
        // An image answer also counts, so chat 8 keeps its question and answer.
        save(8, MessageConstants.TYPE_SEND, "几张桌子？", MessageConstants.TYPE_RECEIVED_SINGLE_IMAGE, "十张。");
        List<String> seven = new ArrayList<>();
        for (BaseMessageModel m : history.loadChatList(7)) seven.add(m.getChatId() + ":" + m.getMsg());
        assertEquals(Arrays.asList("7:这份文档讲了什么？", "7:预算呢？", "7:另议。"), seven);
        // Two saves for chat 7 end as one stored row, whose load gives the info, then the question
        // and answer, in that order.
        assertEquals(1, LitePal.where("chatid = ?", "7").find(ChatDocChatHistoryModel.class).size());

        // Delete is true when rows were removed and false on the second call, and chat 8 is left
        // alone.
        assertTrue(history.deleteChatList("7"));
        assertFalse(history.deleteChatList("7"));
        assertTrue(LitePal.where("chatid = ?", "7").find(ChatDocChatHistoryModel.class).isEmpty());
        assertEquals(2, history.loadChatList(8).size());
    }

    /** Saves the chat as the document chat page holds it: the given (type, message) rows. */
    private static void save(long chatId, Object... rows) {
        MessageAdapter chat = new MessageAdapter(null);
        List<BaseMessageModel> list = new ArrayList<>();
        // The rows alternate an Integer type and a String message; an odd count overruns the array
        // on its last pair.
        for (int i = 0; i < rows.length; i += 2) list.add(new BaseMessageModel((Integer) rows[i]).setMsg((String) rows[i + 1]));
        chat.setList(list);
        DocChatHistoryHelper.INSTANCE.saveChatHistory(chat, chatId, ChatModelEnum.ONE_TO_ONE);
    }

    @Test
    public void thePostDataCarriesWhoAsksAndTheRequestsFields() {
        launchAndAgree();
        UserHelper.setUserInfo(null);
        // As a guest the uid is the device id, and with an empty ask and no fields neither token
        // nor ask is put in.
        JSONObject guest = JSONObject.parseObject(HttpRequestHelper.getPostDataByJson("", null));
        assertEquals(DeviceUtils.getUniqueDeviceId(), guest.getString("uid"));
        assertNull(guest.get("token"));
        assertNull(guest.get("ask"));

        UserInfo me = registerAndLogin();
        JSONObject fields = new JSONObject();
        fields.put("file_id", "f1");
        // Logged in, the uid is the user's id, the token and ask are put in, the given fields sit
        // at the top level and vt holds the vip id.
        JSONObject user = JSONObject.parseObject(HttpRequestHelper.getPostDataByJson("预算呢？", fields));
        assertEquals(String.valueOf(me.getId()), user.getString("uid"));
        assertEquals(me.getAccess_token(), user.getString("token"));
        assertEquals("预算呢？", user.getString("ask"));
        assertEquals("f1", user.getString("file_id"));
        assertEquals(String.valueOf(UserHelper.getVipId()), user.getString("vt"));
    }
}
