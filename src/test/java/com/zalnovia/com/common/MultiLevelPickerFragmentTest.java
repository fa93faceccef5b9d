/*
 * Drives MultiLevelPickerFragment on a bare FragmentActivity with a small area tree and clicks
 * option titles page by page, recording what the fragment reports to its listener. open builds the
 * tree and adds the fragment with commitNow. It then attaches a listener that copies each reported
 * title path into mPicked and appends each reported index list to mIndexes, and lets the main
 * looper settle. pick clicks a title through Session.clickText and settles again. The tests cover
 * walking to a leaf, re-picking an upper level from a preselected path, the per-level indexes, and
 * restoring the pages from saved state.
 */
package com.zalnovia.com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalnovia.com.common.fragment.multilevel.MultiLevelPickerFragment;
import com.zalnovia.com.common.fragment.multilevel.MultiLevelPickerPageFragment;
import com.zalnovia.com.common.fragment.multilevel.bean.MultiLevelOption;
import com.zalnovia.com.helper.cityparser.AreaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Picking a path through a tree of options, as EditTask does for areas and multi-level fields. */
@RunWith(RobolectricTestRunner.class)
public class MultiLevelPickerFragmentTest {

    /**
     * Each report is copied into a new list, so a later change to the list the fragment passed
     * cannot alter what was recorded.
     */
    private final List<List<String>> mPicked = new ArrayList<>();
    /**
     * Every index list is flattened into this one list, so an expected value such as [0, 0, 1]
     * also shows that exactly one report arrived.
     */
    private final List<Integer> mIndexes = new ArrayList<>();

    /**
     * Children are appended in argument order, so a child's index is its position here; for
     * example, 福田区 is index 1 under 深圳市.
     */
    private static AreaItem area(String title, AreaItem... children) {
        AreaItem item = new AreaItem();
        item.setTitle(title);
        item.getItems().addAll(Arrays.asList(children));
        return item;
    }

    private FragmentActivity open(List<String> selected) {
        return open(Robolectric.buildActivity(FragmentActivity.class).setup(), selected);
    }

    /**
     * The tree is 广东省 (深圳市 (南山区, 福田区), 广州市) and 北京市 (朝阳区); each area() result is used as a
     * MultiLevelOption.
     */
    private FragmentActivity open(ActivityController<FragmentActivity> controller, List<String> selected) {
        List<MultiLevelOption> options = new ArrayList<>(Arrays.asList(
                area("广东省", area("深圳市", area("南山区"), area("福田区")), area("广州市")),
                area("北京市", area("朝阳区"))));
        FragmentActivity activity = controller.get();
        MultiLevelPickerFragment fragment = MultiLevelPickerFragment.newInstance("所在地区", options, selected);
        // commitNow attaches the fragment synchronously, so its views exist before the listener is
        // set and before the first click.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setListener(new MultiLevelPickerFragment.MultiLevelPickerFragmentListener() {
            @Override
            public void onSelectOptions(List<String> titles) {
                mPicked.add(new ArrayList<>(titles));
            }

            @Override
            public void onSelectIndexes(List<Integer> indexes) {
                mIndexes.addAll(indexes);
            }
        });
        settle();
        return activity;
    }

    /**
     * idleFor moves the paused main looper's clock forward 200 ms and runs every task posted
     * within that window, not just those due now.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    private static void pick(FragmentActivity activity, String title) {
        Session.clickText(activity, title);
        settle();
    }

    @Test
    public void walksDownTheLevelsToALeafAndCloses() {
        FragmentActivity activity = open(null);
        pick(activity, "广东省");
        pick(activity, "深圳市");
        pick(activity, "福田区");

        // One leaf pick gives one report holding the whole path, and view_pager being gone shows
        // the picker removed itself.
        assertEquals(Arrays.asList(Arrays.asList("广东省", "深圳市", "福田区")), mPicked);
        assertNull(activity.findViewById(com.zalnovia.com.R.id.view_pager));
    }

    @Test
    public void opensOnThePreselectedPathAndRepicksAnUpperLevel() {
        // The preselected path is passed as a mutable ArrayList.
        FragmentActivity activity = open(new ArrayList<>(Arrays.asList("广东省", "深圳市", "南山区")));
        TextView title = activity.findViewById(com.zalnovia.com.R.id.tv_title);
        assertEquals("所在地区", title.getText().toString());

        // Back on the first tab, another province drops the levels under the old one.
        activity.<androidx.viewpager2.widget.ViewPager2>findViewById(com.zalnovia.com.R.id.view_pager).setCurrentItem(0, false);
        settle();
        pick(activity, "北京市");
        pick(activity, "朝阳区");
        // The report holds only the new two-level path, so the picker dropped the third level
        // (南山区) from the old selection instead of keeping it.
        assertEquals(Arrays.asList(Arrays.asList("北京市", "朝阳区")), mPicked);
    }

    @Test
    public void aPickUnderThePreselectedPathReportsTheIndexOfEachLevel() {
        FragmentActivity activity = open(new ArrayList<>(Arrays.asList("广东省", "深圳市", "南山区")));
        pick(activity, "福田区");
        // The indexes trace as 广东省 = 0 among the provinces, 深圳市 = 0 under 广东省 and 福田区 = 1 under
        // 深圳市, giving [0, 0, 1].
        assertEquals(Arrays.asList(0, 0, 1), mIndexes);
    }

    @Test
    public void aPickerLeftOpenIsRestoredWithItsPages() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        open(controller, null);
        Bundle state = new Bundle();
        // Pausing and then stopping before saveInstanceState follows the lifecycle order in which
        // an activity saves its state.
        controller.pause().stop().saveInstanceState(state);
        // A second activity is created from the bundle, so its fragment manager rebuilds the
        // picker, and the picker's child manager rebuilds its first page.
        FragmentActivity restored = Robolectric.buildActivity(FragmentActivity.class).create(state).get();
        assertTrue(restored.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .getFragments().get(0) instanceof MultiLevelPickerPageFragment);
    }
}
