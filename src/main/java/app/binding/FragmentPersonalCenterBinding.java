/*
 * Fills seven text views of the personal-center fragment from a User. setUser stores the user,
 * sets bit 0x1 and requests a rebind, and executeBindings copies seven getters into the seven
 * views in one pass. mapBindings gathers 33 views; the remaining 25 come from VIEWS_WITH_IDS and
 * are only handed to AbstractPersonalCenterBinding without bound values. The dirty flags, guarded
 * by the binding's own lock, are the only state the setter and the pass share.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.selvanix.beginner.R;
import com.selvanix.beginner.model.entity.User;

public class FragmentPersonalCenterBinding extends AbstractPersonalCenterBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	/**
	 * Ids here fill slots 8 to 32. Slot 0 is the root, and slots 1 to 7, cast to EditText below,
	 * are not listed here.
	 */
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	static {
		VIEWS_WITH_IDS.put(R.id.fl, 8);
		VIEWS_WITH_IDS.put(R.id.xiangqing, 9);
		VIEWS_WITH_IDS.put(R.id.btn_refresh_avatar, 10);
		VIEWS_WITH_IDS.put(R.id.btn_my_qr, 11);
		VIEWS_WITH_IDS.put(R.id.btn_logout, 12);
		VIEWS_WITH_IDS.put(R.id.phone_layout, 13);
		VIEWS_WITH_IDS.put(R.id.phone_txt, 14);
		VIEWS_WITH_IDS.put(R.id.account_layout, 15);
		VIEWS_WITH_IDS.put(R.id.account_txt, 16);
		VIEWS_WITH_IDS.put(R.id.type_layout, 17);
		VIEWS_WITH_IDS.put(R.id.type_txt, 18);
		VIEWS_WITH_IDS.put(R.id.school_layout, 19);
		VIEWS_WITH_IDS.put(R.id.school_txt, 20);
		VIEWS_WITH_IDS.put(R.id.point_layout, 21);
		VIEWS_WITH_IDS.put(R.id.point_txt, 22);
		VIEWS_WITH_IDS.put(R.id.round_studyDetail, 23);
		VIEWS_WITH_IDS.put(R.id.round_reg, 24);
		VIEWS_WITH_IDS.put(R.id.round_einvoice, 25);
		VIEWS_WITH_IDS.put(R.id.round_reservation, 26);
		VIEWS_WITH_IDS.put(R.id.round_review, 27);
		VIEWS_WITH_IDS.put(R.id.round_book, 28);
		VIEWS_WITH_IDS.put(R.id.round_qr, 29);
		VIEWS_WITH_IDS.put(R.id.round_twohour, 30);
		VIEWS_WITH_IDS.put(R.id.round_pay, 31);
		VIEWS_WITH_IDS.put(R.id.round_check_study, 32);
	}
	// views
	private final NestedScrollView rootLayout;
	// bit 0: user changed, bit 1: full rebind requested
	private long mDirtyFlags = -1L;

	public FragmentPersonalCenterBinding(androidx.databinding.DataBindingComponent component, View view) {
		// The count 33 must be one past the highest slot index, 32.
		this(component, view, mapBindings(component, view, 33, INCLUDES, VIEWS_WITH_IDS));
	}
	private FragmentPersonalCenterBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
		// Every slot except 0 is passed, 32 in all, in the order of the
		// AbstractPersonalCenterBinding constructor. Slots of the same type can be swapped without
		// a compile error, so after a layout change check this list against the slot numbers
		// above.
		super(component, view, 0
			, (EditText) bindings[4]
			, (LinearLayout) bindings[15]
			, (TextView) bindings[16]
			, (TextView) bindings[12]
			, (TextView) bindings[11]
			, (TextView) bindings[10]
			, (FrameLayout) bindings[8]
			, (EditText) bindings[3]
			, (LinearLayout) bindings[13]
			, (TextView) bindings[14]
			, (EditText) bindings[7]
			, (LinearLayout) bindings[21]
			, (TextView) bindings[22]
			, (TextView) bindings[28]
			, (TextView) bindings[32]
			, (TextView) bindings[25]
			, (TextView) bindings[31]
			, (TextView) bindings[29]
			, (TextView) bindings[24]
			, (TextView) bindings[26]
			, (TextView) bindings[27]
			, (TextView) bindings[23]
			, (TextView) bindings[30]
			, (EditText) bindings[6]
			, (LinearLayout) bindings[19]
			, (TextView) bindings[20]
			, (EditText) bindings[5]
			, (LinearLayout) bindings[17]
			, (TextView) bindings[18]
			, (EditText) bindings[1]
			, (EditText) bindings[2]
			, (ImageView) bindings[9]
			);
		// views
		this.accountView.setTag(null);
		// Slot 0 is not passed to the superclass; it is kept here as the NestedScrollView root.
		this.rootLayout = (NestedScrollView) bindings[0];
		this.rootLayout.setTag(null);
		this.phoneView.setTag(null);
		this.schoolView.setTag(null);
		this.zjcxView.setTag(null);
		this.typeView.setTag(null);
		this.usernameView.setTag(null);
		this.sfzmhmView.setTag(null);
		setRootTag(view);
		// The first pass then writes all seven views even if setUser has not been called, sending
		// null to each.
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
                // Assigning drops a pending 0x1 bit, which does no harm because 0x2 alone rebinds
                // every view.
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
			// The bit is set under the lock executeBindings uses, so a setUser on another thread
			// during a pass is picked up by this pass or the next.
			mDirtyFlags |= 0x1L;
		}
		// Id 4 is the same id ActivityOrderBinding notifies; DataBinderMapperImpl names it user.
		notifyPropertyChanged(USER);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 4 is accepted. A value of another type fails the cast with ClassCastException,
		// and other ids return false.
		if (USER == variableId) {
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
			// The copy is cleared at once, so hasPendingBindings turns false as soon as the pass
			// starts.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		User user = this.user;
		// For example, after setUser the flags are 0x1, and 0x1 & 0x3 = 1, so all seven views are
		// rewritten together.
		boolean dirtyBranch_0 = (dirtyFlags & 0x3L) != 0;
		String accountBody = null;
		String phoneBody = null;
		String schoolBody = null;
		String zjcxBody = null;
		String typeBody = null;
		String usernameBody = null;
		String sfzmhmBody = null;
		if (dirtyBranch_0) {
			// A null user sends null to all seven views and clears them. The user's fields are
			// read only here and are not observed, so changes inside the same User object appear
			// only after setUser or invalidateAll runs again.
			if (user != null) {
				accountBody = user.getAccount();
				phoneBody = user.getLxdh();
				schoolBody = user.getTeachdept();
				zjcxBody = user.getZjcx();
				typeBody = user.getType();
				usernameBody = user.getUsername();
				sfzmhmBody = user.getSfzmhm();
			}
		}
		if(dirtyBranch_0) {
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountView, accountBody);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, phoneBody);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolView, schoolBody);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zjcxView, zjcxBody);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, typeBody);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameView, usernameBody);
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sfzmhmView, sfzmhmBody);
		}
	}
}
