package androidx.databinding;

/**
 * The app's binding component. No layout of this app uses an instance binding adapter, so it
 * offers no getters.
 */
public interface DataBindingComponent {
}
