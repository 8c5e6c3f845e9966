/*
 * Shows three values from a User on the order screen. setUser stores the user and sets dirty bit
 * 0x1, and executeBindings copies getType, getUsername and getSfzmhm into typeView, nameView and
 * idView. The RecyclerView, the two Spinners and the other TextViews are only looked up and passed
 * to AbstractOrderBinding; they receive no bound values here. The user's own fields are not
 * observed, so edits inside the same object appear only after setUser or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanix.beginner.R;
import com.selvanix.beginner.model.entity.User;

public class ActivityOrderBinding extends AbstractOrderBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	/**
	 * Ids here fill slots 4 to 16. Slot 0 is the root, and slots 1 to 3 are not listed here.
	 */
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	static {
		VIEWS_WITH_IDS.put(R.id.tvName, 4);
		VIEWS_WITH_IDS.put(R.id.tvID, 5);
		VIEWS_WITH_IDS.put(R.id.tvType, 6);
		VIEWS_WITH_IDS.put(R.id.sp_course, 7);
		VIEWS_WITH_IDS.put(R.id.sp_teachpoint, 8);
		VIEWS_WITH_IDS.put(R.id.tvCourse, 9);
		VIEWS_WITH_IDS.put(R.id.tvTeachpiont, 10);
		VIEWS_WITH_IDS.put(R.id.tvOrder, 11);
		VIEWS_WITH_IDS.put(R.id.tvClassTime, 12);
		VIEWS_WITH_IDS.put(R.id.tvClassSite, 13);
		VIEWS_WITH_IDS.put(R.id.tvLeftSum, 14);
		VIEWS_WITH_IDS.put(R.id.textSubmit, 15);
		VIEWS_WITH_IDS.put(R.id.rvOrder, 16);
	}
	// views
	private final ConstraintLayout rootLayout;
	// bit 0: user changed, bit 1: full rebind requested
	private long mDirtyFlags = -1L;

	public ActivityOrderBinding(androidx.databinding.DataBindingComponent component, View view) {
		// The count 17 is one past the highest slot index, 16.
		this(component, view, mapBindings(component, view, 17, INCLUDES, VIEWS_WITH_IDS));
	}
	private ActivityOrderBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
		// The arguments follow the AbstractOrderBinding constructor order. Two TextView slots
		// swapped here still compile but wire the wrong views.
		super(component, view, 0
			, (RecyclerView) bindings[16]
			, (Spinner) bindings[7]
			, (Spinner) bindings[8]
			, (TextView) bindings[15]
			, (TextView) bindings[13]
			, (TextView) bindings[12]
			, (TextView) bindings[9]
			, (TextView) bindings[5]
			, (TextView) bindings[2]
			, (TextView) bindings[14]
			, (TextView) bindings[4]
			, (TextView) bindings[1]
			, (TextView) bindings[11]
			, (TextView) bindings[10]
			, (TextView) bindings[6]
			, (TextView) bindings[3]
			);
		// views
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.idView.setTag(null);
		this.nameView.setTag(null);
		this.typeView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
                // Only the full-rebind bit is kept; it covers a pending user change as well.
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
	private static final int USER = 4; 
	@Override
	public void setUser(User user) {
		this.user = user;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Id 4 is named user by DataBinderMapperImpl. FragmentPersonalCenterBinding notifies the
		// same id for its own user variable.
		notifyPropertyChanged(USER);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (USER == variableId) {
			// An object of another type passed with id 4 fails this cast with ClassCastException.
			setUser((User) variable);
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
		User user = this.user;
		// Either bit sets this flag. With flags of 0 the pass writes nothing.
		boolean dirtyBranch_0 = (dirtyFlags & 0x3L) != 0;
		String typeBody = null;
		String nameBody = null;
		String idBody = null;
		if (dirtyBranch_0) {
			// A null user sends null to all three TextViews, which clears whatever an earlier user
			// showed.
			if (user != null) {
				typeBody = user.getType();
				nameBody = user.getUsername();
				idBody = user.getSfzmhm();
			}
		}
		if(dirtyBranch_0) {
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idView, idBody);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameBody);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, typeBody);
		}
	}
}
