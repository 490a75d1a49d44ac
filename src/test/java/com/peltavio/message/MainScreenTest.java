/*
 * Tests the main tab screen end to end: tab switching and highlighting, recreation, the user list
 * and its tap targets, adding, validating, editing and deleting users, and calling behind a
 * permission check. Helpers read rows straight from the adapter, fill and submit the add form,
 * store users directly through UserDaoImp, simulate long-press menu choices and report which
 * drawable resource an image was built from. Most tests log in through openMain, so the main
 * screen starts with whatever users were stored beforehand.
 */
package com.peltavio.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltavio.message.activity.AddUserActivity;
import com.peltavio.message.activity.HomeFragement;
import com.peltavio.message.activity.MainTabActivity;
import com.peltavio.message.activity.SafeActivity;
import com.peltavio.message.db.bean.User;
import com.peltavio.message.db.dao.UserDaoImp;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestCase {

    private ListView list(Activity main) {
        return main.findViewById(R.id.listView);
    }

    /**
     * Builds the row from the adapter with no recycled view, so rows can be read whether or not
     * the list has laid them out.
     */
    private View row(Activity main, int position) {
        ListView list = list(main);
        return list.getAdapter().getView(position, null, list);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * All five fields are overwritten and save is clicked, so each call is one full submit with no
     * values left from earlier calls.
     */
    private void fill(Activity form, String name, String tel, String pwd, String confirm,
            String address) {
        ((EditText) form.findViewById(R.id.username_et)).setText(name);
        ((EditText) form.findViewById(R.id.tel_et)).setText(tel);
        ((EditText) form.findViewById(R.id.pwd_et)).setText(pwd);
        ((EditText) form.findViewById(R.id.confirm_et)).setText(confirm);
        ((EditText) form.findViewById(R.id.address_et)).setText(address);
        click(form.findViewById(R.id.save_btn));
    }

    /**
     * Inserts directly, bypassing the form and its checks; password 123456 and address Street 1
     * for every stored user.
     */
    private User store(String name, String tel) {
        User user = new User(name, tel, "123456", "Street 1");
        new UserDaoImp(app).insert(user);
        return user;
    }

    /**
     * Calls the long-click listener directly with a row built by row(), then picks an entry of the
     * dialog it shows; the tests below use item 0 to edit and 1 to delete.
     */
    private void longPress(MainTabActivity main, int position, int item) {
        list(main).getOnItemLongClickListener().onItemLongClick(list(main), row(main, position),
                position, position);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Runs the work the menu choice posted to the main looper before the test goes on.
        idle();
    }

    /**
     * Reads which resource id the image's drawable was loaded from, so icons are compared by
     * resource rather than by pixels.
     */
    private int createdFrom(int id, Activity main) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsSwitchInAnyOrderAndHighlightTheChosenOne() throws Exception {
        MainTabActivity main = openMain();
        int blue = app.getColor(R.color.color2e71e4);
        int grey = app.getColor(R.color.color626262);
        // Two rounds show the tabs switch back and forth repeatedly, not only once from the
        // initial state.
        for (int round = 0; round < 2; round++) {
            click(main.findViewById(R.id.home_layout));
            assertTrue(list(main).isShown());
            assertEquals(R.mipmap.home_select, createdFrom(R.id.homeImg, main));
            assertEquals(R.mipmap.set_normal, createdFrom(R.id.setImg, main));
            // The chosen tab's label turns blue and the other one grey.
            assertEquals(blue, ((TextView) main.findViewById(R.id.homeTv)).getCurrentTextColor());

            click(main.findViewById(R.id.set_layout));
            assertTrue(main.findViewById(R.id.version_tv).isShown());
            assertFalse(list(main).isShown());
            assertEquals(R.mipmap.home_normal, createdFrom(R.id.homeImg, main));
            assertEquals(R.mipmap.seticon_select, createdFrom(R.id.setImg, main));
            assertEquals(grey, ((TextView) main.findViewById(R.id.homeTv)).getCurrentTextColor());
            assertEquals(blue, ((TextView) main.findViewById(R.id.setTv)).getCurrentTextColor());
        }

        // turned on the Settings tab: the restored fragments come back once, still under the tabs
        main = recreate(main);
        // Two fragments after recreation means the restored ones were reused, not added a second
        // time.
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
        assertTrue(main.findViewById(R.id.version_tv).isShown());
        // The Settings tab stays selected across recreation.
        assertEquals(R.mipmap.seticon_select, createdFrom(R.id.setImg, main));
        click(main.findViewById(R.id.home_layout));
        assertTrue(list(main).isShown());
        assertFalse(main.findViewById(R.id.version_tv).isShown());

        // a pager may mark the page visible before it has a view
        new HomeFragement().setUserVisibleHint(true);
    }

    @Test
    public void listShowsStoredUsersAndOpensTheirControl() throws Exception {
        store("Garage", "15900000001");
        // Stored before login so the list loads both in insertion order, putting Shop at position
        // 1.
        store("Shop", "15900000002");
        MainTabActivity main = openMain();
        assertEquals(2, list(main).getAdapter().getCount());
        assertEquals("Shop", text(row(main, 1), R.id.username_tv));
        assertEquals("15900000002", text(row(main, 1), R.id.tel_tv));

        // Tapping a row starts SafeActivity with the whole User as the "user" extra.
        list(main).performItemClick(row(main, 1), 1, 1);
        Intent tap = nextStarted();
        assertEquals(SafeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Shop", ((User) tap.getSerializableExtra("user")).getName());
        // The row's image is a second tap target with the same effect, here on row 0.
        click(row(main, 0).findViewById(R.id.imageView));
        assertEquals("Garage", ((User) nextStarted().getSerializableExtra("user")).getName());
    }

    @Test
    public void addedUserIsStoredAndListed() throws Exception {
        MainTabActivity main = openMain();
        // The add button opens the form, which follow starts as its own screen.
        click(main.findViewById(R.id.add_image));
        Activity form = follow();
        fill(form, "Garage", "15900000001", "123456", "123456", "Street 1");
        assertTrue(form.isFinishing());
        List<User> users = new UserDaoImp(app).queryAll();
        assertEquals(1, users.size());
        assertEquals("Street 1", users.get(0).getAddress());
        // Checked without returnTo, so the new row is expected to show as soon as the save is
        // done.
        assertEquals("Garage", text(row(main, 0), R.id.username_tv));
    }

    @Test
    public void addFormRefusesBadInputAndAnEleventhUser() throws Exception {
        Activity form = start(AddUserActivity.class);
        // Each case is name, tel, password, confirm, address and the string resource name expected
        // in the toast; an empty confirm counts as an empty password, not a mismatch, and the last
        // case shows five equal digits still fail pwd_must.
        String[][] cases = {
                {"", "1", "123456", "123456", "a", "name_not_null"},
                {"n", "", "123456", "123456", "a", "tel_not_null"},
                {"n", "1", "", "123456", "a", "pwd_not_null"},
                {"n", "1", "123456", "", "a", "pwd_not_null"},
                {"n", "1", "123456", "123456", "", "address_not_null"},
                {"n", "1", "123456", "654321", "a", "pwd_no_equal"},
                {"n", "1", "12345", "12345", "a", "pwd_must"},
        };
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3], c[4]);
            // Resolves the resource name to its id at run time so the table can hold names; the
            // name also serves as the assertion message.
            int message = app.getResources().getIdentifier(c[5], "string", app.getPackageName());
            assertEquals(c[5], app.getString(message), ShadowToast.getTextOfLatestToast());
        }
        for (int i = 0; i < 10; i++) {
            // Ten stored users fill the list, so an otherwise valid eleventh below is refused with
            // user_full and nothing is stored.
            store("User " + i, "1590000000" + i);
        }
        fill(form, "n", "1", "123456", "123456", "a");
        assertEquals(app.getString(R.string.user_full), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(10, new UserDaoImp(app).queryAll().size());
    }

    @Test
    public void editOpensFilledFormAndSavesTheChange() throws Exception {
        User stored = store("Garage", "15900000001");
        MainTabActivity main = openMain();
        // Menu item 0 opens the form filled from the stored user.
        longPress(main, 0, 0);
        Activity form = follow();
        assertEquals("Garage", text(form.getWindow().getDecorView(), R.id.username_et));
        // The confirm field comes prefilled with the stored password.
        assertEquals("123456", text(form.getWindow().getDecorView(), R.id.confirm_et));
        assertEquals("Street 1", text(form.getWindow().getDecorView(), R.id.address_et));
        fill(form, "Barn", "15900000009", "654321", "654321", "Road 2");
        // Coming back to the main screen is expected to reload the list and show the changed name.
        returnTo(main);

        List<User> users = new UserDaoImp(app).queryAll();
        assertEquals(1, users.size());
        // The same id shows the edit updated the row rather than adding a new one.
        assertEquals(stored.getId(), users.get(0).getId());
        assertEquals("654321", users.get(0).getPwd());
        assertEquals("Barn", text(row(main, 0), R.id.username_tv));
    }

    @Test
    public void deleteAsksAndRemovesOnlyOnConfirm() throws Exception {
        store("Garage", "15900000001");
        MainTabActivity main = openMain();
        // Menu item 1 asks for confirmation before deleting.
        longPress(main, 0, 1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.delete_hint), shadowOf(confirm).getMessage());
        // Cancel keeps the row.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, list(main).getAdapter().getCount());

        longPress(main, 0, 1);
        // Confirm removes the user from both the list and the database.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, list(main).getAdapter().getCount());
        assertTrue(new UserDaoImp(app).queryAll().isEmpty());
    }

    @Test
    public void callAsksForThePermissionThenCalls() throws Exception {
        store("Garage", "15900000001");
        MainTabActivity main = openMain();
        // Without CALL_PHONE held, the tap only asks for it and starts no call.
        click(row(main, 0).findViewById(R.id.call_imageView));
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertNull(nextStarted());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once granted, the same tap starts ACTION_CALL straight to the row's number as a tel:
        // URI.
        click(row(main, 0).findViewById(R.id.call_imageView));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:15900000001"), call.getData());
    }
}
