/*
 * Tests the file-picker screens against real files on Robolectric shared storage. Each test first
 * calls sharedStorage, which wipes and recreates LocalConfig.SD_PATH, points external storage at
 * it, registers MediaIndex under the "media" authority and sets all-files access. The first test
 * creates documents and audio, then goes through type tabs, search, previews, a folder, a pick,
 * the recent list and the audio popup. The second test starts with access denied, grants it
 * through the settings round trip, and checks that recreated picker and folder screens still list
 * files and deliver picks. The static helpers read and tap views by their visible text.
 */
package com.prilaria.writing.ui.fragment;

import static com.prilaria.writing.AppTestSupport.inDialogs;
import static com.prilaria.writing.AppTestSupport.launchAndAgree;
import static com.prilaria.writing.AppTestSupport.run;
import static com.prilaria.writing.AppTestSupport.startNext;
import static com.prilaria.writing.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.MainActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.confilg.ServerConfig;
import com.prilaria.writing.helper.ChatHelperJava;
import com.prilaria.writing.helper.FileHelper;
import com.prilaria.writing.helper.PermissionsHelper;
import com.prilaria.writing.ui.activity.DocFilePreviewActivity;
import com.prilaria.writing.ui.activity.FileManagerSelectActivity;
import com.prilaria.writing.ui.activity.FolderActivity;
import com.prilaria.writing.ui.activity.bumph.MaterialsWritingActivity;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

/** The file screens as the material-writing tool opens them, with files made for the run on shared storage. */
@RunWith(AppTestRunner.class)
public class FileManagerTest {

    /**
     * The device's media index, which Robolectric has not: the files on shared storage whose path is
     * LIKE one of the query's "%.suffix" arguments, oldest first, as MediaStoreUtils asks for them.
     */
    public static class MediaIndex extends ContentProvider {
        /**
         * Selection and sort are ignored: rows come from walking the external storage directory
         * against the suffix patterns in args. Each projected column is filled from the file:
         * "_data" gets the path, "_size" the length, "title" the name, and any other column gets
         * lastModified in seconds; for example, 65000 ms becomes 65.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<File> found = new ArrayList<>();
            walk(Environment.getExternalStorageDirectory(), args, found);
            // Oldest file first, by modification time.
            found.sort(Comparator.comparingLong(File::lastModified));
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : found) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    String c = projection[i];
                    row[i] = c.equals("_data") ? f.getPath() : c.equals("_size") ? f.length()
                            : c.equals("title") ? f.getName() : f.lastModified() / 1000;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Recurses into every directory. For an argument like "%.pdf", substring(1) gives ".pdf",
         * which is compared with the lower-cased file name, so upper-case names match too. A
         * directory that cannot be listed is treated as empty.
         */
        private static void walk(File dir, String[] args, List<File> out) {
            File[] children = dir.listFiles();
            for (File f : children == null ? new File[0] : children) {
                if (f.isDirectory()) walk(f, args, out);
                for (String a : args) {
                    if (f.isFile() && f.getName().toLowerCase(Locale.ROOT).endsWith(a.substring(1))) out.add(f);
                }
            }
        }

