// Stand-in for the Android data-binding runtime, which no registry serves.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/**
 * The conversion the bindings call to use a colour int as a background.
 */
public class Converters {
	private Converters() {
	}

	public static ColorDrawable convertColorToDrawable(int color) {
		return new ColorDrawable(color);
	}
}
