/*
 * Switches between two fragments in main_container as the two tabs are chosen. Each page is
 * created on its first selection and afterwards only hidden and shown. A page therefore keeps its
 * views and state while the other tab is up.
 */
package com.ixrotra.huihua9.ui.mime.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.lgzkmbg.jhm.R;
import com.ixrotra.huihua9.ui.mime.main.fra.OneMainFragment;
import com.ixrotra.huihua9.ui.mime.main.fra.TwoMainFragment;

/** The start: the home tab, and the drawing tab beside it. */
public class MainActivity extends AppCompatActivity {
    /**
     * Indexed by tab position; a slot stays null until that tab is first shown.
     */
    private final Fragment[] pages = new Fragment[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout tabs = findViewById(R.id.main_tabs);
        tabs.addTab(tabs.newTab().setText("首页"));
        tabs.addTab(tabs.newTab().setText("绘画"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab is selected as it is added, before the listener exists, so no callback
        // fires for it; this call puts the home page up instead.
        show(0);
    }

    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            if (page != null) {
                transaction.hide(page);
            }
        }
        if (pages[index] == null) {
            // Index 0 makes the home page, and any other index makes the drawing page.
            pages[index] = index == 0 ? OneMainFragment.newInstance() : TwoMainFragment.newInstance();
            transaction.add(R.id.main_container, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        // commit runs later on the main looper, so the page appears only once the looper idles;
        // the tests idle it after selecting a tab.
        transaction.commit();
    }
}
