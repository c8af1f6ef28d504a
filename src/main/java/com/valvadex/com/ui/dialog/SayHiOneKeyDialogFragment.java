/*
 * Builds the greeting dialog in code: a RadioGroup of the bean's greetings followed by one
 * CheckBox per user, all in one vertical layout inside a ScrollView. On Send it reads the layout
 * back by position, collects the checked users' uids and the checked greeting's tag into a
 * SayhelloSendBean, and posts it as JSON to dazhaohu/send. A toast reports either success or the
 * error text. The order of the layout's children matters: child 0 is the RadioGroup and every
 * later child is a CheckBox.
 */
package com.valvadex.com.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.valvadex.com.R;
import com.valvadex.com.model.SayHelloBean;
import com.valvadex.com.model.SayhelloSendBean;
import com.valvadex.com.model.SayhiOnekeyBean;
import com.valvadex.com.model.UserInfoItem;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Sends one chosen greeting to every checked user at once. The first greeting and all users start
 * selected.
 */
public class SayHiOneKeyDialogFragment extends BaseDialogFragment {
    private SayhiOnekeyBean bean;

    public SayHiOneKeyDialogFragment() {
    }

    /**
     * Only this constructor sets bean, which onCreateDialog reads.
     */
    public SayHiOneKeyDialogFragment(FragmentActivity activity, SayhiOnekeyBean bean) {
        this.bean = bean;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        RadioGroup greetings = new RadioGroup(getActivity());
        for (int i = 0; i < bean.list.size(); i++) {
            RadioButton button = new RadioButton(getActivity());
            // A RadioGroup tracks its checked button by view id, so each button needs a unique id
            // for getCheckedRadioButtonId to identify the choice.
            button.setId(View.generateViewId());
            button.setText(bean.list.get(i).getContent());
            // The greeting object rides on the tag so Send can read back the chosen one.
            button.setTag(bean.list.get(i));
            greetings.addView(button);
            // Only index 0 starts checked. With an empty greeting list nothing is checked, and
            // Send then asks the user to choose.
            button.setChecked(i == 0);
        }
        layout.addView(greetings);
        for (UserInfoItem user : bean.users) {
            CheckBox box = new CheckBox(getActivity());
            box.setText(user.nickname);
            // Send casts this tag back to String, so uid has to be a String.
            box.setTag(user.uid);
            box.setChecked(true);
            layout.addView(box);
        }
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(layout);
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.sayhi_title).setView(scrollView)
                .setNegativeButton(R.string.app_cancel, null)
                .setPositiveButton(R.string.sayhi_send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SayhelloSendBean send = new SayhelloSendBean();
                        send.touids = new ArrayList<>();
                        // The loop starts at 1 to skip child 0, the RadioGroup. The cast holds
                        // only while nothing but CheckBoxes follows it in the layout.
                        for (int i = 1; i < layout.getChildCount(); i++) {
                            CheckBox box = (CheckBox) layout.getChildAt(i);
                            if (box.isChecked()) {
                                SayhelloSendBean.Touids touid = new SayhelloSendBean.Touids();
                                touid.uid = (String) box.getTag();
                                send.touids.add(touid);
                            }
                        }
                        // When nothing is checked the id is -1, and findViewById with a negative
                        // id returns null.
                        View checked = greetings.findViewById(greetings.getCheckedRadioButtonId());
                        // A missing greeting or an empty user set stops the send. Returning here
                        // still lets the button tap close the dialog.
                        if (checked == null || send.touids.isEmpty()) {
                            ToastUtil.show(R.string.sayhi_choose);
                            return;
                        }
                        send.content = (SayHelloBean) checked.getTag();
                        send(send);
                    }
                }).create();
    }

    private void send(SayhelloSendBean send) {
        ReaderParams params = new ReaderParams(getActivity());
        // The whole send bean goes as a single JSON string under content, next to the standard
        // request parameters.
        params.putExtraParams("content", HttpUtils.getGson().toJson(send));
        HttpUtils.getInstance().sendRequestRequestParams(getActivity(), "dazhaohu/send", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                ToastUtil.show(R.string.sayhi_sent);
            }

            @Override
            public void onErrorResponse(String ex) {
                // The error text is shown as it arrives.
                ToastUtil.show(ex);
            }
        });
    }
}
