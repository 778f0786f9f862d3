package com.tallevio.eslib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import com.joanzapata.pdfview.PDFView;

import java.io.File;

/**
 * Reader screen: shows a downloaded book's PDF from Downloads/<package>/libraryPdfFolder, where the
 * book screens save it. The "pdfName" extra is either the whole PdfName or only the file name; its
 * last "/" segment names the file either way.
 */
public class LoadPdfScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns off the opening animation; onPause does the same for the closing one.
		overridePendingTransition(0, 0);
		setContentView(R.layout.activity_load_pdf_screen);

		String[] spArray = getIntent().getStringExtra("pdfName").split("\\/");
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				getApplication().getPackageName() + "/libraryPdfFolder/" + spArray[spArray.length - 1]);
		PDFView pdfView = (PDFView) findViewById(R.id.pdfView);
		pdfView.fromFile(file).load();
	}

	@Override
	protected void onPause() {
		overridePendingTransition(0, 0);
		super.onPause();
	}
}
