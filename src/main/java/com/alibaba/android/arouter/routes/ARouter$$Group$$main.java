/*
 * Registers the "main" group's two activity routes: loadInto fills the caller's map, keyed by
 * route string, with one RouteMeta per activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvadex.com.ui.activity.ChatAnchorActivity;
import com.valvadex.com.ui.activity.ChatAudienceActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the class name's capitals while the path passed to RouteMeta is all
    // lowercase; putting an existing key replaces its entry.
    atlas.put("/main/ChatAnchorActivity", RouteMeta.build(RouteType.ACTIVITY, ChatAnchorActivity.class, "/main/chatanchoractivity", "main", null, -1, -2147483648));
    atlas.put("/main/ChatAudienceActivity", RouteMeta.build(RouteType.ACTIVITY, ChatAudienceActivity.class, "/main/chataudienceactivity", "main", null, -1, -2147483648));
  }
}
