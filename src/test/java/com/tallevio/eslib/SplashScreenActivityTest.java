/*
 * Checks the splash screen on its own. It opens full screen with a prompt shown in its language
 * spinner, and it refuses to go on until a language is chosen. Choosing position 0 (Arabic) or 1
 * (English) switches the splash texts to that language. Continue then stores the language code in
 * StaticDataClass.defaultLanguage and opens the main screen in it.
 */
package com.tallevio.eslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.tallevio.eslib.util.StaticDataClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

	@Test
	public void startsFullScreenWithThePromptSelected() {
		SplashScreenActivity splash = Screens.open(SplashScreenActivity.class, null).get();
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		Spinner spinner = (Spinner) splash.findViewById(R.id.spinnerLanguageSP);
		// The prompt is the view shown as selected, while the adapter reports only two entries.
		assertEquals("Choose a language", ((TextView) spinner.getSelectedView()).getText().toString());
		assertEquals(2, spinner.getAdapter().getCount());
	}

	@Test
	public void continueWithoutALanguageOnlyAsksForOne() {
		SplashScreenActivity splash = Screens.open(SplashScreenActivity.class, null).get();
		// With the prompt still selected, continue only shows a toast asking for a language, and
		// no activity is started.
		Screens.click(splash, R.id.continueBTN);
		assertEquals(splash.getString(R.string.choose_language), Screens.lastToast());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	/**
	 * Idling after setSelection is needed because the spinner delivers its selection callback
	 * through the main looper, and that callback switches the texts.
	 */
	private static SplashScreenActivity choose(int position) {
		SplashScreenActivity splash = Screens.open(SplashScreenActivity.class, null).get();
		((Spinner) splash.findViewById(R.id.spinnerLanguageSP)).setSelection(position);
		Screens.idle();
		return splash;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void englishSwitchesTheTextsAndOpensTheMainScreenInEnglish() {
		SplashScreenActivity splash = choose(1);
		assertEquals(splash.getString(R.string.second_label_sp_eng), text(splash, R.id.secondLabelTV));
		Screens.click(splash, R.id.continueBTN);
		MainScreenActivity main = Screens.openNext(splash, MainScreenActivity.class).get();
		// The main screen takes its labels from this global code, as its Authors label shows.
		assertEquals("en", StaticDataClass.defaultLanguage);
		assertEquals("Authors", text(main, R.id.writerBTN));
	}

	@Test
	public void arabicSwitchesTheTextsAndOpensTheMainScreenInArabic() {
		SplashScreenActivity splash = choose(0);
		assertEquals(splash.getString(R.string.continue_sp_ar), text(splash, R.id.continueBTN));
		assertEquals(splash.getString(R.string.second_label_sp_ar), text(splash, R.id.secondLabelTV));
		Screens.click(splash, R.id.continueBTN);
		MainScreenActivity main = Screens.openNext(splash, MainScreenActivity.class).get();
		assertEquals("ar", StaticDataClass.defaultLanguage);
		// The same button reads in Arabic once "ar" is stored.
		assertEquals("المؤلفون", text(main, R.id.writerBTN));
	}
}
