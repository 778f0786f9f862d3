/*
 * Shows a paged list of books fetched from a SOAP service, filtered by the type, entity id and
 * name the launching intent carries. Setup runs once, on the first window focus change: it scales
 * the layout, binds the views, loads the stored book ids from the local database and asks for page
 * 1. Each reply appends rows, and pulling from the end of the list asks for the next page. Tapping
 * a row opens the PDF viewer when the file is already on disk; otherwise a background task
 * downloads it, stores it in the "myLibrary" table, reports the download and opens the viewer.
 * Menu highlight state flows through previousStateId, nextStateId and
 * StaticDataClass.backNextState, which onResume reads to reset highlights and reload.
 */
package com.tallevio.eslib;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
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

public class BookListScreenActivity extends Activity {

    /**
     * nbPage is the 1-based page sent as numPage; it goes back to 1 whenever the rows are cleared
     * and rises by one per pull. type and entityId keep 0 when their extras are missing or not
     * integers.
     */
    private int nbPage=1,type=0,entityId=0;
    /**
     * Passed as the name filter of each request; it becomes null if the intent has no "Name"
     * extra, since getStringExtra returns null rather than throwing.
     */
    private String name="";
    private ProgressBar progressBar;
    private ImageView  contactIV,searchIV,libraryIV,shareIV,
            updateIV,contact_us_bg_green,search_bg_green,library_bg_green,share_bg_green,update_bg_green;
    private TextView  contactTV,searchTV,libraryTV,shareTV,updateTV;
    private PullToRefreshScrollView  bookListScrollView;
    private LinearLayout bookLinearLayout;
    /**
     * Stays 1 until the first pull from the end, so the "no book" toast only appears for the
     * initial load and not for an empty later page.
     */
    private int isFirstTime=1;
    /**
     * Menu item codes: 1 contact, 3 search, 4 library; 0 means nothing is highlighted.
     */
    private int previousStateId =0,nextStateId=0;

    /**
     * Size of the read buffer used while streaming a PDF, 1048576 bytes.
     */
    private static final int MEGABYTE = 1024 * 1024;
    /**
     * Request code sent with every storage permission request made here.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;

    /**
     * Download progress dialog; createProgressBar replaces it with a new instance each time it
     * runs.
     */
    private ProgressDialog barProgressDialog;
    //ContentValues that we should insert to the DB
    private ContentValues values;
    /**
     * Reset to true on each row tap and set to false only when both the database row and the PDF
     * file exist.
     */
    private Boolean bookNotExistInBD =true;
    /**
     * Each map holds a "bookId" string; reloaded on first focus, after a download and on return
     * from the library screen, and read by createBookRow.
     */
    private ArrayList<HashMap<String, String>> allBookIDList;
    /**
     * Holds the result of creating the download folder; only set when the folder was absent, and
     * it decides whether createNewFile is called.
     */
    boolean isDirectoryCreated = false;
    /**
     * Guards the one-time setup in onWindowFocusChanged.
     */
    private boolean scalingComplete = false;

    /**
     * Reads the three extras, each in its own try so one bad value does not stop the others. A
     * missing or non-numeric "type" or "entityId" makes Integer.parseInt throw, and the field
     * keeps 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the enter animation; onPause and every screen switch do the same.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_book_list_screen);
        try {
            type=Integer.parseInt(getIntent().getStringExtra("type"));
        }catch (Exception e){
            Log.d("type !!!!","Parse from MainScreen : type failed");
        }
        try {
            entityId=Integer.parseInt(getIntent().getStringExtra("entityId"));
        }catch (Exception e){
            Log.d("entityId !!!!","Parse from MainScreen : entityId failed");
        }
        try {
            name=getIntent().getStringExtra("Name");
        }catch (Exception e){
            Log.d("Name !!!!","Parse from MainScreen : Name failed");
        }
    }

    /**
     * Setup runs on the first focus change, whether focus is gained or lost, since hasFocus is not
     * checked.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!scalingComplete) {
            // The scale factor must be computed before any row is built, because createBookRow
            // scales each row by StaticDataClass.scaleFactor.
            StaticDataClass.setScaleFactor(findViewById(R.id.contents), findViewById(R.id.container));

            /** Set a scaled textSize for this activity and scale all the content **/
            StaticDataClass.scaleContents(findViewById(R.id.contents), findViewById(R.id.container));

