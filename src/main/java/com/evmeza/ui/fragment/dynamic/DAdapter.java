/*
 * Supplies ListView rows for dynamic posts: each row shows the owner, city text, time and title, a
 * circular avatar, and a grid of pictures. getView reuses recycled rows through a ViewHolder kept
 * in the view tag. It builds a VideoBean list from the post's photos and hands it to
 * ViewHolder.refresh, which puts a fresh NineDiagramAdapter on the row's grid. Tapping the row's
 * header area opens PersonalHomePageActivity for the post's user.
 */
package com.evmeza.ui.fragment.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeza.R;
import com.evmeza.bean.VideoBean;
import com.evmeza.bean.user.DynamicAllBean;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.utils.GlideUtil;

import java.util.ArrayList;

public class DAdapter extends BaseAdapter{
    private ArrayList<DynamicAllBean> list = new ArrayList<>();

    private Activity activity;
    /**
     * The caller's list is kept by reference, so getCount and getView see later changes made to
     * it.
     */
    public DAdapter(Context context, ArrayList<DynamicAllBean> list,Activity activity) {
        this.context = context;
        this.list = list;
        this.activity = activity;
    }

    private Context context;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Views are looked up only when a row is first inflated; recycled rows take the holder
        // stored in their tag.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(com.evmeza.R.layout.dynamic_base, null);
            viewHolder = new ViewHolder(convertView);
            viewHolder.textCompany = convertView.findViewById(R.id.textCompany);
            viewHolder.textCity = convertView.findViewById(R.id.textCity);
            viewHolder.textTime = convertView.findViewById(R.id.textTime);
            viewHolder.textName = convertView.findViewById(R.id.textName);
            viewHolder.imgHead = convertView.findViewById(R.id.imgHead);
            viewHolder.startIntent = convertView.findViewById(R.id.startIntent);
            viewHolder.gridView = convertView.findViewById(R.id.dynamicGridView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DynamicAllBean dynamicAllBean = list.get(position);
        viewHolder.textCompany.setText(dynamicAllBean.getOwnerName());
        viewHolder.textCity.setText(dynamicAllBean.getArtisteO());
        viewHolder.textTime.setText(dynamicAllBean.getTime());
        viewHolder.textName.setText(dynamicAllBean.getTitle());
        ArrayList<VideoBean> list1 = new ArrayList<>();
        // Only the first photo can carry the video. With photos a, b, c and isB() true, this
        // builds (a, video, true), (b, "", false), (c, "", false); with isB() false, all three are
        // plain. getPhotos() must be non-null here.
        for (int i = 0; i <dynamicAllBean.getPhotos().size() ; i++) {
            if (i==0&&dynamicAllBean.isB()){

                list1.add(new VideoBean(dynamicAllBean.getPhotos().get(i),dynamicAllBean.getVideo(),true));
            }else {
                list1.add(new VideoBean(dynamicAllBean.getPhotos().get(i),"",false));
            }
        }
        viewHolder.refresh(convertView,list1);
        // The avatar path is appended to a fixed media host prefix.
        GlideUtil.loadCircleImage(context,"https://media.example/" +dynamicAllBean.getOwnerAvatar(),viewHolder.imgHead);
        viewHolder.startIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                // The position captured when the row was bound picks the user id at tap time.
                intent.putExtra("id",list.get(position).getUserId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    /**
     * Caches a row's child views and owns the list backing that row's picture grid.
     */
    class ViewHolder{
        TextView textCompany,textCity,textTime,textName;
        ImageView imgHead;
        RelativeLayout startIntent;
        ArrayList<VideoBean> listPics = new ArrayList<>();
        private PersonalHomePageActivity.NineDiagramAdapter adapter;
        public ViewHolder(View convertView) {

        }
        //刷新数据
        public void refresh(View convertView, ArrayList<VideoBean> listPics){
            // Copies the passed pictures into the holder's own list and builds a new grid adapter
            // over that copy on every bind, so each recycled row gets an adapter for its current
            // post.
            this.listPics.clear();
            this.listPics.addAll(listPics);
            //绑定控件
            gridView = convertView.findViewById(R.id.dynamicGridView);
            //实例化适配器
            adapter = new PersonalHomePageActivity.NineDiagramAdapter(context, this.listPics,activity);
            //绑定适配器
            gridView.setAdapter(adapter);
        }
        GridView gridView;

    }
}
