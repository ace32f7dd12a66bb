/*
 * Hosts the abuse-report screen: start packs the reported user id and a report type into the
 * intent, and onCreate uses that type to put either the chat or the profile report fragment into
 * the frame.
 */
package com.melnevia.screens.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melnevia.R;
import com.melnevia.screens.base.BaseActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ReportAbuseActivity extends BaseActivity {

    /**
     * Intent extra keys; the fragments also keep the user id in their arguments under userIdExtra.
     */
    public  static String reportTypeExtra = "user_report_abuse_type";
    public  static String userIdExtra     = "user_id_to_report";

    public static final int TYPE_CHAT = 0;
    public static final int TYPE_PROFILE = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType{ }

    @Override
    public void finish() {
        super.finish();
        // Plays the same slide animation pair on closing as on opening.
        overridePendingTransition(R.anim.from_bottom_to_top,R.anim.from_top_to_bottom);
    }

    public static void start(Context context, long userId, int reportType){
        Intent intent = new Intent(context,ReportAbuseActivity.class);
        intent.putExtra(userIdExtra,userId);
        intent.putExtra(reportTypeExtra,reportType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.from_bottom_to_top,R.anim.from_top_to_bottom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_fragment);

        // A missing id reads as 0.
        long userId = getIntent().getLongExtra(userIdExtra, 0);
        // After recreation the restored fragment is already in the container, so nothing is added
        // and no duplicate appears.
        if(getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) return;
        // A missing type reads as 0, which is TYPE_CHAT; any value other than the two types adds
        // no fragment.
        int reportType = getIntent().getIntExtra(reportTypeExtra,0);
        switch (reportType){
            case TYPE_CHAT:
                addFragment(ReportChatAbuseFragment.newChatInstance(userId),R.id.fragment_container);
                break;
            case TYPE_PROFILE:
                addFragment(ReportProfileAbuseFragment.newProfileInstance(userId),R.id.fragment_container);
                break;
        }
    }
}
