/*
 * Holds the order layout's sixteen views as public final fields, set once by the constructor: a
 * RecyclerView, two Spinners and thirteen TextViews. It also keeps the User they show. A subclass
 * implements setUser and fills the protected user field that getUser returns.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanix.beginner.model.entity.User;

/**
 * Views of the order layout. user stays null until setUser, which the subclass implements.
 */
public abstract class AbstractOrderBinding extends ViewDataBinding {

	// views
	public final RecyclerView rvOrder;
	public final Spinner spCourse;
	public final Spinner spTeachpoint;
	public final TextView textSubmit;
	public final TextView tvClassSite;
	public final TextView tvClassTime;
	public final TextView tvCourse;
	public final TextView tvID;
	public final TextView idView;
	public final TextView tvLeftSum;
	public final TextView tvName;
	public final TextView nameView;
	public final TextView tvOrder;
	public final TextView tvTeachpiont;
	public final TextView tvType;
	public final TextView typeView;
	// variables
	protected User user;

	/**
	 * The first three arguments go straight to ViewDataBinding, and the views follow in declared
	 * field order. Thirteen TextViews in a row let a misplaced argument compile without complaint,
	 * so a subclass must match this order exactly.
	 */
	protected AbstractOrderBinding(Object bindingComponent, View view, int localFieldCount
		, RecyclerView rvOrder, Spinner spCourse, Spinner spTeachpoint, TextView textSubmit, TextView tvClassSite
		, TextView tvClassTime, TextView tvCourse, TextView tvID, TextView idView, TextView tvLeftSum, TextView tvName
		, TextView nameView, TextView tvOrder, TextView tvTeachpiont, TextView tvType, TextView typeView
			) {
		super(bindingComponent, view, localFieldCount);
		// views
		this.rvOrder = rvOrder;
		this.spCourse = spCourse;
		this.spTeachpoint = spTeachpoint;
		this.textSubmit = textSubmit;
		this.tvClassSite = tvClassSite;
		this.tvClassTime = tvClassTime;
		this.tvCourse = tvCourse;
		this.tvID = tvID;
		this.idView = idView;
		this.tvLeftSum = tvLeftSum;
		this.tvName = tvName;
		this.nameView = nameView;
		this.tvOrder = tvOrder;
		this.tvTeachpiont = tvTeachpiont;
		this.tvType = tvType;
		this.typeView = typeView;
	}
	/**
	 * Abstract; how a user reaches the views is up to the subclass.
	 */
	public abstract void setUser(User user);

	public User getUser() {
		return user;
	}
}
