// Stand-in for Glide (com.bumptech.glide.load.DecodeFormat): the pixel format that a bitmap load prefers.
package com.bumptech.glide.load;

public enum DecodeFormat {
    PREFER_RGB_565
}
