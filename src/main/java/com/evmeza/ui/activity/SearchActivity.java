/*
 * Runs a keyword search in one of two modes chosen by the "type" intent extra: "1" searches
 * artists into a grid, and "2" searches announcements into a RecyclerView list. Keywords come from
 * the search box or from taps on the history and hot-search grids. Each route empties the results,
 * stores the keyword in searshStr, resets page and calls search, which sends the request through a
 * new SearchPresenter. Pull-to-refresh restarts at page 1 and load-more advances page, and both
 * reuse searshStr. setData fetches the history and hot lists at start, after each successful
 * search and after history is cleared, and the grids redraw from those same lists.
 */
package com.evmeza.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.GridViewWithHeaderAndFooter;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.homeaclist.AnnouncementListBean;
import com.evmeza.bean.search.SearchRecordBean;
import com.evmeza.bean.user.ArtistBean;
import com.evmeza.contract.search.MainSearch;
import com.evmeza.contract.search.SearchPresenter;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.ui.activity.announcement.NoticeDetailsActivity;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.ui.fragment.announcement.ItemACFragment;
import com.evmeza.ui.fragment.artist.adapter.MyAdapter;
import com.evmeza.view.MyGridView;
import com.evmeza.view.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索
 */

public class SearchActivity extends BaseActivtiy {


