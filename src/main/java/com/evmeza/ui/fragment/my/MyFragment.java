/*
 * Profile tab fragment that fills its header, counters and verification labels from the server
 * each time it resumes, as a personal or a company account. The profile callback sets isLogin,
 * types and editFlag, and the click handler reads them to choose between the login screen and the
 * target activity. A token flag of 0 in the response clears the "user" preferences and stops push.
 * Any other value writes the account kind and flags back into the same preferences.
 */
package com.evmeza.ui.fragment.my;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evmeza.R;
import com.evmeza.app.MyApp;
import com.evmeza.bean.user.PerMyInfoBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.ui.activity.announcement.AttestationActivity;
import com.evmeza.ui.activity.announcement.InvitationListActivity;
import com.evmeza.ui.activity.announcement.MyAcActivity;
import com.evmeza.ui.activity.announcement.MyCollectActivity;
import com.evmeza.ui.activity.announcement.MyDraftActivity;
import com.evmeza.ui.activity.announcement.PublishedListActivity;
import com.evmeza.ui.activity.announcement.WaitJionListActivity;
import com.evmeza.ui.activity.companies.CompaniesActivity;
import com.evmeza.ui.activity.install.InstallActivity;
import com.evmeza.ui.activity.myorder.personal_order.MyOrder;
import com.evmeza.ui.activity.mywallet.MyDdepositAcitivity;
import com.evmeza.ui.activity.mywallet.MyWalletActivity;
import com.evmeza.ui.activity.person.CertificationActivity;
import com.evmeza.ui.activity.person.PersonActivity;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.ui.activity.person.UserAuthenticationActivity;
import com.evmeza.ui.activity.pwd.PwdActivity;
import com.evmeza.utils.GlideUtil;

import java.util.HashMap;
import java.util.Map;

public class MyFragment extends Fragment {

