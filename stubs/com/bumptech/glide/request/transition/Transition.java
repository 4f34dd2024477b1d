// Stand-in for Glide (com.bumptech.glide.request.transition.Transition): the animation from the
// placeholder to the loaded resource; this stand-in shows the resource without one.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
