/*
 * Shows one announcement's details, choosing a participant panel or a publisher panel from the
 * "type" intent extra (20 or 10) and the status text from the "state" extra. Each onResume asks
 * the presenter for the announcement; SuccessFul gets it in mode ANNOUNCEMENTGET, stores it in the
 * static dataBean and calls initView. For a publisher in state 1, initView builds four tabbed
 * MyAcDetailsFragment pages; in states 2 and 3 it requests one artist list instead. The nested
 * fragments read the static dataBean, list_fragment and adapter, so they show nothing until the
 * activity has loaded the announcement. Cancelling participation runs as a chain: a click fetches
 * a cancel message, then a confirm dialog and a reason dialog follow, and a successful cancel
 * closes the screen.
 */
package com.evmeza.ui.activity.announcement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.homeaclist.AnnouncementGetBean;
import com.evmeza.bean.homeaclist.GetcancelactivityinfoBean;
import com.evmeza.bean.homeaclist.MyAcDetailsBean;
import com.evmeza.contract.homeaclist.HomeAcPresenter;
import com.evmeza.contract.homeaclist.MainHomeAc;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.ui.fragment.announcement.AnnouncementFragment;
import com.evmeza.utils.GlideUtil;
import com.evmeza.view.CommomDialog;
import com.evmeza.view.DayStatisticeListView;
import com.evmeza.view.DayStatisticeViewPager;
import com.evmeza.view.ReasonDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的公告详情
 */
