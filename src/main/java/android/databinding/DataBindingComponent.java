package android.databinding;

/**
 * The component interface the data-binding compiler puts into an app. This app declares no
 * instance @BindingAdapter methods, so it has no members.
 */
public interface DataBindingComponent {
}
