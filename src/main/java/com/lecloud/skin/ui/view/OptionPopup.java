/*
 * A focusable popup whose content is a single-choice ListView. setItems fills the list with
 * strings and checks one of them, and show opens the popup below an anchor view.
 */
package com.lecloud.skin.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Pick-list popup under a button; the selected item is checked.
 */
public class OptionPopup extends PopupWindow {

	private final ListView listView;
	private List<String> items;

	public OptionPopup(Context context) {
		super(new ListView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		listView = (ListView) getContentView();
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setItems(List<String> items, String selectedItem) {
		this.items = items;
		listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_single_choice, items));
		setSelectedItem(selectedItem);
	}

	public void setSelectedItem(String item) {
		// The item is found with equals in the list given to setItems, so setItems must run first.
		// When the same string appears more than once, its first position is the one checked.
		listView.setItemChecked(items.indexOf(item), true);
	}

	public void show(View anchor) {
		showAsDropDown(anchor);
	}
}
