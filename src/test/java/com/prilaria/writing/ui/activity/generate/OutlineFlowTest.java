/*
 * Drives the outline-then-essay writing tools through Robolectric, with each test starting from a
 * freshly registered, logged-in user. The first test goes from the home grid's first item through
 * the form's empty-field check, the streamed outline, a hand-edited outline, the essay, its
 * history entry and the saved file. The second opens the outline screen directly, checks which
 * outlines it refuses, and checks how an accepted one is split into sections. Progress is read
 * from DocumentWritingCountHelper's count, which is 1 after the outline and 2 after the essay, and
 * from the last row that DocumentWritingHistoryDb returns.
 */
package com.prilaria.writing.ui.activity.generate;

import static com.prilaria.writing.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.MainActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.db.DocumentWritingHistoryDb;
import com.prilaria.writing.helper.DocumentWritingCountHelper;
import com.prilaria.writing.model.ChatModelV2Data;
import com.prilaria.writing.model.plugin.history.DocumentWritingHistoryModel;
import com.prilaria.writing.ui.activity.unit.DutyReportActivity;
import com.prilaria.writing.user.helper.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The two-step writing tools: a form, the outline streamed for it, and the essay written from the (edited) outline. */
@RunWith(AppTestRunner.class)
public class OutlineFlowTest {
    /**
     * The activity launched and agreed to in setup; every screen the tests open is started from
     * it.
     */
    private MainActivity main;

    @Before
    public void loggedInUser() {
        SPUtils.getInstance().clear(); // the app's preferences outlive a test in this JVM: start as a fresh install
        main = launchAndAgree();
        // Registration waits until the server config has supplied a document-writing count above
        // zero for index 0, with a limit of 15.
        until("the server config", 15, () -> UserHelper.getDocumentWritingCount(0) > 0);
        registerAndLogin();
        // Lets the login's pending work run before login is asserted.
        run(500);
        assertTrue(UserHelper.isLogin());
    }

    @Test
    public void dutyReportFromTheHomeGridGivesAnOutlineThenAnEssayKeptInHistoryAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An external dir and all-files access let the save at the end of the test write to shared
        // storage.
        ShadowEnvironment.addExternalDir("external-cache");
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        RecyclerView grid = main.findViewById(R.id.smartWritingRv);
        // The grid is measured and laid out by hand at 1080 wide so that
        // findViewHolderForAdapterPosition(0) returns a bound holder instead of null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick(); // 述职报告
        DutyReportActivity form = startNext(DutyReportActivity.class);
        // Start pressed with the work background still empty must be refused with a toast.
        form.findViewById(R.id.start).performClick();
        assertEquals("请填写工作背景", latestToast());

        ((TextView) form.findViewById(R.id.inputEdit)).setText("区融媒中心主任张三");
        form.findViewById(R.id.example).performClick(); // fills the period and the key points
        form.findViewById(R.id.start).performClick();
        OutlineActivity outline = startNext(OutlineActivity.class);
        TextView outlineEdit = outline.findViewById(R.id.outlineEdit);
        // The outline arrives as a stream, so the edit box is read only after the count reaches 1.
        until("the outline", 15, () -> DocumentWritingCountHelper.getCount() == 1);
        String text = outlineEdit.getText().toString();
        // The outline's first line is "# " plus the background, followed by "##" sections and
        // "###" points.
        assertTrue(text, text.startsWith("# 工作背景区融媒中心主任张三\n## 一、写作周期\n### （一）季报"));
        assertTrue(text, text.contains("### （三）新媒体宣传"));

        // The regex has no multiline flag and "." stops at a newline, so only the first title line
        // is replaced; a fourth section with one point is then appended.
        outlineEdit.setText(text.replaceFirst("^# .*", "# 融媒中心年度述职") + "\n## 四、融媒阵地建设\n### （一）县级融媒矩阵");
        outline.findViewById(R.id.start).performClick();
        OutlineEssayActivity essay = startNext(OutlineEssayActivity.class);
        until("the essay", 15, () -> DocumentWritingCountHelper.getCount() == 2);
        String body = ((TextView) essay.findViewById(R.id.outlineEdit)).getText().toString();
        assertEquals("述职报告", ((TextView) essay.findViewById(R.id.title)).getText().toString());
        // The essay drops the title's "#" marker and writes a paragraph under the appended
        // section, so both edits reach the essay.
        assertTrue(body, body.startsWith("融媒中心年度述职\n") && body.contains("四、融媒阵地建设\n围绕“融媒阵地建设”"));

