/*
 * Shows two buttons that start voice translation, Chinese to English or English to Chinese, above
 * a list of past translations. A tap opens TranslateDialog only when RECORD_AUDIO is already
 * granted. Otherwise a PermissionDialog explains the need, and its confirm button launches the
 * permission request registered in init. Denials are counted, and the count is saved to
 * preferences when it reaches 2. Each onResume, and each close of TranslateDialog, rebuilds the
 * list from the JSON history stored in preferences.
 */
package com.bytedance.android.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bytedance.android.dialog.TranslateDialog
import com.bytedance.android.databinding.FragmentHomeAssistantBinding
import com.bytedance.android.databinding.LibItemTranslationTextLayoutBinding
import com.bytedance.android.libui.dialog.PermissionDialog
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.GenericAdapter
import com.bytedance.android.libui.utils.PreferenceUtils
import org.json.JSONArray
import org.json.JSONObject

class AuditFragmentAssistant : AppBaseFragment<FragmentHomeAssistantBinding>() {
    private val TAG: String = "ToolFragment"

    /**
     * Counts denied permission requests for this fragment instance. Nothing here resets it, so it
     * only grows until the fragment object is recreated.
     */
    private var permissionsFrequency: Int = 0

    /**
     * Holds the last explanation dialog, so a second tap while it is still showing does not stack
     * another dialog on top.
     */
    private var appOpsPermissionDialog: PermissionDialog? = null

    /**
     * Assigned in init through setUpLauncher and read only inside the dialog's confirm action, so
     * init must run before any button tap can reach it.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    private fun checkPermissionsAndRecordAudio() {
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)

        if (!hasRecordAudioPermission()) {
            if (appOpsPermissionDialog?.isShowing == true) {
                return
            }

            appOpsPermissionDialog = PermissionDialog(
                requireActivity(),
                confirmAction = {
                    permissionLauncher.launch(permissions)
                },
                title = "权限获取",
                description = "需要授予录音权限，才能使用语音翻译功能",
            ).also { it.show() }
        }
    }

    private fun hasRecordAudioPermission() =
        ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    override fun inflateViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ) = FragmentHomeAssistantBinding.inflate(layoutInflater)

    override fun init() {
        setUpLauncher()
        binding?.apply {
            speakChineseBtn.setOnClickListener(::onSpeakChineseClicked)
            speakEnglishBtn.setOnClickListener(::onSpeakEnglishClicked)
        }
    }

    private fun onSpeakChineseClicked(view: View) {
        showTranslateDialog("zh", "en")
    }

    private fun onSpeakEnglishClicked(view: View) {
        showTranslateDialog("en", "zh")
    }

    private fun setUpLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            onPermissionsResult(it)
        }
    }

    private fun onPermissionsResult(permissionResults: Map<String, Boolean>) {
        val deniedList = permissionResults.filter {
            // Keeps only the permissions whose result is false; their names end up in deniedList.
            permissionResults.isNotEmpty() && !it.value
        }.map { it.key }
        when {
            deniedList.isNotEmpty() -> {
                permissionsFrequency++
                if (permissionsFrequency == 2) {
                    PreferenceUtils.putInt(requireActivity(), "read_permissions_frequency", permissionsFrequency)
                }
                Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The default text relies on org.json accepting an unquoted key, so a missing record
        // parses to an empty array.
        val string = PreferenceUtils.getString(requireContext(), "json_translation_record", "{jsonArray:[]}")
        val jsonArray = JSONObject(string).getJSONArray("jsonArray") ?: JSONArray()
        binding?.apply {
            // A fresh adapter is built on every resume. showTranslateDialog's dismiss callback
            // calls onResume, so the list reloads after each translation.
            val adapter = GenericAdapter(
                BindingItemAdapter<LibItemTranslationTextLayoutBinding, Pair<String, String>>(
                    binder = TranslationItemBinder::bindItem
                ),
                LibItemTranslationTextLayoutBinding::class,
            )
            recyclerView.adapter = adapter
            adapter.submitList(ArrayList<Pair<String, String>>().apply {
                for (i in 0 until jsonArray.length()) {
                    // String.split with a String argument splits on that exact text, not on a
                    // regex; e.g. "a[{&}]b" gives ["a", "b"].
                    val fromString = jsonArray.getString(i).split("[{&}]")
                    val current = fromString[0]
                    // An entry without the delimiter yields a one-element list, so reading index 1
                    // throws IndexOutOfBoundsException here.
                    val target = fromString[1]
                    add(Pair(current, target))
                }
            })
        }
    }

    private fun showTranslateDialog(fromLan: String, toLan: String) {
        // With the permission already held, the translation dialog opens directly, and closing it
        // refreshes the history through onResume.
        if (hasRecordAudioPermission()) {
            TranslateDialog(
                activity = requireActivity(),
                fromLan = fromLan,
                toLan = toLan,
                dismissCallback = { onResume() }
            ).show()
        } else {
            // Without the permission, only the explanation dialog appears. A later grant does not
            // open TranslateDialog, so the user has to tap the button again.
            checkPermissionsAndRecordAudio()
        }
    }
}