public class MyAcDetailsActivity extends BaseActivtiy<HomeAcPresenter> implements MainHomeAc.IView<Object> {
    /**
     * These views are filled by ButterKnife.bind in initCreate and stay null before that call.
     */
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.textDetailsName)
    TextView textDetailsName;
    /**
     * Views with the 1 suffix are filled only in the publisher branch (type 10); the unsuffixed
     * ones serve the participant branch (type 20).
     */
    @BindView(R.id.textDetailsName1)
    TextView textDetailsName1;
    @BindView(R.id.textEndsTime)
    TextView textEndsTime;
    @BindView(R.id.textEndsTime1)
    TextView textEndsTime1;
    @BindView(R.id.textState)
    TextView textState;
    @BindView(R.id.textState1)
    TextView textState1;
    @BindView(R.id.textOperation)
    TextView textOperation;
    @BindView(R.id.textOperation1)
    TextView textOperation1;
    @BindView(R.id.textPay)
    TextView textPay;
    @BindView(R.id.textStartTime)
    TextView textStartTime;
    @BindView(R.id.textEndTime)
    TextView textEndTime;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textJobRequirements)
    TextView textJobRequirements;
    @BindView(R.id.textJobContent)
    TextView textJobContent;
    @BindView(R.id.textCompany)
    TextView textCompany;
    @BindView(R.id.textCity)
    TextView textCity;
    /**
     * Clicking this opens NoticeDetailsActivity with publisherAnId.
     */
    @BindView(R.id.startIntentLinearLayout)
    LinearLayout startIntentLinearLayout;
    @BindView(R.id.diatelyTabLayout)
    TabLayout diatelyTabLayout;
    @BindView(R.id.diatelyViewPager)
    DayStatisticeViewPager diatelyViewPager;
    /**
     * Shown instead of the tabs in publisher states 2 and 3, where a single list is fetched.
     */
    @BindView(R.id.diatelyRecyclerView)
    DayStatisticeListView diatelyRecyclerView;
    /**
     * Only one of the participant and publisher containers is made visible, chosen by the type
     * extra in initView.
     */
    @BindView(R.id.participant)
    LinearLayout participant;
    @BindView(R.id.publisher)
    LinearLayout publisher;
    /**
     * Tab titles, rebuilt on each initView in publisher state 1, in the same order as the pages in
     * list_fragment.
     */
    private ArrayList<String> list_str = new ArrayList<>();
    /**
     * Rows for diatelyRecyclerView. The same ArrayList is handed to acAdapter, so the APIDETAILGET
     * branch refills it in place and only needs notifyDataSetChanged.
     */
    private ArrayList<MyAcDetailsBean.DataBean> list = new ArrayList<>();
    private MyAcDetailsFragment.MyAcDetailsAdapter acAdapter;
    /**
     * Static so the fragment's invite callback can replace the pages and refresh the pager; the
     * pages are kept in tab order with statuses 1, 9, 12 and 15.
     */
    public static List<Fragment> list_fragment = new ArrayList<>();
    /**
     * Static pager adapter over list_fragment; the fragment notifies it after invitations are
     * sent.
     */
    public static AnnouncementFragment.TabFragmentPagerAdapter adapter;
    /**
     * The most recently loaded announcement. The fragments and the reason dialog read its id from
     * here, so it must be set before they need it.
     */
    public static AnnouncementGetBean.DataBean dataBean;
    /**
     * Set in initView from the loaded announcement's id and sent to NoticeDetailsActivity.
     */
    private String publisherAnId = "";//发布人活动Id
    /**
     * Set in initView and sent to PersonalHomePageActivity when the publisher is tapped.
     */
    private String publisherId = "";//发布人Id
    /**
     * Kept so that callbacks, where this refers to a listener, still have the activity as a Toast
     * context.
     */
    private Activity activity;
    /**
     * Kept in a field so its own close callback can read the text the user typed.
     */
    private ReasonDialog reasonDialog;

    @Override
    public HomeAcPresenter bindPresenter() {
        return new HomeAcPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_ac_details;
    }


    @Override
    protected void initCreate() {
        // Binding must run before setText, since textTitle is null until ButterKnife fills it.
        ButterKnife.bind(this);
        activity=this;
        textTitle.setText("详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes made on screens opened from here show on return;
        // each reload runs initView again.
        initData();
    }

    /**
     * Sends the announcement id from the intent plus the user id and token from the "user"
     * preferences, with missing preferences sent as empty strings. The reply comes back to
     * SuccessFul with mode ANNOUNCEMENTGET.
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", 0);
        params.put("id", getIntent().getStringExtra("id"));
        params.put("userId", sharedPreferences.getString("userId", ""));
        params.put("access_token", sharedPreferences.getString("access_token", ""));
        presenter.announcementGet(params, this);
    }

    @OnClick({R.id.imgBack, R.id.startIntentLinearLayout, R.id.textOperation1, R.id.startIntent, R.id.textOperation})
    public void onViewClicked(View view) {
        // A single handler serves five clickable views, told apart by view id.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.textOperation1:
                break;
            case R.id.startIntent://跳转发布人主页
                Intent intent = new Intent(MyAcDetailsActivity.this, PersonalHomePageActivity.class);
                intent.putExtra("id", publisherId);
                startActivity(intent);
                break;
            case R.id.startIntentLinearLayout:
                Intent intent1 = new Intent(MyAcDetailsActivity.this, NoticeDetailsActivity.class);
                intent1.putExtra("id", publisherAnId);
                startActivity(intent1);
                break;
            case R.id.textOperation://取消报名操作
                //仅参与人待参加状态可取消报名
                if (getIntent().getIntExtra("type", 0)==20&&
                        getIntent().getIntExtra("state", 0)==4){
                    // Only a participant (type 20) in state 4 reaches this; any other type and
                    // state pair makes the click do nothing. The reply comes back as
                    // API_GETCANCELACTIVITYINFO and opens the confirm dialog.
                    Map<String, Object> params = new HashMap<>();
                    SharedPreferences sharedPreferences = getSharedPreferences("user", 0);
                    params.put("announcementId", getIntent().getStringExtra("id"));
                    params.put("access_token", sharedPreferences.getString("access_token", ""));
                    presenter.getcancelactivityinfo(params,this);
                }
                break;
        }
    }


    /**
     * Fills the screen from a loaded announcement. The layout depends only on intent extras: type
     * 20 fills the participant panel and type 10 the publisher panel. Any other type only stores
     * the two ids and leaves the panels as they were.
     */
    private void initView(AnnouncementGetBean.DataBean data) {
        publisherAnId = data.getId();
        publisherId = data.getPublisherId();
        if (getIntent().getIntExtra("type", 0) == 20) {
            int state = getIntent().getIntExtra("state", 0);
            // States other than 1, 4, 5 and 6 leave textState and textOperation unchanged.
            switch (state) {
                case 1://已报名
                    textState.setText("已报名");
                    textOperation.setVisibility(View.GONE);
                    break;
                case 4://待参加
                    textState.setText("待参加");
                    // State 4 is the only state that shows the cancel button, which matches the
                    // check in onViewClicked.
                    textOperation.setText("取消参加");
                    textOperation.setVisibility(View.VISIBLE);
                    break;
                case 5://活动进行中
                    textState.setText("活动进行中");
                    textOperation.setVisibility(View.GONE);
                    break;
                case 6://待结算
                    textState.setText("待结算");
                    textOperation.setVisibility(View.GONE);
                    break;
            }
            // For example, activity "A", occupation "B" and number 3 give the text A招募B3名.
            textDetailsName.setText(data.getActivityName() + "招募" + data.getOccupationName() + data.getActivityNumber() + "名");
            // Times are formatted in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            textEndsTime.setText("报名截止时间: " + format.format(new Date(data.getActivityRegistrationDeadline())));
            // The amount is parsed as a number and divided by 100, so 1500 shows as 15.0元/人. A
            // value that is not numeric makes parseDouble throw NumberFormatException.
            textPay.setText((Double.parseDouble(data.getActivityEmolument() + "")) / 100 + "元/人");
            textStartTime.setText(format.format(new Date(data.getActivityStartTime())));
            textEndTime.setText(format.format(new Date(data.getActivityEndTime())));
            textAddress.setText(data.getActivityAddress());
            textJobRequirements.setText(data.getActivityRequireDescription());
            textJobContent.setText(data.getActivityJobContent());
            textCompany.setText(data.getPublisherName());
            // With no extend info, textCity keeps whatever text it already had.
            if (data.getPublisherExtendInfo() != null) {
                textCity.setText(data.getPublisherExtendInfo());
            }
            // The avatar path is appended to a fixed storage base address and drawn cropped to a
            // circle.
            Glide.with(this).load("https://oss-bucket.example/" + data.getPublisherAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
            participant.setVisibility(View.VISIBLE);//参与人
            publisher.setVisibility(View.GONE);//发布人
        } else if (getIntent().getIntExtra("type", 0) == 10) {
            // Built once here; states 2 and 3 add only their status before sending.
            Map<String, Object> params = new HashMap<>();
            SharedPreferences sharedPreferences = getSharedPreferences("user", 0);
            params.put("access_token", sharedPreferences.getString("access_token", ""));
            params.put("id", data.getId());
            int state = getIntent().getIntExtra("state", 0);
            switch (state) {
                case 1://活动邀请中
                    textState1.setText("活动邀请中");
                    textOperation1.setVisibility(View.GONE);
                    diatelyRecyclerView.setVisibility(View.GONE);
                    diatelyViewPager.setVisibility(View.VISIBLE);
                    diatelyTabLayout.setVisibility(View.VISIBLE);
                    // Clearing first is needed because initView runs on every onResume; without
                    // it, titles and pages would pile up on each return.
                    list_str.clear();
                    list_fragment.clear();
                    list_str.add("已报名");
                    list_str.add("邀请中");
                    list_str.add("确认参加");
                    list_str.add("取消参加");
                    // The boolean turns on the invitation-reason line for pages 9 and 15. Only the
                    // status "1" page gets selectable rows and the release button, as
                    // MyAcDetailsFragment.initData decides.
                    list_fragment.add(MyAcDetailsFragment.newInstance("1", false));
                    list_fragment.add(MyAcDetailsFragment.newInstance("9", true));
                    list_fragment.add(MyAcDetailsFragment.newInstance("12", false));
                    list_fragment.add(MyAcDetailsFragment.newInstance("15", true));
                    adapter = new AnnouncementFragment.TabFragmentPagerAdapter(getSupportFragmentManager(), list_fragment, list_str);
                    diatelyViewPager.setAdapter(adapter);
                    // 禁止viewpager滑动
                    diatelyViewPager.setNoScroll(true);
                    // A limit equal to the tab count keeps all four pages alive while the user
                    // switches tabs.
                    diatelyViewPager.setOffscreenPageLimit(list_str.size());
                    diatelyTabLayout.setupWithViewPager(diatelyViewPager);
                    diatelyViewPager.resetHeight(0);//设置默认高度
                    //阻止子View获取焦点
                    diatelyViewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    diatelyViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            diatelyViewPager.resetHeight(position);//更新高度
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    //判断是否有跳转参数，有跳较对应的页面
                    if (getIntent().getIntExtra("showType", 0) != 0) {
                        // A nonzero showType picks that tab index directly; for example, 2 opens
                        // 确认参加. A value of 0 keeps the first tab.
                        diatelyViewPager.setCurrentItem(getIntent().getIntExtra("showType", 0));
                    }
                    break;
                case 2://活动进行中
                    textState1.setText("活动进行中");
                    textOperation1.setVisibility(View.GONE);
                    diatelyRecyclerView.setVisibility(View.VISIBLE);
                    diatelyViewPager.setVisibility(View.GONE);
                    diatelyTabLayout.setVisibility(View.GONE);
                    // State 2 asks for status 17 and state 3 for status 18. The reply arrives as
                    // APIDETAILGET and fills list.
                    params.put("status", "17");
                    presenter.apiDetailGet(params, this);
                    break;
                case 3://待结算
                    textState1.setText("待结算");
                    textOperation1.setVisibility(View.GONE);
                    diatelyRecyclerView.setVisibility(View.VISIBLE);
                    diatelyViewPager.setVisibility(View.GONE);
                    diatelyTabLayout.setVisibility(View.GONE);
                    params.put("status", "18");
                    presenter.apiDetailGet(params, this);
                    break;
                default:
                    break;
            }
            // A new adapter over list is made in every publisher state, including state 1 where
            // the list is hidden. Type 1 hides the selection marks and false hides the reason
            // line.
            acAdapter = new MyAcDetailsFragment.MyAcDetailsAdapter(list, this, 1, false);
            diatelyRecyclerView.setAdapter(acAdapter);
            diatelyRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(MyAcDetailsActivity.this, PersonalHomePageActivity.class);
                    // The tapped position indexes list directly, because the adapter shows list in
                    // order.
                    intent.putExtra("id", list.get(i).getArtiste().getUserId());
                    startActivity(intent);
                }
            });
            textDetailsName1.setText(data.getActivityName() + "招募" + data.getOccupationName() + data.getActivityNumber() + "名");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The publisher panel shows only the name line and the deadline; the other detail
            // fields belong to the participant branch.
            textEndsTime1.setText("报名截止时间: " + format.format(new Date(data.getActivityRegistrationDeadline())));
            //公告活动 发布人
            participant.setVisibility(View.GONE);//参与人
            publisher.setVisibility(View.VISIBLE);//发布人
        }
    }

    /**
     * One tab page listing the artists with the status passed to newInstance. It reads the
     * activity's static dataBean for the announcement id and returns early while that is null. The
     * status "1" page shows selectable rows and the release button that sends invitations to the
     * selected artists.
     */
    public static class MyAcDetailsFragment extends Fragment {
        @BindView(R.id.workRecyclerView)
        DayStatisticeListView workRecyclerView;
        @BindView(R.id.butRelease)
        Button butRelease;
        /**
         * Kept from bind so onDestroyView can clear the bound views.
         */
        Unbinder unbinder;
        /**
         * Shared by the adapter, the row click handler and onViewClicked, so all of them see the
         * same rows.
         */
        private ArrayList<MyAcDetailsBean.DataBean> list1 = new ArrayList<>();
        private MyAcDetailsAdapter acAdapter;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_workdnvironment, container, false);
            unbinder = ButterKnife.bind(this, view);
            initView();
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Each resume refetches this page's list.
            initData();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            unbinder.unbind();
        }

        /**
         * Sets the list's height to the sum of every row's measured height plus one divider
         * between each pair of rows, so a list nested in a scrolling parent shows all its rows.
         * For example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304. Measuring
         * with 0, 0 asks each row for its size with no limit on either axis.
         */
        public static void setListViewHeightBasedOnChildren(ListView listView) {
            // 获取ListView对应的Adapter
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }
            // Each row is built fresh through getView with no recycled view, so this costs one
            // inflate per row.
            int totalHeight = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
                // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                // 计算子项View 的宽高
                listItem.measure(0, 0);
                // 统计所有子项的总高度
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight
                    + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            Log.e("TAG", "当前listview的高度是"+params.height);
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            // params.height最后得到整个ListView完整显示需要的高度
            listView.setLayoutParams(params);
        }

        private void initData() {
            Bundle bundle=getArguments();
            // Nothing loads until the activity has stored the announcement; a fragment with no
            // arguments also does nothing.
            if (dataBean == null) {
                return;
            }
            if (bundle != null) {
                String status = bundle.getString("status");
                // Status "1" gets an adapter of type 0, which shows the selection marks. Any other
                // status gets type 1 and hides the release button for good.
                if (status.equals("1")){
                    acAdapter = new MyAcDetailsAdapter(list1, getActivity(), 0,
                            bundle.getBoolean("isReason", false));
                }else {
                    acAdapter = new MyAcDetailsAdapter(list1, getActivity(), 1,
                            bundle.getBoolean("isReason", false));
                    butRelease.setVisibility(View.GONE);
                }
                workRecyclerView.setAdapter(acAdapter);

                Map<String, Object> params = new HashMap<>();
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", 0);
                params.put("access_token", sharedPreferences.getString("access_token", ""));
                params.put("id", dataBean.getId());
                params.put("status", status);
                // A new presenter with this anonymous callback is made on each call, so the reply
                // comes here and not to the activity's SuccessFul.
                new HomeAcPresenter(getActivity()).apiDetailGet(params, new MainHomeAc.IView() {
                    @Override
                    public void SuccessFul(int mode, Object object) {
                        // The reply may arrive after onDestroyView has unbound the views;
                        // returning then keeps the code from touching them.
                        if (workRecyclerView == null) {
                            return;
                        }
                        MyAcDetailsBean data = (MyAcDetailsBean) object;
                        // Clearing before adding keeps repeated onResume loads from duplicating
                        // rows.
                        list1.clear();
                        if (data.getData() != null && data.getData().size() > 0) {
                            list1.addAll(data.getData());
                            Log.e("TAG", status + "--" + list1.size());
                            // The height is measured after list1 is filled, since the adapter
                            // counts list1 directly. The button is shown again only on the status
                            // "1" page when rows exist, and an empty result hides it.
                            setListViewHeightBasedOnChildren(workRecyclerView);//计算ListView高度
                            if (status.equals("1")) {
                                butRelease.setVisibility(View.VISIBLE);
                            }
                        } else {
                            butRelease.setVisibility(View.GONE);
                        }
                        acAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void Failed(String info) {
                        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
                    }
                });

                workRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                        // The tapped position indexes list1, which the adapter shows in order.
                        intent.putExtra("id", list1.get(i).getArtiste().getUserId());
                        getActivity().startActivity(intent);
                    }
                });
            }
        }

        private void initView() {

        }

        /**
         * The status and flag go into the arguments Bundle, which the system keeps when it
         * recreates the fragment; initData reads both back from there.
         */
        public static MyAcDetailsFragment newInstance(String status, boolean isReason) {
            Bundle args = new Bundle();
            args.putString("status", status);
            args.putBoolean("isReason", isReason);
            MyAcDetailsFragment fragment = new MyAcDetailsFragment();
            fragment.setArguments(args);
            Log.e("TAG", "接收数据"+status);
            return fragment;
        }

        @OnClick(R.id.butRelease)
        public void onViewClicked() {
            // Sends the artists marked as selected for the announcement in the static dataBean.
            // Nothing is sent when no row is selected.
            Map<String, Object> params = new HashMap<>();
            HomeAcPresenter presenter = new HomeAcPresenter(getActivity());
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", 0);
            params.put("access_token", sharedPreferences.getString("access_token", ""));
            params.put("userId", sharedPreferences.getString("userId", ""));
            params.put("announcementId", dataBean.getId());// 活动ID
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list1.size(); i++) {
                // This local dataBean hides the static field inside the loop; announcementId was
                // already read from the static one above.
                MyAcDetailsBean.DataBean dataBean = list1.get(i);
                if (dataBean.getArtiste().isIstrue()) {
                    JSONObject object = new JSONObject();
                    object.put("artisteName", dataBean.getArtiste().getStageName());//艺人名字
                    object.put("artisteId", dataBean.getArtiste().getId());//艺人id
                    jsonArray.add(object);
                }
            }
            if (jsonArray.size() <= 0) {
                Toast.makeText(getActivity(), "请选择要发送邀请函的艺人", Toast.LENGTH_SHORT).show();
            } else {
                // The array goes as a JSON string of name and id objects; for example, one
                // selected artist gives a one-element array.
                params.put("artisteList", JSONArray.toJSONString(jsonArray));//邀请艺人
                presenter.sendActivityInvitation(params, new MainHomeAc.IView() {
                    @Override
                    public void SuccessFul(int mode, Object object) {
                        Toast.makeText(getActivity(), "邀请函已成功发出", Toast.LENGTH_SHORT).show();
                        // On success, the four entries of the static list_fragment are replaced
                        // with new instances in the same order and with the same flags as
                        // initView, and the static adapter is notified.
                        list_fragment.set(0, MyAcDetailsFragment.newInstance("1", false));
                        list_fragment.set(1, MyAcDetailsFragment.newInstance("9", true));
                        list_fragment.set(2, MyAcDetailsFragment.newInstance("12", false));
                        list_fragment.set(3, MyAcDetailsFragment.newInstance("15", true));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void Failed(String info) {
                        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        /**
         * 我的公告适配器
         */
        public static class MyAcDetailsAdapter extends BaseAdapter {
            /**
             * The caller's list is held directly and not copied, so the owner refills it and calls
             * notifyDataSetChanged. Type 0 shows a tappable selection mark, and isReason shows the
             * invitation status line.
             */
            private ArrayList<MyAcDetailsBean.DataBean> list;
            private Context context;
            private boolean isReason;
            private int type;
            /**
             * Holds the holder of the row handled last; each getView call sets it before using it.
             */
            private ViewHolder viewHolder;

            public MyAcDetailsAdapter(ArrayList<MyAcDetailsBean.DataBean> list,
                                      Context context, int type, boolean isReason) {
                this.list = list;
                this.context = context;
                this.type = type;
                this.isReason = isReason;
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                // Each row is inflated once and its child views cached in a ViewHolder tag, so
                // recycled rows skip findViewById.
                if (view == null) {
                    viewHolder = new ViewHolder();
                    view = LayoutInflater.from(context).inflate(R.layout.item_artist, null);
                    viewHolder.imgState = view.findViewById(R.id.imgState);
                    //判断邀请中是否被选中邀请
                    viewHolder.imgIcon = view.findViewById(R.id.imgIcon);
                    viewHolder.textName = view.findViewById(R.id.textName);
                    viewHolder.textIsTrueName = view.findViewById(R.id.textIsTrueName);
                    viewHolder.textSeniority = view.findViewById(R.id.textSeniority);
                    viewHolder.textSexAndAge = view.findViewById(R.id.textSexAndAge);
                    viewHolder.textOccupation = view.findViewById(R.id.textOccupation);
                    viewHolder.textReason = view.findViewById(R.id.textReason);
                    viewHolder.linearReason = view.findViewById(R.id.linearReason);
                    viewHolder.relativeState = view.findViewById(R.id.relativeState);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // Final so the click listener below can change this row's bean.
                final MyAcDetailsBean.DataBean dataBean = list.get(i);
                // The mark reflects the selection flag stored on the artist bean, so it stays
                // right when rows are recycled.
                if (type == 0) {
                    viewHolder.imgState.setVisibility(View.VISIBLE);
                    if (dataBean.getArtiste().isIstrue()) {
                        viewHolder.imgState.setImageResource(R.mipmap.img_iconok);
                    } else {
                        viewHolder.imgState.setImageResource(R.mipmap.img_iconno);
                    }
                } else {
                    viewHolder.imgState.setVisibility(View.GONE);
                }
                GlideUtil.loadCircleImage(context,
                        "https://oss-bucket.example/" + dataBean.getArtiste().getAvatar(),
                        viewHolder.imgIcon);
                viewHolder.textName.setText(dataBean.getArtiste().getStageName());
                // Each badge shows only when its state equals 1; any other value hides it.
                if (dataBean.getArtiste().getIdentityAuthenticatedState() == 1) {
                    viewHolder.textIsTrueName.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.textIsTrueName.setVisibility(View.GONE);
                }
                if (dataBean.getArtiste().getAptitudeAuthenticatedState() == 1) {
                    viewHolder.textSeniority.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.textSeniority.setVisibility(View.GONE);
                }
                // Any sex value other than "1", null included, shows as 女.
                String sex = dataBean.getArtiste().getSex();
                if ("1".equals(sex)) {
                    sex = "男";
                } else {
                    sex = "女";
                }
                // For example, 男/25岁/ followed by the raw city id.
                viewHolder.textSexAndAge.setText(sex + "/" + dataBean.getAge() + "岁/" + dataBean.getArtiste().getCityId());
                viewHolder.textOccupation.setText(dataBean.getArtiste().getOccupationName());
                if (isReason) {
                    viewHolder.linearReason.setVisibility(View.VISIBLE);
                    // A stored reason means the invitation failed; with no reason the row shows as
                    // still waiting for a reply.
                    if (dataBean.getReason() != null) {
                        viewHolder.textReason.setText("邀请失败:" + dataBean.getReason());
                        viewHolder.textReason.setTextColor(Color.parseColor("#999999"));
                        viewHolder.linearReason.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    } else {
                        viewHolder.textReason.setText("邀请中:等待TA的回应");
                        viewHolder.textReason.setTextColor(Color.parseColor("#F8C366"));
                        viewHolder.linearReason.setBackgroundColor(Color.parseColor("#FFF9EE"));
                    }
                } else {
                    viewHolder.linearReason.setVisibility(View.GONE);
                }
                // Tapping flips the selection flag on the bean and redraws, and onViewClicked
                // reads that flag when sending invitations. The listener is set for every adapter
                // type, even where the mark is hidden.
                viewHolder.relativeState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean.getArtiste().isIstrue()) {
                            dataBean.getArtiste().setIstrue(false);
                        } else {
                            dataBean.getArtiste().setIstrue(true);
                        }
                        notifyDataSetChanged();
                    }
                });
                return view;
            }

            /**
             * view 的优化
             */
            class ViewHolder {
                ImageView imgState;
                ImageView imgIcon;
                TextView textName;
                TextView textIsTrueName;
                TextView textSeniority;
                TextView textSexAndAge;
                TextView textOccupation;
                TextView textReason;
                LinearLayout linearReason;
                RelativeLayout relativeState;
            }
        }

        class Usernvitation {
            private String name;
            private int id;

            public Usernvitation(String name, int id) {
                this.name = name;
                this.id = id;
            }
        }
    }

    //取消参加活动
    private void initDialog(String text) {
        // Shows the server's cancel message in a confirm dialog. Confirming opens the reason
        // dialog, and either choice closes this one.
        new CommomDialog(this, R.style.dialog, text,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            initReasonDialog("请您输入取消参加活动的理由.");
                        }
                        dialog.dismiss();
                    }
                }).setTitle("温馨提示").show();
    }


    //取消参加活动的理由
    private void initReasonDialog(String text) {
        // Assigned before show so the callback can read the typed text. An empty reason only shows
        // a toast. Otherwise the cancel is sent with invitationType 2 and status 3, using the id
        // from the static dataBean, and success comes back as ANNOUNCEMENTINIT.
        reasonDialog = new ReasonDialog(this, R.style.dialog, text,
                new ReasonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            if (reasonDialog.getEdit().equals("")) {
                                Toast.makeText(activity, "请输入理由",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Map<String, Object> params = new HashMap<>();
                                SharedPreferences sharedPreferences = getSharedPreferences("user", 0);
                                params.put("access_token", sharedPreferences.getString("access_token", ""));
                                params.put("userId", sharedPreferences.getString("userId", ""));
                                params.put("announcementId", dataBean.getId());
                                params.put("invitationType", "2");
                                params.put("status", 3);
                                params.put("reason", reasonDialog.getEdit());
                                presenter.announcementInit(params, MyAcDetailsActivity.this);
                            }
                        }
                        // The dialog closes even after an empty entry, so the user has to start
                        // again from the cancel button.
                        dialog.dismiss();
                    }
                }).setTitle("温馨提示");

        reasonDialog.show();
    }

    @Override
    public void SuccessFul(int mode, Object object) {
        // Every presenter reply sent with this activity as its callback comes here and is handled
        // by its mode.
        switch (mode) {
            case MainHomeAc.ANNOUNCEMENTGET://公告详情
                AnnouncementGetBean bean = (AnnouncementGetBean) object;
                // Stored in the static field before initView so the fragments and the reason
                // dialog can read its id.
                dataBean = bean.getData();
                initView(dataBean);
                break;
            case MainHomeAc.APIDETAILGET:
                MyAcDetailsBean data = (MyAcDetailsBean) object;
                list.clear();
                // A null data list leaves the rows empty and does not fail.
                if (data.getData() != null) {
                    list.addAll(data.getData());
                }
                acAdapter.notifyDataSetChanged();
                break;
            case MainHomeAc.API_GETCANCELACTIVITYINFO://请求取消原因
                GetcancelactivityinfoBean data1 = (GetcancelactivityinfoBean) object;
                // The returned message becomes the text of the confirm dialog.
                initDialog(data1.getData());
                break;
            case MainHomeAc.ANNOUNCEMENTINIT://取消参加活动成功
                Toast.makeText(getApplicationContext(),"当前通告已取消参加",Toast.LENGTH_SHORT).show();
                // Closing after a successful cancel means the screen does not keep showing the old
                // state.
                finish();
                break;
        }
    }

    @Override
    public void Failed(String info) {
        // One toast serves every failed request from this activity, whatever its mode.
        Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
    }
}
