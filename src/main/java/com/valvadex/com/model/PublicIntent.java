/*
 * Holds one server-described navigation target (an action code, a content string, a title and an
 * advert id) and turns it into an Android screen launch. intentBannerTo reads the instance's own
 * fields, builds an Intent for the matching activity and starts it itself. The static intentTo
 * takes the same values as arguments and returns the Intent for the caller to start. For the
 * web-page actions 1 and 2, both methods first report an advert click to the server. intentTo also
 * drops calls that come within 700 ms of its last accepted call, using the static ClickTime shared
 * by every caller.
 */
package com.valvadex.com.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valvadex.com.R;
import com.valvadex.com.net.HttpUtils;
import com.valvadex.com.net.ReaderParams;
import com.valvadex.com.ui.activity.AudioInfoActivity;
import com.valvadex.com.ui.activity.BookInfoActivity;
import com.valvadex.com.ui.activity.BuyGlodActivity;
import com.valvadex.com.ui.activity.ComicInfoActivity;
import com.valvadex.com.ui.activity.LiveHomeUserActivity;
import com.valvadex.com.ui.activity.MyIncomeActivity;
import com.valvadex.com.ui.activity.SettingActivity;
import com.valvadex.com.ui.activity.SplashActivity;
import com.valvadex.com.ui.activity.VIPActivity;
import com.valvadex.com.ui.activity.VideoInfoLookActivity;
import com.valvadex.com.ui.activity.WebViewActivity;
import com.valvadex.com.ui.activity.WithDrawActivity;
import com.valvadex.com.ui.utils.LoginTypeJudge;
import com.valvadex.com.utils.LanguageUtil;
import com.valvadex.com.utils.RegularUtlis;
import com.valvadex.com.utils.UserUtils;

public class PublicIntent {
    public int skip_type;
    public int action;
    public int actionBanner;
    public String content;
    public String image;
    public String desc;
    public String color;
    public String ad_android_key;
    /**
     * Time in milliseconds of the last call intentTo accepted. It is static, so one accepted call
     * anywhere blocks the next within 700 ms. It starts at 0, so the first call passes.
     */
    public static long ClickTime;

