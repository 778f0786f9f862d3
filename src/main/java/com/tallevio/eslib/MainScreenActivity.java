/*
 * Shows either a paged tree of book types or a paged flat list of authors, both loaded from the
 * shared SOAP client in StaticDataClass, plus a bottom menu that opens other screens or a share
 * chooser. Scaling, view lookup and the first load of root book types wait for the first window
 * focus. Each request method passes this activity to the client, and the public success and failed
 * callbacks append rows, show toasts and re-enable controls. The fields categorieInd and writerInd
 * pick the active list, nbPage is the page to fetch, and listParentId holds the path down the book
 * type tree.
 */
package com.tallevio.eslib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.tallevio.eslib.generated.GetAuthortListByPage;
import com.tallevio.eslib.generated.GetAuthortListByPageResponse;
import com.tallevio.eslib.generated.GetBookTypetListByPage;
import com.tallevio.eslib.generated.GetBookTypetListByPageResponse;
import com.tallevio.eslib.generated.TallevioSoapResultOfspWS_AuthorGetByPage_Result;
import com.tallevio.eslib.generated.TallevioSoapResultOfspWS_BookTypeGetByPage_Result;
import com.tallevio.eslib.generated.spWS_AuthorGetByPage_Result;
import com.tallevio.eslib.generated.spWS_BookTypeGetByPage_Result;
import com.tallevio.eslib.util.StaticDataClass;

import java.util.ArrayList;
import java.util.List;

public class MainScreenActivity extends Activity {

	/**
	 * Guards onWindowFocusChanged so scaling, view setup and the first load run once, not on every
	 * focus change.
	 */
	private boolean scalingComplete = false;

	private PullToRefreshScrollView categorieScrollView;	
	private LinearLayout categorieLinearLayout;
	private Button categorieBTN;
	private Button writerBTN;
	private Button backBTN;
	private ProgressBar progressBar;
	private RelativeLayout updateRL;
	private TextView contactTV;
	private TextView updateTV;
	private TextView searchTV;
	private TextView libraryTV;
	private TextView shareTV;
	private ImageView contactIV;
	private ImageView updateIV;
	private ImageView searchIV;
	private ImageView libraryIV;
	private ImageView shareIV;	

	private ImageView contact_us_bg_green;	
	private ImageView update_bg_green;	
	private ImageView search_bg_green;	
	private ImageView library_bg_green;	
	private ImageView share_bg_green;

