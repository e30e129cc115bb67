/*
 * Shows the profile page of one user, either an artist or a company, with a header banner of the
 * profile video and up to four pictures and three tabs beneath it. Each onResume runs initData,
 * which sends apiPerinfo and uses the response to choose the artist or company layout and record
 * whether the viewer owns the profile. The first response also builds the tab pager. The static
 * fields userId, perIs and myFlag carry the viewed id, the profile kind and the owner flag into
 * the nested static fragments, which send their own requests for dynamics, archive details and
 * qualifications. The page also handles collecting the profile, booking the artist into an
 * announcement picked from a server list, sharing a link through the share SDK, and restyling the
 * header as the app bar collapses.
 */
package com.evmeza.ui.activity.person;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.OnKeyboardListener;
import com.evmeza.R;
import com.evmeza.app.MyApp;
import com.evmeza.base.ExitLogin;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.CodeBean;
import com.evmeza.bean.VideoBean;
import com.evmeza.bean.user.AnnouncementListBean;
import com.evmeza.bean.user.DynamicBean;
import com.evmeza.bean.user.QualificationsBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.ui.activity.announcement.ImagePreviewActivity;
import com.evmeza.ui.activity.announcement.InitReleasActivity;
import com.evmeza.ui.activity.companies.CompaniesActivity;
import com.evmeza.ui.activity.person.interview.InterviewActivity;
import com.evmeza.ui.activity.web.CoverBean;
import com.evmeza.ui.activity.web.MyImageLoader;
import com.evmeza.ui.activity.web.WebActivity;
import com.evmeza.ui.dialog.EditChoseDialogFragment;
import com.evmeza.ui.dialog.PersonEditDialogFragment;
import com.evmeza.ui.dialog.PicPreviewDialog;
import com.evmeza.ui.dialog.VideoPreviewDialog;
import com.evmeza.ui.fragment.PerformanceExperienceFragment;
import com.evmeza.ui.fragment.my.releasedynamics.ReleaseDynamicsActivity;
import com.evmeza.utils.GlideUtil;
import com.evmeza.utils.SharedPreferenceUtil;
import com.evmeza.view.CommomDialog;
import com.evmeza.view.CornersTransform;
import com.evmeza.view.DayStatisticeListView;
import com.evmeza.view.ListDialog;
import com.evmeza.view.MyGridView;
import com.evmeza.view.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   :个人主页
 */
public class PersonalHomePageActivity extends BaseActivtiy {

    private static String TAG = "PersonalHomePageActivity";

