/*
 * Checks the main screen's list, which shows either types or authors. Root types load ten to a
 * page and one pull appends exactly one page. A parent type shows its children, and back climbs
 * one level or leaves at the root. The writer and category buttons switch lists. The tests also
 * cover an empty first page, a type answer that arrives after the author list is shown, and a
 * service that stops answering.
 */
package com.tallevio.eslib;

import static com.tallevio.eslib.Screens.rowCount;
import static com.tallevio.eslib.Screens.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;


@RunWith(RobolectricTestRunner.class)
public class MainScreenActivityTest {

	private static final int LIST = R.id.categorieLinearLayout;
	/**
	 * The ten root types of the first page, joined with "|" in the form that rowTexts returns.
	 */
	private static final String FIRST_PAGE = "Jurisprudence|Creed|Exegesis|Hadith|Biography|History|Language|Literature|Ethics|Education";

	@Rule
	public final Screens.Service service = new Screens.Service();

	private MainScreenActivity mainWithFirstPage() {
		MainScreenActivity main = Screens.startApp(1).get();
		// Every test starts from a fully loaded first page.
		Screens.waitFor(() -> rowCount(main, LIST) == 10);
		return main;
	}

	@Test
	public void listsRootTypesTenAPageAndAPullAppendsTheNextPage() {
		MainScreenActivity main = mainWithFirstPage();
		assertEquals(FIRST_PAGE, rowTexts(main, LIST, R.id.categorieTV));
		Screens.pullFromBottom(main, R.id.categorieScrollView);
		// Thirteen rows: the second page holds the three remaining types.
		Screens.waitFor(() -> rowCount(main, LIST) == 13);
		assertEquals(FIRST_PAGE + "|Philosophy|Geography|Mathematics", rowTexts(main, LIST, R.id.categorieTV));
	}

	@Test
	public void onePullAppendsOnlyTheNextPage() throws IOException {
		service.restartWith(Screens.longLists());
		MainScreenActivity main = mainWithFirstPage();
		// With longLists there are more than two pages, so more than 20 rows after settle would
		// mean a pull had fetched twice.
		Screens.pullFromBottom(main, R.id.categorieScrollView);
		Screens.waitFor(() -> rowCount(main, LIST) >= 20);
		Screens.settle();
		assertEquals(20, rowCount(main, LIST));
		assertTrue(rowTexts(main, LIST, R.id.categorieTV).endsWith("|Type 19|Type 20"));
	}

	@Test
	public void aParentTypeShowsItsChildrenAndBackClimbsOneLevel() {
		MainScreenActivity main = mainWithFirstPage();
		View backButton = main.findViewById(R.id.backBTN);
		assertFalse(Screens.shown(backButton));

		((LinearLayout) main.findViewById(LIST)).getChildAt(0).performClick();
		// The first row is a parent type, so clicking it replaces the list with its three children
		// and shows the back button.
		Screens.waitFor(() -> rowTexts(main, LIST, R.id.categorieTV).equals("Worship|Trade|Family"));
		assertTrue(Screens.shown(backButton));
		// At a child level, back climbs one level instead of leaving the screen.
		main.onBackPressed();
		Screens.waitFor(() -> rowTexts(main, LIST, R.id.categorieTV).equals(FIRST_PAGE));
		assertFalse(Screens.shown(backButton));

		((LinearLayout) main.findViewById(LIST)).getChildAt(0).performClick();
		Screens.waitFor(() -> rowCount(main, LIST) == 3);
		// The on-screen back button climbs one level just as the system back does.
		Screens.click(main, R.id.backBTN);
		Screens.waitFor(() -> rowTexts(main, LIST, R.id.categorieTV).equals(FIRST_PAGE));
		assertFalse(main.isFinishing());
		main.onBackPressed();
		// At the root, back finishes the screen.
		assertTrue(main.isFinishing());
	}

	@Test
	public void theAuthorListKeepsItsRowsWhenATypeLevelAnswersLateAndBackLeaves() {
		MainScreenActivity main = mainWithFirstPage();
		((LinearLayout) main.findViewById(LIST)).getChildAt(0).performClick();
		// Authors are chosen before the children of the type have arrived, so the type answer
		// comes in late.
		main.findViewById(R.id.writerBTN).performClick();
		Screens.waitFor(() -> rowCount(main, LIST) >= 10);
		Screens.settle();
		// Exactly ten authors: the late type answer must not replace the authors or add to them.
		assertEquals(10, rowCount(main, LIST));
		assertTrue(rowTexts(main, LIST, R.id.categorieTV).startsWith("Ibn Khaldun|"));
		// The writer button stays disabled while the author list is shown.
		assertFalse(main.findViewById(R.id.writerBTN).isEnabled());

		// Back from the author list leaves the screen and does not reload, so the ten rows stay.
		main.onBackPressed();
		Screens.settle();
		assertTrue(main.isFinishing());
		assertEquals(10, rowCount(main, LIST));
	}

	@Test
	public void theWriterButtonListsAuthorsPagedAndTheCategoryButtonReturns() {
		MainScreenActivity main = mainWithFirstPage();
		Screens.click(main, R.id.writerBTN);
		Screens.waitFor(() -> rowCount(main, LIST) == 10 && rowTexts(main, LIST, R.id.categorieTV).startsWith("Ibn Khaldun|"));
		Screens.pullFromBottom(main, R.id.categorieScrollView);
		Screens.waitFor(() -> rowCount(main, LIST) == 12);
		assertTrue(rowTexts(main, LIST, R.id.categorieTV).endsWith("|Ibn Kathir|Al-Mawardi"));

		Screens.click(main, R.id.categorieBTN);
		Screens.waitFor(() -> rowTexts(main, LIST, R.id.categorieTV).equals(FIRST_PAGE));
	}

	@Test
	public void anEmptyFirstPageSaysNoTypeWasFound() throws IOException {
		// The service is restarted with data that holds only one author and no type, so the first
		// type page is empty.
		service.restartWith("author\t1\t2\tNobody\n");

		MainScreenActivity main = Screens.startApp(1).get();
		Screens.waitFor(() -> Screens.lastToast().equals(main.getString(R.string.no_book_type_selected)));
		assertEquals(0, rowCount(main, LIST));
	}

	@Test
	public void theServiceDownSaysSoAndEnablesTheControlsAgain() {
		MainScreenActivity main = mainWithFirstPage();
		service.stub.stop();
		main.findViewById(R.id.updateRL).performClick();
		// The update control is disabled while the request runs.
		assertFalse(main.findViewById(R.id.updateRL).isEnabled());
		Screens.waitFor(() -> Screens.lastToast().equals(main.getString(R.string.internet_connexion_problem)));
		assertTrue(main.findViewById(R.id.updateRL).isEnabled());
		assertTrue(main.findViewById(R.id.writerBTN).isEnabled());
		assertFalse(Screens.shown(main.findViewById(R.id.progressBar)));
		// The failed reload keeps the ten rows that were already shown.
		assertEquals(10, rowCount(main, LIST));
	}
}
