/*
 * Shows one announcement's details and lets the current user sign up for it. On creation it reads
 * the announcement id from the intent extra "id" and sends two requests through the presenter. The
 * detail request reports back to this activity's own SuccessFul/Failed, while the sign-up check
 * uses its own callback to set up the sign-up button. When the details arrive, initView fills the
 * header and builds a two-tab pager from the nested NoticeInfoFragment and NoticePictureFragment,
 * each receiving the same data bean as a Parcelable argument. All three requests send the userId
 * and access_token saved in the "user" preferences.
 */
package com.evmeza.ui.activity.announcement;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.homeaclist.AnnouncementGetBean;
import com.evmeza.contract.OssUpload;
import com.evmeza.contract.homeaclist.HomeAcPresenter;
import com.evmeza.contract.homeaclist.MainHomeAc;
import com.evmeza.ui.fragment.announcement.AnnouncementFragment;
import com.evmeza.view.DayStatisticeViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通告详情: 活动信息和工作环境两个标签页, 可以报名时显示报名按钮
 */
public class NoticeDetailsActivity extends BaseActivtiy<HomeAcPresenter> implements MainHomeAc.IView<Object> {
    @BindView(R.id.butSignUpImmediately)
    Button butSignUpImmediately;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textDetailsName)
    TextView textDetailsName;
    @BindView(R.id.textEndTime)
    TextView textEndTime;
    @BindView(R.id.diatelyTabLayout)
    TabLayout diatelyTabLayout;
    @BindView(R.id.diatelyViewPager)
    DayStatisticeViewPager diatelyViewPager;

    /**
     * Tab titles and pager fragments are added in matching order, so index 0 is the details tab
     * and index 1 the picture tab.
     */
    private ArrayList<String> list_str = new ArrayList<>();
    private List<Fragment> list_fragment = new ArrayList<>();
    /**
     * 通告id, 详情、报名查询和报名都用它
     */
    private String announcementId;

    @Override
    public HomeAcPresenter bindPresenter() {
        return new HomeAcPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_notice_details;
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("通告详情");
        // Read before either request is sent, since both use it; a missing extra leaves it null.
        announcementId = getIntent().getStringExtra("id");
        initData();
        isCanSignUp();
    }

    /**
     * 获取通告详情
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        params.put("id", announcementId);
        // Missing preference values are sent as empty strings rather than left out.
        params.put("userId", sharedPreferences.getString("userId", ""));
        params.put("access_token", sharedPreferences.getString("access_token", ""));
        // Passing this as the callback routes the result to this activity's SuccessFul, which acts
        // only on mode ANNOUNCEMENTGET, or to Failed, which shows a toast.
        presenter.announcementGet(params, this);
    }

    /**
     * 查询当前用户能否报名, 能报名才显示报名按钮; 不能报名时按钮上写明原因
     */
    private void isCanSignUp() {
        Map<String, Object> params = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        params.put("announcementId", announcementId);
        params.put("userId", sharedPreferences.getString("userId", ""));
        params.put("access_token", sharedPreferences.getString("access_token", ""));
        // Uses its own callback, so this result never reaches the activity's SuccessFul/Failed;
        // both branches make the button visible and differ only in its text and whether it can be
        // pressed.
        presenter.apiIscansignup(params, new MainHomeAc.IView() {
            @Override
            public void SuccessFul(int code, Object data) {
                butSignUpImmediately.setText("立即报名");
                butSignUpImmediately.setEnabled(true);
                butSignUpImmediately.setVisibility(View.VISIBLE);
            }

            @Override
            public void Failed(String msg) {
                // The server's message becomes the button text, telling the user why signing up is
                // not possible.
                butSignUpImmediately.setText(msg);
                butSignUpImmediately.setEnabled(false);
                butSignUpImmediately.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 报名
     */
    private void signUp() {
        Map<String, Object> params = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        params.put("announcementId", announcementId);
        params.put("userId", sharedPreferences.getString("userId", ""));
        params.put("access_token", sharedPreferences.getString("access_token", ""));
        presenter.apiSignup(params, new MainHomeAc.IView() {
            @Override
            public void SuccessFul(int code, Object data) {
                Toast.makeText(NoticeDetailsActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
                // Disabling the button after success stops a second sign-up; on failure it stays
                // enabled so the user can retry.
                butSignUpImmediately.setText("已报名");
                butSignUpImmediately.setEnabled(false);
            }

            @Override
            public void Failed(String msg) {
                Toast.makeText(NoticeDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.butSignUpImmediately, R.id.imgBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.butSignUpImmediately:
                // Pressing the button sends the sign-up request directly, with no confirmation
                // step.
                signUp();
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }

    private void initView(AnnouncementGetBean.DataBean data) {
        // For example, activity "A", occupation "B" and number 5 give "A招募B5名".
        textDetailsName.setText(data.getActivityName() + "招募" + data.getOccupationName() + data.getActivityNumber() + "名");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Formatted as yyyy-MM-dd HH:mm in the device's default time zone.
        textEndTime.setText("报名截止时间: " + format.format(new Date(data.getActivityRegistrationDeadline())));

        // Clearing first keeps exactly two tabs if the detail result is delivered more than once.
        list_str.clear();
        list_fragment.clear();
        list_str.add("活动详情");
        list_str.add("工作环境");
        list_fragment.add(NoticeInfoFragment.newInstance(data));
        list_fragment.add(NoticePictureFragment.newInstance(data));
        AnnouncementFragment.TabFragmentPagerAdapter adapter =
                new AnnouncementFragment.TabFragmentPagerAdapter(getSupportFragmentManager(), list_fragment, list_str);
        diatelyViewPager.setAdapter(adapter);
        diatelyViewPager.setNoScroll(true);
        // With a limit equal to the tab count (2), both fragments stay created while the other tab
        // is shown.
        diatelyViewPager.setOffscreenPageLimit(list_str.size());
        diatelyTabLayout.setupWithViewPager(diatelyViewPager);
        // resetHeight is this pager's own method; it is called with index 0 for the first page and
        // again with each newly selected page index.
        diatelyViewPager.resetHeight(0);
        diatelyViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                diatelyViewPager.resetHeight(position);
            }
        });
    }

    @Override
    public void SuccessFul(int mode, Object object) {
        // Other modes are ignored; the cast expects the presenter to deliver an
        // AnnouncementGetBean for this mode.
        if (mode == MainHomeAc.ANNOUNCEMENTGET) {
            AnnouncementGetBean bean = (AnnouncementGetBean) object;
            initView(bean.getData());
        }
    }

    @Override
    public void Failed(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * 活动详情标签页
     */
    public static class NoticeInfoFragment extends Fragment {

        /**
         * Stores the bean in the fragment's arguments rather than in a field, so it is still there
         * when the framework recreates the fragment.
         */
        public static NoticeInfoFragment newInstance(AnnouncementGetBean.DataBean data) {
            Bundle args = new Bundle();
            args.putParcelable("data", data);
            NoticeInfoFragment fragment = new NoticeInfoFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_notice_details, container, false);
            // The fragment must be created through newInstance, which supplies this argument.
            AnnouncementGetBean.DataBean data = getArguments().getParcelable("data");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 报酬以分为单位, 15000 显示为 150.0元/天
            ((TextView) view.findViewById(R.id.textPay)).setText((Double.parseDouble(data.getActivityEmolument() + "")) / 100 + "元/天");
            String sex;
            // Sex code 1 shows 男, 2 shows 女, and any other value shows 男女不限.
            switch (data.getSex()) {
                case 1:
                    sex = "男";
                    break;
                case 2:
                    sex = "女";
                    break;
                default:
                    sex = "男女不限";
                    break;
            }
            ((TextView) view.findViewById(R.id.textSex)).setText(sex);
            ((TextView) view.findViewById(R.id.textActivityStartTime)).setText(format.format(new Date(data.getActivityStartTime())));
            ((TextView) view.findViewById(R.id.textActivityEndTime)).setText(format.format(new Date(data.getActivityEndTime())));
            ((TextView) view.findViewById(R.id.textAddress)).setText(data.getActivityAddress());
            ((TextView) view.findViewById(R.id.textJobRequirements)).setText(data.getActivityRequireDescription());
            ((TextView) view.findViewById(R.id.textJobContent)).setText(data.getActivityJobContent());
            ((TextView) view.findViewById(R.id.textCompany)).setText(data.getPublisherName());
            return view;
        }
    }

    /**
     * 工作环境标签页: 通告的图片, 按上传顺序排列
     */
    public static class NoticePictureFragment extends Fragment {

        /**
         * Same argument handling as NoticeInfoFragment.newInstance.
         */
        public static NoticePictureFragment newInstance(AnnouncementGetBean.DataBean data) {
            Bundle args = new Bundle();
            args.putParcelable("data", data);
            NoticePictureFragment fragment = new NoticePictureFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_notice_pictures, container, false);
            LinearLayout linearPictures = view.findViewById(R.id.linearPictures);
            AnnouncementGetBean.DataBean data = getArguments().getParcelable("data");
            // The nine picture fields are read in order, so images appear in the order of fields 1
            // to 9.
            String[] pictures = {data.getActivityPicture1(), data.getActivityPicture2(), data.getActivityPicture3(),
                    data.getActivityPicture4(), data.getActivityPicture5(), data.getActivityPicture6(),
                    data.getActivityPicture7(), data.getActivityPicture8(), data.getActivityPicture9()};
            // Converts dp to pixels: on a density-3.0 screen the height is 540 px and the margin
            // 30 px.
            int height = (int) (180 * getResources().getDisplayMetrics().density);
            int margin = (int) (10 * getResources().getDisplayMetrics().density);
            for (String picture : pictures) {
                // Null or empty slots are skipped, so gaps among the nine fields leave no blank
                // image.
                if (TextUtils.isEmpty(picture)) {
                    continue;
                }
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                params.bottomMargin = margin;
                linearPictures.addView(imageView, params);
                // The stored name is appended to the OssUpload.MAOMIAOOSS prefix to form the URL;
                // Glide.with(this) ties the load to this fragment's lifecycle.
                Glide.with(this).load(OssUpload.MAOMIAOOSS + picture).into(imageView);
            }
            return view;
        }
    }
}
