/*
 * Starts as a fresh install, registers, and checks that the history tab first shows its empty
 * state. It then generates twice from the home page's second grid, rewriting before abbreviation,
 * and expects both rows listed with the later generation first, in the same order read() returns.
 * Each row's popup either shows the generated text or reopens the tool's form refilled from the
 * entry, and the delete control removes one entry from both the list and DocumentWritingHistoryDb.
 * The helpers lay views out by hand so that RecyclerView holders exist, and search popups by exact
 * text.
 */
package com.prilaria.writing.ui.fragment.homepage;

import static com.prilaria.writing.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.MainActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.db.DocumentWritingHistoryDb;
import com.prilaria.writing.model.plugin.history.DocumentWritingHistoryModel;
import com.prilaria.writing.ui.activity.authoring.TextAbbreviationActivity;
import com.prilaria.writing.ui.activity.authoring.TextRewritingActivity;
import com.prilaria.writing.ui.activity.generate.ArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The history tab: empty state, two generations from the home page listed newest first, opened, one deleted. */
@RunWith(AppTestRunner.class)
public class HistoryTabTest {

    @Test
    public void generationsAreListedOpenedAndDeleted() {
        SPUtils.getInstance().clear(); // a fresh install: SPUtils keeps its preferences from earlier tests
        MainActivity main = launchAndAgree();
        registerAndLogin();
        View historyTab = main.findViewById(R.id.item_model);
        // The tab's page may not be attached on the first click, so the click is repeated until
        // srl exists.
        until("the history tab", 10, () -> {
            historyTab.performClick();
            return main.findViewById(R.id.srl) != null;
        });
        until("the empty state", 5, () -> shows(main.findViewById(R.id.rv), "暂无数据"));

        main.findViewById(R.id.item_home).performClick();
        run(300);
        // Grid item 0 opens rewriting and item 4 opens abbreviation; the history count is expected
        // to reach 1, then 2.
        generate(main, 0, TextRewritingActivity.class, 1);
        generate(main, 4, TextAbbreviationActivity.class, 2);
        List<DocumentWritingHistoryModel> stored = DocumentWritingHistoryDb.INSTANCE.read();
        // read() lists the later generation first.
        assertEquals("文本缩写", stored.get(0).getTitle());

        historyTab.performClick();
        until("both entries listed", 5, () -> main.findViewById(R.id.srl) != null
                && ((RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        RecyclerView rv = main.findViewById(R.id.rv);
        // Without a layout pass, the rows have no holders to read.
        layout(rv);
        assertEquals("文本缩写:", text(rv, 0, R.id.before1));
        assertEquals("文本改写:", text(rv, 1, R.id.before1));

        // each entry opens its generated text ("生成记录")
        for (int i = 0; i < 2; i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.contentLayout).performClick();
            run(200);
            textInDialogs("生成记录").performClick();
            run(300);
            View preview = inDialogs(R.id.fullContent).getRootView();
            assertEquals(stored.get(i).getTitle(), ((TextView) preview.findViewById(R.id.titleinfo)).getText().toString());
            assertEquals(stored.get(i).getAfter(), ((TextView) preview.findViewById(R.id.fullContent)).getText().toString());
            preview.findViewById(R.id.close).performClick();
            run(300);
        }
        // "创作记录" re-opens the tool's form, refilled from the entry
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contentLayout).performClick();
        run(200);
        textInDialogs("创作记录").performClick();
        TextRewritingActivity form = startNext(TextRewritingActivity.class);
        run(700);
        assertEquals(stored.get(1).getText1(), ((TextView) form.findViewById(R.id.inputEdit)).getText().toString());
        form.finish();

        // The delete control of row 0 removes the abbreviation entry, with no confirmation
        // pressed.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rightLayout).performClick();
        run(300);
        layout(rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("文本改写:", text(rv, 0, R.id.before1));
        List<DocumentWritingHistoryModel> left = DocumentWritingHistoryDb.INSTANCE.read();
        assertEquals(1, left.size());
        assertEquals("文本改写", left.get(0).getTitle());
    }

    /** Opens a writing tool of the home page's second grid, fills its example, and lets the result screen generate. */
    private static <T extends android.app.Activity> void generate(MainActivity main, int item, Class<T> tool, int stored) {
        // Waits until the history count equals stored, with a limit of 20, so each call adds
        // exactly one entry.
        RecyclerView grid = main.findViewById(R.id.writingtoolRv);
        layout(grid);
        grid.findViewHolderForAdapterPosition(item).itemView.performClick();
        T form = startNext(tool);
        form.findViewById(R.id.example).performClick();
        form.findViewById(R.id.start).performClick();
        ArticleActivity result = startNext(ArticleActivity.class);
        until("history entry " + stored, 20, () -> DocumentWritingHistoryDb.INSTANCE.read().size() == stored);
        result.finish();
        form.finish();
        run(50); // the entries' times differ
    }

    /**
     * Width is exactly 1080 and height is at most 1920; the view is laid out at its measured
     * height.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /**
     * The row must already be laid out, or its holder is null.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Unlike find, this checks no visibility; a null view yields false, and only an exact text
     * match counts.
     */
    private static boolean shows(View v, String text) {
        if (v == null) return false;
        if (v instanceof TextView) return text.contentEquals(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Fails the test when no showing popup holds that text.
     */
    private static View textInDialogs(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                View found = find(d.getWindow().getDecorView(), text);
                if (found != null) return found;
            }
        }
        throw new AssertionError("no popup shows " + text);
    }

    /**
     * Returns the first TextView, depth-first, whose text equals the given text, or null if there
     * is none.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
