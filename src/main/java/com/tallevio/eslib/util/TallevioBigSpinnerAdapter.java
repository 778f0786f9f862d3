package com.tallevio.eslib.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter whose last item is a prompt. The prompt is counted out, so the drop-down offers
 * only the items before it, while setSelection(getCount()) still shows the prompt. Items use the
 * app's font.
 */
public class TallevioBigSpinnerAdapter extends ArrayAdapter<String> {

	public TallevioBigSpinnerAdapter(Context context, int resource, List<String> items) {
		super(context, resource, items);
	}

	@Override
	public int getCount() {
		// The last item is the prompt. With 4 strings the count is 3, so the drop-down shows
		// positions 0 to 2 and position 3 is the prompt. The list must hold at least the prompt.
		return super.getCount() - 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item layout's root must be a TextView for this cast to work.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setTypeface(StaticDataClass.myTypeface_Three_Light);
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getDropDownView(position, convertView, parent);
		view.setTypeface(StaticDataClass.myTypeface_Three_Light);
		return view;
	}
}
