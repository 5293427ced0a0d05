package androidx.databinding;

/**
 * The data-binding compiler writes this interface for each app, with one getter per class that
 * holds instance @BindingAdapter methods. Every adapter this app's bindings call is a static (top-level)
 * function, so the bindings call no getter and the interface has none.
 */
public interface DataBindingComponent {
}
