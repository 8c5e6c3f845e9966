/*
 * Binds a SiteStudyDetail to four TextViews using a dirty-flag cycle. setSiteStudyDetail, or
 * setVariable with id 6, stores the detail and sets bit 0; invalidateAll sets bit 1; each of them
 * then requests a rebind. executeBindings later takes and clears the flags under the object's lock
 * and copies the detail's four values into the views if either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.selvanix.beginner.model.entity.SiteStudyDetail;

/**
 * Binds one SiteStudyDetail to a list card: teach date, study state, room name and room address.
 */
public class ItemSiteStudyBinding extends ViewDataBinding {

	/**
	 * No included layouts and no views looked up by id, so mapBindings gets null for both.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	private static final SparseIntArray VIEWS_WITH_IDS = null;
	// views
	private final CardView rootLayout;
	public final TextView teachDateView;
	public final TextView studyStateView;
	public final TextView roomNameView;
	public final TextView roomAddressView;
	// variables
	protected SiteStudyDetail siteStudyDetail;
	// bit 0: siteStudyDetail changed, bit 1: full rebind requested
	private long mDirtyFlags = -1L;

	public ItemSiteStudyBinding(androidx.databinding.DataBindingComponent component, View view) {
		// 5 slots: 0 is the card, 1 to 4 the bound text views.
		this(component, view, mapBindings(component, view, 5, INCLUDES, VIEWS_WITH_IDS));
	}
	private ItemSiteStudyBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0);
		// views
		this.rootLayout = (CardView) bindings[0];
		this.rootLayout.setTag(null);
		this.teachDateView = (TextView) bindings[1];
		this.teachDateView.setTag(null);
		this.studyStateView = (TextView) bindings[2];
		this.studyStateView.setTag(null);
		this.roomNameView = (TextView) bindings[3];
		this.roomNameView.setTag(null);
		this.roomAddressView = (TextView) bindings[4];
		this.roomAddressView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bit 0. executeBindings still
                // rebinds all four views, because its mask covers both bits.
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
	private static final int SITESTUDYDETAIL = 6; 
	/**
	 * The views are not touched here; the new detail shows only once the requested rebind runs
	 * executeBindings.
	 */
	public void setSiteStudyDetail(SiteStudyDetail siteStudyDetail) {
		this.siteStudyDetail = siteStudyDetail;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(SITESTUDYDETAIL);
		super.requestRebind();
	}

	public SiteStudyDetail getSiteStudyDetail() {
		return siteStudyDetail;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any id other than 6 is refused with false. An object of another type passed with id 6
		// fails the cast with a ClassCastException.
		if (SITESTUDYDETAIL == variableId) {
			setSiteStudyDetail((SiteStudyDetail) variable);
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
			// The flags are taken and cleared under the lock. A setter call that lands during the
			// updates below sets its bit again and schedules another pass, so it is not lost.
			mDirtyFlags = 0L;
		}
		SiteStudyDetail siteStudyDetail = this.siteStudyDetail;
		// Mask 0x3 covers both bits: flags of 0x1, 0x2 or 0x3 give true and rebind all four views,
		// while 0 skips them.
		boolean dirtyBranch_0 = (dirtyFlags & 0x3L) != 0;
		String siteStudyDetailTeachDate = null;
		CharSequence siteStudyDetailStudyState = null;
		String siteStudyDetailRoomname = null;
		String siteStudyDetailRoomaddress = null;
		if (dirtyBranch_0) {
			// With a null detail all four values stay null, and the views are set to null, showing
			// no text.
			if (siteStudyDetail != null) {
				siteStudyDetailTeachDate = siteStudyDetail.getTeachDate();
				siteStudyDetailStudyState = siteStudyDetail.getStudyState();
				siteStudyDetailRoomname = siteStudyDetail.getRoomname();
				siteStudyDetailRoomaddress = siteStudyDetail.getRoomaddress();
			}
		}
		if(dirtyBranch_0) {
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teachDateView, siteStudyDetailTeachDate);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studyStateView, siteStudyDetailStudyState);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameView, siteStudyDetailRoomname);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomAddressView, siteStudyDetailRoomaddress);
		}
	}
}
