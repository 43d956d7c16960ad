/*
 * A card for one splash page: a title, a description and the raw resource id of its Lottie
 * animation, all set in the constructor and exposed only through getters.
 */
package com.selrinor.calci;

public class Feature {
    private String title;
    private String description;
    private int animationResId;

    public Feature(String title, String description, int animationResId) {
        this.title = title;
        this.description = description;
        this.animationResId = animationResId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getAnimationResId() {
        return animationResId;
    }
}
