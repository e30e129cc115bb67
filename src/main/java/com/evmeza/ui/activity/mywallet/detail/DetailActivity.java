/*
 * Shows a paged wallet balance history with pull-to-refresh and load-more. Each request reads
 * credentials from the "user" preferences and asks UserPresenter for one page of 20 entries.
 * SuccessFul appends the returned entries to the list the adapter displays, and Failed rolls the
 * page counter back. The page field is the shared state: refresh resets it to 1, and load-more
 * advances it before each request.
 */
package com.evmeza.ui.activity.mywallet.detail;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.evmeza.bean.user.WalletBalanceListBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.ui.activity.mywallet.detail.adapter.DetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DetailActivity extends BaseActivtiy<UserPresenter>implements MainUser.IView<WalletBalanceListBean> {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.detailRecycle)
    ListView detailRecycle;
    private DetailAdapter adapter;
    /**
     * The adapter receives this same list instance, so adding to it or clearing it, followed by
     * notifyDataSetChanged, updates the screen.
     */
    private ArrayList<WalletBalanceListBean.DataBean> list=new ArrayList<>();
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * One-based number of the most recently requested page.
     */
    private int page=1;

    @Override
    protected int bindLayout() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("钱包明细");
        adapter = new DetailAdapter(this, list);
        detailRecycle.setAdapter(adapter);
        // Fetches the first page as soon as the screen is created.
        setData();
        ptrClassicFrameLayout= findViewById(R.id.ptrClassicFrameLayout);
        ptrClassicFrameLayout.setLoadMoreEnable(true);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Removes the old rows before page 1 is requested again, so fresh results are not
                // appended after the stale ones.
                list.clear();
                adapter.notifyDataSetChanged();
                page=1;
                setData();
                // The refresh indicator closes right away, not when the response arrives.
                // Load-more is re-enabled in case an empty page had turned it off.
                frame.refreshComplete();
                ptrClassicFrameLayout.setLoadMoreEnable(true);
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Ends the current load-more state while still reporting more data, then asks for
                // the next page; after page 1, for example, this requests page 2.
                ptrClassicFrameLayout.loadMoreComplete(true);
                page++;
                setData();
            }
        });


    }

    private void setData() {
        Map<String,Object> map=new HashMap<>();
        SharedPreferences preferences=getSharedPreferences("user",Context.MODE_PRIVATE);
        // A missing token or userId falls back to an empty string, which is sent as it is.
        String token=preferences.getString("access_token","");
        String userId=preferences.getString("userId","");
        map.put("access_token",token);
        map.put("userId",userId);
        // page is sent as an Integer, while limit is the string "20".
        map.put("page",page);
        map.put("limit","20");
        presenter.apiWalletBalanceList(map,this);
    }



    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void SuccessFul(int type, WalletBalanceListBean result) {
        // A null or empty page means the end was reached, and loadMoreComplete(false) tells the
        // layout there is nothing more to load.
        if(result.getData()!=null&&result.getData().size()>0){
            list.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }else {
            ptrClassicFrameLayout.loadMoreComplete(false);
        }

    }

    @Override
    public void Failed(String msg) {
        // Undoes the load-more increment so the next attempt retries the same page. If page 3
        // fails, page becomes 2 and the next load-more asks for 3 again; page 1 is never
        // decremented.
        if(page>1){
            page--;
        }
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
