// Stand-in for android.viewbinding.ViewBinding from com.android.databinding:viewbinding 9.5.0, which
// Maven Central does not serve. ViewDataBinding 9.5.0 (com.android.databinding:library) implements it.
package android.viewbinding;

import android.view.View;

/** A binding that holds the views of one inflated layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}
