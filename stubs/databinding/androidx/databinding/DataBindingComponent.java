// Stand-in for the Android data-binding runtime, which no registry serves.
package androidx.databinding;

/**
 * Marker for a binding component. The app passes none, so this has no members.
 */
public interface DataBindingComponent {
}