    /**
     * Created in initImmersionBar. initView calls titleBar on it, and the app-bar offset listener
     * re-inits it to switch the status-bar font colour, so it must exist before either of them
     * runs. onDestroy releases it.
     */
    private ImmersionBar mImmersionBar;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.viewLine)
    View viewLine;

    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.textSeXAgeAddress)
    TextView textSeXAgeAddress;
    @BindView(R.id.textIsTrueName)
    TextView textIsTrueName;

    @BindView(R.id.linearPersonalProfile)
    LinearLayout linearPersonalProfile;

    @BindView(R.id.text_sanwei)
    TextView textBWH;
    @BindView(R.id.text_height)
    TextView textHeight;
    @BindView(R.id.text_tizhong)
    TextView textWidth;

    @BindView(R.id.textocc1)
    TextView textocc1;
    @BindView(R.id.textocc2)
    TextView textocc2;
    @BindView(R.id.textocc3)
    TextView textocc3;
    @BindView(R.id.textocc4)
    TextView textocc4;
    @BindView(R.id.text_expectedSalaryRange)
    TextView textexpectedSalaryRange;

    @BindView(R.id.toolbar_avatar)
    ImageView toolbarAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textCollection)
    TextView textCollection;

    @BindView(R.id.personTabLayout)
    TabLayout tabs;
    @BindView(R.id.personViewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.nameLinear)
    LinearLayout nameLinear;
    @BindView(R.id.butBook)
    Button butBook;
    @BindView(R.id.imageCollection)
    ImageView imageCollection;
    @BindView(R.id.linearSalary)
    LinearLayout linearSalary;
    @BindView(R.id.linearBook)
    RelativeLayout linearBook;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_allinfo)
    RelativeLayout rlAllinfo;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Tab 0 of the pager. It is kept so the refresh and load-more handlers can reset its list and
     * page and call its setData directly.
     */
    private DynamicFragment dynamicFragment;//动态
    private String stageName;
    /**
     * Full URL of the profile video: the response's video key behind the storage prefix, or empty
     * when the artist has none. The banner click handler checks whether it is empty to decide if
     * position 0 is a video or a picture.
     */
    private String videoUrl;
    /**
     * Raw key of the video cover as the server sent it. It goes to the publicity editor without
     * the storage prefix.
     */
    String videoIndex;
    /**
     * Full URL of the video cover. VideoPreviewDialog gets it together with videoUrl.
     */
    private String video_thub;
    /**
     * Second tab, for artist profiles only. initViewPager creates it only when perIs is 1, so it
     * stays null on a page whose first response was a company. Each later artist response updates
     * its ids and owner flag through setData2.
     */
    private PerformanceExperienceFragment performanceExperienceFragment;

    /**
     * Built once by initViewPager. The null check in the response handler stops repeated onResume
     * fetches from adding the tabs again.
     */
    private Adapter_Page adapter;
    /**
     * perIs, myFlag, userId and userPresenter are static because the nested fragments and adapters
     * are static classes and read them directly. They outlive any one activity instance. onDestroy
     * resets myFlag and userPresenter. perIs and userId keep the values from the last profile
     * loaded. The dynamics and their page are DynamicFragment's own.
     */
    private static int perIs = 1;//1：个人 2：公司
    private static int myFlag = 0;//(0不是自己查看 1自己查看)

    AppBarLayout appbar;
    CollapsingToolbarLayout collapsingToolbar;

    ExpandableTextView expandableTextView;

    Toolbar toolbar;
    /**
     * isblack and iswhite record which status-bar font colour the offset listener applied last.
     * ImmersionBar is then re-initialised only when the header crosses the collapse threshold, not
     * on every offset callback. The two flags start opposite and every switch sets both, so they
     * stay opposite.
     */
    boolean isblack = false;
    boolean iswhite = true;
    private int mOffset = 0;

    private EditChoseDialogFragment editChoseDialogFragment;
    private ListDialog reasonDialog;
    /**
     * Artist record id from the response. It is sent as artisteId when a booking is confirmed and
     * is handed to the performance-experience tab. It stays empty unless an artist profile has
     * loaded.
     */
    private String artisteId = "";
    private static String userId;
    private static UserPresenter userPresenter;
    private VideoPreviewDialog previewDialog;
    private PicPreviewDialog picPreviewDialog;
    /**
     * The same artist record id as artisteId. It is sent as targetArtisteId when collecting and is
     * empty unless an artist profile has loaded.
     */
    private String targetArtisteId = "";
    /**
     * Status-bar height in pixels, read in initListener and subtracted in the collapse threshold.
     * It is 0 when the system dimension is not found.
     */
    private int results;
    LinearLayout buttonBarLayout;
    /**
     * Raw avatar key. share() adds the storage prefix for the thumbnail and uses the app icon when
     * this is empty.
     */
    private String avatar;
    /**
     * Position of the selected tab. The pager listener updates it, and the refresh and load-more
     * handlers read it to choose which tab to reload.
     */
    private int index = 0;
    /**
     * Banner items, rebuilt from each profile response. When there is a video, a type-2 entry for
     * it comes first, followed by one type-1 entry per picture. The banner click handler looks up
     * entries by position.
     */
    private ArrayList<CoverBean> images = new ArrayList<>();
    private Banner banner;
    /**
     * Share link from the response. It is both the UMWeb target and the text the copy-link button
     * puts on the clipboard.
     */
    private String linkUrl;

    /**
     * Set from the server's collectFlag and flipped only after a collect or cancel request
     * succeeds. It decides which of the two requests the next tap sends.
     */
    private boolean isCollection = false;
    /**
     * Created up front so the ivDate menu can show it. initView attaches its button listener.
     */
    private PersonEditDialogFragment personEditDialogFragment = new PersonEditDialogFragment();
    /**
     * Picture keys without the storage prefix, in slot order. They are passed to the publicity
     * editor.
     */
    private ArrayList<String> activityPictureList = new ArrayList<>();

    /**
     * Raw video key, passed to the publicity editor without the prefix.
     */
    String video;

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched here rather than in initCreate, so it reloads every time the page
        // returns to the foreground, for example after it has been edited in an activity started
        // from here.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // myFlag and userPresenter are static. Resetting the flag to 0 and dropping the presenter
        // keeps this instance's owner flag and presenter from carrying over to the next page
        // instance.
        myFlag=0;
        userPresenter = null;
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    protected void initCreate() {
        // Looked up by id, not through ButterKnife. The artist branch of the response puts the
        // personal introduction into it.
        expandableTextView = findViewById(R.id.etv);
        // Binding must come first, because initView, initListener and the response handler all use
        // the bound views.
        ButterKnife.bind(this);
        // The bar is created before initView, which calls titleBar on it with the toolbar.
        initImmersionBar();
        initView();
        // initListener runs after initView because it uses appbar, toolbar, buttonBarLayout and
        // collapsingToolbar, which initView looks up. In the other order those fields would still
        // be null.
        initListener();
        // Runtime permission requests exist only from API 23, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
    }

    private void initData() {
        // Every request on this page takes the access token and the logged-in user's id from the
        // "user" preferences.
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        // The profile to show comes from the intent extra "id" when present. Without it, the
        // logged-in user's own id is used, so a plain launch shows the viewer's own profile.
        if (getIntent().getStringExtra("id") != null) {
            userId = getIntent().getStringExtra("id");
        } else {
            userId = preferences.getString("userId", "");

        }
        userPresenter = new UserPresenter(this);

        Uri uri = getIntent().getData();
        // A deep-link URI overrides both sources above: its userId query parameter replaces
        // userId. For a URI ending in ?userId=42, userId becomes "42". The other URI parts are
        // only logged.
        if (uri != null) {
            uri.toString();
            Log.e(TAG, "url: " + uri);
            String scheme = uri.getScheme();
            Log.e(TAG, "scheme: " + scheme);
            String host = uri.getHost();
            Log.e(TAG, "host: " + host);
            int port = uri.getPort();
            Log.e(TAG, "host: " + port);
            String path = uri.getPath();
            Log.e(TAG, "path: " + path);
            uri.getPathSegments();
            String query = uri.getQuery();
            Log.e(TAG, "query: " + query);
            userId = uri.getQueryParameter("userId");
            Log.e(TAG, "goodsId: " + userId);

        }
        UserPresenter userPresenter = new UserPresenter(this);
        Map<String, Object> params = new HashMap<>();
        // The request carries both the viewed id and the viewer's own userId. The response's
        // myFlag and collectFlag are read below.
        params.put("access_token", preferences.getString("access_token", ""));
        params.put("id", userId);
        params.put("userId", preferences.getString("userId", ""));
        userPresenter.apiPerinfo(params, new MainUser.IView() {
            @Override
            public void SuccessFul(int flag, Object o) {
                String result = (String) o;
                Log.e("apiPerinfo", "apiPerinfo" + result);
                JSONObject jsonObject = JSONObject.parseObject(result);
                try {


                    // Only a code of 0 updates the page. Any other code leaves the content from
                    // the previous load on screen.
                    if (jsonObject.getInteger("code") == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        linkUrl = data.getString("linkUrl");
                        // images is cleared before either branch refills it, so a refetch replaces
                        // the banner items instead of appending to them.
                        images.clear();
                        // An ArtistInformation object selects the artist layout. Without one, the
                        // response is read as a company through CompanyInformation.
                        if (data.getJSONObject("ArtistInformation") != null) {
                            // perIs must be set before initViewPager, because that method chooses
                            // the second tab from it.
                            perIs = 1;
                            if (adapter == null) initViewPager();
                            linearPersonalProfile.setVisibility(View.VISIBLE);
                            linearSalary.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.VISIBLE);
                            viewLine1.setVisibility(View.VISIBLE);
                            ivDate.setVisibility(View.VISIBLE);
                            // myFlag drives the owner-only controls: here the edit/share menu
                            // icon, and in the fragments the archive edit card, the qualification
                            // edit card and the post button.
                            myFlag = data.getInteger("myFlag");
                            if (myFlag == 0) {
                                ivDate.setVisibility(View.GONE);
                            } else {
                                ivDate.setVisibility(View.VISIBLE);
                            }
                            // The collect icon and label follow collectFlag, and isCollection
                            // records it so the next tap knows whether to collect or cancel.
                            if (data.getBoolean("collectFlag")) {
                                isCollection = true;
                                imageCollection.setImageResource(R.mipmap.img_collectionok
                                );
                                textCollection.setText("已收藏");
                            } else {
                                isCollection = false;
                                imageCollection.setImageResource(R.mipmap.img_collection);
                                textCollection.setText("收藏");
                            }
                            JSONObject jsonObject2 = data.getJSONObject("ArtistInformation");


                            // Both video fields are cleared first, so an artist without a video
                            // does not keep the previous response's URLs.
                            videoUrl = "";
                            video_thub = "";

                            // The video entry is added before the picture loop, so when a video
                            // exists it is always banner position 0, which is the position the
                            // click handler treats as the video.
                            if (jsonObject2.getString("video") != null) {
                                videoUrl = "https://evmeza.oss-cn-beijing.aliyuncs.com/" + jsonObject2.getString("video");
                                video= jsonObject2.getString("video");
                                Log.e("video", "video" + "https://evmeza.oss-cn-beijing.aliyuncs.com/" + jsonObject2.getString("video"));
                                // This entry shows the cover image built from videoIndex, and the
                                // full video URL is carried with it.
                                images.add(new CoverBean(2, "https://evmeza.oss-cn-beijing.aliyuncs.com/" + jsonObject2.getString("videoIndex"), videoUrl));
                            }

                            if (jsonObject2.getString("videoIndex") != null) {
                                videoIndex= jsonObject2.getString("videoIndex");
                                video_thub = "https://evmeza.oss-cn-beijing.aliyuncs.com/" + jsonObject2.getString("videoIndex");
                                Log.e("videoIndex", "videoIndex" + "https://evmeza.oss-cn-beijing.aliyuncs.com/" + jsonObject2.getString("videoIndex"));
                            }


                            activityPictureList.clear();
                            // Slots rotationChart1 to rotationChart4 are read in order, and
                            // missing or empty slots are skipped. With slots 1, 3 and 4 filled and
                            // a video present, images holds the video at 0 and the three pictures
                            // at 1 to 3, while activityPictureList holds the three raw keys.
                            for (int i = 1; i < 5; i++) {
                                if (jsonObject2.getString("rotationChart" + i) != null && !TextUtils.equals(jsonObject2.getString("rotationChart" + i), "")) {

                                    activityPictureList.add(jsonObject2.getString("rotationChart" + i));

                                    images.add(new CoverBean(1, "https://evmeza.oss-cn-beijing.aliyuncs.com/" + jsonObject2.getString("rotationChart" + i), videoUrl));

                                }
                            }
                            Log.e("activityPictureList", "activityPictureList" + activityPictureList.size());
                            // Height and weight are shown with cm and kg suffixes, and the bwh
                            // value is shown as received.
                            textHeight.setText(jsonObject2.getString("height") + "cm");
                            textWidth.setText(jsonObject2.getString("weight") + "kg");
                            textBWH.setText(jsonObject2.getString("bwh"));

                            textexpectedSalaryRange.setText(jsonObject2.getString("expectedSalaryRange"));

                            expandableTextView.setText(jsonObject2.getString("personalIntroduction"));

                            // The banner is restarted only after images has been fully rebuilt for
                            // this response, so it never shows half a set.
                            startBanner();


                            // targetArtisteId and artisteId both take the ArtistInformation id:
                            // one is used for collecting, the other for booking and the
                            // performance tab.
                            targetArtisteId = jsonObject2.getString("id");
                            RequestOptions options = new RequestOptions();
                            avatar = jsonObject2.getString("avatar");
                            // The header avatar and the collapsed-toolbar avatar load the same
                            // image, both cropped to circles.
                            GlideUtil.loadCircleImage(PersonalHomePageActivity.this, "https://evmeza.oss-cn-beijing.aliyuncs.com/" + jsonObject2.getString("avatar"), ivHead);
                            GlideUtil.loadCircleImage(PersonalHomePageActivity.this, "https://evmeza.oss-cn-beijing.aliyuncs.com/" + jsonObject2.getString("avatar"), toolbarAvatar);
                            artisteId = jsonObject2.getString("id");
                            stageName = jsonObject2.getString("stageName");
                            nickname.setText(jsonObject2.getString("stageName"));
                            // This runs on every artist response, including those after the tab
                            // was created, so the performance tab always has the latest ids and
                            // owner flag.
                            performanceExperienceFragment.setData2(userId, artisteId, myFlag);
                            tvTitle.setText(jsonObject2.getString("stageName"));
                            // An identity state of 1 shows the verified badge, and any other value
                            // hides it.
                            if (jsonObject2.getInteger("identityAuthenticatedState") == 1) {
                                textIsTrueName.setVisibility(View.VISIBLE);
                            } else {
                                textIsTrueName.setVisibility(View.GONE);
                            }
                            String textSex = "";
                            // Only the string "1" selects the male label. Any other value,
                            // including a missing sex field, selects the female label.
                            if ("1".equals(jsonObject2.getString("sex"))) {
                                textSex = "男";
                            } else {
                                textSex = "女";
                            }
                            // The age comes from the outer data object, not from
                            // ArtistInformation. The line reads sex/age/city, with the city id
                            // shown as received.
                            textSeXAgeAddress.setText(textSex + "/" + data.getInteger("age") + "岁/" + jsonObject2.getString("cityId"));

                            // Up to four occupation names go into textocc1 to textocc4 in order,
                            // and the unused views are hidden. Sizes 2, 3 and 4 are handled one by
                            // one. Every other non-zero size, including more than four, shows only
                            // the first name. An empty or missing array leaves the four views as
                            // they were.
                            if (data.getJSONArray("ArtistOccupation") != null && data.getJSONArray("ArtistOccupation").size() > 0) {
                                JSONArray jsonArray = data.getJSONArray("ArtistOccupation");
                                if (jsonArray.size() == 4) {
                                    textocc1.setVisibility(View.VISIBLE);
                                    textocc2.setVisibility(View.VISIBLE);
                                    textocc3.setVisibility(View.VISIBLE);
                                    textocc4.setVisibility(View.VISIBLE);
                                    textocc1.setText(jsonArray.getJSONObject(0).getString("name"));
                                    textocc2.setText(jsonArray.getJSONObject(1).getString("name"));
                                    textocc3.setText(jsonArray.getJSONObject(2).getString("name"));
                                    textocc4.setText(jsonArray.getJSONObject(3).getString("name"));
                                } else if (jsonArray.size() == 3) {
                                    textocc1.setVisibility(View.VISIBLE);
                                    textocc2.setVisibility(View.VISIBLE);
                                    textocc3.setVisibility(View.VISIBLE);
                                    textocc4.setVisibility(View.GONE);

                                    textocc1.setText(jsonArray.getJSONObject(0).getString("name"));
                                    textocc2.setText(jsonArray.getJSONObject(1).getString("name"));
                                    textocc3.setText(jsonArray.getJSONObject(2).getString("name"));

                                } else if (jsonArray.size() == 2) {
                                    textocc1.setVisibility(View.VISIBLE);
                                    textocc2.setVisibility(View.VISIBLE);
                                    textocc3.setVisibility(View.GONE);
                                    textocc4.setVisibility(View.GONE);

                                    textocc1.setText(jsonArray.getJSONObject(0).getString("name"));
                                    textocc2.setText(jsonArray.getJSONObject(1).getString("name"));

                                } else {
                                    textocc1.setVisibility(View.VISIBLE);
                                    textocc2.setVisibility(View.GONE);
                                    textocc3.setVisibility(View.GONE);
                                    textocc4.setVisibility(View.GONE);

                                    textocc1.setText(jsonArray.getJSONObject(0).getString("name"));

                                }

                            }
                            // own profile: no booking button
                            if (TextUtils.equals(userId, preferences.getString("userId", ""))) {
                                linearBook.setVisibility(View.GONE);
                            } else {
                                linearBook.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Company branch: the artist-only sections and divider lines are
                            // hidden, and the owner menu icon is hidden whatever myFlag says.
                            linearPersonalProfile.setVisibility(View.GONE);
                            linearSalary.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            viewLine1.setVisibility(View.GONE);
                            // perIs is set before initViewPager, so a first load of a company puts
                            // the archive tab in position 1.
                            perIs = 2;
                            if (adapter == null) initViewPager();
                            ivDate.setVisibility(View.GONE);
                            // myFlag is still read for companies so that the fragments' owner-only
                            // buttons follow it.
                            myFlag = data.getInteger("myFlag");
                            JSONObject jsonObject2 = data.getJSONObject("CompanyInformation");
                            activityPictureList.clear();
                            activityPictureList.clear();
                            // Company pictures use the same four slots as artists but only ever
                            // add type-1 picture entries, because no video entry is built in this
                            // branch.
                            for (int i = 1; i < 5; i++) {
                                if (jsonObject2.getString("rotationChart" + i) != null && !TextUtils.equals(jsonObject2.getString("rotationChart" + i), "")) {
                                    activityPictureList.add(jsonObject2.getString("rotationChart" + i));

                                    images.add(new CoverBean(1, "https://evmeza.oss-cn-beijing.aliyuncs.com/" + jsonObject2.getString("rotationChart" + i), videoUrl));

                                }
                            }

                            startBanner();
                            GlideUtil.loadCircleImage(PersonalHomePageActivity.this, "https://evmeza.oss-cn-beijing.aliyuncs.com/" + jsonObject2.getString("avatar"), ivHead);
                            GlideUtil.loadCircleImage(PersonalHomePageActivity.this, "https://evmeza.oss-cn-beijing.aliyuncs.com/" + jsonObject2.getString("avatar"), toolbarAvatar);
                            nickname.setText(jsonObject2.getString("name"));
                            tvTitle.setText(jsonObject2.getString("name"));
                            if (jsonObject2.getInteger("companyAuthenticatedState") == 1) {
                                textIsTrueName.setVisibility(View.VISIBLE);
                            } else {
                                textIsTrueName.setVisibility(View.GONE);
                            }
                            // Companies show only the city id, in the line the artist branch uses
                            // for sex, age and city.
                            textSeXAgeAddress.setText(jsonObject2.getString("cityId"));
                            // Booking is offered only on artist pages that belong to someone else.
                            linearBook.setVisibility(View.GONE);
                        }

                    }
                } catch (Exception e) {
                    // Any exception while reading the response, such as unboxing a missing numeric
                    // or boolean key, is only logged. Views set before the failing line keep their
                    // new values, and those after it keep the old ones.
                    Log.e("TAG", e.getMessage());
                }

            }

            @Override
            public void Failed(String flag) {
                Log.e(TAG, flag);
            }
        });
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_personal_home_page;
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        // This activity creates a UserPresenter for each request, so the base class gets no
        // presenter.
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }


    private void initView() {


        personEditDialogFragment.setOnDialogClickClickListener(new PersonEditDialogFragment.OnDialogClickClickListener() {
            @Override
            public void onBtn0Click() {
                Intent intent;
                // The profile editor depends on the kind of profile: PersonActivity for artists
                // and CompaniesActivity for companies, each with its perIs value.
                if (perIs == 1) {
                    intent = new Intent(activity, PersonActivity.class);
                    intent.putExtra("perIs", perIs);
                } else {
                    intent = new Intent(activity, CompaniesActivity.class);
                    intent.putExtra("perIs", 2);
                }
                startActivity(intent);
            }

            @Override
            public void onBtn1Click() {
                // The publicity editor gets the picture list and the video and cover keys without
                // the storage prefix, and perIs fixed at 1.
                Intent intent = new Intent(activity, PersonalPublicityActivity.class);
                intent.putExtra("perIs", 1);
                intent.putExtra("RotationChartList", activityPictureList);
                intent.putExtra("video", video);
                intent.putExtra("videoIndex", videoIndex);
                startActivity(intent);
            }

            @Override
            public void onBtn2Click() {

            }
        });


        ivDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is created on the first tap and reused after that. The isAdded
                // check skips show while it is already attached, because the fragment manager
                // would refuse to add it twice.
                if (editChoseDialogFragment != null) {
                    if (!editChoseDialogFragment.isAdded()) {
                        editChoseDialogFragment.show(getSupportFragmentManager(), "editChoseDialogFragment");
                    }
                } else {
                    editChoseDialogFragment = new EditChoseDialogFragment();
                    editChoseDialogFragment.setOnDialogClickClickListener(new EditChoseDialogFragment.OnDialogClickClickListener() {
                        @Override
                        public void onBtn0Click() {
                            // Option 0 opens the edit-choice dialog, whose buttons start the
                            // profile or publicity editors. Option 1 shares the profile.
                            personEditDialogFragment.show(getSupportFragmentManager(), "personEditDialogFragment");
                        }

                        @Override
                        public void onBtn1Click() {
                            share();

                        }
                    });

                    if (!editChoseDialogFragment.isAdded()) {
                        editChoseDialogFragment.show(getSupportFragmentManager(), "editChoseDialogFragment");
                    }
                }

            }
        });
        // These are looked up here rather than bound. initListener and the offset listener depend
        // on these fields being set.
        appbar = findViewById(R.id.appbar);
        toolbar = findViewById(R.id.toolbars);
        buttonBarLayout = findViewById(R.id.buttonBarLayout);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        // titleBar needs the toolbar found just above, so the lookup must come first.
        mImmersionBar.titleBar(toolbar).init();
        banner = findViewById(R.id.banner);

    }

    private void startBanner() {
        //设置图片加载器
        banner.setImageLoader(new MyImageLoader());
        //设置图片集合
        banner.setImages(images);
        // The listener is set again on each restart. It reads images, videoUrl and video_thub when
        // a tap happens, so it always sees the latest response.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position 0 is the video only when videoUrl is non-empty, which matches the order
                // the response handler gives images. Otherwise it is just the first picture.
                if (position == 0) {
                    if (TextUtils.isEmpty(videoUrl)) {
                        CoverBean coverBean = images.get(position);
                        // One PicPreviewDialog is reused for all picture taps. Later taps only
                        // swap its picture URL through setArguments.
                        if (picPreviewDialog == null)
                            picPreviewDialog = PicPreviewDialog.newInstance(coverBean.getPicurl());
                        else picPreviewDialog.setArguments(coverBean.getPicurl());
                        // The dialog is shown only when it is not already attached, visible or
                        // being removed, so quick repeated taps do not add the fragment twice.
                        if (!picPreviewDialog.isAdded() && !picPreviewDialog.isVisible() && !picPreviewDialog.isRemoving()) {
                            picPreviewDialog.show(getSupportFragmentManager(), "picPreviewDialog");
                        }
                    } else {
                        // The video dialog is created on the first tap with the video and cover
                        // URLs of that moment and is reused after that.
                        if (previewDialog == null) {
                            previewDialog = VideoPreviewDialog.newInstance(videoUrl, video_thub);
                        }
                        if (!previewDialog.isAdded() && !previewDialog.isVisible() && !previewDialog.isRemoving()) {
                            previewDialog.show(getSupportFragmentManager(), "previewDialog");
                        }
                    }

                } else {
                    // Every position other than 0 is a picture, whether or not a video exists.
                    if (picPreviewDialog == null) {

                        CoverBean coverBean = images.get(position);
                        picPreviewDialog = PicPreviewDialog.newInstance(coverBean.getPicurl());
                    } else {
                        CoverBean coverBean = images.get(position);
                        picPreviewDialog.setArguments(coverBean.getPicurl());
                    }
                    if (!picPreviewDialog.isAdded() && !picPreviewDialog.isVisible() && !picPreviewDialog.isRemoving()) {
                        picPreviewDialog.show(getSupportFragmentManager(), "picPreviewDialog");
                    }
                }


            }
        });
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        // init() at the end of the chain applies the settings. initView later calls titleBar on
        // this bar, and the offset listener switches its status-bar font.
        mImmersionBar
                .transparentStatusBar()  //透明状态栏
                .transparentNavigationBar()  //透明导航栏
                .transparentBar()             //透明状态栏和导航栏
                .statusBarAlpha(0.3f)  //状态栏透明度
                .navigationBarAlpha(0.4f)  //导航栏透明度
                .barAlpha(0.3f)  //状态栏和导航栏透明度
                .statusBarDarkFont(true)   //状态栏字体是深色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .fullScreen(true)      //有导航栏的情况下，activity全屏显示
                .hideBar(BarHide.FLAG_HIDE_BAR)  //隐藏状态栏和导航栏
                .fitsSystemWindows(true)    //解决状态栏和布局重叠问题
                .supportActionBar(true) //支持ActionBar使用
                .removeSupportAllView() //移除全部视图支持
                .addTag("tag")  //给以上设置的参数打标记
                .getTag("tag")  //根据tag获得沉浸式参数
                .reset()  //重置所以沉浸式参数
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题
                .setOnKeyboardListener(new OnKeyboardListener() {    //软键盘监听回调
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

                    }
                })
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)  //单独指定软键盘模式
                .init();  //必须调用方可沉浸式
    }

    /**
     * This runs once, on the first profile response, after it has set perIs, which chooses the
     * second tab. The tabs are not rebuilt by later responses.
     */
    private void initViewPager() {
        // Tab order is the order of the addFragment calls: 0 is dynamics, 1 is performance
        // experience or archives, and 2 is qualifications. The refresh and load-more handlers
        // depend on indexes 0 and 1.
        adapter = new Adapter_Page(getSupportFragmentManager());
        dynamicFragment = new DynamicFragment();
        adapter.addFragment(dynamicFragment, "动态");
        if (perIs == 1) {
            // Created with the userId, artisteId and myFlag of this moment. Later responses update
            // it through setData2.
            performanceExperienceFragment = PerformanceExperienceFragment.newInstance(userId, artisteId, myFlag);
            adapter.addFragment(performanceExperienceFragment, "演出经历");
        } else {
            adapter.addFragment(new ArchivesFragment(), "档案");
        }
        adapter.addFragment(new QualificationsFragment(), "资质");
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);

        // With three pages, an offscreen limit of 3 keeps all tabs alive once created, so
        // switching tabs does not rebuild their views.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Archive tab, added for company profiles. On every resume it fetches apiAuthRecord for the
     * static userId and fills the artist or company section according to the static perIs.
     */
    public static class ArchivesFragment extends Fragment {

        Unbinder unbinder;
        @BindView(R.id.editArchives)
        CardView editArchives;

        @BindView(R.id.textSchool)
        TextView textSchool;
        @BindView(R.id.textSigningCompany)
        TextView textSigningCompany;
        @BindView(R.id.textTrainingInstitutions)
        TextView textTrainingInstitutions;
        @BindView(R.id.textNativePlace)
        TextView textNativePlace;
        @BindView(R.id.textWidth)
        TextView textWidth;
        @BindView(R.id.textHeight)
        TextView textHeight;
        @BindView(R.id.textBWH)
        TextView textBWH;
        @BindView(R.id.perLinear)
        LinearLayout perLinear;
        @BindView(R.id.textCreateTime)
        TextView textCreateTime;
        @BindView(R.id.textAddress)
        TextView textAddress;
        @BindView(R.id.textWebsite)
        TextView textWebsite;
        @BindView(R.id.perCompany)
        LinearLayout perCompany;


        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_archives, container, false);
            // The unbinder is kept so onDestroyView can release the bound views.
            unbinder = ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            setData();
        }

        private void setData() {
            // getActivity is used for preferences and the presenter, so this must run while the
            // fragment is attached, which onResume guarantees.
            SharedPreferences preferences = getActivity().getSharedPreferences("user", MODE_PRIVATE);
            UserPresenter userPresenter = new UserPresenter(getActivity());
            Map<String, Object> params = new HashMap<>();
            params.put("access_token", preferences.getString("access_token", ""));
            params.put("id", userId);
            userPresenter.apiAuthRecord(params, new MainUser.IView() {
                @Override
                public void SuccessFul(int flag, Object o) {
                    String result = (String) o;
                    // The edit card follows the owner flag the activity read. This runs before the
                    // code check, so it updates even when the response code is not 0.
                    if (myFlag == 0) {
                        editArchives.setVisibility(View.GONE);
                    } else {
                        editArchives.setVisibility(View.VISIBLE);
                    }
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    if (jsonObject.getInteger("code") == 0) {
                        // Only one of the two sections is visible, chosen by the profile kind.
                        if (perIs == 1) {
                            perLinear.setVisibility(View.VISIBLE);
                            perCompany.setVisibility(View.GONE);
                        } else {
                            perLinear.setVisibility(View.GONE);
                            perCompany.setVisibility(View.VISIBLE);
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (perIs == 1) {
                            textSchool.setText("毕业院校:" + data.getString("graduatedFromGraduate"));
                            textSigningCompany.setText("签约公司:" + data.getString("signingCompany"));
                            textTrainingInstitutions.setText("培训机构:" + data.getString("trainingInstitutions"));
                            textNativePlace.setText("籍贯:" + data.getString("nativePlace"));
                            textHeight.setText("身高:" + data.getString("height") + "cm");
                            textWidth.setText("体重:" + data.getString("weight") + "kg");
                            textBWH.setText("三围:" + data.getString("BWH"));
                        } else {
                            textCreateTime.setText("成立日期:" + data.getString("establishTime"));
                            textAddress.setText("所在地:" + data.getString("address"));
                            final String url = data.getString("website");
                            // The label in front of the URL is five characters long, so both spans
                            // start at index 5 and cover only the URL. For a URL "abc" the text is
                            // 8 characters, and the spans cover 5 to 8.
                            SpannableStringBuilder spannableString = new SpannableStringBuilder("公司官网：" + url);

                            ForegroundColorSpan span0 = new ForegroundColorSpan(Color.BLUE);//需要设置的颜色
                            spannableString.setSpan(span0, 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色替换

                            // The ClickableSpan receives taps only because this movement method is
                            // set.
                            textWebsite.setMovementMethod(LinkMovementMethod.getInstance());
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    Log.e("onClick", "公司官网");

                                    // A tap opens WebActivity with the website value as weburl,
                                    // exactly as the server sent it.
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    Log.e("weburl", "weburlweburl" + url);
                                    intent.putExtra("weburl", url);
                                    intent.putExtra("titlename", "公司官网");
                                    startActivity(intent);

                                }
                            }, 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//点击事件的设置

                            textWebsite.setText(spannableString);
                        }

                    }
                }

                @Override
                public void Failed(String flag) {
                    Log.e(TAG, flag);
                }
            });

        }


        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Unbinding here releases the views of a destroyed fragment view, because a pager
            // fragment can outlive its view.
            unbinder.unbind();
        }

        @OnClick(R.id.editArchives)
        public void onViewClicked() {
            Intent intent;
            // Same routing as the activity's edit dialog: the profile editor is chosen by the
            // static perIs.
            if (perIs == 1) {
                intent = new Intent(getActivity(), PersonActivity.class);
                intent.putExtra("perIs", perIs);
            } else {
                intent = new Intent(getActivity(), CompaniesActivity.class);
                intent.putExtra("perIs", 2);
            }
            startActivity(intent);
        }


    }

    /**
     * Qualification tab for both profile kinds. On every resume it fetches the list for the static
     * userId and refills the list that its adapter shares.
     */
    public static class QualificationsFragment extends Fragment {

        Unbinder unbinder;
        @BindView(R.id.editArchives)
        CardView editArchives;

        @BindView(R.id.qualificationsListView)
        DayStatisticeListView qualificationsListView;

        /**
         * The adapter holds this same list object, so it is cleared and refilled in place, and
         * notifyDataSetChanged is enough to redraw.
         */
        private ArrayList<QualificationsBean> list = new ArrayList<>();
        private QualificationsAdapter adapter;

        PtrClassicFrameLayout ptrClassicFrameLayout;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_qualifications, container, false);
            ptrClassicFrameLayout = view.findViewById(R.id.ptrClassicFrameLayout);
            unbinder = ButterKnife.bind(this, view);
            // initView runs after binding because it sets the adapter on the bound list view.
            initView();
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            initData();
        }

        private void initData() {
            SharedPreferences preferences = getActivity().getSharedPreferences("user", MODE_PRIVATE);
            // A local presenter is used here, separate from the activity's static userPresenter.
            UserPresenter userPresenter = new UserPresenter(getActivity());
            Map<String, Object> params = new HashMap<>();
            params.put("access_token", preferences.getString("access_token", ""));
            params.put("id", userId);
            params.put("userId", preferences.getString("userId", ""));
            userPresenter.apiAuthCertificationqualification(params, new MainUser.IView() {
                @Override
                public void SuccessFul(int flag, Object o) {
                    String result = (String) o;

                    // The edit card is owner-only and is updated before the code check.
                    if (myFlag == 0) {
                        editArchives.setVisibility(View.GONE);
                    } else {
                        editArchives.setVisibility(View.VISIBLE);
                    }
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    if (jsonObject.getInteger("code") == 0) {
                        // The list is cleared before refilling, so repeated resumes do not
                        // duplicate rows.
                        list.clear();
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (perIs == 1) {
                            JSONObject identification = data.getJSONObject("identification");
                            Log.e("netWork", "homeidhomeid" + identification.getString("id"));
                            // On every artist fetch, the identification record's id is written
                            // under "homeid" in the app's shared preferences.
                            SharedPreferenceUtil.put(MyApp.getInstance(), "homeid", identification.getString("id"));

                            // ID-card images are listed only when the viewer owns the profile, and
                            // each only when its key is present. Both rows carry the
                            // identification state. For an owner with both sides uploaded and two
                            // certifications, the list holds four rows: front, back, then the two
                            // certifications.
                            if (userId.equals(preferences.getString("userId", ""))) {
                                if (identification.getString("frontIdentification") != null) {
                                    QualificationsBean qualificationsBean = new QualificationsBean();
                                    qualificationsBean.setState(identification.getInteger("identityAuthenticatedState"));
                                    qualificationsBean.setName("身份证正面");
                                    qualificationsBean.setPic(identification.getString("frontIdentification"));
                                    list.add(qualificationsBean);
                                }

                                if (identification.getString("backIdentification") != null) {
                                    QualificationsBean qualificationsBean = new QualificationsBean();
                                    qualificationsBean.setState(identification.getInteger("identityAuthenticatedState"));
                                    qualificationsBean.setName("身份证反面");
                                    qualificationsBean.setPic(identification.getString("backIdentification"));
                                    list.add(qualificationsBean);
                                }
                            }
                            // Certification rows are listed for every viewer, each carrying its
                            // own status, name and picture key.
                            if (data.getJSONArray("certificationQualificationList") != null && data.getJSONArray("certificationQualificationList").size() > 0) {
                                JSONArray jsonArray = data.getJSONArray("certificationQualificationList");
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    QualificationsBean qualificationsBean = new QualificationsBean();
                                    qualificationsBean.setState(jsonObject1.getInteger("status"));
                                    qualificationsBean.setName(jsonObject1.getString("name"));
                                    qualificationsBean.setPic(jsonObject1.getString("picture"));
                                    list.add(qualificationsBean);
                                }
                            }
                        } else {
                            JSONObject businessLicence = data.getJSONObject("businessLicence");

                            // The business licence row appears only for the owner and only when
                            // its key is present. It carries the company authentication state.
                            if (TextUtils.equals(userId, preferences.getString("userId", ""))) {
                                if (businessLicence.getString("businessLicence") != null) {
                                    QualificationsBean qualificationsBean = new QualificationsBean();
                                    qualificationsBean.setState(businessLicence.getInteger("companyAuthenticatedState"));
                                    qualificationsBean.setName("营业执照");
                                    qualificationsBean.setPic(businessLicence.getString("businessLicence"));
                                    list.add(qualificationsBean);
                                }

                            }
                            if (data.getJSONArray("certificationQualificationList") != null && data.getJSONArray("certificationQualificationList").size() > 0) {
                                JSONArray jsonArray = data.getJSONArray("certificationQualificationList");
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    QualificationsBean qualificationsBean = new QualificationsBean();
                                    qualificationsBean.setState(jsonObject1.getInteger("status"));
                                    qualificationsBean.setName(jsonObject1.getString("name"));
                                    qualificationsBean.setPic(jsonObject1.getString("picture"));
                                    list.add(qualificationsBean);
                                }
                            }
                        }
                        // This is reached only for a code of 0. Failures and other codes leave the
                        // previous rows on screen.
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void Failed(String flag) {

                }
            });

        }


        public void initView() {
            // The adapter wraps the fragment's own list, so the refills in initData appear without
            // creating a new adapter.
            adapter = new QualificationsAdapter(getActivity(), list);
            qualificationsListView.setAdapter(adapter);
        }


        @Override
        public void onDestroyView() {
            super.onDestroyView();
            unbinder.unbind();
        }

        @OnClick(R.id.editArchives)
        public void onViewClicked() {
            // The edit card opens CertificationActivity for both profile kinds.
            startActivity(new Intent(getActivity(), CertificationActivity.class));
        }
    }

    /**
     * Shows each QualificationsBean as an image with a status badge. Rows are read straight from
     * the list the fragment passes in, and getItem and getItemId are not used for this.
     */
    public static class QualificationsAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<QualificationsBean> list;

        public QualificationsAdapter(Context context, ArrayList<QualificationsBean> list) {
            this.context = context;
            this.list = list;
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (view == null) {
                viewHolder = new ViewHolder();
                // New row views are inflated only when there is no recycled view, and the holder
                // is stored in the tag for reuse.
                view = LayoutInflater.from(context).inflate(R.layout.item_qualifications, null);
                viewHolder.textName = view.findViewById(R.id.textName);
                viewHolder.textState = view.findViewById(R.id.textState);
                viewHolder.imageView = view.findViewById(R.id.image);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            QualificationsBean qualificationsBean = list.get(i);
            // State 1 hides the badge. State 2 shows the review-failed badge on the red background
            // with white text. State 0 shows the under-review badge on the black background with
            // text colour #FFFED483.
            if (qualificationsBean.getState() == 1) {
                viewHolder.textState.setVisibility(View.GONE);
            } else if (qualificationsBean.getState() == 2) {
                viewHolder.textState.setVisibility(View.VISIBLE);
                viewHolder.textState.setText("审核失败");
                viewHolder.textState.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_red_rightbotton));
                viewHolder.textState.setTextColor(Color.parseColor("#FFFFFFFF"));

            } else if (qualificationsBean.getState() == 0) {
                viewHolder.textState.setVisibility(View.VISIBLE);
                viewHolder.textState.setText("审核中");
                viewHolder.textState.setBackground(context.getResources().getDrawable(R.drawable.btn_bg_black_rightbotton));
                viewHolder.textState.setTextColor(Color.parseColor("#FFFED483"));
            }


            // The name is set and then hidden, so a row shows only the image and the badge.
            viewHolder.textName.setText(qualificationsBean.getName());
            viewHolder.textName.setVisibility(View.GONE);
            // Picture keys are stored without the prefix, so the storage prefix is added here
            // before Glide loads the image.
            Glide.with(context).load("https://evmeza.oss-cn-beijing.aliyuncs.com/" + qualificationsBean.getPic()).into(viewHolder.imageView);
            return view;
        }

        class ViewHolder {
            TextView textName;
            TextView textState;
            ImageView imageView;
        }
    }

    /**
     * Dynamics tab. It loads pages of the viewed user's dynamics into a flat list in which the
     * first item of each day carries a date header. The activity's refresh and load-more handlers
     * change page and list and call setData again.
     */
    public static class DynamicFragment extends Fragment {

        Unbinder unbinder;
        @BindView(R.id.dynamicListView)
        DayStatisticeListView dynamicListView;
        private DynamicAdapter dynamicAdapter;
        @BindView(R.id.sendDynamic)
        CardView sendDynamic;
        // This page's own dynamics and page, apart from another profile page open above or below.
        private ArrayList<DynamicBean.DataBean.DynamicsBean> list = new ArrayList<>();
        /**
         * Page numbers start at 1. The activity's refresh sets page back to 1, and load-more adds
         * one.
         */
        private int page = 1;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
            unbinder = ButterKnife.bind(this,view);
            // initView must follow binding because it sets the adapter on the bound list view.
            initView();
            return view;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The data is fetched in onCreate rather than onResume, so it loads once when the
            // fragment is created. After that only the activity's refresh and load-more handlers
            // call setData.
            setData();
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        public void setData() {
            UserPresenter userPresenter = new UserPresenter(getActivity());
            SharedPreferences preferences = getActivity().getSharedPreferences("user", MODE_PRIVATE);
            Map<String, Object> params = new HashMap<>();
            params.put("access_token", preferences.getString("access_token", ""));
            params.put("id", userId);
            params.put("page", page);
            // 20 dynamics per page.
            params.put("limit", 20);
            userPresenter.apiAuthDynamic(params, new MainUser.IView() {
                @Override
                public void SuccessFul(int flag, Object o) {
                    // The post button is owner-only and follows the static myFlag.
                    if (myFlag == 0) {
                        sendDynamic.setVisibility(View.GONE);
                    } else {
                        sendDynamic.setVisibility(View.VISIBLE);
                    }
                    DynamicBean dynamicBean = (DynamicBean) o;
                    // The response is a list of day groups, each with a date and its dynamics.
                    // Each group is flattened into list, and the results are appended, so clearing
                    // is the refresh handler's job.
                    if (dynamicBean.getData() != null && dynamicBean.getData().size() > 0) {
                        for (int i = 0; i < dynamicBean.getData().size(); i++) {
                            DynamicBean.DataBean dataBean = dynamicBean.getData().get(i);

                            for (int j = 0; j < dataBean.getDynamics().size(); j++) {
                                // Only the first dynamic in each day group is marked as a date row
                                // and given the group's date. For a group with three dynamics, the
                                // first shows the date header and the other two do not.
                                if (j == 0) {
                                    DynamicBean.DataBean.DynamicsBean dynamicsBean = dataBean.getDynamics().get(0);
                                    dynamicsBean.setDate(true);
                                    dynamicsBean.setDate(dataBean.getDate());
                                    list.add(dynamicsBean);
                                } else {

                                    list.add(dataBean.getDynamics().get(j));
                                }
                            }

                        }
                        dynamicAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page moves page back one, so the next load-more asks for the
                        // same page again. After pages 1 and 2 and an empty page 3, page returns
                        // to 2, and the next load-more asks for 3 again.
                        page--;
                    }

                }

                @Override
                public void Failed(String flag) {

                }
            });
        }

        public void initView() {
            // The adapter shares this fragment's list, so the appends in setData appear after
            // notifyDataSetChanged.
            dynamicAdapter = new DynamicAdapter(getActivity(), list, getActivity());
            dynamicListView.setAdapter(dynamicAdapter);
        }

        /**
         * Builds a DynamicFragment with "status" and "isReason" in its arguments. The activity's
         * pager constructs its DynamicFragment directly instead.
         */
        public static DynamicFragment newInstance(String name, boolean isShowReason) {
            Bundle bundle = new Bundle();
            bundle.putString("status", name);
            bundle.putBoolean("isReason", isShowReason);
            DynamicFragment dynamicfragment = new DynamicFragment();
            dynamicfragment.setArguments(bundle);
            Log.e("TAG", "接收数据" + name);
            return dynamicfragment;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            unbinder.unbind();
        }



        @OnClick(R.id.sendDynamic)
        public void onViewClicked() {
            startActivity(new Intent(getActivity(), ReleaseDynamicsActivity.class));
        }


    }

    /**
     * Draws each flattened dynamic as an optional date header, a time, a title and a grid of its
     * video and photos.
     */
    public static class DynamicAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<DynamicBean.DataBean.DynamicsBean> list;
        private Activity activity;

        public DynamicAdapter(Context context, ArrayList<DynamicBean.DataBean.DynamicsBean> list, Activity activity) {
            this.context = context;
            this.list = list;
            this.activity = activity;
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (view == null) {


                view = LayoutInflater.from(context).inflate(R.layout.item_dynamic, null);
                // The holder constructor does nothing with the view. The text views are assigned
                // just below, and the grid is looked up in refresh.
                viewHolder = new ViewHolder(view);


                viewHolder.textYear = view.findViewById(R.id.textYear);
                viewHolder.textWeekAndDays = view.findViewById(R.id.textWeekAndDays);
                viewHolder.textName = view.findViewById(R.id.textName);
                view.setTag(viewHolder);
            } else {

                viewHolder = (ViewHolder) view.getTag();
            }
            DynamicBean.DataBean.DynamicsBean dynamicsBean = list.get(i);
            // Only rows marked as the first of a day show the date, and the others hide the
            // header, which also clears any header left on a recycled view.
            if (dynamicsBean.isDate()) {
                viewHolder.textYear.setVisibility(View.VISIBLE);
                viewHolder.textYear.setText(dynamicsBean.getDate());
            } else {
                viewHolder.textYear.setVisibility(View.GONE);
            }
            viewHolder.textWeekAndDays.setText(dynamicsBean.getPreciseTime());
            viewHolder.textName.setText(dynamicsBean.getTitle());
            // The grid items are rebuilt on every bind: the video first when its key is non-empty,
            // then each photo in order. A video, when there is one, is therefore always item 0,
            // which NineDiagramAdapter relies on for its index shift.
            ArrayList<VideoBean> videoBeans = new ArrayList<>();

            if (dynamicsBean.getVideo() != null && !dynamicsBean.getVideo().equals("")) {
                videoBeans.add(new VideoBean(dynamicsBean.getVideoIndex(), dynamicsBean.getVideo(), true));
            }

            for (int j = 0; j < dynamicsBean.getPhotos().size(); j++) {
                videoBeans.add(new VideoBean(dynamicsBean.getPhotos().get(j), "", false));
            }
            // The grid is refreshed on every bind, recycled or not, so a reused row never shows
            // another dynamic's media.
            viewHolder.refresh(view, videoBeans);

            return view;

        }


        class ViewHolder {
            TextView textYear;
            TextView textWeekAndDays;
            TextView textName;
            ArrayList<VideoBean> listPics = new ArrayList<>();

            private NineDiagramAdapter adapter;

            private MyGridView gridView;


            public ViewHolder(View view) {

            }

            /**
             * A new NineDiagramAdapter is made on each bind because its constructor adds the
             * storage prefix to paths and builds the photo list only once. The VideoBeans passed
             * in are new on every bind, so each bean gets the prefix once.
             */
            public void refresh(View convertView, ArrayList<VideoBean> pics) {
                listPics.clear();
                listPics.addAll(pics);
                gridView = convertView.findViewById(R.id.dynamicGridView);
                adapter = new NineDiagramAdapter(context, listPics, activity);
                gridView.setAdapter(adapter);

            }
        }
    }

    /**
     * Grid of a dynamic's media. A video item opens StartVideoActity, and a photo opens
     * ImagePreviewActivity on a list of the dynamic's photos only.
     */
    public static class NineDiagramAdapter extends BaseAdapter {
        private Context context;
        private Activity activity;
        private ArrayList<VideoBean> list;
        /**
         * Holds the same bean objects as list, and getView loads the thumbnails from it.
         */
        private ArrayList<VideoBean> lists = new ArrayList<>();
        /**
         * Full photo URLs without the video, in grid order. This is the list the image preview
         * pages through.
         */
        private ArrayList<String> imageList = new ArrayList<>();


        /**
         * Set once a video item has been drawn, and then used to shift photo positions down by one
         * when opening the preview.
         */
        private boolean ispos = false;

        public NineDiagramAdapter(Context context, ArrayList<VideoBean> list, Activity activity) {
            this.context = context;
            this.activity = activity;
            this.list = list;
            for (int i = 0; i < list.size(); i++) {
                VideoBean videoBean = list.get(i);
                // The storage prefix is added to the beans passed in, so the caller's list also
                // sees the full URLs.
                videoBean.setPath("https://evmeza.oss-cn-beijing.aliyuncs.com/" + videoBean.getPath());
                lists.add(videoBean);
                if (!videoBean.isB()) {
                    imageList.add(videoBean.getPath());
                }

            }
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
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_ninediagram, null);
                viewHolder.imageView = view.findViewById(R.id.image);
                viewHolder.imgStartVideo = view.findViewById(R.id.imgStartVideo);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Every thumbnail, video cover included, is loaded with CornersTransform(10).
            RequestOptions options = new RequestOptions().transform(new CornersTransform(10));
            Glide.with(context).load(lists.get(position).getPath()).apply(options).into(viewHolder.imageView);
            // The play overlay shows only on the video item and is hidden on photos, which also
            // resets recycled views.
            if (list.get(position).isB()) {
                viewHolder.imgStartVideo.setVisibility(View.VISIBLE);
                ispos = true;
            } else {
                viewHolder.imgStartVideo.setVisibility(View.GONE);
            }


            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a video at 0 and photos at 1 to 3, tapping position 2 opens the preview
                    // at index 1 of imageList, which is that same photo.
                    int isB = 0;
                    if (list.get(position).isB()) {
                        Intent intent = new Intent(context, StartVideoActity.class);
                        // The video key is prefixed here because the constructor prefixed only the
                        // cover path. The cover path already has the prefix.
                        intent.putExtra("videoPath", "https://evmeza.oss-cn-beijing.aliyuncs.com/" + list.get(position).getVideoPath());
                        intent.putExtra("path", list.get(position).getPath());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ImagePreviewActivity.class);
                        intent.putStringArrayListExtra("imageList", imageList);
                        // the video cover is not part of imageList, so shift the index past it
                        if (ispos) {
                            isB = position - 1;
                        } else {
                            isB = position;
                        }
                        intent.putExtra("start_item_position", isB);
                        intent.putExtra("start_item_image_position", isB);
                        context.startActivity(intent);
                    }
                }
            });
            return view;
        }

        class ViewHolder {
            ImageView imageView;
            ImageView imgStartVideo;
        }
    }

    /**
     * Shows each announcement's name on a button, styled as selected or not by the bean's
     * isaBoolean flag.
     */
    public static class AnnouncementListAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<AnnouncementListBean.DataBean> list;

        public AnnouncementListAdapter(Context context, ArrayList<AnnouncementListBean.DataBean> list) {
            this.context = context;
            this.list = list;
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
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_announcementlist, null);
                viewHolder.btnAn = convertView.findViewById(R.id.btnAn);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            AnnouncementListBean.DataBean dataBean = list.get(position);
            viewHolder.btnAn.setText(dataBean.getAnnouncementName());
            // Both branches set background and text colour, so a recycled view never keeps the
            // other state's style.
            if (dataBean.isaBoolean()) {
                viewHolder.btnAn.setBackground(context.getResources().getDrawable(R.drawable.btn_sex_true));
                viewHolder.btnAn.setTextColor(context.getResources().getColor(R.color.but_release));
            } else {
                viewHolder.btnAn.setBackground(context.getResources().getDrawable(R.drawable.btn_sex_false));
                viewHolder.btnAn.setTextColor(context.getResources().getColor(R.color.grey_color3));
            }
            return convertView;
        }

        class ViewHolder {
            TextView btnAn;
        }
    }

    /**
     * Invitation dialog listing announcements. A confirm with a selection opens InterviewActivity.
     */
    private void initListDialog2(ArrayList<AnnouncementListBean.DataBean> list) {
        reasonDialog = new ListDialog(PersonalHomePageActivity.this, R.style.dialog, "您要邀请TA到下面的通告吗?", new ListDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Confirming with no announcement selected shows a toast and returns without
                    // dismissing, so the dialog stays open for a choice.
                    if (reasonDialog.getAnnouncementId().equals("")) {
                        Toast.makeText(getApplicationContext(), "请选择通告", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    AnnouncementListBean.DataBean mDataBean = reasonDialog.getmDataBean();

                    Intent intent = new Intent(PersonalHomePageActivity.this, InterviewActivity.class);
                    startActivity(intent);


                    Log.e("mDataBean", "mDataBean" + mDataBean.getAnnouncementName());
                }
                dialog.dismiss();
            }
        }, list).setTitle("邀请面试");

        reasonDialog.show();
    }

    private void initListDialog(ArrayList<AnnouncementListBean.DataBean> list) {
        // Booking dialog. A confirm with a selection sends the artist id and the chosen
        // announcement id to apiAppointmentConfirm.
        reasonDialog = new ListDialog(PersonalHomePageActivity.this, R.style.dialog, "您要预约TA到下面的通告吗?", new ListDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Confirming with no announcement selected shows a toast and returns without
                    // dismissing, so the user can still pick one.
                    if (reasonDialog.getAnnouncementId().equals("")) {
                        Toast.makeText(getApplicationContext(), "请选择通告", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    UserPresenter userPresenter = new UserPresenter(PersonalHomePageActivity.this);
                    Map<String, Object> params = new HashMap<>();
                    SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                    params.put("access_token", preferences.getString("access_token", ""));
                    params.put("artisteId", artisteId);
                    params.put("announcementId", reasonDialog.getAnnouncementId());

                    userPresenter.apiAppointmentConfirm(params, new MainUser.IView() {
                        @Override
                        public void SuccessFul(int flag, Object o) {
                            Toast.makeText(PersonalHomePageActivity.this, "预约成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void Failed(String flag) {
                            Toast.makeText(PersonalHomePageActivity.this, flag, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // The dialog is dismissed as soon as the request has been sent, and the outcome
                // arrives later as a toast.
                dialog.dismiss();
            }
        }, list).setTitle("预约通告");

        reasonDialog.show();
    }

    /**
     * Prompt dialog whose confirm action depends on mError: 1 starts the login flow, 2 opens the
     * announcement-release screen, and 3 opens user authentication with the stored "mark" as its
     * type.
     */
    private void initDialog(String content, int mError) {

        new CommomDialog(this, R.style.dialog, content, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    switch (mError) {
                        case 1:
                            ExitLogin.exitLogin(PersonalHomePageActivity.this, "需要登录并认证后发布通告才能预约TA，要去注册(登录)吗？");

                            break;
                        case 2:
                            startActivity(new Intent(PersonalHomePageActivity.this, InitReleasActivity.class));
                            break;
                        case 3:
                            SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                            Intent intent = new Intent(PersonalHomePageActivity.this, UserAuthenticationActivity.class);
                            intent.putExtra("type", preferences.getInt("mark", 0));
                            startActivity(intent);
                            break;
                    }

                    // Only the confirm path dismisses the dialog here.
                    dialog.dismiss();

                }
            }
        }).setTitle("温馨提示").show();
    }

    private void initListener() {
        // Booking asks apiAppointment for the announcements the artist can be booked into. On
        // success the booking dialog lists them, and known failure messages lead to the matching
        // prompt.
        butBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserPresenter userPresenter = new UserPresenter(PersonalHomePageActivity.this);
                Map<String, Object> params = new HashMap<>();
                SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                params.put("access_token", preferences.getString("access_token", ""));
                // userId here is the viewed profile's id, not the viewer's.
                params.put("userId", userId);

                userPresenter.apiAppointment(params, new MainUser.IView() {
                    @Override
                    public void SuccessFul(int flag, Object o) {
                        AnnouncementListBean announcementListBean = (AnnouncementListBean) o;
                        initListDialog((ArrayList<AnnouncementListBean.DataBean>) announcementListBean.getData());


                    }

                    @Override
                    public void Failed(String flag) {
                        // Failure messages are matched by their exact text. The
                        // unverified-identity message, for example, is shown reworded with mode 3,
                        // which leads to authentication. Any message not listed becomes a plain
                        // toast.
                        if (flag.equals("需要登录并认证后发布通告才能预约TA，要去注册(登录)吗？")) {
                            initDialog(flag, 1);
                        } else if (flag.equals("需要认证并发布通告后才能预约TA，要去认证吗？")) {
                            initDialog(flag, 3);
                        } else if (flag.equals("身份认证不通过")) {
                            initDialog("身份认证不通过,请点击确认重新认证", 3);
                        } else if (flag.equals("没有可预约的活动")) {
                            initDialog("您当前没有可预约的活动,点击确定前去发布", 2);
                        } else {
                            Toast.makeText(PersonalHomePageActivity.this, flag, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The tab position is stored so the refresh and load-more handlers act only on the
                // visible tab.
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refreshing dynamics clears the list and restarts at page 1 before fetching.
                if (index == 0) {
                    // The null check covers a refresh before the first profile response, when the
                    // pager has not been built yet.
                    if (dynamicFragment != null) {
                        dynamicFragment.list.clear();
                        dynamicFragment.page = 1;
                        dynamicFragment.setData();
                    }
                }

                if (index == 1) {
                    if (performanceExperienceFragment != null) {
                        // Tab 1 is asked to reload with 100, the value used on refresh, while
                        // load-more passes 200.
                        performanceExperienceFragment.setData(userId,artisteId,myFlag,100);
                    }
                }


                // finishRefresh runs right after the requests start, so the spinner stops without
                // waiting for the network. Tab 2 has no refresh action.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (index == 0) {
                    if (dynamicFragment != null) {
                        // Load-more advances the page. If that page is empty, DynamicFragment
                        // steps it back.
                        dynamicFragment.page = dynamicFragment.page + 1;
                        dynamicFragment.setData();

                    }
                }

                if (index == 1) {
                    // On the second tab the fragment pages itself: 200 asks it for its next page.
                    if (performanceExperienceFragment != null) {
                        performanceExperienceFragment.setData(userId,artisteId,myFlag,200);
                    }
                }

                // As with refresh, the load-more spinner stops at once. Tab 2 has no load-more
                // action.
                refreshlayout.finishLoadmore();
            }
        });

        results = 0;
        // Looks up the platform's status_bar_height dimension. If it is missing, results stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            results = getResources().getDimensionPixelSize(resourceId);
        }
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.e("verticalOffset", "verticalOffset" + verticalOffset);
                // The header counts as collapsed once the scroll offset reaches dp2px(150) minus
                // the toolbar height, the status-bar height and 20 px. At density 3 with a 168 px
                // toolbar and a 72 px status bar, that is 450 − 168 − 72 − 20 = 190 px.
                if (Math.abs(verticalOffset) >= DensityUtil.dp2px(150) - toolbar.getHeight() - results - 20) {
                    if (iswhite) {
                        // The dark status-bar font is applied only where ImmersionBar reports
                        // support for it. Otherwise the flags stay unchanged and the check repeats
                        // on the next offset.
                        if (ImmersionBar.isSupportStatusBarDarkFont()) {
                            mImmersionBar.statusBarDarkFont(true).init();
                            isblack = true;
                            iswhite = false;
                        }
                    }
                    // When collapsed, the title bar with avatar and name appears, the toolbar
                    // scrim turns white, and the back icon switches to the dark one.
                    buttonBarLayout.setVisibility(View.VISIBLE);
                    collapsingToolbar.setContentScrimResource(R.color.white);
                    ivBack.setBackgroundResource(R.mipmap.back_black);
                    Log.e("verticalOffset", "变黑" + verticalOffset);
                } else {
                    // When expanded, the font is switched back only if the collapsed branch had
                    // switched it, and the scrim, title bar and back icon go back to their
                    // transparent look.
                    if (isblack) {
                        mImmersionBar.statusBarDarkFont(false).init();
                        isblack = false;
                        iswhite = true;
                    }
                    buttonBarLayout.setVisibility(View.INVISIBLE);
                    collapsingToolbar.setContentScrimResource(R.color.transparent);
                    ivBack.setBackgroundResource(R.mipmap.img_back);
                    Log.e("verticalOffset", "变白" + verticalOffset + ","+(DensityUtil.dp2px(500) - toolbar.getHeight() - results)+ "," + toolbar.getHeight() + "," + results);

                }
            }
        });
    }

    /**
     * Spreads TabLayout's tab views evenly by reading its private mTabStrip field through
     * reflection, so it depends on that field existing in the support library in use.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The dip margins are converted with the system display metrics. On a density-2 screen,
        // leftDip 10 gives 20 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Each tab gets width 0 and weight 1, so all tabs share the strip equally, with the
            // given margins and no padding.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI so the share SDK can finish its platform callbacks
        // when control returns from the other app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void share() {
        ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // The custom copy-link button reports no SHARE_MEDIA, so it is recognised by its
                // keyword, which matches the one given to addButton.
                if (share_media == null) {

                    if (snsPlatform.mKeyword.equals("复制链接")) {
                        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clipboard gets linkUrl from the last profile response, so a share
                        // before any response copies whatever value linkUrl holds.
                        manager.setText(linkUrl);
                        Toast.makeText(activity, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
                    }

                } else {

                    // The thumbnail defaults to the app icon and is replaced by the full avatar
                    // URL when there is an avatar key.
                    UMImage thumb = new UMImage(activity, R.mipmap.icon);
                    if (!TextUtils.isEmpty(avatar)) {
                        thumb = new UMImage(activity, "https://evmeza.oss-cn-beijing.aliyuncs.com/" + avatar);
                    }
                    // Platform shares send a web card built from linkUrl, titled with the stage
                    // name and a resume suffix, with shareListener reporting the result.
                    UMWeb web = new UMWeb(linkUrl);
                    web.setTitle(stageName + "-简历");//标题
                    web.setThumb(thumb);  //缩略图
                    web.setDescription("您有一份简历请查收！");//描述
                    new ShareAction(activity)
                            .setPlatform(share_media)
                            .withMedia(web)
                            .setCallback(shareListener).withText("").share();

                }
            }
        };

        // The share board lists five platforms plus the copy-link button, and every tap goes to
        // shareBoardlistener.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).addButton("复制链接", "复制链接", "umeng_socialize_share_web", "umeng_socialize_share_web")
                .setShareboardclickCallback(shareBoardlistener)
                .open();


    }

    //分享
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享成功！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The share callbacks only show toasts, and the error case also logs the throwable's
            // message.
            Log.e("tt", "tt" + t.getMessage());
            Toast.makeText(activity, "分享失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享取消了！", Toast.LENGTH_SHORT).show();
        }
    };


    @OnClick({R.id.linearCollection, R.id.linearShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearCollection:
                Map<String, Object> params = new HashMap<>();
                UserPresenter userPresenter = new UserPresenter(this);

                SharedPreferences preferences = this.getSharedPreferences("user", MODE_PRIVATE);
                // isCollection picks the request: when it is true a cancel is sent, otherwise a
                // collect. The icon and isCollection change only in the success callbacks.
                if (isCollection) {
                    //已收藏

                    if (params.size() != 0) {
                        params.clear();
                    }
                    params.put("access_token", preferences.getString("access_token", ""));
                    params.put("userId", preferences.getString("userId", ""));
                    // The cancel request needs only the viewer and the target user.
                    params.put("targetUserId", userId);

                    userPresenter.apiCancelCollect(params, new MainUser.IView() {
                        @Override
                        public void SuccessFul(int flag, Object o) {
                            CodeBean codeBean = (CodeBean) o;
                            isCollection = false;
                            imageCollection.setImageResource(R.mipmap.img_collection);
                            textCollection.setText("收藏");
                        }

                        @Override
                        public void Failed(String flag) {
                            Log.e(TAG, "Failed: " + flag);
                        }
                    });
                } else {
                    if (params.size() != 0) {
                        params.clear();
                    }
                    params.put("access_token", preferences.getString("access_token", ""));
                    params.put("userId", preferences.getString("userId", ""));
                    params.put("targetUserId", userId);
                    // Collecting also sends targetArtisteId, which stays empty unless an artist
                    // profile has loaded.
                    params.put("targetArtisteId", targetArtisteId);
                    userPresenter.apiCollect(params, new MainUser.IView() {
                        @Override
                        public void SuccessFul(int flag, Object o) {
                            CodeBean codeBean = (CodeBean) o;
                            isCollection = true;
                            imageCollection.setImageResource(R.mipmap.img_collectionok);
                            textCollection.setText("已收藏");
                        }

                        @Override
                        public void Failed(String flag) {


                            // Failure "12081" shows a message that unverified users cannot
                            // collect. Every failure is logged.
                            if (flag.equals("12081")) {
                                Toast.makeText(PersonalHomePageActivity.this, "未通过认证的用户不能进行收藏操作", Toast.LENGTH_SHORT).show();
                            }

                            Log.e(TAG, "Failed: " + flag);
                        }
                    });
                }

                break;
            case R.id.linearShare:

                share();


                break;
        }
    }

    /**
     * Pager adapter that holds the fragments and titles it is given, in the order of the
     * addFragment calls.
     */
    class Adapter_Page extends FragmentPagerAdapter {

        /**
         * The two lists grow together in addFragment, so a page's fragment and title share the
         * same index.
         */
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter_Page(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int index) {
            // The same fragment instance is returned for each index, which is why the activity can
            // keep references to its tabs and call them directly.
            return mFragments.get(index);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return mFragmentTitles.get(index);
        }
    }

}
