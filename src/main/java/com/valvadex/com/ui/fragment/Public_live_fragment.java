package com.valvadex.com.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseFragment;
import com.valvadex.com.constant.Constant;
import com.valvadex.com.eventbus.ImUnReadCountEvent;
import com.valvadex.com.eventbus.ImUserMsgEvent;
import com.valvadex.com.eventbus.StoreHotWords;
import com.valvadex.com.eventbus.SystemUnReadCountEvent;
import com.valvadex.com.model.SayhiOnekeyBean;
import com.valvadex.com.model.StoreHotWordBean;
import com.valvadex.com.model.UserInfoItem;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.MainHttpTask;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.activity.MessageActivity;
import com.valvadex.com.ui.activity.VideoPublishActivity;
import com.valvadex.com.ui.dialog.BottomMenuDialog;
import com.valvadex.com.ui.dialog.PublicDialog;
import com.valvadex.com.ui.dialog.SayHiOneKeyDialogFragment;
import com.valvadex.com.ui.dialog.SettledInDialogFragment;
import com.valvadex.com.ui.dialog.WaitDialogUtils;
import com.valvadex.com.ui.interfaces.CommonCallback;
import com.valvadex.com.ui.read.util.ScreenUtils;
import com.valvadex.com.ui.utils.ColorsUtil;
import com.valvadex.com.ui.utils.ImMessageUtil;
import com.valvadex.com.ui.utils.ImageUtil;
import com.valvadex.com.ui.utils.LoginUtils;
import com.valvadex.com.ui.utils.MyShape;
import com.valvadex.com.ui.utils.ToastUtil;
import com.valvadex.com.ui.view.CustomScrollViewPager;
import com.valvadex.com.ui.view.IndexPagerAdapter;
import com.valvadex.com.ui.view.screcyclerview.SCOnItemClickListener;
import com.valvadex.com.utils.LanguageUtil;
import com.valvadex.com.utils.LocationUtil;
import com.valvadex.com.utils.PermissionUtils;
import com.valvadex.com.utils.ScreenSizeUtils;
import com.valvadex.com.utils.ShareUitls;
import com.valvadex.com.utils.VideoFileUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the live tabs. Tabs are built from Constant.getProductLiveTypeList, and the top bar
 * actions respond only when pageType is 2.
 */
@SuppressLint("NonConstantResourceId")
public class Public_live_fragment extends BaseFragment {
    @BindView(R.id.fragment_pubic_main_layout)
    FrameLayout frameLayout;
    @BindView(R.id.fragment_pubic_main_ViewPager)
    CustomScrollViewPager fragmentPubicMainViewPager;
    @BindView(R.id.fragment_store_XTabLayout)
    SmartTabLayout publicSelectionXTabLayout;
    @BindView(R.id.fragment_top_search_bar_layout)
    LinearLayout mHeadFragmentBookStoreLayout;
    @BindView(R.id.fragment_store_top)
    View fragment_store_top;
    @BindView(R.id.fragment_store_iv_right)
    ImageView mFragmentStoreViRight;
    @BindView(R.id.fragment_store_iv_camera)
    ImageView mFragmentStoreIvCamera;
    @BindView(R.id.fragment_store_search)
    RelativeLayout mFragmentStoreSearch;
    @BindView(R.id.fragment_store_search_Bookname)
    TextView mFragmentStoreSearchBookname;
    @BindView(R.id.fragment_store_ll_right)
    View mFragmentStoreLlRight;
    @BindView(R.id.fragment_store_search_img)
    ImageView mFragmentStoreSearchImg;
    @BindView(R.id.red_point)
    TextView mTvRedPoint;
    @BindView(R.id.sign_reward_dialog_watchTv)
    View sign_reward_dialog_watchTv;
    @BindView(R.id.rg_select_sex)
    RadioGroup mRadioGroupGender;
    @BindView(R.id.sign_reward_dialog_layout)
    LinearLayout signLayout;
    @BindView(R.id.fragment_public_live_rl_dialog)
    View fragment_public_live_rl_dialog;//gender selection dialog
    /**
     * Kept index-aligned with stringList: each tab code adds one title and one fragment together.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> stringList = new ArrayList<>();
    /**
     * Index into stringList. tabRefresh and onClick use it to identify the current tab by its
     * title.
     */
    public int currentPagePosition;
    // Current number of pages
    private int pageSize;
    /**
     * Defaults to 1, so confirming the gender dialog without touching the radio group sends 1.
     */
    private int selectGender = 1;
    // Set TextView of each Tab in SmartTabLayout
    private Map<Integer, TextView> smartTabTextViewMap;
    /**
     * Last system unread count. IM-only events add it to the chat count so the badge keeps both
     * parts.
     */
    private int unread_message_num;
    private int pageType;

