package com.tallevio.eslib;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.tallevio.eslib.dialog.DialogDeleteBookFromLibrary;
import com.tallevio.eslib.util.StaticDataClass;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MyLibraryScreenActivity extends Activity {

	private ImageView contactIV,updateIV,searchIV,libraryIV,shareIV;
	private TextView contactTV,updateTV,searchTV,libraryTV,shareTV;
	private ImageView contact_us_bg_green,update_bg_green,search_bg_green,library_bg_green,share_bg_green;
	private PullToRefreshScrollView libraryScrollView;
	private LinearLayout libraryLinearLayout;
	private ProgressBar progressBar;
	private boolean scalingComplete=false;

	private int previousStateId=4,nextStateId=4;
	private ArrayList<HashMap<String,String>> allBookDetailList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//no animation
	    overridePendingTransition(0,0);

		setContentView(R.layout.activity_my_library_screen);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		//rescaling and get default width and height of every item in layout 
		if(!scalingComplete) //if re scale not complete then re scale
		{

			// Scaling is done on the first focus change, when layout sizes are known; the scale
			// factor must be set before scaleContents and before any row is built, because
			// createRowBook scales each row with StaticDataClass.scaleFactor.
			StaticDataClass.setScaleFactor(findViewById(R.id.contents), findViewById(R.id.container));
			StaticDataClass.scaleContents(findViewById(R.id.contents), findViewById(R.id.container));

			// Set before loading the list so later focus changes (returning from another screen or
			// a dialog) do not rescale or append the rows a second time.
			scalingComplete=true;
			//set listener to screen's object
			initContent();
			
			allBookDetailList=StaticDataClass.myDbHelper.getAllBookDetailList();
			
			// An empty library only shows a toast; fillBookListData then adds nothing.
			if(allBookDetailList.size()==0)
			{
				Toast toast=Toast.makeText(MyLibraryScreenActivity.this, getString(R.string.library_empty), Toast.LENGTH_SHORT);
				//get toast layout id
			    LinearLayout toastLayout = (LinearLayout) toast.getView();
			    //get toast layout first child id
			    TextView toastTV = (TextView) toastLayout.getChildAt(0);
				//apply our font to toast text
				toastTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
				//then show toast 
				toast.show();
			}
			
			Log.d("size  !!!", "book detail list size :"+allBookDetailList.size());
			fillBookListData();
			
		}

		super.onWindowFocusChanged(hasFocus);
	}
	private void fillBookListData() {
		// add a row for every downloaded book, remove entries whose pdf file is missing
		if(allBookDetailList.size()>0)
		{
			for(int i=0;i<allBookDetailList.size();i++)
			{
				// The file name is the text after the last '/' of bookShareLink; a link with no
				// '/' yields the whole string, a trailing '/' makes the last element the text
				// before it.
				String []spArray=allBookDetailList.get(i).get("bookShareLink").split("\\/");
				Uri myUri=Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
						+"/"+getApplication().getPackageName()+"/libraryPdfFolder/"+spArray[spArray.length-1]);
				File file = new File(myUri.getPath());
				// A library row whose pdf is missing on disk is removed from the database and
				// shown no row, so the list stays in step with the downloaded files.
				if(file.exists())
				{
					libraryLinearLayout.addView(createRowBook(allBookDetailList.get(i)));
				}
				else
				{
					// The list being iterated is the in-memory copy, so deleting the row here does
					// not shift the loop index; the database change is only seen on the next
					// getAllBookDetailList call.
					StaticDataClass.myDbHelper.deleteRow("myLibrary", Integer.parseInt(allBookDetailList.get(i).get("bookId")));
				}
			}
		}
		
	}
	/**
	 * Builds one row for a book map; the map must contain bookName, parentList, bookAuthor, bookId
	 * (an integer string) and bookShareLink.
	 */
	private View createRowBook(final HashMap<String, String> book) {
		View rowView=LayoutInflater.from(MyLibraryScreenActivity.this).inflate(R.layout.row_library_nothing, null);
		//make every row with specific parameter
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Sizes are in unscaled layout units; scaleViewAndChildren at the end of this method
		// multiplies them by the screen scale factor.
		params.width=555;
		params.height=150;
		// The first row gets a larger top margin (100 versus 30), so rows must be added in order
		// into an emptied layout for the first one to get it.
		if(libraryLinearLayout.getChildCount()==0)
		{
			params.setMargins(0, 100, 0, 0);
		}
		else
		{
			params.setMargins(0, 30, 0, 0);
		}
		rowView.setLayoutParams(params);	
		TextView bookNameTV=(TextView) rowView.findViewById(R.id.bookNameTV);
		bookNameTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		bookNameTV.setText(book.get("bookName"));
		
		TextView categoryNameTV=(TextView) rowView.findViewById(R.id.categoryNameTV);
		categoryNameTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		categoryNameTV.setText(book.get("parentList"));

		TextView writerNameTV=(TextView) rowView.findViewById(R.id.writerNameTV);
		writerNameTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		writerNameTV.setText(book.get("bookAuthor"));
		
		Button shareBTN=(Button) rowView.findViewById(R.id.shareBTN);
		shareBTN.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				String bookName=book.get("bookName");
				
				String shareBody=getString(R.string.share_asp)+book.get("bookId");
				String shareStr =getString(R.string.share_str);
				// The share text template holds the placeholders "(link)" and "(book)"; the link
				// is the share prefix followed by the book id.
				shareStr=shareStr.replace("(link)", shareBody);
				shareStr=shareStr.replace("(book)",bookName);
				sharingIntent.setType("text/plain");
				
				sharingIntent.putExtra(Intent.EXTRA_TEXT,shareStr);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});
		
		Button deleteBTN=(Button) rowView.findViewById(R.id.deleteBTN);
		deleteBTN.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int bookId=Integer.parseInt(book.get("bookId"));
				String []spArray=book.get("bookShareLink").split("\\/");
				String pdfName=spArray[spArray.length-1];
				final Dialog dialog=new DialogDeleteBookFromLibrary(MyLibraryScreenActivity.this,bookId,pdfName);
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					
					@Override
					public void onDismiss(DialogInterface dialogInterface) {
						// The dialog reports a confirmed delete through the static flag; it is
						// reset after the reload so a later cancelled dialog does not trigger
						// another reload.
						if(StaticDataClass.deleteBookYes)
						{
							// The layout is cleared before refilling, otherwise fillBookListData
							// would append duplicate rows.
							libraryLinearLayout.removeAllViews();
							allBookDetailList=StaticDataClass.myDbHelper.getAllBookDetailList();
							Log.d("size  !!!", "book detail list size :"+allBookDetailList.size());
							fillBookListData();	
							StaticDataClass.deleteBookYes=false;
						}
					}
				});
				dialog.show();
			}
			
		});
		
		rowView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//open book pdf file 
				Intent intent =new Intent(MyLibraryScreenActivity.this, LoadPdfScreenActivity.class);
				// The full share link is passed; the reader takes its last "/" segment as the file name.
				intent.putExtra("pdfName",book.get("bookShareLink"));
				startActivity(intent);
				//no animation
				overridePendingTransition(0,0);
			}
		});
		
		//scale this row 
		StaticDataClass.scaleViewAndChildren(rowView,StaticDataClass.scaleFactor);
		
		return rowView;
	}
	
	private void initContent() {
		TextView myLibraryTV=(TextView) findViewById(R.id.myLibraryTV);
		myLibraryTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		
		contactIV=(ImageView) findViewById(R.id.contactIV);
		updateIV=(ImageView) findViewById(R.id.updateIV);
		searchIV=(ImageView) findViewById(R.id.searchIV);
		libraryIV=(ImageView) findViewById(R.id.libraryIV);
		shareIV=(ImageView) findViewById(R.id.shareIV);

		contactTV=(TextView) findViewById(R.id.contactTV);
		updateTV=(TextView) findViewById(R.id.updateTV);
		searchTV=(TextView) findViewById(R.id.searchTV);
		libraryTV=(TextView) findViewById(R.id.libraryTV);
		shareTV=(TextView) findViewById(R.id.shareTV);

		//set typeFace
		contactTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		updateTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		searchTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		libraryTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		shareTV.setTypeface(StaticDataClass.myTypeface_Three_Light);

		contact_us_bg_green=(ImageView) findViewById(R.id.contact_us_bg_green);
		update_bg_green=(ImageView) findViewById(R.id.update_bg_green);
		search_bg_green=(ImageView) findViewById(R.id.search_bg_green);
		library_bg_green=(ImageView) findViewById(R.id.library_bg_green);
		share_bg_green=(ImageView) findViewById(R.id.share_bg_green);

		libraryScrollView=(PullToRefreshScrollView) findViewById(R.id.libraryScrollView);
		libraryLinearLayout=(LinearLayout) findViewById(R.id.libraryLinearLayout);
		progressBar=(ProgressBar) findViewById(R.id.progressBar);
		libraryScrollView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ScrollView>() {
			
			@Override
			public void onPullEvent(PullToRefreshBase<ScrollView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				// Only a pull from the bottom reloads the list, once a gesture when it ends (RESET);
				// pulls from the top are ignored.
				if(direction==PullToRefreshBase.Mode.PULL_FROM_END && state==PullToRefreshBase.State.RESET)
				{
					libraryLinearLayout.removeAllViews();
					allBookDetailList=StaticDataClass.myDbHelper.getAllBookDetailList();
					Log.d("size  !!!", "book detail list size :"+allBookDetailList.size());
					fillBookListData();	
				}
			}
		});
	}
	/**
	 * Handles clicks on the bottom bar items, wired from the layout; leaving for contact or search
	 * finishes this screen, while update reloads the list and share stays here.
	 */
	public void switchState(View view) {
		//switching state according to it's id 
		switch (view.getId()) {

		case R.id.contactUsRL: //if click on contact us layout id
			nextStateId=1;
			//go to contact us screen 
			//change contact us button image and text color , and show contact us bg 
			contactIV.setBackgroundResource(R.drawable.contact_over);
			contactTV.setTextColor(getResources().getColor(R.color.color_yellow_tv));
			contact_us_bg_green.setVisibility(View.VISIBLE);
			Intent intent=new Intent(MyLibraryScreenActivity.this,ContactUsScreenActivity.class);
			startActivity(intent);
			//no animation
			overridePendingTransition(0, 0);
			finish();
			break;
		case R.id.updateRL://if click on update layout id
			//reload the library list
			libraryLinearLayout.removeAllViews();
			allBookDetailList=StaticDataClass.myDbHelper.getAllBookDetailList();
			Log.d("size  !!!", "book detail list size :"+allBookDetailList.size());
			fillBookListData();
			break;
			
		case R.id.searchRL://if click on search layout id
			//got to search screen 
			searchIV.setBackgroundResource(R.drawable.search_over);
			searchTV.setTextColor(getResources().getColor(R.color.color_yellow_tv));
			search_bg_green.setVisibility(View.VISIBLE);
			nextStateId=3;
			Intent i=new Intent(MyLibraryScreenActivity.this,SearchScreenActivity.class);
			startActivity(i);
			//no animation
			overridePendingTransition(0, 0);
			finish();
			break;
			
		case R.id.shareRL://if click on share layout id
			shareApp();
			break;
		default:
			break;
		}
		//save previous state and check next state to know which image to be changed
		switch (previousStateId) {
		case 1://contact screen 
			//if next state not contact then change contact image and text color , and 
			//hide contact bg  
			if(nextStateId!=1)
			{
				contactIV.setBackgroundResource(R.drawable.contact);
				contactTV.setTextColor(getResources().getColor(R.color.color_text_noir));
				contact_us_bg_green.setVisibility(View.INVISIBLE);
			}
			break;

		case 3:
			//if next state not search then change search image and text color , and 
			//hide search bg 
			if(nextStateId!=3)
			{
				searchIV.setBackgroundResource(R.drawable.search);
				searchTV.setTextColor(getResources().getColor(R.color.color_text_noir));
				search_bg_green.setVisibility(View.INVISIBLE);
			}
			break;
		case 4://library screen 
			//if next state not library then change library image and text color , and 
			//hide library bg 
			if(nextStateId!=4)
			{
				libraryIV.setBackgroundResource(R.drawable.library);
				libraryTV.setTextColor(getResources().getColor(R.color.color_text_noir));
				library_bg_green.setVisibility(View.INVISIBLE);
			}
			break;
		default:
			break;
		}
		// Stored after the reset so the next click compares against the state just selected.
		previousStateId=nextStateId; //change of state 

	}
	@Override
	protected void onPause() {
		//no animation
		overridePendingTransition(0,0);
		super.onPause();
	}
	public void shareApp() {
		//create intent with send action
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		//get link text  
		String sharingLinkText = getString(R.string.link_sharing);
		
		//set app name in google play , text link google play and app link in google play as text type 
		sharingIntent.setType("text/plain");
		String shareBody = getString(R.string.app_link);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.name_app_label)+" : "+getString(R.string.app_name)+"\n\n"+sharingLinkText+" :\n "+shareBody);
		//start activity to share app with listed methods
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	public void goBack(View view) {
		finish();
	}
	@Override
	public void onBackPressed() {
		finish();
	}

	
}
