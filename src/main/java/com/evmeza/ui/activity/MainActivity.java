/*
 * Main screen hosting a bottom navigation bar with four content fragments and a center add button.
 * Tapping the center slot opens a bottom sheet with two publish options. Each option is gated by
 * login, profile and certification flags read from the "user" SharedPreferences, and a failed
 * check shows a confirm dialog whose type picks the screen to open. The back key needs two presses
 * within two seconds to exit. The activity registers with EventBus when created and unregisters
 * when destroyed.
 */
package com.evmeza.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.event.HideFragmentEvent;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.ui.activity.announcement.InitReleasActivity;
import com.evmeza.ui.activity.companies.CompaniesActivity;
import com.evmeza.ui.activity.person.PersonActivity;
import com.evmeza.ui.activity.person.UserAuthenticationActivity;
import com.evmeza.ui.activity.pwd.PwdActivity;
import com.evmeza.ui.fragment.announcement.AnnouncementFragment;
import com.evmeza.ui.fragment.artist.ArtistFragment;
import com.evmeza.ui.fragment.dynamic.DynamicFragment;
import com.evmeza.ui.fragment.my.MyFragment;
import com.evmeza.ui.fragment.my.releasedynamics.ReleaseDynamicsActivity;
import com.evmeza.view.ButtomDialogView;
import com.evmeza.view.CommomDialog;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivtiy {

    private EasyNavigationBar navigationBar;
    private int isshowPos = 0;
    /**
     * tab选项卡
     */
    private String[] tabText = {"艺人", "通告", "", "动态", "我的"};
    /**
     * 默认图标
     */
    private int[] normalIcon = {R.mipmap.icon_yr_n, R.mipmap.icon_tg_n, R.mipmap.icon_fb_n, R.mipmap.icon_dt_n, R.mipmap.icon_wd_n};
    /**
     * 选中图标
     */
    private int[] selectIcon = {R.mipmap.icon_yr_y, R.mipmap.icon_tg_y, R.mipmap.icon_fb_y, R.mipmap.icon_dt_y, R.mipmap.icon_wd_y};

    /**
     * 四个页面Fragment
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initCreate() {
        // Registered first and unregistered in onDestroy. messageEventBus is this class's
        // @Subscribe method, which EventBus requires of a registered subscriber.
        EventBus.getDefault().register(this);
        // Must run before the navigation bar chain below, because it assigns navigationBar.
        initView();

        //初始化四个页面
        fragments.add(new ArtistFragment());
        fragments.add(new AnnouncementFragment());
        fragments.add(new DynamicFragment());
        fragments.add(new MyFragment());

        //初始化底部导航栏
        navigationBar
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .normalTextColor(Color.parseColor("#999999"))
                .selectTextColor(Color.parseColor("#000000"))
                .navigationBackground(Color.parseColor("#FFFFFF"))
                .scaleType(ImageView.ScaleType.FIT_XY)
                .iconSize(24)
                .tabTextSize(10)
                .tabTextTop(2)
                .fragmentManager(getSupportFragmentManager())
                .anim(null)
                .canScroll(false)
                .addLayoutRule(0)
                .addLayoutHeight(49)
                .addAlignBottom(true)
                .addAsFragment(false)
                //1：中间添加按钮
                .mode(1)
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        Log.e("onTabClickEvent", "" + position);
                        // Index 2 is the center add slot, so tapping it opens the publish sheet;
                        // every tap position is logged first.
                        if (position == 2){
                            initDlalog();
                        }
                        return false;
                    }
                })
                .build();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press is handled; auto-repeat events from holding back fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the toast.
     */
    private long mExitTime;

    public void exit() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A second press at 11500
        // ms differs by 1500, which is not over 2000, so the activity finishes and the process
        // exits. A press at 12500 ms would instead show the toast again and restart the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        navigationBar = findViewById(R.id.navigationBar);
    }

    /**
     * Builds the bottom sheet from my_popuwod. Both options, tgk for a notice and dtk for a
     * dynamic post, run the same checks in the same order and differ only in the screen opened
     * when all checks pass.
     */
    private void initDlalog() {
        View view = View.inflate(MainActivity.this, R.layout.my_popuwod, null);
        ButtomDialogView buttomDialogView = new ButtomDialogView(MainActivity.this, view, true, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        //通告
        view.findViewById(R.id.tgk).setOnClickListener(v -> {
            // Checks stop at the first failure: no access_token gives a login dialog (type 0);
            // editFlag 0 gives a profile dialog (type 2); identityFlag 0 or 2 gives a
            // certification dialog (type 1). Any other identityFlag, such as 1, lets the release
            // screen open, and the sheet is dismissed on every path.
            SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
            if (preferences.getString("access_token", null) == null) {
                initDialog("用户未登陆,点击确定进行登陆", 0);
                buttomDialogView.dismiss();
                return;
            }
            if (preferences.getInt("editFlag", 0) == 0) {
                initDialog("用户未完善资料,点击确定完善资料", 2);
                buttomDialogView.dismiss();
                return;
            }
            // identityFlag picks the wording, 0 for not yet certified and 2 for rejected, and mark
            // picks the subject, 0 for the user and anything else for the company. Example:
            // identityFlag 2 with mark 1 shows the company-rejected message.
            if (preferences.getInt("identityFlag", 0) == 0 || preferences.getInt("identityFlag", 0) == 2) {
                if (preferences.getInt("identityFlag", 0) == 0) {
                    if (preferences.getInt("mark", 0) == 0) {
                        initDialog("用户未认证,点击确定进行认证", 1);
                    } else {
                        initDialog("公司未认证,点击确定进行认证", 1);
                    }
                } else {
                    if (preferences.getInt("mark", 0) == 0) {
                        initDialog("用户认证不通过,点击确定进行认证", 1);
                    } else {
                        initDialog("公司认证不通过,点击确定进行认证", 1);
                    }
                }
                buttomDialogView.dismiss();
                return;
            }
            startActivity(new Intent(MainActivity.this, InitReleasActivity.class));
            buttomDialogView.dismiss();
        });
        //动态
        view.findViewById(R.id.dtk).setOnClickListener(v -> {
            // Same gate as the notice option above; on success it opens ReleaseDynamicsActivity.
            SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
            if (preferences.getString("access_token", null) == null) {
                initDialog("用户未登陆,点击确定进行登陆", 0);
                buttomDialogView.dismiss();
                return;
            }
            if (preferences.getInt("editFlag", 0) == 0) {
                initDialog("用户未完善资料,点击确定完善资料", 2);
                buttomDialogView.dismiss();
                return;
            }
            if (preferences.getInt("identityFlag", 0) == 0 || preferences.getInt("identityFlag", 0) == 2) {
                if (preferences.getInt("identityFlag", 0) == 0) {
                    if (preferences.getInt("mark", 0) == 0) {
                        initDialog("用户未认证,点击确定进行认证", 1);
                    } else {
                        initDialog("公司未认证,点击确定进行认证", 1);
                    }
                } else {
                    if (preferences.getInt("mark", 0) == 0) {
                        initDialog("用户认证不通过,点击确定进行认证", 1);
                    } else {
                        initDialog("公司认证不通过,点击确定进行认证", 1);
                    }
                }
                buttomDialogView.dismiss();
                return;
            }
            startActivity(new Intent(MainActivity.this, ReleaseDynamicsActivity.class));
            buttomDialogView.dismiss();
        });
        buttomDialogView.show();
    }

    /**
     * @param msg  提示内容
     * @param type 0前往登录 1前往认证 2完善资料
     */
    private void initDialog(String msg, final int type) {
        // The listener acts only on confirm; on cancel it neither navigates nor dismisses the
        // dialog itself.
        CommomDialog commomDialog = new CommomDialog(MainActivity.this, R.style.dialog, msg, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    switch (type) {
                        case 0:

                            Intent intent = new Intent(MainActivity.this, PwdActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            // mark is read again at click time and sent as the "type" extra, so
                            // the certification screen gets 0 for a user account and the stored
                            // value otherwise.
                            SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
                            Intent intent1 = new Intent(MainActivity.this, UserAuthenticationActivity.class);
                            intent1.putExtra("type", preferences.getInt("mark", 0));
                            startActivity(intent1);
                            break;
                        case 2:
                            SharedPreferences preferences1 = getSharedPreferences("user", MODE_PRIVATE);
                            // Profile completion goes to PersonActivity for mark 0 and to
                            // CompaniesActivity for any other mark.
                            if (preferences1.getInt("mark", 0) == 0) {
                                startActivity(new Intent(MainActivity.this, PersonActivity.class));
                            } else {
                                startActivity(new Intent(MainActivity.this, CompaniesActivity.class));
                            }
                            break;
                    }
                    // Dismissed after navigating for types 0 to 2, and also for any other type,
                    // which starts nothing.
                    dialog.dismiss();

                }
            }
        }).setTitle("温馨提示");
        commomDialog.show();
    }

    //在主线程中调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(HideFragmentEvent event) {


    }
}
