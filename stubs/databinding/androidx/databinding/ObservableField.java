// Stand-in for the Android data-binding runtime, which no registry serves.
package androidx.databinding;

/**
 * Holds one value and notifies its callbacks with field id 0 when set to a different value.
 */
public class ObservableField<T> extends BaseObservable {
	private T value;

	public ObservableField() {
	}

	public ObservableField(T value) {
		this.value = value;
	}

	public T get() {
		return value;
	}

	/**
	 * Setting a value equal to the current one (by identity or equals) notifies nobody.
	 */
	public void set(T value) {
		if (value == this.value || (value != null && value.equals(this.value))) {
			return;
		}
		this.value = value;
		notifyChange();
	}
}
