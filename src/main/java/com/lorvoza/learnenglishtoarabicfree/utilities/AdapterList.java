package com.lorvoza.learnenglishtoarabicfree.utilities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvoza.manager.FeaturesManager;

import java.util.List;

/**
 * Binds each item's title into the row layout, whose root is a TextView, in the title font.
 */
public class AdapterList extends ArrayAdapter<Items> {

	public AdapterList(Context context, int resource, List<Items> items) {
		super(context, resource, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		FeaturesManager.setFontTitle(getContext(), row);
		return row;
	}
}