        DocumentWritingHistoryModel entry = latestHistory();
        assertEquals("述职报告", entry.getTitle());
        // text1 keeps the typed background and text2 keeps the period that the example button
        // filled in.
        assertEquals("区融媒中心主任张三|季报", entry.getText1() + "|" + entry.getText2());
        assertEquals(body, entry.getAfter());

        File dir = new File(LocalConfig.DOCUMENT_WRITING_SAVE_PATH);
        // Names already in the save folder are noted first, so only the file this save creates is
        // matched; a folder that does not exist counts as empty.
        java.util.List<String> before = java.util.Arrays.asList(dir.list() == null ? new String[0] : dir.list());
        essay.findViewById(R.id.save).performClick();
        File[] saved = dir.listFiles((d, n) -> n.startsWith("述职报告") && !before.contains(n));
        assertEquals(1, saved.length);
        // The saved file holds exactly the essay body, read as UTF-8.
        assertEquals(body, new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void anOutlineNeedsATitleAndSectionsAndIsSplitIntoSections() {
        // Skips the form and opens the outline screen with a prompt built by DutyReportOutline.
        OutlineActivity.Companion.start(main, "述职报告", "工作背景甲", ChatModelV2Data.DutyReportOutline("甲", "月报", "乙"), "甲", "月报", "乙", "", "", "");
        OutlineActivity outline = startNext(OutlineActivity.class);
        TextView outlineEdit = outline.findViewById(R.id.outlineEdit);
        until("the outline", 15, () -> DocumentWritingCountHelper.getCount() == 1);

        // Each pair is an outline and the toast it must give: empty text, no "#" title, a title
        // with only "###" points, and "#" without a following space, which does not count as a
        // title.
        String[][] refused = {{"", "大纲内容不能为空，请先生成大纲"}, {"## 一、甲\n### 乙", "大纲内容格式不正确，请重新生成"},
                {"# 报告\n### 只有要点", "大纲内容格式不正确，请重新生成"}, {"#报告\n## 甲方案", "大纲内容格式不正确，请重新生成"}};
        for (String[] c : refused) {
            // Cleared so that latestToast sees only the toast from this click.
            ShadowToast.reset();
            outlineEdit.setText(c[0]);
            outline.findViewById(R.id.start).performClick();
            assertEquals(c[0], c[1], latestToast());
            // A refused outline starts no screen.
            assertNull(c[0], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }

        // points before the first section are dropped; a repeated section starts over in its first place
        outlineEdit.setText("  # 报告 \n### 孤立要点\n## 甲方案\n### 甲一\n## 乙方案\n## 甲方案\n### 甲二\n#### 更深一层");
        outline.findViewById(R.id.start).performClick();
        startNext(OutlineEssayActivity.class);
        until("the essay", 15, () -> DocumentWritingCountHelper.getCount() == 2);
        // before1 holds the request sent for the essay, with the sections written as a list whose
        // lines end in " \n".
        String ask = latestHistory().getBefore1();
        assertTrue(ask, ask.contains("提纲：[## 甲方案 \n### 甲二 \n, ## 乙方案 \n]写作要求"));
    }

    /**
     * Takes the last row that read() returns; the list must not be empty.
     */
    private static DocumentWritingHistoryModel latestHistory() {
        java.util.List<DocumentWritingHistoryModel> all = DocumentWritingHistoryDb.INSTANCE.read();
        return all.get(all.size() - 1);
    }

    /** The text of the last toast (Toaster shows it in a styled view). */
    private static String latestToast() {
        // Lets a toast posted by the click show before it is read.
        run(50);
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast with no custom view carries plain text; a styled one is read from its view,
        // which is either the TextView itself or its android.R.id.message child.
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        View v = t.getView();
        TextView tv = v instanceof TextView ? (TextView) v : v.findViewById(android.R.id.message);
        return tv.getText().toString();
    }
}
