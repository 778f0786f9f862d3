package com.tallevio.eslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.tallevio.eslib.util.StaticDataClass;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import servicestub.LibraryService;

/** Test helper: runs the screens as a device does, from the splash on, against the service stand-in. */
final class Screens {

	private Screens() {
	}

	/** Runs the service stand-in during each test, on a free port, and points the app at it. */
	static final class Service extends ExternalResource {
		/**
		 * Relative to the working directory, so the tests must run from the folder that holds
		 * stubs.
		 */
		private static final Path DATA = Paths.get("stubs/service/data");
		LibraryService stub;

		/** Starts the stand-in on that data folder and points the app at it. */
		void start(Path data) throws IOException {
			stub = LibraryService.start(0, data);
			// The field is static, so it must be set before a screen is opened, and it holds for
			// every screen opened afterwards.
			StaticDataClass.serviceAddress = stub.address();
		}

		/** Restarts the stand-in on a folder that holds only that library.tsv, so each PDF answers 404. */
		void restartWith(String library) throws IOException {
			stub.stop();
			Path data = Files.createTempDirectory("library");
			Files.write(data.resolve("library.tsv"), library.getBytes(StandardCharsets.UTF_8));
			start(data);
		}

		/**
		 * Keeps the default library rows but drops every PDF, so each book is listed but its
		 * download fails.
		 */
		void withoutPdfs() throws IOException {
			restartWith(new String(Files.readAllBytes(DATA.resolve("library.tsv")), StandardCharsets.UTF_8));
		}

		@Override
		protected void before() throws IOException {
			start(DATA);
		}

		@Override
		protected void after() {
			stub.stop();
		}
	}

