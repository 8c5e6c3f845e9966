/*
 * Button that shows the selected option as its text and opens a popup list of options on click.
 * Choosing an option updates the selection, popup highlight and text. It then reports the position
 * and whether the first option is now selected. Hiding the button closes an open popup.
 */
package com.lecloud.skin.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.lecloud.skin.ui.view.OptionPopup;

import java.util.List;

public abstract class ListSelectButton extends Button {

	protected UiCallbacks.Listener listener;
	private OptionPopup popup;

	protected List<String> items;
	protected String selectedItem;

	public ListSelectButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    
	public void setLetvUIListener(UiCallbacks.Listener listener) {
		this.listener = listener;
	}
	
	/**
	 * 设置Button点击时显示的选项列表
	 */
	public void setItems(List<String> items, final String selectedItemName) {
		this.items = items;
		this.selectedItem = selectedItemName;
		// Reports, before the popup exists, whether the given name equals the first item.
		if (listener != null) {
			listener.onDefaultItemSelected(isDefaultSelected());
		}

		// Each call builds a new popup and replaces the click listener, so earlier popups are no
		// longer shown.
		initPopup();

		if (popup != null) {
			popup.setItems(items, selectedItemName);
		}

		setText(selectedItemName);
	}
	
	protected void initPopup() {
	    popup = new OptionPopup(getContext());
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		
    		@Override
    		public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
    			// The position indexes the list passed to the latest setItems.
    			selectedItem = items.get(position);
    			listener.onItemSelected(position);
    			popup.dismiss();
    			popup.setSelectedItem(selectedItem);
    			setText(selectedItem);
    			listener.onDefaultItemSelected(isDefaultSelected());
    		}
    	});
        setOnClickListener(new OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			if (popup != null) {
    				if (!popup.isShowing()) {
    					popup.show(v);
    				}
    			}				
    		}
    	});
     }
	  
     private boolean isDefaultSelected() {
  	    // An empty list gives false; for items ["a", "b"] with "a" selected it gives true, and
  	    // with "b" it gives false.
  	    return items.size() > 0 && selectedItem.equals(items.get(0));
      }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any non-visible state, including gone, closes an open popup.
        if (visibility != View.VISIBLE) {
            if(popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }
    }
      
}
