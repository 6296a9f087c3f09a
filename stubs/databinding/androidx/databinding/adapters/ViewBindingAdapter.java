// Stand-in for the Android data-binding runtime, which no registry serves.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The background setter the bindings call.
 */
public class ViewBindingAdapter {
	private ViewBindingAdapter() {
	}

	public static void setBackground(View view, Drawable drawable) {
		view.setBackground(drawable);
	}
}
