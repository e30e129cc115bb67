/*
 * Maps layout resource ids and view tags to the generated binding classes for fifteen layouts. A
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local index from
 * 1 to 15. getDataBinder switches on that index, checks the root view's tag and constructs the
 * matching binding. getLayoutId runs the other way, from a tag string back to the layout resource
 * id via InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its name. Every table is
 * filled once in a static initializer and afterwards only read.
 */
package com.evmeza;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.evmeza.databinding.AaactivityAuthenticationBindingImpl;
import com.evmeza.databinding.AaactivityInterviewBindingImpl;
import com.evmeza.databinding.AaactivityPerformanCeexperienceBindingImpl;
import com.evmeza.databinding.AaactivityPersonalPublicitBindingImpl;
import com.evmeza.databinding.AaactivityStafauthenticationBindingImpl;
import com.evmeza.databinding.AadialogEditChoseBindingImpl;
import com.evmeza.databinding.AadialogPersonEditChoseBindingImpl;
import com.evmeza.databinding.AadialogPicpreviewBindingImpl;
import com.evmeza.databinding.AadialogUploadpropressBindingImpl;
import com.evmeza.databinding.AadialogVideopreviewBindingImpl;
import com.evmeza.databinding.AafragmentPerformanCeexperienceBindingImpl;
import com.evmeza.databinding.AaitemWeekBindingImpl;
import com.evmeza.databinding.AaviewPerformanceexperienceBindingImpl;
import com.evmeza.databinding.AaviewTopNavbarBindingImpl;
import com.evmeza.databinding.InculeTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes run from 1 to 15, one per layout. 0 is left unused because SparseIntArray.get
     * returns 0 for an absent key, which getDataBinder treats as a layout this mapper does not
     * know.
     */
    private static final int LAYOUT_AAACTIVITYAUTHENTICATION = 1;

    private static final int LAYOUT_AAACTIVITYINTERVIEW = 2;

    private static final int LAYOUT_AAACTIVITYPERFORMANCEEXPERIENCE = 3;

    private static final int LAYOUT_AAACTIVITYPERSONALPUBLICIT = 4;

    private static final int LAYOUT_AAACTIVITYSTAFAUTHENTICATION = 5;

    private static final int LAYOUT_AADIALOGEDITCHOSE = 6;

    private static final int LAYOUT_AADIALOGPERSONEDITCHOSE = 7;

    private static final int LAYOUT_AADIALOGPICPREVIEW = 8;

    private static final int LAYOUT_AADIALOGUPLOADPROPRESS = 9;

    private static final int LAYOUT_AADIALOGVIDEOPREVIEW = 10;

    private static final int LAYOUT_AAFRAGMENTPERFORMANCEEXPERIENCE = 11;

    private static final int LAYOUT_AAITEMWEEK = 12;

    private static final int LAYOUT_AAVIEWPERFORMANCEEXPERIENCE = 13;

    private static final int LAYOUT_AAVIEWTOPNAVBAR = 14;

    private static final int LAYOUT_INCULETITLE = 15;

    /**
     * The capacity of 15 matches the number of layouts. The static block below writes the literals
     * 1 to 15 rather than the LAYOUT_ constants, so each literal must stay equal to the constant
     * that the switch uses for the same layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaactivity_authentication, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaactivity_interview, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaactivity_performan_ceexperience, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaactivity_personal_publicit, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaactivity_stafauthentication, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aadialog_edit_chose, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aadialog_person_edit_chose, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aadialog_picpreview, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aadialog_uploadpropress, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aadialog_videopreview, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aafragment_performan_ceexperience, 11);
        // For example, R.layout.aaitem_week maps to 12, which getDataBinder later matches against
        // LAYOUT_AAITEMWEEK.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaitem_week, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaview_performanceexperience, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaview_top_navbar, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incule_title, 15);
    }

    /**
     * Builds the binding for a single root view. It returns null when layoutId is not in the
     * table. It throws RuntimeException when the view has no tag, and IllegalArgumentException
     * when the tag is not the exact "layout/<name>_0" string for that layout. For example,
     * R.layout.aaitem_week gives index 12, and only a view tagged "layout/aaitem_week_0" then
     * yields an AaitemWeekBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A value of 0 means the id is absent from INTERNAL_LAYOUT_ID_LOOKUP, so control falls
        // through to return null without reading the view.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is checked before the switch, so a missing tag raises the same error for
            // every layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own tag with the _0 suffix. Any other value, including
            // another layout's tag, is rejected, and its text goes into the message.
            switch (localizedLayoutId) {
                case LAYOUT_AAACTIVITYAUTHENTICATION: {
                    if ("layout/aaactivity_authentication_0".equals(tag)) {
                        return new AaactivityAuthenticationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aaactivity_authentication is invalid. Received: " + tag);
                }
                case LAYOUT_AAACTIVITYINTERVIEW: {
                    if ("layout/aaactivity_interview_0".equals(tag)) {
                        return new AaactivityInterviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aaactivity_interview is invalid. Received: " + tag);
                }
                case LAYOUT_AAACTIVITYPERFORMANCEEXPERIENCE: {
                    if ("layout/aaactivity_performan_ceexperience_0".equals(tag)) {
                        return new AaactivityPerformanCeexperienceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aaactivity_performan_ceexperience is invalid. Received: " + tag);
                }
                case LAYOUT_AAACTIVITYPERSONALPUBLICIT: {
                    if ("layout/aaactivity_personal_publicit_0".equals(tag)) {
                        return new AaactivityPersonalPublicitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aaactivity_personal_publicit is invalid. Received: " + tag);
                }
                case LAYOUT_AAACTIVITYSTAFAUTHENTICATION: {
                    if ("layout/aaactivity_stafauthentication_0".equals(tag)) {
                        return new AaactivityStafauthenticationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aaactivity_stafauthentication is invalid. Received: " + tag);
                }
                case LAYOUT_AADIALOGEDITCHOSE: {
                    if ("layout/aadialog_edit_chose_0".equals(tag)) {
                        return new AadialogEditChoseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aadialog_edit_chose is invalid. Received: " + tag);
                }
                case LAYOUT_AADIALOGPERSONEDITCHOSE: {
                    if ("layout/aadialog_person_edit_chose_0".equals(tag)) {
                        return new AadialogPersonEditChoseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aadialog_person_edit_chose is invalid. Received: " + tag);
                }
                case LAYOUT_AADIALOGPICPREVIEW: {
                    if ("layout/aadialog_picpreview_0".equals(tag)) {
                        return new AadialogPicpreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aadialog_picpreview is invalid. Received: " + tag);
                }
                case LAYOUT_AADIALOGUPLOADPROPRESS: {
                    if ("layout/aadialog_uploadpropress_0".equals(tag)) {
                        return new AadialogUploadpropressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aadialog_uploadpropress is invalid. Received: " + tag);
                }
                case LAYOUT_AADIALOGVIDEOPREVIEW: {
                    if ("layout/aadialog_videopreview_0".equals(tag)) {
                        return new AadialogVideopreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aadialog_videopreview is invalid. Received: " + tag);
                }
                case LAYOUT_AAFRAGMENTPERFORMANCEEXPERIENCE: {
                    if ("layout/aafragment_performan_ceexperience_0".equals(tag)) {
                        return new AafragmentPerformanCeexperienceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aafragment_performan_ceexperience is invalid. Received: " + tag);
                }
                case LAYOUT_AAITEMWEEK: {
                    if ("layout/aaitem_week_0".equals(tag)) {
                        return new AaitemWeekBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aaitem_week is invalid. Received: " + tag);
                }
                case LAYOUT_AAVIEWPERFORMANCEEXPERIENCE: {
                    if ("layout/aaview_performanceexperience_0".equals(tag)) {
                        return new AaviewPerformanceexperienceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aaview_performanceexperience is invalid. Received: " + tag);
                }
                case LAYOUT_AAVIEWTOPNAVBAR: {
                    if ("layout/aaview_top_navbar_0".equals(tag)) {
                        return new AaviewTopNavbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aaview_top_navbar is invalid. Received: " + tag);
                }
                case LAYOUT_INCULETITLE: {
                    if ("layout/incule_title_0".equals(tag)) {
                        return new InculeTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for incule_title is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts absent from the table, because every case either returns or
        // throws.
        return null;
    }

    /**
     * Variant for a root made of several views. It returns null for a null or empty array and for
     * unknown layouts. For a known layout it requires only that the first view carries a tag, and
     * then it also returns null, so this path never yields a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is inspected; the remaining views are never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a root tag back to its layout resource id, and a null or unrecognized tag gives 0. For
     * example, "layout/incule_title_0" gives R.layout.incule_title, while "layout/incule_title_1"
     * gives 0 because only keys ending in _0 are stored.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The table lives in a nested holder class, so its HashMap is built the first time this
        // line runs, not when the outer class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The map returns null for a missing key, and that null is turned into 0 here rather than
        // unboxed into a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name for a BR id: 0 gives "_all", and any other id gives null, since
     * SparseArray.get returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new one-element list on each call, holding a fresh instance of the mapper from the
     * library's baseAdapters package.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder for BR id names; only id 0 is registered, matching the single field of BR.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Reverse of the switch in getDataBinder: each key is the exact tag string its case accepts,
     * and each value is the layout id registered in INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout
     * means updating this map, that table, a LAYOUT_ constant and a switch case together;
     * otherwise tag lookups and binder creation will disagree.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            sKeys.put("layout/aaactivity_authentication_0", R.layout.aaactivity_authentication);
            sKeys.put("layout/aaactivity_interview_0", R.layout.aaactivity_interview);
            sKeys.put("layout/aaactivity_performan_ceexperience_0", R.layout.aaactivity_performan_ceexperience);
            sKeys.put("layout/aaactivity_personal_publicit_0", R.layout.aaactivity_personal_publicit);
            sKeys.put("layout/aaactivity_stafauthentication_0", R.layout.aaactivity_stafauthentication);
            sKeys.put("layout/aadialog_edit_chose_0", R.layout.aadialog_edit_chose);
            sKeys.put("layout/aadialog_person_edit_chose_0", R.layout.aadialog_person_edit_chose);
            sKeys.put("layout/aadialog_picpreview_0", R.layout.aadialog_picpreview);
            sKeys.put("layout/aadialog_uploadpropress_0", R.layout.aadialog_uploadpropress);
            sKeys.put("layout/aadialog_videopreview_0", R.layout.aadialog_videopreview);
            sKeys.put("layout/aafragment_performan_ceexperience_0", R.layout.aafragment_performan_ceexperience);
            sKeys.put("layout/aaitem_week_0", R.layout.aaitem_week);
            sKeys.put("layout/aaview_performanceexperience_0", R.layout.aaview_performanceexperience);
            sKeys.put("layout/aaview_top_navbar_0", R.layout.aaview_top_navbar);
            sKeys.put("layout/incule_title_0", R.layout.incule_title);
        }
    }
}
