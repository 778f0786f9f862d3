/*
 * Drives the search screen from the main screen in English against the library service that the
 * Service rule starts for each test. Each test first runs search(), which waits until six book
 * names are listed and checks them against FIRST_PAGE. It then types, taps, pulls or presses back,
 * and waits on the main looper until the listed names match, since the service answers on another
 * thread.
 */
package com.tallevio.eslib;

import static com.tallevio.eslib.Screens.rowCount;
import static com.tallevio.eslib.Screens.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;



@RunWith(RobolectricTestRunner.class)
public class SearchScreenActivityTest {

	private static final int LIST = R.id.searchLinearLayout;
	/**
	 * The first six book names of the unfiltered search, joined by | as rowTexts returns them.
	 */
	private static final String FIRST_PAGE = "Light of Reason|Light of Hearts|Lamp of Light|The Light Path|Light and Shade|Light of Guidance";
	/**
	 * The rule starts the service on a free port before each test and stops it after, so no test
	 * sees another's download counts.
	 */
	@Rule
	public final Screens.Service service = new Screens.Service();

	/** Opens the search screen from the main screen's bottom bar, with its first page listed. */
	private SearchScreenActivity search() {
		// Spinner position 1 is English, as the splash test shows.
		MainScreenActivity main = Screens.startApp(1).get();
		Screens.click(main, R.id.searchRL);
		SearchScreenActivity search = Screens.openNext(main, SearchScreenActivity.class).get();
		// Waits on the count because the first page arrives from another thread, and six rows is
		// one full page.
		Screens.waitFor(() -> rowCount(search, LIST) == 6);
		assertEquals(FIRST_PAGE, rowTexts(search, LIST, R.id.bookNameTV));
		return search;
	}

	private static void type(SearchScreenActivity search, String text) {
		EditText field = (EditText) search.findViewById(R.id.searchET);
		field.requestFocus();
		// Robolectric's activity reports only the focus set on its shadow, where a device reports the field.
		shadowOf(search).setCurrentFocus(field);
		field.setText(text);
	}

	@Test
	public void opensWithAllBooksSixAPageAndAPullAppends() {
		SearchScreenActivity search = search();
		Screens.pullFromBottom(search, R.id.searchScrollView);
		// Waiting only for more than six rows, then settling, gives a late answer time to add
		// further rows, so exactly 12 shows that one page of six was appended once.
		Screens.waitFor(() -> rowCount(search, LIST) > 6);
		assertTrue(rowTexts(search, LIST, R.id.bookNameTV).startsWith(FIRST_PAGE + "|The First Light|"));
		Screens.settle();
		assertEquals(12, rowCount(search, LIST));
	}

	@Test
	public void aFailedDownloadSaysSoAndLeavesNoFileNorRow() throws IOException {
		// This must come before search(), because restartWith stops the running server and points
		// the app at the new one.
		service.withoutPdfs();
		Screens.downloadsFailAndSaySo(search(), LIST);
	}

	@Test
	public void theSearchButtonAndTheKeyboardListTheMatchingBooksFromPageOne() {
		SearchScreenActivity search = search();
		type(search, "keys");
		Screens.click(search, R.id.searchBTN);
		Screens.waitFor(() -> rowTexts(search, LIST, R.id.bookNameTV).equals("Keys of Knowledge"));

		type(search, "of");
		((EditText) search.findViewById(R.id.searchET)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Six rows in this order show that the keyboard's search action lists the first page of
		// the matches for "of".
		Screens.waitFor(() -> rowCount(search, LIST) == 6);
		assertEquals("Light of Reason|Light of Hearts|Lamp of Light|Light of Guidance|Gardens of Wisdom|Pearls of Speech",
				rowTexts(search, LIST, R.id.bookNameTV));
	}

	@Test
	public void backClearsTheSearchFirstThenLeaves() {
		SearchScreenActivity search = search();
		type(search, "pearls");
		Screens.click(search, R.id.searchBTN);
		Screens.waitFor(() -> rowTexts(search, LIST, R.id.bookNameTV).equals("Pearls of Speech"));

		// The first back press only clears the search and lists the first page again; the screen
		// finishes only on the second.
		search.onBackPressed();
		Screens.waitFor(() -> rowTexts(search, LIST, R.id.bookNameTV).equals(FIRST_PAGE));
		assertFalse(search.isFinishing());
		search.onBackPressed();
		assertTrue(search.isFinishing());
	}
}
