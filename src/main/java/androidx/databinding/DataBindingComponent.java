package androidx.databinding;

/**
 * The binding component type that the data-binding processor would generate. The app declares no
 * instance binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
