/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. initCreate binds
 * views, hands list to MyOrderAdapter, and wires the refresh, load-more and item-click handlers.
 * The refresh and load-more handlers both call setData, which reads credentials from the "user"
 * preferences and asks UserPresenter for the current page, with this activity as the callback.
 * SuccessFul appends each non-empty page to list, and Failed shows the message and undoes a page
 * increment. All of these handlers share page and list, and the refresh handler resets both.
 */
package com.evmeza.ui.activity.myorder.personal_order;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.user.MyOrderBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.ui.activity.myorder.orderdetails.OrderdetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyOrder extends BaseActivtiy<UserPresenter> implements MainUser.IView<MyOrderBean>{

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.orderListRecycle)
    ListView orderListRecycle;
    private MyOrderAdapter adapter;
    /**
     * Backing rows for the adapter. It grows only by appending pages, it is emptied only by the
     * refresh handler, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<MyOrderBean.DataBean> list=new ArrayList<>();
    /**
     * 1-based page number sent with each request.
     */
    private int page=1;

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_order;
    }
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("我的订单");
        adapter = new MyOrderAdapter(this,list);
        orderListRecycle.setAdapter(adapter);
        ptrClassicFrameLayout = findViewById(R.id.ptrClassicFrameLayout);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        // Starts a refresh 100 ms later. Its handler clears list and requests page 1; this is the
        // first load.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh();
            }
        }, 100);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Empties the rows before requesting page 1, so a refresh replaces the list
                // instead of appending to it.
                list.clear();
                adapter.notifyDataSetChanged();
                page=1;
                setData();


                // Called as soon as setData returns, not from SuccessFul, so the refresh header
                // closes without waiting for the reply.
                frame.refreshComplete();

                // Turns load-more back on after an earlier empty page made SuccessFul call
                // loadMoreComplete(false).
                ptrClassicFrameLayout.setLoadMoreEnable(true);

            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Closes the footer and reports more data before the request goes out; the end of
                // data is signalled later by SuccessFul when a page comes back empty.
                ptrClassicFrameLayout.loadMoreComplete(true);
                // Example: with pages 1 and 2 shown, this requests page 3. If that fails, Failed
                // sets page back to 2, so the next load-more asks for 3 again.
                page++;
                setData();
            }
        });
        orderListRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyOrder.this, OrderdetailsActivity.class);
                // Looks up the tapped row in list by position and forwards its announcementId to
                // OrderdetailsActivity under the extra key "announcementId".
                intent.putExtra("announcementId",list.get(position).getAnnouncementId());
                startActivity(intent);
            }
        });
    }
    /**
     * Builds the request. access_token and userId come from the private "user" preferences, with
     * "" when absent; page is the current counter and limit is the string "20". Replies arrive at
     * SuccessFul or Failed.
     */
    private void setData() {
        Map<String ,Object> map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user",MODE_PRIVATE);
        map.put("access_token",sharedPreferences.getString("access_token",""));
        map.put("userId",sharedPreferences.getString("userId",""));
        map.put("page",page);
        map.put("limit","20");
        presenter.apiOrderList(map,this);
    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }
    @OnClick({R.id.imgBack})
    public void onViewClicked() {
        finish();
    }
    @Override
    public void SuccessFul(int code,MyOrderBean bean) {
        // A null or empty page ends load-more. Otherwise rows are appended in arrival order, so
        // two full pages of 20 give 40 rows.
        if (bean.getData() != null && bean.getData().size() > 0) {
            list.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        }else {
            ptrClassicFrameLayout.loadMoreComplete(false);
        }
    }


    @Override
    public void Failed(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        // The guard keeps page at 1 or more: a failed first page stays at 1, and a failed page 3
        // goes back to 2.
        if (page>1){
            page--;
        }
    }


}
