/*
 * Runs the writing tools as a user would, starting from a freshly installed and launched
 * MainActivity. Tiles of the home grids open their forms through open. The write helper checks the
 * empty-form notice, fills the fields and waits for the generated text and its history entry. Save
 * then checks the written file. The steps depend on their order: login comes before any writing,
 * storage access is granted before the first save, and the five counted uses must be spent before
 * the limit popup is expected.
 */
package com.prilaria.writing.ui.activity;

import static com.prilaria.writing.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.MainActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.chat.helper.PromptHelper;
import com.prilaria.writing.db.DocumentWritingHistoryDb;
import com.prilaria.writing.helper.DocumentWritingCountHelper;
import com.prilaria.writing.model.ChatModelV2Data;
import com.prilaria.writing.model.plugin.history.DocumentWritingHistoryModel;
import com.prilaria.writing.ui.activity.authoring.TextRewritingActivity;
import com.prilaria.writing.ui.activity.bumph.DocumentWritingActivity;
import com.prilaria.writing.ui.activity.generate.ArticleActivity;
import com.prilaria.writing.ui.activity.generate.DocumentWritingResultActivity;
import com.prilaria.writing.ui.activity.pupil.EntrepreneurialIdeaActivity;
import com.prilaria.writing.ui.activity.pupil.InternshipReportActivity;
import com.prilaria.writing.ui.activity.pupil.ReactionBookActivity;
import com.prilaria.writing.ui.activity.teach.LessonPlanActivity;
import com.prilaria.writing.ui.activity.unit.DutyReportActivity;
import com.prilaria.writing.ui.activity.unit.ExperiencesActivity;
import com.prilaria.writing.ui.activity.unit.PersonalSpeechActivity;
import com.prilaria.writing.ui.activity.workplace.NotificationActivity;
import com.prilaria.writing.user.helper.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The writing tools as a user runs them from the home page: a form, the generated text, its history entry and saved file. */
@RunWith(AppTestRunner.class)
public class WritingToolsTest {

