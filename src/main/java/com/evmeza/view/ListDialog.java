/*
 * A single-choice dialog over a list of announcements, shown through the adapter from
 * PersonalHomePageActivity. A click on an item sets that item's flag with setaBoolean, clears
 * every other item's flag, remembers the clicked item and refreshes the adapter. The buttons only
 * report confirm or cancel to the listener, which reads the choice through getmDataBean or
 * getAnnouncementId. Neither button dismisses the dialog.
 */
package com.evmeza.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeza.R;
import com.evmeza.bean.user.AnnouncementListBean;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;

import java.util.ArrayList;

/**
 * 选择通告的对话框: 标题、说明、通告列表(点选一项)、取消和确定按钮.
 * 两个按钮都调用 listener.onClick(dialog, confirm); 选中的通告由 getmDataBean()/getAnnouncementId() 取得.
 */
public class ListDialog extends Dialog implements View.OnClickListener {

    private TextView contentTxt;
    private TextView titleTxt;

    private String content;
    private OnCloseListener listener;
    private String title;
    /**
     * The flags are written onto these same items, so a caller who passed a list also sees which
     * item is marked.
     */
    private ArrayList<AnnouncementListBean.DataBean> list;
    /**
     * The last clicked item; it stays set until another item is clicked.
     */
    private AnnouncementListBean.DataBean mDataBean;
    private PersonalHomePageActivity.AnnouncementListAdapter adapter;

    public ListDialog(Context context, int themeResId, String content, OnCloseListener listener,
                      ArrayList<AnnouncementListBean.DataBean> list) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
        // A null list becomes an empty one, so the adapter and the click handler never see null.
        this.list = list != null ? list : new ArrayList<AnnouncementListBean.DataBean>();
    }

    public ListDialog setTitle(String title) {
        this.title = title;
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
        return this;
    }

    /**
     * 选中的通告, 未选时为 null
     */
    public AnnouncementListBean.DataBean getmDataBean() {
        return mDataBean;
    }

    /**
     * 选中通告的 id, 未选时为 ""
     */
    public String getAnnouncementId() {
        if (mDataBean == null) {
            return "";
        }
        return String.valueOf(mDataBean.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        ListView listView = findViewById(R.id.announcementListView);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);

        contentTxt.setText(content);
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        // The adapter gets the same list instance, so the flag changes below show after
        // notifyDataSetChanged.
        adapter = new PersonalHomePageActivity.AnnouncementListAdapter(getContext(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 单选: 只有点中的一项标为选中
                for (int i = 0; i < list.size(); i++) {
                    // Every flag is rewritten, so at most one item is marked, e.g. clicking
                    // position 2 after 0 unmarks 0.
                    list.get(i).setaBoolean(i == position);
                }
                mDataBean = list.get(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any clicked view other than submit, here cancel, reports false; the dialog stays
            // open until the listener dismisses it.
            listener.onClick(this, v.getId() == R.id.submit);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
