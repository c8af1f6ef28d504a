/*
 * Data for a QR-code share image. It holds a title block, a list of backgrounds (each with share
 * text, a cover and x/y coordinates), the ewm block with its url and share code, and a pic block
 * of colors, icon and title. The nested classes are inner (non-static), so each of their instances
 * is tied to an outer QrCodeShareBean.
 */
package com.valvadex.com.model;

import java.io.Serializable;
import java.util.List;

/**
 * 二维码图片
 */
public class QrCodeShareBean implements Serializable {

    public Title title;

    public List<Bg> bg;

    public Ewm ewm;

    public Pic pic;


    public class Bg implements Serializable {
        public  String share_title;
        public  String share_des;
        public  String share_cover;
        public int x;
        public int y;
    }

    public class Title implements Serializable {
        public String title;
        public String des;
    }

    public class Ewm implements Serializable {
        public String sharePic;
        public String url;
        public String shareCode;
    }

    public class Pic implements Serializable {
        public String title_cor;
        public String money_cor;
        public String icon;
        public String title;
    }




}
