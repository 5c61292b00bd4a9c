package com.bytedance.android

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.bytedance.android.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import translator.TranslationServer
import java.io.File

/**
 * Starts the app as Android would, from its launcher activity, with Robolectric as the host and
 * the translation stand-in from stubs/ behind Translator. It prints the texts on screen and saves
 * a picture of it to target/screen.png. Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        // Port 0 lets the system choose a free port; the actual port goes into the property.
        val server = TranslationServer.start(0)
        // Set before the activity starts, so every translation request reaches this server.
        System.setProperty("translator.url", "http://127.0.0.1:${server.address.port}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main thread's pending work, such as fragment transactions, before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        fun texts(view: View): List<String> = when {
            // Hidden views add nothing; an empty TextView reports its hint instead.
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        println("On screen: " + texts(root).filter { it.isNotBlank() })
        File("target/screen.png").outputStream().use { root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/screen.png")
        // No delay on stop; reached only when nothing above throws.
        server.stop(0)
    }
}
