/*
 * Serves a settings-style page of four tappable rows, all routed through one onClick switch on the
 * view id. The rows open a customer-service call dialog, the Feedback screen, the About screen,
 * and logout. Logout wipes the "login" SharedPreferences file and starts Login in a fresh task.
 * The preferences handle is only obtained in onActivityCreated, so the logout click relies on that
 * having run first.
 */
package com.example.appointmentcleaning.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.appointmentcleaning.About;
import com.example.appointmentcleaning.Feedback;
import com.example.appointmentcleaning.Login;
import com.example.appointmentcleaning.R;

public class ThreeFragment extends Fragment implements View.OnClickListener {

    /**
     * Handle to the private "login" preferences file, used here only to clear it on logout.
     */
    private SharedPreferences mLog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(),R.layout.fragment_three,null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The rows are found through the activity rather than the inflated view, so their ids must
        // resolve in the activity's hierarchy once this layout is attached.
        LinearLayout ll_1 = getActivity().findViewById(R.id.ll_1);
        LinearLayout ll_2 = getActivity().findViewById(R.id.ll_2);
        LinearLayout ll_3 = getActivity().findViewById(R.id.ll_3);
        LinearLayout ll_4 = getActivity().findViewById(R.id.ll_4);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        mLog = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);

    }

    @Override
    public void onClick(View v) {
        // Using R.id values as case labels needs them to be compile-time constants, which holds
        // for resources in an application module.
        switch (v.getId()){
            case R.id.ll_1:
                showNormalDialog();
                break;
            case R.id.ll_2:
                Intent intent2 = new Intent(getActivity(), Feedback.class);
                startActivity(intent2);
                break;
            case R.id.ll_3:
                Intent intent3 = new Intent(getActivity(), About.class);
                startActivity(intent3);
                break;
            case R.id.ll_4:
                // Log out: clear saved login and restart at the login screen
                mLog.edit().clear().commit();
                Intent intent4 = new Intent(getActivity(), Login.class);
                // CLEAR_TASK only works together with NEW_TASK, and the pair removes the current
                // activities so Back cannot return past Login.
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent4);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog uses a fixed number for both the message and the tel: URI, and ACTION_DIAL only
     * fills in the dialer without placing the call.
     */
    private void showNormalDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("联系我们");
        normalDialog.setMessage("客服电话"+"   "+"0000-12345678");
        normalDialog.setPositiveButton("拨打",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-12345678"));
                        startActivity(intent);
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }
}
