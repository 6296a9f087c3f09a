// Stand-in for the Android data-binding runtime, which no registry serves.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding for a layout id. The app's generated mapper extends this.
 */
public abstract class DataBinderMapper {
	public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

	public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

	public abstract int getLayoutId(String tag);

	public abstract String convertBrIdToString(int id);

	/**
	 * Mappers of libraries this mapper relies on. None by default.
	 */
	public List<DataBinderMapper> collectDependencies() {
		return Collections.emptyList();
	}
}
