/*
 * Contains nothing; only the class of an instance carries meaning.
 */
package com.ralrelio.xiaodupi.model.event;

public class GotInitInfo {
}
