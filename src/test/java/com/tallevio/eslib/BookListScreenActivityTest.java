/*
 * Drives the book list screen under Robolectric, opening it from a row of the main screen, against
 * the library service that the Screens.Service rule runs for each test. The tests check that books
 * load ten to a page and that a pull appends the next page once, and that an author row lists that
 * author's books. They also check that a download needs the storage permission, saves the file and
 * a database row, and opens the reader. Further tests cover a failed download, a book that is
 * already downloaded, and the share button of a row.
 */
package com.tallevio.eslib;

import static com.tallevio.eslib.Screens.rowCount;
import static com.tallevio.eslib.Screens.rowTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.joanzapata.pdfview.PDFView;
import com.tallevio.eslib.util.StaticDataClass;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;


@RunWith(RobolectricTestRunner.class)
public class BookListScreenActivityTest {

	private static final int LIST = R.id.bookLinearLayout;
	/**
	 * The rule gives each test its own service, whose stub also counts how often each book was
	 * downloaded.
	 */
	@Rule
	public final Screens.Service service = new Screens.Service();

	/** Opens the English main screen, then the books of the row at that position (Creed is a leaf). */
	private BookListScreenActivity openBooksOfRow(boolean authors, int position) {
		MainScreenActivity main = Screens.startApp(1).get();
		// Waiting for the ten root types makes sure the first page is shown before a row is
		// clicked.
		Screens.waitFor(() -> rowCount(main, R.id.categorieLinearLayout) == 10);
		if (authors) {
			Screens.click(main, R.id.writerBTN);
			// Authors reuse the same row list, so the test waits until author names replace the
			// types before clicking a row.
			Screens.waitFor(() -> rowTexts(main, R.id.categorieLinearLayout, R.id.categorieTV).startsWith("Ibn Khaldun"));
		}
		((LinearLayout) main.findViewById(R.id.categorieLinearLayout)).getChildAt(position).performClick();
		BookListScreenActivity books = Screens.openNext(main, BookListScreenActivity.class).get();
		// Waiting for at least one book row ensures that the first page has arrived before a test
		// reads it.
		Screens.waitFor(() -> rowCount(books, LIST) > 0);
		return books;
	}

	@Test
	public void aLeafTypeListsItsBooksTenAPageAndAPullAppends() {
		BookListScreenActivity books = openBooksOfRow(false, 1);
		// The first page holds ten books, and the pull below brings the remaining two, twelve in
		// all.
		assertEquals(10, rowCount(books, LIST));
		assertTrue(rowTexts(books, LIST, R.id.bookNameTV).startsWith("Light of Reason|Light of Hearts|"));
		assertTrue(rowTexts(books, LIST, R.id.writerNameTV).startsWith("Ibn Khaldun|Ibn Khaldun|"));
		Screens.pullFromBottom(books, R.id.bookListScrollView);
		Screens.waitFor(() -> rowCount(books, LIST) == 12);
		assertTrue(rowTexts(books, LIST, R.id.bookNameTV).endsWith("|The Clear Proof|Keys of Knowledge"));
	}

	@Test
	public void onePullAppendsOnlyTheNextPage() throws IOException {
		// longLists supplies enough books for several pages, so a page fetched twice would push
		// the count past 20.
		service.restartWith(Screens.longLists());
		BookListScreenActivity books = openBooksOfRow(false, 0);
		Screens.pullFromBottom(books, R.id.bookListScrollView);
		Screens.waitFor(() -> rowCount(books, LIST) >= 20);
		// settle lets any further answer arrive, so exactly 20 rows proves that one pull asked for
		// only one page.
		Screens.settle();
		assertEquals(20, rowCount(books, LIST));
		assertTrue(rowTexts(books, LIST, R.id.bookNameTV).endsWith("|Book 19|Book 20"));
	}

	@Test
	public void anAuthorListsItsBooks() {
		BookListScreenActivity books = openBooksOfRow(true, 2);
		Screens.waitFor(() -> rowTexts(books, LIST, R.id.bookNameTV).equals("Chains of Narration"));
		assertEquals("Ibn Sina", rowTexts(books, LIST, R.id.writerNameTV));
	}

