/*
 * Shows a full-width popup with three text buttons and turns taps into messages on the Handler
 * given by the caller. Take photo sends code 110, choose from album sends 111, and cancel just
 * dismisses the popup.
 */
package com.evmeza.ui.activity.person;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmeza.R;

public class PhotoPopwindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    /**
     * Receives the codes sent in onClick; the creator's handler decides what each code does.
     */
    private Handler mHandler;

    public PhotoPopwindow(Context mContext, Handler mHandler) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        //加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_person, new LinearLayout(mContext), false);
        setContentView(view);
        //找打对应的控件
        TextView mbtnTakePhoto = view.findViewById(R.id.btnTakePhoto);
        TextView mbtnChooseFromAlbum = view.findViewById(R.id.btnChooseFromAlbum);
        TextView mbtnCancle = view.findViewById(R.id.btnCancle);
        //对控件设置监听事件
        mbtnTakePhoto.setOnClickListener(this);
        mbtnChooseFromAlbum.setOnClickListener(this);
        mbtnCancle.setOnClickListener(this);
        //设置PopWindow的宽度和高度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        //设置PopWindow进入和退出动画
        setAnimationStyle(R.style.take_photo_anim);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTakePhoto:
                // The two photo cases leave the popup showing; only cancel closes it here.
                mHandler.sendEmptyMessage(110);
                break;
            case R.id.btnChooseFromAlbum:
                mHandler.sendEmptyMessage(111);
                break;
            case R.id.btnCancle:
                dismiss();
                break;

            default:
                break;
        }
    }


}
