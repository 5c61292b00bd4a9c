/*
 * Tests the photo translation screen in its two modes. Opened with a photo URI, it shows that
 * image and sends it to the local translation server. Opened without one, it shows the camera
 * preview with capture and gallery buttons. Native graphics mode makes bitmaps really decode, so
 * their pixels can be checked. Screens are opened through PhotoTranslationActivity.start from a
 * MainActivity. The gallery tests cover three paths: direct access, the storage request before
 * Android 11, and the settings dialog when all-files access is refused.
 */
package com.bytedance.android

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Process
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.activity.PhotoAlbumActivity
import com.bytedance.android.activity.PhotoTranslationActivity
import com.sizhuangfanyizhan.fyb.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTranslationTest {
    /**
     * A fresh server for each test. The failure test stops it before opening the screen.
     */
    private val server = startTranslationService()

    @Before
    fun addExternalStorage() {
        // Registers an external storage directory for the screen's storage access.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @After
    fun stop() = server.stop(0)

    /** Opens the screen as PhotoTranslationActivity.start does, with or without a photo. */
    private fun open(photo: Uri? = null): PhotoTranslationActivity {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PhotoTranslationActivity.start(host, photo)
        // start only records the intent, which is then used to build the screen by hand.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PhotoTranslationActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun redPhoto(): Uri {
        val file = File(app.cacheDir, "photo.png")
        // A solid colour, so the centre pixel alone shows what the image became.
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Written to the cache directory and passed as a file URI.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun aPhotoIsShownAndReplacedByTheTranslatedImage() {
        val activity = open(redPhoto())
        val binding = activity.binding
        assertEquals(View.VISIBLE, binding.photoImage.visibility)
        assertEquals(View.GONE, binding.previewView.visibility)
        val photo = binding.photoImage.drawable
        // The drawable changes identity once the translated bitmap is set.
        awaitUntil { binding.photoImage.drawable !== photo }
        val translated = (binding.photoImage.drawable as BitmapDrawable).bitmap
        // The stand-in inverts colours: the red photo comes back cyan.
        assertEquals(Color.CYAN, translated.getPixel(translated.width / 2, translated.height / 2))

        // With a given photo there is no camera to go back to: retake closes the screen.
        binding.remakeBtn.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedTranslationKeepsThePhoto() {
        server.stop(0)
        // The server is stopped before opening, so the request the screen sends on start fails.
        val binding = open(redPhoto()).binding
        val photo = binding.photoImage.drawable
        awaitUntil { ShadowToast.getTextOfLatestToast() == "翻译失败" }
        // The same drawable object remains, so the original photo was not replaced.
        assertSame(photo, binding.photoImage.drawable)
    }

    @Test
    fun withoutAPhotoTheCameraScreenStaysUsable() {
        val activity = open()
        val binding = activity.binding
        // In camera mode the preview and both buttons show, and the photo view is hidden.
        listOf(binding.previewView, binding.takePic, binding.pickImage).forEach { assertEquals(View.VISIBLE, it.visibility) }
        assertEquals(View.GONE, binding.photoImage.visibility)
        // CameraX starts and finds no camera here; binding fails inside the screen's own catch.
        awaitUntil { ProcessCameraProvider.getInstance(activity).isDone }
        idle()
        // Capturing with no bound camera must not crash the screen.
        binding.takePic.performClick()
        idle()
        binding.backBtn.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun galleryWithAllFilesAccessOpensTheAlbum() {
        val activity = open()
        activity.binding.pickImage.performClick()
        // With no app-op mode set, the gallery button opens the album and closes this screen.
        assertEquals(PhotoAlbumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun galleryBeforeAndroid11AsksForStorageOnTheFirstTap() {
        val activity = open()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to Android 10 only for this click, and it is restored in finally so
        // the rest of the test sees the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            activity.binding.pickImage.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        // Both storage permissions are requested together, in this order.
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked)
        answerPermissions(activity, granted = true)
        assertEquals(PhotoAlbumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun galleryWithoutAllFilesAccessOffersTheSettingsScreen() {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Refuses the all-files-access app op for this app, so the gallery button shows the dialog
        // instead of opening the album.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val activity = open()
        activity.binding.pickImage.performClick()
        // Confirming the dialog tries to open the system settings for all-files access.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        // No settings screen answers here, so the app says where to grant it.
        assertEquals("请打开设置，授予所有文件查看权限", ShadowToast.getTextOfLatestToast())
        // The screen stays open after the settings launch fails.
        assertEquals(false, activity.isFinishing)
    }
}
