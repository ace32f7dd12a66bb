// Stand-in for AHBottomNavigation's badge (not served here): a text and its background colour;
// an empty text means no badge.
package com.aurelhubert.ahbottomnavigation.notification;

public class AHNotification {

    private String text;
    private int backgroundColor;

    public String getText() {
        return text;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public static class Builder {

        private final AHNotification notification = new AHNotification();

        public Builder setText(String text) {
            notification.text = text;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            notification.backgroundColor = color;
            return this;
        }

        public AHNotification build() {
            return notification;
        }
    }
}
