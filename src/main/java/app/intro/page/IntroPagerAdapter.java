/*
 * Keeps intro pages in an ArrayList whose order is the pager order, with a SparseIntArray of
 * background colors keyed by the same index. Count and item lookup read the list directly.
 */
package app.intro.page;

import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class IntroPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<IntroPageFragment> pages;

    public SparseIntArray pageColors;

    public IntroPagerAdapter(FragmentManager manager) {
        super(manager);
        pages = new ArrayList<>();
        pageColors = new SparseIntArray();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int i) {
        return pages.get(i);
    }
}
