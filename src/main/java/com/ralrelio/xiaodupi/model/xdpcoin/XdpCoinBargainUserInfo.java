package com.ralrelio.xiaodupi.model.xdpcoin;

/**
 * The user a coin reduction came from ("bargain_user_info" of XdpCoinReduceDetail). Nothing reads
 * its values yet, so it declares none.
 */
public class XdpCoinBargainUserInfo {
}
