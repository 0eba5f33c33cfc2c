/*
 * Holds one page's three resource ids, one image and two strings, which OnBoardingAdapter binds.
 */
package model;

/**
 * One onboarding page: its picture, title and description.
 */
public final class OnBoardingPage {
    public final int image;
    public final int title;
    public final int description;

    public OnBoardingPage(int image, int title, int description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
