/*
 * Exercises the library table of MySQLiteHelper on the Robolectric application context: two books
 * are inserted, listed, looked up by id, and then one is deleted.
 */
package com.tallevio.eslib.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MySQLiteHelperTest {

	/**
	 * A full library row with the id stored as text; the author, link pattern, language and parent
	 * list are fixed, so only the id and name vary.
	 */
	private static ContentValues book(int id, String name) {
		ContentValues values = new ContentValues();
		values.put("bookId", "" + id);
		values.put("bookAuthor", "Ibn Sina");
		values.put("bookName", name);
		values.put("bookShareLink", "http://localhost/pdf/book" + id + ".pdf");
		values.put("language", "en");
		values.put("parentList", "Hadith");
		return values;
	}

	@Test
	public void theLibraryTableInsertsListsFindsAndDeletesBooks() {
		MySQLiteHelper library = new MySQLiteHelper(RuntimeEnvironment.getApplication());
		library.insertRow("myLibrary", book(114, "Chains of Narration"));
		library.insertRow("myLibrary", book(7, "Nur"));

		// The expected order, 7 before 114, is the reverse of both the insertion order and the
		// text order of the ids.
		assertEquals("7", library.getAllBookIdList().get(0).get("bookId"));
		assertEquals("114", library.getAllBookIdList().get(1).get("bookId"));
		ArrayList<HashMap<String, String>> details = library.getAllBookDetailList();
		assertEquals(2, details.size());
		// Index 1 is book 114 here as well, so the detail list keeps the order of the id list.
		assertEquals("Hadith", details.get(1).get("parentList"));
		assertEquals("http://localhost/pdf/book114.pdf", details.get(1).get("bookShareLink"));
		assertEquals("Chains of Narration", library.getBookById("114").get(0).get("bookName"));
		// An id with no row gives an empty list, which the download tests also rely on.
		assertTrue(library.getBookById("8").isEmpty());

		// deleteRow takes the id as a number, while getBookById takes it as text.
		library.deleteRow("myLibrary", 114);
		assertTrue(library.getBookById("114").isEmpty());
		assertEquals(1, library.getAllBookIdList().size());
	}
}