        /**
         * Only query does any work; the other operations return nothing, and onCreate returns true
         * so the provider loads.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Empty shared storage with its media index, kept where the app's save paths (static, set once
     * per JVM) were first put; with access, all-files access granted as on the settings page.
     */
    public static void sharedStorage(boolean access) throws IOException {
        File root = new File(LocalConfig.SD_PATH);
        if (root.exists()) {
            try (Stream<Path> all = Files.walk(root.toPath())) {
                // Reverse path order deletes children before their parents, so every directory is
                // already empty when it is removed.
                all.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        root.mkdirs();
        // Environment and MediaIndex now both see this same tree.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.addExternalDir("external-cache");
        Robolectric.setupContentProvider(MediaIndex.class, "media");
        allFilesAccess(access);
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app-op for the app's uid: MODE_ALLOWED when granted,
     * MODE_ERRORED otherwise.
     */
    static void allFilesAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void theRunsFilesAreListedByTypeFoundPreviewedPickedAndRecent() throws Exception {
        sharedStorage(true);
        MainActivity main = launchAndAgree();
        // a .txt saved as the writing tools save theirs, then shared through the app's file provider
        ChatHelperJava.save(main, "本周完成了三项工作", LocalConfig.TEXT_SAVE_PATH, "周报草稿.txt", true, null);
        // Confirms the dialog after the save; the started activity wraps the share intent in
        // EXTRA_INTENT.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent shared = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The URI is decoded so the non-ASCII file name compares as text; the path lies under
        // "external/" plus BASE_NAME plus "/Text".
        assertEquals("content://com.prilaria.writing.fileProvider/external/" + LocalConfig.BASE_NAME + "/Text/周报草稿.txt",
                Uri.decode(shared.getParcelableExtra(Intent.EXTRA_STREAM).toString()));
        assertEquals("text/plain", shared.getType());
        assertEquals("本周完成了三项工作", new String(Files.readAllBytes(new File(LocalConfig.TEXT_SAVE_PATH, "周报草稿.txt").toPath()), StandardCharsets.UTF_8));
        File download = new File(LocalConfig.SD_PATH, "Download");
        download.mkdirs();
        XWPFDocument docx = new XWPFDocument();
        docx.createParagraph().createRun().setText("年度计划：扩大产能");
        try (FileOutputStream out = new FileOutputStream(new File(download, "年度计划.docx"))) {
            docx.write(out);
        }
        Document pdf = new Document();
        PdfWriter.getInstance(pdf, new FileOutputStream(new File(download, "budget-2024.pdf")));
        pdf.open();
        pdf.add(new Paragraph("Budget (draft) for 2024"));
        pdf.close();
        // An empty .txt, which the picker must leave out.
        Files.write(new File(download, "空白.txt").toPath(), new byte[0]);
        File mp3 = new File(LocalConfig.TTS_SAVE_PATH, "朗读.mp3");
        // The mp3 holds only four bytes; its 65000 ms duration is given to ShadowMediaPlayer, and
        // the popup later shows it as 01:05.
        Files.write(mp3.toPath(), new byte[]{(byte) 0xff, (byte) 0xfb, 0x50, 0});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));

        // the material-writing tool's upload opens the document picker
        main.findViewById(R.id.letterDemandLayout).performClick();
        MaterialsWritingActivity writing = startNext(MaterialsWritingActivity.class);
        writing.findViewById(R.id.dataupload).performClick();
        FileManagerSelectActivity picker = startNext(FileManagerSelectActivity.class);
        until("the documents listed", 10, () -> page(picker).contains("budget-2024.pdf\n")
                && page(picker).contains("年度计划.docx\n") && page(picker).contains("周报草稿.txt\n"));
        // The header counts three documents in storage and two in Download, because the empty .txt
        // is not counted and the saved .txt is elsewhere.
        assertTrue(page(picker).startsWith("内部存储设备\n（3）\n默认下载目录\n（2）\n"));
        assertFalse(page(picker).contains("朗读.mp3") || page(picker).contains("空白.txt"));
        String[][] byType = {{"Word", "年度计划.docx"}, {"Pdf", "budget-2024.pdf"}, {"Txt", "周报草稿.txt"}};
        for (String[] t : byType) {
            tap(picker, t[0]);
            until(t[0] + " list", 10, () -> page(picker).contains(t[1] + "\n"));
            // Reference equality marks the current tab, so each type tab must show its own file
            // and neither of the other two.
            for (String[] other : byType) assertEquals(other == t, page(picker).contains(other[1]));
        }
        tap(picker, "全部");

        // search by part of the name
        picker.findViewById(R.id.ivMore).performClick();
        tap(picker, "搜索文件");
        EditText search = (EditText) inDialogs(R.id.search);
        search.setText("计划");
        // text() skips EditText, so the typed query cannot match itself.
        until("a match", 5, () -> text(search.getRootView()).contains("年度计划.docx"));
        assertFalse(text(search.getRootView()).contains("budget"));
        search.setText("报销单");
        // A query with no match has nothing to wait for, so a fixed pause is used before checking
        // the list has cleared.
        run(500);
        assertFalse(text(search.getRootView()).contains("年度计划.docx"));
        ShadowDialog.getLatestDialog().onBackPressed();

        // each document previews with its text
        until("the server config", 10, () -> ServerConfig.DOC_FILE_PREVIEW_URL.startsWith("https://docs-service.example/"));
        String[][] previews = {{"周报草稿.txt", "本周完成了三项工作"}, {"年度计划.docx", "年度计划：扩大产能"}, {"budget-2024.pdf", "Budget (draft) for 2024"}};
        for (String[] p : previews) {
            rowOf(find(picker.getWindow().getDecorView(), p[0])).findViewById(R.id.preview).performClick();
            DocFilePreviewActivity preview = startNext(DocFilePreviewActivity.class);
            // The WebView is the first child of webLayout, and the document's text reaches it
            // through loadDataWithBaseURL.
            WebView web = (WebView) ((ViewGroup) preview.findViewById(R.id.webLayout)).getChildAt(0);
            until(p[0] + " preview", 10, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(p[1]));
            preview.finish();
        }
        FileHelper.preview(picker, new File(download, "年度计划.docx").getPath()); // by path, as a file model
        startNext(DocFilePreviewActivity.class).finish();

        // a folder opens; the document picked in it is read into the tool, previewed, and recent
        rowOf(find(picker.getWindow().getDecorView(), "默认下载目录")).performClick();
        FolderActivity folder = startNext(FolderActivity.class);
        String rows = text(folder.getWindow().getDecorView());
        assertTrue(rows, rows.startsWith("默认下载目录\n") && rows.contains("budget-2024.pdf\n") && rows.contains("年度计划.docx\n"));
        // The .txt was saved under the text save path, not in Download, so this folder does not
        // list it.
        assertFalse(rows.contains("周报草稿.txt"));
        rowOf(find(folder.getWindow().getDecorView(), "budget-2024.pdf")).performClick();
        // text() ends each line with "\n", so the filename view reads as the PDF's name plus a
        // newline.
        until("the picked document read", 10, () -> text(writing.findViewById(R.id.filename)).equals("budget-2024.pdf\n"));
        // A pick finishes both the folder and the picker.
        assertTrue(folder.isFinishing() && picker.isFinishing()); // back on the form
        writing.findViewById(R.id.filepreview).performClick();
        // The popup lists the name, its close button and the extracted PDF text, in view order.
        assertEquals("budget-2024.pdf\n关闭\nBudget (draft) for 2024\n", text(inDialogs(R.id.fullContent).getRootView()));
        writing.findViewById(R.id.dataupload).performClick();
        FileManagerSelectActivity again = startNext(FileManagerSelectActivity.class);
        tap(again, "最近");
        // Only the picked PDF is recent.
        until("the recent list", 5, () -> page(again).equals("budget-2024.pdf\n"));

        // an audio file plays in the audio popup from the all-types picker
        FileManagerSelectActivity.start(writing, FileManagerFragment.TYPE_ALL, null);
        FileManagerSelectActivity all = startNext(FileManagerSelectActivity.class);
        tap(all, "音频");
        until("the audio list", 10, () -> page(all).equals("内部存储设备\n（1）\n朗读.mp3\n"));
        rowOf(find(all.getWindow().getDecorView(), "朗读.mp3")).findViewById(R.id.preview).performClick();
        run(200);
        // The popup shows the starting position and the 65000 ms duration as 01:05.
        assertEquals("朗读.mp3\n00:00 / 01:05\n关闭\n暂停\n", text(inDialogs(R.id.player).getRootView()));
    }

    @Test
    public void storageGrantedOnTheSettingsPageAfterADenialLoadsTheOpenList() throws Exception {
        sharedStorage(false);
        MainActivity main = launchAndAgree();
        File download = new File(LocalConfig.SD_PATH, "Download");
        download.mkdirs();
        Files.write(new File(download, "notes.txt").toPath(), "notes".getBytes(StandardCharsets.UTF_8));
        FileManagerSelectActivity.start(main, FileManagerFragment.TYPE_DOC, null);
        FileManagerSelectActivity picker = startNext(FileManagerSelectActivity.class);
        // With access denied, the page stays empty even after waiting.
        run(1000);
        assertEquals("", page(picker));

        // The first return from settings with access still denied brings up a dialog whose
        // positive button opens settings again; access is granted there, and the second return
        // loads the list.
        PermissionsHelper.requestStorage(picker);
        leaveSettings(picker);
        press(DialogInterface.BUTTON_POSITIVE);
        allFilesAccess(true);
        leaveSettings(picker);
        until("the list after the grant", 10, () -> page(picker).endsWith("notes.txt\n"));

        // a turned screen keeps the picker's and the folder's files and listener
        List<String> picked = new ArrayList<>();
        // The listener records each picked name so the recreated screens can be checked for
        // delivering to it.
        FileManagerSelectActivity.start(main, FileManagerFragment.TYPE_DOC, file -> picked.add(file.getFileName()));
        // A picker is built with a default intent and recreated once; it must still list the file.
        FileManagerSelectActivity turned = Robolectric.buildActivity(FileManagerSelectActivity.class).setup().recreate().get();
        until("the turned picker's list", 10, () -> page(turned).endsWith("notes.txt\n"));
        rowOf(find(turned.getWindow().getDecorView(), "默认下载目录")).performClick();
        // The folder opened by the row click is also recreated before its row is picked.
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class).setup().recreate().get();
        rowOf(find(folder.getWindow().getDecorView(), "notes.txt")).performClick();
        // Exactly one pick reaches the listener.
        assertEquals(List.of("notes.txt"), picked);
    }

