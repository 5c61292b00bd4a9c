/*
 * Shows a photo and sends it to Translator for translation. The photo is either passed in by URI
 * or taken with the back camera through CameraX. When Translator answers, the shown image is
 * replaced by the base64-decoded result. A PHOTO_URI extra switches the screen to edit mode: the
 * camera controls are hidden, translation starts at once, and the remake button closes the screen.
 * The gallery button goes through a storage permission flow before it opens PhotoAlbumActivity.
 * That flow uses either all-files access granted in system settings, or runtime read/write
 * permissions with a denial counter that is kept in preferences.
 */
package com.bytedance.android.activity

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import com.bytedance.android.translation.Translator
import com.bytedance.android.bean.TranslationImgBean
import com.bytedance.android.databinding.ActivityPhotoTranslationBinding
import com.bytedance.android.libui.dialog.PermissionDialog
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.PermissionUtils
import com.bytedance.android.libui.utils.PreferenceUtils
import com.bytedance.android.libui.utils.WeiXinCleanHelper
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PhotoTranslationActivity : BaseActivity<ActivityPhotoTranslationBinding>() {

    companion object {
        const val PHOTO_URI="photo_uri"

        /**
         * The Uri travels as a string extra. With no Uri, no extra is added, so the screen opens
         * in camera mode.
         */
        fun start(context: Context,photoUri: Uri? = null){
            val intent = Intent(context, PhotoTranslationActivity::class.java)
            if (photoUri != null) {
                intent.putExtra(PHOTO_URI, photoUri.toString())
            }
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until the camera provider listener in startCamera has run, and takePhoto returns
     * silently until then.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Kept so that repeated taps on the gallery button don't stack several dialogs while one is
     * still showing.
     */
    private var appOpsPermissionDialog:PermissionDialog?=null
    override fun getVB(): ActivityPhotoTranslationBinding = ActivityPhotoTranslationBinding.inflate(layoutInflater)
    /**
     * Counts permission denials in this activity instance only. It is copied to preferences when
     * it reaches 2, which blocks later prompts across instances.
     */
    private var permissionsFrequency:Int=0
    override fun init() {
        binding.backBtn.setOnClickListener {
            finish()
        }
        ImmersionBar.with(this).init()
        // The permission launcher is registered here, before any click can call launch;
        // permissionLauncher is lateinit and would throw if used earlier.
        setUpPermissionLauncher()
        val photoUri = intent.getStringExtra(PHOTO_URI)
        val isEditMode = photoUri != null
        cameraExecutor = Executors.newSingleThreadExecutor()
        binding.takePic.setOnClickListener { takePhoto() }

        // 跳转到相册
        binding.pickImage.setOnClickListener {
            // 检查是否需要通过权限引导页进行状态流转
            checkPermissionAndOpenGallery()
        }
    // 启动相机
    binding.previewView.post { startCamera() }
    // 设置控件可视状态
    binding.previewView.visibility = if (isEditMode) View.GONE else View.VISIBLE
    // The camera is started by the post above even in edit mode; only its preview is hidden. These
    // lines swap the controls so that either the live preview or the still image shows.
    binding.takePic.visibility = if (isEditMode) View.GONE else View.VISIBLE
    binding.pickImage.visibility = if (isEditMode) View.GONE else View.VISIBLE
    binding.photoImage.visibility = if (isEditMode) View.VISIBLE else View.GONE

    // 加载传入的图片
    if (photoUri != null) {
        // In edit mode the passed-in image is loaded here before doTranslation renders the view
        // into a bitmap.
        binding.photoImage.setImageURI(Uri.parse(photoUri))
    }

    // 重拍，对应重置所有控件的可视状态
    binding.remakeBtn.setOnClickListener {
        // In edit mode remake returns to the caller. Otherwise it restores the camera layout, and
        // the photo already saved to MediaStore stays there.
        if (isEditMode) {
            finish()
        } else {
            binding.previewView.visibility = View.VISIBLE
            binding.takePic.visibility = View.VISIBLE
            binding.pickImage.visibility = View.VISIBLE
            binding.photoImage.visibility = View.GONE
            binding.remakeBtn.visibility = View.GONE
        }
    }
        //判断是否需要进行翻译处理
        if (isEditMode){
            doTranslation()
        }
    }
    /**
     * 翻译
     */
    private fun doTranslation() {
        // Posted so the image view is laid out before drawToBitmap, which throws on a view that
        // has not been laid out. The bitmap holds the view's rendered pixels at view size, not the
        // source file's resolution.
        binding.photoImage.post {
            Toast.makeText(this@PhotoTranslationActivity, "翻译中...", Toast.LENGTH_LONG).show()
            val finalBitmap = binding.photoImage.drawToBitmap(Bitmap.Config.ARGB_8888)
            // The callback is not assumed to arrive on the main thread, so all view and Toast work
            // is wrapped in runOnUiThread.
            Translator.translateImage(finalBitmap,object : Translator.TranslationCallback {
                // 得到翻译结果
                override fun onImageResult(bean: TranslationImgBean?) {
                    runOnUiThread {
                        if (bean==null){
                            Toast.makeText(this@PhotoTranslationActivity, "翻译失败", Toast.LENGTH_SHORT).show()
                            return@runOnUiThread
                        }
                        try {
                            // bean.image is expected as base64. A bad encoding throws from
                            // Base64.decode, and undecodable bytes make decodeByteArray return
                            // null; both end in the same catch and show the failure toast.
                            val decodedBytes = Base64.decode(bean.image, Base64.DEFAULT)
                            val translateBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                                ?: throw IllegalArgumentException("not an image")
                            binding.photoImage.setImageBitmap(translateBitmap)
                        }catch (e:Exception){
                            e.printStackTrace()
                            Toast.makeText(this@PhotoTranslationActivity, "翻译失败", Toast.LENGTH_SHORT).show()
                        }

                    }
                }
            })
        }
    }

    private fun checkPermissionAndOpenGallery() {
        // There are two routes: all-files access granted in system settings, or runtime read/write
        // permissions.
        if (WeiXinCleanHelper.useAllFilesAccess()) {
            if (appOpsPermissionDialog?.isShowing==true) return
            // 需要所有文件访问权限时进入权限申请界面，否则申请读写权限
            if (!Environment.isExternalStorageManager()) {
                // Confirming opens the settings page, and the outcome is not observed here. After
                // returning, the user taps the gallery button again, and that tap reaches the
                // album branch once access is granted.
                val permissionDialog = PermissionDialog(
                    context = this,
                    title = "权限获取",
                    description = "需要授予相册权限，才能从相册中选择图片进行翻译",
                    confirmAction = {
                        manageAll()
                    }
                )
                permissionDialog.show()
                appOpsPermissionDialog=permissionDialog
            } else {
                // This activity finishes after the album opens, so back from the album does not
                // return to the camera.
                PhotoAlbumActivity.start(this)
                finish()
            }
        } else {
            requestReadWritePermission()
        }
    }

    /**
     * 获取读写权限
     */
    private fun applyReadPermission() {
        // The request goes out whether or not a rationale is due: before the first denial none
        // is, and the system prompt is still the way to grant it.
        val hasPermission = PermissionUtils.isRequestable(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) && PermissionUtils.isRequestable(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Both permissions are requested together only when both pass isRequestable. The answer
        // arrives in the launcher callback set up in setUpPermissionLauncher.
        if (hasPermission) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        } else {
            Toast.makeText(this, "无法读取文件信息，\n请手动开启外部存储权限", Toast.LENGTH_LONG).show()
        }
    }

    //跳转到所有文件访问权限设置页
    @RequiresApi(Build.VERSION_CODES.R)
    private fun manageAll() {
        // The intent is scoped to this package. resolveActivity is checked first so that a device
        // without this settings screen gets a toast instead of a failed startActivity.
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, "请打开设置，授予所有文件查看权限", Toast.LENGTH_LONG).show()
        }
    }

    private fun requestReadWritePermission() {
        // 判断读写存储权限是否已经允许
        val checkSelfPermissionRead =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val checkSelfPermissionWrite =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Both permissions must be granted before the album opens directly.
        if (checkSelfPermissionRead == PackageManager.PERMISSION_GRANTED && checkSelfPermissionWrite == PackageManager.PERMISSION_GRANTED) {
            //已经申请过读写权限,直接跳转相册页面
            PhotoAlbumActivity.start(this)
            // The return keeps the already-granted case from counting as a request.
            finish()
            return
        }

        // This is the denial count stored by the launcher callback and it survives new instances
        // of the activity.
        val readPermissionsFrequency =
            PreferenceUtils.getInt(this, "read_permissions_frequency")
        // Example: the first denial sets permissionsFrequency to 1 and the next tap prompts again.
        // The second denial sets it to 2 and stores it. From then on every tap, even in a new
        // instance, only shows the toast.
        if (permissionsFrequency >= 2 || readPermissionsFrequency >= 2) {
            //已经申请过几次读写权限,没申请授权,禁止弹窗授权
            PreferenceUtils.putInt(
                this, "read_permissions_frequency", readPermissionsFrequency
            )
            //提示用户无读取权限
            Toast.makeText(this, "无法读取文件信息，\n请手动开启外部存储权限", Toast.LENGTH_LONG).show()
            return
        } else {
            //申请读写权限
            applyReadPermission()
        }
    }

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    private fun setUpPermissionLauncher() {
        // The contract returns a map of permission to granted flag, and the album opens only when
        // every flag is true.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val allPermissionsGranted = permissions.values.all { it }
                if (allPermissionsGranted) {
                    Log.d("TAG", "onRequestPermissionsResult: 用户已授予权限")
                    // Unlike the already-granted path, this route opens the album without
                    // finishing this activity.
                    PhotoAlbumActivity.start(this)
                } else {
                    permissionsFrequency += 1
                    // The count is written only when it equals exactly 2, the same threshold that
                    // requestReadWritePermission checks.
                    if (permissionsFrequency == 2) {
                        //已经申请过几次读写权限,没申请授权,禁止弹窗授权
                        PreferenceUtils.putInt(
                            this, "read_permissions_frequency", permissionsFrequency
                        )
                    }
                    Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
                }
            }
    }




    private fun startCamera() {
        // getInstance returns a future. The listener runs on the main executor, so the view sizes
        // and bindToLifecycle below are read and called on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // 监听相机
        cameraProviderFuture.addListener({
            // 获取相机生命周期对象
            val cameraProvider = cameraProviderFuture.get()
            // The width is the measured width and the height is the laid-out height; both come
            // from the preview view after the post in init. For example, a 1080×1920 view requests
            // Size(1080, 1920).
            val targetResolution = Size(
                binding.previewView.measuredWidth, binding.previewView.height
            )
            //设置预览对象
            val preview = Preview.Builder().setTargetResolution(targetResolution).build()
            //设置预览视图
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            //构建拍照数据
            val imageCapture = ImageCapture.Builder()
                .setTargetResolution(targetResolution)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetRotation(binding.previewView.display.rotation)
                .build()
            // The use case is stored before binding, so takePhoto has a non-null capture even if
            // the bind below throws.
            this.imageCapture = imageCapture
            //设置相机
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // unbindAll clears earlier use cases so a repeated startCamera does not try to bind
            // twice. bindToLifecycle ties the camera to this activity, so it stops and resumes
            // with it.
            try {
                // 解除所有绑定对象
                cameraProvider.unbindAll()
                // 添加相机视图给定相机参数
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture
                )
            } catch (e: Exception) {
                // A failed bind is only logged; the preview stays blank and the screen stays open.
                Log.e("CameraX", "绑定失败: ${e.message}")
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        // Photos are written to MediaStore rather than to a file path, and the returned Uri feeds
        // the same image view and doTranslation path as edit mode.
        val imageCapture = imageCapture ?: return

        // 创建文件名和媒体配置
        val photoName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis())
        // The display name uses the current time to the second in the default locale.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "photo_${photoName}.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from Android Q, so older versions save to the default
            // image location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/CameraX-Demo")
            }
        }

        // 创建输出选项
        val options = ImageCapture.OutputFileOptions.Builder(
            contentResolver,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues).build()

        // 执行拍照
        imageCapture.takePicture(
            options,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // Capture errors are only logged, and the screen stays in camera mode.
                override fun onError(ex: ImageCaptureException) {
                    Log.e("CameraX", "拍照失败: ${ex.message}")
                }

                // Without a saved Uri nothing changes on screen. The callback already runs on the
                // main executor, so runOnUiThread runs its block directly.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val savedUri = output.savedUri?:return
                    runOnUiThread {
                        // 加载图片
                        with(binding) {
                            previewView.visibility=View.GONE
                            pickImage.visibility=View.GONE
                            takePic.visibility=View.GONE
                            photoImage.visibility=View.VISIBLE
                            remakeBtn.visibility=View.VISIBLE
                        }
                        binding.photoImage.setImageURI(savedUri)
                        doTranslation()
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        // cameraExecutor is created in init, so this relies on init having run before destruction.
        cameraExecutor.shutdown()
        super.onDestroy()
    }

}