            scalingComplete = true;
            // Views must be bound before the request, since the callbacks write to
            // bookLinearLayout and progressBar.
            initContent();
            // The stored id list must be loaded before the first reply, because createBookRow
            // loops over it.
            allBookIDList=StaticDataClass.myDbHelper.getAllBookIdList();
            Log.d("size  !!!","book id list size :"+allBookIDList.size());
            GetBookListByPageWS();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Builds the page request from the current fields and sends it; the activity itself is passed
     * along, and it exposes the success and failure callbacks below.
     */
    private void GetBookListByPageWS() {
        GetBookListByPage wsParams = new GetBookListByPage();
        // "ar" maps to 1 and "en" to 2; any other language leaves the generated class's default in
        // place.
        if (StaticDataClass.defaultLanguage.equals("ar")) {
            wsParams.language = 1;
        } else if (StaticDataClass.defaultLanguage.equals("en")) {
            wsParams.language = 2;
        }
        wsParams.entityId =  entityId;
        wsParams.type = type;
        wsParams.name =  name;
        wsParams.numPage = nbPage;
        // Ten rows per page, so nbPage 3 asks for the third block of ten.
        wsParams.nbrRows = 10;
        StaticDataClass.wsSoap.GetBookListByPage(wsParams,this);
    }

    /**
     * Appends rows and never clears the list, so callers that want a fresh list reset nbPage and
     * call removeAllViews first, as the update button and onResume do. resultNum 1 carries books,
     * -5 means none were found, and any other value is logged. The progress bar is hidden in every
     * case.
     */
    public void GetBookListByPageSuccessCallback(GetBookListByPageResponse response) {
        //Here you have the object response replied from the server
        TallevioSoapResultOfspWS_BookGetByByPage_Result result = response.GetBookListByPageResult;
        if (result.resultNum == 1) {
            //get the retrieved ArrayList (if major resultNumber)
            ArrayList<spWS_BookGetByByPage_Result> resultObject = result.resultObject;
            for(spWS_BookGetByByPage_Result book : resultObject){
                bookLinearLayout.addView(createBookRow(book));
            }
        }else if (result.resultNum == -5) {
            // Only the first load warns about an empty result; an empty page reached by pulling
            // stays silent.
            if(isFirstTime == 1)
                Toast.makeText(this, getString(R.string.no_book_selected),
                        Toast.LENGTH_SHORT).show();
        } else {
            Log.e("WSGetDataError", "resultNum: "+result.resultNum+" resultMessage: "+result.resultMessage);
        }
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the spinner, tells the user the connection failed and logs the message; no retry is
     * made.
     */
    public void GetBookListByPageFailedCallback(Exception ex) {
        progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(this, getString(R.string.internet_connexion_problem),
                Toast.LENGTH_SHORT).show();
        Log.e("WSConnError", String.valueOf(ex.getMessage()));
    }

    /**
     * Builds one list row for a book. The row is flagged as downloaded when its id is stored and
     * its PDF exists. A share button and a row tap handler that opens or downloads the PDF are
     * wired in.
     */
    private View createBookRow(final spWS_BookGetByByPage_Result book){

        View rowView = LayoutInflater.from(this)
                .inflate(R.layout.row_book, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Width and height are set in unscaled units; scaleViewAndChildren at the end multiplies
        // them by the scale factor.
        params.width=555;
        params.height=94;
        // The first row gets a top margin of 100 and each later row 30.
        if(bookLinearLayout.getChildCount()==0)
            params.setMargins(0, 100, 0, 0);
        else
            params.setMargins(0, 30, 0, 0);
        rowView.setLayoutParams(params);
        final Button downloadedBTN=(Button)rowView.findViewById(R.id.downloadedBTN);

        // Looks for this book among the stored ids. On a match with an existing file the
        // downloaded button is shown and i is pushed past the end to stop the loop. On a match
        // with no file, the stale row is deleted.
        for (int i=0;i<allBookIDList.size();i++ ){
            // A stored id that is not numeric makes parseInt throw here.
            if(Integer.parseInt(allBookIDList.get(i).get("bookId"))==book.BookId){

                // The local file name is the text after the last '/', so a PdfName of "a/b/c.pdf"
                // is saved as "c.pdf"; a name without '/' is used whole.
                String[] spArray = book.PdfName.split("\\/");
                // Downloaded PDFs live under Downloads/<package name>/libraryPdfFolder;
                // DownloadFile writes to the same folder.
                final Uri myUri = Uri.parse(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS)
                        +"/"+BookListScreenActivity.this.getApplication().getPackageName()+"/libraryPdfFolder/"+spArray[spArray.length - 1]);
                File file= new File(myUri.getPath());
                if (file.exists()) {
                    downloadedBTN.setVisibility(View.VISIBLE);
                    i=allBookIDList.size()+1;
                }else {
                    StaticDataClass.myDbHelper.deleteRow("myLibrary",book.BookId);
                }
            }
        }

        TextView bookNameTV=(TextView)rowView.findViewById(R.id.bookNameTV);
        bookNameTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
        bookNameTV.setText(book.Name);
        TextView writerNameTV=(TextView)rowView.findViewById(R.id.writerNameTV);
        writerNameTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
        writerNameTV.setText(book.AuthorName);
        Button shareBTN=(Button)rowView.findViewById(R.id.shareBTN);
        // Shares a text built from share_str by putting share_asp plus the book id in place of
        // "(link)" and the book name in place of "(book)".
        shareBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                String bookName=book.Name;
                String shareBody =getString(R.string.share_asp)+book.BookId;
                String shareStr = getString(R.string.share_str);
                shareStr = shareStr.replace("(link)", shareBody);
                shareStr = shareStr.replace("(book)", bookName);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareStr);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        // Checks the database again on each tap, because the list may have changed since the row
        // was built.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] spArray = book.PdfName.split("\\/");

                bookNotExistInBD =true;
                ArrayList<HashMap<String, String>> bookList=StaticDataClass.myDbHelper.getBookById(""+book.BookId);
                // The file counts as downloaded only when a database row exists and the file is on
                // disk; a row without a file is removed, so the book is downloaded again.
                if(bookList.size() > 0){
                    final Uri myUri = Uri.parse(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS)
                            +"/"+BookListScreenActivity.this.getApplication().getPackageName()+"/libraryPdfFolder/"+spArray[spArray.length - 1]);
                    File file= new File(myUri.getPath());
                    if(file.exists())
                        bookNotExistInBD =false;
                    else
                        StaticDataClass.myDbHelper.deleteRow("myLibrary",book.BookId);
                }
                if(!bookNotExistInBD){
                    Intent intent=new Intent(BookListScreenActivity.this,LoadPdfScreenActivity.class);
                    // The viewer gets the full PdfName here, while DownloadFile passes only the
                    // file name.
                    intent.putExtra("pdfName", ""+book.PdfName);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }else {

                    // From API 23 the storage permission is checked at run time. When it is
                    // missing it is requested and nothing else happens, so the user has to tap the
                    // row again after granting it.
                    if (Build.VERSION.SDK_INT >= 23)
                    {
                        //check if the permission is granted or not
                        int res = ContextCompat.checkSelfPermission(BookListScreenActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (res != PackageManager.PERMISSION_GRANTED)
                        {
                            //call function to request the permission from the user
                            ActivityCompat.requestPermissions(BookListScreenActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_WRITE_STORAGE);
                        }else {
                            Log.d("load pdf !!","Permission is granted");
                            // values is a single field read by DownloadFile after the download, so
                            // it must be filled before execute; its keys are the column names of
                            // the "myLibrary" row.
                            values= new ContentValues();
                            //put the column name and the value that you want go insert
                            values.put("bookId", ""+book.BookId);
                            values.put("bookAuthor", book.AuthorName);
                            values.put("bookName", book.Name);
                            values.put("bookShareLink", book.PdfName);
                            values.put("language",StaticDataClass.defaultLanguage);
                            values.put("parentList", book.FullBookTypePath);
                            // The task takes the download URL first and the local file name
                            // second.
                            new DownloadFile().execute("" + book.PdfName, spArray[spArray.length - 1]);
                        }
                    }else {
                        // Below API 23 the permission is granted at install time, so the download
                        // starts directly.
                        Log.d("load pdf !!","Permission is granted automatically");
                        values= new ContentValues();
                        //put the column name and the value that you want go insert
                        values.put("bookId", ""+book.BookId);
                        values.put("bookAuthor", book.AuthorName);
                        values.put("bookName", book.Name);
                        values.put("bookShareLink", book.PdfName);
                        values.put("language",StaticDataClass.defaultLanguage);
                        values.put("parentList", book.FullBookTypePath);
                        new DownloadFile().execute("" + book.PdfName, spArray[spArray.length - 1]);
                    }


                }
            }
        });
        // Scales the whole row, including the fixed size and margins set above.
        StaticDataClass.scaleViewAndChildren(rowView, StaticDataClass.scaleFactor);
        return  rowView;
    }

    /**
     * Binds the menu views and list containers, applies the shared typeface and hooks the pull
     * listener that loads further pages.
     */
    private void initContent()
    {
        contactIV=(ImageView)findViewById(R.id.contactIV);
        updateIV=(ImageView)findViewById(R.id.updateIV);
        searchIV=(ImageView)findViewById(R.id.searchIV);
        libraryIV=(ImageView)findViewById(R.id.libraryIV);
        shareIV=(ImageView)findViewById(R.id.shareIV);
        contactTV=(TextView)findViewById(R.id.contactTV);
        updateTV=(TextView)findViewById(R.id.updateTV);
        searchTV=(TextView)findViewById(R.id.searchTV);
        libraryTV=(TextView)findViewById(R.id.libraryTV);
        shareTV=(TextView)findViewById(R.id.shareTV);
        contactTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
        updateTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
        searchTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
        libraryTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
        shareTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
        contact_us_bg_green=(ImageView) findViewById(R.id.contact_us_bg_green);
        update_bg_green=(ImageView)findViewById(R.id.update_bg_green);
        search_bg_green=(ImageView) findViewById(R.id.search_bg_green);
        library_bg_green=(ImageView) findViewById(R.id.library_bg_green);
        share_bg_green=(ImageView) findViewById(R.id.share_bg_green);
        bookListScrollView=(PullToRefreshScrollView)findViewById(R.id.bookListScrollView);
        bookLinearLayout=(LinearLayout)findViewById(R.id.bookLinearLayout);
        progressBar=(ProgressBar)findViewById(R.id.progressBar);

        View smallMenuRL=findViewById(R.id.smallMenuBookListRL);
        // The category button lives inside the small menu layout, so it is looked up there and not
        // in the whole window.
        Button categorieBTN=(Button)smallMenuRL.findViewById(R.id.categorieBTN);
        categorieBTN.setTypeface(StaticDataClass.myTypeface_Three_Light);
        bookListScrollView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ScrollView>()   {
            @Override
            public void onPullEvent(PullToRefreshBase<ScrollView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // Pulling from the end asks for the next page once a gesture, when it ends (RESET),
                // and its rows are appended.
                if (direction == PullToRefreshBase.Mode.PULL_FROM_END && state == PullToRefreshBase.State.RESET) {
                    // Later pages no longer show the "no book" toast.
                    isFirstTime=0;
                    nbPage++;
                    GetBookListByPageWS();
                }
            }
        });
    }


    /**
     * Handles a tap on a menu item. The first switch highlights the tapped item, sets nextStateId
     * and opens its screen. The second switch removes the highlight of the item in previousStateId
     * unless it is still the one chosen. For example, with previousStateId 3, tapping library sets
     * nextStateId to 4, clears the search highlight and leaves previousStateId at 4.
     */
    public void switchState(View v)
    {
        switch (v.getId()) {

            case R.id.contactUsRL:
                nextStateId=1;
                contactIV.setBackgroundResource(R.drawable.contact_over);
                contactTV.setTextColor(getResources().getColor(R.color.color_yellow_tv));
                contact_us_bg_green.setVisibility(View.VISIBLE);
                Intent intent=new Intent(BookListScreenActivity.this, ContactUsScreenActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            // Reloads from page 1; rows are cleared first because the callback appends. Update and
            // share leave nextStateId as it was, so the current highlight is kept.
            case R.id.updateRL:
                nbPage=1;
                bookLinearLayout.removeAllViews();
                GetBookListByPageWS();
                break;
            case R.id.searchRL:
                searchIV.setBackgroundResource(R.drawable.search_over);
                searchTV.setTextColor(getResources().getColor(R.color.color_yellow_tv));
                search_bg_green.setVisibility(View.VISIBLE);
                nextStateId=3;
                Intent intent2=new Intent(BookListScreenActivity.this, SearchScreenActivity.class);
                startActivity(intent2);
                overridePendingTransition(0, 0);
                break;
            case R.id.libraryRL:
                libraryIV.setBackgroundResource(R.drawable.library_over);
                libraryTV.setTextColor(getResources().getColor(R.color.color_yellow_tv));
                library_bg_green.setVisibility(View.VISIBLE);
                nextStateId=4;
                Intent intent3=new Intent(BookListScreenActivity.this, MyLibraryScreenActivity.class);
                startActivity(intent3);
                overridePendingTransition(0, 0);
                break;
            case R.id.shareRL:
                shareApp();
                break;
            default:
                break;
        }
        switch (previousStateId) {

            case 1:
                if(nextStateId!=1){
                    contactIV.setBackgroundResource(R.drawable.contact);
                    contactTV.setTextColor(Color.BLACK);
                    contact_us_bg_green.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                if(nextStateId!=3){
                    searchIV.setBackgroundResource(R.drawable.search);
                    searchTV.setTextColor(Color.BLACK);
                    search_bg_green.setVisibility(View.INVISIBLE);
                }
                break;
            case 4:
                if(nextStateId!=4){
                    libraryIV.setBackgroundResource(R.drawable.library);
                    libraryTV.setTextColor(Color.BLACK);
                    library_bg_green.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
        // backNextState tells onResume which highlight to clear when the user comes back.
        previousStateId =nextStateId;
        StaticDataClass.backNextState= nextStateId;
    }

    /**
     * Shares a text made of the app name label, the app name, the link text and the app link.
     */
    public void shareApp()
    {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        String sharingLinkText = getString(R.string.link_sharing);
        sharingIntent.setType("text/plain");
        String shareBody = getString(R.string.app_link);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.name_app_label)+" : "+getString(R.string.app_name)+"\n\n"+sharingLinkText+" :\n "+shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }
    /**
     * bookId arrives as an Object from ContentValues.get; it is turned into a string and parsed,
     * so "12" becomes 12.
     */
    private void IncrementDownloadBookWS(Object bookId) {
        IncrementDownloadBook wsParams = new IncrementDownloadBook();
        wsParams.bookId = 	Integer.parseInt(""+bookId);
        StaticDataClass.wsSoap.IncrementDownloadBook(wsParams,this);
    }

    /**
     * Logs the result code and message whatever resultNum is.
     */
    public void IncrementDownloadBookSuccessCallback(IncrementDownloadBookResponse  response) {
        TallevioSoapResultOfTallevioNonQuery result =  response.IncrementDownloadBookResult;
        Log.e("WSGetDataError", "resultNum: "+result.resultNum+" resultMessage: "+result.resultMessage);
    }

    public void IncrementDownloadBookFailedCallback(Exception ex) {
        Log.e("IDBookWSConnError", String.valueOf(ex.getMessage()));
    }

    /**
     * Builds a new horizontal, non-cancellable dialog at progress 0; ProgressDialog's default
     * maximum of 100 matches the percentages published by the download.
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
     * Downloads one PDF off the UI thread. It saves the file, records it and opens it in the
     * viewer, or deletes the partial file on an I/O error.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {
        String fileName;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The screen is kept on and the dialog shown only when a network is reported; without
            // one a toast appears, but doInBackground still runs.
            createProgressBar();
            if(StaticDataClass.isNetworkAvailable()){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                barProgressDialog.show();
            }
            else {
                Toast toast= Toast.makeText(BookListScreenActivity.this,
                        getString(R.string.internet_connexion_problem),
                        Toast.LENGTH_SHORT);

                // Styles the toast by setting the typeface on the first child of its view, which
                // is taken as its TextView.
                LinearLayout toastLayout = (LinearLayout) toast.getView();
                TextView toastTV = (TextView) toastLayout.getChildAt(0);
                toastTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
                toast.show();
            }

        }

        /**
         * Checks the permission again; without it the permission is requested and the task ends
         * with null.
         */
        @Override
        protected String doInBackground(String... strings) {
            String fileUrl = strings[0];
            fileName = strings[1];
            //check if the permission is granted or not
            int res = ContextCompat.checkSelfPermission(BookListScreenActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (res != PackageManager.PERMISSION_GRANTED)
            {
                //call function to request the permission from the user
                ActivityCompat.requestPermissions(BookListScreenActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_STORAGE);
            }else {

                File folder = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), BookListScreenActivity.this.getApplication().getPackageName()
                        +"/libraryPdfFolder");



                File pdfFile=null;
                try{
                    if(!folder.exists()){
                        isDirectoryCreated = folder.mkdirs();
                        isDirectoryCreated = folder.mkdir();
                    }//end of if
                    // pdfFile is set whenever no exception occurs first; FileOutputStream below
                    // creates the file if createNewFile was skipped.
                    pdfFile = new File(folder, fileName);
                    if(isDirectoryCreated)
                        pdfFile.createNewFile();
                }catch(IOException e){
                    e.printStackTrace();
                }

                if (pdfFile != null) {
                    try {
                        URL url = new URL(fileUrl);
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.connect();
                        InputStream inputStream = urlConnection.getInputStream();
                        FileOutputStream fileOutputStream = new FileOutputStream(pdfFile);
                        // getContentLength returns -1 when the server sends no length, and then no
                        // progress is published.
                        int lengthOfFile = urlConnection.getContentLength();
                        long total = 0;
                        byte[] buffer = new byte[MEGABYTE];
                        int len1 = 0;
                        // Copies up to one megabyte per read until read returns -1 at end of
                        // stream.
                        while ((len1 = inputStream.read(buffer)) != -1) {
                            total += len1;
                            // The percentage is computed in long, so total*100 does not overflow
                            // for large files. For example, 524288 bytes of 2097152 gives 25. It
                            // is published only when the server gives the length.
                            if (lengthOfFile > 0)
                                publishProgress((int) ((total * 100) / lengthOfFile));
                            fileOutputStream.write(buffer, 0, len1);
                        }
                        fileOutputStream.close();
                        inputStream.close();
                        urlConnection.disconnect();
                        barProgressDialog.dismiss();
                        // Set so that onResume reloads the list, showing the new book as
                        // downloaded, when the user returns from the viewer.
                        StaticDataClass.downloadPdfInd =1;
                        // The row is stored only after the whole file has been written, so an
                        // interrupted download leaves no database entry.
                        StaticDataClass.myDbHelper.insertRow("myLibrary",values);
                        IncrementDownloadBookWS(values.get("bookId"));
                        Intent intent=new Intent(BookListScreenActivity.this,LoadPdfScreenActivity.class);
                        intent.putExtra("pdfName", fileName);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        // Refreshes the id list so rows built later see the new book.
                        allBookIDList=StaticDataClass.myDbHelper.getAllBookIdList();
                        Log.d("size  !!!","book id list size :"+allBookIDList.size());
                    } catch (IOException e) {
                        Log.d("exception !!", "IOException");
                        barProgressDialog.dismiss();

                        Handler h = new Handler(Looper.getMainLooper());
                        h.post(new Runnable() {
                            public void run() {
                                Toast toast= Toast.makeText(BookListScreenActivity.this,
                                        getString(R.string.error_download_file),
                                        Toast.LENGTH_SHORT);

                                LinearLayout toastLayout = (LinearLayout) toast.getView();
                                TextView toastTV = (TextView) toastLayout.getChildAt(0);
                                toastTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
                                toast.show();
                            }
                        });


                        File file= new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS),
                                BookListScreenActivity.this.getApplication().getPackageName()+"/libraryPdfFolder/"+fileName);
                        file.delete();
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
            // Create the dialog here if it is not showing, for example when onPreExecute did not
            // show it because no network was detected.
            if (!barProgressDialog.isShowing()) {
                createProgressBar();
                barProgressDialog.show();

            }
            // values[0] is a percentage from 0 to 100.
            barProgressDialog.setProgress(values[0]);
            if (values.length == 2) {
                barProgressDialog.setMax(values[1]);
            }
        }
    }

    /**
     * After a download the list is rebuilt from page 1 with the spinner shown, and the flag is
     * cleared so it happens once. Then the highlight of the item whose screen was opened is
     * cleared. Codes are 1 contact, 2 update, 3 search, 4 library, 5 share.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(StaticDataClass.downloadPdfInd==1){
            nbPage=1;
            bookLinearLayout.removeAllViews();
            progressBar.setVisibility(View.VISIBLE);
            GetBookListByPageWS();
            StaticDataClass.downloadPdfInd=0;

        }
        switch (StaticDataClass.backNextState) {

            case 1:

                contactIV.setBackgroundResource(R.drawable.contact);
                contactTV.setTextColor(getResources().getColor(
                        R.color.color_text_noir));
                contact_us_bg_green.setVisibility(View.INVISIBLE);

                break;
            case 2:

                updateIV.setBackgroundResource(R.drawable.update);
                updateTV.setTextColor(getResources().getColor(
                        R.color.color_text_noir));
                update_bg_green.setVisibility(View.INVISIBLE);

                break;
            case 3:

                searchIV.setBackgroundResource(R.drawable.search);
                searchTV.setTextColor(getResources().getColor(
                        R.color.color_text_noir));
                search_bg_green.setVisibility(View.INVISIBLE);

                break;
            case 4:

                libraryIV.setBackgroundResource(R.drawable.library);
                libraryTV.setTextColor(getResources().getColor(
                        R.color.color_text_noir));
                library_bg_green.setVisibility(View.INVISIBLE);
                // Coming back from the library reloads the stored ids and page 1, because the
                // rows' downloaded state depends on allBookIDList.
                nbPage=1;
                allBookIDList=StaticDataClass.myDbHelper.getAllBookIdList();
                bookLinearLayout.removeAllViews();
                GetBookListByPageWS();
                break;
            case 5:

                shareIV.setBackgroundResource(R.drawable.search);
                shareTV.setTextColor(getResources().getColor(
                        R.color.color_text_noir));
                share_bg_green.setVisibility(View.INVISIBLE);

                break;
            default:
                break;
        }
        // Cleared so that a later resume with no menu navigation changes nothing.
        StaticDataClass.backNextState=0;
    }

    @Override
    protected void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * Handler for the back control; finishing returns to the previous screen.
     */
    public void goBack(View v){
        finish();
    }
}
