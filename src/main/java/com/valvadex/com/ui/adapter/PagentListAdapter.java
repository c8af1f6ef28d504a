/*
 * Shows a list of PagentBean.Data entries, one row per entry with an avatar, a nickname and
 * several action buttons, and BaseRecAdapter drives it through onCreateHolder and onHolder.
 * onHolder styles the status button from getAstatus (1 versus anything else) and wires every
 * button. Three of them open an activity with the entry's user token, edit opens a user page,
 * delete asks for confirmation and then posts user/CancelAccount, and the status button posts
 * agent/agentuserStatus with the toggled value. Both network actions show a wait dialog and close
 * it on either outcome. On success they post RefreshPagent(1) on the default EventBus rather than
 * changing the adapter's own list.
 */
package com.valvadex.com.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseRecAdapter;
import com.valvadex.com.base.BaseRecViewHolder;
import com.valvadex.com.eventbus.RefreshPagent;
import com.valvadex.com.model.PagentBean;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.activity.LiveHomeUserActivity;
import com.valvadex.com.ui.activity.MyPhotoActivity;
import com.valvadex.com.ui.activity.MyVideoActivity;
import com.valvadex.com.ui.activity.MyWallActivity;
import com.valvadex.com.ui.dialog.PublicDialog;
import com.valvadex.com.ui.dialog.WaitDialogUtils;
import com.valvadex.com.ui.utils.MyGlide;
import com.valvadex.com.ui.utils.ToastUtil;
import com.valvadex.com.utils.LanguageUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PagentListAdapter extends BaseRecAdapter<PagentBean.Data, PagentListAdapter.ViewHolder> {
    String status;

    /**
     * The list and activity are handed to BaseRecAdapter; activity is the context used below for
     * Glide, dialogs, requests and starting screens.
     */
    public PagentListAdapter(Activity activity, List<PagentBean.Data> list, String status) {
        super(list, activity);
        this.status = status;
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Each holder wraps the view that getViewByRes returns for the item_pagentlist layout.
        return new ViewHolder(getViewByRes(R.layout.item_pagentlist));
    }

    @Override
    public void onHolder(PagentListAdapter.ViewHolder holder, PagentBean.Data item, int position) {
        holder.item_pagentlist_tv_name.setText(item.getNickname());
        MyGlide.GlideImageNoSize(activity, item.getAvatar(), holder.img);
        // An astatus of 1 hides delete and styles the status button red; any other value, such as
        // 0 or 2, shows delete and styles it gray. Both branches set every attribute, so a
        // recycled row never keeps the previous item's look.
        if (item.getAstatus() == 1) {
            holder.item_pagentlist_tv_delete.setVisibility(View.GONE);
            holder.item_pagentlist_tv_changestatus.setBackgroundResource(R.drawable.goodaddress_red_bg);
            holder.item_pagentlist_tv_changestatus.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            holder.item_pagentlist_tv_delete.setVisibility(View.VISIBLE);
            holder.item_pagentlist_tv_changestatus.setBackgroundResource(R.drawable.goodaddress_gray_bg);
            holder.item_pagentlist_tv_changestatus.setTextColor(activity.getResources().getColor(R.color.gray));
        }
        // A new listener is attached on every bind and replaces the one left from the row's
        // previous item, so clicks always act on the item currently shown.
        holder.item_pagentlist_tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PublicDialog.publicDialogVoid(activity, LanguageUtil.getString(R.string.pagent_del_title), LanguageUtil.getString(R.string.pagent_del_content), LanguageUtil.getString(R.string.app_cancel),LanguageUtil.getString(R.string.app_confirm), new PublicDialog.OnPublicListener() {
                    @Override
                    public void onClickConfirm(boolean confirm) {
                        // When confirm is false nothing is sent.
                        if (confirm) {
                            WaitDialogUtils.showDialog(activity, 1);
                            ReaderParams params = new ReaderParams(activity);
                            // The account is identified by the entry's user token, and checkagent
                            // is always sent as 1.
                            params.putExtraParams("token", item.getUser_token());
                            params.putExtraParams("checkagent", 1);
                            HttpUtils.getInstance().sendRequestRequestParams(activity, "user/CancelAccount", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                                @Override
                                public void onErrorResponse(String ex) {
                                    // On error the wait dialog is closed, but no message is shown
                                    // and no refresh event is posted, unlike the status toggle,
                                    // which toasts the error.
                                    WaitDialogUtils.dismissDialog();
                                }

                                @Override
                                public void onResponse(String response) {
                                    WaitDialogUtils.dismissDialog();
                                    // The adapter's list is left untouched here; the
                                    // RefreshPagent(1) event is the only signal of success.
                                    EventBus.getDefault().post(new RefreshPagent(1));
                                }
                            });
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                });
            }
        });
        // The label uses pagent_off while astatus is 1 and pagent_on otherwise, matching the red
        // and gray styling set above.
        holder.item_pagentlist_tv_changestatus.setText(item.getAstatus() == 1 ? LanguageUtil.getString(R.string.pagent_off) : LanguageUtil.getString(R.string.pagent_on));
        holder.item_pagentlist_tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video, wall and photo screens each receive only the entry's user token,
                // under the key "token".
                Intent intent = new Intent(activity, MyVideoActivity.class);
                intent.putExtra("token", item.getUser_token());
                activity.startActivity(intent);
            }
        });
        holder.item_pagentlist_tv_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MyWallActivity.class);
                intent.putExtra("token", item.getUser_token());
                activity.startActivity(intent);
            }
        });
        holder.item_pagentlist_tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MyPhotoActivity.class);
                intent.putExtra("token", item.getUser_token());
                activity.startActivity(intent);
            }
        });
        holder.item_pagentlist_tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the three token-only screens, this one also gets the uid, and isBlindDate
                // is 1 for every row.
                Intent intent = new Intent(activity, LiveHomeUserActivity.class);
                intent.putExtra("uid", item.getUid());
                intent.putExtra("token", item.getUser_token());
                intent.putExtra("isBlindDate", 1);
                activity.startActivity(intent);
            }
        });
        holder.item_pagentlist_tv_changestatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No confirmation is asked here, unlike delete, so a tap sends the request at
                // once.
                WaitDialogUtils.showDialog(activity, 1);
                ReaderParams params = new ReaderParams(activity);
                // Worked case: astatus 1 sends 2, and any other value, such as 2 or 0, sends 1.
                // The item is not changed here, so the value sent depends on astatus as it was
                // last bound.
                params.putExtraParams("status", item.getAstatus() == 1 ? 2 : 1);
                // The target user is named by uid under copyuid, whereas delete identifies the
                // account by user token.
                params.putExtraParams("copyuid", item.getUid());
                HttpUtils.getInstance().sendRequestRequestParams(activity, "agent/agentuserStatus", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String ex) {
                        WaitDialogUtils.dismissDialog();
                        // The error string from HttpUtils is shown to the user exactly as
                        // received.
                        ToastUtil.show(ex);
                    }

                    @Override
                    public void onResponse(String response) {
                        WaitDialogUtils.dismissDialog();
                        EventBus.getDefault().post(new RefreshPagent(1));
                    }
                });
            }
        });
    }

    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.item_pagentlist_tv_name)
        TextView item_pagentlist_tv_name;
        @BindView(R.id.item_pagentlist_tv_edit)
        TextView item_pagentlist_tv_edit;
        @BindView(R.id.item_pagentlist_tv_delete)
        TextView item_pagentlist_tv_delete;
        @BindView(R.id.item_pagentlist_tv_changestatus)
        TextView item_pagentlist_tv_changestatus;
        @BindView(R.id.item_pagentlist_tv_video)
        TextView item_pagentlist_tv_video;//填写视频
        @BindView(R.id.item_pagentlist_tv_photo)
        TextView item_pagentlist_tv_photo;//填写照片
        @BindView(R.id.item_pagentlist_tv_wall)
        TextView item_pagentlist_tv_wall;//电子围墙

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
