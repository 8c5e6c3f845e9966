/*
 * Holds the admin layout's ten views as public final fields, each set once by the constructor,
 * together with the Admin they display. A subclass implements setAdmin and fills the protected
 * admin field, so getAdmin reports whatever the subclass last stored there.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvanix.beginner.model.entity.Admin;

/**
 * Views of the admin layout. admin stays null until setAdmin, which the subclass implements.
 */
public abstract class AbstractAdminBinding extends ViewDataBinding {

	// views
	public final Button btnSubmitAdmin;
	public final FrameLayout frameLayout;
	public final ImageView ivAdminAvatar;
	public final View lineBottom;
	public final View lineTop;
	public final TextView accountView;
	public final TextView btnLogout;
	public final TextView nameView;
	public final TextView deptView;
	public final TextView tvTipAdmin;
	// variables
	protected Admin admin;

	/**
	 * The views are stored in parameter order. Five TextView parameters sit in a row, so a
	 * subclass that swaps two of them still compiles but binds the wrong view.
	 */
	protected AbstractAdminBinding(Object bindingComponent, View view, int localFieldCount
		, Button btnSubmitAdmin, FrameLayout frameLayout, ImageView ivAdminAvatar, View lineBottom, View lineTop
		, TextView accountView, TextView btnLogout, TextView nameView, TextView deptView, TextView tvTipAdmin
			) {
		super(bindingComponent, view, localFieldCount);
		// views
		this.btnSubmitAdmin = btnSubmitAdmin;
		this.frameLayout = frameLayout;
		this.ivAdminAvatar = ivAdminAvatar;
		this.lineBottom = lineBottom;
		this.lineTop = lineTop;
		this.accountView = accountView;
		this.btnLogout = btnLogout;
		this.nameView = nameView;
		this.deptView = deptView;
		this.tvTipAdmin = tvTipAdmin;
	}
	public abstract void setAdmin(Admin admin);

	public Admin getAdmin() {
		return admin;
	}
}