    /**
     * Log tag used when the profile request fails.
     */
    private static final String TAG = "MyFragment";
    /**
     * Views below are bound by ButterKnife in onCreateView and released in onDestroyView, so they
     * must only be used while the view exists.
     */
    @BindView(R.id.hs_view)
    HorizontalScrollView hsView;
    @BindView(R.id.iv_info_df)
    ImageView ivInfoDf;
    @BindView(R.id.tv_RealName)
    TextView tvRealName;
    @BindView(R.id.tv_Occupation)
    TextView tvOccupation;
    @BindView(R.id.iv_userHead)
    ImageView ivUserHead;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.tv_now_login)
    TextView tvNowLogin;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_user_commissions_num)
    TextView tvUserCommissionsNum;
    @BindView(R.id.tv_user_deposit_num)
    TextView tvUserDepositNum;
    @BindView(R.id.tv_company_commissions_num)
    TextView tvCompanyCommissionsNum;
    @BindView(R.id.tv_company_deposit_num)
    TextView tvCompanyDepositNum;
    @BindView(R.id.tv_user_published_num)
    TextView tvUserPublishedNum;
    @BindView(R.id.tv_invitation_num)
    TextView tvInvitationNum;
    @BindView(R.id.tv_wait_join_num)
    TextView tvWaitJoinNum;
    @BindView(R.id.tv_company_published_num)
    TextView tvCompanyPublishedNum;
    @BindView(R.id.ll_user_published)
    LinearLayout llUserPublished;
    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;
    @BindView(R.id.ll_wait_join)
    LinearLayout llWaitJoin;
    @BindView(R.id.ll_user_commissions)
    LinearLayout llUserCommissions;
    @BindView(R.id.ll_user_deposit)
    LinearLayout llUserDeposit;
    @BindView(R.id.ll_company_published)
    LinearLayout llCompanyPublished;
    @BindView(R.id.ll_company_commissions)
    LinearLayout llCompanyCommissions;
    @BindView(R.id.ll_company_deposit)
    LinearLayout llCompanyDeposit;
    @BindView(R.id.ll_rz)
    LinearLayout llRz;
    @BindView(R.id.ll_sz)
    LinearLayout llSz;
    @BindView(R.id.ll_my_tg)
    LinearLayout llMyTg;
    @BindView(R.id.ll_my_cg)
    LinearLayout llMyCg;
    @BindView(R.id.ll_my_sc)
    LinearLayout llMySc;
    @BindView(R.id.ll_my_dd)
    LinearLayout llMyDd;
    @BindView(R.id.ll_my_qb)
    LinearLayout llMyQb;
    @BindView(R.id.rl_highlight)
    RelativeLayout rlHighlight;
    @BindView(R.id.rl_my_info)
    RelativeLayout rlMyInfo;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to drop the view bindings.
     */
    Unbinder unbinder;
    /**
     * Set to PERSONAL or COMPANY from the response's mark. It is sent as the "type" extra to the
     * authentication screens and saved as "mark".
     */
    private int types = 0;
    //个人
    public static final int PERSONAL = 0;
    //公司
    public static final int COMPANY = 1;
    /**
     * Copied from the profile response: 0 sends profile taps to the edit screen for the account
     * kind, and any other value opens the personal home page.
     */
    private int editFlag = 0;
    /**
     * Only assigned in the personal-account branch of the profile callback.
     */
    private int cerfFlag;
    private Integer myFlag = 0;
    /**
     * Stays false until a profile response with non-null data arrives; while false, every view in
     * the main click handler opens the login screen instead.
     */
    private boolean isLogin = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.my_fragment, container, false);
        // Binds both the @BindView fields and the @OnClick handlers to this inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        // The profile is requested on every resume, so coming back from login or edit screens
        // shows fresh data.
        super.onResume();
        //判断是否已经登录
        SharedPreferences sp = getActivity().getSharedPreferences("user", getActivity().MODE_PRIVATE);
        UserPresenter userPresenter = new UserPresenter(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", sp.getString("access_token", ""));
        map.put("userId", sp.getString("userId", ""));
        userPresenter.apiPerMyInfo(map, new MainUser.IView() {
            @Override
            public void SuccessFul(int code, Object object) {
                // The cast assumes the presenter delivers a PerMyInfoBean; any other type would
                // throw ClassCastException here.
                PerMyInfoBean bean = (PerMyInfoBean) object;
                // Non-null data is what marks the user as logged in; null data switches the screen
                // to the login prompt instead.
                if (bean.getData() != null) {
                    isLogin = true;
                    PerMyInfoBean.DataBean data = bean.getData();
                    tvUserName.setText(data.getName());
                    // A non-null avatar is a path appended to the image host and shown as a
                    // circle. Without one, the bundled default head is loaded with the same
                    // circular crop.
                    if (data.getAvatar() != null) {
                        GlideUtil.loadCircleImage(getActivity(), "https://images.example/" + data.getAvatar(), ivUserHead);
                    } else {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .circleCrop();
                        Glide.with(getActivity()).load(R.mipmap.default_head).apply(options).into(ivUserHead);
                    }
                    // A server background falls back to the local background image if loading
                    // fails. With no server background, the local image is loaded directly.
                    if (data.getRotationChart1() != null) {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .error(R.mipmap.my_background);
                        Glide.with(getActivity()).load("https://images.example/" + data.getRotationChart1()).apply(options).into(ivBackground);
                    } else {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.my_background);
                        Glide.with(getActivity()).load(R.mipmap.my_background).apply(options).into(ivBackground);
                    }
                    editFlag = data.getEditFlag();

                    // Only mark 1 means a personal account; any other value, including 0, takes
                    // the company branch.
                    if (bean.getData().getMark() == 1) {//个人
                        types = PERSONAL;
                        llUser.setVisibility(View.VISIBLE);
                        llCompany.setVisibility(View.GONE);
                        // Counters are matched by list position, not by any field: 0 published, 1
                        // invitations, 2 waiting to join, 3 commissions, 4 deposit. A list of four
                        // entries updates none of them, and entries past index 4 are ignored.
                        if (data.getCountList().size() >= 5) {
                            for (int i = 0; i < data.getCountList().size(); i++) {
                                PerMyInfoBean.DataBean.CountListBean countListBean = data.getCountList().get(i);
                                switch (i) {
                                    case 0:
                                        // Prefixing an empty string turns the count into text
                                        // before setText.
                                        tvUserPublishedNum.setText("" + countListBean.getNum());
                                        break;
                                    case 1:
                                        tvInvitationNum.setText("" + countListBean.getNum());
                                        break;
                                    case 2:
                                        tvWaitJoinNum.setText("" + countListBean.getNum());
                                        break;
                                    case 3:
                                        tvUserCommissionsNum.setText(countListBean.getNum());
                                        break;
                                    case 4:
                                        tvUserDepositNum.setText(countListBean.getNum());
                                        break;
                                }
                            }
                        }
                        // For personal accounts an identity flag of 1 shows the verified-name
                        // label; any other value shows the apply-for-verification label.
                        if (data.getIdentityFlag() == 1) {//是否实名认证: 1 是
                            tvRealName.setText("已实名");
                        } else {
                            tvRealName.setText("申请实名");
                        }
                        // Kept in a field as well as used for the label just below.
                        cerfFlag=data.getCerfFlag();
                        if (data.getCerfFlag() == 1) {//是否资质认证: 1 是
                            tvOccupation.setText("资质已认证");
                        } else {
                            tvOccupation.setText("资质认证");
                        }
                    } else {
                        // Company accounts hide the personal counters row and show the company row
                        // instead.
                        types = COMPANY;
                        llUser.setVisibility(View.GONE);
                        llCompany.setVisibility(View.VISIBLE);
                        // Company counters need at least three entries, again by position: 0
                        // published, 1 commissions, 2 deposit; a list of two entries leaves all
                        // three unchanged.
                        if (data.getCountList().size() >= 3) {
                            for (int i = 0; i < data.getCountList().size(); i++) {
                                PerMyInfoBean.DataBean.CountListBean countListBean = data.getCountList().get(i);
                                switch (i) {
                                    case 0:
                                        tvCompanyPublishedNum.setText("" + countListBean.getNum());
                                        break;
                                    case 1:
                                        tvCompanyCommissionsNum.setText(countListBean.getNum());
                                        break;
                                    case 2:
                                        tvCompanyDepositNum.setText(countListBean.getNum());
                                        break;
                                }
                            }
                        }
                        // Same identity flag as the personal branch, but the labels read as
                        // company verification.
                        if (data.getIdentityFlag() == 1) {//是否实名认证: 1 是
                            tvRealName.setText("公司已认证");
                        } else {
                            tvRealName.setText("公司认证");
                        }
                        if (data.getCerfFlag() == 1) {//是否资质认证: 1 是
                            tvOccupation.setText("资质已认证");
                        } else {
                            tvOccupation.setText("资质认证");
                        }
                    }
                    // With data present, the login prompt is hidden and the profile block shown,
                    // before the token check below runs.
                    tvNowLogin.setVisibility(View.GONE);
                    rlMyInfo.setVisibility(View.VISIBLE);
                    // A token flag of 0 wipes every entry in "user" synchronously with commit and
                    // stops JPush through the application context. The views still show this
                    // response's data and isLogin stays true until the next resume.
                    if (bean.getData().getTokenFlag() == 0) {//清除token
                        getActivity().getSharedPreferences("user", getActivity().MODE_PRIVATE).edit().clear().commit();
                        JPushInterface.stopPush(MyApp.getInstance().getApplicationContext());

                    } else {
                        // Otherwise the account kind, identity flag and edit flag are saved next
                        // to the token, using commit so the write finishes before the callback
                        // returns.
                        SharedPreferences.Editor edit = getActivity().getSharedPreferences("user", getActivity().MODE_PRIVATE).edit();
                        edit.putInt("mark", types);
                        edit.putInt("identityFlag", data.getIdentityFlag());
                        edit.putInt("editFlag", editFlag);
                        edit.commit();
                    }
                } else {
                    // Logged-out state: profile block hidden, login prompt shown, and the
                    // background reset to the bundled image.
                    isLogin = false;
                    tvNowLogin.setVisibility(View.VISIBLE);
                    rlMyInfo.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.mipmap.my_background).into(ivBackground);

                }
            }

            @Override
            public void Failed(String msg) {

                // A failed request is only logged; the views and isLogin keep whatever the
                // previous response set.
                Log.e(TAG, msg);
            }
        });
    }


    /**
     * Marks the four money counters selected, which TextView needs for marquee scrolling when the
     * layout enables it. It then loads launcher icons into the head view, and the second Glide
     * request into ivUserHead replaces the first.
     */
    private void initView() {

        tvUserDepositNum.setSelected(true);
        tvUserCommissionsNum.setSelected(true);
        tvCompanyDepositNum.setSelected(true);
        tvCompanyCommissionsNum.setSelected(true);
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(getActivity()).load(R.mipmap.ic_launcher).apply(options).into(ivUserHead);
        Glide.with(this).load(R.mipmap.ic_launcher_round).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserHead);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * A single handler for all listed views; the settings row is handled by its own method below.
     */
    @OnClick({R.id.iv_info_df, R.id.ll_user_published, R.id.ll_invitation, R.id.ll_wait_join, R.id.ll_user_commissions, R.id.ll_user_deposit, R.id.ll_company_published, R.id.ll_company_commissions, R.id.ll_company_deposit, R.id.rl_my_info, R.id.tv_RealName, R.id.tv_Occupation, R.id.tv_now_login,
            R.id.ll_rz,//认证信息
            R.id.ll_my_tg,//我的推广
            R.id.ll_my_cg,//我的草稿
            R.id.ll_my_sc,//我的收藏
            R.id.ll_my_dd,//我的订单
            R.id.ll_my_qb, //我的钱包
    })
    public void onViewClicked(View view) {
        // This check runs before the switch, so while not logged in every listed view, including
        // the counters and menu rows, opens PwdActivity.
        if (!isLogin) {
            startActivity(new Intent(getActivity(), PwdActivity.class));
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_my_info:
                // Same routing as the edit icon below: editFlag 0 opens PersonActivity or
                // CompaniesActivity by account kind, and anything else opens
                // PersonalHomePageActivity.
                if (editFlag == 0) {
                    if (types == PERSONAL) {
                        startActivity(new Intent(getActivity(), PersonActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), CompaniesActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), PersonalHomePageActivity.class));
                }
                break;
            case R.id.iv_info_df:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), PwdActivity.class));
                    return;
                }
                if (editFlag == 0) {
                    if (types == PERSONAL) {
                        startActivity(new Intent(getActivity(), PersonActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), CompaniesActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), PersonalHomePageActivity.class));
                }
                break;
            case R.id.tv_RealName://实名认证
                // The account kind goes along as "type" so the same authentication screen serves
                // personal and company accounts.
                intent = new Intent(getActivity(), UserAuthenticationActivity.class);
                intent.putExtra("type", types);
                startActivity(intent);
                break;
            case R.id.tv_Occupation://资质认证
                intent = new Intent(getActivity(), CertificationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_now_login:
                startActivity(new Intent(getActivity(), PwdActivity.class));
                break;
            case R.id.ll_my_tg:
                startActivity(new Intent(getActivity(), MyAcActivity.class));
                break;
            case R.id.ll_my_cg:
                startActivity(new Intent(getActivity(), MyDraftActivity.class));
                break;
            case R.id.ll_my_sc:
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.ll_my_dd:
                startActivity(new Intent(getActivity(), MyOrder.class));
                break;
            case R.id.ll_my_qb:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));

                break;
            case R.id.ll_rz:
                // Like the real-name label, this row forwards the account kind as the "type"
                // extra.
                intent = new Intent(getActivity(), AttestationActivity.class);
                intent.putExtra("type", types);
                startActivity(intent);
                break;
            case R.id.ll_user_published:
                startActivity(new Intent(getActivity(), PublishedListActivity.class));
                break;
            case R.id.ll_invitation:
                startActivity(new Intent(getActivity(), InvitationListActivity.class));
                break;
            case R.id.ll_wait_join:
                startActivity(new Intent(getActivity(), WaitJionListActivity.class));
                break;
            // Commission counters, for both account kinds, open the same order list as the orders
            // row, and deposit counters open the deposit screen.
            case R.id.ll_user_commissions:
                startActivity(new Intent(getActivity(), MyOrder.class));
                break;
            case R.id.ll_user_deposit:
                startActivity(new Intent(getActivity(), MyDdepositAcitivity.class));
                break;
            case R.id.ll_company_published:
                startActivity(new Intent(getActivity(), PublishedListActivity.class));
                break;
            case R.id.ll_company_commissions:
                startActivity(new Intent(getActivity(), MyOrder.class));
                break;
            case R.id.ll_company_deposit:
                startActivity(new Intent(getActivity(), MyDdepositAcitivity.class));
                break;
        }
    }

    @OnClick(R.id.ll_sz)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), InstallActivity.class));


    }
}
