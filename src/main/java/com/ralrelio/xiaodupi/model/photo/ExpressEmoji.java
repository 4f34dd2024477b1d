/*
 * Value holder for one expression emoji: an int image value, a gif string, a display name and a
 * file name. All four are given together in the constructor, and each can be replaced later
 * through its setter.
 */
package com.ralrelio.xiaodupi.model.photo;

public class ExpressEmoji {
  private String emojiFileName;
  private String emojiGif;
  private int emojiImage;
  private String emojiName;

  /**
   * The parameter order (image, gif, name, file name) differs from the field declaration order, so
   * check the order when calling.
   */
  public ExpressEmoji(int emojiImage, String emojiGif, String emojiName, String emojiFileName) {
    this.emojiImage = emojiImage;
    this.emojiGif = emojiGif;
    this.emojiName = emojiName;
    this.emojiFileName = emojiFileName;
  }

  public String getEmojiFileName() {
    return this.emojiFileName;
  }

  public String getEmojiGif() {
    return this.emojiGif;
  }

  public int getEmojiImage() {
    return this.emojiImage;
  }

  public String getEmojiName() {
    return this.emojiName;
  }

  public void setEmojiFileName(String emojiFileName) {
    this.emojiFileName = emojiFileName;
  }

  public void setEmojiGif(String emojiGif) {
    this.emojiGif = emojiGif;
  }

  public void setEmojiImage(int emojiImage) {
    this.emojiImage = emojiImage;
  }

  public void setEmojiName(String emojiName) {
    this.emojiName = emojiName;
  }
}
