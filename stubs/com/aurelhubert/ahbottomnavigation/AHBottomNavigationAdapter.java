// Stand-in for AHBottomNavigation's menu adapter (not served here): each item of the menu resource
// becomes a tab with the item's title and icon.
package com.aurelhubert.ahbottomnavigation;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

public class AHBottomNavigationAdapter {

    private final Menu menu;

    public AHBottomNavigationAdapter(Activity activity, int menuRes) {
        menu = new PopupMenu(activity, null).getMenu();
        activity.getMenuInflater().inflate(menuRes, menu);
    }

    public void setupWithBottomNavigation(AHBottomNavigation navigation) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            navigation.addItem(item.getTitle(), item.getIcon());
        }
    }
}
