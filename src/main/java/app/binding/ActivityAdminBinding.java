/*
 * Binds an Admin into the admin layout. mapBindings gathers eleven views, the constructor passes
 * them to AbstractAdminBinding and marks everything dirty, and setAdmin later sets a dirty bit and
 * asks for a rebind. executeBindings reads and clears those bits under the binding's lock and
 * writes three labelled lines, built by AdminActivity.formatScanResult, into the account, name and
 * dept views. The dirty flags are the only state the setter and the binding pass share.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvanix.beginner.R;
import com.selvanix.beginner.model.entity.Admin;
import com.selvanix.beginner.ui.activity.AdminActivity;

public class ActivityAdminBinding extends AbstractAdminBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	/**
	 * Ids here fill slots 4 to 10 of the bindings array. Slot 0 is the root, cast below to
	 * ConstraintLayout.
	 */
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	static {
		VIEWS_WITH_IDS.put(R.id.frameLayout, 4);
		VIEWS_WITH_IDS.put(R.id.iv_admin_avatar, 5);
		VIEWS_WITH_IDS.put(R.id.tv_admin_logout, 6);
		VIEWS_WITH_IDS.put(R.id.line_top, 7);
		VIEWS_WITH_IDS.put(R.id.line_bottom, 8);
		VIEWS_WITH_IDS.put(R.id.btn_submit_admin, 9);
		VIEWS_WITH_IDS.put(R.id.tv_tip_admin, 10);
	}
	// views
	private final ConstraintLayout rootLayout;
	// bit 0: admin changed, bit 1: full rebind requested
	private long mDirtyFlags = -1L;

	public ActivityAdminBinding(androidx.databinding.DataBindingComponent component, View view) {
		// The count 11 is one past the highest slot index, 10.
		this(component, view, mapBindings(component, view, 11, INCLUDES, VIEWS_WITH_IDS));
	}
	private ActivityAdminBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
		// Each cast must match the view type at that slot, or construction fails with
		// ClassCastException. A local field count of 0 means no observable fields are tracked.
		super(component, view, 0
			, (Button) bindings[9]
			, (FrameLayout) bindings[4]
			, (ImageView) bindings[5]
			, (View) bindings[8]
			, (View) bindings[7]
			, (TextView) bindings[1]
			, (TextView) bindings[6]
			, (TextView) bindings[2]
			, (TextView) bindings[3]
			, (TextView) bindings[10]
			);
		// views
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.accountView.setTag(null);
		this.nameView.setTag(null);
		this.deptView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit. That does no harm, because
                // 0x2 alone already makes executeBindings rewrite every bound view.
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
	private static final int ADMIN = 1; 
	@Override
	public void setAdmin(Admin admin) {
		this.admin = admin;
		synchronized(this) {
			// The bit is set under the same lock executeBindings takes, so a change made during a
			// pass is either read by it or left for the next one.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(ADMIN);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 1, which DataBinderMapperImpl names admin, is accepted. Any other id
		// returns false so the caller learns this layout has no such variable.
		if (ADMIN == variableId) {
			setAdmin((Admin) variable);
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
			// Copying and clearing under the lock lets other threads mark new changes while the
			// views are written from this copy.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		Admin admin = this.admin;
		// Mask 0x3 spans both bits. For example, after setAdmin the flags are 0x1, and 0x1 & 0x3 =
		// 1, so all three texts are recomputed.
		boolean dirtyBranch_0 = (dirtyFlags & 0x3L) != 0;
		String adminDept = null;
		String adminName = null;
		String adminNo = null;
		CharSequence txtAdminDept = null;
		CharSequence txtAdminName = null;
		CharSequence txtAdminNo = null;
		if (dirtyBranch_0) {
			// A null admin leaves the three values null, and they still go through
			// formatScanResult and onto the views.
			if (admin != null) {
				adminDept = admin.getDEPTID();
				adminName = admin.getUSERNAME2();
				adminNo = admin.getUSERNAME();
			}
			txtAdminDept = AdminActivity.formatScanResult("教学点：", adminDept);
			txtAdminName = AdminActivity.formatScanResult("姓　名：", adminName);
			txtAdminNo = AdminActivity.formatScanResult("账　号：", adminNo);
		}
		if(dirtyBranch_0) {
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountView, txtAdminNo);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, txtAdminName);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deptView, txtAdminDept);
		}
	}
}
