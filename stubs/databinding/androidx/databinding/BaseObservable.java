// Stand-in for the Android data-binding runtime, which no registry serves.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * An Observable that keeps its callbacks in a list. Callbacks are notified from a copy of the
 * list, so a callback may add or remove callbacks while being notified.
 */
public class BaseObservable implements Observable {
	private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

	public BaseObservable() {
	}

	@Override
	public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
		synchronized (callbacks) {
			if (!callbacks.contains(callback)) {
				callbacks.add(callback);
			}
		}
	}

	@Override
	public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
		synchronized (callbacks) {
			callbacks.remove(callback);
		}
	}

	/**
	 * Reports a change of every property, with field id 0.
	 */
	public void notifyChange() {
		notifyPropertyChanged(0);
	}

	public void notifyPropertyChanged(int fieldId) {
		List<OnPropertyChangedCallback> copy;
		synchronized (callbacks) {
			if (callbacks.isEmpty()) {
				return;
			}
			copy = new ArrayList<>(callbacks);
		}
		for (OnPropertyChangedCallback callback : copy) {
			callback.onPropertyChanged(this, fieldId);
		}
	}
}
