/*
 * Turns a layout resource id plus an inflated view into the matching generated binding object for
 * the app's 19 data-bound layouts, and answers the reverse lookups the data-binding runtime asks
 * for. getDataBinder first maps the layout id to an index from 1 to 19 through layoutIndexById,
 * then checks the view's root tag against the expected "layout/<name>_0" string before
 * constructing the binding class for that index. Two nested holder classes keep the
 * binding-variable names and the tag-to-layout-id table, and each is filled when it is first used.
 * collectDependencies names the data-binding library's base-adapters mapper as the only other
 * mapper.
 */
package com.renrador.gbr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrador.gbr.databinding.ActivityAboutBindingImpl;
import com.renrador.gbr.databinding.ActivityLoginBindingImpl;
import com.renrador.gbr.databinding.ActivitySelectionBindingImpl;
import com.renrador.gbr.databinding.AlarmPromptFragmentBindingImpl;
import com.renrador.gbr.databinding.CustomerItemBindingImpl;
import com.renrador.gbr.databinding.CustomersFragmentBindingImpl;
import com.renrador.gbr.databinding.FragmentSelectionBindingImpl;
import com.renrador.gbr.databinding.GalleryFragmentBindingImpl;
import com.renrador.gbr.databinding.IdleFragmentBindingImpl;
import com.renrador.gbr.databinding.ImageFragmentBindingImpl;
import com.renrador.gbr.databinding.LoginFragmentBindingImpl;
import com.renrador.gbr.databinding.MainActivityBindingImpl;
import com.renrador.gbr.databinding.ObjectFragmentBindingImpl;
import com.renrador.gbr.databinding.ObjectViewerFragmentBindingImpl;
import com.renrador.gbr.databinding.PhotoItemBindingImpl;
import com.renrador.gbr.databinding.PhotosFragmentBindingImpl;
import com.renrador.gbr.databinding.ReportItemBindingImpl;
import com.renrador.gbr.databinding.TrainItemBindingImpl;
import com.renrador.gbr.databinding.TrainsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl
extends DataBinderMapper
{
	/**
	 * The values 1 to 19 are exactly the case labels in getDataBinder. SparseIntArray.get returns
	 * 0 for an absent key, so 0 must stay reserved to mean the layout does not belong to this
	 * mapper. When adding a layout, give it the next index and add a matching switch case.
	 */
	private static final SparseIntArray layoutIndexById = new SparseIntArray(19);

	static {
		layoutIndexById.put(R.layout.activity_about, 1);
		layoutIndexById.put(R.layout.activity_login, 2);
		layoutIndexById.put(R.layout.activity_selection, 3);
		layoutIndexById.put(R.layout.alarm_prompt_fragment, 4);
		layoutIndexById.put(R.layout.customer_item, 5);
		layoutIndexById.put(R.layout.customers_fragment, 6);
		layoutIndexById.put(R.layout.fragment_selection, 7);
		layoutIndexById.put(R.layout.gallery_fragment, 8);
		layoutIndexById.put(R.layout.idle_fragment, 9);
		layoutIndexById.put(R.layout.image_fragment, 10);
		layoutIndexById.put(R.layout.login_fragment, 11);
		layoutIndexById.put(R.layout.main_activity, 12);
		layoutIndexById.put(R.layout.object_fragment, 13);
		layoutIndexById.put(R.layout.object_viewer_fragment, 14);
		layoutIndexById.put(R.layout.photo_item, 15);
		layoutIndexById.put(R.layout.photos_fragment, 16);
		layoutIndexById.put(R.layout.report_item, 17);
		layoutIndexById.put(R.layout.train_item, 18);
		layoutIndexById.put(R.layout.trains_fragment, 19);
	}

	/**
	 * For example, R.layout.photo_item maps to index 15. A view tagged "layout/photo_item_0" then
	 * gets a PhotoItemBindingImpl, while any other non-null tag throws IllegalArgumentException
	 * naming photo_item.
	 */
	public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
		Object tag;
		int n;
		ViewDataBinding viewDataBinding = null;
		n = layoutIndexById.get(layoutId);
		// A layout id missing from the table yields 0 and returns null instead of throwing, so
		// layouts outside this mapper are passed over quietly.
		if (n <= 0) {
			return viewDataBinding;
		}
		// The tag is read only after the layout is known to be ours. An untagged view for a
		// foreign layout therefore still gets null, and only an untagged view for one of these 19
		// layouts fails.
		tag = view.getTag();
		if (tag == null) {
			throw new RuntimeException("view must have a tag");
		}
		// Each case accepts only the "_0" form of its tag string; any other variant of the tag is
		// rejected by the throw that follows.
		switch (n) {
		case 1:
			if ("layout/activity_about_0".equals(tag)) {
				return new ActivityAboutBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
		case 2:
			if ("layout/activity_login_0".equals(tag)) {
				return new ActivityLoginBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
		case 3:
			if ("layout/activity_selection_0".equals(tag)) {
				return new ActivitySelectionBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for activity_selection is invalid. Received: " + tag);
		case 4:
			if ("layout/alarm_prompt_fragment_0".equals(tag)) {
				return new AlarmPromptFragmentBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for alarm_prompt_fragment is invalid. Received: " + tag);
		case 5:
			if ("layout/customer_item_0".equals(tag)) {
				return new CustomerItemBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for customer_item is invalid. Received: " + tag);
		case 6:
			if ("layout/customers_fragment_0".equals(tag)) {
				return new CustomersFragmentBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for customers_fragment is invalid. Received: " + tag);
		case 7:
			if ("layout/fragment_selection_0".equals(tag)) {
				return new FragmentSelectionBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for fragment_selection is invalid. Received: " + tag);
		case 8:
			if ("layout/gallery_fragment_0".equals(tag)) {
				return new GalleryFragmentBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for gallery_fragment is invalid. Received: " + tag);
		case 9:
			if ("layout/idle_fragment_0".equals(tag)) {
				return new IdleFragmentBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for idle_fragment is invalid. Received: " + tag);
		case 10:
			if ("layout/image_fragment_0".equals(tag)) {
				return new ImageFragmentBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for image_fragment is invalid. Received: " + tag);
		case 11:
			if ("layout/login_fragment_0".equals(tag)) {
				return new LoginFragmentBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
		case 12:
			if ("layout/main_activity_0".equals(tag)) {
				return new MainActivityBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
		case 13:
			if ("layout/object_fragment_0".equals(tag)) {
				return new ObjectFragmentBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for object_fragment is invalid. Received: " + tag);
		case 14:
			if ("layout/object_viewer_fragment_0".equals(tag)) {
				return new ObjectViewerFragmentBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for object_viewer_fragment is invalid. Received: " + tag);
		case 15:
			if ("layout/photo_item_0".equals(tag)) {
				return new PhotoItemBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for photo_item is invalid. Received: " + tag);
		case 16:
			if ("layout/photos_fragment_0".equals(tag)) {
				return new PhotosFragmentBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for photos_fragment is invalid. Received: " + tag);
		case 17:
			if ("layout/report_item_0".equals(tag)) {
				return new ReportItemBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for report_item is invalid. Received: " + tag);
		case 18:
			if ("layout/train_item_0".equals(tag)) {
				return new TrainItemBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for train_item is invalid. Received: " + tag);
		case 19:
			if ("layout/trains_fragment_0".equals(tag)) {
				return new TrainsFragmentBindingImpl(dataBindingComponent, view);
			}
			throw new IllegalArgumentException("The tag for trains_fragment is invalid. Received: " + tag);
		}
		// This is reached only for an index outside 1 to 19, which the static table never
		// produces.
		return viewDataBinding;
	}

	/**
	 * This overload never builds a binding object. It returns null for a null or empty array, an
	 * unknown layout, or a first view that has a tag, and it throws only when the first view of a
	 * known layout has no tag. Views after index 0 are never looked at.
	 */
	public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArray, int layoutId) {
		ViewDataBinding viewDataBinding = null;
		if (viewArray == null) {
			return viewDataBinding;
		}
		if (viewArray.length == 0) {
			return viewDataBinding;
		}
		if (layoutIndexById.get(layoutId) <= 0) {
			return viewDataBinding;
		}
		if (viewArray[0].getTag() != null) {
			return viewDataBinding;
		}
		throw new RuntimeException("view must have a tag");
	}

	public List<DataBinderMapper> collectDependencies() {
		// The capacity of 1 matches the single dependency added below.
		ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
		arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return arrayList;
	}

	public String convertBrIdToString(int n) {
		// SparseArray.get returns null for any id outside 0 to 9, so callers may receive null for
		// an unknown id.
		return BrNameLookup.brNames.get(n);
	}

	/**
	 * The lookup goes through the same tag strings that getDataBinder checks. For example,
	 * "layout/main_activity_0" returns R.layout.main_activity, while null or an unlisted tag
	 * returns 0, the same "not found" value that layoutIndexById uses.
	 */
	public int getLayoutId(String string) {
		if (string == null) {
			return 0;
		}
		Integer n = LayoutIdLookup.layoutIds.get(string);
		if (n != null) {
			return n;
		}
		return 0;
	}
	
	/**
	 * As a nested class, this holder is initialized on first access under the language's
	 * class-initialization rules, so the name table is built on the first convertBrIdToString call
	 * and not when the outer class loads.
	 */
	private static abstract class BrNameLookup {
		/**
		 * The key of each entry is the binding-variable id and its value is the variable's name.
		 * Id 0, "_all", is the entry the data-binding library reserves to stand for every
		 * variable.
		 */
		static final SparseArray<String> brNames;
	
		static {
			brNames = new SparseArray(10);
			brNames.put(0, "_all");
			brNames.put(1, "data");
			brNames.put(2, "description");
			brNames.put(3, "imageUrl");
			brNames.put(4, "isExtendedData");
			brNames.put(5, "isExtendedInfo");
			brNames.put(6, "isLast");
			brNames.put(7, "position");
			brNames.put(8, "viewHolder");
			brNames.put(9, "viewModel");
		}
	}
	
	/**
	 * This holder is initialized lazily in the same way, on the first getLayoutId call.
	 */
	private static abstract class LayoutIdLookup {
		/**
		 * The keys must stay identical to the tag strings in getDataBinder's switch, and the
		 * values to the keys of layoutIndexById. A layout added to one table but not the others
		 * resolves in one direction only.
		 */
		static final HashMap<String, Integer> layoutIds;
	
		static {
			layoutIds = new HashMap(19);
			layoutIds.put("layout/activity_about_0", (R.layout.activity_about));
			layoutIds.put("layout/activity_login_0", (R.layout.activity_login));
			layoutIds.put("layout/activity_selection_0", (R.layout.activity_selection));
			layoutIds.put("layout/alarm_prompt_fragment_0", (R.layout.alarm_prompt_fragment));
			layoutIds.put("layout/customer_item_0", (R.layout.customer_item));
			layoutIds.put("layout/customers_fragment_0", (R.layout.customers_fragment));
			layoutIds.put("layout/fragment_selection_0", (R.layout.fragment_selection));
			layoutIds.put("layout/gallery_fragment_0", (R.layout.gallery_fragment));
			layoutIds.put("layout/idle_fragment_0", (R.layout.idle_fragment));
			layoutIds.put("layout/image_fragment_0", (R.layout.image_fragment));
			layoutIds.put("layout/login_fragment_0", (R.layout.login_fragment));
			layoutIds.put("layout/main_activity_0", (R.layout.main_activity));
			layoutIds.put("layout/object_fragment_0", (R.layout.object_fragment));
			layoutIds.put("layout/object_viewer_fragment_0", (R.layout.object_viewer_fragment));
			layoutIds.put("layout/photo_item_0", (R.layout.photo_item));
			layoutIds.put("layout/photos_fragment_0", (R.layout.photos_fragment));
			layoutIds.put("layout/report_item_0", (R.layout.report_item));
			layoutIds.put("layout/train_item_0", (R.layout.train_item));
			layoutIds.put("layout/trains_fragment_0", (R.layout.trains_fragment));
		}
	}
}
