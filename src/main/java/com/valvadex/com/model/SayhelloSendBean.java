/*
 * A greeting send request: the target user ids and one SayHelloBean as content.
 */
package com.valvadex.com.model;

import java.util.List;

public class SayhelloSendBean {
    public List<Touids> touids;

    public SayHelloBean content;
    public static class Touids {
        public String uid;
    }
}
