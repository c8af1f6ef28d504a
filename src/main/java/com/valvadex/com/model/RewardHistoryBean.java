/*
 * One page of reward history: PublicPage paging counters plus PayGoldDetail rows.
 */
package com.valvadex.com.model;

import java.util.List;

public class RewardHistoryBean extends PublicPage {
     public List<PayGoldDetail> list;

}
