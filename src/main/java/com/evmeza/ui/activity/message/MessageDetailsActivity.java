/*
 * Shows a paged list of messages for one category, taken from the launching intent's "type" extra
 * and sent as showType, and opens a screen chosen by each tapped message's type code. initView
 * builds the list and its adapter, wires pull-to-refresh, load-more and item clicks, and asks the
 * presenter to mark the category as read. initData sends a page request, and the result handled
 * under method code 1001 in SuccessMessageFul flattens day groups into the list the adapter reads.
 * The page field is shared: refresh resets it to 1, load-more increments it, and FailedMessage
 * steps it back by one.
 */
package com.evmeza.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.message.MessageMyListBean;
import com.evmeza.contract.message.MainMessage;
import com.evmeza.contract.message.MessagePresenter;
import com.evmeza.ui.activity.announcement.MyAcDetailsActivity;
import com.evmeza.ui.activity.announcement.NoticeDetailsActivity;
import com.evmeza.ui.activity.myorder.orderdetails.OrderdetailsActivity;
import com.evmeza.ui.activity.person.CertificationActivity;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.ui.activity.person.UserAuthenticationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseActivtiy<MessagePresenter> implements MainMessage.IView<Object> {


    /**
     * ButterKnife.bind in initCreate fills these fields through
     * MessageDetailsActivity_ViewBinding, so they are null until initCreate has run.
     */
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.messageDetailsListView)
    ListView messageDetailsListView;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    //适配器
    private MessageDetailsAdapter adapter;
    //收集数组
    private ArrayList<MessageMyListBean.DataBean.MessagesBean> list;
    //当前页面
    private int page = 1;
    /**
     * Only item-click cases 5 and 12 reuse this field; every other case builds a local Intent.
     */
    private Intent intent;

    /**
     * Supplies the presenter that the base class exposes as presenter, and passes this activity as
     * the view that receives its callbacks.
     */
    @Override
    public MessagePresenter bindPresenter() {
        return new MessagePresenter(this);
    }

    //初始化
    @Override
    protected void initCreate() {
        // Binding must come before initView, which immediately uses textTitle, the list view and
        // the refresh layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitle.setText("消息");
        list = new ArrayList<>();
        // The adapter gets this same list object, so adding or clearing entries here changes what
        // it draws once notifyDataSetChanged is called.
        adapter = new MessageDetailsAdapter(list, this);
        messageDetailsListView.setAdapter(adapter);
        // Requests page 1 before the refresh and load-more handlers are attached.
        initData();
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // SuccessMessageFul only appends, so the old rows must be cleared or the reloaded
                // page 1 would be added after them.
                list.clear();
                adapter.notifyDataSetChanged();
                page=1;
                initData();
                // refreshComplete runs right after initData returns and is not tied to
                // SuccessMessageFul.
                frame.refreshComplete();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                //加载步骤
                ptrClassicFrameLayout.loadMoreComplete(true);
                // The page is raised before the request, and FailedMessage lowers it on failure so
                // the next load-more asks for the same page again, e.g. page 3 fails, drops back
                // to 2, and the retry asks for 3.
                page++;
                initData();
            }
        });
        messageDetailsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, matching the adapter's getCount, because getItem
                // returns null.
                switch (list.get(position).getType()) {
                    //实名认证
                    case 1:
                        Intent intent = new Intent(MessageDetailsActivity.this, UserAuthenticationActivity.class);
                        // The same type code maps to different target screens and extras: case 1
                        // sends type 0 to UserAuthenticationActivity, case 3 sends type 1 to
                        // CertificationActivity, and case 4 sends no extra.
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        break;
                    //我的关注
                    case 2:
                        startActivity(new Intent(MessageDetailsActivity.this, PersonalHomePageActivity.class));
                        break;
                    //认证成功
                    case 3:
                        Intent intent2 = new Intent(MessageDetailsActivity.this, CertificationActivity.class);
                        intent2.putExtra("type", 1);
                        startActivity(intent2);
                        break;
                    //认证失败
                    case 4:
                        Intent intent3 = new Intent(MessageDetailsActivity.this, CertificationActivity.class);
                        startActivity(intent3);
                        break;
                    //公告详情
                    case 5:
                        MessageDetailsActivity.this.intent = new Intent(MessageDetailsActivity.this, NoticeDetailsActivity.class);
                        MessageDetailsActivity.this.intent.putExtra("id", list.get(position).getLinkId());
                        startActivity(MessageDetailsActivity.this.intent);
                        break;
                    //   活动跳转
                    case 6:
                        // Activity-related messages open details only when showStatus is 1, 2 or
                        // 3; any other status, including 4 and 5, which the adapter labels as
                        // settled or ended, does nothing on tap.
                        if (list.get(position).getShowStatus() == 1
                                || list.get(position).getShowStatus() == 2
                                || list.get(position).getShowStatus() == 3
                                ) {
                            startJump(10, list.get(position).getShowStatus(), list.get(position).getLinkId(), 0);
                        }
                        break;
                    //    获取用户邀请
                    case 12:
                        MessageDetailsActivity.this.intent = new Intent(MessageDetailsActivity.this, InvitationActivity.class);
                        MessageDetailsActivity.this.intent.putExtra("id", list.get(position).getLinkId());
                        startActivity(MessageDetailsActivity.this.intent);
                        break;
                    //    被邀请人同意
                    case 13:

                        if (list.get(position).getShowStatus() == 1
                                || list.get(position).getShowStatus() == 2
                                || list.get(position).getShowStatus() == 3
                                ) {
                            // Cases 6 and 13 to 16 run the same status check and call startJump
                            // with type 10. They differ only in the last argument: 0 for 6, 2 for
                            // 13, 1 for 14 and 15, and 3 for 16.
                            startJump(10, list.get(position).getShowStatus(), list.get(position).getLinkId(), 2);
                        }

                        break;
                    //    被邀请人不同意
                    case 14:
                        if (list.get(position).getShowStatus() == 1
                                || list.get(position).getShowStatus() == 2
                                || list.get(position).getShowStatus() == 3
                                ) {
                            startJump(10, list.get(position).getShowStatus(), list.get(position).getLinkId(), 1);
                        }
                        break;
                    //邀请人撤回
                    case 15:
                        if (list.get(position).getShowStatus() == 1
                                || list.get(position).getShowStatus() == 2
                                || list.get(position).getShowStatus() == 3
                                ) {
                            startJump(10, list.get(position).getShowStatus(), list.get(position).getLinkId(), 1);
                        }
                        break;
                    //被邀人取消报名
                    case 16:
                        if (list.get(position).getShowStatus() == 1
                                || list.get(position).getShowStatus() == 2
                                || list.get(position).getShowStatus() == 3
                                ) {
                            startJump(10, list.get(position).getShowStatus(), list.get(position).getLinkId(), 3);
                        }
                        break;
                    //点提交 21
                    case 21:
                        // Cases 21, 22, 23, 25, 26 and 27 all open order details with the
                        // message's linkId.
                        startOrderDetails(list.get(position).getLinkId());
                        break;
                    //开启点餐预结算支付订单  22
                    case 22:
                        startOrderDetails(list.get(position).getLinkId());
                        break;
                    //订单未支付取消订单 23
                    case 23:
                        startOrderDetails(list.get(position).getLinkId());
                        break;
                    //拒绝接单 25
                    case 25:
                        startOrderDetails(list.get(position).getLinkId());
                        break;
                    //自主接单  26
                    case 26:
                        startOrderDetails(list.get(position).getLinkId());
                        break;
                    //订单自动关闭 27
                    case 27:
                        startOrderDetails(list.get(position).getLinkId());
                        break;
                    //系统通知 29
                    case 29:
                        // Cases 29 and 30 open the same personal home page as case 2.
                        startActivity(new Intent(MessageDetailsActivity.this, PersonalHomePageActivity.class));
                        break;
                    //推荐 30
                    case 30:
                        startActivity(new Intent(MessageDetailsActivity.this, PersonalHomePageActivity.class));
                        break;
                    default:
                        // Any type code without a case, such as 24 or 28, is only logged and the
                        // tap does nothing.
                        Log.e("BootPageActivity", "未指定跳转-->" + list.get(position).getType());
                        break;
                }
            }
        });
        // Marks this category as read using the same token, userId and showType as initData,
        // without page or limit. Missing preferences are sent as empty strings.
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        map.put("showType", getIntent().getIntExtra("type", 0));
        presenter.messageUpDateToRead(map, this);
    }
    //跳订单详情
    private void startOrderDetails(String announcementId){
        Intent intent = new Intent(this, OrderdetailsActivity.class);
        intent.putExtra("announcementId", announcementId);
        startActivity(intent);
    }

    /**
     * Every caller passes type 10, the message's showStatus as state, and its linkId as id;
     * showType carries the per-case value chosen in the click switch.
     */
    private void startJump(int type, int state, String id, int showType) {
        Intent intent = new Intent(this, MyAcDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("state", state);
        intent.putExtra("id", id);
        intent.putExtra("showType", showType);
        startActivity(intent);
    }

    //网络请求
    private void initData() {
        // Reads page at the moment of the call, so callers must set page first; limit is fixed at
        // 20 per request.
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        map.put("showType", getIntent().getIntExtra("type", 0));
        map.put("page", page);
        map.put("limit", 20);
        presenter.messageMyList(map, this);
    }

    /**
     * 适配器
     */

    class MessageDetailsAdapter extends BaseAdapter {
        private ArrayList<MessageMyListBean.DataBean.MessagesBean> list;
        /**
         * Overwritten on every getView call and only meaningful within that call.
         */
        private ViewHolder viewHolder;
        private Context context;

        public MessageDetailsAdapter(ArrayList<MessageMyListBean.DataBean.MessagesBean> list, Context context) {
            this.list = list;
            this.context = context;
        }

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
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows inflate the layout and cache their child lookups in the tag; recycled rows
            // reuse that holder.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_message_details, null);
                viewHolder.textTime = convertView.findViewById(R.id.textTime);
                viewHolder.textTitle = convertView.findViewById(R.id.textTitle);
                viewHolder.textContent = convertView.findViewById(R.id.textContent);
                viewHolder.textTime1 = convertView.findViewById(R.id.textTime1);
                viewHolder.text = convertView.findViewById(R.id.text);
                viewHolder.imageView = convertView.findViewById(R.id.image);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            MessageMyListBean.DataBean.MessagesBean messagesBean = list.get(position);
            // Only messages flagged in SuccessMessageFul as the first of their day show the date
            // header. Setting GONE otherwise is needed because a recycled row may have shown one.
            if (messagesBean.isTime()) {
                viewHolder.textTime.setText(messagesBean.getDate());
                viewHolder.textTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.textTime.setVisibility(View.GONE);
            }
            // Every branch sets both the label and the arrow visibility, so recycled rows never
            // keep stale values. Only relation 2 with showStatus 4 or 5 replaces "查看详情" and hides
            // the image.
            if (messagesBean.getRelation() == 2) {
                //已结算
                if (messagesBean.getShowStatus() == 4) {
                    viewHolder.text.setText("已结算");
                    viewHolder.imageView.setVisibility(View.GONE);
                } else if (messagesBean.getShowStatus() == 5) {
                    //活动结束
                    viewHolder.text.setText("活动结束");
                    viewHolder.imageView.setVisibility(View.GONE);
                } else {
                    viewHolder.text.setText("查看详情");
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.text.setText("查看详情");
                viewHolder.imageView.setVisibility(View.VISIBLE);
            }
            viewHolder.textTitle.setText(messagesBean.getTitle());
            viewHolder.textContent.setText(messagesBean.getContent());
            viewHolder.textTime1.setText(messagesBean.getPreciseTime());
            return convertView;
        }

        /**
         * Caches the row's child views so getView avoids repeated findViewById calls.
         */
        class ViewHolder {
            TextView textTime;
            TextView textTitle;
            TextView textContent;
            TextView textTime1;
            TextView text;
            ImageView imageView;
        }
    }

    //结束当前页面
    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void SuccessMessageFul(int method, Object o) {
        // Only method code 1001 is handled; results with other codes are ignored.
        switch (method) {
            //消息列表
            case 1001:
                MessageMyListBean messageMyListBean = (MessageMyListBean) o;
                // Data arrives as day groups, each with a date and messages, and all messages are
                // appended in order. The first message of each group carries the group's date,
                // e.g. groups of 3 and 2 messages give 5 rows, with headers on rows 0 and 3.
                if (messageMyListBean.getData() != null && messageMyListBean.getData().size() > 0) {
                    for (int i = 0; i < messageMyListBean.getData().size(); i++) {
                        MessageMyListBean.DataBean dataBean = messageMyListBean.getData().get(i);
                        for (int t = 0; t < dataBean.getMessages().size(); t++) {
                            MessageMyListBean.DataBean.MessagesBean messagesBean = dataBean.getMessages().get(t);
                            // 每天的第一条消息显示日期
                            if (t == 0) {
                                messagesBean.setDate(dataBean.getDate());
                                messagesBean.setTime(true);
                            }
                            list.add(messagesBean);
                        }
                    }
                    // A non-empty page re-enables load-more; null or empty data calls
                    // loadMoreComplete(false) to signal that no further pages follow.
                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                } else {
                    ptrClassicFrameLayout.loadMoreComplete(false);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void FailedMessage(String message) {
        // Undoes the increment from load-more so a retry requests the failed page; page never
        // drops below 1.
        if (page > 1) {
            page--;
        }
        // Redraws with whatever list already holds, since a failure adds nothing.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_message_details;
    }

}
