/*
 * Stand-in for a PDF view (a renderer, not rebuilt here; no PDF view library is served). It opens
 * the file, counts its pages and draws a plain page placeholder with the file name, the page
 * number and the page count, so the reader shows which book is open.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

	private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private File file;
	private int pageCount;

	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Configurator fromFile(File file) {
		return new Configurator(file);
	}

	public int getPageCount() {
		return pageCount;
	}

	public class Configurator {
		private final File file;

		private Configurator(File file) {
			this.file = file;
		}

		/**
		 * Counts page objects and draws a placeholder; the library renders the PDF's pages.
		 */
		public void load() {
			PDFView.this.file = file;
			pageCount = 0;
			try {
				Matcher pages = PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
				while (pages.find())
					pageCount++;
			} catch (IOException e) {
				// An unreadable file shows as a book of no pages.
			}
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.GRAY);
		int margin = getWidth() / 12;
		paint.setColor(Color.WHITE);
		canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, paint);
		if (file == null)
			return;
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(getWidth() / 16f);
		canvas.drawText(file.getName(), getWidth() / 2f, getHeight() / 3f, paint);
		canvas.drawText((pageCount > 0 ? 1 : 0) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
	}
}
