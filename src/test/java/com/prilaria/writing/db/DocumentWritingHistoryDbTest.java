/*
 * Checks DocumentWritingHistoryDb through read, save and delete on entries built by entry(), which
 * fills title, result text, time and first input. The order test saves entries out of time order
 * and expects read to return them by time, newest first; the delete test deletes an entry taken
 * from read and checks the boolean result for a stored, an already removed and a never stored
 * entry.
 */
package com.prilaria.writing.db;

import static org.junit.Assert.*;

import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.model.plugin.history.DocumentWritingHistoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** The rules of the stored writing history: newest first, what a delete removes and when it fails. */
@RunWith(AppTestRunner.class)
public class DocumentWritingHistoryDbTest {

    private static DocumentWritingHistoryModel entry(String title, long time) {
        DocumentWritingHistoryModel m = new DocumentWritingHistoryModel();
        m.setTitle(title);
        // Result and input are derived from the title, so a read-back field can be traced to its
        // entry.
        m.setAfter("text of " + title);
        m.setTime(time);
        m.setText1("input of " + title);
        return m;
    }

    @Test
    public void readListsNewestFirstWhateverTheSavingOrder() {
        // The store must start empty for the three-entry count below to hold.
        assertTrue(DocumentWritingHistoryDb.INSTANCE.read().isEmpty());
        assertTrue(DocumentWritingHistoryDb.INSTANCE.save(entry("b", 2000)));
        assertTrue(DocumentWritingHistoryDb.INSTANCE.save(entry("c", 3000)));
        // Saved with times 2000, 3000, 1000; read must return c (3000), b (2000), a (1000).
        assertTrue(DocumentWritingHistoryDb.INSTANCE.save(entry("a", 1000)));

        List<DocumentWritingHistoryModel> read = DocumentWritingHistoryDb.INSTANCE.read();
        assertEquals(3, read.size());
        assertEquals("c", read.get(0).getTitle());
        assertEquals("b", read.get(1).getTitle());
        assertEquals("a", read.get(2).getTitle());
        // what the entry is opened and its form refilled with comes back as stored
        assertEquals("text of c", read.get(0).getAfter());
        assertEquals("input of c", read.get(0).getText1());
    }

    @Test
    public void deleteRemovesOnlyThatEntryAndFailsForOneNotStored() {
        DocumentWritingHistoryModel first = entry("first", 1000);
        DocumentWritingHistoryModel second = entry("second", 2000);
        DocumentWritingHistoryDb.INSTANCE.save(first);
        DocumentWritingHistoryDb.INSTANCE.save(second);

        // an entry as the list read it (not the saved instance) is what the history tab deletes
        DocumentWritingHistoryModel listed = DocumentWritingHistoryDb.INSTANCE.read().get(1);
        // Index 1 is "first" because, with times 1000 and 2000, the newer "second" comes first.
        assertEquals("first", listed.getTitle());
        assertTrue(DocumentWritingHistoryDb.INSTANCE.delete(listed));
        List<DocumentWritingHistoryModel> left = DocumentWritingHistoryDb.INSTANCE.read();
        assertEquals(1, left.size());
        assertEquals("second", left.get(0).getTitle());

        // A second delete of the same entry returns false, as does one never saved, and neither
        // changes the count.
        assertFalse("already deleted", DocumentWritingHistoryDb.INSTANCE.delete(listed));
        assertFalse("never stored", DocumentWritingHistoryDb.INSTANCE.delete(entry("new", 3000)));
        assertEquals(1, DocumentWritingHistoryDb.INSTANCE.read().size());
    }
}
