/*
 * A RecyclerView adapter for a list of VideoBean items: position 0 is always an "add" tile, and
 * each later position shows the bean's path through Glide with a delete icon. getItemViewType
 * returns 1 for position 0 and 2 otherwise. onCreateViewHolder turns type 2 into a picture holder
 * and anything else into the add holder. onBindViewHolder wires taps to the two externally set
 * listeners, passing the position captured at bind time. The list is shared with the caller
 * through getList, so the caller edits it and then notifies the adapter.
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
import com.evmeza.bean.VideoBean;

import java.util.ArrayList;

public class PicVideoUploadAdapter extends RecyclerView.Adapter {

    /**
     * Shared by reference with callers through getList. Entry 0 is never displayed, because
     * position 0 is always the add tile; each later entry supplies only its getPath value for
     * display.
     */
    private ArrayList<VideoBean> list;
    private LayoutInflater mInflater;
    private Context context;

    public PicVideoUploadAdapter(Context context, ArrayList<VideoBean> data) {
        this.context = context;
        this.list = data;
        //Context 为上下文
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<VideoBean> getList() {
        return list;
    }

    //对外的点击事件
    public OnItmeClickListener mlistener;


    public void setMlistener(OnItmeClickListener mlistener) {
        this.mlistener = mlistener;
    }

    //对外的点击事件
    public OnItmeDeleteClickListener mlisteners;

    public void setDlistener(OnItmeDeleteClickListener mlisteners) {
        this.mlisteners = mlisteners;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("TAG", list.size() + "--" + getItemViewType(viewType) + "这是第" + viewType);
        // Any view type other than 2 falls through to the add tile layout, so these literals must
        // stay matched with getItemViewType.
        View view;
        RecyclerView.ViewHolder holder;
        //图片
        if (2 == viewType) {
            view = mInflater.inflate(R.layout.item_image, parent, false);//初始化布局
            holder = new ViewHolderOne(view, viewType);
        } else {
            //添加按钮
            view = mInflater.inflate(R.layout.item_add_image, parent, false);//初始化布局
            holder = new ViewHolderTwo(view, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder class chosen in onCreateViewHolder. The position handed to
        // a listener is fixed when the row is bound, so rows must be rebound after removals for
        // taps to report current indexes.
        if (holder instanceof ViewHolderOne) {
            Glide.with(context).load(list.get(position).getPath()).into(((ViewHolderOne) holder).image);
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

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * For a list of 4 beans, position 0 gives 1 (the add tile) and positions 1 to 3 give 2
     * (pictures). An empty list gives no rows, so no add tile either.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        //1是头部，传输  2是图片
        if (position == 0) {
            viewType = 1;
        } else {
            viewType = 2;
        }
        return viewType;
    }


    public interface OnItmeClickListener {
        void onItemClicked(int position);
    }

    /**
     * This adapter calls onItemClicked from a picture's delete icon, passing that picture's
     * position. The listener must be set before any picture can be tapped.
     */
    public interface OnItmeDeleteClickListener {
        void onItemClicked(int position);
        void onItemClickedVideo(int position);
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
