/*
 * Lists the device's images from MediaStore, newest first, and lets the user select at most one
 * before opening PhotoTranslationActivity. The item binder and the activity share lastSelectedPos
 * and photoImageUri, which every selection change updates together and which rebinding reads to
 * check each row. photoAdapter must be set before any row is tapped, because selection changes
 * refresh rows through it.
 */
package com.bytedance.android.activity

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import com.bumptech.glide.Glide
import com.bytedance.android.bean.PhotoImageBean
import com.bytedance.android.databinding.ActivityPhotoAlbumBinding
import com.bytedance.android.databinding.ItemsImageLayoutBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.GenericAdapter
import com.gyf.immersionbar.ImmersionBar

class PhotoAlbumActivity : BaseActivity<ActivityPhotoAlbumBinding>() {

    /**
     * Holds null when nothing is selected, and only a non-null value is passed on to the
     * translation screen.
     */
    private var photoImageUri: Uri? = null

    private lateinit var photoAdapter: GenericAdapter<PhotoImageBean, ItemsImageLayoutBinding>

    /**
     * Holds -1 when nothing is selected, and a row is drawn checked only when its position equals
     * this value.
     */
    private var lastSelectedPos = -1

    private fun getPhotoAdapter(): GenericAdapter<PhotoImageBean, ItemsImageLayoutBinding> {

        class BindImageItem : Function3<ItemsImageLayoutBinding, PhotoImageBean, Int, Unit> {

            override fun invoke(
                cBind: ItemsImageLayoutBinding,
                item: PhotoImageBean, position: Int
            ) {
                cBind.root.setOnClickListener {
                    onItemClick(cBind, this@PhotoAlbumActivity, position, item, it)
                }
                // The listener is detached before isChecked is set, so that restoring state on a
                // recycled row does not fire the listener left from its previous item.
                cBind.checkedStatus.setOnCheckedChangeListener(null)
                cBind.checkedStatus.isChecked = lastSelectedPos == position
                cBind.checkedStatus.setOnCheckedChangeListener { buttonView, isChecked ->
                    onCheckedChanged(
                        this@PhotoAlbumActivity,
                        position,
                        item,
                        buttonView,
                        isChecked
                    )
                }
                Glide.with(cBind.image)
                    .load(item.uri)
                    .centerCrop()
                    .into(cBind.image)
            }

            private fun onItemClick(
                cBind: ItemsImageLayoutBinding,
                activity: PhotoAlbumActivity,
                position: Int,
                item: PhotoImageBean,
                view: View
            ) {
                // A tap on the row flips what the checkbox currently shows and then runs the same
                // update as ticking the box.
                updateSelection(activity, position, item, !cBind.checkedStatus.isChecked)
            }

            private fun onCheckedChanged(
                activity: PhotoAlbumActivity,
                position: Int,
                item: PhotoImageBean,
                buttonView: CompoundButton,
                isChecked: Boolean
            ) {
                // Posting defers the update until the checkbox's own change callback has returned,
                // so the adapter is not refreshed from inside it.
                buttonView.post { postSelection(isChecked, activity, position, item) }
            }

            private fun postSelection(
                isChecked: Boolean,
                activity: PhotoAlbumActivity,
                position: Int,
                item: PhotoImageBean
            ) {
                updateSelection(activity, position, item, isChecked)
            }

            // Single selection: refresh the previously selected item and the new one
            private fun updateSelection(
                activity: PhotoAlbumActivity,
                position: Int,
                item: PhotoImageBean,
                isChecked: Boolean
            ) {
                // Example: with row 3 selected, checking row 7 refreshes row 3, sets
                // lastSelectedPos to 7 and refreshes row 7, so row 3 rebinds unchecked. Unchecking
                // clears both fields and refreshes only that row.
                if (isChecked) {
                    photoAdapter.notifyItemChanged(lastSelectedPos)
                    lastSelectedPos = position
                    photoImageUri = item.uri
                    photoAdapter.notifyItemChanged(lastSelectedPos)
                } else {
                    lastSelectedPos = -1
                    photoImageUri = null
                    photoAdapter.notifyItemChanged(position)
                }
                // Shows the selection count, which can only be 0 or 1.
                binding.checkedText.setText(if (photoImageUri == null) "0" else "1")
            }

        }
        return GenericAdapter(BindImageItem(), ItemsImageLayoutBinding::class)
    }

    private fun loadImages(): ArrayList<PhotoImageBean> {
        val imageList = ArrayList<PhotoImageBean>()

        // Null selection and arguments match every image, and use closes the cursor. A null cursor
        // or an empty one yields an empty list.
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN
            ),
            null,
            null,
            "${MediaStore.Images.Media.DATE_TAKEN} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getLong(idColumn)
                    val name = cursor.getString(nameColumn)
                    val date = cursor.getLong(dateColumn)
                    // Each image gets a content Uri built from its row id, for example id 42
                    // appended to EXTERNAL_CONTENT_URI, and Glide later loads that Uri.
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    imageList.add(
                        PhotoImageBean(id, name, contentUri, date)
                    )
                } while (cursor.moveToNext())
            }
        }
        return imageList
    }


    override fun init() {
        ImmersionBar.with(this).init()
        with(binding) {
            val adapter = getPhotoAdapter().apply {
                submitList(loadImages())
                photoAdapter = this
            }
            backImg.setOnClickListener { finish() }
            photoRecyclerView.apply {
                this.adapter = adapter
                // Item animations are turned off so that the row refreshes done on each selection
                // change redraw in place.
                itemAnimator = null
            }
            gotoPhotoTranslation.setOnClickListener {
                // Does nothing until an image is selected.
                photoImageUri?.also {
                    PhotoTranslationActivity.start(this@PhotoAlbumActivity, it)
                }
            }
        }
    }

    override fun getVB(): ActivityPhotoAlbumBinding {
        return ActivityPhotoAlbumBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Activity, withFlags: Boolean = false) {
            Intent(context, PhotoAlbumActivity::class.java).apply {
                // Without withFlags the intent is sent unchanged, and with it CLEAR_TOP and
                // REORDER_TO_FRONT are set as the launch flags.
                if (withFlags)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }.run { context.startActivity(this) }
        }
    }
}