    @Test
    public void aToolOfEachGridWritesFromTheFilledForm() throws Exception {
        SPUtils.getInstance().clear(); // a fresh install (SPUtils keeps its preferences across test classes)
        MainActivity main = launchAndAgree();
        // Both the prompt templates and the daily limit for normal users (type 0, five uses) must
        // be loaded before any tool is tried.
        until("templates and limits", 10, () -> !PromptHelper.INSTANCE.getListModeMap().isEmpty()
                && UserHelper.getDocumentWritingCount(0) == 5);

        // not logged in: start sends the user to log in
        TextRewritingActivity rewriting = open(main, R.id.writingtoolRv, 0, "文本改写", TextRewritingActivity.class);
        // No user is logged in yet, so start shows a toast and opens the login screen instead of
        // writing.
        rewriting.findViewById(R.id.start).performClick();
        assertEquals("请先登录", toast());
        assertStarted("LoginActivity");
        registerAndLogin();

        // an empty form's notice names the field that it asks for
        Object[][] emptyForms = {{R.id.smartWritingRv, 4, "个人讲话", PersonalSpeechActivity.class, "请输入讲话人背景"},
                {R.id.necessarystudentsRv, 7, "实习报告", InternshipReportActivity.class, "请输入实习岗位"},
                {R.id.necessarystudentsRv, 10, "创新创业金点子", EntrepreneurialIdeaActivity.class, "请输入创业方向"}};
        // Each row holds a grid id, a tile position, the tile's label, its form class and the
        // notice expected when start is tapped on an empty form.
        for (Object[] f : emptyForms) {
            open(main, (Integer) f[0], (Integer) f[1], (String) f[2], (Class<? extends Activity>) f[3]).findViewById(R.id.start).performClick();
            assertEquals(f[4], toast());
        }
        // The requirement card opens its own form rather than a grid tile.
        main.findViewById(R.id.documentMaterialsLayout).performClick();
        startNext(DocumentWritingActivity.class).findViewById(R.id.start).performClick();
        assertEquals("请输入公文要求", toast());
        // each field that its label marks as required is asked for
        PersonalSpeechActivity speech = open(main, R.id.smartWritingRv, 4, "个人讲话", PersonalSpeechActivity.class);
        ((TextView) speech.findViewById(R.id.inputEdit)).setText("选调生");
        // Only the first field is filled, so the notice moves on to the second field the form
        // requires.
        speech.findViewById(R.id.start).performClick();
        assertEquals("请输入讲话场合", toast());

        // an outline tool and the material card open their screens
        DutyReportActivity duty = open(main, R.id.smartWritingRv, 0, "述职报告", DutyReportActivity.class);
        // Tapping example first lets start get past the empty-form notice, so the outline screen
        // is started.
        duty.findViewById(R.id.example).performClick();
        duty.findViewById(R.id.start).performClick();
        assertStarted("OutlineActivity");
        main.findViewById(R.id.letterDemandLayout).performClick();
        assertStarted("MaterialsWritingActivity");

        // The rewriting form left open before login is reused now that a user is logged in.
        ArticleActivity first = write(rewriting, "文本改写", "请输入原文内容", R.id.inputEdit, "春天的校园很美");
        // saving asks for all-files access on its settings page; the device has shared storage and the user grants it
        first.findViewById(R.id.save).performClick();
        // The first save has no storage access, so it shows a toast and starts the
        // all-files-access settings page.
        assertEquals("没有存储权限，请授予存储权限", toast());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Adding shared storage and granting MANAGE_EXTERNAL_STORAGE lets save(first) write its
        // file.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        save(first);
        save(write(open(main, R.id.smartWritingRv, 2, "心得体会", ExperiencesActivity.class), "心得体会", "请填写标题",
                R.id.inputEdit, "青年干部培训", R.id.input2Edit, "担当作为"));
        save(write(open(main, R.id.workplaceofficeRv, 9, "通知", NotificationActivity.class), "通知", "请输入通知主题",
                R.id.inputEdit, "消防演练", R.id.input2Edit, "周五下午三点"));
        save(write(open(main, R.id.necessarystudentsRv, 13, "读后感", ReactionBookActivity.class), "读后感", "请输入书名",
                R.id.inputEdit, "围城", R.id.input2Edit, "婚姻与人生"));
        save(write(open(main, R.id.teachingAssistantRv, 0, "教案", LessonPlanActivity.class), "教案", "请输入课程名称",
                R.id.inputEdit, "小数的加法", R.id.input2Edit, "四年级", R.id.input3Edit, "数学", R.id.input4Edit, "分组练习"));
        // Five texts were generated (rewriting, experiences, notification, reading notes, lesson
        // plan), and each one counted once.
        assertEquals(5, DocumentWritingCountHelper.getCount());

        // a failed answer is told, and neither counted nor kept
        int kept = DocumentWritingHistoryDb.INSTANCE.read().size();
        // The result screen is started directly with empty inputs, and this test expects that to
        // produce the failure dialog.
        ArticleActivity.Companion.start(main, "文本改写", "", new ChatModelV2Data("文本改写", "", null), "", "", "", "", "", "");
        startNext(ArticleActivity.class);
        until("the failure told", 20, () -> dialogText("生成公文写作失败，请重试") != null);
        // The failure left both the day's count and the history size unchanged.
        assertEquals(5, DocumentWritingCountHelper.getCount());
        assertEquals(kept, DocumentWritingHistoryDb.INSTANCE.read().size());
        // Dismissed so later dialogText calls do not find this dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();

        // the day's five uses are spent: the requirement card's form stops at the limit
        main.findViewById(R.id.documentMaterialsLayout).performClick();
        // With five of five uses spent, start shows the limit popup and starts no screen.
        DocumentWritingActivity doc = startNext(DocumentWritingActivity.class);
        doc.findViewById(R.id.example).performClick();
        doc.findViewById(R.id.start).performClick();
        run(100);
        assertNotNull(dialogText("普通用户每日可使用5次公文写作"));
        // getNextStartedActivity takes the queued intent, so null here means start opened nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the requirement-and-material result screen keeps its answer in the history
        DocumentWritingResultActivity.Companion.start(main, "撰写会议纪要", "周一例会");
        startNext(DocumentWritingResultActivity.class);
        until("the result's history entry", 20, () -> DocumentWritingHistoryDb.INSTANCE.read().stream()
                .anyMatch(m -> "撰写会议纪要".equals(m.getBefore1()) && m.getAfter().contains("撰写会议纪要")));
    }

