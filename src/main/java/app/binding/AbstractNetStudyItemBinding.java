/*
 * Holds one net study card's seven views as public final fields, set once by the constructor, with
 * the NetStudyDetail they show. getNetStudyDetail returns the protected field that a subclass's
 * setNetStudyDetail stores.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvanix.beginner.model.entity.NetStudyDetail;

/**
 * Views of one net study list card. netStudyDetail stays null until setNetStudyDetail, which the
 * subclass implements.
 */
public abstract class AbstractNetStudyItemBinding extends ViewDataBinding {

	// views
	public final ImageView photo1View;
	public final ImageView photo2View;
	public final TextView tvCompleteTime;
	public final TextView completeTimeView;
	public final TextView titleView;
	public final TextView tvStatus;
	public final TextView statusView;
	// variables
	protected NetStudyDetail netStudyDetail;

	/**
	 * The views are stored in parameter order. The last five are all TextViews, so passing two of
	 * them swapped compiles but binds the wrong view.
	 */
	protected AbstractNetStudyItemBinding(Object bindingComponent, View view, int localFieldCount
		, ImageView photo1View, ImageView photo2View, TextView tvCompleteTime, TextView completeTimeView
		, TextView titleView, TextView tvStatus, TextView statusView
			) {
		super(bindingComponent, view, localFieldCount);
		// views
		this.photo1View = photo1View;
		this.photo2View = photo2View;
		this.tvCompleteTime = tvCompleteTime;
		this.completeTimeView = completeTimeView;
		this.titleView = titleView;
		this.tvStatus = tvStatus;
		this.statusView = statusView;
	}
	/**
	 * Abstract: the subclass decides how the detail reaches the views.
	 */
	public abstract void setNetStudyDetail(NetStudyDetail netStudyDetail);

	public NetStudyDetail getNetStudyDetail() {
		return netStudyDetail;
	}
}
