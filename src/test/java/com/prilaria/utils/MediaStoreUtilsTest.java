/*
 * This test writes five files to shared storage with increasing modification times, then asks
 * getLocalData for pdf and docx files. It checks both which files come back and their order.
 */
package com.prilaria.utils;

import static org.junit.Assert.assertEquals;

import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.model.FileModel;
import com.prilaria.writing.ui.fragment.FileManagerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The files that the file lists take from the device's media index. */
@RunWith(AppTestRunner.class)
public class MediaStoreUtilsTest {

    @Test
    public void theIndexGivesTheNonEmptyFilesOfTheAskedSuffixesNewestFirst() throws Exception {
        FileManagerTest.sharedStorage(true);
        String[][] files = {{"a.pdf", "x"}, {"b.docx", "x"}, {"c.txt", "x"}, {"d.pdf", ""}, {"e.PDF", "x"}};
        for (int i = 0; i < files.length; i++) {
            // The empty d.pdf goes to the storage root, and the other files go under Download.
            File f = new File(LocalConfig.SD_PATH, files[i][1].isEmpty() ? files[i][0] : "Download/" + files[i][0]);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), files[i][1].getBytes());
            // The files are one minute apart, so a higher index means a newer file. e.PDF (index
            // 4) is newest, then b.docx (1), then a.pdf (0).
            f.setLastModified(1_700_000_000_000L + i * 60_000L);
        }
        List<String> names = new ArrayList<>();
        for (FileModel m : MediaStoreUtils.getLocalData(RuntimeEnvironment.getApplication(), new String[]{"pdf", "docx"})) {
            names.add(m.getFileName());
        }
        // c.txt is left out by its suffix and the empty d.pdf by its size. e.PDF is kept, so the
        // suffix match ignores case.
        assertEquals(List.of("e.PDF", "b.docx", "a.pdf"), names);
    }
}
