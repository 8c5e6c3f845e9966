/*
 * Holds the views of the person-info form: two phone EditTexts, a LinearLayout, a Spinner and a
 * Button, all fixed at construction. It also keeps the ProfileViewModel that a subclass binds into
 * them through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.selvanix.beginner.viewmodel.ProfileViewModel;

public abstract class AbstractPersonInfoBinding extends ViewDataBinding {

	// views
	public final EditText phoneInput;
	public final EditText confirmPhoneInput;
	public final LinearLayout container;
	public final Spinner deptSpinner;
	public final Button submitButton;
	// variables
	protected ProfileViewModel viewModel;

	/**
	 * The subclass locates the views and passes them in. They are final, so a binding always
	 * refers to the same view instances.
	 */
	protected AbstractPersonInfoBinding(Object bindingComponent, View view, int localFieldCount
		, EditText phoneInput, EditText confirmPhoneInput, LinearLayout container, Spinner deptSpinner, Button submitButton
			) {
		super(bindingComponent, view, localFieldCount);
		// views
		this.phoneInput = phoneInput;
		this.confirmPhoneInput = confirmPhoneInput;
		this.container = container;
		this.deptSpinner = deptSpinner;
		this.submitButton = submitButton;
	}
	/**
	 * The subclass shown stores the model and marks it dirty so the next pass re-reads its phone
	 * value.
	 */
	public abstract void setViewModel(ProfileViewModel viewModel);
}
