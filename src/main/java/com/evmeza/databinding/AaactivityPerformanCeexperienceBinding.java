/*
 * Holds typed references to the views of the aaactivity_performan_ceexperience layout and supplies
 * the factory methods that produce them. The inflate overloads create a new view tree, and bind
 * attaches to an existing one. Both go through the data binding library, which constructs the
 * concrete subclass; that subclass resolves each view by id and passes it to the protected
 * constructor, which fills the final fields once.
 */
package com.evmeza.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeza.R;
import com.evmeza.ui.activity.web.TopnavBar;
import com.evmeza.view.ClearEditText;

/**
 * Abstract; a subclass supplies the resolved views, and callers obtain instances from inflate or
 * bind.
 */
public abstract class AaactivityPerformanCeexperienceBinding extends ViewDataBinding {
    @NonNull
    public final EditText editActivityName;
    @NonNull
    public final EditText editOccupationName;
    /**
     * A ClearEditText from the app's view package; it is typed apart from the two plain EditText
     * fields above, so its own methods are reachable without a cast.
     */
    @NonNull
    public final ClearEditText editworkContent;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final RecyclerView perRecyclerView;
    @NonNull
    public final RelativeLayout relativeActivitytime;
    @NonNull
    public final RelativeLayout relativeAddVideo;
    @NonNull
    public final TextView text11;
    @NonNull
    public final TextView text110;
    @NonNull
    public final TextView textActivityTime;
    /**
     * TopnavBar is an app class, so the view with this id must be of that type or the subclass
     * cast fails.
     */
    @NonNull
    public final TopnavBar topbar;
    @NonNull
    public final ImageView videoImage;
    @NonNull
    public final RelativeLayout videoPiclayout;

    /**
     * Arguments are stored in the order received, so many same-typed parameters such as ImageView
     * and RelativeLayout must be passed in exactly this order, or fields silently point at the
     * wrong views. The base class gets the root and the number of observed local fields.
     */
    protected AaactivityPerformanCeexperienceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText editActivityName, EditText editOccupationName, ClearEditText editworkContent, ImageView image, ImageView imgDelete, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView perRecyclerView, RelativeLayout relativeActivitytime, RelativeLayout relativeAddVideo, TextView text11, TextView text110, TextView textActivityTime, TopnavBar topbar, ImageView videoImage, RelativeLayout videoPiclayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editActivityName = editActivityName;
        this.editOccupationName = editOccupationName;
        this.editworkContent = editworkContent;
        this.image = image;
        this.imgDelete = imgDelete;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.perRecyclerView = perRecyclerView;
        this.relativeActivitytime = relativeActivitytime;
        this.relativeAddVideo = relativeAddVideo;
        this.text11 = text11;
        this.text110 = text110;
        this.textActivityTime = textActivityTime;
        this.topbar = topbar;
        this.videoImage = videoImage;
        this.videoPiclayout = videoPiclayout;
    }


    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component, otherwise identical to the
     * four-argument form.
     */
    @NonNull
    public static AaactivityPerformanCeexperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If attachToRoot is true the new tree is added to root; if false, root only supplies layout
     * parameters. The cast throws ClassCastException if the library yields another binding type
     * for this layout.
     */
    @NonNull
    public static AaactivityPerformanCeexperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (AaactivityPerformanCeexperienceBinding)DataBindingUtil.inflate(inflater, R.layout.aaactivity_performan_ceexperience, root, attachToRoot, component);
    }

    @NonNull
    public static AaactivityPerformanCeexperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attachment, so layout attributes that depend on a parent
     * apply only after the caller adds the view.
     */
    @NonNull
    public static AaactivityPerformanCeexperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (AaactivityPerformanCeexperienceBinding)DataBindingUtil.inflate(inflater, R.layout.aaactivity_performan_ceexperience, (ViewGroup)null, false, component);
    }

    /**
     * For a view already inflated from this layout; uses the default component.
     */
    public static AaactivityPerformanCeexperienceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding to create for view, and the cast requires it
     * to be this type.
     */
    public static AaactivityPerformanCeexperienceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AaactivityPerformanCeexperienceBinding)bind(component, view, R.layout.aaactivity_performan_ceexperience);
    }
}
