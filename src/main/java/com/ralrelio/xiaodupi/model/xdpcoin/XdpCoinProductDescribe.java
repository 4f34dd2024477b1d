package com.ralrelio.xiaodupi.model.xdpcoin;

/**
 * One entry of a coin product's "describe" list (XdpCoinProductInfo.getDescribes). Nothing reads
 * its values yet, so it declares none.
 */
public class XdpCoinProductDescribe {
}
