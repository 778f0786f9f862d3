/*
 * Confirmation dialog for removing a saved book, built at a base size of 632 by 240 and then
 * scaled by the shared scale factor. The no and close buttons only dismiss it. Yes deletes the
 * book's PDF from the app folder under Downloads, deletes its myLibrary row by bookId and sets
 * StaticDataClass.deleteBookYes before dismissing.
 */
package com.tallevio.eslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallevio.eslib.R;
import com.tallevio.eslib.util.StaticDataClass;

import java.io.File;

public class DialogDeleteBookFromLibrary extends Dialog {

	private View view;
	private int bookId;
	private Context context;
	private String pdfName;
	public DialogDeleteBookFromLibrary(Context context , int bookId , String pdfName) {
		super(context);
		this.bookId = bookId;
		this.context = context;
		this.pdfName = pdfName;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A colour of 0 is fully transparent, so only the inflated layout is visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// Touches outside the dialog do not close it; only the buttons do.
		setCanceledOnTouchOutside(false);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Base size before scaling; the scaling call at the end of the constructor adjusts the
		// view by StaticDataClass.scaleFactor.
		layoutParams.width = 632;
		layoutParams.height = 240;

		view = getLayoutInflater().inflate(R.layout.popup_delete_book_from_library, null);

		getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		setContentView(view, layoutParams);

		// Views get their fonts and listeners before the whole tree is scaled.
		initContent();

		StaticDataClass.scaleViewAndChildren(view,StaticDataClass.scaleFactor);
	}
	private void initContent(){

		TextView deleteConfirmationTV = (TextView) view.findViewById(R.id.deleteConfirmationTV);
		Button yesBTN = (Button) view.findViewById(R.id.yesBTN);
		Button noBTN = (Button) view.findViewById(R.id.noBTN);
		Button closeBTN = (Button)view.findViewById(R.id.closeBTN);

		deleteConfirmationTV.setTypeface(StaticDataClass.myTypeface_Three_Light);
		noBTN.setTypeface(StaticDataClass.myTypeface_Three_Light);
		yesBTN.setTypeface(StaticDataClass.myTypeface_Three_Light);

		noBTN.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		closeBTN.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		yesBTN.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The path must match the folder where the PDF was saved: Downloads, then the
				// package, then libraryPdfFolder, then pdfName.
				File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
						+ "/" + context.getPackageName() + "/libraryPdfFolder/" + pdfName);
				// The result of delete is not checked, so the database row is still removed and
				// the flag still set when the file is absent.
				file.delete();
				StaticDataClass.myDbHelper.deleteRow("myLibrary",bookId);
				// Shared static flag that other code can read after this dialog closes.
				StaticDataClass.deleteBookYes = true;
				dismiss();

			}
		});
	}
}
