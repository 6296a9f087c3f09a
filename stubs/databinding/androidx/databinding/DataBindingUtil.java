// Stand-in for the Android data-binding runtime, which no registry serves.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates and binds layouts through the app's generated mapper,
 * com.renrador.gbr.DataBinderMapperImpl, which is loaded by name so this compiles without the app.
 */
public class DataBindingUtil {
	private static final String APP_MAPPER = "com.renrador.gbr.DataBinderMapperImpl";

	private static DataBinderMapper mapper;

	private DataBindingUtil() {
	}

	/**
	 * The app sets no default component.
	 */
	public static DataBindingComponent getDefaultComponent() {
		return null;
	}

	public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
			boolean attachToParent) {
		return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
	}

	/**
	 * When attached, the inflated root is the last child added to parent. Layouts with a merge
	 * root are not supported.
	 */
	public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
			boolean attachToParent, DataBindingComponent bindingComponent) {
		View view = inflater.inflate(layoutId, parent, attachToParent);
		if (attachToParent && parent != null) {
			view = parent.getChildAt(parent.getChildCount() - 1);
		}
		return bind(bindingComponent, view, layoutId);
	}

	/**
	 * Returns the binding already stored on root, or else a new one from the app's mapper (null
	 * for a layout the mapper does not know).
	 */
	@SuppressWarnings("unchecked")
	static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
		ViewDataBinding existing = ViewDataBinding.getBinding(root);
		if (existing != null) {
			return (T) existing;
		}
		return (T) getMapper().getDataBinder(bindingComponent, root, layoutId);
	}

	private static synchronized DataBinderMapper getMapper() {
		if (mapper == null) {
			try {
				mapper = (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot create " + APP_MAPPER, e);
			}
		}
		return mapper;
	}
}