    /**
     * Assigned by SearchActivity_ViewBinding when ButterKnife.bind runs in initCreate; these
     * fields are null before that call.
     */
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.historySearchGridView)
    MyGridView historySearchGridView;
    @BindView(R.id.popularGridView)
    MyGridView popularGridView;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.artistRecycle)
    GridViewWithHeaderAndFooter artistRecycle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Backing lists for the two keyword grids; setData refills them in place, and the adapters
     * hold these same instances, so they see the change.
     */
    private ArrayList<String> hotSearch = new ArrayList<>();
    private ArrayList<String> searchHistory = new ArrayList<>();
    private SearchAdapter historySearchAdapter;
    private SearchAdapter popularAdapter;
    private MyAdapter dynamicAdapter;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Artist results for mode "1"; pages are appended in order, so a tapped grid position indexes
     * straight into this list.
     */
    private ArrayList<ArtistBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Announcement results for mode "2", appended page by page and indexed by position when an
     * item is tapped.
     */
    private ArrayList<AnnouncementListBean.DataBean> lists = new ArrayList<>();
    /**
     * One-based page sent with each request; a new keyword or a refresh resets it to 1, load-more
     * increments it, and a failed request rolls it back.
     */
    private int page = 1;
    /**
     * Pull-to-refresh container that search shows for artist results (mode "1").
     */
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Pull-to-refresh container that search shows for announcement results (mode "2").
     */
    private PtrClassicFrameLayout ptrClassicFrameLayout1;
    /**
     * Keyword of the active search; while it is empty, refresh and load-more only show a prompt
     * toast and send no request.
     */
    private String searshStr = "";

    @Override
    protected int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        // No presenter is bound here; each request builds its own SearchPresenter instead.
        return null;
    }

    @Override
    protected void initCreate() {
        // Binding must run first, because every view field used below is assigned by it.
        ButterKnife.bind(this);
        ptrClassicFrameLayout = findViewById(R.id.ptrClassicFrameLayout);
        ptrClassicFrameLayout1 = findViewById(R.id.ptrClassicFrameLayout1);
        // The mode is read from the intent on each use rather than cached; "1" sets up the artist
        // grid and any other value sets up the announcement list.
        if (getIntent().getStringExtra("type").equals("1")) {
            searchView.setHide("输入艺人/职位等关键词");
            dynamicAdapter = new MyAdapter(activity, dataBeans);
            artistRecycle.setAdapter(dynamicAdapter);
            artistRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent in = new Intent(activity, PersonalHomePageActivity.class);
                    // Position indexes dataBeans directly, and the tapped artist's id is passed on
                    // to the profile screen.
                    in.putExtra("id", dataBeans.get(position).getId());
                    startActivity(in);
                }
            });
        } else {
            searchView.setHide("输入通告名称/职位等关键词");
            ItemACFragment.ItemAcAdapter adapter = new ItemACFragment.ItemAcAdapter(lists, activity);
            // The wrapper supplies item clicks and header/footer support, so list changes must be
            // signalled through its notifyDataSetChangedHF.
            mAdapter = new RecyclerAdapterWithHF(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
                    false);
            rvList.setLayoutManager(layoutManager);
            rvList.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                    Intent in=new Intent(activity,NoticeDetailsActivity.class);
                    in.putExtra("id",lists.get(position).getId());
                    startActivity(in);
                }
            });
        }
        searchView.setOnEditClickListener(new SearchView.OnEditClickListener() {
            @Override
            public void searchResult(String searchResult) {
                // Empty input does not search; it only shows a toast.
                if(searchResult.equals("")){
                    Toast.makeText(SearchActivity.this, "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
                }else {
                    // Results are cleared before the keyword is stored and page is reset, so the
                    // new keyword starts from an empty list at page 1.
                    clearResults();
                    searshStr = searchResult;
                    page = 1;
                    hideSoftKeyboard(SearchActivity.this);
                    search(searchResult);
                }
            }

            @Override
            public void clearSearchResult() {
                // Clearing the box drops the keyword and replaces both result containers with the
                // history/hot panel; the result lists themselves are left unchanged.
                searshStr = "";
                linear.setVisibility(View.VISIBLE);
                ptrClassicFrameLayout.setVisibility(View.GONE);
                ptrClassicFrameLayout1.setVisibility(View.GONE);
            }
        });

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh header is closed at once instead of waiting for the response.
                frame.refreshComplete();
                if(searshStr.equals("")){
                    Toast.makeText(SearchActivity.this, "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
                }else {
                    // Empties only the list for the current mode, so page 1 replaces the shown
                    // results instead of extending them.
                    if (getIntent().getStringExtra("type").equals("1")) {
                        dataBeans.clear();
                    } else {
                        lists.clear();
                    }
                    page = 1;
                    search(searshStr);
                }
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if(searshStr.equals("")){
                    Toast.makeText(SearchActivity.this, "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
                }else {
                    // Marks this load as finished with more data expected before the request
                    // starts; a later empty page calls loadMoreComplete(false) to stop further
                    // loads.
                    ptrClassicFrameLayout.loadMoreComplete(true);
                    // Example: after a first search at page 1, one load-more sends page 2, and if
                    // that request fails, FailedMessage sets page back to 1.
                    page++;
                    search(searshStr);
                }
            }
        });

        ptrClassicFrameLayout1.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                frame.refreshComplete();
                if(searshStr.equals("")){
                    Toast.makeText(SearchActivity.this, "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
                }else {
                    // Unlike the artist container's refresh, this one goes through clearResults,
                    // so the adapter is also notified of the empty list.
                    clearResults();
                    page = 1;
                    search(searshStr);
                }
            }
        });
        ptrClassicFrameLayout1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if(searshStr.equals("")){
                    Toast.makeText(SearchActivity.this, "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
                }else {
                    ptrClassicFrameLayout1.loadMoreComplete(true);
                    page++;
                    search(searshStr);
                }
            }
        });
        // Each adapter keeps a reference to its list, so the later clear and addAll calls in
        // setData only need a notifyDataSetChanged.
        historySearchAdapter = new SearchAdapter(this, searchHistory);
        popularAdapter = new SearchAdapter(this, hotSearch);
        historySearchGridView.setAdapter(historySearchAdapter);
        popularGridView.setAdapter(popularAdapter);
        // Loads the history and hot keywords as soon as the screen is set up.
        setData();
        historySearchGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clearResults();
                searshStr = searchHistory.get(position);
                page = 1;
                // Puts the tapped keyword into the search box so the box matches the active
                // search.
                searchView.setText(searshStr);
                search(searchHistory.get(position));
            }
        });
        popularGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clearResults();
                searshStr = hotSearch.get(position);
                page = 1;
                searchView.setText(searshStr);
                search(hotSearch.get(position));
            }
        });
    }

    /** Empties the shown results of the current mode. */
    private void clearResults() {
        // Mode "1" refreshes through the BaseAdapter call, and the other mode through the
        // wrapper's notifyDataSetChangedHF; each list has to be refreshed through its own adapter.
        if (getIntent().getStringExtra("type").equals("1")) {
            dataBeans.clear();
            dynamicAdapter.notifyDataSetChanged();
        } else {
            lists.clear();
            mAdapter.notifyDataSetChangedHF();
        }
    }

    /**
     * Builds the request from the token and user id in the "user" preferences (empty strings when
     * absent), plus the keyword, the current page and a fixed limit of 20. It sends the request to
     * the artist or announcement endpoint according to "type", and any other type sends nothing.
     * Results are appended to the mode's list, so callers must clear that list and reset page
     * before a fresh search.
     */
    private void search(String keywords) {
        Map<String, Object> map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        map.put("keywords", keywords);
        map.put("page", page);
        map.put("limit", 20);
        SearchPresenter presenter = new SearchPresenter(this);
        map.put("type", getIntent().getStringExtra("type"));
        if (map.get("type").toString().equals("1")) {
            presenter.apiAuthSearchArtist(map, new MainSearch.IView<ArtistBean>() {
                @Override
                public void SuccessMessageFul(int state, ArtistBean artistBean) {
                    // A null or empty page counts as no results: a toast is shown, load-more is
                    // ended, and the current list and visible panel stay as they are.
                    if (artistBean.getData() != null && artistBean.getData().size() > 0) {
                        for (int i = 0; i < artistBean.getData().size(); i++) {
                            Log.d("http", artistBean.getData().get(i).getArtisteName());
                        }
                        // The first non-empty page hides the history panel and shows only the
                        // artist container.
                        linear.setVisibility(View.GONE);
                        ptrClassicFrameLayout.setVisibility(View.VISIBLE);
                        ptrClassicFrameLayout1.setVisibility(View.GONE);
                        artistRecycle.setVisibility(View.VISIBLE);
                        dataBeans.addAll(artistBean.getData());
                        dynamicAdapter.notifyDataSetChanged();
                        // Load-more is switched on only once some results exist.
                        ptrClassicFrameLayout.setLoadMoreEnable(true);
                    } else {
                        Toast.makeText(SearchActivity.this, "搜索无结果", Toast.LENGTH_SHORT).show();
                        ptrClassicFrameLayout.loadMoreComplete(false);
                    }
                    // History and hot lists are fetched again after every successful response,
                    // whether or not it had results.
                    setData();
                }

                @Override
                public void FailedMessage(String message) {
                    // Undoes the increment from load-more so that a retry asks for the same page;
                    // page never drops below 1.
                    if (page > 1) page--;
                    Toast.makeText(SearchActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        } else if (map.get("type").toString().equals("2")) {
            presenter.apiAuthSearch(map, new MainSearch.IView<AnnouncementListBean>() {
                @Override
                public void SuccessMessageFul(int state, AnnouncementListBean announcementListBean) {
                    if (announcementListBean.getData() != null && announcementListBean.getData().size() > 0) {
                        for (int i = 0; i < announcementListBean.getData().size(); i++) {
                            Log.d("http", announcementListBean.getData().get(i).getActivityName());
                        }
                        linear.setVisibility(View.GONE);
                        // Shows only the announcement container, mirroring the artist branch.
                        ptrClassicFrameLayout1.setVisibility(View.VISIBLE);
                        ptrClassicFrameLayout.setVisibility(View.GONE);
                        rvList.setVisibility(View.VISIBLE);
                        lists.addAll(announcementListBean.getData());
                        mAdapter.notifyDataSetChangedHF();
                        ptrClassicFrameLayout1.setLoadMoreEnable(true);
                    } else {
                        Toast.makeText(SearchActivity.this, "搜索无结果", Toast.LENGTH_SHORT).show();
                        ptrClassicFrameLayout1.loadMoreComplete(false);
                    }
                    // As in the artist branch, the keyword lists are reloaded after each
                    // successful response.
                    setData();
                }

                @Override
                public void FailedMessage(String message) {
                    if (page > 1) page--;
                    Toast.makeText(SearchActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetches the search history and hot keywords for the current mode and replaces both lists in
     * place; on failure it only shows a toast and keeps the old lists.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        map.put("type", getIntent().getStringExtra("type"));
        SearchPresenter presenter = new SearchPresenter(this);
        presenter.apiSearchRecord(map, new MainSearch.IView() {
            @Override
            public void SuccessMessageFul(int state, Object o) {
                // The raw IView delivers an Object, so the response is cast to SearchRecordBean
                // here.
                SearchRecordBean searchRecordBean = (SearchRecordBean) o;
                // Both lists are cleared before the refill, so a repeated call replaces entries
                // instead of duplicating them.
                hotSearch.clear();
                searchHistory.clear();
                hotSearch.addAll(searchRecordBean.getData().getHotSearch());
                searchHistory.addAll(searchRecordBean.getData().getSearchHistory());
                historySearchAdapter.notifyDataSetChanged();
                popularAdapter.notifyDataSetChanged();
            }

            @Override
            public void FailedMessage(String message) {
                Toast.makeText(SearchActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Cancel closes the screen. The clear icon asks the server to delete this mode's history and
     * then reloads the lists through setData, so the history grid changes only after the delete
     * succeeds.
     */
    @OnClick({R.id.textCancel, R.id.imgClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textCancel:
                finish();
                break;
            case R.id.imgClear:
                Map<String, Object> map = new HashMap<>();
                SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                map.put("access_token", sharedPreferences.getString("access_token", ""));
                map.put("userId", sharedPreferences.getString("userId", ""));
                map.put("type", getIntent().getStringExtra("type"));
                SearchPresenter presenter = new SearchPresenter(this);
                presenter.apiSearchHistoryDel(map, new MainSearch.IView() {
                    @Override
                    public void SuccessMessageFul(int state, Object o) {
                        setData();
                    }

                    @Override
                    public void FailedMessage(String message) {
                        Toast.makeText(SearchActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                });
                break;
        }
    }

    /**
     * Adapter for both keyword grids: one text cell per string, read from the list given at
     * construction, which it shares with the activity.
     */
    public class SearchAdapter extends BaseAdapter {
        private ArrayList<String> list;
        private Context context;

        public SearchAdapter(Context context, ArrayList<String> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            // Items are not exposed through getItem or getItemId; the click handlers index the
            // activity's lists by position instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates the cell once and caches its TextView in the view's tag, so recycled views
            // skip findViewById.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_search, null);
                holder.textSearch = view.findViewById(R.id.textSearch);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.textSearch.setText(list.get(i));
            return view;
        }

        class ViewHolder {
            TextView textSearch;
        }

    }


}