    public int getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setAction(int action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "PublicIntent{" +
                "skip_type=" + skip_type +
                ", action=" + action +
                ", actionBanner=" + actionBanner +
                ", content='" + content + '\'' +
                ", image='" + image + '\'' +
                ", color='" + color + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    public String title;

    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Chooses the target screen from action and starts it on activity. content is a page URL for
     * actions 1, 2 and the fallback, a numeric id for 6 to 12, and a page key for 13. Only actions
     * 1 and 2 report an advert click.
     */
    public void intentBannerTo(Activity activity) {
        Intent intent = new Intent();
        switch (action) {
            case 1:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("title", title);
                // The click report is sent asynchronously, so navigation goes on without waiting
                // for a reply.
                adClickUp(activity,advert_id);
                break;
            case 2:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", content);
                // Same page and extras as action 1, plus an is_otherBrowser extra set to true.
                intent.putExtra("is_otherBrowser", true);
                adClickUp(activity,advert_id);
                break;
            case 6:
            case 7:
                // Long.valueOf runs only after RegularUtlis.isNumber accepts content; otherwise no
                // class is set and nothing starts.
                if (RegularUtlis.isNumber(content)) {
                    intent.setClass(activity, BookInfoActivity.class);
                    intent.putExtra("book_id", Long.valueOf(content));
                }
                break;
            case 8:
                if (RegularUtlis.isNumber(content)) {
                    intent.setClass(activity, ComicInfoActivity.class);
                    intent.putExtra("comic_id", Long.valueOf(content));
                }
                break;
            case 9:
                if (RegularUtlis.isNumber(content)) {
                    intent.setClass(activity, AudioInfoActivity.class);
                    intent.putExtra("audio_id", Long.valueOf(content));
                }
                break;
            case 10:
                if (RegularUtlis.isNumber(content)) {
                    intent.setClass(activity, VideoInfoLookActivity.class);
                    intent.putExtra("video_id", Long.valueOf(content));
                }
                break;
            case 11:
            case 12:
                //直播间跳转
                if (RegularUtlis.isNumber(content)) {
                    intent.setClass(activity, LiveHomeUserActivity.class);
                    // Unlike the other id cases, the user id is passed as the original String
                    // rather than a Long, so the receiving screen must read a String extra.
                    intent.putExtra("uid", content);
                }
                break;
            case 13:
                //应用内页面跳转
                switch (getContent()) {
                    case "login"://登录
                        LoginTypeJudge loginTypeJudge = new LoginTypeJudge();
                        loginTypeJudge.gotoLogin(activity);
                        return;
                    case "my_income"://我的收益
                        // Each page that needs an account checks UserUtils.isLogin first and
                        // returns without navigating when it answers false.
                        if (!UserUtils.isLogin(activity)) {
                            return;
                        }
                        intent.setClass(activity, MyIncomeActivity.class);
                        break;
                    case "withdraw"://我的提现
                        if (!UserUtils.isLogin(activity)) {
                            return;
                        }
                        intent.setClass(activity, WithDrawActivity.class);
                        break;
                    case "buyglod"://购买金币
                        if (!UserUtils.isLogin(activity)) {
                            return;
                        }
                        intent.setClass(activity, BuyGlodActivity.class);
                        break;

                    case "vip"://vip
                        if (!UserUtils.isLogin(activity)) {
                            return;
                        }
                        intent.setClass(activity, VIPActivity.class);
                        // VIPActivity gets its title from the localized BaoyueActivity_center
                        // string, not from the title field.
                        intent.putExtra("title", LanguageUtil.getString(activity, R.string.BaoyueActivity_center));
                        break;
                    case "setting"://设置
                        if (!UserUtils.isLogin(activity)) {
                            return;
                        }
                        intent.setClass(activity, SettingActivity.class);

                        break;
                    // Any other key is treated as a URL and shown in WebViewActivity with title,
                    // like action 1 but without an advert click report.
                    default:
                        intent.setClass(activity, WebViewActivity.class);
                        intent.putExtra("url", content);
                        intent.putExtra("title", title);
                }


                break;
            // Action codes with no case of their own, such as 3 to 5, still open content as a
            // page, with is_otherBrowser set and no title extra.
            default:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("is_otherBrowser", true);
        }
        // Content that is not a number leaves actions 6 to 12 with no screen to open.
        if (intent.getComponent() != null) {
            activity.startActivity(intent);
        }

    }

    public  String advert_id;
    /**
     * Sends advert_id to the Advert/click endpoint with the request parameters ReaderParams builds
     * for activity. Both callbacks are empty, so success and failure are ignored and nothing is
     * retried.
     */
    private  static  void adClickUp(Activity activity,String advert_id){
        ReaderParams reader = new ReaderParams(activity);
        reader.putExtraParams("advert_id", advert_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "Advert/click", reader.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
            }

            @Override
            public void onErrorResponse(String ex) {

            }
        });

    }

    /**
     * Builds but does not start the Intent for action. It returns null when the call comes 700 ms
     * or less after the last accepted one, or when action is not 1, 2, 6, 8 or 9. Example: after a
     * call accepted at 10000 ms, a call at 10500 gives dif 500 and returns null, while a call at
     * 10800 gives dif 800 and returns an Intent.
     */
    public static Intent intentTo(Context context, int action, String content, String title,String advert_id) {
        Intent intent = null;
        long cTime = System.currentTimeMillis();
        long dif = cTime - ClickTime;
        if (dif > 700) {
            // ClickTime is updated before the action is checked, so even a call that ends in null
            // for an unknown action restarts the 700 ms window.
            ClickTime = cTime;
            intent = new Intent();
            // Content that is not a number becomes id 0 instead of raising an error. The same
            // parsed id feeds the book, audio and comic extras.
            long book_id = RegularUtlis.isNumber(content) ? Long.parseLong(content) : 0;
            switch (action) {

                case 1:
                    intent.setClass(context, WebViewActivity.class);
                    // Pages opened from SplashActivity get an extra named flag with the value
                    // "flag".
                    if (context instanceof SplashActivity) {
                        intent.putExtra("flag", "flag");
                    }
                    intent.putExtra("url", content);
                    intent.putExtra("title", title);
                    // For actions 1 and 2 this cast requires context to be an Activity.
                    adClickUp((Activity) context, advert_id);
                    break;
                case 2:
                    intent.setClass(context, WebViewActivity.class);
                    if (context instanceof SplashActivity) {
                        intent.putExtra("flag", "flag");
                    }
                    intent.putExtra("url", content);
                    intent.putExtra("is_otherBrowser", true);
                    intent.putExtra("title", title);
                    adClickUp((Activity) context, advert_id);
                    break;

                case 6:
                    intent.setClass(context, BookInfoActivity.class);
                    intent.putExtra("book_id", book_id);
                    break;
                // In this method action 8 maps to AudioInfoActivity and 9 to ComicInfoActivity,
                // whereas intentBannerTo maps 8 to comics and 9 to audio.
                case 8:
                    intent.setClass(context, AudioInfoActivity.class);
                    intent.putExtra("audio_id", book_id);
                    break;
                case 9:
                    intent.setClass(context, ComicInfoActivity.class);
                    intent.putExtra("comic_id", book_id);
                    break;
                default:
                    return null;
            }
        }
        return intent;

    }


}