	@Test
	public void aBookDownloadsWithThePermissionIntoTheLibraryAndOpensInTheReader() throws IOException {
		BookListScreenActivity books = openBooksOfRow(false, 1);
		LinearLayout rows = (LinearLayout) books.findViewById(LIST);
		// Without the permission, the first click only requests WRITE_EXTERNAL_STORAGE and
		// downloads nothing.
		rows.getChildAt(1).performClick();
		assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				shadowOf(books).getLastRequestedPermission().requestedPermissions);
		assertFalse(Screens.libraryFile("book102.pdf").exists());

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// After the grant, the same click starts the download.
		rows.getChildAt(1).performClick();
		// Waits both for the reader to be started and for the service to have served book 102
		// exactly once.
		Screens.waitFor(() -> shadowOf(books).peekNextStartedActivity() != null && service.stub.downloadCount(102) == 1);
		assertEquals(books.getString(R.string.wait), shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		assertNotEquals(books.getString(R.string.internet_connexion_problem), Screens.lastToast());
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/service/data/sample2.pdf")),
				Files.readAllBytes(Screens.libraryFile("book102.pdf").toPath()));
		// The row stores the book name and parentList, here the type Creed from which the list was
		// opened.
		assertEquals("Light of Hearts", StaticDataClass.myDbHelper.getBookById("102").get(0).get("bookName"));
		assertEquals("Creed", StaticDataClass.myDbHelper.getBookById("102").get(0).get("parentList"));
		Intent reader = Screens.started(books, LoadPdfScreenActivity.class);
		// A fresh download passes only the file name, and the reader takes the last path segment
		// either way.
		assertEquals("book102.pdf", reader.getStringExtra("pdfName"));
		PDFView pdf = (PDFView) Screens.open(LoadPdfScreenActivity.class, reader).get().findViewById(R.id.pdfView);
		// The page count shows that the reader opened the downloaded file, which has two pages.
		assertEquals(2, pdf.getPageCount());
	}

	@Test
	public void aFailedDownloadSaysSoAndLeavesNoFileNorRow() throws IOException {
		// With no PDFs served, every download fails.
		service.withoutPdfs();
		Screens.downloadsFailAndSaySo(openBooksOfRow(false, 1), LIST);
	}

	@Test
	public void aDownloadedBookShowsSoAndOpensStraightInTheReader() throws IOException {
		MainScreenActivity main = Screens.startApp(1).get();
		// Book 103 is recorded as downloaded before the list loads, so its row (the third) shows
		// the downloaded mark while 102's row does not.
		Screens.downloaded(103, "sample3.pdf", "Lamp of Light", "Creed", "Ibn Khaldun");
		Screens.waitFor(() -> rowCount(main, R.id.categorieLinearLayout) == 10);
		((LinearLayout) main.findViewById(R.id.categorieLinearLayout)).getChildAt(1).performClick();
		BookListScreenActivity books = Screens.openNext(main, BookListScreenActivity.class).get();
		Screens.waitFor(() -> rowCount(books, LIST) == 10);
		LinearLayout rows = (LinearLayout) books.findViewById(LIST);
		assertFalse(Screens.shown(rows.getChildAt(1).findViewById(R.id.downloadedBTN)));
		assertTrue(Screens.shown(rows.getChildAt(2).findViewById(R.id.downloadedBTN)));

		// A downloaded book opens the reader directly instead of downloading again.
		rows.getChildAt(2).performClick();
		Intent reader = Screens.started(books, LoadPdfScreenActivity.class);
		// For a book that is already downloaded, the extra is a full link under the service's pdf
		// path, and the reader still finds book103.pdf from its last segment.
		assertEquals(service.stub.address().replace("LibraryService.asmx", "pdf/book103.pdf"), reader.getStringExtra("pdfName"));
		PDFView pdf = (PDFView) Screens.open(LoadPdfScreenActivity.class, reader).get().findViewById(R.id.pdfView);
		assertEquals(3, pdf.getPageCount());
	}

	@Test
	public void aRowSharesTheBookLinkAndName() {
		BookListScreenActivity books = openBooksOfRow(false, 1);
		((LinearLayout) books.findViewById(LIST)).getChildAt(0).findViewById(R.id.shareBTN).performClick();
		Intent share = Screens.chosen(books);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The share text joins a fixed phrase, the book name and the book's share link.
		assertEquals("I am reading Light of Reason in ES Library: https://library.example/book?id=101",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
