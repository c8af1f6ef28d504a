/*
 * Has no fields or methods; an instance carries only its type.
 */
package com.valvadex.com.model;

public class GiftListBean {
}
