/*
 * Responds to a tap in a permission dialog by either starting first-run setup or asking for
 * missing permissions. When storage, audio and contacts permissions are all held,
 * OneStepFirstRunWriter is posted to run later. Otherwise each permission is offered to the
 * activity's addPermissionIfMissing, and whatever it collects is requested from the system. The
 * dialog is closed on both paths.
 */
package app.consent

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.quavefen.keyboardforsamsung.keyboardUI.OneStepActivity

/**
 * Holds the activity used for permission checks and requests, and the dialog that every click
 * closes.
 */
class PermissionClickListener(private val activity: OneStepActivity, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {

        // Only when all five permissions are granted is the first-run writer scheduled; any other
        // result takes the request branch.
        if (ContextCompat.checkSelfPermission(activity.applicationContext, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activity.applicationContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activity.applicationContext, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activity.applicationContext, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activity.applicationContext, "android.permission.WRITE_CONTACTS") == PackageManager.PERMISSION_GRANTED) {

            // The no-argument Handler binds to the looper of the thread running onClick, normally
            // the main thread, so the writer runs there 3000 ms after the tap.
            Handler().postDelayed(OneStepFirstRunWriter(activity), 3000)

        } else {

            val deniedPermissionNameList = java.util.ArrayList<String>()
            val permissionStringList = java.util.ArrayList<String>()

            // Only permissionStringList is passed in, so what gets requested is whatever
            // addPermissionIfMissing puts there; its return value only decides which display name
            // is recorded.
            if (!activity.addPermissionIfMissing(permissionStringList, "android.permission.READ_EXTERNAL_STORAGE")) {
                deniedPermissionNameList.add("Read Storage")
            }
            if (!activity.addPermissionIfMissing(permissionStringList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                deniedPermissionNameList.add("Write Storage")
            }
            if (!activity.addPermissionIfMissing(permissionStringList, "android.permission.RECORD_AUDIO")) {
                deniedPermissionNameList.add("Record Audio")
            }
            if (!activity.addPermissionIfMissing(permissionStringList, "android.permission.READ_CONTACTS")) {
                deniedPermissionNameList.add("Read Contact")
            }
            if (!activity.addPermissionIfMissing(permissionStringList, "android.permission.WRITE_CONTACTS")) {
                deniedPermissionNameList.add("Erite Contact")
            }

            // With an empty list no request is made, and nothing else happens before the dialog
            // closes.
            if (permissionStringList.size > 0) {
                if (deniedPermissionNameList.size > 0) {
                    val permissionsList = permissionStringList.toTypedArray()
                    // The grant or denial arrives in the activity's permission result callback
                    // tagged with request code 124.
                    activity.requestPermissions(permissionsList, 124)
                } else {
                    val permissionsList = permissionStringList.toTypedArray()
                    activity.requestPermissions(permissionsList, 124)
                }
            }

        }

        // Dismissal does not wait for the delayed writer or for the permission result.
        dialog.dismiss()
    }


}