	/** Builds the screen, shows it and gives its window focus, as a device does. */
	static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
		// setup() takes the screen through to resumed and visible. Focus comes after that, and
		// idle() then runs whatever the screen posted to the main looper.
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true);
		idle();
		return controller;
	}

	/** Opens the screen that the activity started last, which must be of that class. */
	static <T extends Activity> ActivityController<T> openNext(Activity from, Class<T> screen) {
		return open(screen, started(from, screen));
	}

	/** The intent of the screen that the activity started last, which must be of that class. */
	static Intent started(Activity from, Class<? extends Activity> screen) {
		// Each call takes the intent off the shadow's queue, so a second call sees the start after
		// it.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The intent that a chooser started by the activity offers. */
	static Intent chosen(Activity from) {
		Intent chooser = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// A chooser carries the intent it offers in EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/** A pull from the bottom of the list, as a finger drags it up once it is scrolled to its end. */
	static void pullFromBottom(Activity activity, int id) {
		PullToRefreshScrollView list = (PullToRefreshScrollView) activity.findViewById(id);
		// ScrollView clamps the offset to its content, so any large value lands at the bottom.
		list.getRefreshableView().scrollTo(0, Integer.MAX_VALUE / 2);
		float x = list.getWidth() / 2f;
		float y = list.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		// The finger goes down at y, moves to y - 40 and then y - 80, and lifts at y - 80, an
		// upward drag of 80 px over 3 ms.
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++)
			list.dispatchTouchEvent(MotionEvent.obtain(time, time + i, actions[i], x, y - 40 * Math.min(i, 2), 0));
		idle();
	}

	/** Starts the app from the splash, chooses the language at that spinner position and continues. */
	static ActivityController<MainScreenActivity> startApp(int languagePosition) {
		// These fields are static and outlive a test in the same JVM, so they are reset before
		// each start.
		StaticDataClass.backNextState = 0;
		StaticDataClass.downloadPdfInd = 0;
		StaticDataClass.deleteBookYes = false;
		SplashScreenActivity splash = open(SplashScreenActivity.class, null).get();
		((Spinner) splash.findViewById(R.id.spinnerLanguageSP)).setSelection(languagePosition);
		idle();
		click(splash, R.id.continueBTN);
		return openNext(splash, MainScreenActivity.class);
	}

	static void click(Activity activity, int id) {
		assertTrue(activity.findViewById(id).performClick());
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, as the service answers on another thread. */
	static void waitFor(BooleanSupplier condition) {
		// The deadline is 10 s. Each round runs the main looper, then sleeps 10 ms to give the
		// service thread time to answer.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
			pause(10);
		}
	}

	/** Lets a late answer of the service arrive, then runs the main looper. */
	static void settle() {
		// A fixed wait, for checks that nothing more arrives rather than waiting for something.
		pause(500);
		idle();
	}

	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// An interrupted sleep fails the test instead of being swallowed.
			throw new AssertionError(e);
		}
	}

	/** 25 English root types, the first of them holding 25 books of one author. */
	static String longLists() {
		// Columns follow the data file. A type has id i, parent 0 (a root) and language 2. A book
		// has id i, type 1, author 1, language 2, sample1.pdf and 0 downloads.
		StringBuilder library = new StringBuilder("author\t1\t2\tIbn Sina\n");
		for (int i = 1; i <= 25; i++)
			library.append("type\t").append(i).append("\t0\t2\tType ").append(i).append('\n')
					.append("book\t").append(i).append("\t1\t1\t2\tBook ").append(i).append("\tsample1.pdf\t0\n");
		return library.toString();
	}

	/**
	 * Taps the first two books of the list, whose PDFs the server answers with 404: the first while
	 * the network check fails, the second with the network. Each failure is told, the dialog closes
	 * and the screen may turn off again; no file, row nor reader is left.
	 */
	static void downloadsFailAndSaySo(Activity screen, int list) {
		// Granted up front, so the download does not stop at a permission request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ConnectivityManager network = screen.getSystemService(ConnectivityManager.class);
		// Kept so the network can be restored after the offline tap.
		NetworkInfo online = network.getActiveNetworkInfo();
		LinearLayout rows = (LinearLayout) screen.findViewById(list);
		String failed = screen.getString(R.string.error_download_file);

		// With no active network, the app's network check fails.
		shadowOf(network).setActiveNetworkInfo(null);
		rows.getChildAt(0).performClick();
		waitFor(() -> lastToast().equals(failed));

		shadowOf(network).setActiveNetworkInfo(online);
		// Both failures show the same text, so without this reset the assertion below would pass
		// on the first toast alone.
		ShadowToast.reset();
		rows.getChildAt(1).performClick();
		// Read right after the click, before the looper runs, while the download is still going.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing() && keptOn(screen));
		waitFor(() -> !dialog.isShowing() && !keptOn(screen));
		assertEquals(failed, lastToast());
		for (int id = 101; id <= 102; id++) {
			assertFalse(libraryFile("book" + id + ".pdf").exists());
			assertTrue(StaticDataClass.myDbHelper.getBookById("" + id).isEmpty());
		}
		// Neither tap may open a reader.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	private static boolean keptOn(Activity screen) {
		return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	static String lastToast() {
		// String.valueOf turns a missing toast into "null", so the comparisons never throw.
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	/** The text of the TextView of that id in each row of the list. */
	static String rowTexts(Activity activity, int list, int id) {
		LinearLayout rows = (LinearLayout) activity.findViewById(list);
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < rows.getChildCount(); i++)
			texts.append(i == 0 ? "" : "|").append(((TextView) rows.getChildAt(i).findViewById(id)).getText());
		return texts.toString();
	}

	static int rowCount(Activity activity, int list) {
		return ((LinearLayout) activity.findViewById(list)).getChildCount();
	}

	static File libraryFile(String name) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				"com.tallevio.eslib/libraryPdfFolder/" + name);
	}

	/** Puts a book in the library as a finished download leaves it: its row and its PDF. */
	static void downloaded(int bookId, String pdf, String name, String path, String author) throws IOException {
		ContentValues values = new ContentValues();
		values.put("bookId", "" + bookId);
		values.put("bookAuthor", author);
		values.put("bookName", name);
		values.put("bookShareLink", "http://localhost/pdf/book" + bookId + ".pdf");
		values.put("language", StaticDataClass.defaultLanguage);
		values.put("parentList", path);
		StaticDataClass.myDbHelper.insertRow("myLibrary", values);
		File file = libraryFile("book" + bookId + ".pdf");
		file.getParentFile().mkdirs();
		// Files.copy throws when the target already exists, so each book id can be put only once
		// per test. mkdirs above is needed because copy creates no folders.
		Files.copy(Paths.get("stubs/service/data", pdf), file.toPath());
	}

	static boolean shown(View view) {
		return view.getVisibility() == View.VISIBLE;
	}
}
