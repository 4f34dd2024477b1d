/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralrelio.xiaodupi.controller.main.photo;

public class PhotoAdapter$ViewHolder {}
