package androidx.databinding;

/**
 * The app's binding component type, which the data-binding compiler writes for each app and the
 * runtime refers to. The app's layouts use no binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
