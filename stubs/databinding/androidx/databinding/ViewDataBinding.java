// Stand-in for the Android data-binding runtime, which no registry serves.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Base class of the generated bindings. It finds the bound views, remembers the binding on its
 * root view, listens to the observables the binding reads and runs the bindings again when one of
 * them changes.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
	/**
	 * View tag key under which the root view holds its binding. The package byte 0x7e keeps it
	 * clear of the app's own ids (0x7f) and of framework ids, which View.setTag rejects.
	 */
	private static final int BINDING_TAG_KEY = 0x7e0dbdbd;

	private static final String ROOT_TAG_PREFIX = "layout/";
	private static final String BINDING_TAG_PREFIX = "binding_";

	private final View root;
	private final FieldListener[] fieldListeners;
	private final Runnable rebindRunnable = new Runnable() {
		@Override
		public void run() {
			synchronized (ViewDataBinding.this) {
				rebindPosted = false;
			}
			executePendingBindings();
		}
	};
	private boolean rebindPosted;
	private boolean executing;
	private boolean rebindWhileExecuting;

	/**
	 * bindingComponent is not used. localFieldCount is the number of observable slots the
	 * subclass passes to updateRegistration.
	 */
	protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
		this.root = root;
		this.fieldListeners = new FieldListener[localFieldCount];
	}

	/**
	 * Nested layouts. The app includes none, so this holds nothing.
	 */
	public static class IncludedLayouts {
	}

	public abstract void invalidateAll();

	public abstract boolean hasPendingBindings();

	public abstract boolean setVariable(int variableId, Object value);

	protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

	protected abstract void executeBindings();

	@Override
	public View getRoot() {
		return root;
	}

	/**
	 * Runs the bindings now. A request made while they run (an observable changed by a bound
	 * view, say) runs them once more afterwards instead of nesting.
	 */
	public void executePendingBindings() {
		if (executing) {
			rebindWhileExecuting = true;
			return;
		}
		executing = true;
		try {
			do {
				rebindWhileExecuting = false;
				executeBindings();
			} while (rebindWhileExecuting);
		} finally {
			executing = false;
		}
	}

	/**
	 * The bindings are posted to the main looper, at most once until they run, so a binding made
	 * and then given its variables binds once, with them. (View.post would wait until the root is
	 * attached.) executePendingBindings runs them at once.
	 */
	protected void requestRebind() {
		synchronized (this) {
			if (rebindPosted) {
				return;
			}
			rebindPosted = true;
		}
		new Handler(Looper.getMainLooper()).post(rebindRunnable);
	}

	/**
	 * Makes slot localFieldId listen to observable, dropping whatever the slot listened to before.
	 * A null observable only clears the slot. Returns true if the slot changed.
	 */
	protected boolean updateRegistration(int localFieldId, Observable observable) {
		FieldListener current = fieldListeners[localFieldId];
		if (observable == null) {
			if (current == null) {
				return false;
			}
			current.detach();
			fieldListeners[localFieldId] = null;
			return true;
		}
		if (current != null && current.target == observable) {
			return false;
		}
		if (current != null) {
			current.detach();
		}
		FieldListener listener = new FieldListener(this, localFieldId, observable);
		fieldListeners[localFieldId] = listener;
		observable.addOnPropertyChangedCallback(listener);
		return true;
	}

	private void handleFieldChange(int localFieldId, Observable sender, int fieldId) {
		if (onFieldChange(localFieldId, sender, fieldId)) {
			requestRebind();
		}
	}

	/**
	 * Stores this binding on the root, so binding the same root again returns it.
	 */
	protected void setRootTag(View view) {
		view.setTag(BINDING_TAG_KEY, this);
	}

	static ViewDataBinding getBinding(View view) {
		if (view == null) {
			return null;
		}
		Object binding = view.getTag(BINDING_TAG_KEY);
		return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
	}

	/**
	 * Returns the views of the layout by binding index: the root by its tag "layout/<name>_0",
	 * other bound views by their tag "binding_<index>", and views with ids by viewsWithIds, which
	 * maps an id to an index. A slot already filled by a tag is not overwritten by an id.
	 */
	protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
			IncludedLayouts includes, SparseIntArray viewsWithIds) {
		Object[] bindings = new Object[numBindings];
		mapView(root, bindings, viewsWithIds);
		return bindings;
	}

	private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds) {
		Object tag = view.getTag();
		if (tag instanceof String) {
			String tagText = (String) tag;
			int index = -1;
			if (tagText.startsWith(ROOT_TAG_PREFIX)) {
				index = parseIndex(tagText, tagText.lastIndexOf('_') + 1);
			} else if (tagText.startsWith(BINDING_TAG_PREFIX)) {
				index = parseIndex(tagText, BINDING_TAG_PREFIX.length());
			}
			if (index >= 0 && index < bindings.length && bindings[index] == null) {
				bindings[index] = view;
			}
		}
		int id = view.getId();
		if (id != View.NO_ID && viewsWithIds != null) {
			int index = viewsWithIds.get(id, -1);
			if (index >= 0 && index < bindings.length && bindings[index] == null) {
				bindings[index] = view;
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				mapView(group.getChildAt(i), bindings, viewsWithIds);
			}
		}
	}

	private static int parseIndex(String text, int start) {
		if (start <= 0 || start >= text.length()) {
			return -1;
		}
		try {
			return Integer.parseInt(text.substring(start));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
		return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
	}

	protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
			ViewGroup parent, boolean attachToParent, Object bindingComponent) {
		return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
				(DataBindingComponent) bindingComponent);
	}

	public static boolean safeUnbox(Boolean value) {
		return value == null ? false : value;
	}

	public static int safeUnbox(Integer value) {
		return value == null ? 0 : value;
	}

	public static float safeUnbox(Float value) {
		return value == null ? 0f : value;
	}

	protected static int getColorFromResource(View view, int resourceId) {
		return view.getContext().getColor(resourceId);
	}

	protected static int getBuildSdkInt() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Listens to one observable for one slot. It holds its binding weakly, so an observable that
	 * outlives the views (in a view model, say) does not keep the binding alive; once the binding
	 * is gone the listener removes itself on the next change.
	 */
	private static final class FieldListener extends Observable.OnPropertyChangedCallback {
		private final WeakReference<ViewDataBinding> binding;
		private final int localFieldId;
		final Observable target;

		FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
			this.binding = new WeakReference<>(binding);
			this.localFieldId = localFieldId;
			this.target = target;
		}

		void detach() {
			target.removeOnPropertyChangedCallback(this);
		}

		@Override
		public void onPropertyChanged(Observable sender, int fieldId) {
			ViewDataBinding owner = binding.get();
			if (owner == null) {
				detach();
				return;
			}
			if (sender == target) {
				owner.handleFieldChange(localFieldId, sender, fieldId);
			}
		}
	}
}
