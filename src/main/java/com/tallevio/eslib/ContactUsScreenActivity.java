/*
 * A contact screen that waits for the window's first focus to scale its layout to the screen, then
 * looks up its views, applies the shared light typeface and wires the send button. Sending checks
 * the form fields in a fixed order, marks only the first missing or invalid one, and otherwise
 * opens an email chooser with the collected text. A bottom tab bar, handled by switchState,
 * highlights the tapped tab and opens the search or library screen, finishing this one. Other
 * handlers share the app or open social pages, picking a Facebook app link when that app is
 * installed.
 */
package com.tallevio.eslib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallevio.eslib.util.StaticDataClass;

public class ContactUsScreenActivity extends Activity {

	private ImageView contactIV, updateIV, searchIV, libraryIV, shareIV,
			contact_us_bg_green, update_bg_green, search_bg_green,
			library_bg_green, share_bg_green;
	private EditText nameET, phoneET, subjectET, textET, emailET;
	/**
	 * Set once the first focus has scaled the layout and run initContent; until then every view
	 * field stays null, so switchState and the send handler depend on that first focus having
	 * happened.
	 */
	private boolean scalingComplete = false;
	/**
	 * Tab ids used by switchState: 1 is this contact tab, 3 search, 4 library. Both start at 1
	 * because this screen opens with the contact tab active.
	 */
	private int previousStateId = 1, nextStateId = 1;
	private TextView contactTV, updateTV, searchTV, libraryTV, shareTV;

