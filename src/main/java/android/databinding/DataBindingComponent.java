package android.databinding;

/**
 * The component handed to each binding. Every binding adapter this app calls is static, so the
 * component holds no adapter instances.
 */
public interface DataBindingComponent {
}
