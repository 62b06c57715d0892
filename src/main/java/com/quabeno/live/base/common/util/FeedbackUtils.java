/*
 * Opens the device mail app through an ACTION_SENDTO mailto intent, pre-filled with the recipient,
 * a subject, and a body built from the stored user's name and id plus the device model and OS
 * release; it shows a toast when no mail app can handle the intent.
 */
package com.quabeno.live.base.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.quabeno.live.R;
import com.quabeno.live.config.AppPrefs;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.ToastUtils;

public class FeedbackUtils {

  public static void sendFeedbackEmail(Context context,String toEmail) {
    // Passing a null title selects the default subject built from the app version.
    sendFeedbackEmail(context,null, toEmail);
  }

  public static void sendFeedbackEmail(Context context,String title, String toEmail) {
    try {
      String subject;
      Intent intent = new Intent(Intent.ACTION_SENDTO);
      intent.setData(Uri.parse("mailto:"));
      // Reads user info from AppPrefs with no null check, so it relies on stored user info being
      // present.
      String content = context.getString(R.string.feedback_message, AppPrefs.getInstance().getUserInfo().getUserName(), String.valueOf(AppPrefs.getInstance().getUserInfo().getUserId()), Build.MODEL, Build.VERSION.RELEASE);
      String verName = DisplayUtils.getVersionName(context);
      // With a given title the version name moves to the first line of the body; without one it
      // goes into the subject, and an empty version name gives an empty subject.
      if (title != null) {
        subject = title;
        content = verName + "\n" + content;
      } else {
        if (TextUtils.isEmpty(verName)) {
          subject = "";
        } else {
          subject = context.getString(R.string.feedback_app_version, verName);
        }
      }
      intent.putExtra(Intent.EXTRA_SUBJECT, subject);
      intent.putExtra(Intent.EXTRA_TEXT, content);
      intent.putExtra(Intent.EXTRA_EMAIL, new String[] {toEmail});
      // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
      if (!(context instanceof Activity)) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
    } catch (ActivityNotFoundException exception) {
      exception.printStackTrace();
      ToastUtils.makeText(context, context.getString(R.string.feedback_no_email_installed_txt), Toast.LENGTH_SHORT).show();
    }
  }

}
