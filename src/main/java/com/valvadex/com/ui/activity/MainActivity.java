/*
 * Hosts the app's main screen. It builds a bottom tab bar and its fragments from the stored switch
 * entries. On every resume and tab change it asks the server for settings, at most once per 3
 * seconds, and rebuilds the tabs in place when a saved site-type list or the switch entries
 * differ. During setup it also shows the update prompt or sign-in popup from a saved update
 * payload, then a chain of announcements that ends with the bind-phone dialog. On the first launch
 * that finds the stored flag unset, it opens the book, comic, audio or video the server names.
 * initTabUI creates fragmentArrayList and mainFragmentTabUtils, and refreshTabUI reuses both.
 */
package com.valvadex.com.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.google.gson.reflect.TypeToken;
import com.valvadex.com.R;
import com.valvadex.com.base.BWNApplication;
import com.valvadex.com.base.BaseActivity;
import com.valvadex.com.constant.Constant;
import com.valvadex.com.eventbus.RefreshMine;
import com.valvadex.com.eventbus.ToStore;
import com.valvadex.com.eventbus.WelfareCodeRefresh;
import com.valvadex.com.model.AnnouncementBean;
import com.valvadex.com.model.AppUpdate;
import com.valvadex.com.model.Audio;
import com.valvadex.com.model.BaseReadHistory;
import com.valvadex.com.model.Book;
import com.valvadex.com.model.Comic;
import com.valvadex.com.model.FirstOpenBean;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.MainHttpTask;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.audio.AudioSoundActivity;
import com.valvadex.com.ui.audio.manager.AudioManager;
import com.valvadex.com.ui.bwad.AdReadCachePool;
import com.valvadex.com.ui.dialog.AdDialogFragment;
import com.valvadex.com.ui.dialog.PublicDialog;
import com.valvadex.com.ui.dialog.TaskCenterSignDialogFragment;
import com.valvadex.com.ui.dialog.UpAppDialogFragment;
import com.valvadex.com.ui.dialog.ZToast;
import com.valvadex.com.ui.fragment.MineFragment;
import com.valvadex.com.ui.fragment.Public_live_fragment;
import com.valvadex.com.ui.fragment.Public_main_fragment;
import com.valvadex.com.ui.fragment.Public_market_fragment;
import com.valvadex.com.ui.fragment.Public_video_fragment;
import com.valvadex.com.ui.fragment.WelfareCenterFragment;
import com.valvadex.com.ui.push.PushBeanManager;
import com.valvadex.com.ui.read.manager.ChapterManager;
import com.valvadex.com.ui.utils.ColorsUtil;
import com.valvadex.com.ui.utils.ImageUtil;
import com.valvadex.com.ui.utils.MainFragmentTabUtils;
import com.valvadex.com.ui.utils.MyToash;
import com.valvadex.com.ui.utils.SelectorUtil;
import com.valvadex.com.ui.utils.StatusBarUtil;
import com.valvadex.com.ui.utils.SwitchInfoUtil;
import com.valvadex.com.ui.view.CustomScrollViewPager;
import com.valvadex.com.utils.AppIconUtils;
import com.valvadex.com.utils.CommonAppConfig;
import com.valvadex.com.utils.LanguageUtil;
import com.valvadex.com.utils.MyShareImageUtils;
import com.valvadex.com.utils.ObjectBoxUtils;
import com.valvadex.com.utils.OpeninstallCallback;
import com.valvadex.com.utils.RegularUtlis;
import com.valvadex.com.utils.ShareUitls;
import com.valvadex.com.utils.SystemUtil;
import com.valvadex.com.utils.UserUtils;
import com.valvadex.com.utils.cache.BitmapCache;
import com.taobao.sophix.SophixManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*****
 * 首页
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    /**
     * Static handle to the running instance. It is set in initView and cleared in finish, so it is
     * null before setup and after finish.
     */
    public static FragmentActivity staticActivity;
    @BindView(R.id.activity_main_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.activity_main_RadioGroup)
    RadioGroup activity_main_RadioGroup;
    /**
     * Up to five tab buttons in layout order. initRadioButton shows one per switch entry and hides
     * the rest, so entries past the fifth get no button.
     */
    @BindViews({R.id.activity_main_rb1, R.id.activity_main_rb2, R.id.activity_main_rb3, R.id.activity_main_rb4, R.id.activity_main_rb5}) List<RadioButton> mRadioButtons;
    @BindView(R.id.activity_main_FrameLayout)
    CustomScrollViewPager activity_main_FrameLayout;
    @BindView(R.id.wrlfare_invite_bg_img_layout)
    View wrlfare_invite_bg_img_layout;
    private MainFragmentTabUtils mainFragmentTabUtils;
    /**
     * Fragments in switch-entry order, one per entry of a known type. This same list object is
     * handed to MainFragmentTabUtils, so refreshTabUI edits it in place rather than replacing it.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Stays true until the first onRestart. That first restart therefore skips
     * mainFragmentTabUtils.onRestart, and only later restarts forward to it.
     */
    private boolean isFirstOpen = true;
    /**
     * Wall-clock milliseconds of the last settings request that refreshTab let through, used for
     * its 3-second throttle.
     */
    private long selectTime;
    private TaskCenterSignDialogFragment taskCenterSignDialogFragment;
    public Public_main_fragment shelfMainFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the launched flag and the launch time (in epoch
        // seconds) are already in place during the base class setup.
        CommonAppConfig.getInstance().setLaunched(true);//app 启动
        CommonAppConfig.getInstance().setLaunchTime(System.currentTimeMillis() / 1000);
        super.onCreate(savedInstanceState);
        // A stored value of 1 means an icon change is pending. After applying it, the value
        // becomes 2, so the change is not applied again on later launches; if the icon is already
        // changed, the value stays 1.
        if (ShareUitls.getInt(this, "ChangeApp", 0) == 1) {
            if (!AppIconUtils.isChane(this)) {
                ShareUitls.putInt(this, "ChangeApp", 2);
                AppIconUtils.change(this);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with setLaunched(true) in onCreate.
        CommonAppConfig.getInstance().setLaunched(false);
    }

    @Override
    public int initContentView() {
        hasTitleBar = true;
        isImmersive = true;
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Posting defers the push handling until the radio group is attached and the current setup
        // pass has finished. When no push manager is pending, the stored push data is cleared
        // instead.
        activity_main_RadioGroup.post(new Runnable() {
            @Override
            public void run() {
                if (PushBeanManager.getInstance().getPushManager() != null) {
                    PushBeanManager.getInstance().jumpActivity(activity);
                } else {
                    PushBeanManager.getInstance().clear();
                }
            }
        });
        // "Update" holds a saved update payload as JSON, and an empty string skips both dialogs.
        // check_hot and check_cache are copied out of it; initView later reads check_hot.
        String object = ShareUitls.getString(activity, "Update", "");
        if (!TextUtils.isEmpty(object)) {
            AppUpdate appUpdate = gson.fromJson(object, AppUpdate.class);
            ShareUitls.putInt(activity, "check_hot", appUpdate.version_update.check_hot);
            ShareUitls.putInt(activity, "check_cache", appUpdate.version_update.check_cache);
            // A nonzero status shows only the update dialog. The sign-in popup is considered only
            // when the status is 0.
            if (appUpdate.version_update.getStatus() != 0) {
                activity_main_RadioGroup.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Showing a dialog fragment can throw when the fragment manager's
                            // state does not allow it. Any exception here is printed and the
                            // dialog is skipped.
                            new UpAppDialogFragment(activity,appUpdate.version_update).show(getSupportFragmentManager(),"UpAppDialogFragment");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } else {
                //显示签到弹窗
                String signPop = ShareUitls.getString(activity, "sign_pop", "");
                if (!TextUtils.isEmpty(signPop)) {
                    activity_main_RadioGroup.post(new Runnable() {
                        @Override
                        public void run() {
                            // Kept in a field so onThemeChanged can restyle the dialog while it is
                            // showing.
                            taskCenterSignDialogFragment = new TaskCenterSignDialogFragment(activity,  false,signPop);
                            taskCenterSignDialogFragment.show(getSupportFragmentManager(),"TaskCenterSignDialogFragment");
                        }
                    });

                }
            }
        }
    }

    @Override
    public void initView() {
        // A value of 1, saved earlier by initData or refreshTab, makes Sophix query for and load a
        // new patch.
        if(ShareUitls.getInt(this,"check_hot",0) == 1){
            SophixManager.getInstance().queryAndLoadNewPatch();
        }
        OpeninstallCallback.activity(this);
        checkNextDay();
        // finish sets staticActivity back to null.
        staticActivity = this;
        activity = this;
        BWNApplication.applicationContext.setMainActivityStartUp(true);
        StatusBarUtil.setNavigationBar(activity, SystemUtil.isAppDarkMode(activity));
        List<AppUpdate.Switch_info> switch_infos = SwitchInfoUtil.getInstance().getSwitch_infos();
        // With no switch info, no tabs are built and no announcements are requested.
        // fragmentArrayList then stays empty until refreshTabUI builds the tabs.
        if (switch_infos == null) {
            return;
        }
        initTabUI(switch_infos);
        // The save-image view for the invite background is prepared only when
        // Constant.USE_WithDraw() returns true.
        if (Constant.USE_WithDraw()) {
            MyShareImageUtils.getInstance().initSaveImgView(activity, wrlfare_invite_bg_img_layout);
        }
        // Requested only after the tabs are built, because of the early return above.
        initAnnouncement();


    }

    /**
     * 满足条件时上报次日留存
     */
    private void checkNextDay() {
        if(UserUtils.getEnableUpdateNextDay(activity)){
            OpeninstallCallback.retentionDay2(this);
        }
    }


    @Override
    public void initInfo(String result) {

    }

    /**
     * Runs from onResume and from every tab change. It posts to service/CheckSetting, saves any
     * changed settings, and rebuilds the tabs once if anything differed. Network errors are
     * ignored. Example: a call at 10000 ms is accepted; a call at 12500 ms is dropped (2500 <
     * 3000); a call at 13100 ms is accepted and stored.
     */
    public void refreshTab() {
        long current = System.currentTimeMillis();
        if (current - selectTime < 3000) {//3秒钟内不响应多次点击事件
            return;
        }
        selectTime = current;
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity,"service/CheckSetting",params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
            }

            @Override
            public void onResponse(String result) {
                try {
                    AppUpdate appUpdate = HttpUtils.getGson().fromJson(result, AppUpdate.class);
                    // Saved before the switch_info check, so the bottom-ad flag updates even when
                    // the response carries no switch entries.
                    ShareUitls.putBoolean(activity,"USE_AD_READBUTTOM",appUpdate.getAd_status_setting().getChapter_read_bottom()==1);
                    boolean needRefresh = false;
                    // Without switch entries in the response, nothing else is saved and the tabs
                    // are left alone.
                    if (appUpdate.switch_info != null) {
                        ShareUitls.putInt(activity, "check_hot", appUpdate.version_update.check_hot);
                        ShareUitls.putInt(activity, "check_cache", appUpdate.version_update.check_cache);
                        // Acts only when the server's cutopen value differs from the saved one. A
                        // value of 1 sets FLAG_SECURE, which blocks screenshots and screen
                        // recording of this window; any other value clears it.
                        if (appUpdate.system_setting != null && UserUtils.getCutopen(MainActivity.this) != appUpdate.system_setting.getCutopen()) {
                            UserUtils.putCutopen(activity, appUpdate.system_setting.getCutopen());
                            if (appUpdate.system_setting.getCutopen() == 1) {
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                            } else {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                            }
                        }
                        if (appUpdate.system_setting!=null){
                            List<String> productTypeList = Constant.getProductTypeList(activity);
                            List<String> site_type = appUpdate.system_setting.getSite_type();
                            // An empty list from the server keeps the saved one. Otherwise an
                            // order-sensitive compare decides whether to replace it. All three
                            // list checks run even after one differs, so every changed list is
                            // saved.
                            if(!site_type.isEmpty()){
                                if(!isEquals(productTypeList,site_type)){
                                    Constant.setProductTypeList(activity,appUpdate.system_setting.getSite_type());
                                    needRefresh = true;
                                }
                            }
                        }
                        List<String> productLiveTypeList = Constant.getProductLiveTypeList(activity);
                        List<String> jy_site_type = appUpdate.getJy_site_type();
                        if(!jy_site_type.isEmpty()){
                            if(!isEquals(productLiveTypeList,jy_site_type)){
                                Constant.setProductLiveTypeList(activity,appUpdate.getJy_site_type());
                                needRefresh = true;
                            }
                        }
                        List<String> productMarketTypeList = Constant.getProductMarketTypeList(activity);
                        List<String> mk_site_type = appUpdate.getMk_site_type();
                        if(!mk_site_type.isEmpty()){
                            if(!isEquals(productMarketTypeList,mk_site_type)){
                                Constant.setProductMarketTypeList(activity,appUpdate.getMk_site_type());
                                needRefresh = true;
                            }
                        }
                        // The switch entries are saved only when SwitchInfoUtil reports a
                        // difference, and any difference forces a rebuild.
                        if(!SwitchInfoUtil.getInstance().isEquals(appUpdate.switch_info)){
                            SwitchInfoUtil.getInstance().saveSwitchInfo(appUpdate.switch_info);
                            needRefresh = true;
                        }
                        // There is a single rebuild after all saves, however many of the four
                        // checks flagged a change.
                        if(needRefresh){
                            refreshTabUI(appUpdate.switch_info);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Compares the lists element by element, so order matters: ["a","b"] against ["b","a"] is
     * false, lists of different sizes are false, and two empty lists are true.
     */
    private boolean isEquals(List<String> l1, List<String> l2) {
        if (l1.size() != l2.size()) {
            // 长度不同，一定不同
            return false;
        } else {
            for (int i = 0; i < l1.size(); i++) {
                if (!l1.get(i).equals(l2.get(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    private void initTabUI(List<AppUpdate.Switch_info> switch_infos) {
        // Each tab icon is 26 dp, converted to pixels for this screen.
        initRadioButton(switch_infos, ImageUtil.dp2px(activity, 26));
        //绑定tab点击切换事件
        fragmentArrayList = new ArrayList<>();
        // Maps "novel", "video", "friend", "market" and "myset" to their fragments. An entry of
        // any other type adds no fragment.
        for (int i = 0; i < switch_infos.size(); i++) {
            String type = switch_infos.get(i).type;
            switch (type) {
                case "novel":
                    fragmentArrayList.add(new Public_main_fragment(2));
                    break;
                case "video":
                    fragmentArrayList.add(new Public_video_fragment(1));
                    break;
                case "friend":
                    fragmentArrayList.add(new Public_live_fragment(2));
                    break;
                case "market":
                    fragmentArrayList.add(new Public_market_fragment(2));
                    break;
                case "myset":
                    fragmentArrayList.add(new MineFragment());
                    break;
            }
        }
        mainFragmentTabUtils = new MainFragmentTabUtils(this, fragmentArrayList, activity_main_FrameLayout, activity_main_RadioGroup, mRadioButtons);
        // Every tab change calls refreshTab, so switching tabs also checks settings, subject to
        // the 3-second throttle.
        mainFragmentTabUtils.setTabChangeListener(new MainFragmentTabUtils.TabChangeListener() {
            @Override
            public void change(int position) {
                refreshTab();
            }
        });
        // The flag defaults to true and is cleared before the request is sent. chapterJump
        // therefore runs at most once while the stored flag persists, even if the request fails.
        if (ShareUitls.getBoolean(activity, "isfirst", true)) {
            ShareUitls.putBoolean(activity, "isfirst", false);
            chapterJump();
        }
    }

    private void initRadioButton(List<AppUpdate.Switch_info> switch_infos, int size) {
        if (switch_infos == null) {
            return;
        }
        // Iterates over the buttons rather than the entries. Button i takes entry i and stores its
        // type as the tag; buttons without an entry are hidden.
        for (int i = 0; i < mRadioButtons.size(); i++) {
            if (i < switch_infos.size()) {
                RadioButton button = mRadioButtons.get(i);
                button.setVisibility(View.VISIBLE);
                AppUpdate.Switch_info switch_info = switch_infos.get(i);
                button.setTag(switch_info.type);
                SelectorUtil.setRadioButton(activity, size, switch_info.name, switch_info.cover_on, switch_info.cover_no, button);
            } else {
                mRadioButtons.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the channel code and device identifiers to Service/Getlogad. The response names a
     * product to open: book, comic and audio go through open with types 0, 1 and 2, and video
     * starts VideoInfoLookActivity. An error, an empty result or any other open_type does nothing.
     */
    private void chapterJump() {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("channel_code", LanguageUtil.getString(activity, R.string.channel_code));
        params.putExtraParams("imei", DeviceIdentifier.getIMEI(activity));
        params.putExtraParams("oaid",DeviceIdentifier.getOAID(activity));
        params.putExtraParams("android_id",DeviceIdentifier.getAndroidID(activity));
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Service/Getlogad", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {

            }

            @Override
            public void onResponse(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                FirstOpenBean bean = gson.fromJson(result, FirstOpenBean.class);
                switch (bean.open_type) {
                    case "book":
                        open(bean.book, 0);
                        break;
                    case "comic":
                        open(bean.comic, 1);
                        break;
                    case "audio":
                        open(bean.audio, 2);
                        break;
                    case "video":
                        Intent intent = new Intent(activity, VideoInfoLookActivity.class);
                        intent.putExtra("baseVideo", bean.video);
                        activity.startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * productType 0 is a book, 1 a comic and 2 audio. Each one looks up the local record. An
     * existing record gets the server's current chapter; a missing one is created from the product
     * and stored. total_chapters is parsed only when it is numeric: "120" gives 120, while "" or
     * "12a" leaves the default.
     */
    private void open(BaseReadHistory product, int productType) {
        if (productType == 0) {
            Book book = ObjectBoxUtils.getBook(product.getbook_id());
            if (book != null) {
                book.setCurrent_chapter_id(product.chapter_id);
            } else {
                book = new Book();
                book.setbook_id(product.getbook_id());
                book.setName(product.getName());
                book.setCover(product.getCover());
                book.setCurrent_chapter_id(product.chapter_id);
                book.setDescription(product.getDescription());
                if (!TextUtils.isEmpty(product.total_chapters) && RegularUtlis.isNumber(product.total_chapters)) {
                    book.total_chapter = Integer.parseInt(product.total_chapters);
                }
                ObjectBoxUtils.addData(book, Book.class);
            }
            // Books open through ChapterManager. Comics and audio start their activities directly
            // below.
            ChapterManager.getInstance().openBook(activity, book);
        } else if (productType == 1) {
            Comic comic = ObjectBoxUtils.getComic(product.getComic_id());
            if (comic == null) {
                comic = new Comic();
                comic.setComic_id(product.comic_id);
                comic.setCurrent_chapter_id(product.chapter_id);
                comic.setCurrent_display_order(product.chapter_index);
                if (!TextUtils.isEmpty(product.total_chapters) && RegularUtlis.isNumber(product.total_chapters)) {
                    comic.setTotal_chapters(Integer.parseInt(product.total_chapters));
                }
                comic.setName(product.name);
                comic.setDescription(product.description);
                ObjectBoxUtils.addData(comic, Comic.class);
            } else {
                comic.setCurrent_chapter_id(product.chapter_id);
                comic.setCurrent_display_order(product.chapter_index);

            }
            Intent intent = new Intent(activity, ComicLookActivity.class);
            intent.putExtra("baseComic", comic);
            startActivity(intent);

        } else if (productType == 2) {
            Audio audio = ObjectBoxUtils.getAudio(product.audio_id);
            if (audio == null) {
                audio = new Audio();
                audio.setAudio_id(product.audio_id);
                audio.current_chapter_id = product.chapter_id;
                audio.current_chapter_displayOrder = product.chapter_index;
                if (!TextUtils.isEmpty(product.total_chapters) && RegularUtlis.isNumber(product.total_chapters)) {
                    audio.total_chapter = Integer.parseInt(product.total_chapters);
                }
                audio.name = product.name;
                audio.cover = product.cover;
                audio.description = product.description;
                ObjectBoxUtils.addData(audio, Audio.class);
            } else {
                audio.current_chapter_id = product.chapter_id;
                audio.current_chapter_displayOrder = product.chapter_index;
            }
            Intent intent = new Intent(activity, AudioSoundActivity.class);
            intent.putExtra("audio", audio);
            startActivity(intent);
            // Audio opens with a bottom-to-top enter animation while this screen stays in place.
            activity.overridePendingTransition(R.anim.activity_bottom_top_open, R.anim.activity_stay);
        }
    }

    /**
     * Rebuilds the tabs in place. It resets the buttons, checks the first one, and removes every
     * old fragment in one transaction. It then refills the shared list with the same type mapping
     * as initTabUI and tells MainFragmentTabUtils to reload.
     */
    private void refreshTabUI(List<AppUpdate.Switch_info> switch_infos) {
        // Tabs never built at start, for want of switch info, are built now as initView would.
        if (mainFragmentTabUtils == null) {
            initTabUI(switch_infos);
            return;
        }
        initRadioButton(switch_infos, ImageUtil.dp2px(activity, 26));
        // After a rebuild the first tab is selected, whatever was selected before.
        mRadioButtons.get(0).setChecked(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentArrayList.size(); i++) {
            fragmentTransaction.remove(fragmentArrayList.get(i));
        }
        fragmentTransaction.commit();
        // Forces the removals to run now, so the manager no longer holds the old fragments when
        // the new ones are attached.
        fragmentManager.executePendingTransactions();
        // Cleared in place rather than replaced, because MainFragmentTabUtils holds this same list
        // object and notifyData reads from it.
        fragmentArrayList.clear();
        for (int i = 0; i < switch_infos.size(); i++) {
            String type = switch_infos.get(i).type;
            switch (type) {
                case "novel":
                    fragmentArrayList.add(new Public_main_fragment(2));
                    break;
                case "video":
                    fragmentArrayList.add(new Public_video_fragment(1));
                    break;
                case "friend":
                    fragmentArrayList.add(new Public_live_fragment(2));
                    break;
                case "market":
                    fragmentArrayList.add(new Public_market_fragment(2));
                    break;
                case "myset":
                    fragmentArrayList.add(new MineFragment());
                    break;
            }
        }

        mainFragmentTabUtils.notifyData();
    }



    /**
     * Fetches announcements from Service/gonggaoList. An error, an empty result or an empty list
     * goes straight to the bind-phone dialog; otherwise the announcement chain ends with that
     * dialog.
     */
    private void initAnnouncement() {
        ReaderParams params = new ReaderParams(MainActivity.this);
        HttpUtils.getInstance().sendRequestRequestParams(MainActivity.this,"Service/gonggaoList",params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String ex) {
                UserUtils.showBindPhoneDialog(activity);
            }

            @Override
            public void onResponse(String result) {
                if(!TextUtils.isEmpty(result)){
                    Type type = new TypeToken<List<AnnouncementBean>>(){}.getType();
                    List<AnnouncementBean> list = gson.fromJson(result,type);
                    if(list.size()>0){
                        showAnnouncementDialog(list);
                    }else{
                        UserUtils.showBindPhoneDialog(activity);
                    }
                }else{
                    UserUtils.showBindPhoneDialog(activity);
                }
            }
        });
    }

    //依次显示公告，全部显示完后弹出绑定手机弹窗
    private void showAnnouncementDialog(List<AnnouncementBean> announcements){
        // Shows the head of the list. Dismissing it removes the head and calls this method again.
        // Example with [A, B]: A shows, dismissing it shows B, and dismissing B leaves the list
        // empty, which opens the bind-phone dialog. Type 1 uses the image dialog, and other types
        // use a text dialog with one button. Closing a text dialog through onClose does nothing,
        // so the chain stops there.
        if(announcements.size()>0){
            if(announcements.get(0).type == 1){
                //图片公告
                new AdDialogFragment(activity, announcements.get(0), new AdDialogFragment.BackOnClickListener() {
                    @Override
                    public void dismiss() {
                        announcements.remove(0);
                        showAnnouncementDialog(announcements);
                    }
                }).show(activity.getSupportFragmentManager(),"AdDialogFragment");
            }else{
                PublicDialog.publicDialogVoid(activity, announcements.get(0).title, announcements.get(0).content, "", LanguageUtil.getString(activity, R.string.local_dialog_know), false, new PublicDialog.OnPublicListener() {
                    @Override
                    public void onClickConfirm(boolean confirm) {
                        announcements.remove(0);
                        showAnnouncementDialog(announcements);
                    }

                    @Override
                    public void onClose() {

                    }
                });
            }
        }else{
            UserUtils.showBindPhoneDialog(activity);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of finishing, so returning resumes
        // this screen with its tabs intact. Other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume checks settings, limited by refreshTab's 3-second throttle.
        refreshTab();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isFirstOpen) {
            // mainFragmentTabUtils stays null when no switch entries existed at start and no
            // refresh has built the tabs yet.
            if (mainFragmentTabUtils != null) {
                mainFragmentTabUtils.onRestart();
            }
        }
        isFirstOpen = false;
    }

    @Override
    public void finish() {
        super.finish();
        // Cancels shared managers, caches, pending requests and toasts after the activity is
        // marked finishing, and clears the static handle.
        MainHttpTask.getInstance().clean();
        AudioManager.getInstance(activity).onCancel(true);
        BitmapCache.getInstance().clearCache();
        BWNApplication.applicationContext.setMainActivityStartUp(false);
        AdReadCachePool.getInstance().onCancel();
        ZToast.getInstance().clear();
        if (httpUtils != null) {
            httpUtils.onCancel();
            httpUtils = null;
        }
        staticActivity = null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(WelfareCodeRefresh welfareCodeRefresh) {
        // Shows the event's tips text as a success toast on the main thread.
        MyToash.ToashSuccess(activity, welfareCodeRefresh.tips);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redEnvelope(RefreshMine refreshMine) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to the activity are forwarded to every Public_live_fragment in the tab
        // list.
        for (Fragment fragment : fragmentArrayList) {
            if (fragment instanceof Public_live_fragment) {
                ((Public_live_fragment) fragment).onResult(requestCode, resultCode, data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToStore(ToStore toStore) {
        // PRODUCT -1 hides the tab bar when SHELF_DELETE_OPEN is true and shows it otherwise. Case
        // 3 only calls Constant.USE_QIMAO(), and other values are ignored.
        switch (toStore.PRODUCT) {
            case -1:
                if (toStore.SHELF_DELETE_OPEN) {
                    activity_main_RadioGroup.setVisibility(View.GONE);
                } else {
                    activity_main_RadioGroup.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                Constant.USE_QIMAO();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, and lastIntent keeps it for the base
        // class.
        setIntent(intent);
        lastIntent = intent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the theme and the navigation bar before restyling the fragments.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setNavigationBar(activity, SystemUtil.isAppDarkMode(activity));
        // Each fragment sets the status bar in turn, so the call made for the last fragment in the
        // list wins. WelfareCenterFragment uses its isDark colour in light mode and a white status
        // bar in dark mode; the other fragments use the theme's status style.
        for (Fragment fragment : fragmentArrayList) {
            if(fragment instanceof WelfareCenterFragment){
                if (!SystemUtil.isAppDarkMode(activity)) {
                    StatusBarUtil.setStatusStoreColor(activity, ((WelfareCenterFragment) fragment).isDark);
                } else {
                    StatusBarUtil.setWhiteStatus(activity);
                }
                ((WelfareCenterFragment) fragment).onThemeChanged();
            }else {
                StatusBarUtil.setStatusWithTheme(activity);
                if (fragment instanceof MineFragment) {
                    ((MineFragment) fragment).onThemeChanged();
                }else if (fragment instanceof Public_main_fragment) {
                    ((Public_main_fragment)fragment).onThemeChanged();
                }
            }

        }
        applyThemeColor(activity);
        // The tab bar background follows the new app background colour.
        activity_main_RadioGroup.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        // The sign-in dialog is restyled only if it was created and is not being removed.
        if(taskCenterSignDialogFragment!=null && !taskCenterSignDialogFragment.isRemoving()){
            taskCenterSignDialogFragment.onThemeChanged();
        }

    }


}
