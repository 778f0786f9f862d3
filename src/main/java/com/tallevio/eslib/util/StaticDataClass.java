package com.tallevio.eslib.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallevio.eslib.generated.EIslamicLibrarySoap;
import com.tallevio.eslib.sqlite.MySQLiteHelper;

import java.util.Locale;

/**
 * State and helpers shared by every screen: the font, the SOAP client, the library database, the
 * chosen language, the flags one screen leaves for the next, and the scaling of the fixed-size
 * layouts to the window. The splash screen sets them up before any other screen opens.
 */
public class StaticDataClass {

	/** Address of the library service: by default the service stand-in on this machine. */
	public static String serviceAddress = "http://localhost:8731/LibraryService.asmx";

	/**
	 * These stay null until the splash screen calls initFont, initWsSoap and opens the database.
	 */
	public static Typeface myTypeface_Three_Light;
	public static EIslamicLibrarySoap wsSoap;
	public static MySQLiteHelper myDbHelper;
	/** "ar" or "en", set by changeLanguage. */
	public static String defaultLanguage = "ar";
	/** Bottom bar item that a screen opened (1 contact, 3 search, 4 library), reset on return. */
	public static int backNextState = 0;
	/** 1 after a finished download, so that the book lists reload on return. */
	public static int downloadPdfInd = 0;
	/** Set by the delete dialog once a book is deleted. */
	public static boolean deleteBookYes = false;
	/** Window size over the layouts' design size, set by setScaleFactor. */
	public static float scaleFactor = 1;

	/**
	 * The application context, not an activity, so this static field keeps no screen alive.
	 * isNetworkAvailable reads it, so initFont must run first.
	 */
	private static Context applicationContext;

	public static void initFont(Context context) {
		applicationContext = context.getApplicationContext();
		myTypeface_Three_Light = Typeface.createFromAsset(context.getAssets(), "fonts/Three_Light.ttf");
	}

	public static void initWsSoap() {
		wsSoap = new EIslamicLibrarySoap();
		// The address is copied when the client is created; changing serviceAddress later does not
		// affect an existing wsSoap.
		wsSoap.Address = serviceAddress;
	}

	/** Sets the language of the screens opened next: "ar" or "en". */
	public static void changeLanguage(Context context, String language) {
		defaultLanguage = language;
		// Locale.setDefault changes the default for the whole process, not only for these
		// resources.
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Resources resources = context.getApplicationContext().getResources();
		// Works on a copy of the current configuration, then applies it to the application
		// resources. Screens that are already open keep their text.
		Configuration configuration = new Configuration(resources.getConfiguration());
		configuration.setLocale(locale);
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}

	/** The factor that fits the contents, at the layouts' fixed design size, into the container. */
	public static void setScaleFactor(View contents, View container) {
		ViewGroup.LayoutParams design = contents.getLayoutParams();
		// For example, a 1080x1920 container and a 720x1280 design give min(1.5, 1.5) = 1.5.
		// Taking the smaller ratio keeps the aspect and fits both sides. Call this after layout:
		// before layout the container's size is 0, and so is the factor. The design width and
		// height must be fixed pixel sizes.
		scaleFactor = Math.min((float) container.getWidth() / design.width,
				(float) container.getHeight() / design.height);
	}

	public static void scaleContents(View contents, View container) {
		// Uses the factor stored by the last setScaleFactor call.
		scaleViewAndChildren(contents, scaleFactor);
	}

	/** Scales the sizes, margins, paddings and text sizes of a view and all its children. */
	public static void scaleViewAndChildren(View view, float factor) {
		// Sizes are multiplied in place, so scaling the same tree twice applies the factor twice.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null) {
			// MATCH_PARENT and WRAP_CONTENT are negative and stay as they are.
			if (params.width > 0)
				params.width = Math.round(params.width * factor);
			// A size of 0 also stays 0. A size of 100 at factor 1.5 becomes 150.
			if (params.height > 0)
				params.height = Math.round(params.height * factor);
			if (params instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
				margins.setMargins(Math.round(margins.leftMargin * factor), Math.round(margins.topMargin * factor),
						Math.round(margins.rightMargin * factor), Math.round(margins.bottomMargin * factor));
			}
			view.setLayoutParams(params);
		}
		// Padding is scaled even on views that have no layout params.
		view.setPadding(Math.round(view.getPaddingLeft() * factor), Math.round(view.getPaddingTop() * factor),
				Math.round(view.getPaddingRight() * factor), Math.round(view.getPaddingBottom() * factor));
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			// getTextSize is already in pixels, so it is set back in px; a scaled unit would apply
			// the density a second time. At factor 1.5, 20px becomes 30px.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * factor);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				scaleViewAndChildren(group.getChildAt(i), factor);
		}
	}

	public static boolean validate(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) applicationContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// With no active network the result is false.
		return network != null && network.isConnected();
	}
}