    /** Taps the tile of a home grid, checking its label, and opens the form it starts. */
    private static <T extends Activity> T open(MainActivity main, int grid, int position, String label, Class<T> form) {
        // A RecyclerView binds its rows only after measure and layout, so the grid is laid out
        // 1080 wide and up to 4000 tall before the holder is looked up.
        RecyclerView rv = main.findViewById(grid);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // This returns null for a position that is not laid out, which fails the test here.
        View tile = rv.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(label, ((TextView) tile.findViewById(R.id.title)).getText().toString());
        tile.performClick();
        return startNext(form);
    }

    /** Start on the empty form, then on the filled one: the generated text with the inputs, and its history entry. */
    private static ArticleActivity write(Activity form, String title, String emptyToast, Object... inputs) {
        // The first tap, on the still-empty form, must show the given notice.
        form.findViewById(R.id.start).performClick();
        assertEquals(emptyToast, toast());
        // inputs alternates a view id and the text for it, so the loop steps by 2 and sets each
        // field.
        for (int i = 0; i < inputs.length; i += 2) ((TextView) form.findViewById((Integer) inputs[i])).setText((String) inputs[i + 1]);
        form.findViewById(R.id.start).performClick();
        ArticleActivity article = startNext(ArticleActivity.class);
        assertEquals(title, ((TextView) article.findViewById(R.id.title)).getText().toString());
        // The history entry is found by tool title and by the first input's text, which is
        // inputs[1].
        until(title + " history", 20, () -> entry(title, (String) inputs[1]) != null);
        run(200);
        String text = ((TextView) article.findViewById(R.id.inputEdit)).getText().toString();
        // Each input text, at the odd indexes, must appear in the generated text.
        for (int i = 1; i < inputs.length; i += 2) assertTrue(title + ": " + text, text.contains((String) inputs[i]));
        // The stored answer must equal exactly what the editor shows.
        assertEquals(text, entry(title, (String) inputs[1]).getAfter());
        return article;
    }

    /** Save writes the editor's text to the .txt file whose path the confirmation shows. */
    private static void save(ArticleActivity article) throws Exception {
        // The editor's text is read before saving so it can be compared with the file.
        String text = ((TextView) article.findViewById(R.id.inputEdit)).getText().toString();
        article.findViewById(R.id.save).performClick();
        String saved = dialogText("保存成功，保存路径为：");
        assertNotNull(saved);
        // The path starts just after the full-width colon in the confirmation, and the file is
        // read as UTF-8.
        assertEquals(text, new String(Files.readAllBytes(Paths.get(saved.substring(saved.indexOf('：') + 1))), StandardCharsets.UTF_8));
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
    }

    /**
     * Scans the whole history and returns the first entry whose title and text1 both match, or
     * null when none does.
     */
    private static DocumentWritingHistoryModel entry(String title, String input) {
        for (DocumentWritingHistoryModel m : DocumentWritingHistoryDb.INSTANCE.read()) {
            if (title.equals(m.getTitle()) && input.equals(m.getText1())) return m;
        }
        return null;
    }

    private static void assertStarted(String activity) {
        // This takes the next queued started intent, so each call checks the next screen started
        // since the last check.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Matching on "." plus the name means a class whose name only ends in the same letters
        // does not pass; the message shows the intent, or null.
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith("." + activity));
    }

    private static String toast() {
        // Pending work runs first so a toast posted by the click has been shown.
        run(50);
        Toast t = ShadowToast.getLatestToast();
        // A toast without a custom view gives its text directly through the shadow.
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        View v = t.getView();
        // A custom toast view is either the TextView itself or a layout holding
        // android.R.id.message.
        return ((TextView) (v instanceof TextView ? v : v.findViewById(android.R.id.message))).getText().toString();
    }

    /** The text on a shown dialog or popup that contains the given part. */
    private static String dialogText(String part) {
        // Dialogs that are closed are skipped, so dismissed ones from earlier steps do not match.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                String s = find(d.getWindow().getDecorView(), part);
                if (s != null) return s;
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order that returns the whole text of the first TextView
     * containing part, or null.
     */
    private static String find(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = find(((ViewGroup) v).getChildAt(i), part);
                if (s != null) return s;
            }
        }
        return null;
    }
}
