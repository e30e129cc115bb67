/*
 * Binds one experience record into a list row and fills a horizontal strip with thumbnails.
 * onBindViewHolder formats the record's date and text fields, then gathers an optional video entry
 * followed by the photos into a PicBean list. It clears the strip and calls AddPic for each entry,
 * passing a position tag that picks that thumbnail's margins. AddPic draws into the shared binding
 * field, so it only works after onBindViewHolder has set that field for the row being drawn.
 * Thumbnail taps go to the PicOnClickListener set on the delegate.
 */
package com.evmeza.ui.fragment.delegate;

import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evmeza.R;
import com.evmeza.app.MyApp;
import com.evmeza.base.recycleviewbase.BaseDelegate;
import com.evmeza.base.recycleviewbase.BaseViewHolder;
import com.evmeza.bean.performanceexperience.PerformanceexperienceData;
import com.evmeza.bean.performanceexperience.PicBean;
import com.evmeza.databinding.AaviewPerformanceexperienceBinding;
import com.evmeza.ui.activity.web.TextUtil;
import com.evmeza.ui.activity.web.UIUtil;
import com.evmeza.utils.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordListDelegate extends BaseDelegate {
    /**
     * Holds the binding of whichever row was bound last. AddPic writes into its scrollerfa, so all
     * holders of this delegate share this one binding.
     */
    AaviewPerformanceexperienceBinding binding;
    /**
     * Position tags for thumbnails: the first gets only a right margin, middle ones get both
     * sides, and the last gets only a left margin.
     */
    final int START = 0;
    final int CENTER = 1;
    final int END = 2;
    OnBtnCilck btnCilck;
    @Override
    public int getItemViewType(Object o, int position) {
        // Every item uses the same view type, so one layout serves all rows.
        return 0;
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.aaview_performanceexperience;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordListHolder(parent,getItemView(parent,viewType));
    }

    public OnBtnCilck getBtnCilck() {
        return btnCilck;
    }

    public void setBtnCilck(OnBtnCilck btnCilck) {
        this.btnCilck = btnCilck;
    }

    /**
     * Callback that takes a row position; it is stored through setBtnCilck.
     */
    public interface OnBtnCilck {
        void onbtnSmsClick(int position);
    }

    public class RecordListHolder extends BaseViewHolder {
        public RecordListHolder(ViewGroup parent, View itemView) {
            super(parent, itemView);
        }

        public RecordListHolder(ViewGroup parent, View itemView, int layoutId) {
            super(parent, itemView, layoutId);
        }

        @Override
        public void onBindViewHolder(Object o, final int position, Object payload) {
            binding = DataBindingUtil.bind(itemView);
            PerformanceexperienceData pd = (PerformanceexperienceData) o;
            // The activity time is read as milliseconds since the epoch and formatted as a
            // calendar day in the device's default time zone.
            long time1 = pd.getActivityTime();
            Date date = new Date(time1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = sdf.format(date);
            binding.textActivityTime.setText(time);
            binding.textActivityName.setText(pd.getActivityName());
            binding.textWorkContent.setText(pd.getWorkContent());
            binding.textOccupationName.setText(pd.getOccupationName());
            List<PicBean> picBeans = new ArrayList<>();
            // The video entry, when present, goes first with type 100. Photos follow with type
            // 200, which AddPic uses to hide the play icon.
            if (!TextUtil.isEmpty(pd.getActivityVideo())){
                PicBean picBean1 = new PicBean(pd.getActivityVideoIndex(), pd.getActivityVideo(), 100);
                picBeans.add(picBean1);
            }
            if (pd.getPhotos() != null && pd.getPhotos().size() > 0) {
                for (int i = 0; i < pd.getPhotos().size(); i++) {
                    PicBean picBean = new PicBean(pd.getPhotos().get(i), "", 200);
                    picBeans.add(picBean);
                }
            }
            // Clearing first stops a recycled row from keeping thumbnails of the record it showed
            // before.
            binding.scrollerfa.removeAllViews();
            if (picBeans.size() > 0) {
                binding.picGroup.setVisibility(View.VISIBLE);
                int type = -1;
                // Tags come from the index: three entries get START, CENTER, END; two get START
                // then END; a single entry gets START.
                for (int i = 0; i < picBeans.size(); i++) {
                    if (i == 0){
                        type = START;
                    }else if (i == picBeans.size() -1){
                        type = END;
                    }else {
                        type = CENTER;
                    }
                    AddPic(picBeans.get(i),type);
                }
            } else {
                binding.picGroup.setVisibility(View.GONE);
            }
            super.onBindViewHolder(o, position, payload);
        }

        @Override
        public void findViews() {

        }
    }

    /**
     * Inflates one 112dp square thumbnail cell and loads the picture with rounded corners from a
     * fixed media host prefix plus the bean's path. It then appends the cell to the current
     * binding's strip. Beans with an empty picture path add nothing, but their neighbours keep the
     * tags computed from list indexes.
     */
    public void AddPic(final PicBean picBean, int type) {
        String img = picBean.getPicUrl();
        if (!TextUtil.isEmpty(img)) {
            View item = View.inflate(MyApp.getInstance(), R.layout.aaitem_performance_experience, null);
            ImageView imgCover = item.findViewById(R.id.img_cover);
            ImageView imgvideo = item.findViewById(R.id.img_videoicon);
            RequestOptions options = new RequestOptions();
            options.fitCenter();
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Log.e("AddPic","imgurl"+"https://media.example/" + img);
            GlideUtil.showImageRound("https://media.example/" + img, imgCover,30);
            LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(UIUtil.dip2px(MyApp.getInstance(),112),UIUtil.dip2px(MyApp.getInstance(),112));
            switch (type){
                case START:
                    // setMargins takes pixels, so the 5 here is not scaled by screen density,
                    // unlike the 112dp size.
                    params.setMargins(0,0,5,0);
                    break;
                case CENTER:
                    //params一个参数是左边距
                    params.setMargins(5,0,5,0);
                    break;
                case END:
                    //params一个参数是左边距
                    params.setMargins(5,0,0,0);
                    break;
            }
            // Only photo entries (type 200) hide the play icon; any other type, such as the 100
            // used for the video, shows it.
            if (picBean.getType() == 200){
                imgvideo.setVisibility(View.GONE);
            }else {
                imgvideo.setVisibility(View.VISIBLE);
            }
            item.setLayoutParams(params);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at tap time, so it must be set before any thumbnail is
                    // clicked.
                    picOnClickListener.onClick(picBean);
                }
            });
            binding.scrollerfa.addView(item);
        }
    }


    PicOnClickListener picOnClickListener;

    public PicOnClickListener getPicOnClickListener() {
        return picOnClickListener;
    }

    public void setPicOnClickListener(PicOnClickListener picOnClickListener) {
        this.picOnClickListener = picOnClickListener;
    }

    /**
     * Receives the bean of a tapped thumbnail.
     */
    public interface PicOnClickListener{
        /**
         * 视频list中显示缩略图的点击方法
         * @param picBean
         */
        void onClick(PicBean picBean);
    }
}
