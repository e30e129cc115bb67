/*
 * A full-screen image preview dialog. The image URL is stored in the fragment arguments under the
 * "imgurl" key, by newInstance or by the setArguments(String) overload. onStart reads it back and
 * loads it with Glide into the bound ImageView. Tapping the image dismisses the dialog. The
 * arguments must be set before the dialog starts, because onStart reads them without a check.
 */
package com.evmeza.ui.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evmeza.R;
import com.evmeza.databinding.AadialogPicpreviewBinding;

public class PicPreviewDialog extends DialogFragment {

    AadialogPicpreviewBinding mb;

    public PicPreviewDialog() {


    }

    /**
     * This argument key is shared by newInstance, setArguments(String) and onStart.
     */
    static String IMGURL = "imgurl";

    public static PicPreviewDialog newInstance(String imgUrl) {
        PicPreviewDialog lb = new PicPreviewDialog();
        Bundle b = new Bundle();
        b.putString(IMGURL, imgUrl);

        lb.setArguments(b);
        return lb;
    }

    /**
     * Replaces any earlier arguments with a bundle holding only the URL. Like
     * Fragment.setArguments, it has to be called before the fragment is added.
     */
    public void setArguments(String imgUrl) {
        Bundle b = new Bundle();
        b.putString(IMGURL, imgUrl);
        setArguments(b);
    }

    @Override
    public void onStart() {
        super.onStart();
        // -1 is MATCH_PARENT. The null background replaces the black one from onCreateView, which
        // ran earlier.
        getDialog().getWindow().setLayout(-1, -1);
        getDialog().getWindow().setBackgroundDrawable(null);
        String imgurl = getArguments().getString(IMGURL);
        // mb is already set here because onCreateView runs before onStart. The load is repeated
        // each time the dialog starts again.
        Glide.with(this).load(imgurl).into(mb.imageView);



    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        mb = DataBindingUtil.inflate(inflater, R.layout.aadialog_picpreview, container, false);

        mb.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        return mb.getRoot();
    }

}
