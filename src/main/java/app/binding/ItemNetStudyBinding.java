/*
 * Binds one NetStudyDetail into a CardView list item. Two image views get the photo1 and photo2
 * strings through app.ui.ViewBindingsKt.loadImage, and three text views get the finish time, title
 * and isPass value. setNetStudyDetail stores the item and sets dirty bit 0x1. executeBindings
 * reads and clears the flags and writes all five views when either bit is set. The item's fields
 * are not observed, so a change inside the same object shows only after it is set again or
 * invalidateAll runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.selvanix.beginner.R;
import com.selvanix.beginner.model.entity.NetStudyDetail;

public class ItemNetStudyBinding extends AbstractNetStudyItemBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	/**
	 * Ids here fill slots 6 and 7. Slot 0 is the root CardView, and slots 1 to 5 are not listed
	 * here.
	 */
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	static {
		VIEWS_WITH_IDS.put(R.id.tvCompleteTime, 6);
		VIEWS_WITH_IDS.put(R.id.tvStatus, 7);
	}
	// views
	private final CardView rootLayout;
	// bit 0: netStudyDetail changed, bit 1: full rebind requested
	private long mDirtyFlags = -1L;

	public ItemNetStudyBinding(androidx.databinding.DataBindingComponent component, View view) {
		// The count 8 is one past the highest slot index, 7.
		this(component, view, mapBindings(component, view, 8, INCLUDES, VIEWS_WITH_IDS));
	}
	private ItemNetStudyBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
		// The arguments follow the AbstractNetStudyItemBinding constructor order. The two
		// ImageViews, or any two of the five TextViews, can be swapped here without a compile
		// error.
		super(component, view, 0
			, (ImageView) bindings[4]
			, (ImageView) bindings[5]
			, (TextView) bindings[6]
			, (TextView) bindings[2]
			, (TextView) bindings[1]
			, (TextView) bindings[7]
			, (TextView) bindings[3]
			);
		// views
		this.rootLayout = (CardView) bindings[0];
		this.rootLayout.setTag(null);
		this.photo1View.setTag(null);
		this.photo2View.setTag(null);
		this.completeTimeView.setTag(null);
		this.titleView.setTag(null);
		this.statusView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
                // Assigning drops a pending 0x1 bit harmlessly, since 0x2 alone makes the pass
                // rewrite all five views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	// Variable setters
	private static final int NETSTUDYDETAIL = 2; 
	@Override
	public void setNetStudyDetail(NetStudyDetail netStudyDetail) {
		this.netStudyDetail = netStudyDetail;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Id 2 is named netStudyDetail by DataBinderMapperImpl.
		notifyPropertyChanged(NETSTUDYDETAIL);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (NETSTUDYDETAIL == variableId) {
			// An object of another type passed with id 2 fails this cast with ClassCastException.
			setNetStudyDetail((NetStudyDetail) variable);
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		NetStudyDetail netStudyDetail = this.netStudyDetail;
		// For example, after setNetStudyDetail the flags are 0x1, and 0x1 & 0x3 = 1, so both
		// images and all three texts are refreshed.
		boolean dirtyBranch_0 = (dirtyFlags & 0x3L) != 0;
		String netStudyDetailPhoto1 = null;
		String netStudyDetailPhoto2 = null;
		String netStudyDetailFinishtime = null;
		String netStudyDetailTitle = null;
		CharSequence netStudyDetailIsPass = null;
		if (dirtyBranch_0) {
			// A null item sends null to loadImage for both image views and clears the three texts.
			if (netStudyDetail != null) {
				netStudyDetailTitle = netStudyDetail.getTitle();
				netStudyDetailFinishtime = netStudyDetail.getFinishtime();
				netStudyDetailPhoto1 = netStudyDetail.getPhoto1();
				netStudyDetailPhoto2 = netStudyDetail.getPhoto2();
				netStudyDetailIsPass = netStudyDetail.getIsPass();
			}
		}
		if(dirtyBranch_0) {
		app.ui.ViewBindingsKt.loadImage(this.photo1View, netStudyDetailPhoto1);
		app.ui.ViewBindingsKt.loadImage(this.photo2View, netStudyDetailPhoto2);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completeTimeView, netStudyDetailFinishtime);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, netStudyDetailTitle);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, netStudyDetailIsPass);
		}
	}
}