	/**
	 * Menu item ids used by switchState and onResume: 1 contact, 3 search, 4 library; 0 means no
	 * item is highlighted.
	 */
	private int previousStateId = 0;
	private int nextStateId = 0;
	/**
	 * Page sent to the service, starting at 1. Switching tabs, updating, entering or leaving a
	 * category resets it to 1, and a pull from the bottom adds 1.
	 */
	private int nbPage = 1;
	/**
	 * While 1, an answer of -5 shows a toast. A pull or an update sets it to 0, and nothing in
	 * this class sets it back to 1, so later empty pages stay silent.
	 */
	private int isFirstTime = 1;	
	/**
	 * Exactly one of writerInd and categorieInd is 1 at any time: categories at start, then
	 * whichever tab was tapped last.
	 */
	private int writerInd = 0;
	private int categorieInd = 1;	
	// Stack of parent book type ids; 0 is the root level
	private List<Integer> listParentId = new ArrayList<Integer>();	
	/**
	 * Set by the update menu item. While true, pulls request nothing, and the next successful
	 * answer clears the old rows first. Every callback that gets past its stale check clears it.
	 */
	private Boolean comeFromUpdate = false;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Passing 0 for both animations shows this screen without a transition; onPause and every
		// startActivity here do the same.
		overridePendingTransition( 0, 0 );		
		setContentView(R.layout.activity_main_screen);
		// Seeds the stack with the root id, so the top-of-stack read in GetBookTypetListByPageWS
		// always finds an element.
		listParentId.add(0);		
	}



	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{	
		// Scaling measures the contents and container views, so it waits for focus. Because
		// initContent runs only here, every view field is null until the first focus.
		if(!scalingComplete) 
		{
			StaticDataClass.setScaleFactor( findViewById( R.id.contents ), findViewById( R.id.container ) );
			StaticDataClass.scaleContents( findViewById( R.id.contents ), findViewById( R.id.container ) );			
			scalingComplete = true;
			initContent();
			GetBookTypetListByPageWS();
		}
		super.onWindowFocusChanged( hasFocus );   
	}



	private void initContent() {		
		// The back button is looked up inside smallMenuMainScreenRL rather than the whole layout.
		backBTN = (Button) findViewById(R.id.smallMenuMainScreenRL).findViewById(R.id.backBTN);
		updateRL = (RelativeLayout) findViewById(R.id.updateRL);		
		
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
		
		categorieScrollView = (PullToRefreshScrollView) findViewById(R.id.categorieScrollView);
		categorieLinearLayout = (LinearLayout) findViewById(R.id.categorieLinearLayout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		
		// Pulling from the bottom loads the next page of the current list
		categorieScrollView.setOnPullEventListener(new OnPullEventListener<ScrollView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ScrollView> refreshView,
					PullToRefreshBase.State state, Mode direction) {

				// Only pulls from the bottom page forward, once a gesture when it ends (RESET); other
				// directions and states are ignored.
				if(direction == Mode.PULL_FROM_END && state == PullToRefreshBase.State.RESET)
				{
					// Blocks paging while an update reload is pending, so a next page is not mixed
					// into rows that the update answer will replace.
					if(!comeFromUpdate)
					{
						// The two checks are independent, but only one flag is 1, so each pull
						// sends one request. isFirstTime = 0 keeps a past-the-end page (-5) from
						// showing a toast.
						if(writerInd == 1)
						{
							isFirstTime = 0;
							nbPage++;
							GetAuthortListByPageWS();
						}

						if(categorieInd == 1)
						{
							isFirstTime = 0;
							nbPage++;
							GetBookTypetListByPageWS();
						}
					}
				}
			}
		});

		categorieBTN = (Button) findViewById(R.id.categorieBTN);
		// Categories are shown first, so their tab starts disabled. The author callbacks re-enable
		// it; the active tab's button is disabled on tap and the other one is enabled when a
		// request for its list completes.
		categorieBTN.setEnabled(false);
		categorieBTN.setTypeface(StaticDataClass.myTypeface_Three_Light);
		writerBTN = (Button) findViewById(R.id.writerBTN);
		writerBTN.setTypeface(StaticDataClass.myTypeface_Three_Light);
		
		categorieBTN.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// listParentId is not cleared, so switching back to categories reloads the level
				// that was open before, from page 1.
				categorieInd = 1;
				categorieBTN.setBackgroundResource(R.drawable.categorie_over);
				categorieBTN.setEnabled(false);
				writerInd = 0;
				
				// Only "ar" and "en" change the writer background; any other language leaves it as
				// it was.
				if(StaticDataClass.defaultLanguage.equals("ar"))
					writerBTN.setBackgroundResource(R.drawable.writer);		
				else if(StaticDataClass.defaultLanguage.equals("en"))
					writerBTN.setBackgroundResource(R.drawable.writer_en);

				// Clearing before the page 1 request also makes the first new row get the larger
				// top margin in the row builders.
				if(categorieLinearLayout.getChildCount() > 0)
					categorieLinearLayout.removeAllViews();

				nbPage = 1;
				progressBar.setVisibility(View.VISIBLE);	
				GetBookTypetListByPageWS();
			}
		});

		writerBTN.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				
				categorieInd = 0;
				writerInd = 1;
				writerBTN.setEnabled(false);   
				categorieBTN.setBackgroundResource(R.drawable.categorie);                

				if(StaticDataClass.defaultLanguage.equals("ar"))
					writerBTN.setBackgroundResource(R.drawable.writer_over); 
				else if(StaticDataClass.defaultLanguage.equals("en"))
					writerBTN.setBackgroundResource(R.drawable.writer_over_en); 

				if(categorieLinearLayout.getChildCount() > 0)
					categorieLinearLayout.removeAllViews();

				nbPage = 1;
				progressBar.setVisibility(View.VISIBLE);
				GetAuthortListByPageWS();
			}
		});		
	}



	/**
	 * Asks for nbPage with 10 rows under the parent on top of listParentId, language 1 for "ar" or
	 * 2 for "en" (otherwise left unset). Example: after opening book type 7 and pulling once, the
	 * request is parent 7, page 2.
	 */
	private void GetBookTypetListByPageWS()
	{
		GetBookTypetListByPage wsParams = new GetBookTypetListByPage();
		wsParams.parentBookTypeId = listParentId.get(listParentId.size() - 1);
	
		if(StaticDataClass.defaultLanguage.equals("ar"))
			wsParams.language = 1;
		else if(StaticDataClass.defaultLanguage.equals("en"))
			wsParams.language = 2;
		
		wsParams.numPage = nbPage;
		wsParams.nbrRows = 10;

		StaticDataClass.wsSoap.GetBookTypetListByPage(wsParams, this);
	}

	/**
	 * resultNum 1 appends one row per returned book type, -5 may show a toast, and anything else
	 * is only logged. The answer is dropped when categorieInd is not 1.
	 */
	public void GetBookTypetListByPageSuccessCallback(GetBookTypetListByPageResponse response)
	{
		// A late answer for the book types while the author list is shown is dropped.
		if(categorieInd != 1)
			return;
		TallevioSoapResultOfspWS_BookTypeGetByPage_Result result = response.GetBookTypetListByPageResult;

		if(result.resultNum == 1)
		{
			// An update reload asks for page 1 again, so the old rows are replaced rather than
			// followed by duplicates.
			if(comeFromUpdate)
				categorieLinearLayout.removeAllViews();

			List<spWS_BookTypeGetByPage_Result> resultObject = result.resultObject;

			for (spWS_BookTypeGetByPage_Result bookType : resultObject)
				categorieLinearLayout.addView(createBookTypeRow(bookType));
		}
		else if (result.resultNum == -5) 
		{
			if(isFirstTime == 1)
			{
				Toast toast = Toast.makeText(this,
						getString(R.string.no_book_type_selected), Toast.LENGTH_SHORT);
				// Applies the app font to the toast text by taking the first child of the default
				// toast view.
				LinearLayout toastLayout = (LinearLayout) toast.getView();
				TextView toastTV = (TextView) toastLayout.getChildAt(0);
				toastTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
				toast.show();
			}
		}
		else
			Log.e("WSGetDataError", "resultNum: " + result.resultNum + " resultMessage: " + result.resultMessage);

		// Runs for every resultNum but not for a dropped stale answer, which leaves the progress
		// bar and comeFromUpdate untouched.
		progressBar.setVisibility(View.INVISIBLE);
		comeFromUpdate = false;
		writerBTN.setEnabled(true);
		updateRL.setEnabled(true);
	}

	/**
	 * Same cleanup as a success, then a connection toast. String.valueOf logs "null" when the
	 * exception has no message.
	 */
	public void GetBookTypetListByPageFailedCallback(Exception exception) { 

		progressBar.setVisibility(View.INVISIBLE);
		comeFromUpdate = false;
		writerBTN.setEnabled(true);
		updateRL.setEnabled(true);

		Toast toast = Toast.makeText(this,
				getString(R.string.internet_connexion_problem), Toast.LENGTH_SHORT);
		LinearLayout toastLayout = (LinearLayout) toast.getView();
		TextView toastTV = (TextView) toastLayout.getChildAt(0);
		toastTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		toast.show();

		Log.e("WSConnError", String.valueOf(exception.getMessage()));
	} 

	private View createBookTypeRow(final spWS_BookTypeGetByPage_Result bookType)
	{
		// The row is inflated with no parent, so its LinearLayout params are set here: 555 by 94
		// before scaleViewAndChildren applies the shared scale factor.
		View rowView = LayoutInflater.from(this).inflate(R.layout.row_categorie, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.width = 555;
		params.height = 94;

		// The margin depends on the child count when the row is built. The callback adds each row
		// before building the next, so three rows on an empty list get top margins 100, 30 and 30.
		if(categorieLinearLayout.getChildCount() == 0)
	        params.setMargins(0, 100, 0, 0);
		else
	        params.setMargins(0, 30, 0, 0);
			
		rowView.setLayoutParams(params);

		TextView categorieTV = (TextView) rowView.findViewById(R.id.categorieTV);
		categorieTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		categorieTV.setText(bookType.Name);
		rowView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {				

				// IsParent 1 pushes this id and loads its children from page 1 with the back
				// button shown. IsParent 0 opens the book list with type "2" and the id as a
				// string. Any other value does nothing.
				if(bookType.IsParent == 1)
				{					
					categorieLinearLayout.removeAllViews();
					nbPage = 1;
					listParentId.add(bookType.BookTypeId);
					backBTN.setVisibility(View.VISIBLE);
					GetBookTypetListByPageWS();
				}
				else if(bookType.IsParent == 0)					
				{
					Intent intent = new Intent(MainScreenActivity.this, BookListScreenActivity.class);
					intent.putExtra("entityId", "" + bookType.BookTypeId);
					intent.putExtra("type", "2");
					intent.putExtra("Name", bookType.Name);
					startActivity(intent);
					overridePendingTransition( 0, 0 );
				}
			}
		});

		StaticDataClass.scaleViewAndChildren( rowView, StaticDataClass.scaleFactor );		
		return rowView;
	}



	/**
	 * Authors have no parent, so only language, page and 10 rows are sent, with the same language
	 * mapping as the book type request.
	 */
	private void GetAuthortListByPageWS()
	{
		GetAuthortListByPage wsParams = new GetAuthortListByPage();

		if(StaticDataClass.defaultLanguage.equals("ar"))
			wsParams.language = 1;
		else if(StaticDataClass.defaultLanguage.equals("en"))
			wsParams.language = 2;
		
		wsParams.numPage = nbPage;
		wsParams.nbrRows = 10;

		StaticDataClass.wsSoap.GetAuthortListByPage(wsParams, this);
	}

	/**
	 * Mirrors the book type callback, but it drops answers unless writerInd is 1 and re-enables
	 * categorieBTN; writerBTN stays disabled while authors are shown.
	 */
	public void GetAuthortListByPageSuccessCallback(GetAuthortListByPageResponse response)
	{
		// A late answer for the authors while the book types are shown is dropped.
		if(writerInd != 1)
			return;
		TallevioSoapResultOfspWS_AuthorGetByPage_Result result = response.GetAuthortListByPageResult;

		if(result.resultNum == 1)
		{
			if(comeFromUpdate)
				categorieLinearLayout.removeAllViews();

			List<spWS_AuthorGetByPage_Result> resultObject = result.resultObject;

			for (spWS_AuthorGetByPage_Result author : resultObject)
				categorieLinearLayout.addView(createAuthorRow(author));
		}
		else if (result.resultNum == -5) 
		{
			if(isFirstTime == 1)
			{
				Toast toast = Toast.makeText(this,
						getString(R.string.no_author_selected), Toast.LENGTH_SHORT);
				LinearLayout toastLayout = (LinearLayout) toast.getView();
				TextView toastTV = (TextView) toastLayout.getChildAt(0);
				toastTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
				toast.show();
			}
		}
		else
			Log.e("WSGetDataError", "resultNum: " + result.resultNum + " resultMessage: " + result.resultMessage);

		progressBar.setVisibility(View.INVISIBLE);
		comeFromUpdate = false;
		categorieBTN.setEnabled(true);
		updateRL.setEnabled(true);
	}	

	public void GetAuthortListByPageFailedCallback(Exception exception) { 

		progressBar.setVisibility(View.INVISIBLE);
		comeFromUpdate = false;
		categorieBTN.setEnabled(true);
		updateRL.setEnabled(true);		

		Toast toast = Toast.makeText(this,
				getString(R.string.internet_connexion_problem), Toast.LENGTH_SHORT);
		LinearLayout toastLayout = (LinearLayout) toast.getView();
		TextView toastTV = (TextView) toastLayout.getChildAt(0);
		toastTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		toast.show();

		Log.e("WSConnError", String.valueOf(exception.getMessage()));
	}

	/**
	 * Same sizing and margin rules as createBookTypeRow, with the row_writer layout. Every author
	 * opens the book list with type "1", since authors have no children.
	 */
	private View createAuthorRow(final spWS_AuthorGetByPage_Result author)
	{
		View rowView = LayoutInflater.from(this).inflate(R.layout.row_writer, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.width = 555;
		params.height = 94;
		
		if(categorieLinearLayout.getChildCount() == 0)
	        params.setMargins(0, 100, 0, 0);
		else
	        params.setMargins(0, 30, 0, 0);
		
		rowView.setLayoutParams(params);
		TextView categorieTV = (TextView) rowView.findViewById(R.id.categorieTV);
		categorieTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		categorieTV.setText(author.Name);
		rowView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {				

				Intent intent = new Intent(MainScreenActivity.this, BookListScreenActivity.class);
				intent.putExtra("entityId", "" + author.AuthorId);
				intent.putExtra("type", "1");
				intent.putExtra("Name", author.Name);
				startActivity(intent);
				overridePendingTransition( 0, 0 );
			}
		});

		StaticDataClass.scaleViewAndChildren( rowView, StaticDataClass.scaleFactor );		
		return rowView;
	}



	/**
	 * The first switch highlights the tapped item, opens its screen and records its id in
	 * nextStateId. The second switch removes the highlight from the previously recorded item when
	 * a different one was tapped. Update and share leave nextStateId unchanged.
	 */
	public void switchState(View view) {		
		
		Intent intent;				

		switch(view.getId())
		{
			case R.id.contactUsRL : 
				
				nextStateId = 1;				
				contactIV.setBackgroundResource(R.drawable.contact_over);
				contactTV.setTextColor(getResources().getColor(R.color.color_yellow_tv));
				contact_us_bg_green.setVisibility(View.VISIBLE);
				intent = new Intent(this, ContactUsScreenActivity.class);
				startActivity(intent);
				overridePendingTransition( 0, 0 );
				break;

			// updateRL stays disabled until a callback for the reloaded list re-enables it, which
			// blocks repeated updates in flight.
			case R.id.updateRL : 
				
				comeFromUpdate = true;
				updateRL.setEnabled(false);

				if(writerInd == 1)
				{
					isFirstTime = 0;
					nbPage = 1;
					GetAuthortListByPageWS();
				}

				if(categorieInd == 1)
				{
					isFirstTime = 0;
					nbPage = 1;
					GetBookTypetListByPageWS();
				}
				break;

			case R.id.searchRL : 
				
				searchIV.setBackgroundResource(R.drawable.search_over);
				searchTV.setTextColor(getResources().getColor(R.color.color_yellow_tv));
				search_bg_green.setVisibility(View.VISIBLE);
				nextStateId = 3;
				intent = new Intent(this, SearchScreenActivity.class);
				startActivity(intent);
				overridePendingTransition( 0, 0 );
				break;

			case R.id.libraryRL : 
				
				libraryIV.setBackgroundResource(R.drawable.library_over);
				libraryTV.setTextColor(getResources().getColor(R.color.color_yellow_tv));
				library_bg_green.setVisibility(View.VISIBLE);
				nextStateId = 4;
				intent = new Intent(this, MyLibraryScreenActivity.class);
				startActivity(intent);
				overridePendingTransition( 0, 0 );
				break;

			case R.id.shareRL : 
				
				shareApp();				
				break;				

			default: 
				break;						
		}	

		// Example: search was highlighted (3) and contact is tapped, so nextStateId is 1 and the
		// search highlight is cleared here.
		switch(previousStateId)
		{
			case 1 : 
				if(nextStateId != 1)
				{
					contactIV.setBackgroundResource(R.drawable.contact);
					contactTV.setTextColor(getResources().getColor(R.color.color_text_noir));
					contact_us_bg_green.setVisibility(View.INVISIBLE);			
				}					
				break;

			case 3 : 
				if(nextStateId != 3)
				{
					searchIV.setBackgroundResource(R.drawable.search);
					searchTV.setTextColor(getResources().getColor(R.color.color_text_noir));
					search_bg_green.setVisibility(View.INVISIBLE);
				}							
				break;

			case 4 : 
				if(nextStateId != 4)
				{
					libraryIV.setBackgroundResource(R.drawable.library);
					libraryTV.setTextColor(getResources().getColor(R.color.color_text_noir));
					library_bg_green.setVisibility(View.INVISIBLE);
				}				
				break;

			default: break;						
		}

		// backNextState is shared through StaticDataClass so onResume can clear this highlight
		// after the opened screen returns.
		previousStateId = nextStateId;	
		StaticDataClass.backNextState = nextStateId;
	}

	@Override
	protected void onPause() {

		overridePendingTransition( 0, 0 );
		super.onPause();
	}

	public void shareApp() {
	
		// The text is the app name label, the app name, a blank line, the link label and the link;
		// the chooser title is fixed.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		String sharingLinkText = getString(R.string.link_sharing);		
		sharingIntent.setType("text/plain");		
		String shareBody = getString(R.string.app_link);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, 
				getString(R.string.name_app_label) + " : " + getString(R.string.app_name) + "\n\n" + sharingLinkText + " :\n " +  shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}	



	@Override
	protected void onResume() {
	
		super.onResume();

		// Reset the menu item highlighted before leaving this screen
		switch(StaticDataClass.backNextState)
		{
			case 1 : 					
					contactIV.setBackgroundResource(R.drawable.contact);
					contactTV.setTextColor(getResources().getColor(R.color.color_text_noir));
					contact_us_bg_green.setVisibility(View.INVISIBLE);			
				break;					

			case 3 : 					
					searchIV.setBackgroundResource(R.drawable.search);
					searchTV.setTextColor(getResources().getColor(R.color.color_text_noir));
					search_bg_green.setVisibility(View.INVISIBLE);
				break;

			case 4 : 					
					libraryIV.setBackgroundResource(R.drawable.library);
					libraryTV.setTextColor(getResources().getColor(R.color.color_text_noir));
					library_bg_green.setVisibility(View.INVISIBLE);
				break;

			default: break;						
		}

		// Cleared so a later resume that did not follow a menu tap does not reset any item.
		StaticDataClass.backNextState = 0;
	}



	/**
	 * Back first climbs one category level, reloading the parent from page 1. It finishes the
	 * activity at the root, or while the author list is shown.
	 */
	@Override
	public void onBackPressed() {

		if(categorieInd == 1 && listParentId.size() > 1)
		{
			// Pops one level and reloads the new top from page 1. Example: stack [0, 7, 12]
			// becomes [0, 7], and the children of 7 are loaded. Once only the root is left, the
			// back button is hidden.
			listParentId.remove(listParentId.size() - 1);
			categorieLinearLayout.removeAllViews();
			nbPage = 1;
			GetBookTypetListByPageWS();

			if(listParentId.size() == 1)
				backBTN.setVisibility(View.INVISIBLE);
		}
		else
			finish();
	}

	/**
	 * Runs the same steps as onBackPressed, for the on-screen back button.
	 */
	public void goBack(View view) {

		if(categorieInd == 1 && listParentId.size() > 1)
		{
			listParentId.remove(listParentId.size() - 1);
			categorieLinearLayout.removeAllViews();
			nbPage = 1;
			GetBookTypetListByPageWS();

			if(listParentId.size() == 1)
				backBTN.setVisibility(View.INVISIBLE);
		}
		else		
		finish();
	}
}