	public static String FACEBOOK_URL = "https://www.facebook.com/example-page-000000000000000";
	public static String FACEBOOK_PAGE_ID = "example-page-000000000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Zero for both animation resources turns off the enter transition, matching the instant
		// tab switches elsewhere in this class.
		overridePendingTransition(0, 0);
		setContentView(R.layout.activity_contact_us_screen);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Focus can change many times, but view sizes are only known once the window is shown, so
		// scaling runs on the first focus and the flag keeps it from being applied again on later
		// focus changes.
		if (!scalingComplete) {
			// The scale factor must be computed from contents and container before scaleContents
			// uses it.
			StaticDataClass.setScaleFactor(findViewById(R.id.contents),
					findViewById(R.id.container));
			StaticDataClass.scaleContents(findViewById(R.id.contents),
					findViewById(R.id.container));
			scalingComplete = true;
			initContent();
		}
		super.onWindowFocusChanged(hasFocus);
	}

	private void initContent() {
		contactIV = (ImageView) findViewById(R.id.contactIV);
		updateIV = (ImageView) findViewById(R.id.updateIV);
		searchIV = (ImageView) findViewById(R.id.searchIV);
		libraryIV = (ImageView) findViewById(R.id.libraryIV);
		shareIV = (ImageView) findViewById(R.id.shareIV);

		contactTV = (TextView) findViewById(R.id.contactTV);
		updateTV = (TextView) findViewById(R.id.updateTV);
		searchTV = (TextView) findViewById(R.id.searchTV);
		libraryTV = (TextView) findViewById(R.id.libraryTV);
		shareTV = (TextView) findViewById(R.id.shareTV);

		contactTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		updateTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		searchTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		libraryTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		shareTV.setTypeface(StaticDataClass.myTypeface_Three_Light);

		contact_us_bg_green = (ImageView) findViewById(R.id.contact_us_bg_green);
		update_bg_green = (ImageView) findViewById(R.id.update_bg_green);
		search_bg_green = (ImageView) findViewById(R.id.search_bg_green);
		library_bg_green = (ImageView) findViewById(R.id.library_bg_green);
		share_bg_green = (ImageView) findViewById(R.id.share_bg_green);

		TextView contactUsTV = (TextView) findViewById(R.id.contactUsTV);
		contactUsTV.setTypeface(StaticDataClass.myTypeface_Three_Light);

		TextView appInfoTV = (TextView) findViewById(R.id.appInfoTV);
		appInfoTV.setTypeface(StaticDataClass.myTypeface_Three_Light);

		TextView contactTitleTV = (TextView) findViewById(R.id.contactTitleTV);
		contactTitleTV.setTypeface(StaticDataClass.myTypeface_Three_Light);

		nameET = (EditText) findViewById(R.id.nameET);
		phoneET = (EditText) findViewById(R.id.phoneET);
		subjectET = (EditText) findViewById(R.id.subjectET);
		textET = (EditText) findViewById(R.id.textET);
		emailET = (EditText) findViewById(R.id.emailET);

		nameET.setTypeface(StaticDataClass.myTypeface_Three_Light);
		phoneET.setTypeface(StaticDataClass.myTypeface_Three_Light);
		emailET.setTypeface(StaticDataClass.myTypeface_Three_Light);
		subjectET.setTypeface(StaticDataClass.myTypeface_Three_Light);
		textET.setTypeface(StaticDataClass.myTypeface_Three_Light);

		// Touching the phone field drops the custom typeface for the default one; returning false
		// lets the touch still reach the field for focus and cursor placement.
		phoneET.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				phoneET.setTypeface(null);
				return false;
			}
		});

		emailET.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				emailET.setTypeface(null);
				return false;
			}
		});

		Button sendBTN = (Button) findViewById(R.id.sendBTN);
		sendBTN.setTypeface(StaticDataClass.myTypeface_Three_Light);

		sendBTN.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Clears earlier errors so that after this press only the current first failure is
				// marked.
				nameET.setError(null);
				phoneET.setError(null);
				emailET.setError(null);
				subjectET.setError(null);
				textET.setError(null);

				String name = nameET.getText().toString();
				String phone = phoneET.getText().toString();
				String subject = subjectET.getText().toString();
				String email = emailET.getText().toString();
				// The mail body carries name, email and phone under localized labels, followed by
				// the message. Phone is never checked, so it may be empty here.
				String text = getString(R.string.name) + ": " + name + " \n\n"
						+ getString(R.string.email) + ": " + email + "\n\n"
						+ getString(R.string.phone) + ": " + phone + " \n\n"
						+ textET.getText().toString();
				String sendTo = "support@mail.example";

				// Checks stop at the first failure: with an empty name and a malformed email, only
				// the name field gets an error. Email is tested for emptiness before
				// StaticDataClass.validate is called.
				if (name.equals("")) {
					nameET.setError(getString(R.string.forget_name));
				} else if (email.equals("")) {
					emailET.setError(getString(R.string.forget_email));
				} else if (!StaticDataClass.validate(email)) {
					emailET.setError(getString(R.string.not_valid_email));
				} else if (subject.equals("")) {
					subjectET.setError(getString(R.string.forget_subject));
				} else if (textET.getText().toString().equals("")) {
					textET.setError(getString(R.string.forget_text));
				} else {
					// ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
					// mailto; subject and body go in as extras.
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
							Uri.fromParts("mailto", sendTo, null));
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(Intent.EXTRA_TEXT, text);
					startActivity(Intent.createChooser(emailIntent,
							"Send email..."));

					// Only name, phone and message are cleared after launching; email and subject
					// keep their values.
					nameET.setText("");
					phoneET.setText("");
					textET.setText("");
				}
			}

		});
	}

	/**
	 * First highlights the tapped tab and records its id in nextStateId, starting the target
	 * screen for search or library. Then it resets the previously active tab if the id changed.
	 * Share leaves nextStateId as it was, so no tab is reset.
	 */
	public void switchState(View view) {
		switch (view.getId()) {
		case R.id.contactUsRL:
			nextStateId = 1;
			contactIV.setBackgroundResource(R.drawable.contact_over);
			contactTV.setTextColor(getResources().getColor(
					R.color.color_yellow_tv));
			contact_us_bg_green.setVisibility(View.VISIBLE);
			break;
		case R.id.searchRL:
			searchIV.setBackgroundResource(R.drawable.search_over);
			searchTV.setTextColor(getResources().getColor(
					R.color.color_yellow_tv));
			search_bg_green.setVisibility(View.VISIBLE);

			nextStateId = 3;

			Intent intent2 = new Intent(this, SearchScreenActivity.class);
			startActivity(intent2);
			overridePendingTransition(0, 0);
			finish();
			break;
		case R.id.libraryRL:
			libraryIV.setBackgroundResource(R.drawable.library_over);
			libraryTV.setTextColor(getResources().getColor(
					R.color.color_yellow_tv));
			library_bg_green.setVisibility(View.VISIBLE);

			nextStateId = 4;

			Intent intent3 = new Intent(this, MyLibraryScreenActivity.class);
			startActivity(intent3);
			overridePendingTransition(0, 0);
			finish();
			break;
		case R.id.shareRL:
			shareApp();
			break;
		default:
			break;
		}

		// For example, with previousStateId 1 and a tap on search, nextStateId becomes 3, so the
		// contact tab is reset to its plain icon, dark text and hidden green background; tapping
		// contact again keeps it at 1 and resets nothing.
		switch (previousStateId) {
		case 1:
			if (nextStateId != 1) {
				contactIV.setBackgroundResource(R.drawable.contact);
				contactTV.setTextColor(getResources().getColor(
						R.color.color_text_noir));
				contact_us_bg_green.setVisibility(View.INVISIBLE);
			}
			break;
		case 3:
			if (nextStateId != 3) {
				searchIV.setBackgroundResource(R.drawable.search);
				searchTV.setTextColor(getResources().getColor(
						R.color.color_text_noir));
				search_bg_green.setVisibility(View.INVISIBLE);

			}
			break;
		case 4:
			if (nextStateId != 4) {
				libraryIV.setBackgroundResource(R.drawable.library);
				libraryTV.setTextColor(getResources().getColor(
						R.color.color_text_noir));
				library_bg_green.setVisibility(View.INVISIBLE);

			}
			break;
		default:
			break;
		}
		previousStateId = nextStateId;
	}

	/**
	 * Builds a plain-text message of the app label, app name and the sharing link from string
	 * resources and offers it through a share chooser.
	 */
	public void shareApp() {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);

		String sharingLinkText = getString(R.string.link_sharing);

		sharingIntent.setType("text/plain");

		String shareBody = getString(R.string.app_link);

		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				getString(R.string.name_app_label)
						+ " : "
						+ getString(R.string.app_name)
						+ "\n\n"
						+ sharingLinkText + " :\n " + shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	public void openTwitter(View view) {
		Uri uri = Uri.parse("https://twitter.com");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	public void openYoutube(View view) {
		Uri uri = Uri.parse("https://www.youtube.com");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	/**
	 * Asks the package manager for the Facebook app. If it is present, its version code decides
	 * between the facewebmodal link, which wraps the full page URL, and the page-id link. If it is
	 * absent, NameNotFoundException leads to the plain web URL, which the browser opens instead.
	 */
	public String getFacebookPageURL(Context context) {
		PackageManager packageManager = context.getPackageManager();
		String url = "";
		try {
			int versionCode = packageManager.getPackageInfo(
					"com.facebook.katana", 0).versionCode;
			if (versionCode >= 3002850) { // newer versions of fb app
				url = "fb://facewebmodal/f?href=" + FACEBOOK_URL;
			} else { // older versions of fb app
				url = "fb://page/" + FACEBOOK_PAGE_ID;
			}
		} catch (PackageManager.NameNotFoundException e) {
			url = FACEBOOK_URL; // normal web url
		}
		return url;
	}

	public void openFacebook(View view) {
		Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
		String facebookUrl = getFacebookPageURL(this);
		facebookIntent.setData(Uri.parse(facebookUrl));
		startActivity(facebookIntent);
	}

	/**
	 * Suppresses the exit animation when this screen leaves the foreground.
	 */
	@Override
	protected void onPause() {
		overridePendingTransition(0, 0);
		super.onPause();
	}

	public void goBack(View view) {
		finish();
	}

	/**
	 * Finishes directly without calling super, giving the same result as the goBack button.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

}
