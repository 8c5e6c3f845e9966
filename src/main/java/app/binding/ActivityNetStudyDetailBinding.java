/*
 * Binds one boolean, loading, into the net-study detail layout. setLoading records it and sets a
 * dirty bit. executeBindings then passes the latest value to app.ui.ViewBindingsKt.setVisible
 * together with the content LinearLayout. The button, list and text view are only looked up here
 * and receive no bound values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanix.beginner.R;

public class ActivityNetStudyDetailBinding extends AbstractNetStudyDetailBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	static {
		VIEWS_WITH_IDS.put(R.id.rvNetStudy, 2);
		VIEWS_WITH_IDS.put(R.id.tvOrderNoRecord, 3);
		VIEWS_WITH_IDS.put(R.id.btn_refresh, 4);
	}
	// views
	private final ConstraintLayout rootLayout;
	private final LinearLayout contentLayout;
	// bit 0: loading changed, bit 1: full rebind requested
	private long mDirtyFlags = -1L;

	public ActivityNetStudyDetailBinding(androidx.databinding.DataBindingComponent component, View view) {
		// Five slots in all: 0 and 1 are the root and the content layout, and 2 to 4 come from
		// VIEWS_WITH_IDS.
		this(component, view, mapBindings(component, view, 5, INCLUDES, VIEWS_WITH_IDS));
	}
	private ActivityNetStudyDetailBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0
			, (Button) bindings[4]
			, (RecyclerView) bindings[2]
			, (TextView) bindings[3]
			);
		// views
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.contentLayout = (LinearLayout) bindings[1];
		this.contentLayout.setTag(null);
		setRootTag(view);
		// The full-rebind bit makes the first pass apply the current flag, which is false unless
		// setLoading ran first.
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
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
	private static final int LOADING = 3; 
	@Override
	public void setLoading(boolean loading) {
		this.loading = loading;
		synchronized(this) {
			// Bit 0x1 marks a new loading value; 0x2 is reserved for invalidateAll.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(LOADING);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (LOADING == variableId) {
			// setLoading takes a primitive boolean, so a null variable fails on unboxing with
			// NullPointerException.
			setLoading((Boolean) variable);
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
		// The field is read after the flags are cleared, so the last value set before this point
		// wins. For example, setLoading(true) then setLoading(false) before a pass gives a single
		// call with false.
		boolean loading = this.loading;
		boolean dirtyBranch_0 = (dirtyFlags & 0x3L) != 0;
		if(dirtyBranch_0) {
		app.ui.ViewBindingsKt.setVisible(this.contentLayout, loading);
		}
	}
}
