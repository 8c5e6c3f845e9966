/*
 * Holds the three views a net-study detail binding needs: a Button, a RecyclerView and a TextView.
 * A subclass hands them in once at construction. The class also keeps the loading flag that
 * subclasses store and bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractNetStudyDetailBinding extends ViewDataBinding {

	// views
	public final Button refreshButton;
	public final RecyclerView netStudyList;
	public final TextView emptyView;
	// variables
	protected boolean loading;

	protected AbstractNetStudyDetailBinding(Object bindingComponent, View view, int localFieldCount
		, Button refreshButton, RecyclerView netStudyList, TextView emptyView
			) {
		super(bindingComponent, view, localFieldCount);
		// views
		this.refreshButton = refreshButton;
		this.netStudyList = netStudyList;
		this.emptyView = emptyView;
	}
	/**
	 * The subclass shown stores the value in loading and schedules a rebind that passes it to the
	 * layout.
	 */
	public abstract void setLoading(boolean loading);
}
