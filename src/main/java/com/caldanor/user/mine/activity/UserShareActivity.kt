/*
 * Share screen that saves a bundled drawable into the device's photo album. onCreate sets light
 * status-bar icons, pads the root by the system-bar insets, and makes the toolbar transparent with
 * a white back icon. Tapping ivShareBottom calls saveShareImage, which runs saveBitmapToAlbum and
 * then reads lastSaveSucceeded to pick the success or failure toast.
 */
package com.caldanor.user.mine.activity

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.util.ToastUtils
import app.util.ResourceUtil
import com.gyf.immersionbar.ImmersionBar
import com.caldanor.icity.base.BaseActivity
import com.caldanor.user.R
import com.caldanor.user.databinding.UserCenterShareBinding
import java.io.OutputStream

class UserShareActivity : BaseActivity() {
    lateinit var binding: UserCenterShareBinding
    /**
     * Holds the result of the latest saveBitmapToAlbum call, because that method returns nothing.
     * Only saveShareImage reads it, right after the call.
     */
    private var lastSaveSucceeded = false

    override fun getTitleName(): String {
        return "分享给好友"
    }

    private fun onBackClick() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        binding = UserCenterShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.share_main)!!) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            windowInsets
        }

        // Transparent toolbar background with a hidden divider and a white back icon, so the
        // layout behind the toolbar shows through.
        binding.ctShare.toolbarLayout.setBackgroundColor(ResourceUtil.getColorById(this, R.color.transparent))
        binding.ctShare.dividerView.setVisibility(View.GONE)
        binding.ctShare.backIcon.setColorFilter(Color.WHITE)
        binding.ctShare.backLayout.setOnClickListener { onBackClick() }

        binding.ivShareBottom.setOnClickListener{
           saveShareImage()
        }

    }


    private fun saveShareImage(){
        val icon = BitmapFactory.decodeResource(resources, R.drawable.user_share_download)
        // Reading the flag straight after the call works because saveBitmapToAlbum does all of its
        // insert and write work synchronously before returning.
        saveBitmapToAlbum(this, icon, "分享给好友", "image/png", Bitmap.CompressFormat.PNG)
        if (lastSaveSucceeded) {
            ToastUtils.getInstance().showToast(this, "图片保存成功,请去相册查看吧")
        } else {
            ToastUtils.getInstance().showToast(this, "图片保存失败")
        }
    }


    fun saveBitmapToAlbum(
        context: Context,
        bitmap: Bitmap,
        displayName: String,
        mimeType: String,
        compressFormat: Bitmap.CompressFormat
    ) {
        // Reset first so that a failure here is never reported as an earlier success. It stays
        // false if insert or openOutputStream returns null, or if compress returns false.
        lastSaveSucceeded = false
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        // From Android 10 (Q), RELATIVE_PATH places the file under DCIM. Before that, DATA gives
        // the full path: a storage root of /storage/emulated/0 yields /storage/emulated/0/DCIM/
        // followed by displayName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM
            )
        } else {
            val folderPath =
                Environment.getExternalStorageDirectory().path + "/" + Environment.DIRECTORY_DCIM
            values.put(MediaStore.MediaColumns.DATA, "$folderPath/$displayName")
        }

        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let {
            val outputStream: OutputStream? = context.contentResolver.openOutputStream(it)
            // use closes the stream even if compress throws. The quality of 100 is ignored for
            // PNG, which is lossless.
            outputStream?.use { stream ->
                lastSaveSucceeded = bitmap.compress(compressFormat, 100, stream)
            }
        }
    }
}
