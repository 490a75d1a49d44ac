/*
 * Feeds a ListView with one row per User from the list given to the constructor. getView inflates
 * item_user, binds a ViewHolder and shows the user's name and phone. It wires two clicks: the
 * image opens SafeActivity with the user in the "user" extra, and the call icon dials the number
 * once CALL_PHONE is granted. The activity serves as inflation context, permission requester and
 * starter of both intents.
 */
package com.peltavio.message.adapter;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peltavio.message.R;
import com.peltavio.message.Utils.PermissionUtils;
import com.peltavio.message.activity.SafeActivity;
import com.peltavio.message.db.bean.User;

import java.util.List;

public class UserAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up once the
     * adapter is told to refresh.
     */
    private List<User> arraylist;
    private Activity activity;

    private final int REQUEST_CODE = 258;

    public UserAdapter(Activity activity,List<User> arraylist) {
        this.activity = activity;
        this.arraylist = arraylist;
    }

    @Override
    public int getCount() {
        return arraylist.size();
    }

    @Override
    public Object getItem(int position) {
        return arraylist.get(position);
    }

    /**
     * The row position doubles as the id, so an item's id shifts when entries before it are added
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call, without reusing convertView, and the holder is
        // stored as the row's tag.
        convertView = LayoutInflater.from(activity).inflate(R.layout.item_user,parent,false);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        // user is final so that both click listeners below capture this row's User.
        final User user = arraylist.get(position);
        holder.tel_tv.setText(user.getTel());
        holder.username_tv.setText(user.getName());

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SafeActivity.class);
                intent.putExtra("user",user);
                activity.startActivity(intent);
            }
        });

        holder.call_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE granted, the tap asks for it through PermissionUtils with
                // REQUEST_CODE instead of dialing.
                if (ActivityCompat.checkSelfPermission(activity, permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils permissionUtils = PermissionUtils.getInstance(activity);
                    permissionUtils.requestPermission(new String[]{permission.CALL_PHONE}, REQUEST_CODE, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void permissionSuccess(int requestCode) {

                        }

                        @Override
                        public void permissionFail(int requestCode) {

                        }
                    });
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // The number goes into the tel: URI unchanged, so a phone of 12345 gives
                    // tel:12345.
                    intent.setData(Uri.parse("tel:" + user.getTel()));
                    activity.startActivity(intent);

                }
            }
        });
        return convertView;
    }

    class ViewHolder{
        @Bind(R.id.username_tv)
        TextView username_tv;
        @Bind(R.id.tel_tv)
        TextView tel_tv;
        @Bind(R.id.call_imageView)
        ImageView call_imageView;
        @Bind(R.id.imageView)
        ImageView imageView;
        ViewHolder (View view){
            ButterKnife.bind(this,view);
        }
    }
}
