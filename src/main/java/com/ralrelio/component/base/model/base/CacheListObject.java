package com.ralrelio.component.base.model.base;

/**
 * An item of a list that is cached, known by its id.
 */
public interface CacheListObject {

    String getItemId();
}
