/*
 * The button sends the trimmed nickname with the base params to user/login, and the reply is
 * handled by BaseActivity's callback. initInfo reads the token field from the reply as a JSON
 * object and stores it under "token". It then drops MainHttpTask's stored pages and closes the
 * screen.
 */
package com.valvadex.com.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valvadex.com.R;
import com.valvadex.com.base.BaseActivity;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.MainHttpTask;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.utils.ToastUtil;
import com.valvadex.com.utils.ShareUitls;

/**
 * Stand-in for the sign-in service, which can't be had: signing in with a nickname makes a new
 * account on the API server, whose token the app then keeps.
 */
public class LoginActivity extends BaseActivity {
    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = ((EditText) findViewById(R.id.login_nickname)).getText().toString().trim();
                // A blank or all-space nickname shows the hint and sends nothing.
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.show(R.string.login_hint);
                    return;
                }
                ReaderParams params = new ReaderParams(activity);
                params.putExtraParams("nickname", nickname);
                // The reply goes to callback, which is inherited from BaseActivity.
                HttpUtils.getInstance().sendRequestRequestParams(activity, "user/login", params.generateParamsJson(), callback);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String result) {
        // The reply must be a JSON object whose token field holds a string.
        ShareUitls.putString(activity, "token", gson.fromJson(result, JsonObject.class).get("token").getAsString());
        // Clears pages stored for the previous account, such as "Mine", so the next ask fetches
        // them with the new token.
        MainHttpTask.getInstance().clean();
        finish();
    }
}
