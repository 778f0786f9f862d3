/*
 * Shows a paged, searchable list of books from a SOAP web service, lets the user open a book
 * already saved on the device or download its PDF, and drives the bottom navigation bar. Layout
 * scaling and the first fetch wait for the first window focus. After that, search submission,
 * pull-to-refresh, the update button, back navigation and onResume all go through
 * GetBookListByPageWS, whose success callback appends rows built by createBookRow. The fields
 * bookName, nbPage, isFirstTime and comeFromUpdate carry the query state between those entry
 * points and the callbacks. Tapping a row checks the local database and the downloads folder; a
 * missing file is fetched by DownloadFile, which records the book, reports the download and opens
 * the reader, and a static flag then makes onResume reload page one.
 */
package com.tallevio.eslib;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.State;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.tallevio.eslib.generated.GetBookListByPage;
import com.tallevio.eslib.generated.GetBookListByPageResponse;
import com.tallevio.eslib.generated.IncrementDownloadBook;
import com.tallevio.eslib.generated.IncrementDownloadBookResponse;
import com.tallevio.eslib.generated.TallevioSoapResultOfTallevioNonQuery;
import com.tallevio.eslib.generated.TallevioSoapResultOfspWS_BookGetByByPage_Result;
import com.tallevio.eslib.generated.spWS_BookGetByByPage_Result;
import com.tallevio.eslib.util.StaticDataClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchScreenActivity extends Activity{
	 /**
	  * Tab icons and green highlight backgrounds for the navigation entries; switchState swaps
	  * their drawables and visibility to mark the active tab.
	  */
	 private ImageView contactIV,updateIV,searchIV,libraryIV,shareIV
	 				   ,contact_us_bg_green,update_bg_green,search_bg_green,library_bg_green,share_bg_green;
	 private TextView contactTV,updateTV,searchTV,libraryTV,shareTV;
	 
	 private LinearLayout searchLinearLayout;
	 private EditText searchET;
	 
	 private PullToRefreshScrollView searchScrollView;
	 
	 /**
	  * Cached rows of the local library table. createBookRow parses each map's "bookId" entry as
	  * an int to find books already downloaded, and the list is reloaded after each successful
	  * download.
	  */
	 private ArrayList<HashMap<String,String>> allBookIDList;
	 
	 /**
	  * Makes onWindowFocusChanged do its setup only on the first focus gain, not every time the
	  * window regains focus.
	  */
	 private boolean scalingComplete = false;
		
	 //variable d'etat
	 private int previousStateId = 3;
	 /**
	  * Tab ids used by switchState: 1 is contact, 3 is search (this screen, hence both defaults)
	  * and 4 is library; previousStateId is the tab currently highlighted.
	  */
	 private int nextStateId = 3;
	 
	 /**
	  * nbPage is the 1-based page sent to the service. isFirstTime is 1 while page one of a new
	  * search is loading and 0 for pages added by pulling, which keeps the "no book" toast from
	  * showing when a later page is empty.
	  */
	 private int nbPage = 1,isFirstTime=1;
	 
	 /**
	  * Name filter sent to the service; empty asks for the unfiltered list. Back navigation uses a
	  * non-empty value to clear the search instead of leaving the screen.
	  */
	 private String bookName = "";
	 
	 private ProgressBar progressBar;
	 private ProgressDialog barProgressDialog;
	 private RelativeLayout updateRL;
	 /**
	  * bookNotExistInBD is recomputed on each row tap. comeFromUpdate is true while an update
	  * reload is pending, so the success callback clears the old rows and pull events are ignored
	  * meanwhile.
	  */
	 private Boolean bookNotExistInBD = true,comeFromUpdate=false;
	 
	 /**
	  * Library row built when a row tap starts a download and read by DownloadFile once the file
	  * is saved; each such tap overwrites it.
	  */
	 private ContentValues values;
	 
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Passing 0 for both animations turns off the screen transition.
			overridePendingTransition(0, 0);
			setContentView(R.layout.activity_search_screen);
		}
		
	  /**
	   * Setup runs here rather than in onCreate because scaling needs the measured sizes of the
	   * contents and container views, which exist only once the window has focus.
	   */
	  public void onWindowFocusChanged(boolean hasFocus) {
  		// you get the current width and height of the layout
  		if (!scalingComplete) {
  			StaticDataClass.setScaleFactor(findViewById(R.id.contents), findViewById(R.id.container));
  			StaticDataClass.scaleContents(findViewById(R.id.contents),findViewById(R.id.container));
  			scalingComplete = true;
  			// Loaded before initContent and the first fetch, since createBookRow compares every
  			// incoming book against this list.
  			allBookIDList = StaticDataClass.myDbHelper.getAllBookIdList();
  			Log.d("size  !!!", "book id list size :"+allBookIDList.size());
  			initContent();
  			GetBookListByPageWS();
  		}

  		super.onWindowFocusChanged(hasFocus);
  	}
	  
	 /**
	  * Looks up the views, applies the custom typeface and wires the keyboard search action and
	  * the pull listener. It must run before any fetch, because both callbacks use
	  * searchLinearLayout, progressBar and updateRL.
	  */
	 private void initContent (){
		 updateRL = (RelativeLayout)findViewById(R.id.updateRL);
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
		
		 TextView searchLabelTV = (TextView) findViewById(R.id.searchLabelTV);
		 searchLabelTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		 searchET = (EditText) findViewById(R.id.searchET);
		 searchET.setTypeface(StaticDataClass.myTypeface_Three_Light);
		 searchET.setOnEditorActionListener(new OnEditorActionListener() {
	           @Override
	           public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	              boolean handled = false;
	              // The search action restarts the query from page one with the typed text, like
	              // goToSearch; other actions return false so the default handling still runs.
	              if (actionId == EditorInfo.IME_ACTION_SEARCH) {
	            	  bookName = searchET.getText().toString();
	            	  // searchLinearLayout and progressBar are assigned further down this method,
	            	  // before any key event can arrive.
	            	  searchLinearLayout.removeAllViews();
	            	  nbPage = 1;
	            	  isFirstTime = 1;
	            	  progressBar.setVisibility(View.VISIBLE);
	            	  InputMethodManager inputManager = (InputMethodManager)
	            			    getSystemService(INPUT_METHOD_SERVICE); 

	            	  inputManager.hideSoftInputFromWindow(
	            	             getCurrentFocus().getWindowToken(),
	            	             InputMethodManager.HIDE_NOT_ALWAYS);
	            	  GetBookListByPageWS();
	                  handled = true;
	              }
	              return handled;
	           }
		 });
		 
		 searchScrollView = (PullToRefreshScrollView) findViewById(R.id.searchScrollView);
		 searchLinearLayout = (LinearLayout)findViewById(R.id.searchLinearLayout);
		 progressBar = (ProgressBar)findViewById(R.id.progressBar);
		 
		 
		   searchScrollView.setOnPullEventListener(new OnPullEventListener<ScrollView>() {
	         @Override
	         public void onPullEvent (PullToRefreshBase<ScrollView>
	        	refreshView,State state, Mode direction) {  
	        	 // Pulling from the end asks for the next page once a gesture, when it ends (RESET),
	        	 // and the page is appended to the current rows. This is skipped while an update
	        	 // reload is in flight, so pages are not mixed into the list being rebuilt.
	        	 if (direction == Mode.PULL_FROM_END && state == State.RESET && !comeFromUpdate){
	        		 // Marking this as a continuation page keeps an empty result from showing the
	        		 // "no book" toast.
	        		 isFirstTime=0;
	        		 nbPage++;
	        		 GetBookListByPageWS();
	        	 }
	         }
	     });	
	 }
	 /**
	  * Request code sent with the storage permission request made from DownloadFile.
	  */
	 private static final int REQUEST_WRITE_STORAGE = 112;
	 
	 /**
	  * Builds the paging request from the shared query state and sends it with this activity as
	  * the callback target, so the reply lands in GetBookListByPageSuccessCallback or
	  * GetBookListByPageFailedCallback. Language is 1 for "ar" and 2 for "en"; any other default
	  * language leaves the field unset. Pages hold 6 rows, so nbPage 2 asks for the second block
	  * of six books.
	  */
	 private void GetBookListByPageWS(){
			GetBookListByPage wsParams = new GetBookListByPage();
			if(StaticDataClass.defaultLanguage.equals("ar")){
				wsParams.language = 1;
			}else if(StaticDataClass.defaultLanguage.equals("en")){
				wsParams.language = 2;
			}
			wsParams.entityId = 0;
			wsParams.type = 3;
			wsParams.name = bookName;
			wsParams.numPage = nbPage;
			wsParams.nbrRows = 6;
			StaticDataClass.wsSoap.GetBookListByPage(wsParams, this);
		}

		/**
		 * Handles the list reply by result code. Whatever the outcome, it ends by hiding the
		 * spinner, clearing the update flag and re-enabling the update button, so the screen is
		 * ready for the next request.
		 */
		public void GetBookListByPageSuccessCallback(GetBookListByPageResponse response) {
			TallevioSoapResultOfspWS_BookGetByByPage_Result result = response.GetBookListByPageResult;
			
			if(result.resultNum == 1){ //SUCCESS
				// An update reload keeps the old rows on screen until the new page arrives, and
				// only then clears them.
				if(comeFromUpdate)
					searchLinearLayout.removeAllViews();
				// Rows are appended in the order returned; createBookRow checks the current child
				// count, so the first row added gets the larger top margin.
				for(spWS_BookGetByByPage_Result book:result.resultObject){
					searchLinearLayout.addView(createBookRow(book));
				}
			
			}else if(result.resultNum == -5){ //NO RESPONSE
				// Only a page-one load shows the toast; an empty page reached by pulling leaves
				// the list silently as it is.
				if(isFirstTime==1){//l'utilisateur n'a rien sélectionner 
				Toast toast = Toast.makeText(this, getString(R.string.no_book_selected), Toast.LENGTH_SHORT);
				// The toast's default view is cast to a LinearLayout whose first child is its
				// text, so the custom typeface can be set; every toast here uses the same pattern.
				LinearLayout toastLayout = (LinearLayout) toast.getView();
				TextView toastTV = (TextView) toastLayout.getChildAt(0);
				toastTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
				toast.show();
			}
			}
			else {
				Log.e("WSGetDataError", "resultNum: " + result.resultNum + " resultMessage: "+ result.resultMessage);
			}
			progressBar.setVisibility(View.INVISIBLE);
			comeFromUpdate= false;
		 	updateRL.setEnabled(true);
	}
		

		/**
		 * Failure of the list request resets the same UI state as the success path, so loading
		 * stops and the update button works again, then shows a connection toast and logs the
		 * message.
		 */
		public void GetBookListByPageFailedCallback(Exception exception) {
			progressBar.setVisibility(View.INVISIBLE);
			updateRL.setEnabled(true);
			comeFromUpdate= false; 
			Toast toast = Toast.makeText(this, getString(R.string.internet_connexion_problem), Toast.LENGTH_SHORT);
			LinearLayout toastLayout = (LinearLayout) toast.getView();
			TextView toastTV = (TextView) toastLayout.getChildAt(0);
			toastTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
			toast.show();
			Log.e("WSConnError", String.valueOf(exception.getMessage()));
		}
		
	
	 
	 /**
	  * Inflates one row for a book, marks it downloaded when it is both in the library and on
	  * disk, and wires the share and open-or-download actions. Size 555 by 94 and the margins are
	  * set before the row is scaled by scaleFactor at the end, so they are in unscaled layout
	  * units.
	  */
	 private View createBookRow(final spWS_BookGetByByPage_Result book){
		 	LayoutInflater li = LayoutInflater.from(this);
		 	final View rowView = li.inflate(R.layout.row_book, null);
		 	
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			lp.width = 555;
			lp.height = 94;
			// The first row in the list gets a top margin of 100, every later row 30.
			if(searchLinearLayout.getChildCount()==0)
				lp.setMargins(0, 100, 0, 0);
			else lp.setMargins(0, 30, 0, 0);
			rowView.setLayoutParams(lp);
			
			TextView bookNameTV = (TextView)rowView.findViewById(R.id.bookNameTV);
			bookNameTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
			bookNameTV.setText(book.Name);
			
			TextView writerNameTV = (TextView)rowView.findViewById(R.id.writerNameTV);
			writerNameTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
			writerNameTV.setText(book.AuthorName);
			
			final Button downloadedBTN = (Button)rowView.findViewById(R.id.downloadedBTN); 
			// For each library entry with this book's id, the file name is the last "/" segment of
			// PdfName, e.g. "books/abc.pdf" gives "abc.pdf", looked up in
			// Downloads/<package>/libraryPdfFolder. If present the badge shows and the loop stops;
			// if missing the stale library row is deleted so the book counts as not downloaded.
			for(int i=0;i<allBookIDList.size();i++){
				if(Integer.parseInt(allBookIDList.get(i).get("bookId"))==book.BookId){
					String[] spArray = book.PdfName.split("\\/");
					Uri myUri = Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +"/"+getApplication().getPackageName()+"/"+"libraryPdfFolder" + "/" + (spArray[spArray.length-1]));
					File file = new File(myUri.getPath());
					if(file.exists()){
						downloadedBTN.setVisibility(View.VISIBLE);
						break;
					}else{
						StaticDataClass.myDbHelper.deleteRow("myLibrary", book.BookId);
					}
				}
			}
			
			Button shareBTN = (Button)rowView.findViewById(R.id.shareBTN);
			// Fills the share_str template, replacing "(link)" with the share_asp prefix plus the
			// book id and "(book)" with the book name, then opens the system chooser.
			shareBTN.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View view) {
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					String bookName = book.Name;
					  String shareBody = getString(R.string.share_asp)+book.BookId;
					  String shareStr = getString(R.string.share_str);
					  shareStr = shareStr.replace("(link)", shareBody);
					  shareStr = shareStr.replace("(book)", bookName);
					
					  sharingIntent.setType("text/plain");
					  sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareStr);
					  startActivity(Intent.createChooser(sharingIntent, "Share via"));
				}
				
			});
			
			// The on-disk check is repeated with a fresh database lookup, since the file may have
			// been removed after the row was built; an existing file opens straight in the reader.
			rowView.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View view) {
					final String[] spArray = book.PdfName.split("\\/");
					// Reset on each tap; it becomes false only when both the library row and the
					// file exist.
					bookNotExistInBD = true;
					 ArrayList<HashMap<String,String>> bookList=StaticDataClass.myDbHelper.getBookById(""+book.BookId);
					 if(bookList.size()>0){
						 Uri myUri = Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +"/"+getApplication().getPackageName()+"/"+"libraryPdfFolder" + "/" + (spArray[spArray.length-1]));
						 File file = new File(myUri.getPath());
						 if(file.exists()){
							 bookNotExistInBD = false;
						 }else{
							 StaticDataClass.myDbHelper.deleteRow("myLibrary", book.BookId);
						 }
					 }
					// False here means the file is present and can be opened.
					if(!bookNotExistInBD){//file exists
						Intent intent = new Intent(SearchScreenActivity.this,LoadPdfScreenActivity.class);
						intent.putExtra("pdfName",""+book.PdfName);
						startActivity(intent);
						overridePendingTransition(0, 0);
					}else{//file doesn't exists 
						// Check Android version and request permission
						if (Build.VERSION.SDK_INT >= 23) {
							// We need to check to WRITE_EXTERNAL_STORAGE permission. If we do not
							// have this permission then we must request it.
							if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
									== PackageManager.PERMISSION_GRANTED) {
								// The user has already granted access to the storage, we can download
								// the file.
								Log.d("load pdf !!", "Permission is granted");
								// values is filled just after the task starts; DownloadFile reads
								// it only once the whole file is written, to insert the library
								// row and report the download.
								new DownloadFile().execute(""+book.PdfName,spArray[spArray.length-1]);
								 values = new ContentValues();
								 values.put("bookId", ""+book.BookId);
								 values.put("bookAuthor", book.AuthorName);
								 values.put("bookName", book.Name);
								 values.put("bookShareLink",book.PdfName);
								 values.put("language", StaticDataClass.defaultLanguage);
								 // parentList stores the book's full type path along with the
								 // other library columns.
								 values.put("parentList", book.FullBookTypePath);
								
							} else {
								// Request the permission.
									ActivityCompat.requestPermissions(SearchScreenActivity.this,
										new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
							}
						} else {
							// Below API 23 the storage permission is granted at install time, so
							// the download starts at once.
							Log.d("load pdf !!", "Permission is granted automatically");
							// The user is using a version of Android earlier than 6.0. We can download
							// the file without requesting permission.
							new DownloadFile().execute(""+book.PdfName,spArray[spArray.length-1]);
							values = new ContentValues();
							 values.put("bookId", ""+book.BookId);
							 values.put("bookAuthor", book.AuthorName);
							 values.put("bookName", book.Name);
							 values.put("bookShareLink",book.PdfName);
							 values.put("language", StaticDataClass.defaultLanguage);
							 values.put("parentList", book.FullBookTypePath);
						}
					}
				}
			});
			// Scale the container layout of the inflated row 
			StaticDataClass.scaleViewAndChildren(rowView, StaticDataClass.scaleFactor);
			return rowView;
	 }
	 
	 
	 /**
	  * Click handler for the navigation bar. The first switch highlights the tapped tab and then
	  * opens contact or library (finishing this screen), reloads for update, or shares. The second
	  * switch restores the previously active tab when the selection changed. Update and share
	  * leave nextStateId as it was, so search stays highlighted.
	  */
	 public void switchState(View view){

			switch(view.getId()){

			case R.id.contactUsRL:
				nextStateId = 1;
				contactIV.setBackgroundResource(R.drawable.contact_over);
				contactTV.setTextColor(getResources().getColor(R.color.color_yellow_tv));
				contact_us_bg_green.setVisibility(View.VISIBLE);
				Intent intent = new Intent(this,ContactUsScreenActivity.class);
				startActivity(intent);
				overridePendingTransition(0, 0);
				finish();
				break;
				
			case R.id.updateRL:
				// Update restarts at page one but keeps bookName, so any current filter still
				// applies. The button stays disabled until either callback re-enables it, which
				// stops overlapping reloads.
				nbPage=1;
				comeFromUpdate = true;
			 	updateRL.setEnabled(false);
				GetBookListByPageWS();
				break;
			case R.id.searchRL: 
				searchIV.setBackgroundResource(R.drawable.search_over);
				searchTV.setTextColor(getResources().getColor(R.color.color_yellow_tv));
				search_bg_green.setVisibility(View.VISIBLE);
				nextStateId = 3;
				break;
			case R.id.libraryRL:
				libraryIV.setBackgroundResource(R.drawable.library_over);
				libraryTV.setTextColor(getResources().getColor(R.color.color_yellow_tv));
				library_bg_green.setVisibility(View.VISIBLE);
				nextStateId = 4;
				Intent libraryIntent = new Intent(this,MyLibraryScreenActivity.class);
				startActivity(libraryIntent);
				overridePendingTransition(0, 0);
				finish();
				break;
				
			case R.id.shareRL:
				shareApp();
				break;
			}
			
			// Example: from search (3), tapping library sets nextStateId to 4, so case 3 restores
			// the plain search icon and hides its green background before previousStateId becomes
			// 4.
			switch(previousStateId){
			case 1:
				if(nextStateId != 1){
					contactIV.setBackgroundResource(R.drawable.contact);
					contactTV.setTextColor(getResources().getColor(R.color.color_text_noir))	;	
					contact_us_bg_green.setVisibility(View.INVISIBLE);
				}
				break;
				case 3:
				if(nextStateId != 3){
					searchIV.setBackgroundResource(R.drawable.search);
					searchTV.setTextColor(getResources().getColor(R.color.color_text_noir));
					search_bg_green.setVisibility(View.INVISIBLE);
				}
				break;
			case 4:
				if(nextStateId != 4){
					libraryIV.setBackgroundResource(R.drawable.library);
					libraryTV.setTextColor(getResources().getColor(R.color.color_text_noir));
					library_bg_green.setVisibility(View.INVISIBLE);
				}
				break;
			}
			previousStateId = nextStateId;
		}
	 
	 
	 /**
	  * Shares the app: label and app name, a blank line, then the link label and the app link,
	  * through the system chooser.
	  */
	 public void shareApp()
	 {
		 Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		  String sharingLinkText = getString(R.string.link_sharing);
		  sharingIntent.setType("text/plain");
		  String shareBody = getString(R.string.app_link);
		  sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.name_app_label)+" : "+getString(R.string.app_name)+"\n\n"+sharingLinkText+" :\n "+shareBody);
		  startActivity(Intent.createChooser(sharingIntent, "Share via"));
	 }
	 
	 /**
	  * Reports a finished download to the service. The id arrives as an Object from ContentValues
	  * and is parsed through its string form, e.g. "42" becomes 42; a non-numeric value throws
	  * NumberFormatException.
	  */
	 private void IncrementDownloadBookWS(Object bookIdObj){
			IncrementDownloadBook wsParams = new IncrementDownloadBook();
			wsParams.bookId = Integer.parseInt(bookIdObj+"");
			StaticDataClass.wsSoap.IncrementDownloadBook(wsParams, this);
		}

		/**
		 * Only logs the service result code and message; nothing on screen depends on this reply.
		 */
		public void IncrementDownloadBookSuccessCallback(IncrementDownloadBookResponse response) {
			TallevioSoapResultOfTallevioNonQuery result = response.IncrementDownloadBookResult;
				Log.e("WSGetDataError", "resultNum: " + result.resultNum + " resultMessage: "+ result.resultMessage);
		}

		public void IncrementDownloadBookFailedCallback(Exception exception) {
			Log.e("IDBookWSConnError", String.valueOf(exception.getMessage()));
		}
		
		/**
		 * Set to true only when the download folder had to be created; as an activity field it
		 * keeps its value across downloads started from this screen.
		 */
		boolean isDirectoryCreated = false;
		/**
		 * Downloads a PDF off the main thread: argument 0 is the full URL, argument 1 the file
		 * name saved under Downloads/<package>/libraryPdfFolder. Percentages published while
		 * reading drive the progress dialog.
		 */
		private class DownloadFile extends AsyncTask<String, Integer, String> {
			String fileName;
		    @Override
		    protected void onPreExecute() {
		        super.onPreExecute();
		        // A new dialog is built for each download. With no network it is not shown and a
		        // toast appears instead, but doInBackground still runs.
		        createProgressBar();
		        if(StaticDataClass.isNetworkAvailable()){
		        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					barProgressDialog.show();
		        }else{
					Toast toast = Toast.makeText(SearchScreenActivity.this, getString(R.string.internet_connexion_problem), Toast.LENGTH_SHORT);
					LinearLayout toastLayout = (LinearLayout) toast.getView();
					TextView toastTV = (TextView) toastLayout.getChildAt(0);
					toastTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
					toast.show();
				}
		    }

		    @Override
		    protected String doInBackground(String... strings) {
		        String fileUrl = strings[0];
		        fileName = strings[1];
		        // Permission is checked again on the worker thread; without it only a request is
		        // made and the task ends with no file written.
		        if (ContextCompat.checkSelfPermission(SearchScreenActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
		                != PackageManager.PERMISSION_GRANTED) {
		            // We need to request the permission.
		            ActivityCompat.requestPermissions(SearchScreenActivity.this,
		                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
		                    REQUEST_WRITE_STORAGE);
		           
		        } else {  
		        // We have permission. Continue saving the file.
	        	  	File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getApplication().getPackageName()+"/"+"libraryPdfFolder");
		        	File pdfFile = null;

		        	try {
		        		// mkdirs also creates missing parents, such as the package folder under
		        		// Downloads.
		        		if(!folder.exists()){	
		        			isDirectoryCreated = folder.mkdirs();
		        			isDirectoryCreated = folder.mkdir(); 
		        		}
		        		pdfFile = new File(folder, fileName);
		        		// FileOutputStream below creates the file anyway if it does not exist yet.
		        		if(isDirectoryCreated)
		        			pdfFile.createNewFile();  
		        	 }catch (IOException e){
		        		 e.printStackTrace();
		        	}
		        	if(pdfFile != null){
		        		try {
		        			URL url = new URL(fileUrl);
		        			//create urlconnection
		        			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
	                        urlConnection.connect();
			                InputStream inputStream = urlConnection.getInputStream();
		        			FileOutputStream fileOutput = new FileOutputStream(pdfFile);
			                // getContentLength gives -1 when the server sends no length, and then
			                // no progress is published. Otherwise, with a 5,000,000-byte file,
			                // reads totalling 1,048,576 bytes publish 1048576*100/5000000 = 20;
			                // total is a long so total*100 cannot overflow.
			                int lengthOfFile = urlConnection.getContentLength();
			                long total = 0;
			                // Reads in 1 MB chunks, and progress is published once per chunk read
			                // when the server gives the length.
			                byte[] buffer = new byte[MEGABYTE];
			                int bufferLength = 0;
			                while ((bufferLength = inputStream.read(buffer)) != -1) {
			                        total += bufferLength;
			                        // publishing the progress....
			                        if (lengthOfFile > 0)
			                        	publishProgress((int)(total*100/lengthOfFile));
			                        fileOutput.write(buffer, 0, bufferLength);
			                }
			                fileOutput.close();
			                inputStream.close();
			                urlConnection.disconnect();
			                // After the file is complete: the dialog closes, the static flag asks
			                // onResume to reload page one, the book is added to the library from
			                // values and reported to the service, the reader opens on the saved
			                // name, and the cached id list is refreshed.
			                barProgressDialog.dismiss();
			                StaticDataClass.downloadPdfInd=1;
			                 StaticDataClass.myDbHelper.insertRow("myLibrary", values);
			                 IncrementDownloadBookWS(values.get("bookId"));
			                Intent intent = new Intent(SearchScreenActivity.this,LoadPdfScreenActivity.class);
							intent.putExtra("pdfName",fileName);
							startActivity(intent);
							overridePendingTransition(0, 0);
							allBookIDList = StaticDataClass.myDbHelper.getAllBookIdList();
							Log.d("size  !!!", "book id list size :"+allBookIDList.size());
		        		}catch (IOException e) {
	                        // On any I/O error the toast is posted to the main looper because this
	                        // runs on the worker thread, and the partial file is deleted so later
	                        // checks do not treat the book as downloaded.
	                        Log.d("exception !!", "IOException");
	                        barProgressDialog.dismiss();
	                        Handler h = new Handler(Looper.getMainLooper());
							   h.post(new Runnable() {
							    @Override
							    public void run() {
							    		Toast toast = Toast.makeText(SearchScreenActivity.this, getString(R.string.error_download_file), Toast.LENGTH_SHORT);
							    		LinearLayout toastLayout = (LinearLayout) toast.getView();
							    		TextView toastTV = (TextView) toastLayout.getChildAt(0);
							    		toastTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
							    		toast.show();
							    }
							   });
							   // Same path as pdfFile, rebuilt from the download folder and
							   // fileName.
							   final File tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getApplication().getPackageName() + "/"+"libraryPdfFolder/"+fileName);
							   tempFile.delete();
	                      }
		        }
		    }
		    return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The download has ended, so the screen may turn off again.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			if(!barProgressDialog.isShowing()){
				createProgressBar();
				barProgressDialog.show();
			}
			// setting progress percentage
			barProgressDialog.setProgress(values[0]);
			if(values.length == 2)
				barProgressDialog.setMax(values[1]);
		}
	}

		/**
		 * Horizontal, non-cancelable dialog; ProgressDialog's default maximum of 100 matches the
		 * percentages DownloadFile publishes.
		 */
		private void createProgressBar(){	
			barProgressDialog = new ProgressDialog(this, R.style.Theme_MyDialog);		
			barProgressDialog.setMessage(getResources().getString(R.string.wait));
			barProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			barProgressDialog.setCancelable(false);
			barProgressDialog.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress));
			barProgressDialog.setProgress(0);
		}
		/**
		 * Buffer size for DownloadFile reads: 1024 * 1024 = 1,048,576 bytes.
		 */
		private static final int MEGABYTE = 1024 * 1024;
		
	/**
	 * Search button handler: same reset as the keyboard search action, so the new query loads from
	 * page one into an empty list.
	 */
	public void goToSearch(View v){
		bookName = searchET.getText().toString();
		searchLinearLayout.removeAllViews();
		nbPage = 1;
		isFirstTime = 1;
		progressBar.setVisibility(View.VISIBLE);
		InputMethodManager inputManager = (InputMethodManager)
				getSystemService(INPUT_METHOD_SERVICE);

		inputManager.hideSoftInputFromWindow(
				getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		GetBookListByPageWS();
	}
	
	@Override
	protected void onPause() {
		// Keeps the screen transition turned off when leaving this screen as well.
		overridePendingTransition(0, 0);
		super.onPause();
	}
	/**
	 * With an active search, back clears the filter and reloads the unfiltered first page; with no
	 * filter it finishes the activity.
	 */
	public void goBack(View v){
		if(!bookName.equals("")){
			bookName = "";
			nbPage = 1;
			searchLinearLayout.removeAllViews();
			GetBookListByPageWS();
		}else{
			finish();
		}
	}
	
	@Override
	public void onBackPressed(){
		// Hardware back behaves like goBack: it clears an active search first and leaves only when
		// no filter is set.
		if(!bookName.equals("")){
			bookName = "";
			nbPage = 1;
			searchLinearLayout.removeAllViews();
			GetBookListByPageWS();
		}else{
			finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// DownloadFile sets this flag after a successful save. On returning from the reader, page
		// one is reloaded so rows show the new downloaded state, and the flag is cleared so the
		// reload happens once.
		if(StaticDataClass.downloadPdfInd == 1){
			nbPage = 1;
			searchLinearLayout.removeAllViews();
			progressBar.setVisibility(View.VISIBLE);
			GetBookListByPageWS();
			StaticDataClass.downloadPdfInd = 0;
		}
	}
}
