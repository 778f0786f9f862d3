/*
 * Fullscreen start screen that first stores fonts, the SOAP client and a SQLite helper in
 * StaticDataClass, then waits for the first window focus to scale the layout and bind its views.
 * The user picks a language from a spinner whose last entry is a prompt. Each pick sets languageId
 * and relabels the screen in that language. Continue refuses to proceed until a language is
 * chosen, then switches the app locale and opens MainScreenActivity. The listeners use fields that
 * only initContent assigns, and initContent runs only after scaling.
 */
package com.tallevio.eslib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tallevio.eslib.sqlite.MySQLiteHelper;
import com.tallevio.eslib.util.StaticDataClass;
import com.tallevio.eslib.util.TallevioBigSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashScreenActivity extends Activity {

	private Button continueBTN;
	private TextView firstLabelTV, secondLabelTV, libraryTitleTV;
	/**
	 * Set after the first focus change so that scaling and view binding run once, although focus
	 * can change many times.
	 */
	private boolean scalingComplete = false;
	private Spinner spinnerLanguageSP;
	/**
	 * 0 means no language chosen yet; otherwise it is the spinner position plus one, so 1 selects
	 * the Arabic strings and 2 the English ones.
	 */
	private int languageId = 0;
	private List<String> languageList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		overridePendingTransition(0, 0);

		setContentView(R.layout.activity_splash_screen);

		// These shared statics are set up here, before the other screens and dialogs read them.
		StaticDataClass.initFont(this);

		StaticDataClass.initWsSoap();
		StaticDataClass.myDbHelper = new MySQLiteHelper(getApplicationContext());
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Deferred to the first focus change, when the window has been laid out, so scaling works
		// on the drawn contents and container views.
		if (!scalingComplete) {
			StaticDataClass.setScaleFactor(findViewById(R.id.contents), findViewById(R.id.container));
			StaticDataClass.scaleContents(findViewById(R.id.contents), findViewById(R.id.container));
			scalingComplete = true;
			// Views are bound only after scaling, so the fields used by the listeners stay null
			// until this call.
			initContent();
		}
		super.onWindowFocusChanged(hasFocus);
	}
	private void initContent(){
		firstLabelTV = (TextView) findViewById(R.id.firstLabelTV);
		secondLabelTV = (TextView) findViewById(R.id.secondLabelTV);
		libraryTitleTV = (TextView) findViewById(R.id.libraryTitleTV);
		firstLabelTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		secondLabelTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		libraryTitleTV.setTypeface(StaticDataClass.myTypeface_Three_Light);

		spinnerLanguageSP = (Spinner) findViewById(R.id.spinnerLanguageSP);
		String[] language = getResources().getStringArray(R.array.language);
		// Arrays.asList gives a fixed-size list, which is why initLanguageSpinner copies it before
		// adding the prompt.
		languageList = Arrays.asList(language);
		initLanguageSpinner(languageList);

		continueBTN = (Button) findViewById(R.id.continueBTN);
		continueBTN.setPadding(0, 0, 0, 16);
		continueBTN.setTypeface(StaticDataClass.myTypeface_Three_Light);
		continueBTN.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if(languageId==0){
					Toast toast = Toast.makeText(SplashScreenActivity.this, getString(R.string.choose_language),
							Toast.LENGTH_SHORT);
					// The casts assume the toast's default view is a LinearLayout whose first
					// child is its TextView, so the font can be applied.
					LinearLayout toastLayout = (LinearLayout) toast.getView();
					TextView toastTV = (TextView) toastLayout.getChildAt(0);
					toastTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
					toast.show();
				}
				else{
					// Maps 2 to "en" and 1 to "ar" before MainScreenActivity starts, so that
					// screen opens in the chosen locale.
					if(languageId==2){
						StaticDataClass.changeLanguage(SplashScreenActivity.this,"en");
					}else if(languageId == 1){
						StaticDataClass.changeLanguage(SplashScreenActivity.this,"ar");
					}
					Intent intent = new Intent(SplashScreenActivity.this, MainScreenActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
				}
			}
		});
	}
	private void initLanguageSpinner(final List<String> languageList) {
		// Copied into an ArrayList because the prompt must be appended after the languages, at the
		// last position.
		List<String> languageListSpinner = new ArrayList<String>();
		for (int i = 0; i < languageList.size(); i++) {
			languageListSpinner.add(languageList.get(i));
		}
		languageListSpinner.add(getString(R.string.language));
		TallevioBigSpinnerAdapter adapter = new TallevioBigSpinnerAdapter(
				SplashScreenActivity.this, R.layout.custom_spinner,
				languageListSpinner);
		adapter.setDropDownViewResource(R.layout.custom_spinner_item);
		spinnerLanguageSP.setAdapter(adapter);
		// The initial selection is adapter.getCount(), past every language index, so the
		// listener's bounds check leaves languageId at 0.
		spinnerLanguageSP.setSelection(adapter.getCount());
		spinnerLanguageSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent,
									   View view, int position, long id) {
				// Positions at or past the language count (the prompt) are ignored; with two
				// languages, positions 0 and 1 give languageId 1 and 2, and position 2 changes
				// nothing.
				if (position < languageList.size()) {
					languageId = position+1;
					Log.d("languageId !!", languageId+"");
					if (languageId ==2) {
						continueBTN.setText(getString(R.string.continue_sp_eng));
						libraryTitleTV.setText(getString(R.string.library_sp_eng));
						firstLabelTV.setText(getString(R.string.first_label_sp_eng));
						secondLabelTV.setText(getString(R.string.second_label_sp_eng));
						// English uses no bottom padding; Arabic restores the 16 that initContent
						// set at start.
						continueBTN.setPadding(0, 0, 0, 0);
					} else if (languageId == 1) {
						continueBTN.setText(getString(R.string.continue_sp_ar));
						libraryTitleTV.setText(getString(R.string.library_sp_ar));
						firstLabelTV.setText(getString(R.string.first_label_sp_ar));
						secondLabelTV.setText(getString(R.string.second_label_sp_ar));
						continueBTN.setPadding(0, 0, 0, 16);
					}
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	protected void onPause() {
		// Zero transition animations on leaving, matching those in onCreate and on starting
		// MainScreenActivity.
		overridePendingTransition(0, 0);
		super.onPause();
	}

}
