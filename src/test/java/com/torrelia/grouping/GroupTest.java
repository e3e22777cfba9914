/*
 * Robolectric tests that drive the app from the device list of the signed-in user U10001. The
 * first test creates a multi-screen group, renames it and deletes it. The second test opens a
 * group's live video and checks its streams, its layout and the album link. The helpers chain
 * together: startNewGroup goes through the "+" chooser and the camera picker, enterName confirms a
 * name, and comeBackTo replays the list's lifecycle so it shows the result. groupRow and hasText
 * then find the shown row, and storedNames reads what LocalDataGroupBean holds.
 */
package com.torrelia.grouping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevan.client.host.HostCloud;
import com.ixvevan.client.host.HostMedia;
import com.torrelia.care.viewer.AppDriver;
import com.torrelia.care.viewer.LocalAlbumActivity;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMainBinding;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.care.viewer.main.SimplifiedDistributionNetActivity;
import com.torrelia.grouping.data.bean.LocalDataGroupBean;
import com.torrelia.grouping.ui.MoreScreenGroupActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

/** Multi-screen groups (create, rename, delete) and a group's live video, from the device list. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    @Before
    public void setUp() {
        // The default EventBus keeps sticky events for the whole process, so clearing them stops
        // state posted in one test from reaching the next.
        EventBus.getDefault().removeAllStickyEvents();
        // Both of U10001's cameras online (the fisheye one is offline in the seed).
        HostCloud.get().setPresence("D30002", 3);
    }

    /** The device list's "+", the chooser's group item, each of the cameras listed, then the name step. */
    private static MoreScreenGroupActivity startNewGroup(Activity main, int cameraCount) {
        AppDriver.tap(main, R.id.relayout_opt);
        Activity chooser = AppDriver.next(main);
        assertEquals(SimplifiedDistributionNetActivity.class, chooser.getClass());
        // Idling lets the chooser's RecyclerView lay out, because findViewHolderForAdapterPosition
        // gives null for positions that have no bound holder yet.
        AppDriver.idleFor(100);
        RecyclerView items = chooser.findViewById(R.id.recycler_view);
        // Adapter position 4, the fifth chooser item, is taken as the group entry, so a change in
        // the chooser's item order breaks this step.
        AppDriver.tap(items.findViewHolderForAdapterPosition(4).itemView);
        MoreScreenGroupActivity group = (MoreScreenGroupActivity) AppDriver.next(chooser);
        AppDriver.idleFor(100);
        RecyclerView cameras = group.findViewById(R.id.recycler_view);
        // cameraCount must equal the number of cameras the picker lists: 2 with the seed in the
        // first test, and 3 in the second test once D30004 is added.
        assertEquals(cameraCount, cameras.getAdapter().getItemCount());
        for (int i = 0; i < cameraCount; i++) {
            // Each position is scrolled to and idled before the tap, so an item beyond the first
            // screen still has a holder; without this, itemView would be read from null.
            cameras.scrollToPosition(i);
            AppDriver.idle();
            AppDriver.tap(cameras.findViewHolderForAdapterPosition(i).itemView);
        }
        // "next" is not under the list: the tap goes on to the name step.
        AppDriver.tap(group, R.id.option_tv);
        AppDriver.idleFor(100);
        return group;
    }

    private static void enterName(Activity screen, String name) {
        EditText field = screen.findViewById(R.id.name_edit_text);
        field.setText(name);
        // Idling after setText runs work queued on the main looper before confirm reads the field.
        AppDriver.idle();
        AppDriver.tap(screen, R.id.confirm_button);
    }

    /** The user comes back to the screen: it stops and starts again. */
    private static void comeBackTo(Activity activity) {
        // The Instrumentation comes from ActivityThread by reflection, and the lifecycle calls run
        // in the real order from pause to resume; the 500 ms idle lets work posted during the
        // restart finish before the caller reads the list.
        Instrumentation in = ReflectionHelpers.callInstanceMethod(ActivityThread.currentActivityThread(),
                "getInstrumentation");
        in.callActivityOnPause(activity);
        in.callActivityOnStop(activity);
        in.callActivityOnRestart(activity);
        in.callActivityOnStart(activity);
        in.callActivityOnResume(activity);
        AppDriver.idleFor(500);
    }

    /** Creates a group of the user's cameras named name and returns to the device list. */
    private static void createGroup(Activity main, int cameraCount, String name) {
        MoreScreenGroupActivity group = startNewGroup(main, cameraCount);
        enterName(group, name);
        // A good name finishes the picker with RESULT_OK, and only then is the list brought back.
        assertTrue(group.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(group).getResultCode());
        comeBackTo(main);
    }

    /** The group row named name in the device list, or null. */
    private static View groupRow(Activity main, String name) {
        ListView list = main.findViewById(R.id.device_listView);
        for (int i = 0; i < list.getCount(); i++) {
            View row = AppDriver.row(list, i);
            // A row matches only if its id is group_item and some TextView inside it has exactly
            // this text; the first such row is returned.
            if (row.getId() == R.id.group_item && hasText(row, name)) {
                return row;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            // The comparison is exact equality, so "Home cams" does not match "Home cams 2" or a
            // label padded with spaces.
            return text.equals(((TextView) view).getText().toString());
        }
        // Views are searched depth first through nested ViewGroups; views that are neither a
        // TextView nor a ViewGroup never match.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Set<String> storedNames() {
        Set<String> names = new HashSet<>();
        for (LocalDataGroupBean row : LocalDataGroupBean.find(null)) {
            // Names are collected into a set because one group is stored as several rows: a group
            // of two cameras gives two rows but one name.
            names.add(row.getGroupName());
        }
        return names;
    }

    private static Dialog openSheet(Activity main, View row) {
        AppDriver.tap(row.findViewById(R.id.move_select));
        // The newest dialog is taken as the row's sheet, so nothing else may open a dialog between
        // the tap and this call.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void aGroupOfTwoCamerasIsCreatedRenamedAndDeleted() {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.idleFor(1000);

        // An empty name is refused: the name step stays.
        MoreScreenGroupActivity group = startNewGroup(main, 2);
        // An empty name is refused in three ways: the picker stays open, the prompt string is
        // shown as a toast, and nothing is stored.
        enterName(group, "");
        assertFalse(group.isFinishing());
        assertEquals(group.getString(R.string.create_group_name_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(LocalDataGroupBean.find(null).isEmpty());

        enterName(group, "Home cams");
        assertTrue(group.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(group).getResultCode());
        comeBackTo(main);
        // Two stored rows, one for each camera chosen.
        assertEquals(2, LocalDataGroupBean.find(null).size());
        View row = groupRow(main, "Home cams");
        assertNotNull("group row shown", row);

        // Rename from the row's sheet.
        Dialog sheet = openSheet(main, row);
        AppDriver.tap(sheet.findViewById(R.id.chege_name));
        // Robolectric only records the intent the sheet starts for a result. The test therefore
        // launches the rename screen itself, and then hands RESULT_OK back to the list with
        // receiveResult.
        Intent renameIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity rename = AppDriver.start(renameIntent);
        AppDriver.idleFor(100);
        // The rename screen opens with the current name already filled in.
        assertEquals("Home cams", ((EditText) rename.findViewById(R.id.name_edit_text)).getText().toString());
        enterName(rename, "Yard and room");
        assertTrue(rename.isFinishing());
        shadowOf(main).receiveResult(renameIntent, Activity.RESULT_OK, null);
        AppDriver.idleFor(500);
        // The rename keeps both rows and changes only their name; the old row must be gone from
        // the list.
        assertEquals(Set.of("Yard and room"), storedNames());
        assertEquals(2, LocalDataGroupBean.find(null).size());
        assertNull(groupRow(main, "Home cams"));
        row = groupRow(main, "Yard and room");
        assertNotNull(row);

        // Delete from the sheet, confirmed in the prompt.
        sheet = openSheet(main, row);
        AppDriver.tap(sheet.findViewById(R.id.delete_item));
        // The confirm prompt is the newest dialog once delete has been tapped in the sheet.
        Dialog prompt = ShadowDialog.getLatestDialog();
        AppDriver.tap(prompt.findViewById(R.id.delete_group));
        AppDriver.idleFor(500);
        assertTrue(LocalDataGroupBean.find(null).isEmpty());
        assertNull(groupRow(main, "Yard and room"));
    }

    @Test
    public void aGroupsLiveVideoStartsItsThreeCamerasAndOpensTheAlbum() {
        // A new group under U10001 with D30004, given the same presence that setUp gives D30002,
        // raises the user's cameras from 2 to 3.
        HostCloud.get().newGroup("U10001").devices.add("D30004");
        HostCloud.get().setPresence("D30004", 3);
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.idleFor(1000);
        createGroup(main, 3, "Home cams");
        View row = groupRow(main, "Home cams");
        AppDriver.tap(row);
        Activity live = AppDriver.next(main);
        assertEquals(GroupLiveVideoActivity1.class, live.getClass());
        AppDriver.idleFor(500);
        Set<String> streaming = new HashSet<>();
        // Every stream HostMedia holds must be of type 1 and have sent frames, and together they
        // must cover exactly the three cameras.
        for (HostMedia.Stream s : HostMedia.get().streams.values()) {
            assertEquals(1, s.streamType);
            assertTrue(s.framesOut > 0);
            streaming.add(s.deviceId);
        }
        assertEquals(Set.of("D30001", "D30002", "D30004"), streaming);
        assertEquals("Home cams", ((TextView) live.findViewById(R.id.group_name)).getText().toString());
        // No capture prompt lies over the videos, and the name stands clear of "Share" after it.
        assertFalse(live.findViewById(R.id.record_capture_prompt_close).isShown());
        assertTrue(live.findViewById(R.id.share_text).getLeft() > live.findViewById(R.id.group_name).getRight());
        // The data binding is read from the first child of the content frame, which is the root of
        // the inflated layout.
        GroupLiveVideoMainBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) live.findViewById(android.R.id.content)).getChildAt(0));
        ViewGroup surfaces = binding.threeVideoLayout.firstLayout;
        int shown = 0;
        for (int i = 0; i < surfaces.getChildCount(); i++) {
            View cell = surfaces.getChildAt(i);
            // Only FrameLayout children count as video cells, and each must have a nonzero height
            // after layout; with three cameras there must be exactly three.
            if (cell instanceof FrameLayout) {
                assertTrue("surface " + i + " has no height", cell.getHeight() > 0);
                shown++;
            }
        }
        assertEquals(3, shown);

        AppDriver.tap(binding.thumbnailView);
        // Only the class name of the next started intent is checked; the album screen itself is
        // not launched.
        assertEquals(LocalAlbumActivity.class.getName(),
                shadowOf(live).getNextStartedActivity().getComponent().getClassName());
    }
}
