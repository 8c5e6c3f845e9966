/*
 * Turns an inflated layout root into its binding class. getDataBinder looks up the R.layout id in
 * LAYOUT_IDS to get a local key from 1 to 7, checks that the root's tag names that layout, and
 * constructs the matching binding. getLayoutId goes the other way, from a tag string through TAGS
 * back to the R.layout id. convertBrIdToString names the variable ids the bindings pass to
 * notifyPropertyChanged, and collectDependencies adds the base adapters library's mapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvanix.beginner.R;

import app.binding.ActivityAdminBinding;
import app.binding.ActivityNetStudyDetailBinding;
import app.binding.ActivityOrderBinding;
import app.binding.ActivityPersonInfoBinding;
import app.binding.FragmentPersonalCenterBinding;
import app.binding.ItemNetStudyBinding;
import app.binding.ItemSiteStudyBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * The initial capacity of 7 is one per layout. A layout id not in the table reads back as 0
	 * from get, which both getDataBinder overloads treat as not handled.
	 */
	private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(7);

	static {
		LAYOUT_IDS.put(R.layout.activity_admin, 1);
		LAYOUT_IDS.put(R.layout.activity_net_study_detail, 2);
		LAYOUT_IDS.put(R.layout.activity_order, 3);
		LAYOUT_IDS.put(R.layout.activity_person_info, 4);
		LAYOUT_IDS.put(R.layout.fragment_personal_center, 5);
		LAYOUT_IDS.put(R.layout.item_net_study, 6);
		LAYOUT_IDS.put(R.layout.item_site_study, 7);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// For example, R.layout.activity_order gives 3, so case 3 builds ActivityOrderBinding. An
		// unlisted layout id gives 0, and the method returns null.
		int localizedLayoutId = LAYOUT_IDS.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// The tag is the only check that the root came from the expected layout, so a missing
			// tag throws instead of returning null.
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
				case  1: {
					// Each layout accepts exactly one tag string. Any other tag throws
					// IllegalArgumentException with the received tag in the message.
					if("layout/activity_admin_0".equals(tag)) {
						return new ActivityAdminBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_admin is invalid. Received: " + tag);
				}
				case  2: {
					if("layout/activity_net_study_detail_0".equals(tag)) {
						return new ActivityNetStudyDetailBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_net_study_detail is invalid. Received: " + tag);
				}
				case  3: {
					if("layout/activity_order_0".equals(tag)) {
						return new ActivityOrderBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
				}
				case  4: {
					if("layout/activity_person_info_0".equals(tag)) {
						return new ActivityPersonInfoBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
				}
				case  5: {
					if("layout/fragment_personal_center_0".equals(tag)) {
						return new FragmentPersonalCenterBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_personal_center is invalid. Received: " + tag);
				}
				case  6: {
					if("layout/item_net_study_0".equals(tag)) {
						return new ItemNetStudyBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for item_net_study is invalid. Received: " + tag);
				}
				case  7: {
					if("layout/item_site_study_0".equals(tag)) {
						return new ItemSiteStudyBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for item_site_study is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// A null or empty array returns null before any lookup.
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = LAYOUT_IDS.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		// Once the tag check passes, this overload builds no binding, so it returns null for every
		// layout listed here.
		return null;
	}

	/** Root tags of the seven layouts, in the order of their local keys 1 to 7. */
	private static final String[] TAGS = {"layout/activity_admin_0", "layout/activity_net_study_detail_0",
		"layout/activity_order_0", "layout/activity_person_info_0", "layout/fragment_personal_center_0",
		"layout/item_net_study_0", "layout/item_site_study_0"};

	/** Variable names by the ids the bindings notify; 0 stands for all of them. */
	private static final String[] BR_NAMES = {"_all", "admin", "netStudyDetail", "loading", "user", "viewModel",
		"siteStudyDetail"};

	@Override
	public int getLayoutId(String tag) {
		// The loop walks the table in key order, and valueAt(i) - 1 indexes TAGS. For example,
		// local key 3 reads "layout/activity_order_0" and returns R.layout.activity_order. An
		// unknown or null tag matches nothing and gives 0.
		for(int i = 0; i < LAYOUT_IDS.size(); i++) {
			if(TAGS[LAYOUT_IDS.valueAt(i) - 1].equals(tag)) {
				return LAYOUT_IDS.keyAt(i);
			}
		}
		return 0;
	}

	@Override
	public String convertBrIdToString(int id) {
		// Ids outside 0 to 6 return null instead of throwing. For example, 4 gives "user", the id
		// notified by ActivityOrderBinding and FragmentPersonalCenterBinding.
		return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		// Listing this mapper lets the merged lookup also consult it for layouts and variable ids
		// that this class does not know.
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}
}
