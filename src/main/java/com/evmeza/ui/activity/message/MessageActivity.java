/*
 * Lists message categories with their unread counts. On every resume the token and user id from
 * the "user" preferences go to MessagePresenter.messageIndex; the reply arrives in
 * SuccessMessageFul with method code 1003, which replaces the contents of the shared list and
 * refreshes the adapter. The activity and MessageAdapter hold the same ArrayList instance, so the
 * list is cleared and refilled in place, never reassigned, or the adapter would keep showing old
 * rows. Failures come back through FailedMessage as a toast.
 */
package com.evmeza.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.message.MessageIndexBean;
import com.evmeza.contract.message.MainMessage;
import com.evmeza.contract.message.MessagePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心: one row per message type (from /api/message/index) with its unread count and latest
 * message. A row opens MessageDetailsActivity with the type's showType as the int extra "type".
 */
public class MessageActivity extends BaseActivtiy<MessagePresenter> implements MainMessage.IView<Object> {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.messageListView)
    ListView messageListView;
    //消息分类
    private ArrayList<MessageIndexBean.DataBean> list = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_message;
    }

    @Override
    public MessagePresenter bindPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("消息");
        // The adapter must exist before any reply reaches SuccessMessageFul, which calls
        // notifyDataSetChanged on it.
        adapter = new MessageAdapter(list, this);
        messageListView.setAdapter(adapter);
        messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailsActivity.class);
                // position can index list directly because the adapter shows list in order and no
                // header views are added here.
                intent.putExtra("type", list.get(position).getShowType());
                startActivity(intent);
            }
        });
    }

    /**
     * Loaded on every resume, so the counts drop after a type's messages were read.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        Map<String, Object> map = new HashMap<>();
        // Missing preference keys are sent as empty strings rather than left out of the map.
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        presenter.messageIndex(map, this);
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void SuccessMessageFul(int method, Object o) {
        // Only code 1003 is handled; a reply with any other code leaves the list and the screen
        // untouched.
        switch (method) {
            //消息分类
            case 1003:
                MessageIndexBean messageIndexBean = (MessageIndexBean) o;
                // Clearing before the null check means a reply with null data empties the list
                // instead of leaving stale categories on screen.
                list.clear();
                if (messageIndexBean.getData() != null) {
                    list.addAll(messageIndexBean.getData());
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void FailedMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 消息分类适配器
     */
    class MessageAdapter extends BaseAdapter {
        private ArrayList<MessageIndexBean.DataBean> list;
        private Context context;

        public MessageAdapter(ArrayList<MessageIndexBean.DataBean> list, Context context) {
            this.list = list;
            // The context is used only to get a LayoutInflater for new rows.
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row carries its ViewHolder in its tag, so findViewById runs only once per
            // inflated row.
            if (convertView == null) {
                // Passing the parent with attachToRoot false lets the row keep the layout params
                // from item_message without being added to the list twice.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.textName = convertView.findViewById(R.id.textName);
                viewHolder.textNum = convertView.findViewById(R.id.textNum);
                viewHolder.textTime = convertView.findViewById(R.id.textTime);
                viewHolder.textTitle = convertView.findViewById(R.id.textTitle);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            MessageIndexBean.DataBean dataBean = list.get(position);
            viewHolder.textName.setText(dataBean.getName());
            //未读数
            if (dataBean.getCount() > 0) {
                // Appending "" selects the CharSequence overload; a bare int would pick
                // setText(int), which treats the number as a string resource id.
                viewHolder.textNum.setText(dataBean.getCount() + "");
                viewHolder.textNum.setVisibility(View.VISIBLE);
            } else {
                viewHolder.textNum.setVisibility(View.GONE);
            }
            viewHolder.textTime.setText(dataBean.getPreciseTime());
            // A null title and an empty title both fall through to the placeholder text.
            if (dataBean.getTitle() != null && !dataBean.getTitle().equals("")) {
                viewHolder.textTitle.setText(dataBean.getTitle());
            } else {
                viewHolder.textTitle.setText("暂无消息");
            }
            return convertView;
        }

        class ViewHolder {
            TextView textName;
            TextView textNum;
            TextView textTime;
            TextView textTitle;
        }
    }
}
