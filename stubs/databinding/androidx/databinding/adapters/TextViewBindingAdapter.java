// Stand-in for the Android data-binding runtime, which no registry serves.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * The text setter the bindings call.
 */
public class TextViewBindingAdapter {
	private TextViewBindingAdapter() {
	}

	/**
	 * Sets the text only when it differs, so the cursor and text watchers are left alone when a
	 * rebind writes the same text. Null and empty count as the same.
	 */
	public static void setText(TextView view, CharSequence text) {
		CharSequence oldText = view.getText();
		if (TextUtils.isEmpty(text) && TextUtils.isEmpty(oldText)) {
			return;
		}
		if (text != null && oldText != null && TextUtils.equals(text.toString(), oldText.toString())) {
			return;
		}
		view.setText(text);
	}
}
