/*
 * Lets the user submit a feedback message. The submit click trims the text, refuses an empty
 * result with a toast, then sends the content with the access_token and userId from the "user"
 * preferences through the presenter. Success closes the page; failure shows the server's message
 * and keeps the text for another try.
 */
package com.evmeza.ui.activity.install.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 帮助与反馈：提交意见反馈
 */
public class HelpActivity extends BaseActivtiy<UserPresenter> {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.butSubmit)
    Button butSubmit;

    @Override
    protected int bindLayout() {
        return R.layout.activity_help;
    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("帮助与反馈");
    }

    @OnClick({R.id.imgBack, R.id.butSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.butSubmit:
                String content = editContent.getText().toString().trim();
                // Trimming first means input made only of spaces counts as empty, and no request
                // is sent.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(HelpActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
                Map<String, Object> map = new HashMap<>();
                map.put("access_token", sp.getString("access_token", ""));
                // The user id goes under the key "id" here, unlike the "userId" key used by the
                // announcement requests.
                map.put("id", sp.getString("userId", ""));
                map.put("content", content);
                // The request result comes back through this anonymous callback, not through the
                // activity itself.
                presenter.apiFeedback(map, new MainUser.IView() {
                    @Override
                    public void SuccessFul(int type, Object o) {
                        Toast.makeText(HelpActivity.this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                        // Closing the page on success returns the user to the screen that opened
                        // it, such as the contact page.
                        finish();
                    }

                    @Override
                    public void Failed(String msg) {
                        Toast.makeText(HelpActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }
}
