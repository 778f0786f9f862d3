/*
 * Checks the library screen, which lists the books in the local database whose files still exist.
 * Each test starts the app, records books with Screens.downloaded, and opens the library from the
 * bottom bar. A row opens the reader. Update and a pull both reload the list. The delete dialog
 * either removes the file and the row, or closes and keeps both.
 */
package com.tallevio.eslib;

import static com.tallevio.eslib.Screens.rowCount;
import static com.tallevio.eslib.Screens.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.joanzapata.pdfview.PDFView;
import com.tallevio.eslib.util.StaticDataClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MyLibraryScreenActivityTest {

	private static final int LIST = R.id.libraryLinearLayout;
	private MainScreenActivity main;

	@Before
	public void startApp() {
		// A new app instance per test gives each test its own screens.
		main = Screens.startApp(1).get();
	}

	private MyLibraryScreenActivity library() {
		Screens.click(main, R.id.libraryRL);
		return Screens.openNext(main, MyLibraryScreenActivity.class).get();
	}

	private void twoBooks() throws IOException {
		Screens.downloaded(101, "sample1.pdf", "Light of Reason", "Creed", "Ibn Khaldun");
		// Book 113 has a two-level parentList, which is shown unchanged in the category column.
		Screens.downloaded(113, "sample3.pdf", "Rules of Worship", "Jurisprudence / Worship", "Al-Jahiz");
	}

	@Test
	public void listsTheDownloadedBooksAndDropsThoseWhoseFileIsGone() throws IOException {
		twoBooks();
		// book101's file is removed before the screen opens, so the screen must drop that row from
		// the database too, leaving one id.
		assertTrue(Screens.libraryFile("book101.pdf").delete());
		MyLibraryScreenActivity library = library();
		assertEquals("Rules of Worship", rowTexts(library, LIST, R.id.bookNameTV));
		assertEquals("Jurisprudence / Worship", rowTexts(library, LIST, R.id.categoryNameTV));
		assertEquals("Al-Jahiz", rowTexts(library, LIST, R.id.writerNameTV));
		assertEquals(1, StaticDataClass.myDbHelper.getAllBookIdList().size());
	}

	@Test
	public void anEmptyLibrarySaysSo() {
		MyLibraryScreenActivity library = library();
		// With no books, a toast reports the empty library and no rows are shown.
		assertEquals(library.getString(R.string.library_empty), Screens.lastToast());
		assertEquals(0, rowCount(library, LIST));
	}

	@Test
	public void aRowOpensTheBookInTheReader() throws IOException {
		twoBooks();
		MyLibraryScreenActivity library = library();
		((LinearLayout) library.findViewById(LIST)).getChildAt(1).performClick();
		Intent reader = Screens.started(library, LoadPdfScreenActivity.class);
		// Library rows pass a full link, and the reader uses only its last segment, book113.pdf,
		// to find the file.
		assertEquals("http://localhost/pdf/book113.pdf", reader.getStringExtra("pdfName"));
		PDFView pdf = (PDFView) Screens.open(LoadPdfScreenActivity.class, reader).get().findViewById(R.id.pdfView);
		assertEquals(3, pdf.getPageCount());
	}

	@Test
	public void updateAndPullReloadTheList() throws IOException {
		Screens.downloaded(101, "sample1.pdf", "Light of Reason", "Creed", "Ibn Khaldun");
		MyLibraryScreenActivity library = library();
		// This book is added after the screen opened, so it appears only once update reloads the
		// list.
		Screens.downloaded(113, "sample3.pdf", "Rules of Worship", "Jurisprudence / Worship", "Al-Jahiz");
		Screens.click(library, R.id.updateRL);
		assertEquals("Light of Reason|Rules of Worship", rowTexts(library, LIST, R.id.bookNameTV));
		Screens.downloaded(102, "sample2.pdf", "Light of Hearts", "Creed", "Ibn Khaldun");
		Screens.pullFromBottom(library, R.id.libraryScrollView);
		// Rows come back in bookId order, so 102 sits between 101 and 113.
		assertEquals("Light of Reason|Light of Hearts|Rules of Worship", rowTexts(library, LIST, R.id.bookNameTV));
	}

	private Dialog deleteDialog(MyLibraryScreenActivity library, int row) {
		((LinearLayout) library.findViewById(LIST)).getChildAt(row).findViewById(R.id.deleteBTN).performClick();
		// idle runs the pending work so that the dialog is shown before it is read.
		Screens.idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void yesDeletesTheFileAndTheRowAndReloadsTheList() throws IOException {
		twoBooks();
		MyLibraryScreenActivity library = library();
		deleteDialog(library, 0).findViewById(R.id.yesBTN).performClick();
		// The deletion and the reload run as pending work, so they are flushed before the checks.
		Screens.idle();
		assertFalse(Screens.libraryFile("book101.pdf").exists());
		assertTrue(StaticDataClass.myDbHelper.getBookById("101").isEmpty());
		assertEquals("Rules of Worship", rowTexts(library, LIST, R.id.bookNameTV));
		// After the delete has been handled, the flag is back to false.
		assertFalse(StaticDataClass.deleteBookYes);
	}

	@Test
	public void noAndCloseKeepTheBook() throws IOException {
		twoBooks();
		MyLibraryScreenActivity library = library();
		for (int button : new int[] { R.id.noBTN, R.id.closeBTN }) {
			Dialog dialog = deleteDialog(library, 0);
			dialog.findViewById(button).performClick();
			Screens.idle();
			// Both buttons close the dialog.
			assertFalse(dialog.isShowing());
		}
		assertTrue(Screens.libraryFile("book101.pdf").exists());
		// Neither button deletes anything: both rows and the file remain.
		assertEquals(2, StaticDataClass.myDbHelper.getAllBookIdList().size());
		assertEquals("Light of Reason|Rules of Worship", rowTexts(library, LIST, R.id.bookNameTV));
	}
}