    /** The user comes back from the all-files access page that the app opened. */
    static void leaveSettings(Activity a) {
        run(100);
        // Skips any other started-for-result intents until it reaches the all-files access page,
        // then returns RESULT_CANCELED for it, as a user backing out; the app has to check access
        // again on its own.
        ShadowActivity.IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
        while (!Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(opened.intent.getAction())) {
            opened = shadowOf(a).getNextStartedActivityForResult();
        }
        shadowOf(a).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        run(100);
    }

    /** Presses a button of the alert dialog on screen. */
    static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.app.AlertDialog) d).getButton(which)).performClick();
        run(100);
    }

    /** The text of the visible views under v, one line each. */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        // An invisible view hides its whole subtree. EditText is left out, and lines come
        // depth-first in child order.
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && !(v instanceof EditText)) sb.append(((TextView) v).getText()).append('\n');
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The rows of the picker's current page, without their date and size lines and the preview button's word. */
    static String page(FileManagerSelectActivity picker) {
        ViewPager pager = picker.findViewById(R.id.view_pager);
        // The current tab's fragment comes from the adapter; before its view exists, the page
        // reads as "".
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // With (?m), each line is tested separately: lines starting with four digits and a dash
        // are removed, as are the scanning, nothing-found and no-recent messages and the preview
        // label.
        return page == null ? "" : text(page.findViewById(R.id.recyclerView)).replaceAll("(?m)^(\\d{4}-.*|没有找到文件|正在扫描文件…|还没有最近打开的文件|预览)\n", "");
    }

    /**
     * Returns the first visible TextView, depth-first, whose text equals label exactly, or null if
     * there is none; invisible subtrees are never searched.
     */
    public static View find(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), label);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the view with that text, in a popup or else on the screen. */
    public static void tap(Activity a, String label) {
        View v = null;
        // Showing dialogs are searched before the activity's window, and the first match found
        // wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (v == null && d.isShowing()) v = find(d.getWindow().getDecorView(), label);
        (v != null ? v : find(a.getWindow().getDecorView(), label)).performClick();
        run(200);
    }

    /**
     * Climbs the parents to the RecyclerView's direct child, the row's item view, so that clicking
     * it acts as clicking the row.
     */
    public static View rowOf(View label) {
        View v = label;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
