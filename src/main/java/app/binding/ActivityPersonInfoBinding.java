/*
 * Binds the phone value of a ProfileViewModel into both phone EditTexts and keeps them current as
 * the LiveData from getPhoneData changes. Three dirty bits drive executeBindings: 0x1 for a value
 * change on that LiveData, 0x2 for a new view model and 0x4 for a full rebind. Each pass points
 * local field 0 at the current model's LiveData before reading it, so later value changes return
 * through onFieldChange as bit 0x1 and trigger another pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvanix.beginner.R;
import com.selvanix.beginner.viewmodel.ProfileViewModel;

public class ActivityPersonInfoBinding extends AbstractPersonInfoBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	static {
		VIEWS_WITH_IDS.put(R.id.linearLayout, 3);
		VIEWS_WITH_IDS.put(R.id.sp_dept, 4);
		VIEWS_WITH_IDS.put(R.id.submit_btn, 5);
	}
	// views
	private final ConstraintLayout rootLayout;
	// bit 0: observed live value changed, bit 1: viewModel changed, bit 2: full rebind requested
	private long mDirtyFlags = -1L;

	public ActivityPersonInfoBinding(androidx.databinding.DataBindingComponent component, View view) {
		this(component, view, mapBindings(component, view, 6, INCLUDES, VIEWS_WITH_IDS));
	}
	private ActivityPersonInfoBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
		// One local field, id 0, tracks the value from getPhoneData.
		super(component, view, 1
			, (EditText) bindings[1]
			, (EditText) bindings[2]
			, (LinearLayout) bindings[3]
			, (Spinner) bindings[4]
			, (Button) bindings[5]
			);
		// views
		this.phoneInput.setTag(null);
		this.confirmPhoneInput.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
                // Here 0x4 is the full-rebind bit, since 0x1 and 0x2 are already taken.
                mDirtyFlags = 0x4L;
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
	private static final int VIEWMODEL = 5; 
	@Override
	public void setViewModel(ProfileViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// After a new model, the next pass moves the registration of local field 0 to that
			// model's LiveData.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(VIEWMODEL);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (VIEWMODEL == variableId) {
			setViewModel((ProfileViewModel) variable);
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0 exists, matching the count of 1 passed to the superclass.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelDeptList((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelDeptList(androidx.lifecycle.MutableLiveData<String> ViewModelDeptList, int fieldId) {
		// field id 0 stands for a change of the whole value
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ProfileViewModel viewModel = this.viewModel;
		androidx.lifecycle.MutableLiveData<String> viewModelPhoneData = null;
		// Mask 0x7 spans all three bits. For example, a LiveData change alone gives 0x1 & 0x7 = 1,
		// and the value is read again.
		boolean dirtyBranch_0 = (dirtyFlags & 0x7L) != 0;
		String viewModelPhone = null;
		if (dirtyBranch_0) {
			if (viewModel != null) {
				viewModelPhoneData = viewModel.getPhoneData();
			}
			// This runs even for a null model, so the registration always follows the model set
			// last. Passing null drops the observer on the previous LiveData.
			updateLiveDataRegistration(0, viewModelPhoneData);
			if (viewModelPhoneData != null) {
				viewModelPhone = viewModelPhoneData.getValue();
			}
		}
		if(dirtyBranch_0) {
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhone);
		// Both inputs get the same string. A null model or a null value writes null to both.
		androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPhoneInput, viewModelPhone);
		}
	}
}
