/*
 * A RecyclerView adapter that shows a list of image paths as a grid-style strip: position 0 is
 * always an "add" tile, and every later position is a picture with a delete icon. getItemViewType
 * picks ADD for position 0 and PIC for the rest. onCreateViewHolder inflates the matching layout
 * into one of two holder classes. onBindViewHolder loads the path with Glide and routes taps to
 * one of two externally set listeners. The list is shared by reference with the caller through
 * getList, so the caller changes the data and notifies the adapter.
 */
package com.evmeza.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.evmeza.R;

import java.util.ArrayList;

public class PicUploadAdapter extends RecyclerView.Adapter {

    /**
     * The caller owns this list, and getList returns this same reference. Items added or removed
     * outside must be followed by a notify call. The entry at index 0 is never loaded, because
     * that slot always shows the add tile.
     */
    private ArrayList<String> list;
    /**
     * ADD and PIC are the view type values returned by getItemViewType and tested in
     * onCreateViewHolder; they only need to differ from each other.
     */
    final int ADD = 10;
    final int PIC = 11;
    private LayoutInflater mInflater;
    private Context context;

    public PicUploadAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.list = data;
        //Context 为上下文
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<String> getList() {
        return list;
    }

    //对外的点击事件
    public OnItmeClickListener mlistener;


    /**
     * Receives taps on the add tile, always with position 0. It must be set before that tile can
     * be tapped.
     */
    public void setMlistener(OnItmeClickListener mlistener) {
        this.mlistener = mlistener;
    }

    //对外的点击事件
    public OnItmeDeleteClickListener mlisteners;

    /**
     * Receives taps on a picture's delete icon, with that picture's position. It must be set
     * before any picture can be tapped.
     */
    public void setDlistener(OnItmeDeleteClickListener mlisteners) {
        this.mlisteners = mlisteners;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("position", "getItemViewType" + viewType);
        View view;
        RecyclerView.ViewHolder holder;
        //添加按钮
        if (viewType == ADD) {
            view = mInflater.inflate(R.layout.item_add_image, parent, false);//初始化布局
            holder = new ViewHolderTwo(view, viewType);
        } else {
            //图片
            view = mInflater.inflate(R.layout.item_image, parent, false);//初始化布局
            holder = new ViewHolderOne(view, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the branch, and onCreateViewHolder chose that class from
        // getItemViewType, so both stay in step. Each listener reports the position captured at
        // bind time, so after removing an item the rows must be rebound for later taps to report
        // current indexes.
        if (holder instanceof ViewHolderOne) {
            Glide.with(context).load(list.get(position)).into(((ViewHolderOne) holder).image);
            ((ViewHolderOne) holder).imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlisteners.onItemClicked(position);
                }
            });
        } else {
            ((ViewHolderTwo) holder).relativeAddImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onItemClicked(position);
                }
            });
        }
    }

    /**
     * With a list of 3 entries, position 0 gives ADD and positions 1 and 2 give PIC. An empty list
     * shows nothing at all, not even the add tile, because getItemCount returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        // 根据布局不同给不同的值
        int viewType = 0;
        //10是头部，传输  11是图片
        if (position == 0) {
            viewType = ADD;
        } else {
            viewType = PIC;
        }
        Log.e("position", "getItemViewType" + viewType);
        return viewType;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface OnItmeClickListener {
        void onItemClicked(int position);
    }

    public interface OnItmeDeleteClickListener {
        void onItemClicked(int position);
    }


    //图片
    class ViewHolderOne extends RecyclerView.ViewHolder {
        private int position;
        private ImageView image;
        private ImageView imgDelete;


        /**
         * The second argument receives the view type from onCreateViewHolder, not an adapter
         * position.
         */
        public ViewHolderOne(@NonNull View itemView, int position) {
            super(itemView);
            this.position = position;

            image = itemView.findViewById(R.id.image);
            imgDelete = itemView.findViewById(R.id.imgDelete);

        }

    }

    //添加
    class ViewHolderTwo extends RecyclerView.ViewHolder {
        private int position;
        private RelativeLayout relativeAddImage;


        public ViewHolderTwo(@NonNull View itemView, int position) {
            super(itemView);
            this.position = position;
            relativeAddImage = itemView.findViewById(R.id.relativeAddImage);


        }

    }

}