    private String videoPath;
    private int bookHotWordPosition = 0;
    private StoreHotWordBean bookStoreHotWordBean;
    //comic hot words
    private int comicHotWordPosition = 0;
    private StoreHotWordBean comicStoreHotWordBean;
    //Audio hot words
    private int audioHotWordPosition = 0;
    private StoreHotWordBean audioStoreHotWordBean;

    /**
     * Used when the system recreates the fragment. pageType then stays 0 until onCreate restores
     * it from the saved state.
     */
    public Public_live_fragment() {

    }

    /**
     * pageType is kept in a field rather than in arguments, so onSaveInstanceState must save it or
     * it is lost on recreation.
     */
    public Public_live_fragment(int type) {
        this.pageType = type;
    }

    @Override
    public int initContentView() {
        contentViewReady = true;
        return R.layout.fragment_public_live;
    }

    @Override
    public void initView() {
        mFragmentStoreSearch.setVisibility(View.GONE);
        mFragmentStoreLlRight.setVisibility(View.VISIBLE);
        // Runs before stringList is filled on the first call, so it depends on the isEmpty guard.
        // After setGender re-runs initView, it sees the previous tab list.
        tabRefresh();
        // The bar is 50dp plus the notch height, or 70dp with no notch. For example, at density 3
        // with an 80px notch: 150 + 80 = 230px.
        if (notchHeight != 0) {
            setTopBarHeight(ImageUtil.dp2px(activity, 50) + notchHeight);
        } else {
            setTopBarHeight(ImageUtil.dp2px(activity, 70));
        }
        if (pageType == 2) {
            mHeadFragmentBookStoreLayout.setVisibility(View.VISIBLE);
        } else {
            mHeadFragmentBookStoreLayout.setVisibility(View.GONE);
        }

        List<String> categories = Constant.getProductLiveTypeList(activity);
        // A null list stops here, before the listener, the offscreen limit and the gender or IM
        // login step.
        if (categories == null) {
            return;
        }
        // initView runs again after the gender is set, so both lists are cleared to avoid
        // duplicate tabs.
        stringList.clear();
        fragmentList.clear();
        // An empty list still yields one make-friends tab, so the pager is never empty.
        if (categories.size() == 0) {
            stringList.add(LanguageUtil.getString(activity, R.string.activity_main3));
            fragmentList.add(new MakeFrientsFragment());
        }
        for (int i = 0; i < categories.size(); i++) {
            String category = categories.get(i);
            // Codes other than "55" and "51" add no tab. Each case adds to both lists to keep them
            // aligned.
            switch (category) {
                case "55"://make friends
                    stringList.add(LanguageUtil.getString(activity, R.string.activity_main3));
                    fragmentList.add(new MakeFrientsFragment());
                    break;
                case "51":
                    stringList.add(LanguageUtil.getString(activity, R.string.small_live));
                    fragmentList.add(new ShortVideoFragment());
                    break;
            }
        }
        mFragmentStoreSearch.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 20), ColorsUtil.getSearchBgColor(activity)));
        IndexPagerAdapter adapter = new IndexPagerAdapter(getChildFragmentManager(), stringList, fragmentList);
        fragmentPubicMainViewPager.setAdapter(adapter);
        publicSelectionXTabLayout.setViewPager(fragmentPubicMainViewPager);

        // Get the number of pages
        pageSize = stringList.size();
        // set multi-page TextView
        if (pageSize > 0) {
            smartTabTextViewMap = new HashMap<>();
            for (int i = 0; i < pageSize; i++) {
                // Each tab view must contain item_tab_layout_text. The first tab starts at 22dp to
                // match the initially selected page.
                View tabAt = publicSelectionXTabLayout.getTabAt(i);
                TextView tabLayoutText = tabAt.findViewById(R.id.item_tab_layout_text);
                if (i == 0) {
                    tabLayoutText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                }
                smartTabTextViewMap.put(i, tabLayoutText);
            }
        }
        // Set the number of cached pages
        fragmentPubicMainViewPager.setOffscreenPageLimit(Math.min(pageSize, 3));
        initListener();
        // A stored 0 means the gender is unknown locally, so the server is asked before the IM
        // login.
        int gender = ShareUitls.getInt(activity, "gender", 0);
        if (gender == 0) {//Gender not set yet
            canShow();
        } else {
            loginIM();//Direct login to IM
        }
    }

    @Override
    public void initInfo(String result) {
    }

    @Override
    public void initData() {
    }

    private void initListener() {
        fragmentPubicMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPagePosition = position;
                tabRefresh();
                // With a single tab there is nothing to resize. The selected tab gets 22dp and the
                // others 18dp.
                if (pageSize > 1) {
                    if (smartTabTextViewMap != null && !smartTabTextViewMap.isEmpty()) {
                        for (int i = 0; i < pageSize; i++) {
                            if (smartTabTextViewMap.get(i) != null) {
                                TextView textView = smartTabTextViewMap.get(i);
                                if (i == position) {
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                                } else {
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setTopBarHeight(int height) {
        ViewGroup.LayoutParams layoutParams = fragment_store_top.getLayoutParams();
        layoutParams.height = height;
        fragment_store_top.setLayoutParams(layoutParams);

        // Only types 1–3 push the pager below the bar. For other types the pager starts under it.
        if (pageType == 1 || pageType == 2 || pageType == 3) {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) fragmentPubicMainViewPager.getLayoutParams();
            layoutParams1.topMargin = (height);
            fragmentPubicMainViewPager.setLayoutParams(layoutParams1);
        }
    }

    // Top bar clicks
    @OnClick({R.id.fragment_store_search_img, R.id.fragment_store_search, R.id.fragment_store_iv_camera, R.id.fragment_store_iv_chat, R.id.fragment_store_iv_right})
    public void onClick(View v) {
        // Every top bar click is ignored unless pageType is 2.
        if (pageType == 2) {
            switch (v.getId()) {
                case R.id.fragment_store_iv_camera:
                    // The action runs only when LoginUtils.goToLogin returns true.
                    if (LoginUtils.goToLogin(activity)) {
                        showVideoDialog();
                    }
                    break;
                case R.id.fragment_store_iv_chat://chat
                    if (LoginUtils.goToLogin(activity)) {
                        startActivity(new Intent(activity, MessageActivity.class));
                    }
                    break;
                case R.id.fragment_store_iv_right:
                    if (!LoginUtils.goToLogin(activity)) {
                        return;
                    }
                    // The current tab is recognised by its localized title. This relies on the
                    // same string resource used when the tabs were built.
                    if (!stringList.isEmpty() && LanguageUtil.getString(activity, R.string.activity_main3).equals(stringList.get(currentPagePosition))) {
                        // A missing flag reads as -1. Only 1 for both flags counts as authorised.
                        int isAuth = ShareUitls.getInt(activity, "isauth", -1);
                        int isAuthorAuth = ShareUitls.getInt(activity, "isauthor_auth", -1);
                        if (isAuth == 1 && isAuthorAuth == 1) {
                            sayhiOnekey();
                        } else {
                            new SettledInDialogFragment(activity).showAllowingStateLoss(activity.getSupportFragmentManager(), "SettledInDialogFragment");
                        }
                    } else {
                        new SettledInDialogFragment(activity).showAllowingStateLoss(activity.getSupportFragmentManager(), "SettledInDialogFragment");
                    }
                    break;
            }
        }
    }

    /**
     * Updates the right-side top bar buttons for the current tab and auth status
     */
    private void tabRefresh() {
        // Same authorisation rule as onClick. Authorised users see say-hi (106×40dp) on the
        // make-friends tab and the camera elsewhere. Others always see settle-in (76×40dp) and no
        // camera.
        int isAuth = ShareUitls.getInt(activity, "isauth", -1);
        int isAuthorAuth = ShareUitls.getInt(activity, "isauthor_auth", -1);
        if (isAuth == 1 && isAuthorAuth == 1) {
            if (!stringList.isEmpty() && LanguageUtil.getString(activity, R.string.activity_main3).equals(stringList.get(currentPagePosition))) {
                mFragmentStoreViRight.setVisibility(View.VISIBLE);
                mFragmentStoreIvCamera.setVisibility(View.GONE);
                mFragmentStoreViRight.setImageResource(R.mipmap.ico_sayhi);
                ViewGroup.LayoutParams layoutParams = mFragmentStoreViRight.getLayoutParams();
                layoutParams.width = ScreenUtils.dpToPx(106);
                layoutParams.height = ScreenUtils.dpToPx(40);
                mFragmentStoreViRight.setLayoutParams(layoutParams);
            } else {
                mFragmentStoreViRight.setVisibility(View.GONE);
                mFragmentStoreIvCamera.setVisibility(View.VISIBLE);
            }
        } else {
            mFragmentStoreViRight.setVisibility(View.VISIBLE);
            mFragmentStoreViRight.setImageResource(R.mipmap.ico_settlein);
            ViewGroup.LayoutParams layoutParams = mFragmentStoreViRight.getLayoutParams();
            layoutParams.width = ScreenUtils.dpToPx(76);
            layoutParams.height = ScreenUtils.dpToPx(40);
            mFragmentStoreViRight.setLayoutParams(layoutParams);
            mFragmentStoreIvCamera.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the user info; asks for the gender if unset, otherwise logs in to IM
     */
    private void canShow() {
        // An empty result does nothing: no gender dialog and no IM login.
        MainHttpTask.getInstance().getResultString(activity, loginState != 0, "Mine", new MainHttpTask.GetHttpData() {
            @Override
            public void getHttpData(String result) {
                if (!TextUtils.isEmpty(result)) {
                    UserInfoItem userInfoItem = HttpUtils.getGson().fromJson(result, UserInfoItem.class);
                    // The gender is stored here so the next initView skips this request when it is
                    // non-zero.
                    ShareUitls.putInt(activity, "gender", userInfoItem.getGender());
                    if (userInfoItem.getGender() == 0) {//gender
                        showGenderDialog();
                    } else {
                        //Connect to IM
                        loginIM();
                    }
                }
            }
        });
    }

    /**
     * Login to IM
     */
    private void loginIM() {
        //Log in to IM server
        ImMessageUtil.getInstance().loginImClient();
        // Called before the permission check so updates start if access is already granted, and
        // called again once it is granted.
        getLocation();
        checkPermissions();
    }

    private void checkPermissions() {
        // Request code 2 is passed along with both location permissions.
        String[] strings = {"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"};
        PermissionUtils.checkPermissions(getActivity(), strings, 2, new CommonCallback<Boolean>() {
            @Override
            public void callback(Boolean granted) {
                if (granted) {
                    getLocation();
                }
            }
        });
    }

    /**
     * Starts location updates
     */
    private void getLocation() {
        LocationUtil.getInstance().startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with startLocation from getLocation.
        LocationUtil.getInstance().stopLocation();
    }

    /**
     * Loads the one-key say-hi list and shows its dialog
     */
    private void sayhiOnekey() {
        // The wait dialog is dismissed on both the error and success paths. A null bean shows
        // nothing.
        WaitDialogUtils.showDialog(activity, 1);
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "dazhaohu/alllists", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String json) {
                WaitDialogUtils.dismissDialog();
                SayhiOnekeyBean bean = gson.fromJson(json, SayhiOnekeyBean.class);
                if (bean == null) return;
                new SayHiOneKeyDialogFragment(activity, bean).showAllowingStateLoss(activity.getSupportFragmentManager(), "SayHiOneKeyDialogFragment");
            }
        });
    }

    //publish short video
    private void showVideoDialog() {
        new BottomMenuDialog().showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(R.string.video_url_1), LanguageUtil.getString(R.string.video_record), LanguageUtil.getString(R.string.video_local)}, new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int flag, int position, Object bean) {
                // The item is matched by its label text, not its position, so labels must match
                // the array built above.
                String item = (String) bean;
                if (LanguageUtil.getString(R.string.video_url_1).equals(item)) {
                    setupUrlVideo();
                } else if (LanguageUtil.getString(R.string.video_record).equals(item)) {
                    VideoFileUtils.openRecord(activity, new VideoFileUtils.VideoCallback() {
                        @Override
                        public void onCallBack(File file) {
                            // Only stores the path. onResult with request code 100 publishes it
                            // later and needs it to be non-empty.
                            videoPath = file.getPath();
                        }
                    });
                } else if (LanguageUtil.getString(R.string.video_local).equals(item)) {
                    VideoFileUtils.chooseVideoFile(activity);
                }
            }

            @Override
            public void OnItemLongClickListener(int flag, int position, Object bean) {

            }
        });

    }

    //Recorded or picked local video result processing
    public void onResult(int requestCode, int result, @Nullable Intent data) {
        // Request code 100 is a recorded video and 101 a picked file. Either must last at least
        // 5000 ms (5 s) to be published. videoType 0 marks a local file.
        if (result == Activity.RESULT_OK && requestCode == 100 && !TextUtils.isEmpty(videoPath)) {
            long duration = VideoFileUtils.getDuration(videoPath);
            if (duration < 5000) {
                ToastUtil.show(R.string.video_error);
                return;
            }
            Intent intent = new Intent(activity, VideoPublishActivity.class);
            intent.putExtra("videoPath", videoPath);
            intent.putExtra("videoType", 0);
            startActivity(intent);
        } else if (result == Activity.RESULT_OK && requestCode == 101) {
            // The picked file's path replaces any earlier recorded path.
            videoPath = FileUtils.getPath(activity, data.getData());
            long duration = VideoFileUtils.getDuration(videoPath);
            if (duration < 5000) {
                ToastUtil.show(R.string.video_error);
                return;
            }
            if (!TextUtils.isEmpty(videoPath)) {
                Intent intent = new Intent(activity, VideoPublishActivity.class);
                intent.putExtra("videoPath", videoPath);
                intent.putExtra("videoType", 0);
                startActivity(intent);
            }
        }
    }

    //Set up video URL
    private void setupUrlVideo() {
        PublicDialog.showVideoUrlDialog(activity, new PublicDialog.VideoLinkCallback() {
            @Override
            public void onConfirmClick(Dialog dialog, String videoUrl, String thumbUrl) {
                //Jump to the video posting page
                Intent intent = new Intent(activity, VideoPublishActivity.class);
                intent.putExtra("videoUrl", videoUrl);
                intent.putExtra("thumbUrl", thumbUrl);
                // videoType 1 marks a link instead of a local file.
                intent.putExtra("videoType", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written to outState before calling super. onCreate reads these keys back.
        outState.putInt("pageType", pageType);
        outState.putInt("NotchHeight", notchHeight);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved pageType of 0 counts as absent. The notch height is restored only along with a
        // non-zero pageType, and only if it is non-zero itself.
        if (savedInstanceState != null) {
            int pageType = savedInstanceState.getInt("pageType", 0);
            if (pageType != 0) {
                this.pageType = pageType;
                int notchHeight = savedInstanceState.getInt("NotchHeight", 0);
                if (notchHeight != 0) {
                    this.notchHeight = notchHeight;
                }
            }
        }
    }

    //gender select
    private void setGender() {
        WaitDialogUtils.showDialog(activity, 1);
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("gender", selectGender);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "user/SetGender", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                WaitDialogUtils.dismissDialog();
                ToastUtil.show(error);
            }

            @Override
            public void onResponse(String json) {
                // Stored before initView, which reads "gender" to decide between the dialog and
                // the IM login.
                ShareUitls.putInt(activity, "gender", selectGender);
                WaitDialogUtils.dismissDialog();
                fragment_public_live_rl_dialog.setVisibility(View.GONE);
                initView();
                loginIM();
            }
        });
    }

    //gender selection window
    private void showGenderDialog() {
        fragment_public_live_rl_dialog.setVisibility(View.VISIBLE);
        int widthPixels = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        int dp2px = ImageUtil.dp2px(activity, 80);
        // The dialog width is the screen width minus 80dp, and its height is 1.1× that width. On a
        // 1080px screen at density 3: 1080 − 240 = 840, and the height is 924.
        int vip_dialog_width = widthPixels - dp2px;
        ViewGroup.LayoutParams params = signLayout.getLayoutParams();
        params.width = vip_dialog_width;
        params.height = (int) (vip_dialog_width * 1.1);
        signLayout.setLayoutParams(params);
        mRadioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_select_girl:
                        selectGender = 1;
                        break;
                    case R.id.rb_select_boy:
                        selectGender = 2;
                        break;
                    default:
                        break;
                }
            }
        });
        sign_reward_dialog_watchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGender();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        tabRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemUnReadCountEvent(final SystemUnReadCountEvent mEvent) {
        // The badge total is the IM unread count plus the system count. The system count is cached
        // for the other two events.
        String mAllUnReadMsgCount = ImMessageUtil.getInstance().getAllUnReadMsgCount();
        unread_message_num = mEvent.mUnReadCount;
        if (!TextUtils.isEmpty(mAllUnReadMsgCount)) {
            // Integer.parseInt throws NumberFormatException if the IM count string is not a plain
            // integer.
            int mChatUnReadCount = Integer.parseInt(mAllUnReadMsgCount);
            setUnReadCount(mChatUnReadCount + mEvent.mUnReadCount);
        } else {
            setUnReadCount(mEvent.mUnReadCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImAllUnReadCountEvent(ImUserMsgEvent mEvent) {
        String mAllUnReadMsgCount = ImMessageUtil.getInstance().getAllUnReadMsgCount();
        // If the IM count is empty, the badge is left unchanged.
        if (!TextUtils.isEmpty(mAllUnReadMsgCount)) {
            int mChatUnReadCount = Integer.parseInt(mAllUnReadMsgCount);
            setUnReadCount(unread_message_num + mChatUnReadCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(final ImUnReadCountEvent mEvent) {
        String mAllUnReadMsgCount = ImMessageUtil.getInstance().getAllUnReadMsgCount();
        if (!TextUtils.isEmpty(mAllUnReadMsgCount)) {
            int mChatUnReadCount = Integer.parseInt(mAllUnReadMsgCount);
            setUnReadCount(unread_message_num + mChatUnReadCount);
        }
    }

    private void setUnReadCount(int count) {
        if (mTvRedPoint != null) {
            // A count of 0 hides the badge with INVISIBLE, so it keeps its layout space.
            if (count == 0) {
                if (mTvRedPoint.getVisibility() == View.VISIBLE) {
                    mTvRedPoint.setVisibility(View.INVISIBLE);
                }
            } else {
                if (mTvRedPoint.getVisibility() != View.VISIBLE) {
                    mTvRedPoint.setVisibility(View.VISIBLE);
                }

            }
            // The text is set even when the badge is hidden.
            mTvRedPoint.setText("" + count);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreHotWords(StoreHotWords storeHotWords) {
    }

    private void setHotWord(String hotWordStr) {

        // Null or empty input shows empty text.
        String hotWord = TextUtils.isEmpty(hotWordStr) ? "" : hotWordStr;
        mFragmentStoreSearchBookname.setText(hotWord);
    }

}
