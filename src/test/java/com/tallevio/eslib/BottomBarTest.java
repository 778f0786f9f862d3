/*
 * Checks the bottom bar that several screens share. Each item starts its screen and stays
 * highlighted (yellow text and a shown green background) until the calling screen resumes.
 * Returning from the library reloads an open book list. Update reloads only the first page, and
 * share sends the app's text.
 */
package com.tallevio.eslib;

import static com.tallevio.eslib.Screens.rowCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;


/** The bottom bar that five screens share, through their switchState. */
@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {

	@Rule
	public final Screens.Service service = new Screens.Service();

	/**
	 * Both conditions must hold, so yellow text without the background, or the reverse, counts as
	 * not highlighted.
	 */
	private static boolean highlighted(Activity screen, int text, int background) {
		int yellow = screen.getResources().getColor(R.color.color_yellow_tv);
		return ((TextView) screen.findViewById(text)).getCurrentTextColor() == yellow
				&& Screens.shown(screen.findViewById(background));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void anItemOpensItsScreenHighlightedUntilTheUserReturns() {
		ActivityController<MainScreenActivity> controller = Screens.startApp(1);
		MainScreenActivity main = controller.get();
		// Each row holds the item's layout, its text, its green background and the screen it
		// opens.
		Object[][] items = { { R.id.contactUsRL, R.id.contactTV, R.id.contact_us_bg_green, ContactUsScreenActivity.class },
				{ R.id.searchRL, R.id.searchTV, R.id.search_bg_green, SearchScreenActivity.class },
				{ R.id.libraryRL, R.id.libraryTV, R.id.library_bg_green, MyLibraryScreenActivity.class } };
		for (Object[] item : items) {
			Screens.click(main, (Integer) item[0]);
			// started asserts that the click launched that screen before the highlight is checked.
			Screens.started(main, (Class<? extends Activity>) item[3]);
			assertTrue(highlighted(main, (Integer) item[1], (Integer) item[2]));
			// Pausing and then resuming stands for the user coming back, and that return must
			// clear the highlight.
			controller.pause().resume();
			assertFalse(highlighted(main, (Integer) item[1], (Integer) item[2]));
		}
	}

	@Test
	public void theBookListReloadsOnReturnFromTheLibrary() throws IOException {
		MainScreenActivity main = Screens.startApp(1).get();
		Screens.waitFor(() -> rowCount(main, R.id.categorieLinearLayout) == 10);
		((LinearLayout) main.findViewById(R.id.categorieLinearLayout)).getChildAt(1).performClick();
		ActivityController<BookListScreenActivity> controller = Screens.openNext(main, BookListScreenActivity.class);
		BookListScreenActivity books = controller.get();
		Screens.waitFor(() -> rowCount(books, R.id.bookLinearLayout) == 10);

		Screens.click(books, R.id.libraryRL);
		Screens.started(books, MyLibraryScreenActivity.class);
		assertTrue(highlighted(books, R.id.libraryTV, R.id.library_bg_green));
		// Book 101 is recorded while the library is open, so the reload on return must mark the
		// first row as downloaded.
		Screens.downloaded(101, "sample1.pdf", "Light of Reason", "Creed", "Ibn Khaldun");
		// The return is what triggers the reload of the book list.
		controller.pause().resume();
		assertFalse(highlighted(books, R.id.libraryTV, R.id.library_bg_green));
		Screens.waitFor(() -> rowCount(books, R.id.bookLinearLayout) == 10 && Screens.shown(
				((LinearLayout) books.findViewById(R.id.bookLinearLayout)).getChildAt(0).findViewById(R.id.downloadedBTN)));
	}

	@Test
	public void updateReloadsTheFirstPageOfTheCurrentList() {
		MainScreenActivity main = Screens.startApp(1).get();
		Screens.waitFor(() -> rowCount(main, R.id.categorieLinearLayout) == 10);
		Screens.pullFromBottom(main, R.id.categorieScrollView);
		// Thirteen rows means the second page was appended, so falling back to ten proves that
		// update dropped it rather than adding to it.
		Screens.waitFor(() -> rowCount(main, R.id.categorieLinearLayout) == 13);
		Screens.click(main, R.id.updateRL);
		Screens.waitFor(() -> rowCount(main, R.id.categorieLinearLayout) == 10);
		// The update control is enabled again once the reload finishes.
		assertTrue(main.findViewById(R.id.updateRL).isEnabled());
	}

	@Test
	public void shareSharesTheApp() {
		MainScreenActivity main = Screens.startApp(1).get();
		Screens.click(main, R.id.shareRL);
		Intent share = Screens.chosen(main);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The text is fixed, made of the app name and its store link.
		assertEquals("Application : ES Library\n\nGet it here :\n https://play.google.com/store/apps/details?id=com.tallevio.eslib",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
