/*
 * Lists the stored users and routes taps to other screens. onAttach keeps the host activity and
 * registers with EventBus. onCreateView loads users from UserDaoImp into a UserAdapter and wires
 * the add button, the item tap and the long-press menu. The arraylist field backs the adapter, and
 * listener positions index into it, so reget replaces both together. reget runs on resume, on
 * becoming visible, after a delete and when a User event arrives; a String event reapplies the app
 * language instead.
 */
package com.peltavio.message.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.peltavio.message.R;
import com.peltavio.message.Utils.LanguageUtil;
import com.peltavio.message.adapter.UserAdapter;
import com.peltavio.message.db.bean.User;
import com.peltavio.message.db.dao.UserDaoImp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragement extends Fragment {

  /**
   * Set in onAttach and used as the Context for the DAO, the adapter, intents and dialogs.
   */
  private Activity activity;
  private ImageView addImageView;
  private List<User> arraylist;
  private String TAG = HomeFragement.class.getSimpleName();
  private ListView listView;
  private UserAdapter userAdapter;

  AlertDialog alertDialog;
  UserDaoImp userDaoImp;

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragement_home, null);
    addImageView = view.findViewById(R.id.add_image);
    listView = view.findViewById(R.id.listView);
    // Relies on onAttach, which the fragment lifecycle runs before onCreateView, having already
    // set activity.
    userDaoImp = new UserDaoImp(activity);
    arraylist = userDaoImp.queryAll();
    userAdapter = new UserAdapter(activity, arraylist);
    listView.setAdapter(userAdapter);
    addImageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Log.v("click", "111");
        startActivity(new Intent(activity, AddUserActivity.class));
      }
    });

    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Returning true consumes the long press, so the item click listener does not also fire.
        showDialog(i);
        return true;
      }
    });

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity, SafeActivity.class);
        // The position indexes arraylist, which matches the adapter because both are built from
        // the same list.
        intent.putExtra("user", arraylist.get(i));
        activity.startActivity(intent);
      }
    });
    return view;
  }

  private void showDialog(final int position) {
    alertDialog = new AlertDialog.Builder(activity).setTitle(
        activity.getResources().getString(R.string.hint))
        .setItems(activity.getResources().getStringArray(R.array.hint_item),
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialogInterface, int i) {
                // The index follows the order of the hint_item string array: 0 opens the user for
                // editing, 1 asks to delete, 2 opens SafeActivity.
                switch (i) {
                  case 0:

                    Intent intent = new Intent(activity, AddUserActivity.class);
                    intent.putExtra("user", arraylist.get(position));
                    activity.startActivity(intent);

                    break;

                  case 1:
                    // The menu is dismissed before the confirmation dialog opens.
                    alertDialog.dismiss();
                    showDeleteDialog(position);

                    break;

                  case 2:

                    Intent safeIntent = new Intent(activity, SafeActivity.class);
                    safeIntent.putExtra("user", arraylist.get(position));
                    activity.startActivity(safeIntent);

                    break;
                }
              }
            })
        .create();
    alertDialog.show();
  }

  private void showDeleteDialog(final int position) {
    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(
        getResources().getString(R.string.hint))
        .setMessage(getResources().getString(R.string.delete_hint))
        .setNegativeButton(getResources().getString(R.string.cancel),
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
              }
            })
        .setPositiveButton(getResources().getString(R.string.confirm),
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Deletes by the id of the user at the position captured when the menu opened,
                // then reloads so the row disappears.
                userDaoImp.deleteForId(arraylist.get(position).getId());
                reget();
              }
            })
        .create();
    dialog.show();
  }

  /**
   * Any String posted on the default EventBus reapplies the host's language; the event text itself
   * is not read.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventCallback(String event) {
    LanguageUtil.changeAppLanguage(activity, LanguageUtil.getAppLocale(activity), true);
  }

  /**
   * Receives the User that AddUserActivity posts after an insert; the object is ignored and the
   * list is reread from the store.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventCallback(User user) {
    reget();
  }

  /**
   * Requeries all users and installs a fresh adapter, so positions from later clicks refer to the
   * new list.
   */
  private void reget() {
    arraylist = userDaoImp.queryAll();
    userAdapter = new UserAdapter(activity, arraylist);
    listView.setAdapter(userAdapter);
    userAdapter.notifyDataSetChanged();
    listView.invalidate();
  }

  @Override public void onResume() {
    super.onResume();
    reget();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    ButterKnife.unbind(this);
    // Pairs with the register call in onAttach, so the bus stops delivering events to this
    // fragment once it is destroyed.
    EventBus.getDefault().unregister(this);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // a pager may call this before onCreateView; onResume refreshes the list then
    if (isVisibleToUser && getView() != null) {
      reget();
    }
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = activity;
    EventBus.getDefault().register(this);
  }
}
