/*
 * Declares an empty class with no members, used as a binding target type.
 */
package com.ralrelio.xiaodupi.controller.main.school;

public class MyQuestionAdapter$ViewHolder {
}
