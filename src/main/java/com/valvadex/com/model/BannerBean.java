/*
 * Banner entries from a reply; null when the field is absent.
 */
package com.valvadex.com.model;

import java.util.List;

public class BannerBean {
    public List<PublicIntent> banner;

    public List<PublicIntent> getBanner() {
        return banner;
    }
}
