package androidx.databinding;

/**
 * The data binding compiler generates this interface in every app (one getter per class that
 * holds instance binding adapters). The runtime only refers to it; this app has no instance
 * binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
