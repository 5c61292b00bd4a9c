/*
 * Tests the photo album screen against an in-memory image table registered as the media store
 * provider. TestMediaStore keeps rows in SQLite and passes the query arguments straight through,
 * so the album's own projection, selection and sort order decide what it lists. openAlbum inserts
 * three images with out-of-order dates and then builds the activity. The tests check the
 * newest-first order through the URI handed to PhotoTranslationActivity, and that at most one
 * photo is selected at a time.
 */
package com.bytedance.android

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import android.widget.CheckBox
import com.bytedance.android.activity.PhotoAlbumActivity
import com.bytedance.android.activity.PhotoTranslationActivity
import com.sizhuangfanyizhan.fyb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Stands in for the device's media store: images in a SQLite table, queried as the caller asks. */
class TestMediaStore : ContentProvider() {
    /**
     * SQLiteDatabase.create(null) makes an in-memory database, so each provider instance starts
     * empty. _id is the row id that insert returns.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, datetaken INTEGER)")
    }

    override fun onCreate() = true

    /**
     * The URI is ignored, so every query reads the images table.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query("images", projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * The new row id is appended to the given URI. That is the form the tests later expect for
     * each photo.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))

    override fun getType(uri: Uri): String? = null

    /**
     * Delete and update change nothing and report zero rows.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class PhotoAlbumTest {
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    private fun openAlbum(): PhotoAlbumActivity {
        // Registered under the media store authority, so EXTERNAL_CONTENT_URI resolves to this
        // provider.
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        // Taken at 100, 300 and 200: the album lists the newest first.
        for ((name, date) in listOf("a.jpg" to 100L, "b.jpg" to 300L, "c.jpg" to 200L)) {
            app.contentResolver.insert(images, ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.DATE_TAKEN, date)
            })
        }
        // idle() lets the album's query result reach the list before its rows are read.
        return Robolectric.buildActivity(PhotoAlbumActivity::class.java).setup().get().also { idle() }
    }

    /**
     * The child index is used as the adapter position.
     */
    private fun PhotoAlbumActivity.row(position: Int) = binding.photoRecyclerView.getChildAt(position)

    /**
     * Positions 0 to 2 cover all three inserted images.
     */
    private fun PhotoAlbumActivity.checked() = (0 until 3).filter { row(it).findViewById<CheckBox>(R.id.checkedStatus).isChecked }

    @Test
    fun goOpensPhotoTranslationWithTheChosenImageNewestFirst() {
        val album = openAlbum()
        assertEquals(3, album.binding.photoRecyclerView.adapter!!.itemCount)
        // Ids follow insert order: a is 1, b is 2 and c is 3. Newest first gives b (300), c (200)
        // and a (100), so positions 0, 1 and 2 map to ids 2, 3 and 1.
        for ((position, id) in listOf(0 to 2L, 1 to 3L, 2 to 1L)) {
            // Each click selects a new photo and replaces the previous choice before Go is
            // pressed.
            album.row(position).performClick()
            idle()
            album.binding.gotoPhotoTranslation.performClick()
            val intent = shadowOf(album).nextStartedActivity
            assertEquals(PhotoTranslationActivity::class.java.name, intent.component!!.className)
            assertEquals(ContentUris.withAppendedId(images, id).toString(), intent.getStringExtra(PhotoTranslationActivity.PHOTO_URI))
        }
    }

    @Test
    fun selectionMovesFromPhotoToPhotoAndUnselectClearsIt() {
        val album = openAlbum()
        // The counter starts at 0, and Go launches nothing while no photo is selected.
        assertEquals("0", album.binding.checkedText.text.toString())
        album.binding.gotoPhotoTranslation.performClick()
        assertNull(shadowOf(album).nextStartedActivity)

        album.row(0).performClick()
        idle()
        assertEquals(listOf(0), album.checked())
        assertEquals("1", album.binding.checkedText.text.toString())

        // Ticking another photo's checkbox moves the selection there, so the count stays 1.
        album.row(2).findViewById<CheckBox>(R.id.checkedStatus).performClick()
        idle()
        assertEquals(listOf(2), album.checked())
        assertEquals("1", album.binding.checkedText.text.toString())

        // Clicking the selected row again deselects it, and Go launches nothing again.
        album.row(2).performClick()
        idle()
        assertEquals(emptyList<Int>(), album.checked())
        assertEquals("0", album.binding.checkedText.text.toString())
        album.binding.gotoPhotoTranslation.performClick()
        assertNull(shadowOf(album).nextStartedActivity)
    }
}
