/*
 * Acts as a landing page for JPush notifications: it reads the JSON payload from the intent
 * extras, parses it into a JPushBean, starts the screen matching the bean's type, then closes
 * itself. initCreate calls initView, which does all the routing. startOrderDetails and startJump
 * build the intents for order details and activity details, while the other cases build their
 * intents inline. No presenter is bound.
 */
package com.evmeza.ui.activity;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.jpushbean.JPushBean;
import com.evmeza.contract.homeaclist.HomeAcPresenter;
import com.evmeza.ui.activity.announcement.MyAcDetailsActivity;
import com.evmeza.ui.activity.announcement.NoticeDetailsActivity;
import com.evmeza.ui.activity.message.InvitationActivity;
import com.evmeza.ui.activity.myorder.orderdetails.OrderdetailsActivity;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.ui.activity.pwd.PwdActivity;

public class BootPageActivity extends BaseActivtiy {

    /**
     * Used only by cases 5 and 12; the helper methods build their own local Intent instead.
     */
    private Intent intent;
    @Override
    protected int bindLayout() {
        return R.layout.activity_boot_page;
    }

    @Override
    public HomeAcPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initCreate() {
        initView();
    }

    /**
     * 根据推送附带的类型跳转到对应页面
     */
    private void initView() {
        // Precondition: the launching intent carries extras holding the payload under the JPush
        // extra key. The string is logged, then parsed as JSON.
        String data = getIntent().getExtras().getString("cn.jpush.android.EXTRA");
        Log.e("BootPageActivity","接收到的："+data);
        JPushBean jPushBean = JSONObject.parseObject(data, JPushBean.class);
        // Routing by type: 0 opens PwdActivity; 1 to 4, 29 and 30 open PersonalHomePageActivity; 5
        // opens notice details and 12 the invitation screen, both with the id; 6 and 13 to 16 go
        // through startJump; 21 to 23 and 25 to 27 go through startOrderDetails; any other value
        // is only logged.
        switch (jPushBean.getType()){
            case 0:
                startActivity(new Intent(BootPageActivity.this,PwdActivity.class));
                break;
            case 1:
                startActivity(new Intent(BootPageActivity.this,PersonalHomePageActivity.class));
                break;
            case 2:
                startActivity(new Intent(BootPageActivity.this,PersonalHomePageActivity.class));
                break;
            case 3:
                startActivity(new Intent(BootPageActivity.this,PersonalHomePageActivity.class));
                break;
            case 4:
                startActivity(new Intent(BootPageActivity.this,PersonalHomePageActivity.class));
                break;
            case 5:
                intent = new Intent(BootPageActivity.this,NoticeDetailsActivity.class);
                intent.putExtra("id",jPushBean.getId());
                startActivity(intent);
                break;
            case 6:
                // Example: a payload with type 6 and id "a1" opens MyAcDetailsActivity with type
                // 10, state 1, id "a1" and showType 0. Types 13, 14, 15 and 16 differ only in
                // showType, which is 2, 1, 1 and 3.
                startJump(10,1,jPushBean.getId(),0);

                break;
            case 12:
                //跳转到邀请
                intent = new Intent(BootPageActivity.this,InvitationActivity.class);
                intent.putExtra("id",jPushBean.getId());
                startActivity(intent);
                break;
            case 13:
                startJump(10,1,jPushBean.getId(),2);
                break;
            case 14:
                startJump(10,1,jPushBean.getId(),1);
                break;
            case 15:
                startJump(10,1,jPushBean.getId(),1);
                break;
            case 16:
                startJump(10,1,jPushBean.getId(),3);
                break;
            case 21:
                startOrderDetails(jPushBean.getId());
                break;
            case 22:
                startOrderDetails(jPushBean.getId());
                break;
            case 23:
                startOrderDetails(jPushBean.getId());
                break;
            case 25:
                startOrderDetails(jPushBean.getId());
                break;
            case 26:
                startOrderDetails(jPushBean.getId());
                break;
            case 27:
                startOrderDetails(jPushBean.getId());
                break;
            case 29:
                startActivity(new Intent(BootPageActivity.this,PersonalHomePageActivity.class));
                break;
            case 30:
                startActivity(new Intent(BootPageActivity.this,PersonalHomePageActivity.class));
                break;
            default:
                Log.e("BootPageActivity","未指定跳转-->"+jPushBean.getType());
                break;
        }
        // Runs after every branch, the default included, so this page always closes after routing.
        // For an unmatched type, no new screen is opened from here.
        finish();



    }

    /**
     * Passes the pushed id to OrderdetailsActivity under the "announcementId" key rather than
     * "id", unlike the other cases in initView.
     */
    private void startOrderDetails(String data){
        Intent intent = new Intent(BootPageActivity.this,OrderdetailsActivity.class);
        intent.putExtra("announcementId",data);
        startActivity(intent);
    }

    /**
     * Every caller in initView passes type 10 and state 1; only id and showType vary with the push
     * type.
     */
    private void startJump(int type,int state,String id,int showType){
        Intent intent = new Intent(BootPageActivity.this,MyAcDetailsActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("state",state);
        intent.putExtra("id",id);
        intent.putExtra("showType",showType);
        startActivity(intent);
    }
}
